/*
 * Checks the personal screens. These cover the portal grid and its edition gate, the apply list's
 * request mapping and paging, the leave grid, the titles of the plain screens, the holiday and
 * position flows, and the position detail's list and map. It relies on the inherited open, next
 * and server members: open builds a screen with extras, next gives the intent a screen started or
 * null, and server exposes the recorded requests and account settings. Tests that need a stored
 * employee or department write it straight to the zhongke database, because the apply list chooses
 * its filter from those rows.
 */
package com.lorrovia.attendance.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.TextView;

import com.amap.api.maps2d.MapsInitializer;
import com.amap.api.maps2d.model.LatLng;
import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.lorrovia.attendance.Backend;
import com.lorrovia.attendance.R;
import com.lorrovia.attendance.ScreenTest;
import com.lorrovia.attendance.UiWait;
import com.lorrovia.attendance.activity.PlainActivity;
import com.lorrovia.attendance.activity.SelectDateActivity;
import com.lorrovia.attendance.bean.MenuInfo;
import com.lorrovia.attendance.bean.response.DepartmentResponse;
import com.lorrovia.attendance.bean.response.EmployeeResponse;
import com.lorrovia.attendance.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PersonalScreensTest extends ScreenTest {

    /**
     * Reads the text of a TextView found under any view, such as a list row or a decor view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Asserts that the intent targets the given screen class.
     */
    private static void assertOpened(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void portalGridOpensItsScreensUnderTheEditionCheck() throws Exception {
        PersonalPortalActivity portal = open(PersonalPortalActivity.class, null);
        GridView grid = portal.findViewById(R.id.gridview);
        // The grid holds four menu items, and the approval item is last.
        assertEquals(4, grid.getCount());
        assertEquals(portal.getString(R.string.text_personal_approval), ((MenuInfo) grid.getItemAtPosition(3)).getMenuText());
        // zhangsan's edition is "3": only the first item opens
        grid.performItemClick(null, 1, 1);
        assertEquals("需要付费后才能使用高级版功能", ShadowToast.getTextOfLatestToast());
        assertNull(next(portal));
        // Raising the account's product type on the server only takes effect after signing in
        // again. Once that is done, all four items open their screens.
        server.setProductType("zhangsan", "1");
        Backend.signIn("zhangsan", "123456");
        Class<?>[] screens = {AttendanceActivity.class, ApplyRecordActivity.class, LeaveAloneActivity.class, ApprovalActivity.class};
        for (int i = 0; i < 4; i++) {
            grid.performItemClick(null, i, i);
            Intent intent = next(portal);
            assertOpened(screens[i], intent);
            // Only the apply-record item passes type 2 under type_ApplyRecordActivity. The others
            // send no such extra, so the -1 default comes back.
            assertEquals(i == 1 ? 2 : -1, intent.getIntExtra("type_ApplyRecordActivity", -1));
        }
    }

    @Test
    public void portalExitsOnSecondBackWithinTwoSeconds() {
        PersonalPortalActivity portal = open(PersonalPortalActivity.class, null);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press returns true, so the event is consumed and only the exit hint is
        // shown.
        assertTrue(portal.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(portal.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(portal.isFinishing());
        portal.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(portal.isFinishing());
    }

    /**
     * Opens the apply list for March 2024 with the given apply type. It waits until listAdapter is
     * set, which happens once the first page has been answered.
     */
    private PersonalApplyActivity openApply(int type) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("TYPE_RANGE_START", "2024-03-01");
        extras.putString("TYPE_RANGE_END", "2024-03-31");
        extras.putInt("TYPE_PERSONALAPPLY", type);
        PersonalApplyActivity apply = open(PersonalApplyActivity.class, extras);
        UiWait.until(() -> apply.listAdapter != null);
        return apply;
    }

    /**
     * Requests are recorded in order, so the last one is the call the screen has just made.
     */
    private String lastRequest() {
        List<String> requests = server.requests();
        return requests.get(requests.size() - 1);
    }

    @Test
    public void applyListMapsEachTypeAndPagesTheUsersFlows() throws Exception {
        // Indexed by apply type 0 to 5, this is the body fragment each request must contain. For
        // example, type 0 sends mainType 1 with subTypeId AllLeave, and type 2 sends mainType 2
        // with no subtype.
        String[] sent = {"\"mainType\":\"1\",\"subTypeId\":\"AllLeave\"", "\"mainType\":\"3\",\"subTypeId\":\"5\"",
                "\"mainType\":\"2\"}", "\"mainType\":\"3\",\"subTypeId\":\"3\"", "\"mainType\":\"1\",\"subTypeId\":\"CL\"",
                "\"mainType\":\"3\",\"subTypeId\":\"4\""};
        // The number of rows the server returns for each type. A count of zero must show the
        // data_failed view, and any other count must hide it.
        int[] rows = {2, 1, 1, 0, 1, 0};
        for (int type = 0; type < 6; type++) {
            PersonalApplyActivity apply = openApply(type);
            // Passing lastRequest() as the message puts the actual body into the failure report.
            assertTrue(lastRequest(), lastRequest().contains("\"applicantId\":\"E001\"") && lastRequest().contains(sent[type]));
            assertEquals(rows[type], apply.listView.getAdapter().getCount());
            assertEquals(rows[type] == 0, apply.findViewById(R.id.data_failed).getVisibility() == View.VISIBLE);
        }
        PersonalApplyActivity apply = openApply(0);
        View row = apply.listAdapter.getView(0, null, apply.listView);
        assertEquals("年假 2024-03-11 09:00 - 2024-03-12 18:00 已通过",
                text(row, R.id.tv_flow_type) + " " + text(row, R.id.tv_flow_date) + " " + text(row, R.id.tv_flow_state));
        // A one-element array lets the anonymous observer count adapter change notifications. Each
        // finished load raises the count once, which is what the waits below key on.
        int[] changes = {0};
        apply.listAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // Loading more asks for page 2 and leaves two flows. Refreshing then asks for page 1 and
        // still leaves two, so a refresh does not add to the list.
        apply.onLoadMore(apply.pullRefreshView);
        UiWait.until(() -> changes[0] == 1);
        assertTrue(lastRequest().contains("pageIndex=2"));
        assertEquals(2, apply.flowInfos.size());
        apply.onRefresh(apply.pullRefreshView);
        UiWait.until(() -> changes[0] == 2);
        assertTrue(lastRequest().contains("pageIndex=1"));
        assertEquals(2, apply.flowInfos.size());
    }

    @Test
    public void applyListTakesTheStoredEmployeeThenTheStoredDepartment() throws Exception {
        DbUtils db = DbUtils.create(RuntimeEnvironment.getApplication(), "zhongke");
        // With an employee row stored, the list filters by that employee, and its first row is a
        // business trip of type 5.
        db.save(new Gson().fromJson("{\"companyId\":\"C001\",\"employeeId\":\"E002\"}", EmployeeResponse.class));
        db.save(new DepartmentResponse("D002", "C001", null));
        PersonalApplyActivity apply = openApply(5);
        assertEquals("出差", text(apply.listAdapter.getView(0, null, apply.listView), R.id.tv_flow_type));
        // With the employee row removed and only department D003 stored, the request filters by
        // departmentId and carries no applicantId.
        db.deleteAll(EmployeeResponse.class);
        db.deleteAll(DepartmentResponse.class);
        db.save(new DepartmentResponse("D003", "C001", null));
        apply = openApply(5);
        assertTrue(lastRequest().contains("\"departmentId\":\"D003\"") && !lastRequest().contains("applicantId"));
        assertEquals(1, apply.flowInfos.size());
    }

    @Test
    public void applyLeaveGridOpensEachScreenAndItem11LoadsLeaveTypes() throws Exception {
        PersonalApplyLeaveActivity leave = open(PersonalApplyLeaveActivity.class, null);
        GridView grid = leave.findViewById(R.id.gridview);
        // The grid has twelve items. The first eleven open their screens directly, and item 11
        // must first load leave types.
        assertEquals(12, grid.getCount());
        Class<?>[] screens = {ApplyCompassionateLeaveActivity.class, ApplyCompassionateLeaveActivity.class,
                ApplyCompassionateLeaveActivity.class, ApplyMaritalLeaveActivity.class, ApplyMaternityLeaveActivity.class,
                ApplyAntenatalCareActivity.class, ApplyPaternityLeaveActivity.class, ApplyCompassionateLeaveActivity.class,
                ApplyHomeLeaveActivity.class, ApplyFuneralLeaveActivity.class, ApplyWorkLeaveActivity.class};
        // The value sent under TYPE_APPLYCOMPASSIONATELEAVE for each item. Only the four items
        // that open the compassionate screen carry 1 to 4; the rest leave it at the 0 default.
        int[] kinds = {1, 2, 3, 0, 0, 0, 0, 4, 0, 0, 0};
        for (int i = 0; i < screens.length; i++) {
            grid.performItemClick(null, i, i);
            Intent intent = next(leave);
            assertOpened(screens[i], intent);
            assertEquals(kinds[i], intent.getIntExtra("TYPE_APPLYCOMPASSIONATELEAVE", 0));
        }
        // Item 11 starts nothing until the leave types for company C001 have arrived, and then it
        // opens the other-leave screen.
        grid.performItemClick(null, 11, 11);
        assertNull(next(leave));
        UiWait.until(() -> !leave.leaveTypes.isEmpty());
        assertEquals(4, leave.leaveTypes.size());
        assertOpened(ApplyOtherLeaveActivity.class, next(leave));
        assertTrue(lastRequest().contains("GetAllLeaveType?companyId=C001"));
    }

    @Test
    public void plainScreensShowTheirOwnTitle() {
        Class<?>[] plain = {AttendanceActivity.class, ApplyRecordActivity.class, LeaveAloneActivity.class,
                ApprovalActivity.class, AttendanceClassifyActivity.class, AttendanceSearchCustomActivity.class,
                OpenRecordActivity.class, PersonalRecordActivity.class, PersonalSummaryActivity.class,
                AnnualLeaveDetailActivity.class, SickLeaveDetailActivity.class, FillRestDetailActivity.class,
                ApplyCompassionateLeaveActivity.class, ApplyMaritalLeaveActivity.class, ApplyMaternityLeaveActivity.class,
                ApplyAntenatalCareActivity.class, ApplyPaternityLeaveActivity.class, ApplyHomeLeaveActivity.class,
                ApplyFuneralLeaveActivity.class, ApplyWorkLeaveActivity.class, ApplyOtherLeaveActivity.class};
        for (Class<?> type : plain) {
            // Each listed screen must be a PlainActivity. Its title must be set and differ from
            // the app name, and its back button must finish it.
            Activity screen = open(type.asSubclass(PlainActivity.class), null);
            String title = text(screen.getWindow().getDecorView(), R.id.top_title);
            assertFalse(type.getSimpleName(), title.isEmpty() || title.equals(screen.getString(R.string.app_name)));
            screen.findViewById(R.id.btn_back).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void holidayButtonsOpenTheDetailOfTheirKindForTheMonth() {
        PersonalHolidayActivity holiday = open(PersonalHolidayActivity.class, null);
        int[] buttons = {R.id.btn_annual_leave, R.id.btn_sick_leave, R.id.btn_fill_rest};
        Class<?>[] details = {AnnualLeaveDetailActivity.class, SickLeaveDetailActivity.class, FillRestDetailActivity.class};
        for (int i = 0; i < 3; i++) {
            holiday.findViewById(buttons[i]).performClick();
            Intent condition = next(holiday);
            assertOpened(PersonalHolidayConditionActivity.class, condition);
            // Each kind passes 1, 2 or 3 to the month-choice screen. That screen is built from the
            // same extras and forwards the kind to the matching detail screen.
            assertEquals(i + 1, condition.getIntExtra("TYPE_PERSONALHOLIDAYCONDITION", 0));
            PersonalHolidayConditionActivity months = open(PersonalHolidayConditionActivity.class, condition.getExtras());
            months.findViewById(R.id.btn_annual_leave_last_month).performClick();
            Intent detail = next(months);
            assertOpened(details[i], detail);
            // The last-month button sends month 2, and the this-month button sends 1.
            assertEquals(2, detail.getIntExtra("TYPE_PERSONALHOLIDAYCONDITION_MONTH", 0));
            months.findViewById(R.id.btn_annual_leave_month).performClick();
            assertEquals(1, next(months).getIntExtra("TYPE_PERSONALHOLIDAYCONDITION_MONTH", 0));
        }
    }

    @Test
    public void positionButtonsAndThePickedDateReachTheDetailScreen() {
        PersonalPositionActivity position = open(PersonalPositionActivity.class, null);
        int[] buttons = {R.id.btn_today, R.id.btn_yesterday, R.id.btn_before_yesterday};
        for (int i = 0; i < 3; i++) {
            position.findViewById(buttons[i]).performClick();
            Intent intent = next(position);
            assertOpened(PersonalPositionDetailActivity.class, intent);
            // The today, yesterday and day-before buttons pass offsets 0, -1 and -2 from
            // DateUtil.now as the Date extra.
            assertEquals(DateUtil.addDays(-i, DateUtil.now), intent.getStringExtra("Date"));
        }
        position.findViewById(R.id.btn_select_date).performClick();
        Intent pick = next(position);
        assertOpened(SelectDateActivity.class, pick);
        SelectDateActivity picker = open(SelectDateActivity.class, null);
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(2024, 2, 15);
        picker.findViewById(R.id.btn_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(position).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // A later cancelled result with no data leaves the picked date in place, as the following
        // search shows.
        shadowOf(position).receiveResult(pick, Activity.RESULT_CANCELED, null);
        position.findViewById(R.id.btn_search).performClick();
        assertEquals("2024-03-15", next(position).getStringExtra("Date"));
        ((TextView) position.findViewById(R.id.tv_custom_date)).setText("");
        position.findViewById(R.id.btn_search).performClick();
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        assertNull(next(position));
        // leaving the picker returns nothing
        SelectDateActivity left = open(SelectDateActivity.class, null);
        // Back on the picker finishes it with RESULT_CANCELED and no result intent.
        left.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(left.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(left).getResultCode());
        assertNull(shadowOf(left).getResultIntent());
    }

    @Test
    public void positionDetailShowsTheDaysTracksInTheListAndOnTheMap() throws Exception {
        // the map SDK would otherwise call its own servers; every call here stays on loopback
        MapsInitializer.setNetworkEnable(false);
        Bundle extras = new Bundle();
        extras.putString("Date", "2024-03-15");
        PersonalPositionDetailActivity detail = open(PersonalPositionDetailActivity.class, extras);
        UiWait.until(() -> detail.listView.getAdapter() != null);
        // The loading dialog is the most recent dialog and has been dismissed by the time the list
        // arrives.
        assertSame(detail.loadingDialog, ShadowDialog.getLatestDialog());
        assertFalse(detail.loadingDialog.isShowing());
        // The day has five track points. Row 2 shows the place, the time and the step count,
        // joined here by spaces.
        assertEquals(5, detail.listView.getAdapter().getCount());
        View row = detail.listView.getAdapter().getView(2, null, detail.listView);
        assertEquals("上海市黄浦区外滩 2024-03-15 12:40 3",
                text(row, R.id.tv_position) + " " + text(row, R.id.tv_att_time) + " " + text(row, R.id.tv_step));
        // the first point, WGS-84 (31.2304, 121.4737), in the map's GCJ-02 frame
        LatLng target = detail.mapView.getMap().getCameraPosition().target;
        // The camera centres on the first point after conversion to GCJ-02. That lies about 0.0019
        // degrees south and 0.0045 degrees east of the raw point, checked to within 1e-4.
        assertEquals(31.22846, target.latitude, 1e-4);
        assertEquals(121.47822, target.longitude, 1e-4);
        // The radio group switches between the list and the map, and only one of the two is
        // visible at a time.
        detail.radioGroup.check(R.id.rb_list);
        assertEquals(View.VISIBLE, detail.listView.getVisibility());
        assertEquals(View.GONE, detail.mapView.getVisibility());
        detail.radioGroup.check(R.id.rb_map);
        assertEquals(View.VISIBLE, detail.mapView.getVisibility());
        assertEquals(View.GONE, detail.listView.getVisibility());
    }
}
