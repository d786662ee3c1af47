/*
 * Test page that shows its layout and, from onViewClicked, opens ShareInvite; initData does
 * nothing.
 */
package com.pelrorex.rainbow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.common.BaseActivity;
import com.pelrorex.rainbow.di.AppComponent;

import javax.inject.Inject;

/**
 * 开发测试页
 */
public class Demo extends BaseActivity {
    @Inject
    ApiService apiService;

    @Override
    protected void initData(AppComponent appComponent) {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.act_demo);
        // Binds after setContentView so the layout's views exist.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        toActivity(ShareInvite.class);
    }
}
