/*
 * List adapter for the ranking boards: each row shows a user's avatar, VIP badge, name, score and
 * open plans, with a follow button. init must run first, because it injects apiService and sets
 * the board type, which decides whether the score shows days in a row or a profit rate. Tapping
 * the button sends the user to Login when nobody is logged in; otherwise it calls addFollow or
 * cancelFollow according to the row's followState. A success reply changes that state on the row
 * object and redraws the list, and a failure reply shows the server's message.
 */
package com.pelrorex.rainbow.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.Login;
import com.pelrorex.rainbow.activity.ProfitList;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.CommonBean;
import com.pelrorex.rainbow.bean.ProfitListInfo;
import com.pelrorex.rainbow.caipiao.LotteryUtil;
import com.pelrorex.rainbow.common.CustomBaseAdapter;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.PictureUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.yuanyuan.commons.utils.StringUtils;
import com.yuanyuan.commons.utils.ToastUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 盈利榜/连红榜 rows from fourth place down; each row has its own follow button.
 */
public class ProfitListAdapter extends CustomBaseAdapter<ProfitListInfo> {

    @Inject
    ApiService apiService;

    /**
     * Compared with ProfitList.LIAN_HONG_LIST in getView; any other value shows the profit-rate
     * text.
     */
    int type;

    /**
     * Injects apiService and keeps the board type (ProfitList.PROFIT_LIST or LIAN_HONG_LIST).
     */
    public void init(int type) {
        AppApplication.getInstance().getAppComponent().inject(this);
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The listener below captures this same object from the base adapter's list, so a follow
        // change is written back into the list.
        final ProfitListInfo info = mData.get(position);
        // Only the layout is reused; every view is looked up again on each call because no holder
        // is stored.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profit_list, parent, false);
        }
        ImageView iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
        ImageView iv_vip_grade = (ImageView) convertView.findViewById(R.id.iv_vip_grade);
        TextView tv_number = (TextView) convertView.findViewById(R.id.tv_number);
        TextView tv_userName = (TextView) convertView.findViewById(R.id.tv_userName);
        TextView tv_profit_rate = (TextView) convertView.findViewById(R.id.tv_profit_rate);
        TextView tv_going_on_follows = (TextView) convertView.findViewById(R.id.tv_going_on_follows);
        final TextView tv_attention = (TextView) convertView.findViewById(R.id.tv_attention);

        // The top three are drawn by the screen itself, so the first row is fourth place.
        tv_number.setText(String.valueOf(position + 4));
        PictureUtils.loadNetPic(parent.getContext(), info.imgUrl, iv_head);
        // grade arrives as a string and is parsed to choose the icon.
        iv_vip_grade.setBackgroundResource(LotteryUtil.getVipIcon(Integer.parseInt(info.grade)));
        tv_userName.setText(info.userNickName);
        if (type == ProfitList.LIAN_HONG_LIST) {
            tv_profit_rate.setText(info.sumDays + " 连红");
        } else {
            // markRed gets the full text and the part of it to mark: rate 12 gives "盈利率：12%" with
            // "12%" passed as the part.
            tv_profit_rate.setText(StringUtils.markRed("盈利率：" + info.rate + "%", info.rate + "%"));
        }
        tv_going_on_follows.setText(StringUtils.markRed("进行中方案：" + info.hmfaCount, "" + info.hmfaCount));
        notifyTVAttention(tv_attention, info.followState);
        // A new listener is set on every bind, replacing the one from whatever row the recycled
        // view showed before.
        tv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                if (AppApplication.getInstance().getCurrentUser() == null) {
                    ToastUtils.showShort(context, "请先登录");
                    context.startActivity(new Intent(context, Login.class));
                    return;
                }
                // State 0 means not followed; states 1 and 2 both lead to a cancel.
                if (info.followState == 0) {
                    addFollow(context, info);
                } else {
                    cancelFollow(context, info);
                }
            }
        });
        return convertView;
    }

    private void addFollow(final Context context, final ProfitListInfo info) {
        // userId is held as a string and parsed for the request.
        apiService.addFollow(ParamUtils.getComParams(context), Integer.parseInt(info.userId), info.userNickName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {
                        if (bean.isSuccess()) {
                            // When info.fans is true the new state is 2, mutual; otherwise it is
                            // 1. notifyDataSetChanged then redraws the button through
                            // notifyTVAttention.
                            info.followState = info.fans ? 2 : 1;
                            notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(context, bean.errorMessage);
                        }
                    }

                    // An error leaves followState and the button unchanged and shows nothing.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private void cancelFollow(final Context context, final ProfitListInfo info) {
        apiService.cancelFollow(ParamUtils.getComParams(context), Integer.parseInt(info.userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {
                        if (bean.isSuccess()) {
                            // A cancel always goes to 0, even from mutual.
                            info.followState = 0;
                            notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(context, bean.errorMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * 0 未关注，1 已关注，2 相互关注
     */
    private void notifyTVAttention(TextView view, int followState) {
        // The button is selected for every state except 0, so its look tells only followed from
        // not; the text tells 1 from 2, and any value other than 0 or 1 shows the mutual text.
        view.setSelected(followState != 0);
        if (followState == 0) {
            view.setText("+ 关注");
        } else if (followState == 1) {
            view.setText("已关注");
        } else {
            view.setText("⇌相互关注");
        }
    }
}
