/*
 * Drives AuthodService on Robolectric's paused main looper to check that the user token is
 * replaced once its lifetime, counted in seconds, elapses, and that it is no longer replaced after
 * the service is destroyed.
 */
package com.lorrovia.attendance.localservice;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorrovia.attendance.Backend;
import com.lorrovia.attendance.UiWait;
import com.lorrovia.attendance.bean.ClientToken;
import com.lorrovia.attendance.manager.AuthManager;
import com.lorrovia.attendance.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AuthodServiceTest {

    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void renewsTheUserTokenWhenItExpiresUntilStopped() throws Exception {
        server = Backend.start();
        Backend.signIn("lisi", "abc123");
        ClientToken first = AuthManager.getInstance().getUserToken();
        ServiceController<AuthodService> service = Robolectric.buildService(AuthodService.class).create().startCommand(0, 1);

        // One second short of expiry nothing may change: AuthManager must still hold the very same
        // token object.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(first.getExpiresIn() - 1));
        assertSame(first, AuthManager.getInstance().getUserToken());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The renewal's answer arrives asynchronously, so the test waits until AuthManager holds a
        // different object.
        UiWait.until(() -> AuthManager.getInstance().getUserToken() != first);
        ClientToken second = AuthManager.getInstance().getUserToken();
        assertNotEquals(first.getAccessToken(), second.getAccessToken());

        service.destroy();
        // After destroy, idling past the second token's lifetime, then a short real sleep and
        // another idle, gives any late renewal time to land; the token must stay the same.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(second.getExpiresIn() + 1));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(second, AuthManager.getInstance().getUserToken());
    }
}
