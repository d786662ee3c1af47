/*
 * Runs a CodeTimer from a started service, passing it the static handler set earlier and the
 * service itself. Each start cancels the previous timer before creating and starting a new one.
 */
package com.pelrorex.rainbow.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.pelrorex.rainbow.others.CodeTimer;

public class CodeTimerService extends Service {

	/** 定时器,1分钟后停止 */
	private static CodeTimer mCodeTimer;
	private static Handler mHandler;

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// The inherited onStartCommand below calls this deprecated onStart, so this runs on every
		// startService call.
		super.onStart(intent, startId);
		// 每秒执行一次，总共执行60秒，以保证1分钟后结束定时器
		if (mCodeTimer != null) {
			mCodeTimer.cancel();
		}
		// Uses a 60000 ms total with 1000 ms steps. setHandler must run before the service starts,
		// or null is passed here.
		mCodeTimer = new CodeTimer(60000L, 1000L, mHandler, this);
		mCodeTimer.start();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public static void setHandler(Handler handler) {
		mHandler = handler;
	}

}
