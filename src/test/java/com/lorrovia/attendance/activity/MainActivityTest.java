/*
 * Tests MainActivity for user lisi against the local server that Backend.start points the app at.
 * It checks the update dialog raised by the startup version check and the sliding menu's open and
 * close. It also checks the user center list, which opens one screen per row, and the exit button,
 * which clears the stored sign-in and returns to login.
 */
package com.lorrovia.attendance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.lorrovia.attendance.Backend;
import com.lorrovia.attendance.R;
import com.lorrovia.attendance.UiWait;
import com.lorrovia.attendance.activity.me.AccountSafeActivity;
import com.lorrovia.attendance.activity.me.FeedbackActivity;
import com.lorrovia.attendance.activity.me.LoginActivity;
import com.lorrovia.attendance.activity.me.ServcieSettingActivity;
import com.lorrovia.attendance.activity.me.VersionActivity;
import com.lorrovia.attendance.bean.response.CloudUser;
import com.lorrovia.attendance.manager.AuthManager;
import com.lorrovia.attendance.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** The main screen of a user whose menu list MainTabFragment can read (lisi: "1"). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Every test starts its own server and signs in anew; tearDown stops the server.
        server = Backend.start();
        Backend.signIn("lisi", "abc123");
        // setup() runs the activity through create, start and resume, which starts the version
        // check the first test waits for.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void versionCheckShowsUpdateDialogForNewerServerVersion() throws Exception {
        // The check answers on a background thread, so the main looper is run until the dialog
        // exists. Its title carries the server's version 2.0.
        UiWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本更新2.0", shadowOf(dialog).getTitle().toString());
        // The server records each request as text. The check needs a POST to App/CheckVersion
        // whose JSON body has userRowId 102 and version 1.0.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST App/CheckVersion")
                && r.contains("\"userRowId\":\"102\"") && r.contains("\"version\":\"1.0\"")));
    }

    @Test
    public void slidingMenuOpensFromButtonAndClosesOnBroadcast() {
        // The parent of content_frame is the view the menu translates, so its translationX shows
        // whether the menu is open.
        View above = (View) main.findViewById(R.id.content_frame).getParent();
        main.findViewById(R.id.sliding_menu).performClick();
        // One second covers the 250 ms slide and fade, including the fade's end action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int offset = main.getResources().getDimensionPixelSize(R.dimen.slidingmenu_offset);
        // When open, the translation equals the view's width minus slidingmenu_offset, the
        // distance SlidingMenu.slide computes.
        assertEquals(above.getWidth() - offset, above.getTranslationX(), 0.5);
        assertTrue(main.findViewById(R.id.btn_exit).isShown());

        // Sending this broadcast action closes the menu; the translation returns to 0 and the exit
        // button is no longer shown.
        main.sendBroadcast(new Intent("actiion_sliding_menu"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, above.getTranslationX(), 0.5);
        assertFalse(main.findViewById(R.id.btn_exit).isShown());
    }

    @Test
    public void userCenterShowsNameOpensMenuScreensAndExitSignsOut() throws Exception {
        // Idling first lets the user name reach tv_name before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("lisi", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        ListView menu = main.findViewById(R.id.listview);
        Class<?>[] screens = {AccountSafeActivity.class, ServcieSettingActivity.class,
                FeedbackActivity.class, VersionActivity.class};
        assertEquals(screens.length, menu.getCount());
        for (int i = 0; i < screens.length; i++) {
            // The rows are clicked in order, and each must start the screen at the same index in
            // screens; the started intent is read from the application.
            menu.performItemClick(null, i, i);
            assertEquals(screens[i].getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }

        main.findViewById(R.id.btn_exit).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Exit must remove the stored CloudUser from the zhongke database, clear the token and the
        // saved UserName, and start LoginActivity.
        assertNull(DbUtils.create(app, "zhongke").findFirst(CloudUser.class));
        assertNull(AuthManager.getInstance().getUserToken());
        assertNull(app.getSharedPreferences("AuthParam", Context.MODE_PRIVATE).getString("UserName", null));
    }
}
