package com.lorrovia.attendance.localservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 授权服务: 运行期间保持用户令牌有效
 */
public class AuthodService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
