/*
 * Shows a ringing alarm over the lock screen. In the BaseActivity sequence, initData takes the
 * alarm id from the "id" extra. loadData then looks up the AlarmInfo in the database, closes the
 * screen if none is found, starts looping playback on the alarm stream and fills the time and text
 * views. Snooze re-arms the alarm through AlarmScheduler, while dismiss either schedules the next
 * repeat or marks a one-off alarm closed. Finishing the screen leads to onDestroy, which stops and
 * releases the player.
 */
package com.lorrovia.attendance.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.bean.AlarmInfo;
import com.lorrovia.attendance.common.ActivityStack;
import com.lorrovia.attendance.manager.AlarmScheduler;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/*
 * 作用: 发射闹钟的界面
 * */
public class AlarmAlertActivity extends BaseActivity {

	@ViewInject(R.id.alertTitle)    private TextView alertTitleView;
	@ViewInject(R.id.timeDisplay)   private TextView timeDisplayView;           // 小时:分钟
	@ViewInject(R.id.am_pm)         private TextView amPmView;

	/**
	 * Created in playAlarm and released in onDestroy; stays null when there is no sound source.
	 */
	private MediaPlayer player;             // 播放音乐的变量
	private Vibrator vibrator;
	/**
	 * Falls back to 0 when the launching intent has no "id" extra.
	 */
	private int alarmId;                    // 闹钟的id
	private AlarmInfo alarmInfo;

	/** 播放音乐的函数 */
	private void playAlarm(AlarmInfo alarmInfo) {
		if (alarmInfo != null) {
			Uri uri;
			// The stored music string is parsed as a URI; a null or empty string uses the system
			// default alarm ringtone instead.
			if (!TextUtils.isEmpty(alarmInfo.getMusic())) {
				uri = Uri.parse(alarmInfo.getMusic());
			} else {
				uri = getDefaultRingtoneUri();
			}
			// With neither, nothing plays and the alert still shows.
			if (uri == null) {
				return;
			}
			// Each caught failure is only logged, so the alert stays on screen in silence; a
			// player that failed before start is still released in onDestroy.
			try {
				player = new MediaPlayer();
				// 设置音效为闹钟音量
				player.setAudioStreamType(AudioManager.STREAM_ALARM);
				player.setDataSource(AlarmAlertActivity.this, uri);
				player.setLooping(true);     // 是否循环
				player.prepare();
				player.start();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private Uri getDefaultRingtoneUri() {
		return RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM);
	}

	@Override
	public void setupLayout() {
        // Lets the alert appear above the keyguard and turns the screen on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.activity_alarm_alert);
	}

	@Override
	public void initData() {
		Intent intent = getIntent();
		alarmId = intent.getIntExtra("id", 0);
	}

	@Override
	public void initView() {}

	@Override
	public void loadData() {
		try {
			// alarmInfo stays null if the lookup fails or finds nothing, and the screen then closes.
			alarmInfo = getDbUtils().findById(AlarmInfo.class, alarmId);
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (alarmInfo == null) {
			// The return skips playback and view filling when there is no alarm record.
			ActivityStack.getInstance().finishActivity(activity);
			return;
		}
		
		playAlarm(alarmInfo);
		
		// The clock is formatted as 24-hour time, so the am_pm view carries alarm text rather than
		// AM or PM.
		Calendar c = Calendar.getInstance();
		// 获得 时:分
		SimpleDateFormat getNowTime = new SimpleDateFormat("HH:mm");
		timeDisplayView.setText(getNowTime.format(c.getTime()));
	    
	    // Type 2 is shown as a reminder with its desc; every other type is shown as an alarm with
	    // its remark.
	    switch (alarmInfo.getType()) {
	        case 2:
	            alertTitleView.setText(R.string.text_remind);
	            amPmView.setText(alarmInfo.getDesc());
	            break;
	        default:
	            alertTitleView.setText(R.string.text_alarm);
	            amPmView.setText(alarmInfo.getRemark());
	            break;
	    }
	}
	
	@OnClick({R.id.snooze, R.id.dismiss})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.snooze:
                // The alarm stays open and fires again after its interval in minutes.
                AlarmScheduler.snoozeAlarm(alarmInfo, activity);
                break;
            case R.id.dismiss:
            default:
                // A non-empty weekday list marks a repeating alarm, so its next occurrence is
                // scheduled; otherwise the alarm is switched off and saved.
                if (alarmInfo.getReport() != null && !alarmInfo.getReport().isEmpty()) {
                    AlarmScheduler.scheduleAlarm(alarmInfo, activity);
                } else {
                    alarmInfo.setOpen(false);
                    try {
                        getDbUtils().update(alarmInfo);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        ActivityStack.getInstance().finishActivity(activity);
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 停止播放音乐
		if (player != null) {
			player.stop();
			player.release();
		}
		// 清空player
		player = null;
		alarmInfo = null;
		if (vibrator != null && vibrator.hasVibrator()) {
			vibrator.cancel();
		}
		vibrator = null;
	}

	// 屏蔽home 和back 键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key, so back does not leave the alert without a button
		// press.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
