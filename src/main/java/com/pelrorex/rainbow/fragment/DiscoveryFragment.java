/*
 * Shows a discovery page whose title gets status-bar padding, with two rows that open the draw
 * notice screen or the activity center. onActivityCreated adjusts the title once tv_title is
 * available, and onViewClicked routes both rows by view id.
 */
package com.pelrorex.rainbow.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.ActivityCenter;
import com.pelrorex.rainbow.activity.DrawNotice;
import com.pelrorex.rainbow.common.BaseFragment;
import com.pelrorex.rainbow.utils.StatusBarUtils;

/**
 * 发现
 */

public class DiscoveryFragment extends BaseFragment {


    @BindView(R.id.tv_title)
    TextView tv_title;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.frag_discovery, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pads the title for the status bar, so tv_title must already be bound when this runs.
        StatusBarUtils.setPaddingForFragment(mContext, tv_title);
    }

    @OnClick({R.id.ll_draw_notice, R.id.ll_activity_center})
    public void onViewClicked(View view) {
        // Any id other than the two rows falls through with no action.
        switch (view.getId()) {
            case R.id.ll_draw_notice://开奖公告
                toActivity(DrawNotice.class);
                break;
            case R.id.ll_activity_center://活动中心
                // ActivityCenter is opened with its type extra set to its own ACTIVITY_CENTER
                // constant.
                Intent intent = new Intent();
                intent.putExtra("type", ActivityCenter.ACTIVITY_CENTER);
                toActivity(intent, ActivityCenter.class);
                break;
        }
    }
}
