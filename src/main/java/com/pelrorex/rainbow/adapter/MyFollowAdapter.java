/*
 * Renders each followed betting scheme as a list row, reusing row views through a ViewHolder
 * stored as the view's tag. getView first fills the shared header: follow time, initiator and
 * amount. It then picks the status visuals by the type set through setType. For
 * FragPagerActivity.GONGING_ON it branches on item.open; otherwise it branches on item.status.
 * Finally it rebuilds the detail container ll_touzhu_info by clientLotteryId: one row per match
 * for ids 30000 to 30006, one row per entry or a placeholder for 30008, and a single issue row for
 * any other id.
 */
package com.pelrorex.rainbow.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.FragPagerActivity;
import com.pelrorex.rainbow.bean.AgainstVOListBean;
import com.pelrorex.rainbow.bean.MyFollowInfo;
import com.pelrorex.rainbow.caipiao.LotteryUtil;
import com.pelrorex.rainbow.common.CustomBaseAdapter;
import com.pelrorex.rainbow.widget.RotateTextView;
import com.yuanyuan.commons.utils.StringUtils;

import java.util.List;

/**
 * The items come from the inherited mData list, indexed by the row position.
 */
public class MyFollowAdapter extends CustomBaseAdapter<MyFollowInfo> {
    /**
     * Compared with FragPagerActivity.GONGING_ON in getView; it is 0 until setType runs, and a
     * change only affects rows drawn after it.
     */
    int type;
    public void setType(int type){
        this.type=type;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyFollowInfo item = mData.get(position);
        ViewHolder holder;
        // A new row is inflated, and its holder stored as the tag, only when no recycled view is
        // offered; a recycled view's tag is cast straight to ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_follow, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // substring(5, 16) keeps characters 5 to 15, so a value shaped like yyyy-MM-dd HH:mm:ss
        // becomes MM-dd HH:mm; a null or shorter string throws here.
        holder.tv_follow_time.setText("跟单时间：" + item.buyTime.substring(5, 16));
        // markRed receives the full label and the part to highlight, which is the user name here
        // and the amount as text on the next line.
        holder.tv_faqi_username.setText(StringUtils.markRed("发起人：" + item.hmfaUserName, item.hmfaUserName));
        holder.tv_follow_amount.setText(StringUtils.markRed("跟单金额：" + item.money + "元", "" + item.money));
        // In this mode the visuals depend only on item.open, and item.status is not read.
        if (type==FragPagerActivity.GONGING_ON){
            if (!item.open) {//未公开
                holder.layout_myfollow.setVisibility(View.GONE);
                holder.rl_stop_time.setVisibility(View.VISIBLE);
                holder.tv_win_money.setVisibility(View.GONE);
                holder.tv_end_time.setText("截止：" + item.stopTime.substring(5, 16));
                holder.tv_stop_time.setText("截止后公开");
                // Returning here skips the lottery switch below, so ll_touzhu_info is not rebuilt
                // for a row that is not yet open.
                return convertView;
            } else {
                holder.layout_myfollow.setVisibility(View.VISIBLE);
                holder.rl_stop_time.setVisibility(View.GONE);
                // INVISIBLE, unlike GONE, keeps the badge's space in the layout.
                holder.tv_win_money.setVisibility(View.INVISIBLE);
                holder.tv_end_time.setText("截止：" + item.stopTime.substring(5, 16));
            }
        }else {
                // Outside that mode the detail block is always shown and the stop-time panel
                // hidden; the badge is then styled by item.status.
                holder.layout_myfollow.setVisibility(View.VISIBLE);
                holder.rl_stop_time.setVisibility(View.GONE);

                if (item.status == 4) {
                    // With a positive activityAward the text joins both amounts on the ic_jiajiang
                    // background, e.g. awardMoney 20 and activityAward 5 give "¥ 20+5"; otherwise
                    // only awardMoney is shown, on ic_mingzhong.
                    if (item.activityAward > 0) {
                        holder.tv_win_money.setText("\u00A5 " + item.awardMoney + "+" + item.activityAward);
                        holder.tv_win_money.setBackgroundResource(R.mipmap.ic_jiajiang);
                    } else {
                        holder.tv_win_money.setText("\u00A5 " + item.awardMoney);
                        holder.tv_win_money.setBackgroundResource(R.mipmap.ic_mingzhong);
                    }
                    holder.tv_win_money.setVisibility(View.VISIBLE);
                    holder.tv_end_time.setText("已截止");
                } else if (item.status == -3 || item.status == -2) {
                    holder.tv_win_money.setVisibility(View.INVISIBLE);
                    holder.tv_end_time.setText("已撤单");
                } else if (item.status == 5) {//未中奖的
                    // The text is cleared so a recycled row does not keep an old amount; only the
                    // ic_weizhong background shows.
                    holder.tv_win_money.setText("");
                    holder.tv_win_money.setVisibility(View.VISIBLE);
                    holder.tv_win_money.setBackgroundResource(R.mipmap.ic_weizhong);
                    holder.tv_end_time.setText("已截止");
                } else {
                    holder.tv_win_money.setVisibility(View.INVISIBLE);
                    holder.tv_end_time.setText("已截止");
                }

        }
        // Each branch clears ll_touzhu_info before adding to it, because a recycled row still
        // holds the previous item's detail rows.
        switch (item.clientLotteryId) {
            case 30000:
            case 30005:
            case 30006:
            case 30002:
            case 30004:
            case 30003:
            case 30001:
                holder.tv_team.setVisibility(View.VISIBLE);
                holder.tv_touzhu.setVisibility(View.VISIBLE);
                holder.tv_changci.setText("场次");
                // Id 30006 lists the guest team first, both in this header and in each row built
                // by addJCSchemeDetailView.
                if (item.clientLotteryId == 30006)
                    holder.tv_team.setText("客队 VS 主队");
                else
                    holder.tv_team.setText("主队 VS 客队");
                // Throws if againstVOList is null. A recycled row's match views are cleared even
                // when the list is empty.
                holder.ll_touzhu_info.removeAllViews();
                // One detail row is added per match, in list order.
                int size = item.againstVOList.size();
                if (size > 0) {
                    List<AgainstVOListBean> againstVOListBeen = item.againstVOList;
                    for (int i = 0; i < size; i++) {
                        holder.addJCSchemeDetailView(parent.getContext(), item.clientLotteryId, againstVOListBeen.get(i));
                    }
                }
                break;
            case 30008: {
                holder.tv_changci.setText("编号");
                holder.tv_team.setVisibility(View.VISIBLE);
                holder.tv_team.setText("投注内容");
                holder.tv_touzhu.setVisibility(View.GONE);
                List<AgainstVOListBean> againstVOListBeen = item.againstVOList;
                // A null or empty list still yields one placeholder row, built by passing null.
                if (againstVOListBeen == null || againstVOListBeen.size() == 0) {
                    holder.ll_touzhu_info.removeAllViews();
                    holder.addWorldCupSchemeDetailView(parent.getContext(), null);
                } else {
                    holder.ll_touzhu_info.removeAllViews();
                    for (int i = 0; i < againstVOListBeen.size(); i++) {
                        holder.addWorldCupSchemeDetailView(parent.getContext(), againstVOListBeen.get(i));
                    }
                }
                break;
            }
            default:
                holder.ll_touzhu_info.removeAllViews();
                holder.tv_changci.setText("期号");
                holder.tv_team.setVisibility(View.GONE);
                holder.tv_touzhu.setVisibility(View.VISIBLE);
                // Inflated without a parent, so the layout's root layout params are dropped and
                // addView gives the row the container's default params.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_follow_touzhu_content, null);
                TextView tv_changci = (TextView) view.findViewById(R.id.tv_changci);
                TextView tv_team = (TextView) view.findViewById(R.id.tv_team);
                TextView tv_touzhu = (TextView) view.findViewById(R.id.tv_touzhu);

                // The team column is hidden, which leaves the issue number and the bet text.
                tv_team.setVisibility(View.GONE);
                tv_changci.setText(item.issue);
                if (!TextUtils.isEmpty(item.hmfaContent)) {
                    String Content = "";
                    // The array returned by LotteryUtil.chageBS2Front is joined with newlines
                    // between elements and none at the end, e.g. {"a","b"} gives "a\nb".
                    String[] strings = LotteryUtil.chageBS2Front(item.clientLotteryId,item.manner,item.hmfaContent);
                    for (int i = 0; i < strings.length; i++) {
                        Content += strings[i];
                        if (i != strings.length - 1)
                            Content += "\n";
                    }
                    tv_touzhu.setText(Content);
                } else {
                    // Null or empty content shows the secret label instead.
                    tv_touzhu.setText("保密");
                }
                holder.ll_touzhu_info.addView(view);
                break;
        }
        return convertView;
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind in the constructor, and appends detail
     * rows into ll_touzhu_info.
     */
    class ViewHolder {
        @BindView(R.id.tv_follow_time)
        TextView tv_follow_time;

        @BindView(R.id.tv_team)
        TextView tv_team;

        @BindView(R.id.tv_changci)
        TextView tv_changci;

        @BindView(R.id.tv_touzhu)
        TextView tv_touzhu;

        @BindView(R.id.ll_touzhu_info)
        LinearLayout ll_touzhu_info;

        @BindView(R.id.tv_end_time)
        TextView tv_end_time;

        @BindView(R.id.tv_faqi_username)
        TextView tv_faqi_username;

        @BindView(R.id.tv_follow_amount)
        TextView tv_follow_amount;

        @BindView(R.id.tv_win_money)
        RotateTextView tv_win_money;

        @BindView(R.id.rl_stop_time)
        RelativeLayout rl_stop_time;

        @BindView(R.id.layout_myfollow)
        LinearLayout layout_myfollow;

        @BindView(R.id.tv_stop_time)
        TextView tv_stop_time;
        /**
         * Builds one match row holding the match number, the teams in the order set by lotteryId,
         * and the bet text; the bet text is highlighted against matchResult once the result is no
         * longer pending.
         */
        public void addJCSchemeDetailView(Context context, int lotteryId, AgainstVOListBean againstVOListBean) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_follow_touzhu_content, null);
            TextView tv_changci = (TextView) view.findViewById(R.id.tv_changci);
            TextView tv_team = (TextView) view.findViewById(R.id.tv_team);
            TextView tv_touzhu = (TextView) view.findViewById(R.id.tv_touzhu);

            tv_changci.setText(againstVOListBean.againsthNum);
            if (lotteryId == 30006)//客队 v 主队
                tv_team.setText(againstVOListBean.guestTeam + " VS " + againstVOListBean.hostTeam);
            else
                tv_team.setText(againstVOListBean.hostTeam + " VS " + againstVOListBean.guestTeam);


            // getMatchResult() must not return null here, since equals is called on its result.
            if (!againstVOListBean.getMatchResult().equals("待定")) {
                tv_touzhu.setText(LotteryUtil.markWiningRed(againstVOListBean.getBetNumber(), againstVOListBean.matchResult));
            } else {
                tv_touzhu.setText(againstVOListBean.getBetNumber());
            }
            ll_touzhu_info.addView(view);
        }

        /**
         * Builds one row for lottery 30008 with the bet column hidden; a null entry fills both
         * remaining columns with the secret label.
         */
        private void addWorldCupSchemeDetailView(Context context, AgainstVOListBean againstVOListBeen) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_follow_touzhu_content, null);
            TextView tv_changci = (TextView) view.findViewById(R.id.tv_changci);
            TextView tv_team = (TextView) view.findViewById(R.id.tv_team);
            TextView tv_touzhu = (TextView) view.findViewById(R.id.tv_touzhu);
            tv_touzhu.setVisibility(View.GONE);
            if (againstVOListBeen == null) {
                tv_changci.setText("保密");
                tv_team.setText("保密");
            } else {
                tv_changci.setText(againstVOListBeen.againstId + "");
                // Only the first element of betNumber is shown, and an empty list throws here.
                String content = againstVOListBeen.betNumber.get(0);
                if (!againstVOListBeen.getMatchResult().equals("待定")) {
                    tv_team.setText(LotteryUtil.markWiningRed(content, againstVOListBeen.matchResult));
                } else {
                    tv_team.setText(content);
                }
            }
            ll_touzhu_info.addView(view);
        }
        /**
         * Binding runs once per inflated row, and recycled rows reuse this holder.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
