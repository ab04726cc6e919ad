/*
 * Renders one row from each list adapter inside a Robolectric activity and checks the texts,
 * checked states, backgrounds and sizes that rows show for data parsed from short JSON strings.
 * Rows come from getView with a null convertView and a plain FrameLayout parent, except one
 * overtime case that hands an earlier row back to check that a reused view is refilled. The alarm
 * row also goes through the local database and the shadow AlarmManager, so toggling its switch is
 * checked both in storage and in the pending alarms.
 */
package com.lorrovia.attendance.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lidroid.xutils.DbUtils;
import com.lorrovia.attendance.R;
import com.lorrovia.attendance.bean.AlarmInfo;
import com.lorrovia.attendance.bean.MenuInfo;
import com.lorrovia.attendance.bean.response.AttLogResponse;
import com.lorrovia.attendance.bean.response.IntegralRankResponse;
import com.lorrovia.attendance.bean.response.OvertimeResponse;
import com.lorrovia.attendance.bean.response.ProvinceResponse;
import com.lorrovia.attendance.bean.response.QueryTrackResponse;
import com.lorrovia.attendance.util.ScreenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * Fully set-up activity, so inflated rows get its theme, resources and system services; JUnit
     * builds a new test instance, and so a new activity, for each test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Passed as the parent argument of every getView call.
     */
    private final FrameLayout parent = new FrameLayout(activity);

    /**
     * Gson's fromJson(String) reads leniently, which is why the test JSON can use bare keys and
     * single quotes; Arrays.asList gives a fixed-size list backed by the parsed array.
     */
    private <T> List<T> list(String json, Class<T[]> type) {
        return Arrays.asList(new Gson().fromJson(json, type));
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Backgrounds are compared by their solid colour, because a drawable loaded again from
     * resources is a different object and would fail an identity check; the cast throws if the
     * background is not a GradientDrawable.
     */
    private int color(Drawable drawable) {
        return ((GradientDrawable) drawable).getColor().getDefaultColor();
    }

    @Test
    public void alarmRowsShowTheTimeAndTheSwitchWritesBack() throws Exception {
        // Saving assigns the alarm its database id, which the switch handler needs to find and
        // update the stored row later.
        DbUtils db = DbUtils.create(activity, "zhongke");
        AlarmInfo alarm = new Gson().fromJson("{hour:15,minute:5,isOpen:false}", AlarmInfo.class);
        db.save(alarm);
        View row = new AlarmAdapter(activity, Arrays.asList(alarm)).getView(0, null, parent);
        // Hour 15 and minute 5 give the zero-padded "15:05", and an hour past noon selects the
        // afternoon label.
        assertEquals("15:05", text(row, R.id.time));
        assertEquals("下午", text(row, R.id.am));
        CheckBox onoff = row.findViewById(R.id.onoff);
        assertFalse(onoff.isChecked());

        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Each click flips the stored isOpen flag and arms or cancels the system alarm: after the
        // first click one alarm is pending, after the second none.
        onoff.performClick();
        assertTrue(db.findById(AlarmInfo.class, alarm.getId()).isOpen());
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());
        onoff.performClick();
        assertFalse(db.findById(AlarmInfo.class, alarm.getId()).isOpen());
        assertEquals(0, shadowOf(alarmManager).getScheduledAlarms().size());

        // The date format lets Gson turn the time string into a Date, and the row is expected to
        // print it back in the same pattern.
        AlarmInfo remind = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create()
                .fromJson("{desc:'交周报',time:'2024-03-01 09:30'}", AlarmInfo.class);
        row = new RemindAdapter(activity, Arrays.asList(remind)).getView(0, null, parent);
        assertEquals("交周报", text(row, R.id.tv_desc));
        assertEquals("2024-03-01 09:30", text(row, R.id.tv_date));
    }

    @Test
    public void searchRecordRowsShowWhatTheirRecordTypeNeeds() {
        // Fields every record type shares; each case's text is appended after the trailing comma
        // to form one JSON object.
        String common = "departmentId:'D002',chineseName:'张三',attDate:'20240301',";
        // Each case is record type, type-specific JSON, view id, expected text and background
        // drawable. Times are minutes since midnight: signInTime 545 is 09:05, signOutTime 1050 is
        // 17:30, and 550 to 612 gives "09:10 - 10:12". totalTime 150 is expected as 2 hours, so
        // the half hour is dropped, while sumHour shows one decimal. Type 6 appears twice to check
        // two views of the same row.
        Object[][] cases = {
                { 1, "signInTime:545,lateTime:5", R.id.tv_late_time, "迟到:5分钟", R.drawable.bg_record_item_chidao },
                { 2, "signOutTime:1050,earlyTime:10", R.id.tv_check_time, "签退:17:30", R.drawable.bg_record_item_zaotui },
                { 3, "absentTime:1", R.id.tv_num, "旷工:1.0天", R.drawable.bg_record_item_kuanggong },
                { 4, "timeType:'A1',spanSubType:'年假',sumHour:2", R.id.tv_num, "年假:2.0天", R.drawable.bg_record_item_qingjia },
                { 5, "spanSubType:'平时',totalTime:150", R.id.tv_num, "平时:2小时", R.drawable.bg_record_item_jiaban },
                { 6, "sumHour:1,flowStartTime:550,flowEndTime:612", R.id.tv_late_time, "09:10 - 10:12", R.drawable.bg_record_item_tiaoxiu },
                { 6, "sumHour:1,flowStartTime:550,flowEndTime:612", R.id.tv_check_time, "调休:1.0小时", R.drawable.bg_record_item_tiaoxiu },
                { 7, "timeType:'A1',sumHour:1,startTime:'540',endTime:'600'", R.id.tv_late_time, "09:00 - 10:00", R.drawable.bg_record_item_waichu },
                { 8, "timeType:'B1',sumHour:3,flowStartTime:480,flowEndTime:660", R.id.tv_check_time, "出差:3.0小时", R.drawable.bg_record_item_chuchai },
                { 9, "signInTime:0,signOutTime:1050", R.id.tv_num, "上班未打卡", R.drawable.bg_record_item_loudaka },
        };
        for (Object[] c : cases) {
            List<AttLogResponse> records = list("[{" + common + c[1] + "}]", AttLogResponse[].class);
            View row = new SearchRecordAdapter(activity, records, (Integer) c[0], null).getView(0, null, parent);
            assertEquals(c[3], text(row, (Integer) c[2]));
            assertEquals(color(activity.getResources().getDrawable((Integer) c[4])), color(row.getBackground()));
            assertEquals("D002", text(row, R.id.tv_department));
            assertEquals("张三", text(row, R.id.tv_name));
            // attDate 20240301 is expected split with dashes, and since that day is a Friday the
            // weekday label comes from the same date.
            assertEquals("2024-03-01", text(row, R.id.tv_date));
            assertEquals("星期五", text(row, R.id.tv_week));
        }
    }

    @Test
    public void rankingRowsMaskTheMiddleOfTheNumber() {
        List<IntegralRankResponse> ranks = list(
                "[{rankNumber:2,totalIntegral:88,user:{userName:'lisi',userId:'13812345678'}}]", IntegralRankResponse[].class);
        View row = new RankingAdapter(activity, ranks).getView(0, null, parent);
        assertEquals("2", text(row, R.id.tv_ranking));
        assertEquals("lisi", text(row, R.id.tv_nickname));
        // The eleven-digit userId keeps its first three and last four digits, 138 and 5678, with
        // the middle four replaced by asterisks.
        assertEquals("138****5678", text(row, R.id.tv_phone));
        assertEquals("88", text(row, R.id.tv_points));
    }

    @Test
    public void overtimeAndMenuRowsFillFromTheirData() {
        // Times are ISO strings; the row shows the date part and an HH:mm range. Hours 2.5 print
        // as "2.5" but 2 prints as "2", so a whole value loses its ".0", and overtimeType 2 and 1
        // map to different labels.
        List<OvertimeResponse> overtimes = list("[{startTime:'2024-03-02T18:00:00',endTime:'2024-03-02T20:30:00',"
                + "hours:2.5,overtimeType:2,content:'上线'},{startTime:'2024-03-04T18:00:00',"
                + "endTime:'2024-03-04T20:00:00',hours:2,overtimeType:1}]", OvertimeResponse[].class);
        OvertimeDetailAdapter overtime = new OvertimeDetailAdapter(activity, overtimes);
        View row = overtime.getView(0, null, parent);
        assertEquals("2024-03-02", text(row, R.id.tv_date));
        assertEquals("18:00-20:30", text(row, R.id.tv_time));
        assertEquals("计2.5小时", text(row, R.id.tv_total));
        assertEquals("双休", text(row, R.id.tv_type));
        assertEquals("加班事由:上线", text(row, R.id.tv_remark));
        // The first row goes back in as convertView; the second record has no content, so the
        // remark is expected to be cleared rather than keep the first record's text.
        row = overtime.getView(1, row, parent);
        assertEquals("计2小时", text(row, R.id.tv_total));
        assertEquals("平时", text(row, R.id.tv_type));
        assertEquals("", text(row, R.id.tv_remark));

        // menuIcon holds a drawable resource id taken from R.
        List<MenuInfo> menus = list("[{menuText:'请假',menuIcon:" + R.drawable.button_bg_blue + "}]", MenuInfo[].class);
        // Both menu adapters are expected to size the icon to a sixth of the screen width.
        int side = ScreenUtil.getScreenWidth(activity) / 6;
        for (BaseAdapter adapter : new BaseAdapter[] { new MenuAdapter(activity, menus), new PersonalPortalAdapter(activity, menus) }) {
            row = adapter.getView(0, null, parent);
            assertEquals("请假", text(row, R.id.tv_title));
            assertEquals(side, row.findViewById(R.id.img_icon).getLayoutParams().width);
        }
    }

    @Test
    public void textRowsShowTheirValues() {
        View row = new TextAdapter(activity, Arrays.asList("上海")).getView(0, null, parent);
        assertEquals("上海", text(row, R.id.tv_title));
        row = new ProvinceAdapter(activity, list("[{name:'广东'}]", ProvinceResponse[].class)).getView(0, null, parent);
        assertEquals("广东", text(row, R.id.tv_title));

        // The second argument is the selected index, so row 1 is the checked one and row 0 is not.
        RingAdapter ring = new RingAdapter(activity, 1, Arrays.asList("铃声一", "铃声二"));
        row = ring.getView(0, null, parent);
        assertEquals("铃声一", text(row, R.id.tv_title));
        assertFalse(((RadioButton) row.findViewById(R.id.rb_default)).isChecked());
        assertTrue(((RadioButton) ring.getView(1, null, parent).findViewById(R.id.rb_default)).isChecked());

        // The first track exists only so the checked one sits at position 1.
        List<QueryTrackResponse> tracks = list("[{position:'A'},{position:'园区东门',attDate:'20240301',attTime:545}]",
                QueryTrackResponse[].class);
        row = new TrackAdapter(activity, tracks).getView(1, null, parent);
        assertEquals("园区东门", text(row, R.id.tv_position));
        // attDate and attTime combine, 545 minutes giving 09:05; the step is the position plus
        // one, so position 1 shows "2".
        assertEquals("2024-03-01 09:05", text(row, R.id.tv_att_time));
        assertEquals("2", text(row, R.id.tv_step));
    }
}
