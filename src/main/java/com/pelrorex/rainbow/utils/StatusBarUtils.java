/*
 * Lets page content draw beneath a transparent status bar, then pushes chosen views down by the
 * status bar height, read from the platform's status_bar_height dimension. Activities get window
 * flags plus a top margin on one view. Fragment views get extra top padding instead.
 */
package com.pelrorex.rainbow.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：内容画到透明状态栏下，再把需要的控件下移一个状态栏的高度
 */
public class StatusBarUtils {

    /**
     * 状态栏变透明、页面从屏幕顶端开始画；needOffsetView（可为null）加上状态栏高度的上边距
     */
    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        Window window = activity.getWindow();
        // The translucent flag is cleared because it adds its own scrim. Drawing system bar
        // backgrounds is required for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets content start at the screen top; LAYOUT_STABLE keeps the layout
        // insets steady as system bars show and hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (needOffsetView != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            // Adds to the existing margin, so a second call on the same view offsets it twice. The
            // cast requires the parent to use margin layout params.
            lp.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(lp);
        }
    }

    /**
     * 给fragment顶部的view加上状态栏高度的上内边距（固定高度的view同时加高）
     */
    public static void setPaddingForFragment(Context context, View view) {
        int height = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed positive height grows, since MATCH_PARENT and WRAP_CONTENT are negative
        // constants; e.g. a 144px toolbar with a 72px bar becomes 216px with 72px extra top
        // padding.
        if (lp != null && lp.height > 0) {
            lp.height += height;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Yields 0 when the resource is absent, leaving views unshifted.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
