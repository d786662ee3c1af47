/*
 * One-second countdown over a lottery's remaining time. On each tick it sends the formatted
 * remaining time to a handler. At the end it sends a closing message, then stops the hosting
 * service.
 */
package com.pelrorex.rainbow.others;

import android.app.Service;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import com.pelrorex.rainbow.caipiao.CaipiaoUtil;

public class LottoryTimer extends CountDownTimer {
	/**
	 * Static, so the constructor and setHandler change the target for every LottoryTimer instance,
	 * including one already running.
	 */
	private static Handler mHandler;
	public static final int IN_RUNNING = 1001;
	public static final int END_RUNNING = 1002;
	/**
	 * With a 1000 ms interval, onTick fires about once per second until remainTime runs out.
	 */
	public static final int COUNT_DOWN_INTERVAL = 1000;//倒计时通知间隔时间
	private Service service;

	public LottoryTimer(long remainTime, Handler mHandler,Service service) {
		super(remainTime, COUNT_DOWN_INTERVAL);
		this.mHandler = mHandler;
		this.service=service;
	}
	public void setHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}
	@Override
	public void onFinish() {
		if (mHandler != null) {
			Message msg =mHandler.obtainMessage(LottoryTimer.END_RUNNING, "当前期次已截止，请等待下期");
			msg.sendToTarget();
		}
		//用完计时器之后，要销毁计时服务
		if(service!=null){
			// Stopped only after the closing message is queued, so the handler still gets the end
			// notice.
			service.stopSelf();
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (mHandler != null) {
			Message msg = mHandler.obtainMessage(LottoryTimer.IN_RUNNING,
					CaipiaoUtil.formatRemainTime(millisUntilFinished));
			msg.sendToTarget();
		}

	}

}
