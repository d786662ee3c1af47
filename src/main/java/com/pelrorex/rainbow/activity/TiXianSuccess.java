/*
 * Shows the confirmation after a withdrawal request. initData reads three time strings from the
 * intent extras that TiXian put there, and initView writes them into three text views. A missing
 * extra yields null, which TextView shows as empty text.
 */
package com.pelrorex.rainbow.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;

public class TiXianSuccess extends ToolBarActivity {

    @BindView(R.id.tv_tixian_sq)
    TextView tv_tixian_sq;//提现申请时间

    @BindView(R.id.tv_bank_hand)
    TextView tv_bank_hand;//银行处理

    @BindView(R.id.tv_daozhang)
    TextView tv_daozhang;//预计到账

    String operateTime;
    String bankOperateTime;
    String willOperateTime;

    @Override
    protected void initData(AppComponent component) {
        // These three Strings must be filled before initView writes them to the views.
        operateTime = getIntent().getStringExtra("operateTime");
        bankOperateTime = getIntent().getStringExtra("bankOperateTime");
        willOperateTime = getIntent().getStringExtra("willOperateTime");
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_tixian_success, "提现申请成功");

        tv_tixian_sq.setText(operateTime);
        tv_bank_hand.setText(bankOperateTime);
        tv_daozhang.setText(willOperateTime);
    }

    @OnClick({R.id.tv_continue, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_continue:
                // Continue opens a new TiXian, which fetches the user's details again in its
                // initView. Back only finishes this screen.
                toActivity(TiXian.class, true);
                break;
        }
    }
}
