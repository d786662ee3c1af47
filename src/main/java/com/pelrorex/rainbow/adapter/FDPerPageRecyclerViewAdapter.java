/*
 * Drives an expandable list of a user's follow plans. Each group row shows a deploy date, and each
 * child row shows one plan's lottery, amounts, pass mode, win state and bet details. The base
 * adapter asks for rows through getGroupView and getChildView, wraps them with
 * createRealViewHolder, and calls the two bind methods. The type field, set through setType,
 * decides whether children show the ongoing layout with a buy button or the ended layout with bet
 * content, so it should be set before rows are bound.
 */
package com.pelrorex.rainbow.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.activity.FDPersonPage;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.Login;
import com.pelrorex.rainbow.bean.AgainstVOListBean;
import com.pelrorex.rainbow.bean.FDPerPageFollowInfo;
import com.pelrorex.rainbow.bean.FollowInfo;
import com.pelrorex.rainbow.caipiao.LotteryUtil;
import com.pelrorex.rainbow.drawlayout.GenDanInputDialog;
import com.pelrorex.rainbow.viewholder.FDPerPageViewHolder;
import com.pelrorex.rainbow.widget.expandablerecyclerView.ExpBaseRecyclerViewAdapter;
import com.pelrorex.rainbow.widget.expandablerecyclerView.ExpRecyclerViewData;
import com.yuanyuan.commons.utils.StringUtils;
import com.yuanyuan.commons.utils.ToastUtils;

import java.util.List;

public class FDPerPageRecyclerViewAdapter extends ExpBaseRecyclerViewAdapter<FDPerPageFollowInfo, FDPerPageFollowInfo, FDPerPageViewHolder> {
    private LayoutInflater mInflater;
    private Context context;
    private List datas;

    /**
     * Compared with FDPersonPage.ONGOING on each child bind; any other value takes the ended
     * branch.
     */
    int type;

    public FDPerPageRecyclerViewAdapter(Context context, List<ExpRecyclerViewData> datas) {
        super(context, datas);
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.datas = datas;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onBindGroupHolder(FDPerPageViewHolder holder, int groupPosition, int position, FDPerPageFollowInfo groupData) {
        // The first group hides its divider line and every later group shows it, which also resets
        // recycled holders.
        if (groupPosition == 0) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.tv_date.setText(groupData.deployTime);
    }

    @Override
    public void onBindChildpHolder(FDPerPageViewHolder childViewHolder, int groupPosition, int position, int childPosition, final FDPerPageFollowInfo childData) {
        if (TextUtils.isEmpty(childData.description)) {
            childViewHolder.tv_description.setVisibility(View.GONE);
        } else {
            childViewHolder.tv_description.setText(childData.description);
            childViewHolder.tv_description.setVisibility(View.VISIBLE);
        }
        childViewHolder.tv_lottery_name.setText(childData.lotteryName);
        childViewHolder.tv_min_follow.setText(childData.minCopyMoney + "元");
        childViewHolder.tv_follow_num.setText(childData.copyUserCount + "人");
        childViewHolder.tv_follow_total_amount.setText(childData.copyMoney + "元");
        if (TextUtils.isEmpty(childData.passway)) {
            childViewHolder.tv_manner.setVisibility(View.GONE);
        } else {
            childViewHolder.tv_manner.setVisibility(View.VISIBLE);
            // Several pass modes are comma-separated, so "2x1,3x1" shows 多种串关 while "2x1" is shown
            // as it is.
            if (childData.passway.contains(",")) {
                childViewHolder.tv_manner.setText("多种串关");
            } else {
                childViewHolder.tv_manner.setText(childData.passway);
            }
        }

        // Status 4 shows the won amount: awardBets 100 with activityAward 20 reads "¥ 100+20" over
        // the bonus image, while activityAward 0 reads "¥ 100" over the plain win image. Status 5
        // shows the not-won image with no text, and any other status hides the view.
        if (childData.status == 4) {
            childViewHolder.tv_win_money.setVisibility(View.VISIBLE);
            if (childData.activityAward > 0) {
                childViewHolder.tv_win_money.setText("¥ "+childData.awardBets + "+" + childData.activityAward);
                childViewHolder.tv_win_money.setBackgroundResource(R.mipmap.ic_jiajiang);
            }else {
                childViewHolder.tv_win_money.setText("¥ "+childData.awardBets);
                childViewHolder.tv_win_money.setBackgroundResource(R.mipmap.ic_mingzhong);
            }
        } else if (childData.status == 5){
            childViewHolder.tv_win_money.setText("");
            childViewHolder.tv_win_money.setVisibility(View.VISIBLE);
            childViewHolder.tv_win_money.setBackgroundResource(R.mipmap.ic_weizhong);
        } else {
            childViewHolder.tv_win_money.setVisibility(View.GONE);
        }

        // Views are only hidden here and never set back to visible, so each holder relies on type
        // staying the same for the whole adapter.
        if (type == FDPersonPage.ONGOING) {
            childViewHolder.ll_ended_content.setVisibility(View.GONE);
            childViewHolder.tv_total_money.setVisibility(View.GONE);
        } else {
            childViewHolder.ll_ongoing_content.setVisibility(View.GONE);
            childViewHolder.tv_buy.setVisibility(View.GONE);
            childViewHolder.tv_end_time.setText("已截止");
            // StringUtils.markRed receives the full sentence and the amount text, to mark that
            // amount within it.
            childViewHolder.tv_total_money.setText(StringUtils.markRed("累计跟投 " + childData.copyMoney + " 元", childData.copyMoney + ""));

            int lotteryId = childData.clientLotteryId;

            // These seven ids get one row per match from againstVOList; every other id gets a
            // single row built from the issue and the plan content.
            if (lotteryId == 30000
                    || lotteryId == 30006
                    || lotteryId == 30005
                    || lotteryId == 30002
                    || lotteryId == 30004
                    || lotteryId == 30003
                    || lotteryId == 30001) {
                childViewHolder.tv_changci.setText("场次");
                childViewHolder.tv_team.setVisibility(View.VISIBLE);

                // For 30006 the away team is listed first, the same order that
                // addJCSchemeDetailView uses.
                if (lotteryId == 30006) {
                    childViewHolder.tv_team.setText("客队 VS 主队");
                } else {
                    childViewHolder.tv_team.setText("主队 VS 客队");
                }

                // againstVOList must not be null. A recycled holder's old rows are removed even
                // when it is empty.
                childViewHolder.ll_touzhu_info.removeAllViews();
                int length = childData.againstVOList.size();
                if (length > 0) {
                    List<AgainstVOListBean> list = childData.againstVOList;
                    for (int j = 0; j < length; j++) {
                        AgainstVOListBean itemBean = list.get(j);
                        addJCSchemeDetailView(context, lotteryId, itemBean, childViewHolder.ll_touzhu_info);
                    }
                }
            } else {
                // Cleared as in the match branch, so a recycled holder ends up with exactly one
                // row.
                childViewHolder.ll_touzhu_info.removeAllViews();
                childViewHolder.tv_changci.setText("期号");
                childViewHolder.tv_team.setVisibility(View.GONE);
                // Inflated with no parent, so the root's XML layout params are not applied and
                // addView below uses the container's defaults.
                View contentView = LayoutInflater.from(context).inflate(R.layout.layout_follow_touzhu_content, null);
                TextView tv_changci = (TextView) contentView.findViewById(R.id.tv_changci);
                TextView tv_team = (TextView) contentView.findViewById(R.id.tv_team);
                TextView tv_touzhu = (TextView) contentView.findViewById(R.id.tv_touzhu);
                tv_team.setVisibility(View.GONE);
                tv_changci.setText(childData.issue + "期");
                if (!TextUtils.isEmpty(childData.hmfaContent)) {
                    // The lines from LotteryUtil.chageBS2Front are joined with newlines and no
                    // trailing one: ["a", "b"] becomes "a\nb".
                    String ss = "";
                    String[] bs = LotteryUtil.chageBS2Front(lotteryId, childData.manner, childData.hmfaContent);
                    for (int k = 0; k < bs.length; k++) {
                        ss += bs[k];
                        if (k != bs.length - 1) {
                            ss += "\n";
                        }
                    }
                    tv_touzhu.setText(ss);
                } else {
                    // Empty plan content shows 保密 instead of bet lines.
                    tv_touzhu.setText("保密");
                }
                childViewHolder.ll_touzhu_info.addView(contentView);
            }
        }

        // A new listener is set on each bind, so the click uses this bind's childData and not the
        // data a recycled holder was first bound to.
        childViewHolder.tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a logged-in user, the click only shows a toast and opens Login.
                if (AppApplication.getInstance().getCurrentUser() == null) {
                    ToastUtils.showShort(view.getContext(), "请先登录");
                    view.getContext().startActivity(new Intent(view.getContext(), Login.class));
                    return;
                }

                // The dialog gets a FollowInfo that carries only this plan's minimum amount, user
                // name and serial number.
                GenDanInputDialog dialog = new GenDanInputDialog(context, 1, "1");
                FollowInfo info = new FollowInfo();
                info.minCopyMoney = childData.minCopyMoney;
                info.userName = childData.userName;
                info.serialNo = childData.serialNo;
                dialog.setFollowInfo(info);
            }
        });
    }


    /**
     * Builds one row for a match, holding the match number, the teams in the same order as the
     * header, and the bet text, then appends it to ll_touzhu_info.
     */
    public void addJCSchemeDetailView(Context context, int lotteryId, AgainstVOListBean bean, LinearLayout ll_touzhu_info) {
        View contentView = null;
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_follow_touzhu_content, null);

        TextView tv_changci = (TextView) contentView.findViewById(R.id.tv_changci);
        TextView tv_team = (TextView) contentView.findViewById(R.id.tv_team);
        TextView tv_touzhu = (TextView) contentView.findViewById(R.id.tv_touzhu);
        tv_changci.setText(bean.againsthNum);
        if (lotteryId == 30006) {
            tv_team.setText(bean.guestTeam + " VS " + bean.hostTeam);
        } else {
            tv_team.setText(bean.hostTeam + " VS " + bean.guestTeam);
        }

        // getMatchResult must not return null. Any result other than 待定 passes the bet text and
        // matchResult to LotteryUtil.markWiningRed, while a pending match shows the bet text
        // plain.
        if (!bean.getMatchResult().equals("待定")) {
            tv_touzhu.setText(LotteryUtil.markWiningRed(bean.getBetNumber(), bean.matchResult));
        } else {
            tv_touzhu.setText(bean.getBetNumber());
        }

        ll_touzhu_info.addView(contentView);
    }

    /**
     * Group and child rows are inflated against the parent without being attached, because the
     * RecyclerView attaches them itself.
     */
    @Override
    public View getGroupView(ViewGroup parent) {
        return mInflater.inflate(R.layout.group_fd_perpage, parent, false);
    }

    @Override
    public View getChildView(ViewGroup parent) {
        return mInflater.inflate(R.layout.child_fd_perpage, parent, false);
    }

    /**
     * The view type from the base class is passed unchanged to FDPerPageViewHolder.
     */
    @Override
    public FDPerPageViewHolder createRealViewHolder(Context context, View view, int viewType) {
        return new FDPerPageViewHolder(context, view, viewType);
    }
}
