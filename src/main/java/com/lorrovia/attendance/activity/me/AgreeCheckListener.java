/*
 * Ties RegisterActivity's submit button to the agreement checkbox: each change enables or disables
 * the button to match.
 */
package com.lorrovia.attendance.activity.me;

import android.widget.CompoundButton;

/**
 * 只有勾选同意协议时才能提交注册
 */
class AgreeCheckListener implements CompoundButton.OnCheckedChangeListener {

	private final RegisterActivity activity;

	AgreeCheckListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.btnSubmitRegister.setEnabled(isChecked);
	}
}
