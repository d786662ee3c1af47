/*
 * Lazily builds one shared Handler that turns CodeTimer messages into button state. While running,
 * the button is disabled and shows the message text; at the end it is enabled with the final text.
 * Each getIntance call rebinds the button, so the handler drives whichever button was passed last.
 */
package com.pelrorex.rainbow.others;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

public class CodeTimeHandle {
	private static Handler mHandle;
	private static Button codeBtn;
	@SuppressLint("HandlerLeak")
	private CodeTimeHandle() {
		// A Handler built without a Looper binds to the calling thread's looper, so the first
		// getIntance call must run on a looper thread, usually the main one.
		mHandle = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == CodeTimer.IN_RUNNING) {
					// 进入倒计时
					if (codeBtn != null) {
						codeBtn.setEnabled(false);
						codeBtn.setText(msg.obj.toString());
					}
				} else if (msg.what == CodeTimer.END_RUNNING) {
					// 倒计时结束
					if (codeBtn != null) {
						codeBtn.setEnabled(true);
						codeBtn.setText(msg.obj.toString());
						
					}
				}
			}
		};
	}

	public static Handler getIntance(Button codeBtn) {
		CodeTimeHandle.codeBtn = codeBtn;
		if (mHandle == null) {
			// The constructor only assigns the static handler; the created instance is discarded.
			new CodeTimeHandle();

		}
		return mHandle;
	}

}
