/*
 * Builds rows of pass-type toggle buttons, four per row, and keeps passSelectList in step with
 * them. The list passed to the constructor is changed in place by each click, so the caller sees
 * the selection without a return value, and every click posts RefreshEvent(type) on the default
 * EventBus. addFreePassBtn lists 2串1 up to chuanNun串1, optionally led by 单关; addZuHePassBtn asks
 * MannerUtils for the JC or BD list depending on type. Lists are padded with invisible blank
 * buttons to a multiple of four.
 */
package com.pelrorex.rainbow.drawlayout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.caipiao.MannerUtils;
import com.pelrorex.rainbow.event.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DrawPassType {

    LinearLayout.LayoutParams LayoutParams;
    Context context;
    int type;
    int chuanNun;
    ArrayList<String> passSelectList;
    ArrayList<String> guoGuanStr = new ArrayList<>();

    /**
     * @param passSelectList 已选过关方式
     */

    public DrawPassType(Context context, int type, int chuanNun, ArrayList<String> passSelectList) {
        this.context = context;
        this.type = type;
        this.chuanNun = chuanNun;
        this.passSelectList = passSelectList;
        this.LayoutParams = //创建父容器的参数
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        // Plain pixels, not dp, between rows.
        this.LayoutParams.topMargin = 5;

    }

    public void addFreePassBtn(LinearLayout parent, boolean isDan) {
        parent.removeAllViews();
        List<String> passStringList = getPassStringList(true, isDan);
        // Always a whole row count because getPassStringList pads to a multiple of four. Example:
        // chuanNun 6 with isDan gives 单关 and 2串1 to 6串1, six items, padded by two blanks to eight,
        // so two rows.
        int passRowCount = passStringList.size() / 4;
        for (int i = 0; i < passRowCount; i++) {
            parent.addView(getOneRowBtns(passStringList, i), LayoutParams);
        }
    }

    public void addZuHePassBtn(LinearLayout parent) {
        parent.removeAllViews();
        if (type == RefreshEvent.JC_ENSURE_CHAGE_VALUE_BY_CLICK_PASS) {
            // guoGuanStr is filled here and read by getPassStringList(false, ...), so it has to be
            // set before that call.
            guoGuanStr = MannerUtils.getJCMannerStr(chuanNun);
        } else {
            guoGuanStr = MannerUtils.getBDMannerStr(chuanNun);
        }
        List<String> passStringList = getPassStringList(false, false);
        int passRowCount = passStringList.size() / 4;
        for (int i = 0; i < passRowCount; i++) {
            parent.addView(getOneRowBtns(passStringList, i), LayoutParams);
        }
    }

    // 创建一行四个过关按钮
    private LinearLayout getOneRowBtns(List<String> list, int rowCount) {
        LinearLayout newLs = new LinearLayout(context);
        LinearLayout.LayoutParams passBtnParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        passBtnParams.gravity = Gravity.CENTER;
        passBtnParams.weight = 1;
        passBtnParams.rightMargin = 5;
        // Row r takes items 4r to 4r+3; weight 1 on each makes the four share the row's width
        // equally.
        for (int i = rowCount * 4; i < (rowCount + 1) * 4; i++) {
            newLs.addView(getPassButton(list.get(i)), passBtnParams);
        }
        return newLs;
    }

    private List<String> getPassStringList(boolean isFreePass, boolean isShowDan) {
        List<String> passStringList = new ArrayList<>();
        if (isFreePass) {//如果是自由过关 就不要考虑过关方式
            if (isShowDan) {
                passStringList.add("单关");
            }
            for (int i = 2; i < chuanNun+1; i++) {
                passStringList.add(i + "串1");
            }
        } else {
            passStringList.addAll(guoGuanStr);
        }

        int overNun = passStringList.size() % 4;//加上空格，凑成倍数
        int paddingNum = overNun == 0 ? 0 : (4 - overNun);

        if (paddingNum != 0) {
            for (int i = 0; i < paddingNum; i++) {
                passStringList.add("");
            }
        }
        return passStringList;
    }

    private TextView getPassButton(String str) {
        TextView button = new TextView(context);
        button.setBackgroundResource(R.drawable.pass_btn_states);
        button.setText(str);
        button.setTag(str);
        button.setTextColor(Color.BLACK);
        button.setGravity(Gravity.CENTER);

        if (TextUtils.isEmpty(str)) {
            // INVISIBLE, unlike GONE, keeps the blank's space so the last row's buttons stay as
            // wide as those in full rows.
            button.setVisibility(View.INVISIBLE);//不可以点击
        }
        // Initial state comes from the caller's list, so buttons rebuilt later show earlier
        // choices.
        if (passSelectList.contains(str)) {
            button.setSelected(true);
        } else {
            button.setSelected(false);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {
                    // The contains checks keep each tag at most once in passSelectList.
                    if (!passSelectList.contains(String.valueOf(v.getTag()))) {
                        passSelectList.add(String.valueOf(v.getTag()));
                    }
                } else {
                    if (passSelectList.contains(String.valueOf(v.getTag()))) {
                        passSelectList.remove(String.valueOf(v.getTag()));
                    }

                }
                EventBus.getDefault().post(new RefreshEvent(type));//刷新
            }
        });
        return button;
    }
}
