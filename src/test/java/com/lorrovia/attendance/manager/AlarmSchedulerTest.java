/*
 * Saves alarms in the database the app uses, schedules them through AlarmScheduler, fires them
 * through the shadow AlarmManager and checks the alert screen that the receiver starts. Expected
 * trigger times are rebuilt with at(), and the dismiss and snooze buttons are clicked to see what
 * is scheduled next and what is written back to the stored alarm.
 */
package com.lorrovia.attendance.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.lorrovia.attendance.R;
import com.lorrovia.attendance.activity.AlarmAlertActivity;
import com.lorrovia.attendance.bean.AlarmInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final DbUtils db = DbUtils.create(app, "zhongke");

    /** The alarm's music: the test device has no default alarm ringtone. */
    @Before
    public void ring() {
        // Registering media info for this URI lets the shadow media player prepare it when the
        // alert screen plays the alarm's music.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("content://ring/1")),
                new ShadowMediaPlayer.MediaInfo());
    }

    private AlarmInfo save(String json) throws Exception {
        AlarmInfo alarm = new Gson().fromJson(json, AlarmInfo.class);
        db.save(alarm);
        return alarm;
    }

    private ScheduledAlarm next() {
        return shadowOf(alarmManager).peekNextScheduledAlarm();
    }

    /** Today at hour:minute as AlarmScheduler sets it, days later. */
    private long at(int hour, int minute, int days) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        // Second and millisecond are set to 1 to match the scheduler, so trigger times compare
        // exactly.
        c.set(Calendar.SECOND, 1);
        c.set(Calendar.MILLISECOND, 1);
        c.add(Calendar.DAY_OF_YEAR, days);
        return c.getTimeInMillis();
    }

    /** Fires the next alarm and opens the screen that its receiver starts. */
    private AlarmAlertActivity fire() {
        // Firing delivers the alarm's PendingIntent; idling the main looper lets the receiver run
        // and start the alert activity.
        shadowOf(alarmManager).fireAlarm(next());
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmAlertActivity.class.getName(), started.getComponent().getClassName());
        // The recorded intent is replayed into a new activity, because Robolectric records
        // startActivity calls without launching anything.
        return Robolectric.buildActivity(AlarmAlertActivity.class, started).setup().get();
    }

    private String text(AlarmAlertActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void repeatDaysSkipToTheNextReportDayAndDismissReschedules() throws Exception {
        // Sunday becomes 0 and Saturday 6. The repeat days lie 5 and 3 days ahead, so 3 wins: on a
        // Wednesday, index 3, report is [1,6] and Saturday at 23:59 is expected.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        AlarmInfo alarm = save("{hour:23,minute:59,type:2,desc:'开会',music:'content://ring/1',isOpen:true,report:["
                + (today + 5) % 7 + "," + (today + 3) % 7 + "]}");
        AlarmScheduler.scheduleAlarm(alarm, app);
        assertEquals(at(23, 59, 3), next().triggerAtTime);
        assertEquals(AlarmManager.RTC_WAKEUP, next().type);

        AlarmAlertActivity alert = fire();
        assertEquals(app.getString(R.string.text_remind), text(alert, R.id.alertTitle));
        // For type 2 the title is the remind string, and desc fills the am_pm view.
        assertEquals("开会", text(alert, R.id.am_pm));
        // Pops the fired alarm off the shadow queue, so next() afterwards sees only what dismiss
        // schedules.
        shadowOf(alarmManager).getNextScheduledAlarm();
        alert.findViewById(R.id.dismiss).performClick();
        // Dismissing a repeating alarm schedules the same report day again, since the clock has
        // not moved past today, and keeps the alarm open.
        assertEquals(at(23, 59, 3), next().triggerAtTime);
        assertTrue(alert.isFinishing());
        assertTrue(db.findById(AlarmInfo.class, alarm.getId()).isOpen());
    }

    @Test
    public void passedTimeMovesToTomorrowAndDismissClosesOneShot() throws Exception {
        // no music, and the test device has no default alarm sound either
        AlarmInfo alarm = save("{hour:0,minute:0,type:1,remark:'起床',isOpen:true}");
        AlarmScheduler.scheduleAlarm(alarm, app);
        // Midnight today has already passed when the test runs, so the alarm moves to midnight
        // tomorrow.
        assertEquals(at(0, 0, 1), next().triggerAtTime);

        AlarmAlertActivity alert = fire();
        assertEquals(app.getString(R.string.text_alarm), text(alert, R.id.alertTitle));
        assertEquals("起床", text(alert, R.id.am_pm));
        alert.findViewById(R.id.dismiss).performClick();
        assertTrue(alert.isFinishing());
        // Without repeat days a dismissed alarm is closed in storage.
        assertFalse(db.findById(AlarmInfo.class, alarm.getId()).isOpen());
    }

    @Test
    public void emptyRepeatListFiresLaterToday() throws Exception {
        AlarmInfo alarm = save("{hour:23,minute:59,isOpen:true,report:[]}");
        AlarmScheduler.scheduleAlarm(alarm, app);
        // An empty report list counts as no repeat, and 23:59 is still ahead today, so no day is
        // added.
        assertEquals(at(23, 59, 0), next().triggerAtTime);
    }

    @Test
    public void alertForAnAlarmWithNoRecordClosesItself() {
        // No stored alarm has this id, so the alert finishes itself during setup.
        Intent intent = new Intent(app, AlarmAlertActivity.class).putExtra("id", 9999);
        assertTrue(Robolectric.buildActivity(AlarmAlertActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void snoozeRearmsAfterItsInterval() throws Exception {
        AlarmInfo alarm = save("{hour:0,minute:0,interval:10,music:'content://ring/1',isOpen:true}");
        AlarmScheduler.scheduleAlarm(alarm, app);
        AlarmAlertActivity alert = fire();
        long now = System.currentTimeMillis();
        alert.findViewById(R.id.snooze).performClick();
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());
        // interval is in minutes: 10 gives 600000 ms after the click, with a second of slack for
        // time spent in the click.
        assertEquals(now + 10 * 60 * 1000, next().triggerAtTime, 1000);
        assertEquals(AlarmManager.RTC_WAKEUP, next().type);
        assertTrue(alert.isFinishing());
    }

    @Test
    public void openAlarmsAreScheduledAndCancelRemovesThem() throws Exception {
        AlarmInfo open = save("{hour:7,minute:30,isOpen:true}");
        save("{hour:8,minute:0,isOpen:false}");
        AlarmScheduler.scheduleOpenAlarms(app);
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());
        // The scheduled PendingIntent carries the alarm's database id as the "id" extra, and only
        // the open alarm was scheduled.
        assertEquals(open.getId(), shadowOf(next().operation).getSavedIntent().getIntExtra("id", 0));

        AlarmScheduler.cancelAlarm(open, app);
        // Cancelling removes the pending alarm for that id, leaving none.
        assertNull(next());
    }
}
