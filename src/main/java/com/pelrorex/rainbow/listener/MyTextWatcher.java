/*
 * Keeps an EditText from starting with zero and posts a RefreshEvent with the given type on every
 * text change.
 */
package com.pelrorex.rainbow.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.pelrorex.rainbow.event.RefreshEvent;
import com.yuanyuan.commons.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class MyTextWatcher implements TextWatcher {
private EditText editText;
private int type;
	public MyTextWatcher(EditText editText,int type) {
		super();
		this.editText = editText;
		this.type=type;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// A leading "0" (for example "05") is replaced by "1" with the cursor after it. The
		// setText call fires this callback again, so that edit posts two events.
		if(editText.getText().toString().length()>0 && editText.getText().toString().substring(0, 1).equals("0")){
			ToastUtils.showShort(editText.getContext(), "最小输入1");
			editText.setText("1");
			editText.setSelection(1);
		}
		EventBus.getDefault().post(new RefreshEvent(type));
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
