/*
 * Keeps the transfer URL that Recharge passes as "webUrl", and when the recharge image is tapped
 * opens it in WebViewActivity with flag 8, the same flag Recharge uses for its web payments.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;

public class RechargeZFBTransfer extends ToolBarActivity {

    String url = "";

    @Override
    protected void initData(AppComponent appComponent) {
        // getStringExtra returns null when the extra is absent, replacing the empty default.
        url = getIntent().getStringExtra("webUrl");
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_recharge_zfb_transfer, "支付宝转账充值");
    }

    @OnClick(R.id.iv_recharge)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_recharge:
                Intent it = new Intent();
                it.putExtra("webUrl", url);
                it.putExtra("flag", 8);
                toActivity(it, WebViewActivity.class, false);
                break;
        }
    }

}
