/*
 * Android service that keeps the user token current for as long as it runs. One Runnable, posted
 * on a main-looper Handler, fetches a new token on a background thread with the application's auth
 * parameters and posts the result back to the main thread, where it is stored and the next renewal
 * is scheduled. The running flag, read and written only on the main thread, stops a result that
 * arrives after onDestroy from storing a token or scheduling again.
 */
package com.lorrovia.attendance.localservice;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.lorrovia.attendance.AttendApplication;
import com.lorrovia.attendance.api.AuthApi;
import com.lorrovia.attendance.bean.ClientToken;
import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.manager.AuthManager;

/**
 * 授权服务: 运行期间保持用户令牌有效. 令牌到期时用同一登录授权信息换取新令牌放进AuthManager;
 * 换取失败时一分钟后再试.
 */
public class AuthodService extends Service {

    private static final long RETRY_MILLIS = 60 * 1000;

    /**
     * Bound to the main looper, so scheduling and result handling run on the main thread while the
     * request itself runs elsewhere.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;

    private final Runnable renew = new Runnable() {
        @Override
        public void run() {
            // The network call runs on a new thread because this Runnable is executed by the
            // main-looper handler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final ClientToken token = WSData.dataOf(new AuthApi()
                            .requestUserToken(AttendApplication.getInstance().getAuthParam()));
                    // Posting back keeps every read and write of running, and the call to
                    // setUserToken, on the main thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (running) {
                                if (token != null) {
                                    AuthManager.getInstance().setUserToken(token);
                                }
                                // expiresIn is read as seconds: 3600 schedules the next renewal
                                // after 3 600 000 ms; a failed fetch retries after RETRY_MILLIS.
                                schedule(token != null ? token.getExpiresIn() * 1000 : RETRY_MILLIS);
                            }
                        }
                    });
                }
            }).start();
        }
    };

    private void schedule(long delayMillis) {
        handler.postDelayed(renew, delayMillis);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Start commands while already running do not schedule a second renewal chain.
        if (!running) {
            running = true;
            ClientToken token = AuthManager.getInstance().getUserToken();
            // With no stored token the first renewal runs at once (delay 0); otherwise it waits
            // the stored token's full expiresIn, counted from this start.
            schedule(token != null ? token.getExpiresIn() * 1000 : 0);
        }
        // START_STICKY asks the system to recreate the service if its process is killed; a
        // recreated instance starts with running false and schedules afresh.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Cleared before removing callbacks, so a fetch already in flight finds it false and
        // neither stores its token nor reschedules.
        running = false;
        handler.removeCallbacks(renew);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; the service is driven only by start commands.
        return null;
    }
}
