/*
 * Shows one draw result passed in by the caller: issue, draw time, sales total, remaining total,
 * the drawn numbers and a table of prize tiers. initData reads the "info" and "lotteryName" extras
 * and builds one table row per prize item. initView relies on that data: it sets the layout and
 * title, fills the views and refreshes the table.
 */
package com.pelrorex.rainbow.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.DrawNumHistoryInfo;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.drawlayout.DrawNumber;
import com.pelrorex.rainbow.widget.TableView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DrawDetail extends ToolBarActivity{
    @BindView(R.id.tv_issue)
    TextView tv_issue;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tableView)
    TableView tableView;
    @BindView(R.id.tableView_match)
    TableView tableView_match;
    @BindView(R.id.tv_sales)
    TextView tv_sales;
    @BindView(R.id.tv_jiangchi)
    TextView tv_jiangchi;
    @BindView(R.id.ll_balls)
    LinearLayout ll_balls;

    @Inject
    ApiService apiService;

    DrawNumHistoryInfo info = new DrawNumHistoryInfo();
    /**
     * Each row holds prize item, number and formatted prize amount, in the same order as the three
     * table header columns.
     */
    List<String[]> lstStr = new ArrayList<>();
    String lotteryName;

    @Override
    protected void initData(AppComponent appComponent) {
        info = (DrawNumHistoryInfo) getIntent().getSerializableExtra("info");
        lotteryName = getIntent().getStringExtra("lotteryName");
        // The loop reads info.items directly, so the caller must supply an "info" extra whose
        // items list is set.
        List<DrawNumHistoryInfo.ItemsBean> list = info.items;
        int size = list.size();
        for (int i=0;i<size;i++){
            String[] strings = new String[3];
            strings[0] = list.get(i).prizeItem;
            strings[1] = list.get(i).number;
            // Formatted here so the table shows grouped digits; an empty amount becomes "0".
            strings[2] = addComma(list.get(i).prizeAmount);
            lstStr.add(strings);
        }
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_draw_detail,lotteryName);
        // Wraps the issue as 第N期, so issue "18001" is shown as "第18001期".
        tv_issue.setText("第"+info.issue+"期");
        tv_time.setText(info.drawTime);
        tv_sales.setText(addComma(info.saleTotal));
        tv_jiangchi.setText(addComma(info.remainTotal));
        new DrawNumber(context, ll_balls, info.drawNumber, info.lotteryId, 0);
        // The three header columns match the three strings in each row, and column index 2, the
        // prize amount, is marked in red.
        tableView.clearTableContents().setHeader("奖项", "中奖注数", "每注奖金（元）")
                .addContents(lstStr)
                .setMarkColumnIndex(2, Color.RED)
                .refreshTable();
    }

    /**
     * 金额增加逗号和点
     */
    public static String addComma(String strings){
        double num;
        // Null or empty input returns "0" before parsing is tried.
        if (TextUtils.isEmpty(strings)){
            return "0";
        }
        // Input that is not numeric makes parseDouble throw NumberFormatException.
        num = Double.parseDouble(strings);
        // Uses the default locale's grouping, so "1234567.5" becomes "1,234,567.5" in an English
        // locale.
        return NumberFormat.getNumberInstance().format(num);
    }
}
