/*
 * List adapter for the rows of a prize-optimisation plan, where the user can edit each row's
 * count. getView fills a ViewHolder that is also the count field's TextWatcher, so the holder's
 * data field tells the watcher which row an edit belongs to. An edit that really changes a count
 * writes it into the row, redraws the row's prize and sends message 1. While reSet is true, edits
 * are ignored, and a redraw sends message 2 unless one is already queued.
 */
package com.pelrorex.rainbow.adapter;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.bean.FootBallDuiZhenData;
import com.pelrorex.rainbow.bean.PrizeYouHuaData;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 奖金优化组合列表：每行一个组合（过关、对阵与投注内容、注数、奖金），注数可改。
 * 改动注数后发 what=1 让页面重算金额；重置后的首次重绘结束时发 what=2 让页面清除重置标记。
 */
public class PrizeYouHuaAdapter extends BaseAdapter {
    /**
     * The same row objects the caller holds, so counts edited here are visible to the screen
     * without copying.
     */
    private List<PrizeYouHuaData> list;
    private Handler handler;
    /**
     * True after setPlanMoney zeroed the counts: the redraw that follows is not reported as edits.
     */
    private boolean reSet = false;

    public PrizeYouHuaAdapter(List<PrizeYouHuaData> list, Handler handler) {
        this.list = list;
        this.handler = handler;
    }

    /**
     * The screen keeps the new plan amount and has zeroed every count; the rows only redraw.
     */
    public void setPlanMoney(int planMoney) {
        reSet = true;
    }

    /**
     * Until the screen sets this back to false, afterTextChanged ignores every edit.
     */
    public void setReSet(boolean reSet) {
        this.reSet = reSet;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PrizeYouHuaData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize_youhua, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PrizeYouHuaData data = list.get(position);
        // Set before any setText below, so the watcher compares against this row and not the one
        // the recycled view showed before.
        holder.data = data;
        holder.tv_pass.setText(data.getPass());
        String content = "";
        for (FootBallDuiZhenData duiZhen : data.getList()) {
            // One line per match, with host and bet content joined by "|"; two matches give
            // "A|x\nB|y".
            content += (content.length() > 0 ? "\n" : "") + duiZhen.getHostGame() + "|" + duiZhen.getTouZhuContent();
        }
        holder.tv_game.setText(content);
        // setText fires afterTextChanged, but since it writes the row's own count the watcher
        // returns without sending anything.
        holder.et_zhushu.setText(String.valueOf(data.getZhuNum()));
        holder.showPrize();
        // hasMessages keeps a redraw of many rows from queueing more than one message 2.
        if (reSet && !handler.hasMessages(2)) {
            handler.sendEmptyMessage(2);
        }
        return convertView;
    }

    class ViewHolder implements TextWatcher {
        TextView tv_pass;
        TextView tv_game;
        EditText et_zhushu;
        TextView tv_prize;
        PrizeYouHuaData data;

        ViewHolder(View view) {
            tv_pass = (TextView) view.findViewById(R.id.tv_pass);
            tv_game = (TextView) view.findViewById(R.id.tv_game);
            et_zhushu = (EditText) view.findViewById(R.id.et_zhushu);
            tv_prize = (TextView) view.findViewById(R.id.tv_prize);
            et_zhushu.addTextChangedListener(this);
        }

        void showPrize() {
            // Example: prize 2.5 with 4 bets shows "10.00元".
            tv_prize.setText(new DecimalFormat("0.00").format(data.getPrize() * data.getZhuNum()) + "元");
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field counts as 0, so clearing the field sets the row's count to 0.
            int zhuNum = TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.toString());
            // Binding writes the row's own count back, which is no edit.
            if (reSet || data == null || zhuNum == data.getZhuNum()) {
                return;
            }
            // The count is stored before message 1 is sent, so the screen's recalculation already
            // sees it.
            data.setZhuNum(zhuNum);
            showPrize();
            handler.sendEmptyMessage(1);
        }
    }
}
