/*
 * Shows the purchase-success screen and routes its three buttons. Every button first posts a
 * clear-all-selection refresh event on the default EventBus and calls the application's
 * closeActivity. It then opens the buy record pages, finishes this screen, or opens the draw
 * notice.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class BuySuccess extends ToolBarActivity{

    @Override
    protected void initView() {
        setToolBar(R.layout.act_buy_success,"购买成功");
    }

    @Override
    protected void initData(AppComponent appComponent) {

    }

    @OnClick({R.id.tv_buy_record, R.id.tv_continue, R.id.tv_draw})
    public void onViewClicked(View view) {
        // Posted before any navigation so listeners get the clear-selection event whichever button
        // was pressed.
        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.CLEAR_ALL_SELECT));
        AppApplication.getInstance().closeActivity();
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.tv_buy_record:    //购买记录
                // Passes FragPagerActivity.BUYRECPRD under the classType key for the opened screen
                // to read.
                intent.putExtra("classType",FragPagerActivity.BUYRECPRD);
                toActivity(intent,FragPagerActivity.class,true);
                break;
            case R.id.tv_continue:  //继续购买
                // Only finishes this screen; unlike the other two buttons it starts no new
                // activity.
                finish();
                break;
            case R.id.tv_draw:      //开奖
                toActivity(DrawNotice.class,true);
                break;
        }


    }
}
