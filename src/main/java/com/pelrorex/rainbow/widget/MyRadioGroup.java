/*
 * Enforces single selection across RadioButtons anywhere beneath it, not only direct children.
 * Each added child is walked recursively, and every RadioButton gets an id and the shared child
 * listener. mCheckedId remembers the current button. When another button becomes checked, the
 * listener unchecks the old one by id under a guard flag, then records and reports the new id.
 */
package com.pelrorex.rainbow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 单选组：RadioButton可以放在嵌套的布局里(例如多行排列)，组内同时只有一个被选中
 */
public class MyRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    private int mCheckedId = View.NO_ID;
    /**
     * True while this class unchecks a button itself, so the callback that follows is ignored.
     */
    private boolean mProtectFromCheckedChange = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Uncheck events are ignored; the group reacts only to a button turning on.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            // Rechecking the current button skips uncheckCurrent but still notifies the listener.
            if (mCheckedId != buttonView.getId()) {
                uncheckCurrent();
            }
            setCheckedId(buttonView.getId());
        }
    };

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Only buttons present when the child is added get bound; buttons added to nested layouts
        // afterwards are not seen.
        super.addView(child, index, params);
        // 布局加载时子布局里的按钮已经生成，在这里统一挂上监听
        bindRadioButtons(child);
    }

    private void bindRadioButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // An id is required because tracking and lookup both go by id.
                button.setId(View.generateViewId());
            }
            // A button already checked becomes current and unchecks any earlier one, so the last
            // checked button added wins.
            if (button.isChecked()) {
                uncheckCurrent();
                mCheckedId = button.getId();
            }
            button.setOnCheckedChangeListener(mChildListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindRadioButtons(group.getChildAt(i));
            }
        }
    }

    private void uncheckCurrent() {
        if (mCheckedId == View.NO_ID) {
            return;
        }
        // findViewById searches from this view down, so nested buttons are found too.
        View current = findViewById(mCheckedId);
        if (current instanceof RadioButton) {
            mProtectFromCheckedChange = true;
            ((RadioButton) current).setChecked(false);
            mProtectFromCheckedChange = false;
        }
    }

    private void setCheckedId(int id) {
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    /** 清除选中，监听收到的id为-1 */
    public void clearCheck() {
        uncheckCurrent();
        // Reports NO_ID, which is -1, to the listener.
        setCheckedId(View.NO_ID);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }
}
