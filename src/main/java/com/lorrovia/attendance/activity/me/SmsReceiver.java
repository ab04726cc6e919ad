/*
 * Scans incoming SMS parts for a verification code and writes the first one found into
 * RegisterActivity's code field.
 */
package com.lorrovia.attendance.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 收到短信时把其中的验证码 (第一串4到6位数字) 填进注册页的验证码框
 */
class SmsReceiver extends BroadcastReceiver {

	/**
	 * The lookarounds forbid a neighbouring digit. In "ref 1234567 code 4821", the seven-digit run
	 * is skipped whole and 4821 matches.
	 */
	private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");

	private final RegisterActivity activity;

	SmsReceiver(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
			Matcher matcher = CODE.matcher(message.getMessageBody());
			if (matcher.find()) {
				activity.etCode.setText(matcher.group());
				return;
			}
		}
	}
}
