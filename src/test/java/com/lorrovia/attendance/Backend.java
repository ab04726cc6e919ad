package com.lorrovia.attendance;

import com.lorrovia.attendance.bean.response.CloudUser;
import com.lorrovia.attendance.common.PreferenceStore;
import com.lorrovia.attendance.server.StandInServer;
import com.lorrovia.attendance.service.UserService;

import org.robolectric.RuntimeEnvironment;

/** Test support: the stand-in backend, with the app pointed at it through the service setting. */
public final class Backend {

    private Backend() {}

    public static StandInServer start() throws Exception {
        StandInServer server = StandInServer.start(0);
        new PreferenceStore().saveServicePath(RuntimeEnvironment.getApplication(),
                "http://127.0.0.1:" + server.port(), 1);
        AttendApplication.getInstance().restart();
        return server;
    }

    /** Signs in through the app's own sign-in code (UserService.signIn): the user token and the stored user. */
    public static CloudUser signIn(String userName, String password) throws Exception {
        return new UserService(RuntimeEnvironment.getApplication()).signIn(userName, password);
    }
}
