package com.lorrovia.attendance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorrovia.attendance.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


/** Test support for screens: the stand-in answering and zhangsan signed in and stored. */
public abstract class ScreenTest {

    protected StandInServer server;

    @Before
    public void startBackend() throws Exception {
        server = Backend.start();
        Backend.signIn("zhangsan", "123456");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Starts a screen as the app does: an Intent for its class with the given extras. */
    protected static <T extends Activity> T open(Class<T> type, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }


    /** The screen the activity started last (taken off its list). */
    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
