/*
 * Wraps a CustomDialog around an edit field for the follow multiple. The constructor builds the
 * view and wires cancel and OK. onOk checks the number, then either posts it as an event or opens
 * FollowPay with the scheme's fields, and it dismisses the dialog only when those steps succeed.
 */
package com.pelrorex.rainbow.drawlayout;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.FollowPay;
import com.pelrorex.rainbow.bean.FollowInfo;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.pelrorex.rainbow.widget.CustomDialog;
import com.yuanyuan.commons.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks for a follow multiple. Mode 0 (the detail screen) shows at once and hands the multiple back
 * through a type-18 RefreshEvent; mode 1 shows from setFollowInfo and goes straight to FollowPay
 * for that scheme.
 */
public class GenDanInputDialog {

    private Context context;
    private int mode;
    private FollowInfo info;
    private CustomDialog dialog;
    private EditText et_beishu;

    public GenDanInputDialog(Context context, int mode, String multiple) {
        this.context = context;
        this.mode = mode;
        // With a null parent, the root's layout_ attributes in the inflated layout are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_gendan_input, null);
        dialog = new CustomDialog(context, view, CustomDialog.DIALOG_TYPE_CUSTOM);
        et_beishu = (EditText) view.findViewById(R.id.et_beishu);
        et_beishu.setText(multiple);
        et_beishu.setSelection(et_beishu.getText().length());
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOk();
            }
        });
        // In mode 1 the dialog stays hidden here because it first needs a FollowInfo.
        if (mode == 0) {
            dialog.show();
        }
    }

    /**
     * This is the only call that shows a mode-1 dialog, so info is always set when onOk reaches
     * the FollowPay branch.
     */
    public void setFollowInfo(FollowInfo info) {
        this.info = info;
        dialog.show();
    }

    private void onOk() {
        String text = et_beishu.getText().toString();
        // Empty text counts as 0 and so fails the check below.
        int multiple = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
        if (multiple < 1) {
            ToastUtils.showShort(context, "最小输入1");
            return;
        }
        if (mode == 0) {
            EventBus.getDefault().post(new RefreshEvent(RefreshEvent.GD_INPUT_CHANGE, multiple));
        } else {
            // Same bounds as the detail screen's follow button: 20 to 200000 per order.
            long total = (long) info.minCopyMoney * multiple;
            // The product is computed in long. For example, minCopyMoney 2 with multiple 5 gives
            // 10 and is rejected, while multiple 10 gives exactly 20 and passes.
            if (total < 20 || total > 200000) {
                ToastUtils.showShort(context, "购彩单笔最小20元，最多20万元");
                return;
            }
            Intent intent = new Intent(context, FollowPay.class);
            intent.putExtra("multiple", multiple);
            intent.putExtra("minCopyMoney", info.minCopyMoney);
            intent.putExtra("userName", info.userName);
            intent.putExtra("serialNo", info.serialNo);
            context.startActivity(intent);
        }
        // This is reached only after the checks pass, so a rejected entry leaves the dialog open
        // with its text for correcting.
        dialog.dismiss();
    }
}
