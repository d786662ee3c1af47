/*
 * Shows one scheme's details, identified by serialNo: after injection it hides the reward button
 * when the current user started the scheme, wires that button to the login or reward screen, and
 * requests the scheme detail. On success, setData fills the prize badge and either one row per
 * match or a single issue row, chosen by lottery id; if the scheme is not open yet, it only shows
 * when it will become public. Three row builders share one row layout and append to
 * ll_touzhu_info, and load failures are reported through ProcessView.
 */
package com.pelrorex.rainbow.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.Login;
import com.pelrorex.rainbow.activity.Reward;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.HeMaiDetailInfo;
import com.pelrorex.rainbow.caipiao.LotteryUtil;
import com.pelrorex.rainbow.common.LazyFragment;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.ProcessView;
import com.pelrorex.rainbow.widget.RotateTextView;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 跟单的方案界面
 */
public class FollowDetailSchemeFragment extends LazyFragment {

    @BindView(R.id.tv_changci)
    TextView tv_changci;
    @BindView(R.id.tv_team)
    TextView tv_team;
    @BindView(R.id.tv_touzhu)
    TextView tv_touzhu;
    @BindView(R.id.ll_touzhu_info)
    LinearLayout ll_touzhu_info;
    @BindView(R.id.rl_stop_time)
    LinearLayout rl_stop_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_stop_time)
    TextView tv_stop_time;
    @BindView(R.id.tv_win_money)
    RotateTextView tv_win_money;
    @BindView(R.id.tv_dashang)
    TextView tv_dashang;
    @Inject
    ApiService apiService;
    /**
     * Set from each successful response in setData.
     */
    private HeMaiDetailInfo.SchemeDataBean schemeData;
    private String serialNo;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_follow_info, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppApplication.getInstance().getAppComponent().inject(this);
        // The arguments carry userId, imgUrl and userName, which the reward button passes on to
        // the Reward screen.
        Bundle bundle = getArguments();
        // 如果是发起人就隐藏打赏
        if (AppApplication.getInstance().getCurrentUser() != null && bundle != null) {
            String clientUserSession = AppApplication.getInstance().getCurrentUser().clientUserSession;
            // The current user's id is read as the first field of the session string split on "|",
            // and it is compared with the scheme owner's userId.
            int mPersonId = Integer.parseInt(clientUserSession.split("\\|")[0]);
            int toUserId = bundle.getInt("userId");
            if (toUserId == mPersonId) {
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                tv_dashang.setVisibility(View.INVISIBLE);
            }
        }
        tv_dashang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Without a logged-in user it goes to Login and returns, so Reward is only started
                // for signed-in users.
                if (AppApplication.getInstance().getCurrentUser() == null) {
                    showToast("请先登录");
                    toActivity(Login.class);
                    return;
                } else {
                    intent.putExtra("userId", bundle.getInt("userId"));
                    intent.putExtra("imgUrl", bundle.getString("imgUrl"));
                    intent.putExtra("userName", bundle.getString("userName"));
                }
                toActivity(intent, Reward.class);
            }
        });
        // Called after the click listener is set, so the button works while the detail is loading.
        getHeMaiDetail();
    }

    private void setData(HeMaiDetailInfo heMaiDetailInfo) {
        schemeData = heMaiDetailInfo.schemeData;
        // For a closed scheme only the stop-time line is filled, from characters 5 to 15 of
        // buyStopTime; no content rows are built and the prize badge is left alone.
        if (!schemeData.open) {
            tv_stop_time.setText(schemeData.buyStopTime.substring(5, 16) + " 截止后公开");
        } else {
            rl_stop_time.setVisibility(View.GONE);
            int clientLotteryId = schemeData.clientLotteryId;

            //显示中奖金额
            if (schemeData.prize > 0 && schemeData.status == 4) {
                tv_win_money.setVisibility(View.VISIBLE);
                if (schemeData.activityAward > 0) {
                    tv_win_money.setText("¥ " + schemeData.prize + "+" + schemeData.activityAward);
                    tv_win_money.setBackgroundResource(R.mipmap.ic_jiajiang);
                } else {
                    tv_win_money.setText("¥ " + schemeData.prize);
                    tv_win_money.setBackgroundResource(R.mipmap.ic_mingzhong);
                }
            } else if (schemeData.prize == 0 && schemeData.status == 5) {
                tv_win_money.setText("");
                tv_win_money.setVisibility(View.VISIBLE);
                tv_win_money.setBackgroundResource(R.mipmap.ic_weizhong);
            } else {
                tv_win_money.setVisibility(View.INVISIBLE);
            }

            tv_end_time.setText("截止 " + schemeData.buyStopTime);
            // Ids 30000 to 30006 get one row per match, 30008 gets one row per entry under
            // different headers, and every other id gets a single row for the issue.
            switch (clientLotteryId) {
                //竞彩
                case 30000:
                case 30001:
                case 30002:
                case 30003:
                case 30004:
                case 30005:
                case 30006:
                    // The loop counts against schemeData.againstVOList but takes rows from the
                    // list returned by getAgainstVOList, using the same index.
                    int jingcaiSize = schemeData.againstVOList.size();
                    if (jingcaiSize > 0) {
                        List<HeMaiDetailInfo.SchemeDataBean.AgainstVOListBean> mBetListDatas = heMaiDetailInfo.getAgainstVOList(schemeData.againstVOList);
                        // Existing rows are removed first, so calling setData again with this
                        // branch does not duplicate them.
                        ll_touzhu_info.removeAllViews();
                        for (int i = 0; i < jingcaiSize; i++) {
                            addJCSchemeDetailView(clientLotteryId, mBetListDatas.get(i));
                        }
                    }
                    break;
                case 30008:// 世界杯
                    tv_changci.setText("编号");
                    tv_team.setText("投注内容");
                    tv_touzhu.setVisibility(View.GONE);
                    List<HeMaiDetailInfo.SchemeDataBean.AgainstVOListBean> againstVOList = heMaiDetailInfo.schemeData.againstVOList;
                    // A null or empty entry list gives a single row marked secret.
                    if (againstVOList == null || againstVOList.size() == 0) {
                        addWorldCupSchemeDetailView(null);
                    } else {
                        ll_touzhu_info.removeAllViews();
                        //拼接投注内容
                        for (int i = 0; i < againstVOList.size(); i++) {
                            addWorldCupSchemeDetailView(againstVOList.get(i));
                        }
                    }
                    break;
                default:
                    tv_changci.setText("期号");
                    tv_team.setVisibility(View.GONE);
                    // Only one row is added in this branch, and the team column is hidden both in
                    // the header and in that row.
                    View schemeInfoView = LayoutInflater.from(mContext).inflate(R.layout.layout_follow_touzhu_content, null);
                    TextView tvChangci = (TextView) schemeInfoView.findViewById(R.id.tv_changci);
                    TextView tvTeam = (TextView) schemeInfoView.findViewById(R.id.tv_team);
                    TextView tvTouzhu = (TextView) schemeInfoView.findViewById(R.id.tv_touzhu);
                    ll_touzhu_info.addView(schemeInfoView);
                    tvTeam.setVisibility(View.GONE);
                    tvChangci.setText(schemeData.issue + "期");
                    if (!TextUtils.isEmpty(schemeData.hmfaContent)) {
                        // chageBS2Front turns the raw content into an array of display lines,
                        // which are joined with newlines and no trailing one: ["a", "b"] becomes
                        // "a\nb".
                        String[] betContent = LotteryUtil.chageBS2Front(schemeData.clientLotteryId, schemeData.manner, schemeData.hmfaContent);
                        String betDetailContent = "";
                        for (int j = 0; j < betContent.length; j++) {
                            betDetailContent += betContent[j];
                            if (j != betContent.length - 1) {
                                betDetailContent += "\n";
                            }
                        }
                        tvTouzhu.setText(betDetailContent);
                    } else {
                        tvTouzhu.setText("保密");
                    }
                    break;
            }
        }
    }

    //竞彩方案信息添加进笔
    private void addJCSchemeDetailView(int clientLotteryId, HeMaiDetailInfo.SchemeDataBean.AgainstVOListBean againstVOListBean) {
        // Inflated with a null root; the row takes its parameters when it is added to
        // ll_touzhu_info at the end.
        View schemeInfoView = LayoutInflater.from(mContext).inflate(R.layout.layout_follow_touzhu_content, null);
        TextView tvChangci = (TextView) schemeInfoView.findViewById(R.id.tv_changci);
        TextView tvTeam = (TextView) schemeInfoView.findViewById(R.id.tv_team);
        TextView tvTouzhu = (TextView) schemeInfoView.findViewById(R.id.tv_touzhu);

        tvChangci.setText(againstVOListBean.againsthNum);

        // For id 30006 the guest team comes first; for the other match lotteries the host comes
        // first, with the score shown between the two names.
        if (clientLotteryId == 30006) {//客队在前
            tvTeam.setText(againstVOListBean.guestTeam + " " + againstVOListBean.biFenGuanResult + " " + againstVOListBean.hostTeam);
        } else {
            tvTeam.setText(againstVOListBean.hostTeam + " " + againstVOListBean.biFenGuanResult + " " + againstVOListBean.guestTeam);
        }

        // Empty bet info shows as secret; once the result is no longer pending, winning picks are
        // marked red, using the result with its newlines turned into commas.
        String betInfo = againstVOListBean.getBetNumberFollow();
        if (TextUtils.isEmpty(betInfo)) {
            tvTouzhu.setText("保密");
        } else {
            if (!againstVOListBean.getMatchResult().equals("待定")) {
                CharSequence marked = LotteryUtil.markWiningRed(betInfo, againstVOListBean.matchResult.replace("\n", ","));
                tvTouzhu.setText(marked);
            } else {
                tvTouzhu.setText(betInfo);
            }
        }
        ll_touzhu_info.addView(schemeInfoView);
    }

    //世界杯添加进笔
    private void addWorldCupSchemeDetailView(HeMaiDetailInfo.SchemeDataBean.AgainstVOListBean againstVOListBean) {
        // Each row hides the bet column and shows the entry id next to its pick; a null entry
        // fills both visible columns with the secret text.
        View schemeInfoView = LayoutInflater.from(mContext).inflate(R.layout.layout_follow_touzhu_content, null);
        TextView tvChangci = (TextView) schemeInfoView.findViewById(R.id.tv_changci);
        TextView tvTeam = (TextView) schemeInfoView.findViewById(R.id.tv_team);
        TextView tvTouzhu = (TextView) schemeInfoView.findViewById(R.id.tv_touzhu);
        tvTouzhu.setVisibility(View.GONE);//无投注内容
        if (againstVOListBean == null) {
            tvChangci.setText("保密");
            tvTeam.setText("保密");
        } else {
            tvChangci.setText(againstVOListBean.againstId + "");
            // Only the first element of betNumber is shown, so each entry must carry at least one.
            String betInfo = againstVOListBean.betNumber.get(0);
            if (!againstVOListBean.getMatchResult().equals("待定")) {
                CharSequence marked = LotteryUtil.markWiningRed(betInfo, againstVOListBean.matchResult);
                tvTeam.setText(marked);
            } else {
                tvTeam.setText(betInfo);
            }
        }
        ll_touzhu_info.addView(schemeInfoView);
    }

    //合买方案
    private void getHeMaiDetail() {
        // The result is observed on the main thread because every branch updates views.
        apiService.getHeMaiDetail(ParamUtils.getComParams(mContext), serialNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<HeMaiDetailInfo>() {
                    @Override
                    public void onNext(HeMaiDetailInfo heMaiDetailInfo) {
                        // Success hides the progress view before the data is filled; a non-success
                        // response shows the server message and a tap-to-reload prompt.
                        if (heMaiDetailInfo.isSuccess()) {
                            ProcessView.hidePbView();
                            setData(heMaiDetailInfo);
                        } else {
                            showToast(heMaiDetailInfo.errorMessage);
                            ProcessView.noData("加载数据失败，点击屏幕重新加载", true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing errors only switch ProcessView to its error state,
                        // without a toast.
                        ProcessView.loadError();
                    }
                });
    }

    /**
     * Returns the fragment itself so the caller can set the scheme id while creating it;
     * getHeMaiDetail sends this id.
     */
    public Fragment setParameter(String serialNo) {
        this.serialNo = serialNo;
        return this;
    }

    /**
     * Left empty because the detail request starts in onActivityCreated.
     */
    @Override
    protected void lazyLoad() {

    }
}
