/*
 * Shows a ranking of users in one of two modes, chosen by the "type" intent extra, which defaults
 * to the profit ranking. initData sets up injection and the type. initView then picks the title
 * and header background, primes the adapter with the type and starts the request. The response's
 * userList is split into a three-place podium built by hand inside ll_123 and a list of everyone
 * from fourth place on. Each podium entry has a follow button whose state code (0, 1 or 2) is
 * changed by the follow and unfollow calls and redrawn by notifyTVAttention, and tapping a head or
 * a list row opens that user's page by numeric user id.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.ProfitListAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.CommonBean;
import com.pelrorex.rainbow.bean.ProfitListInfo;
import com.pelrorex.rainbow.caipiao.LotteryUtil;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.DensityUtils;
import com.yuanyuan.commons.utils.StringUtils;
import com.yuanyuan.commons.utils.ToastUtils;
import com.yuanyuan.commons.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 盈利榜、连红榜
 */
public class ProfitList extends ToolBarActivity {

    /**
     * Values for the "type" extra, also passed to the adapter and the ranking request; PK_LIST has
     * no branch of its own here, so it keeps the default title and leaves both the rate and streak
     * text as inflated.
     */
    public static final int PROFIT_LIST = 1;
    public static final int LIAN_HONG_LIST = 2;
    public static final int PK_LIST = 3;

    @Inject
    ProfitListAdapter adapter;
    @Inject
    ApiService apiService;
    @BindView(R.id.listview)
    NoScrollListView listview;
    @BindView(R.id.ll_123)
    LinearLayout ll_123;

    int type;
    /**
     * Holds only the list rows, that is ranks four and below, so row position p maps to index p +
     * 3 of the server list.
     */
    List<ProfitListInfo> lstInfo = new ArrayList<>();

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        // Must run before initView, which reads type to choose the title and passes it to
        // adapter.init.
        type = getIntent().getIntExtra("type", PROFIT_LIST);
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_profit_list, "盈利榜");
        if (type == LIAN_HONG_LIST) {
            setTitle("连红榜");
            ll_123.setBackgroundResource(R.mipmap.bg_lianhong);
        }
        // The adapter is told the mode before any data arrives, so its rows are formatted for the
        // same type as the podium.
        adapter.init(type);
        listview.setAdapter(adapter);
        getProfitRank();
    }

    @OnItemClick(R.id.listview)
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes lstInfo, which starts at the fourth-ranked user; for example, position
        // 0 opens the user at index 3 of the server list.
        ProfitListInfo info = lstInfo.get(position);
        Intent intent = new Intent();
        intent.putExtra("userId", Integer.parseInt(info.userId));
        toActivity(intent, FDPersonPage.class, false);
    }

    private void getProfitRank() {
        // When showPbView returns false, no request is made; otherwise the progress view is later
        // replaced by data, the no-data message or the error state.
        if (!ProcessView.showPbView(this, getContentLayout())) return;
        Observable<ProfitListInfo> observ = apiService.getProfitRank(
                ParamUtils.getComParams(this), type);

        observ.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SimpleObserver<ProfitListInfo>() {
            @Override
            public void onNext(ProfitListInfo info) {
                setData(info.userList);
            }
            @Override
            public void onError(Throwable e) {
               ProcessView.loadError();
            }
        });
    }

    private void setData(List<ProfitListInfo> list) {
        // An empty list shows the no-data state and leaves the podium and the list untouched.
        if (list.size() == 0) {
            ProcessView.noData("暂无数据", false);
            return;
        }
        ProcessView.hidePbView();
        // Three slots are always built, even for one or two users; setTheFirstThree hides any slot
        // that has no user.
        for (int i = 0; i < 3; i++) {
            setTheFirstThree(i, list);
        }
        // The list gets rows only when there are more than three users: the whole list is copied
        // and its first three entries removed, so 5 users leave 2 rows. With three or fewer users,
        // lstInfo is not filled.
        if (list.size() > 3) {
            lstInfo.addAll(list);
            lstInfo.remove(0);
            lstInfo.remove(0);
            lstInfo.remove(0);
        }
        adapter.setData(lstInfo);
    }

    private void setTheFirstThree(int i, List<ProfitListInfo> list) {
        // Each call appends one inflated podium view to ll_123, so the call order 0, 1, 2 sets the
        // left-to-right order.
        View view = LayoutInflater.from(context).inflate(R.layout.inflate_profit_list, null);
        ll_123.addView(view);
        LinearLayout ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
        ImageView iv_head = (ImageView) view.findViewById(R.id.iv_head);
        ImageView iv_vip_grade = (ImageView) view.findViewById(R.id.iv_vip_grade);
        TextView tv_going_on_follows = (TextView) view.findViewById(R.id.tv_going_on_follows);
        TextView tv_userName = (TextView) view.findViewById(R.id.tv_userName);
        TextView tv_profit_rate = (TextView) view.findViewById(R.id.tv_profit_rate);
        TextView tv_n_lianhong = (TextView) view.findViewById(R.id.tv_n_lianhong);
        TextView tv_attention = (TextView) view.findViewById(R.id.tv_attention);
        // Width 0 with weights makes the three entries share the row: the centre one has weight 25
        // and the side ones 22, so first place is wider.
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 25);
        LinearLayout.LayoutParams lessParms = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 22);
        ProfitListInfo info = null;

        // Slot 1 is the centre and shows the top-ranked user (index 0) with a 65dp head. Slot 0 on
        // the left shows second place and slot 2 on the right shows third, each only if the list
        // is long enough.
        if (i == 1) {
            info = list.get(0);
            ll_item.setLayoutParams(parms);
            LinearLayout.LayoutParams parms2 = new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 65), DensityUtils.dp2px(context, 65));
            iv_head.setLayoutParams(parms2);
        } else if (i == 0) {
            if (list.size() >= 2) {
                info = list.get(1);
            }
            ll_item.setLayoutParams(lessParms);
        } else if (i == 2) {
            if (list.size() >= 3) {
                info = list.get(2);
            }
            ll_item.setLayoutParams(lessParms);
        }

        if (info == null) {
            // INVISIBLE rather than GONE keeps the empty slot's space, so the other entries stay
            // in their positions in the row.
            view.setVisibility(View.INVISIBLE);
            return;
        }

        loadNetPic(info.imgUrl, iv_head);
        // grade arrives as a string and must parse as an int to pick the VIP icon.
        int grade = Integer.parseInt(info.grade);
        iv_vip_grade.setBackgroundResource(LotteryUtil.getVipIcon(grade));
        tv_userName.setText(info.userNickName);
        // Profit mode shows the rate with the percentage marked red and hides the streak text;
        // streak mode shows the streak count and hides the rate.
        if (type == PROFIT_LIST) {
            tv_profit_rate.setText(StringUtils.markRed("盈利率：" + info.rate + "%", info.rate + "%"));
            tv_n_lianhong.setVisibility(View.GONE);
        } else if (type == LIAN_HONG_LIST) {
            tv_n_lianhong.setText(info.sumDays + " 连红");
            tv_profit_rate.setVisibility(View.GONE);
        }

        tv_going_on_follows.setText(StringUtils.markRed("进行中方案：" + info.hmfaCount, "" + info.hmfaCount));
        int followState = info.followState;
        TextView tv_attention2 = tv_attention;
        notifyTVAttention(tv_attention2, followState);
        // The listeners below read finalInfo, so follow-state changes written to it are seen by
        // later taps on the same button.
        final ProfitListInfo finalInfo = info;
        tv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Following needs a logged-in user; without one, the tap shows a toast and opens
                // the login screen instead.
                if (AppApplication.getInstance().getCurrentUser() == null) {
                    showToast("请先登录");
                    toActivity(Login.class);
                    return;
                }
                // State 0 means not followed, so the tap follows; states 1 and 2 mean followed, so
                // the tap unfollows.
                if (finalInfo.followState == 0) {
                    addFollow(finalInfo, tv_attention2);
                } else {
                    cancelFollow(finalInfo, tv_attention2);
                }
            }
        });

        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("userId", Integer.parseInt(finalInfo.userId));
                toActivity(intent, FDPersonPage.class, false);
            }
        });
    }

    /**
     * On success, sets the state to 2 if that user already follows back (fans) or to 1 otherwise,
     * then redraws the button. A failed result shows the server's error message and leaves the
     * state unchanged.
     */
    private void addFollow(final ProfitListInfo info, final TextView tv_attention) {
        apiService.addFollow(ParamUtils.getComParams(context),
                Integer.parseInt(info.userId), info.userNickName).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SimpleObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {
                        if (bean.isSuccess()) {
                            if (info.fans) {
                                info.followState = 2;
                            } else {
                                info.followState = 1;
                            }
                            notifyTVAttention(tv_attention, info.followState);
                        } else {
                            ToastUtils.showShort(context, bean.errorMessage);
                        }
                    }

                    // Request errors are ignored here, so the button keeps its previous state.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * On success, resets the state to 0 and redraws the button; a failed result shows the server's
     * error message.
     */
    private void cancelFollow(final ProfitListInfo info, final TextView tv_attention) {
        apiService.cancelFollow(ParamUtils.getComParams(context), Integer.parseInt(info.userId))
                .subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new SimpleObserver<CommonBean>() {
                            @Override
                            public void onNext(CommonBean bean) {
                                if (bean.isSuccess()) {
                                    info.followState = 0;
                                    notifyTVAttention(tv_attention, info.followState);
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
     * Maps the follow state to the button: 0 is unselected with the follow label, 1 is selected as
     * followed, and 2 is selected as mutual follow. Any other value leaves the button as it is.
     */
    private void notifyTVAttention(TextView view, int i) {
        if (i == 0) {
            view.setSelected(false);
            view.setText("+ 关注");
        } else if (i == 1) {
            view.setSelected(true);
            view.setText("已关注");
        } else if (i == 2) {
            view.setSelected(true);
            view.setText("⇌相互关注");
        }
    }

    @Override
    public void dataReload() {
        // Hides the progress view before getProfitRank shows it again for the new request.
        ProcessView.hidePbView();
        getProfitRank();
    }
}
