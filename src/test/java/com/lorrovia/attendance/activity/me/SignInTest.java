/*
 * Covers signing in from the launcher entry and registering a new account, each against a local
 * server that setUp starts and tearDown stops. Login is driven through its text fields and button.
 * Success is read from what it leaves behind: the user row in the zhongke database, the token in
 * AuthManager, the started MainActivity and AuthodService, and the user name saved in the
 * AuthParam preferences. Registration walks the validation toasts in a fixed order and feeds the
 * company-scale picker's result back with receiveResult. It then submits with the code the server
 * sent and checks the request body.
 */
package com.lorrovia.attendance.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.lidroid.xutils.DbUtils;
import com.lorrovia.attendance.Backend;
import com.lorrovia.attendance.R;
import com.lorrovia.attendance.UiWait;
import com.lorrovia.attendance.activity.MainActivity;
import com.lorrovia.attendance.activity.SelectScaleActivity;
import com.lorrovia.attendance.bean.response.CloudUser;
import com.lorrovia.attendance.localservice.AuthodService;
import com.lorrovia.attendance.manager.AuthManager;
import com.lorrovia.attendance.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private final Application app = RuntimeEnvironment.getApplication();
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
     * Sets the text of the EditText with the given id.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads the first stored CloudUser, or null when none was saved. A failed login is shown to
     * have left no user behind this way.
     */
    private CloudUser storedUser() throws Exception {
        return DbUtils.create(app, "zhongke").findFirst(CloudUser.class);
    }

    @Test
    public void launcherRefusesEmptyAndWrongThenSignsIn() throws Exception {
        // The package's launch intent must target LoginActivity, and that same intent is used to
        // build the screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

        // A user name with no password is refused locally with a toast.
        type(login, R.id.et_user_name, "lisi");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_password, "wrong");
        login.findViewById(R.id.btn_login).performClick();
        // A wrong password goes to the server and is answered asynchronously, so the test waits
        // for the second toast instead of reading the latest one at once.
        UiWait.until(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("登录失败,请检查用户名和密码", ShadowToast.getTextOfLatestToast());
        assertNull(storedUser());
        assertNull(shadowOf(app).getNextStartedActivity());

        // With the right password, the login screen finishes and starts the main screen. It also
        // stores the user row with id 102, keeps a token, starts AuthodService and saves the user
        // name.
        type(login, R.id.et_password, "abc123");
        login.findViewById(R.id.btn_login).performClick();
        UiWait.until(login::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("102", storedUser().getUserRowId());
        assertNotNull(AuthManager.getInstance().getUserToken());
        assertEquals(AuthodService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("lisi", app.getSharedPreferences("AuthParam", Context.MODE_PRIVATE).getString("UserName", null));
    }

    @Test
    public void registrationChecksFieldsInOrderThenCreatesTheChosenVersionAndSignsIn() throws Exception {
        SelectRegisterActivity select = Robolectric.buildActivity(SelectRegisterActivity.class).setup().get();
        // The first register button opens the registration screen. Building that screen from the
        // captured intent keeps the extras this button set, and the final request shows them as
        // version 5.
        select.findViewById(R.id.btn_register1).performClick();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        // Submit stays disabled until the agreement box is checked.
        assertFalse(register.btnSubmitRegister.isEnabled());
        register.cbAgree.setChecked(true);
        // Each step sets one field, or none when the field slot is null, presses submit and
        // expects the toast for the next missing or invalid field. The table therefore fixes the
        // order of the screen's checks, from phone number through email format.
        Object[][] steps = {{null, null, "请输入手机号"}, {register.etPhone, "123", "请输入正确的手机号"},
                {register.etPhone, "13900000009", "请输入短信验证码"}, {register.etCode, "0", "请输入登录密码"},
                {register.etPassword, "pw1", "请输入确认密码"}, {register.etConfirmPassword, "pw2", "确认密码不一致"},
                {register.etConfirmPassword, "pw1", "请输入企业名称"}, {register.etCompanyName, "测试公司", "请选择企业规模"},
                {null, null, "请输入注册姓名"}, {register.etRegisterName, "wangxm", "请输入邮箱"},
                {register.etEmail, "bad", "请输入正确的邮箱"}};
        for (Object[] step : steps) {
            if (step[0] != null) ((EditText) step[0]).setText((String) step[1]);
            // The step that expects the name prompt is where the company scale gets picked. The
            // scale is the only field filled by another screen rather than typed.
            if ("请输入注册姓名".equals(step[2])) {
                // the scale comes from SelectScaleActivity: a tap returns its text and index
                register.etCompanyScale.performClick();
                // The picker is started for a result. Its intent is used to build a separate
                // picker activity, whose result is then delivered back to the registration screen
                // by hand.
                Intent pick = shadowOf(register).getNextStartedActivityForResult().intent;
                Activity scale = Robolectric.buildActivity(SelectScaleActivity.class, pick).setup().get();
                ListView list = scale.findViewById(R.id.listview);
                list.performItemClick(null, 1, 1);
                assertEquals(Activity.RESULT_OK, shadowOf(scale).getResultCode());
                shadowOf(register).receiveResult(pick, Activity.RESULT_OK, shadowOf(scale).getResultIntent());
                // Position 1 shows its band as the field's text and keeps its index as the field's
                // tag. The request checked at the end carries scale 2.
                assertEquals("51-200人", register.etCompanyScale.getText().toString());
            }
            register.btnSubmitRegister.performClick();
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }

        register.etEmail.setText("wangxm@example.com");
        // a scale shown without its index, as after the screen is recreated, is asked for again
        Object scaleIndex = register.etCompanyScale.getTag();
        register.etCompanyScale.setTag(null);
        register.btnSubmitRegister.performClick();
        assertEquals("请选择企业规模", ShadowToast.getTextOfLatestToast());
        register.etCompanyScale.setTag(scaleIndex);

        // A code is requested and its countdown is seen to start before server.smsCode is read for
        // that number.
        register.tvGetCode.performClick();
        UiWait.until(() -> register.tvGetCode.getText().toString().endsWith("秒后重发"));
        register.etCode.setText(server.smsCode("13900000009"));
        register.btnSubmitRegister.performClick();
        UiWait.until(register::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("wangxm", storedUser().getUserName());
        // The create-user request must carry the picked scale, the company name as its short name,
        // and version 5 from the chosen register button.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST User/CreateCloudUser")
                && r.contains("\"scale\":\"2\"") && r.contains("\"companyShortName\":\"测试公司\"")
                && r.contains("\"version\":\"5\"")));
    }
}
