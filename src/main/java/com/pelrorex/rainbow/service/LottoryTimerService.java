/*
 * Runs a LottoryTimer countdown in a started service, using a static remaining time and handler
 * that callers set before startService. Every start cancels the running timer, and onDestroy
 * cancels the current one.
 */
package com.pelrorex.rainbow.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.pelrorex.rainbow.others.LottoryTimer;

public class LottoryTimerService extends Service {
    /** 开奖倒计时 */
    private static LottoryTimer timer;
    private static Handler mHandler;
    private static long remainTime;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // This is reached through the inherited onStartCommand, which calls onStart.
        super.onStart(intent, startId);
        // 开奖倒计时
        if (timer != null) {
            timer.cancel();
        }
        timer = new LottoryTimer(remainTime, mHandler, this);
        timer.start();
        // The stored time is used only once. A later start without a new setRemainTime passes 0 to
        // the new timer.
        remainTime = 0;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void setHandler(Handler handler) {
        mHandler = handler;
    }

    public static void setRemainTime(long remainTime) {
        LottoryTimerService.remainTime = remainTime;
    }
}
