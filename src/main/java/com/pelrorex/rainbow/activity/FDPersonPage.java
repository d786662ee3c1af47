/*
 * Shows one user's profile page. initView builds three tabs of FDPersonPageFragment and hides the
 * follow and reward buttons when the page belongs to the logged-in user. It then calls
 * getFDPersonInfo, which fetches the profile on an io thread and passes it to setData on the main
 * thread. The loaded FDPersonPageInfo is kept in info and shared by the click handler and the
 * follow callbacks. Those callbacks update info in place and redraw the fans count and the follow
 * button without reloading the page. dataReload fetches the whole profile again.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.FragPagerAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.CommonBean;
import com.pelrorex.rainbow.bean.FDPersonPageInfo;
import com.pelrorex.rainbow.caipiao.LotteryUtil;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.fragment.FDPersonPageFragment;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.DensityUtils;
import com.yuanyuan.commons.utils.StringUtils;
import com.yuanyuan.commons.utils.ToastUtils;
import com.yuanyuan.commons.widget.RoundImageView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description:粉单个人主页
 * ===============================
 */

public class FDPersonPage extends ToolBarActivity {

    @BindView(R.id.iv_head)
    RoundImageView iv_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.iv_vip_grade)
    ImageView iv_vip_grade;
    @BindView(R.id.tv_follow_nun)
    TextView tv_follow_nun;
    @BindView(R.id.tv_fans_num)
    TextView tv_fans_num;
    @BindView(R.id.tv_total_prize)
    TextView tv_total_prize;
    @BindView(R.id.tv_profit_rate)
    TextView tv_profit_rate;
    @BindView(R.id.tv_total_times)
    TextView tv_total_times;
    @BindView(R.id.ll_recent_state)
    LinearLayout ll_recent_state;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.tv_reward)
    TextView tv_reward;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Type codes given to each FDPersonPageFragment through setType, one per tab, in the order
     * setupViewPager adds them.
     */
    public static final int ONGOING = 1;
    public static final int EMD = 2;
    public static final int HISTORY_WIN = 3;
    /**
     * Id of the profile shown, read from the "userId" extra; it is 0 when the extra is missing.
     */
    int userId;

    @Inject
    ApiService apiService;
    /**
     * Profile from the last successful load. It stays null until setData runs, and both the click
     * handler and the follow callbacks read and change it.
     */
    FDPersonPageInfo info;

    @Override
    public int getUserId() {
        return userId;
    }

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        // initView and getFDPersonInfo both read userId, so it has to be set before they run.
        userId = getIntent().getIntExtra("userId", 0);
        System.out.println(userId);
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_fd_person_page,"个人中心");
        setupViewPager();
        // Runs after setupViewPager has set the adapter, so the tab titles come from the three
        // titles added there.
        tabLayout.setupWithViewPager(viewpager);

        if (AppApplication.getInstance().getCurrentUser() != null) {
            // The session string is split on "|" and its first part is parsed as the current
            // user's id, so "42|x" gives 42. A first part that is not an integer throws
            // NumberFormatException.
            int currentUserId = Integer.parseInt(AppApplication.getInstance().getCurrentUser().clientUserSession.split("\\|")[0]);
            if (userId == currentUserId) {
                // INVISIBLE rather than GONE keeps the buttons' space in the layout, so the header
                // does not shift on your own page.
                tv_attention.setVisibility(View.INVISIBLE);
                tv_reward.setVisibility(View.INVISIBLE);
            }
        }
        getFDPersonInfo();

    }

    private void setupViewPager() {
        FragPagerAdapter adapter = new FragPagerAdapter(getSupportFragmentManager());
        Fragment ongoingFragment = new FDPersonPageFragment().setType(ONGOING);
        Fragment endedFragment = new FDPersonPageFragment().setType(EMD);
        Fragment historyFragment = new FDPersonPageFragment().setType(HISTORY_WIN);

        adapter.addFragment(ongoingFragment, "进行中");
        adapter.addFragment(endedFragment, "已截止");
        adapter.addFragment(historyFragment, "历史红单");
        viewpager.setAdapter(adapter);
    }


    @OnClick({R.id.tv_attention, R.id.tv_reward})
    public void onViewClicked(View view) {
        if (AppApplication.getInstance().getCurrentUser() == null) {
            showToast("请先登录");
            toActivity(Login.class);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_attention:
                // Relies on info having been set by setData. followState 0 means not followed, so
                // the tap follows. States 1 and 2 mean followed, so the tap unfollows.
                if (info.followState == 0) {
                    addFollow();
                } else {
                    cancelFollow();
                }
                break;
            case R.id.tv_reward:
                Intent intent = new Intent();
                // Passes Reward the profile's image url, name and id from info. The zero
                // transition durations switch screens without animation.
                intent.setClass(this, Reward.class);
                intent.putExtra("imgUrl", info.imgUrl);
                intent.putExtra("userName", info.userName);
                intent.putExtra("userId", info.userId);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
        }
    }

    /**
     * 获取个人主页信息
     */
    private void getFDPersonInfo() {
        // When showPbView returns false, no request is sent.
        if (!ProcessView.showPbView(this, getContentLayout()))
            return;
        apiService.getFDPersonInfo(ParamUtils.getComParams(context), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<FDPersonPageInfo>() {
                    @Override
                    public void onNext(FDPersonPageInfo info) {
                        // On success the progress view is hidden before the header is filled. On a
                        // server-side failure the error message is shown in a toast, and a no-data
                        // view offers a reload on tap.
                        if (info.isSuccess()) {
                            ProcessView.hidePbView();
                            setData(info);
                        } else {
                            ToastUtils.showShort(context, info.errorMessage);
                            ProcessView.noData("加载数据失败，点击屏幕重新加载", true);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ProcessView.loadError();
                    }
                });
    }

    /**
     * 关注
     */
    private void addFollow() {
        apiService.addFollow(ParamUtils.getComParams(context), info.userId, info.userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        if (commonBean.isSuccess()) {
                            // A successful follow sets state 2 when info.isFans is true and 1
                            // otherwise, matching the labels in notifyTVAttention.
                            if (info.isFans)
                                info.followState = 2;
                            else
                                info.followState = 1;
                            // The count is changed locally instead of being reloaded, so 10 fans
                            // becomes 11 and the number is redrawn in red.
                            info.fansCount = info.fansCount + 1;
                            tv_fans_num.setText(StringUtils.markRed("粉丝：" + info.fansCount, "" + info.fansCount));
                            notifyTVAttention(info.followState);
                        } else {
                            ToastUtils.showShort(context, commonBean.errorMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * 取消关注
     */
    private void cancelFollow() {
        apiService.cancelFollow(ParamUtils.getComParams(context), info.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        if (commonBean.isSuccess()) {
                            // Unfollowing always returns to state 0, whatever the previous state
                            // was, and the fans count drops by one, so 11 becomes 10.
                            info.followState = 0;
                            notifyTVAttention(info.followState);
                            info.fansCount = info.fansCount - 1;
                            tv_fans_num.setText(StringUtils.markRed("粉丝：" + info.fansCount, "" + info.fansCount));
                        } else {
                            ToastUtils.showShort(context, commonBean.errorMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    private void setData(FDPersonPageInfo info) {
        this.info = info;
        loadNetPic(info.imgUrl, iv_head);
        tv_nickname.setText(info.userName);
        iv_vip_grade.setBackgroundResource(LotteryUtil.getVipIcon(info.vip));
        tv_follow_nun.setText(StringUtils.markRed("关注：" + info.followCount, "" + info.followCount));
        tv_fans_num.setText(StringUtils.markRed("粉丝：" + info.fansCount, "" + info.fansCount));
        notifyTVAttention(info.followState);
        tv_total_prize.setText(info.userAward + "");
        // winRate is shown as sent, with a percent sign added, so 35 becomes "35%".
        tv_profit_rate.setText(info.winRate + "%");
        tv_total_times.setText(info.fqCount + "");
        // An empty recentState shows tv_no_data instead of icons.
        if (info.recentState.size() > 0) {
            for (int state : info.recentState) {
                ImageView ivState = new ImageView(context);
                // A state of 4 shows the smile icon, and every other value shows the cry icon.
                if (state == 4)
                    ivState.setBackgroundResource(R.mipmap.ic_smile);
                else
                    ivState.setBackgroundResource(R.mipmap.ic_cry);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each icon gets a 10dp left margin, converted to pixels for the device's density,
                // and is added after the existing children of ll_recent_state.
                params.leftMargin = DensityUtils.dp2px(context, 10);
                ll_recent_state.addView(ivState, params);
            }
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only states 0, 1 and 2 change the button. Any other value leaves its text and selection as
     * they were.
     */
    private void notifyTVAttention(int state) {
        //0--未关注：关注
        if (state == 0) {
            tv_attention.setSelected(false);
            tv_attention.setText("+ 关注");
        } else if (state == 1) {
            //已关注
            tv_attention.setSelected(true);
            tv_attention.setText("已关注");
        } else if (state == 2) {
            //互相关注
            tv_attention.setSelected(true);
            tv_attention.setText("⇌相互关注");
        }
    }

    @Override
    public void dataReload() {
        // The progress view is hidden first so that getFDPersonInfo can show it again for the new
        // request.
        ProcessView.hidePbView();
        getFDPersonInfo();
    }

}
