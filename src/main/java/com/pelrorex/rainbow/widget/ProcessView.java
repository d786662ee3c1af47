/*
 * Keeps one app-wide progress dialog and one loading or error overlay, with all their state in
 * static fields shared by every caller. Dialog calls are reference counted: the first show builds
 * the dialog, each hide decrements the count, and the last hide dismisses it. showPbView detaches
 * any previous overlay, inflates a new one, and shows either the loading animation or the network
 * panel depending on connectivity. loadError and noData then switch the latest overlay to a
 * message panel, whose taps call the static listener.
 */
package com.pelrorex.rainbow.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.yuanyuan.commons.utils.NetUtils;
import com.yuanyuan.commons.utils.StringUtils;

public class ProcessView {

    /**
     * Result of the last connectivity check in showPbView, which the two boolean overloads return.
     */
    private static boolean isNetOk;
    /**
     * Count of showPbDialog calls not yet matched by hidePbDialog; two shows and one hide leave 1,
     * so the dialog stays open.
     */
    private static int actionCount;
    /**
     * Called on taps on the net-info panel or the reload button of the current overlay; when null,
     * taps do nothing.
     */
    public static DataReloadListener listener;
    /**
     * Root of the most recently inflated overlay; the view fields below all point into it and are
     * replaced together by init.
     */
    private static View view;
    private static LinearLayout ll_net_info;
    private static ImageView iv_net_state;
    private static TextView tv_net_state;
    private static Button btn_reload;
    private static LinearLayout ll_net_load;
    private static Dialog actionDialog;

    public static void showPbDialog(Context context) {
        showPbDialog(context,null);
    }

    public static void showPbDialog(Context context, String msg) {
        // Only the first of nested calls builds a dialog, so a message passed while one is open is
        // not shown.
        if (actionCount == 0) {
            actionDialog = new CustomDialog(context,3).setTitle(msg);
            actionDialog.setCanceledOnTouchOutside(false);
            actionDialog.setCancelable(true);
            actionDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // A back-key cancel closes the dialog whatever the outstanding count, so the
                    // count restarts and the next show builds a fresh dialog.
                    actionCount = 0;
                }
            });
            actionDialog.show();
        }
        actionCount++;
    }

    public static void hidePbDialog() {
        // Keeps the count from going negative on a hide with no matching show.
        if (actionCount > 0) {
            actionCount--;
        }
        // Dismisses only when the last outstanding call ends; a dialog already closed by cancel
        // fails the isShowing check and is skipped.
        if (actionCount == 0 && actionDialog != null && actionDialog.isShowing()) {
            actionDialog.dismiss();
            actionDialog = null;
        }
    }

    /**
     * Appends the overlay at the end of contentLayout and reports whether the network was
     * available.
     */
    public static boolean showPbView(Context context,FrameLayout contentLayout) {
        showPbView(context.getApplicationContext(), contentLayout,null,0);
        return isNetOk;
    }

    /**
     * index 0 still appends at the end; a nonzero index such as 1 inserts at that child position.
     */
    public static boolean showPbView(Context context,FrameLayout contentLayout,int index) {
        showPbView(context.getApplicationContext(), contentLayout,null,index);
        return isNetOk;
    }

    public static void showPbView(Context context, FrameLayout contentLayout, String msg, int index) {
        // Each call detaches the previous overlay, inflates a fresh one and replaces the static
        // references.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Must run before the lookups below, which read the view fields it sets.
        init(context);
        if (NetUtils.isNetworkAvailable(context)) {
            isNetOk = true;
            ImageView loadImageView = (ImageView) view.findViewById(R.id.iv_loading);
            // The animation starts only when the background is an AnimationDrawable; any other
            // background stays static.
            if (loadImageView.getBackground() instanceof AnimationDrawable) {
                ((AnimationDrawable)loadImageView.getBackground()).start();
            }

            TextView msgTextView = (TextView) view.findViewById(R.id.tv_load_message);
            // A null or empty msg keeps the layout's default text.
            if (!StringUtils.isEmpty(msg)){
                msgTextView.setText(msg);
            }
        }else{
            // Offline: the network panel replaces the loading panel, so a tap there or on the
            // reload button can trigger listener.
            isNetOk = false;
            ll_net_info.setVisibility(View.VISIBLE);
            ll_net_load.setVisibility(View.GONE);
        }
        // MATCH_PARENT in both directions makes the overlay cover the whole content layout.
        LinearLayout.LayoutParams lp  = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        if (index == 0) {
            contentLayout.addView(view,lp);
        } else {
            contentLayout.addView(view,index,lp);
        }
    }

    private static void init(Context context) {
        // Inflated without a parent; showPbView attaches it afterwards.
        view = LayoutInflater.from(context).inflate(R.layout.frag_network_load,null);
        ll_net_info = (LinearLayout) view.findViewById(R.id.ll_net_info);
        iv_net_state = (ImageView) view.findViewById(R.id.iv_net_state);
        tv_net_state = (TextView) view.findViewById(R.id.tv_net_state);
        ll_net_load = (LinearLayout) view.findViewById(R.id.ll_net_load);
        btn_reload = (Button) view.findViewById(R.id.btn_reload);
        // A clickable root consumes touches, so views under the overlay do not receive taps.
        view.setClickable(true);

        ll_net_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.dataReload();
                }
            }
        });

        btn_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.dataReload();
                }
            }
        });
    }

    /**
     * Only hides; the reference and attachment remain until the next showPbView detaches it.
     */
    public static void hidePbView() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Reports whether an overlay has been inflated, not whether it is visible.
     */
    public static boolean isPbViewShowing() {
        return view != null;
    }

    /**
     * Does nothing before the first showPbView. It leaves the button and panel clickability as an
     * earlier noData set them.
     */
    public static void loadError() {
        if (iv_net_state == null) {
            return;
        }
        iv_net_state.setImageResource(R.mipmap.ic_net_reload);
        tv_net_state.setText("您的网络开小差啦，请稍后重试");
        ll_net_info.setVisibility(View.VISIBLE);
        ll_net_load.setVisibility(View.GONE);
    }


    public static void noData() {
        noData("暂无数据",true);
    }

    public static void noData(String msg) {
        noData(msg,true);
    }

    /**
     * clickReload sets both panel tappability and button visibility; INVISIBLE keeps the button's
     * space, so the layout does not shift.
     */
    public static void noData(String msg,boolean clickReload) {
        if (iv_net_state == null) {
            return;
        }
        iv_net_state.setImageResource(R.mipmap.ic_net_error);
        tv_net_state.setText(msg);
        ll_net_info.setVisibility(View.VISIBLE);
        ll_net_info.setClickable(clickReload);
        ll_net_load.setVisibility(View.GONE);
        if (clickReload) {
            btn_reload.setVisibility(View.VISIBLE);
        } else {
            btn_reload.setVisibility(View.INVISIBLE);
        }
    }

    public interface DataReloadListener{
        public void dataReload();
    }
}
