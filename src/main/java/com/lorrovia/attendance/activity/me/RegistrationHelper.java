package com.lorrovia.attendance.activity.me;

/**
 * 注册页持有的类型 (RegisterActivity.registrationHelper); 没有代码调用它
 */
class RegistrationHelper {
}
