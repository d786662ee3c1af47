/*
 * Shows a list of users with avatar, nickname, follow and fan counts, a VIP icon and a follow
 * control, and lets the viewer follow or unfollow each one. getView binds an AttentionFansInfo
 * from mData into a recycled row through a ViewHolder. A click on the follow controls calls
 * addFollow or cancelFollow, which send the request through the injected ApiService on an IO
 * thread. When a successful reply arrives on the main thread, they change the item's state and
 * fansCount and redraw the list. init must run before any click reaches these network calls,
 * because it is what fills apiService.
 */
package com.pelrorex.rainbow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.AttentionFansInfo;
import com.pelrorex.rainbow.bean.CommonBean;
import com.pelrorex.rainbow.caipiao.LotteryUtil;
import com.pelrorex.rainbow.common.CustomBaseAdapter;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.PictureUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.yuanyuan.commons.utils.ToastUtils;
import com.yuanyuan.commons.widget.RoundImageView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 关注粉丝控件ListView的Adapter
 */
public class AttentionFansAdapter extends CustomBaseAdapter<AttentionFansInfo> {

    /**
     * Null until init() runs the application component's inject for this adapter.
     */
    @Inject
    ApiService apiService;

    public void init() {
        AppApplication.getInstance().getAppComponent().inject(this);
    }

    /**
     * Caches the row's child views so a recycled row skips the lookups; ButterKnife fills the
     * fields from convertView in the constructor.
     */
    class ViewHolder {
        @BindView(R.id.iv_head)
        RoundImageView iv_head;
        @BindView(R.id.tv_nickname)
        TextView tv_nickname;
        @BindView(R.id.iv_vip_grade)
        ImageView iv_vip_grade;
        @BindView(R.id.tv_attention_num)
        TextView tv_attention_num;
        @BindView(R.id.tv_fans_num)
        TextView tv_fans_num;
        @BindView(R.id.tv_follow)
        TextView tv_follow;
        @BindView(R.id.tv_mutual_follow)
        TextView tv_mutual_follow;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AttentionFansInfo info = mData.get(position);
        ViewHolder holder = null;
        // A new row is inflated and its holder stored as the tag; a recycled row gets its holder
        // back from the tag, so every row view carries one.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attention, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PictureUtils.loadNetPic(parent.getContext(), info.imgUrl, holder.iv_head);
        holder.tv_nickname.setText(info.userNickName);
        holder.tv_attention_num.setText("关注：" + info.followCount);
        holder.tv_fans_num.setText("粉丝：" + info.fansCount);

        // state 0 shows "+ 关注" unselected, 1 shows "已关注" selected, and 2 hides tv_follow and shows
        // tv_mutual_follow. For any other value no branch runs, and the row keeps what its
        // recycled view last showed.
        if (info.state == 0) { //未关注
            holder.tv_follow.setSelected(false);
            holder.tv_follow.setText("+ 关注");
            holder.tv_follow.setVisibility(View.VISIBLE);
            holder.tv_mutual_follow.setVisibility(View.GONE);
        } else if (info.state == 1) { //已关注
            holder.tv_follow.setSelected(true);
            holder.tv_follow.setText("已关注");
            holder.tv_follow.setVisibility(View.VISIBLE);
            holder.tv_mutual_follow.setVisibility(View.GONE);
        } else if (info.state == 2) {
            holder.tv_follow.setVisibility(View.GONE);
            holder.tv_mutual_follow.setVisibility(View.VISIBLE);
        }

        // info.vip is a string parsed to an int here, so it has to hold a decimal number or
        // parseInt throws.
        holder.iv_vip_grade.setBackgroundResource(LotteryUtil.getVipIcon(Integer.parseInt(info.vip)));

        // A fresh listener is set on every bind so it captures this position's info; otherwise a
        // recycled view would act on the item it showed before.
        holder.tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any state other than 0, including 1, treats the click as an unfollow.
                if (info.state == 0) {
                    addFollow(parent.getContext(), info);
                } else {
                    cancelFollow(parent.getContext(), info);
                }
            }
        });

        // The mutual-follow view only unfollows; after success the state becomes 0 and the row
        // shows "+ 关注" again.
        holder.tv_mutual_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelFollow(parent.getContext(), info);
            }
        });

        return convertView;
    }

    /**
     * 关注
     */
    private void addFollow(final Context context, final AttentionFansInfo info) {
        // Sends the common parameters plus the user's id and nickname. The request runs on
        // Schedulers.io and its result is observed on the main thread, so notifyDataSetChanged
        // runs on the UI thread.
        apiService.addFollow(ParamUtils.getComParams(context), info.userId, info.userNickName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CommonBean>() {
                    // onError does nothing, so a failed request leaves the item's state and counts
                    // unchanged and shows no message.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        if (commonBean.isSuccess()) {
                            // When info.fans is true the new state is 2 (the mutual-follow
                            // display), otherwise 1. For example, state 0 with fans true and
                            // fansCount 5 becomes state 2 with fansCount 6.
                            if (info.fans) {
                                info.state = 2;
                            } else {
                                info.state = 1;
                            }
                            info.fansCount++;
                            notifyDataSetChanged();
                        } else {
                            // On a reply that is not a success, the server's errorMessage is shown
                            // and the item is left as it was.
                            ToastUtils.showShort(context, commonBean.errorMessage);
                        }
                    }
                });
    }

    /**
     * 取消关注
     */
    private void cancelFollow(final Context context, final AttentionFansInfo info) {
        apiService.cancelFollow(ParamUtils.getComParams(context), info.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CommonBean>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        if (commonBean.isSuccess()) {
                            // Unfollowing always returns to 0, even from mutual, and lowers
                            // fansCount by one; for example, state 2 with fansCount 6 becomes
                            // state 0 with fansCount 5.
                            info.state = 0;
                            info.fansCount--;
                            notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(context, commonBean.errorMessage);
                        }
                    }
                });
    }
}
