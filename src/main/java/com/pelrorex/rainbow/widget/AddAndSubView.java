/*
 * Builds its four children in code: a minus label, a numeric EditText, a hidden unit label and a
 * plus label. It keeps num in step with the EditText's text. Every change goes through the text
 * watcher, whether it is typed or comes from the buttons or setNum. The watcher parses the text
 * into num and calls the listener.
 */
package com.pelrorex.rainbow.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 加减数量控件：[-] 数量 [单位] [+]。数量可直接输入，数量变化(包括setNum)时回调OnNumChangeListener
 */
public class AddAndSubView extends LinearLayout {

    public interface OnNumChangeListener {
        void onNumChange(View view, int num);
    }

    private final EditText et_num;
    private final TextView tv_unit;
    /**
     * Updated only in afterTextChanged, so it always holds the last parsed text.
     */
    private int num = 0;
    /**
     * The amount the buttons add or subtract; 1, or 2 after setDouble(true).
     */
    private int step = 1;
    private OnNumChangeListener onNumChangeListener;

    public AddAndSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        TextView tv_sub = createButton(context, "-");
        et_num = new EditText(context);
        et_num.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_num.setGravity(Gravity.CENTER);
        et_num.setMinEms(3);
        // Nine digits keeps parseInt within int range, since 999999999 fits.
        et_num.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        // Set before the watcher is attached, so this initial 0 reaches no listener.
        et_num.setText(String.valueOf(num));
        tv_unit = new TextView(context);
        tv_unit.setVisibility(GONE);
        TextView tv_add = createButton(context, "+");

        addView(tv_sub);
        addView(et_num);
        addView(tv_unit);
        addView(tv_add);

        tv_sub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamped at 0: with num 1 and step 2, minus gives 0 rather than -1.
                setNum(Math.max(0, num - step));
            }
        });
        tv_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setNum(num + step);
            }
        });
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as 0, so clearing the field reports 0 to the listener.
                num = TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.toString());
                if (onNumChangeListener != null) {
                    onNumChangeListener.onNumChange(AddAndSubView.this, num);
                }
            }
        });
    }

    private TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(20);
        // 36 dp converted to pixels using the display density.
        button.setMinWidth((int) (36 * getResources().getDisplayMetrics().density));
        return button;
    }

    public int getNum() {
        return num;
    }

    /** 设置数量，会触发OnNumChangeListener */
    public void setNum(int num) {
        // Only writes the text; num and the listener are updated by the watcher in response.
        et_num.setText(String.valueOf(num));
        // Moves the cursor to the end so further typing appends digits.
        et_num.setSelection(et_num.length());
    }

    /** true：每次加减2(金额按2元一注) */
    public void setDouble(boolean isDouble) {
        // Affects only later clicks; the current value is not rounded to the new step.
        step = isDouble ? 2 : 1;
    }

    /** 数量后面显示的单位，例如"%" */
    public void setTextView(String unit) {
        tv_unit.setText(unit);
        // The unit label starts GONE and becomes visible on first use.
        tv_unit.setVisibility(VISIBLE);
    }

    public void setOnNumChangeListener(OnNumChangeListener listener) {
        onNumChangeListener = listener;
    }
}
