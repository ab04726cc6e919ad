/*
 * Exercises the account screens against a local server that Backend.start() launches before each
 * test and tearDown stops after it. Each screen is built with
 * Robolectric.buildActivity(...).setup(), and its exposed fields are filled and clicked directly.
 * Results are read from toasts, started intents, the main looper's clock, and the server's
 * recorded requests and sent SMS codes. The two SMS tests advance the looper clock to walk the
 * resend countdown without waiting in real time.
 */
package com.lorrovia.attendance.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrovia.attendance.AttendApplication;
import com.lorrovia.attendance.Backend;
import com.lorrovia.attendance.R;
import com.lorrovia.attendance.UiWait;
import com.lorrovia.attendance.activity.ShareActivity;
import com.lorrovia.attendance.common.PreferenceStore;
import com.lorrovia.attendance.server.StandInServer;
import com.lorrovia.attendance.service.UserService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new server is made for each test, and its port is only known once it has started, so tests
     * read server.port() rather than a fixed number.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the text of a TextView on the activity by id.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void serviceSettingSavesLocalAddressThatTheAppThenCalls() {
        // Saves a local address on port 1 and restarts the application so that it reloads the
        // address. The setting screen then shows only the host part and keeps the address block
        // visible.
        new PreferenceStore().saveServicePath(app, "http://127.0.0.1:1", 1);
        AttendApplication.getInstance().restart();
        ServcieSettingActivity setting = Robolectric.buildActivity(ServcieSettingActivity.class).setup().get();
        assertEquals("http://127.0.0.1", setting.etIpAddress.getText().toString());
        assertEquals(View.VISIBLE, setting.layoutIpAddress.getVisibility());

        // An empty address is refused with a toast before anything is saved.
        setting.etIpAddress.setText("");
        setting.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入服务器地址", ShadowToast.getTextOfLatestToast());

        setting.etIpAddress.setText("127.0.0.1");
        setting.etPort.setText(String.valueOf(server.port()));
        // Submitting host and port opens the login screen and sets the application's host. A
        // sign-in through UserService then reaches the running server, which proves the new
        // address is in use.
        setting.findViewById(R.id.btn_submit).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + server.port(), AttendApplication.getInstance().getHost());
        assertNotNull(new UserService(app).signIn("lisi", "abc123"));
    }

    @Test
    public void versionScreenShowsServerUpdateInfo() throws Exception {
        // The version check needs a signed-in user. The update block stays hidden until the
        // server's answer arrives, hence the wait.
        Backend.signIn("lisi", "abc123");
        VersionActivity version = Robolectric.buildActivity(VersionActivity.class).setup().get();
        assertEquals("当前版本:1.0", text(version, R.id.tv_current_version));
        UiWait.until(() -> version.layoutUpdateInfo.getVisibility() == View.VISIBLE);
        assertEquals("2.0版更新动态", text(version, R.id.tv_new_version));
        assertEquals("1. 新增位置签到\n2. 修复已知问题", text(version, R.id.tv_version_info));
    }

    @Test
    public void passwordRecoveryRequestsCodeCountsDownAndResets() throws Exception {
        BackPasswrodActivity back = Robolectric.buildActivity(BackPasswrodActivity.class).setup().get();
        back.etPhone.setText("13800000002");
        back.btnGetCode.performClick();
        // smsToken is set when the code request is answered, and from then on the button is
        // disabled for the countdown.
        UiWait.until(() -> back.smsToken != null);
        assertFalse(back.btnGetCode.isEnabled());
        // After 55 seconds the label shows a two-digit count starting with 0. Six more seconds
        // take the total to 61, past the 60-second mark, and the button resets and is enabled
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(55));
        assertTrue(back.btnGetCode.getText().toString().matches("0\\d秒后重发"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("重新发送", back.btnGetCode.getText().toString());
        assertTrue(back.btnGetCode.isEnabled());

        // The server hands back the code it sent to that number. This lets the reset be completed,
        // and signing in with the new password proves it took effect.
        back.etCode.setText(server.smsCode("13800000002"));
        back.etPassword.setText("newpw1");
        back.findViewById(R.id.btn_submit).performClick();
        UiWait.until(() -> "找回密码成功,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(new UserService(app).signIn("lisi", "newpw1"));
    }

    @Test
    public void bindPhoneRequestsCodeWithCountdown() throws Exception {
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        bind.etPhone.setText("13900000010");
        bind.btnGetCode.performClick();
        UiWait.until(() -> bind.smsToken != null);
        // Requests are recorded as method-and-path strings, and this one must carry the typed
        // number in its body.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST Support/SendSmsVerifyCode")
                && r.contains("13900000010")));
        assertFalse(bind.btnGetCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", bind.btnGetCode.getText().toString());
    }

    @Test
    public void systemSettingToastsItsItemsAndRecommendSharesWithHalfWidthCode() {
        SystemSettingActivity system = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        assertEquals("系统设置", text(system, R.id.top_title));
        ListView list = system.findViewById(R.id.listview);
        // In this screen each of the first two rows only toasts its own label; neither starts
        // another screen.
        list.performItemClick(null, 0, 0);
        assertEquals("版本更新", ShadowToast.getTextOfLatestToast());
        list.performItemClick(null, 1, 1);
        assertEquals("联系我们", ShadowToast.getTextOfLatestToast());

        RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        // imgCord is sized as a square whose side is half the screen width, taken from the display
        // metrics. For example, a 480-pixel-wide screen gives 240 by 240.
        int half = recommend.getResources().getDisplayMetrics().widthPixels / 2;
        assertEquals(half, recommend.imgCord.getLayoutParams().width);
        assertEquals(half, recommend.imgCord.getLayoutParams().height);
        recommend.findViewById(R.id.btn_share).performClick();
        assertEquals(ShareActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
