/*
 * Popup window sized as fractions of the screen and made focusable and outside-touchable. The
 * four-argument constructor wraps the content view and sizes it at once; the one-argument
 * constructor leaves sizing to a later setWindowSize call, which reads the context set in either
 * constructor.
 */
package com.pelrorex.rainbow.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 自定义弹框
 */

public class CustomPopWin extends PopupWindow {
    protected Context context = null;

    public CustomPopWin(Context context) {
        super(context);
        this.context = context;
    }

    public CustomPopWin(Context context, View contentView, double hpct, double wpct) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;

        setWindowSize(hpct, wpct);
    }

    /**
     * 设置窗口大小
     *
     * @param hpct 高度占屏幕的比例
     * @param wpct 宽度占屏幕的比例
     */
    protected void setWindowSize(double hpct, double wpct) {
        // A fraction of 0 or less keeps that side at its current size; on a 1080×1920 screen, wpct
        // 0.8 and hpct 0.5 give 864×960 px.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("deprecation")
        DisplayMetrics dis = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dis);
        int w = dis.widthPixels;
        int h = dis.heightPixels;

        if (wpct > 0) {
            this.setWidth((int) (w * wpct));
        }
        if (hpct > 0) {
            this.setHeight((int) (h * hpct));
        }
        this.setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable(null, ""));
        setOutsideTouchable(true);
    }
}
