/*
 * Shows or hides one shared network warning TextView whenever a broadcast arrives, using NetUtils'
 * availability check. setView must be called first, because onReceive does nothing while no view
 * is set.
 */
package com.pelrorex.rainbow.others;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.yuanyuan.commons.utils.NetUtils;

/**
 * Function : 监听网络变化广播
 * <p>
 */
public class NetworkReceive extends BroadcastReceiver {

    private static TextView tv_network;

    public void onReceive(Context context, Intent intent) {
        if (tv_network != null) {
            if (NetUtils.isNetworkAvailable(context)) {
                tv_network.setVisibility(View.GONE);
            } else {
                tv_network.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the single static view for all receiver instances. Passing null turns later
     * broadcasts into no-ops.
     */
    public static void setView(TextView textView) {
        tv_network = textView;
    }
}
