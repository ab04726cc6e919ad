/*
 * Drives the manager-side screens under Robolectric. Each test clicks a button or list row, then
 * checks three things: which screen was started, which integer extras went with it, and which
 * department or employee row was left in the local zhongke database. Screens are built with the
 * inherited open helper, and next yields the intent a screen started, so each click is followed by
 * its own next call before the following click. Lists filled from the server are waited on with
 * UiWait.until before their adapters are read. Counts from server.requests() show whether a
 * refused form reached the network at all.
 */
package com.lorrovia.attendance.activity.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.lorrovia.attendance.Backend;
import com.lorrovia.attendance.R;
import com.lorrovia.attendance.ScreenTest;
import com.lorrovia.attendance.UiWait;
import com.lorrovia.attendance.activity.personal.ApplyRecordActivity;
import com.lorrovia.attendance.activity.personal.AttendanceActivity;
import com.lorrovia.attendance.activity.personal.AttendanceClassifyActivity;
import com.lorrovia.attendance.activity.personal.AttendanceSearchCustomActivity;
import com.lorrovia.attendance.activity.personal.OpenRecordActivity;
import com.lorrovia.attendance.activity.personal.PersonalApplyActivity;
import com.lorrovia.attendance.activity.personal.PersonalRecordActivity;
import com.lorrovia.attendance.activity.personal.PersonalSummaryActivity;
import com.lorrovia.attendance.bean.response.DepartmentResponse;
import com.lorrovia.attendance.bean.response.EmployeeResponse;
import com.lorrovia.attendance.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ManagerScreensTest extends ScreenTest {

    /**
     * Opens the same local database the screens write to, so a test can read back the row a tap
     * stored. findFirst returns null when the table is empty, and the classify test relies on that
     * to see that a table was cleared.
     */
    private final DbUtils db = DbUtils.create(RuntimeEnvironment.getApplication(), "zhongke");

    /**
     * Wraps a single int extra in a new Bundle. Each of the screens here picks its mode from one
     * integer key, such as TYPE_DEPARTMENTSEARCHACTIVITY or TYPE_DEPARTMENTSEARCHRANGE.
     */
    private static Bundle extra(String key, int value) {
        Bundle extras = new Bundle();
        extras.putInt(key, value);
        return extras;
    }

    /**
     * Returns the class name of the screen that the activity started. It dereferences the intent
     * without a check, so it is only used right after a click that must start something.
     */
    private static String opened(Activity from) {
        return next(from).getComponent().getClassName();
    }

    /**
     * Asks the adapter for the row view at one position, with no recycled view, and reads the text
     * of one TextView in it. This lets a row be checked without laying out or scrolling the
     * ListView.
     */
    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void managementPortalShowsTheBlocksOfItsMenuGroupAndExitsOnDoubleBack() throws Exception {
        // The account in place before any sign-in here has the management menu group, so both
        // blocks start visible.
        ManagementPortalActivity portal = open(ManagementPortalActivity.class, null);
        assertEquals(View.VISIBLE, portal.employeeLayout.getVisibility());
        assertEquals(View.VISIBLE, portal.departmentLayout.getVisibility());
        portal.findViewById(R.id.btn_employee).performClick();
        assertEquals(EmployeeSearchActivity.class.getName(), opened(portal));
        portal.findViewById(R.id.btn_department).performClick();
        assertEquals(DepartmentClassifyActivity.class.getName(), opened(portal));
        // The same ACTION_DOWN event is sent twice. The first press only toasts the exit hint and
        // leaves the portal open, and the second press finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        portal.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(portal.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(portal.isFinishing());
        portal.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(portal.isFinishing());
        // lisi's menu list ("1") has no group 3
        Backend.signIn("lisi", "abc123");
        // A freshly opened portal reads the menu list of the account that has just signed in, and
        // that list lacks group 3, so both blocks are hidden.
        portal = open(ManagementPortalActivity.class, null);
        assertEquals(View.GONE, portal.employeeLayout.getVisibility());
        assertEquals(View.GONE, portal.departmentLayout.getVisibility());
    }

    @Test
    public void employeeSearchListsFiltersRefusesAnEmptyFormAndOpensTheTappedEmployee() throws Exception {
        EmployeeSearchActivity search = open(EmployeeSearchActivity.class, null);
        // The list loads asynchronously from the server, so the test waits for the adapter to be
        // set before counting its four rows.
        UiWait.until(() -> search.listView.getAdapter() != null);
        assertEquals(4, search.listView.getAdapter().getCount());
        assertEquals("1001 张三", row(search.listView, 0, R.id.tv_employee_code) + " " + row(search.listView, 0, R.id.tv_employee_name));
        // The request count is taken before submitting the empty form. It must be unchanged
        // afterwards, which proves the form is refused with a toast before any call is made.
        int asked = server.requests().size();
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("工号与姓名至少填写一项", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, server.requests().size());
        search.nameEdit.setText("张");
        search.findViewById(R.id.tv_search).performClick();
        // Filtering on the partial name leaves two rows. Tapping position 1 stores that employee,
        // E004, and opens the attendance screen.
        UiWait.until(() -> search.listView.getAdapter().getCount() == 2);
        search.listView.performItemClick(null, 1, 1);
        assertEquals("E004", db.findFirst(EmployeeResponse.class).getEmployeeId());
        assertEquals(AttendanceActivity.class.getName(), opened(search));
    }

    @Test
    public void departmentSearchListsFiltersRefusesAnEmptyFormAndOpensTheNextScreen() throws Exception {
        // Mode 1 lists the departments with an all-departments row first, which gives five rows,
        // and its taps lead on to the range screen.
        DepartmentSearchActivity search = open(DepartmentSearchActivity.class, extra("TYPE_DEPARTMENTSEARCHACTIVITY", 1));
        UiWait.until(() -> search.listView.getAdapter() != null);
        assertEquals(5, search.listView.getAdapter().getCount());
        assertEquals("所有部门", row(search.listView, 0, R.id.tv_title));
        int asked = server.requests().size();
        // An empty search is refused locally, just as in the employee search; the unchanged
        // request count shows that no query was sent.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("部门编号与部门名称至少填写一项", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, server.requests().size());
        search.codeEdit.setText("0101");
        search.findViewById(R.id.tv_search).performClick();
        UiWait.until(() -> search.listView.getAdapter().getCount() == 2);
        assertEquals("研发部", row(search.listView, 0, R.id.tv_title));
        // Tapping the first filtered row stores D002 as the current department. The range screen
        // then opens with range type 5.
        search.listView.performItemClick(null, 0, 0);
        assertEquals("D002", db.findFirst(DepartmentResponse.class).getDepartmentId());
        Intent range = next(search);
        assertEquals(DepartmentSearchRangeActivity.class.getName(), range.getComponent().getClassName());
        assertEquals(5, range.getIntExtra("TYPE_DEPARTMENTSEARCHRANGE", 0));
        // In mode 2 the same list leads elsewhere: tapping position 2 opens the detail classify
        // screen instead of the range screen.
        DepartmentSearchActivity detail = open(DepartmentSearchActivity.class, extra("TYPE_DEPARTMENTSEARCHACTIVITY", 2));
        UiWait.until(() -> detail.listView.getAdapter() != null);
        detail.listView.performItemClick(null, 2, 2);
        assertEquals(DepartmentDetailClassifyActivity.class.getName(), opened(detail));
    }

    @Test
    public void classifyScreensStoreTheDepartmentAndPassTheirExtras() throws Exception {
        // An employee row is stored first, so the test can show that the own-department button
        // removes it before storing department D002.
        db.save(new Gson().fromJson("{\"employeeId\":\"E002\"}", EmployeeResponse.class));
        DepartmentClassifyActivity classify = open(DepartmentClassifyActivity.class, null);
        classify.findViewById(R.id.btn_department).performClick();
        assertNull(db.findFirst(EmployeeResponse.class));
        assertEquals("D002", db.findFirst(DepartmentResponse.class).getDepartmentId());
        // The own-department button sends the range screen type 4, while a tapped search row sends
        // type 5.
        assertEquals(4, next(classify).getIntExtra("TYPE_DEPARTMENTSEARCHRANGE", 0));
        classify.findViewById(R.id.btn_department_detail).performClick();
        assertEquals(DepartmentDetailClassifyActivity.class.getName(), opened(classify));
        // Both other-department buttons clear any stored department and open the search screen.
        // The first sends mode 1 and the second mode 2, which the loop checks as i + 1.
        int[] others = {R.id.btn_department_other, R.id.btn_department_other_detail};
        for (int i = 0; i < 2; i++) {
            classify.findViewById(others[i]).performClick();
            assertNull(db.findFirst(DepartmentResponse.class));
            Intent search = next(classify);
            assertEquals(DepartmentSearchActivity.class.getName(), search.getComponent().getClassName());
            assertEquals(i + 1, search.getIntExtra("TYPE_DEPARTMENTSEARCHACTIVITY", 0));
        }
        DepartmentDetailClassifyActivity detail = open(DepartmentDetailClassifyActivity.class, null);
        // The three detail items line up by index with their target screens and extra keys. Each
        // sends 1, 2 or 3, and every key is spelled exactly as that target reads it, including its
        // mixed case.
        int[] items = {R.id.layout_open_record, R.id.layout_detail, R.id.layout_apply_detal};
        Class<?>[] screens = {DepartmentSearchRangeActivity.class, AttendanceClassifyActivity.class, ApplyRecordActivity.class};
        String[] keys = {"TYPE_DEPARTMENTSEARCHRANGE", "TYPE_ATTENDANCECLASSIFY", "type_ApplyRecordActivity"};
        for (int i = 0; i < 3; i++) {
            detail.findViewById(items[i]).performClick();
            Intent intent = next(detail);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(i + 1, intent.getIntExtra(keys[i], 0));
        }
    }

    @Test
    public void searchRangeForwardsEachButtonsRangeAndMapsTheCustomQuery() {
        // Index rangeType - 1 gives the screen that the today button opens for range types 1 to 5.
        // Types 4 and 5 both reach the summary screen.
        Class<?>[] targets = {OpenRecordActivity.class, PersonalRecordActivity.class, PersonalApplyActivity.class,
                PersonalSummaryActivity.class, PersonalSummaryActivity.class};
        // The custom-query mode forwarded for each range type: 1 gives 5, 2 gives 6, 3 gives 7,
        // and both 4 and 5 give 4.
        int[] custom = {5, 6, 7, 4, 4};
        for (int rangeType = 1; rangeType <= 5; rangeType++) {
            Bundle extras = extra("TYPE_DEPARTMENTSEARCHRANGE", rangeType);
            // Both pass-through extras are offered on every loop. From the expected values, only
            // range 2 forwards TYPE_PERSONALRECORD and only range 3 forwards TYPE_PERSONALAPPLY,
            // and this holds for both the today button and the custom button.
            extras.putInt("TYPE_PERSONALRECORD", 8);
            extras.putInt("TYPE_PERSONALAPPLY", 9);
            DepartmentSearchRangeActivity range = open(DepartmentSearchRangeActivity.class, extras);
            range.findViewById(R.id.btn_today).performClick();
            Intent intent = next(range);
            assertEquals(targets[rangeType - 1].getName(), intent.getComponent().getClassName());
            assertEquals(rangeType == 2 ? 8 : 0, intent.getIntExtra("TYPE_PERSONALRECORD", 0));
            assertEquals(rangeType == 3 ? 9 : 0, intent.getIntExtra("TYPE_PERSONALAPPLY", 0));
            range.findViewById(R.id.btn_custom_query).performClick();
            intent = next(range);
            assertEquals(AttendanceSearchCustomActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(custom[rangeType - 1], intent.getIntExtra("TYPE_ATTENDANCESEARCHCUSTOM", 0));
            assertEquals(rangeType == 2 ? 8 : 0, intent.getIntExtra("TYPE_PERSONALRECORD", 0));
            assertEquals(rangeType == 3 ? 9 : 0, intent.getIntExtra("TYPE_PERSONALAPPLY", 0));
        }
        DepartmentSearchRangeActivity range = open(DepartmentSearchRangeActivity.class, extra("TYPE_DEPARTMENTSEARCHRANGE", 4));
        // The expected bounds come from the same DateUtil helpers applied to DateUtil.now, so they
        // match the strings the screen puts in TYPE_RANGE_START and TYPE_RANGE_END.
        DateUtil.Clock now = DateUtil.now;
        int[] buttons = {R.id.btn_today, R.id.btn_yesterday, R.id.btn_week, R.id.btn_last_week, R.id.btn_month, R.id.btn_last_month};
        String[][] ranges = {{DateUtil.today(now), DateUtil.today(now)},
                {DateUtil.offsetDays(-1, now), DateUtil.offsetDays(-1, now)},
                {DateUtil.weekStart(now), DateUtil.weekEnd(now)}, {DateUtil.lastWeekStart(now), DateUtil.lastWeekEnd(now)},
                {DateUtil.monthStart(now), DateUtil.monthEnd(now)}, {DateUtil.lastMonthStart(now), DateUtil.lastMonthEnd(now)}};
        for (int i = 0; i < buttons.length; i++) {
            range.findViewById(buttons[i]).performClick();
            Intent intent = next(range);
            // Comparing the Arrays.toString forms shows both bounds in a failure message. For
            // example, the yesterday button must send the same date as both start and end.
            assertEquals(Arrays.toString(ranges[i]), Arrays.toString(new String[] {
                    intent.getStringExtra("TYPE_RANGE_START"), intent.getStringExtra("TYPE_RANGE_END")}));
        }
    }

    @Test
    public void childDepartmentsListTheGivenDepartmentsAndStoreTheTappedOne() throws Exception {
        // Two child departments of company C001 are passed as a Serializable ArrayList under the
        // key the screen reads. The list renders them in the order given.
        ArrayList<DepartmentResponse> children = new ArrayList<>(Arrays.asList(
                new DepartmentResponse("D004", "C001", "测试组"), new DepartmentResponse("D005", "C001", "运维组")));
        Bundle extras = new Bundle();
        extras.putSerializable("DepartmentResponses", children);
        ChildDepartmentActivity child = open(ChildDepartmentActivity.class, extras);
        assertEquals("运维组", row(child.listView, 1, R.id.tv_title));
        // Tapping position 1 stores D005, sets RESULT_OK and finishes, so the screen that started
        // this one sees the choice through the database.
        child.listView.performItemClick(null, 1, 1);
        assertEquals("D005", db.findFirst(DepartmentResponse.class).getDepartmentId());
        assertEquals(Activity.RESULT_OK, shadowOf(child).getResultCode());
        assertTrue(child.isFinishing());
    }
}
