/*
 * A number-ball TextView that forces its measured height to equal its measured width, so it always
 * lays out square.
 */
package com.pelrorex.rainbow.wanfa;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 选号球按钮：由new_touzhubutton/new_touzhubutton2布局生成，选中状态用isSelected/setSelected，
 * 背景(红球/蓝球)由XuanhaoLayout设置。宽高相等，显示为圆球。
 */
public class TouzhuButton extends TextView {

    public TouzhuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after the normal measure so the width already reflects the parent's constraints;
        // the height constraint is overridden.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
