package com.lorrovia.attendance;

import com.lidroid.xutils.DbUtils;
import com.lorrovia.attendance.api.AuthApi;
import com.lorrovia.attendance.api.UserApi;
import com.lorrovia.attendance.bean.param.AuthParam;
import com.lorrovia.attendance.bean.response.CloudUser;
import com.lorrovia.attendance.common.PreferenceStore;
import com.lorrovia.attendance.manager.AuthManager;
import com.lorrovia.attendance.server.StandInServer;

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

    /** Leaves the user token and the stored user as signing in does. */
    public static CloudUser signIn(String userName, String password) throws Exception {
        AuthParam param = AttendApplication.getInstance().getAuthParam();
        param.setUserName(userName);
        param.setPassword(password);
        AuthManager.getInstance().setUserToken(new AuthApi().requestUserToken(param).getData());
        CloudUser user = new UserApi().getCloudUser(userName).getData();
        DbUtils db = DbUtils.create(RuntimeEnvironment.getApplication(), "zhongke");
        db.a(CloudUser.class);
        db.b(user);
        return user;
    }
}
