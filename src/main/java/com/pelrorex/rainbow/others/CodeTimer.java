/*
 * Countdown that sends remaining whole seconds to a handler on each tick. At the end it sends a
 * "resend" message and then stops the service that owns it.
 */
package com.pelrorex.rainbow.others;

import android.app.Service;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

public class CodeTimer extends CountDownTimer {
	/**
	 * Static, so every constructed timer replaces the handler that all CodeTimer instances post
	 * to.
	 */
	private static Handler mHandler;
	public static final int IN_RUNNING = 1001;
	public static final int END_RUNNING = 1002;
	private Service codeService;

	public CodeTimer(long millisInFuture, long countDownInterval,
			Handler mHandler,Service codeService) {
		super(millisInFuture, countDownInterval);
		this.mHandler = mHandler;
		this.codeService=codeService;
	}

	@Override
	public void onFinish() {
		if (mHandler != null) {
			Message msg =mHandler.obtainMessage(CodeTimer.END_RUNNING, "重新发送");
			msg.sendToTarget();
		}
		//用完计时器之后，要销毁计时服务
		if(codeService!=null){
			// Stopped only after the end message is queued, so the button is re-enabled first.
			codeService.stopSelf();
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (mHandler != null) {
			// Integer division truncates: 59,400 ms remaining becomes "59 s".
			Message msg = mHandler.obtainMessage(CodeTimer.IN_RUNNING,
					(millisUntilFinished / 1000)+" s");
			msg.sendToTarget();
		}

	}

}
