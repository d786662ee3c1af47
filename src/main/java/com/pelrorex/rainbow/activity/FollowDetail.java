/*
 * Shows one scheme fetched by its serial number and lets the user copy it at a chosen multiple.
 * initData reads the serial number, the author's id and name and the per-copy amount from the
 * launching Intent; initView builds the two-tab pager, then requests the detail, and setData fills
 * the header and attention button from the response. The multiple lives in one field: the plus and
 * minus buttons post a RefreshEvent, and setEvent, running on the main thread, stores it and
 * redraws the count and total. The follow button checks login and the 20 to 200000 range before
 * passing multiple, amount, name and serial number to FollowPay, and setFollowDetail is public so
 * callers outside the class can update the second tab title and the follow totals.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.FragPagerAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.CommonBean;
import com.pelrorex.rainbow.bean.HeMaiDetailInfo;
import com.pelrorex.rainbow.caipiao.LotteryUtil;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.drawlayout.GenDanInputDialog;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.pelrorex.rainbow.fragment.FollowDetailFollowListFragment;
import com.pelrorex.rainbow.fragment.FollowDetailSchemeFragment;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.StringUtils;
import com.yuanyuan.commons.utils.ToastUtils;
import com.yuanyuan.commons.widget.RoundImageView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FollowDetail extends ToolBarActivity {



    /**
     * Set by appComponent.inject in initData, which runs before getHeMaiDetail first uses it.
     */
    @Inject
    ApiService apiService;

    @BindView(R.id.iv_head)
    RoundImageView iv_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.iv_vip_grade)
    ImageView iv_vip_grade;
    @BindView(R.id.tv_lianhong)
    TextView tv_lianhong;
    @BindView(R.id.tv_tatal_prize)
    TextView tv_tatal_prize;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.tv_programe_description)
    TextView tv_programe_description;
    @BindView(R.id.tv_beishu)
    TextView tv_beishu;
    @BindView(R.id.tv_copy_money)
    TextView tv_copy_money;

    @BindView(R.id.rl_follow)
    RelativeLayout rl_follow;
    @BindView(R.id.iv_sub_touzhu)
    ImageView iv_sub_touzhu;
    @BindView(R.id.iv_add_touzhu)
    ImageView iv_add_touzhu;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_zigou)
    TextView tv_zigou;
    @BindView(R.id.tv_gendan)
    TextView tv_gendan;
    @BindView(R.id.tv_start_touzhu)
    TextView tv_start_touzhu;
    @BindView(R.id.tv_jingcai_type)
    TextView tv_jingcai_type;
    @BindView(R.id.tv_chuhao)
    TextView tv_chuhao;
    @BindView(R.id.tv_huibao_sp)
    TextView tv_huibao_sp;

    /**
     * Created in setupViewPager; setData and setFollowDetail both reach into it, so they depend on
     * setupViewPager having run first.
     */
    FragPagerAdapter adapter;

    /**
     * Defaults to 2 when the Intent has no such extra; the total shown and checked is always
     * multiple * minCopyMoney.
     */
    int minCopyMoney;//每份跟多少钱
    /**
     * Starts at 1, and the minus button never takes it below 1; the plus button has no upper
     * bound, so only the follow-button range check limits the total.
     */
    int multiple = 1;//跟投倍数

    /**
     * Defaults to 0 when absent; compared with the logged-in user's id in initView to hide the
     * attention button on one's own scheme.
     */
    int userId;
    String userName;
    String serialNo;//用来请求合买详情
    /**
     * Null until setData copies it from the response.
     */
    String imgUrl;

    /**
     * Null until the first successful detail response; addFollow, cancelFollow and the attention
     * click all read from it.
     */
    HeMaiDetailInfo.SchemeDataBean schemeData;

    @Override
    protected void initData(AppComponent appComponent) {
        // Injection comes first so apiService is ready, and the EventBus registration here is
        // paired with the unregister in onDestroy.
        appComponent.inject(this);
        EventBus.getDefault().register(this);
        minCopyMoney = getIntent().getIntExtra("minCopyMoney", 2);
        userId = getIntent().getIntExtra("userId", 0);
        userName = getIntent().getStringExtra("userName");
        serialNo = getIntent().getStringExtra("serialNo");
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_follow_detail, "跟单详情");
        // Runs before getHeMaiDetail, so imgUrl reaches the scheme tab's bundle later, in setData.
        setupViewPager();

        // Example: minCopyMoney 2 and multiple 1 give the text "共  2  元" with the "2" passed to
        // markRed.
        tv_copy_money.setText(StringUtils.markRed("共  "+(multiple * minCopyMoney)+"  元",multiple * minCopyMoney+""));
        tv_beishu.setText(multiple + "");

        if (AppApplication.getInstance().getCurrentUser() != null) {
            // The part of the session string before the first '|' is parsed as the user id;
            // Integer.parseInt throws NumberFormatException if that part is not a number.
            int currentUserId = Integer.parseInt(AppApplication.getInstance().getCurrentUser().clientUserSession.split("\\|")[0]);
            if (userId == currentUserId) {
                // INVISIBLE rather than GONE keeps the button's space, so the header layout does
                // not shift.
                tv_attention.setVisibility(View.INVISIBLE);
            }
        }

        getHeMaiDetail();
    }

    /**
     * Every change to multiple from the plus and minus buttons arrives here; ThreadMode.MAIN makes
     * the view updates legal whatever thread posted. Example: minCopyMoney 2 and multiple 3 show
     * "3" and a total of 6.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(RefreshEvent event) {
        // 18: 跟投倍数变化
        if (event.type == RefreshEvent.GD_INPUT_CHANGE){
            multiple = event.multiple;
            tv_beishu.setText(multiple + "");
            tv_copy_money.setText(StringUtils.markRed("共  "+(multiple * minCopyMoney)+"  元",(multiple * minCopyMoney)+""));
        }
    }

    @OnClick({R.id.iv_head, R.id.iv_add_touzhu, R.id.tv_attention, R.id.tv_beishu, R.id.tv_follow, R.id.iv_sub_touzhu})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_head:
                intent.putExtra("userId", userId);
                toActivity(intent, FDPersonPage.class, false);
                break;
            case R.id.tv_beishu:
                // Opens the input dialog seeded with the current multiple as text; nothing here
                // reads a result back.
                new GenDanInputDialog(context,0,multiple+"");
                break;

            case R.id.iv_add_touzhu:
                // Only the field is changed here; the redraw happens when setEvent receives this
                // posted event, since the activity is itself a subscriber.
                ++multiple;
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.GD_INPUT_CHANGE,multiple));
                break;
            case R.id.iv_sub_touzhu:
                // Enforces the floor of 1, returning without posting any event.
                if (1 == multiple) {
                    return;
                }
                --multiple;
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.GD_INPUT_CHANGE,multiple));
                break;
            case R.id.tv_follow:
                if (AppApplication.getInstance().getCurrentUser() == null) {
                    showToast("请先登录");
                    toActivity(Login.class);
                    return;
                }
                // Example: minCopyMoney 2 with multiple 9 totals 18 and is rejected; multiple 10
                // totals 20 and goes through.
                if (minCopyMoney * multiple < 20 || minCopyMoney * multiple > 200000){
                    //每单最少20元, 最多20万元
                    ToastUtils.showShort(context,"购彩单笔最小20元，最多20万元");
                    return;
                }
                intent.putExtra("multiple", multiple);
                intent.putExtra("minCopyMoney", minCopyMoney);
                intent.putExtra("userName", userName);
                intent.putExtra("serialNo", serialNo);
                toActivity(intent, FollowPay.class, false);
                break;
            case R.id.tv_attention:
                if (AppApplication.getInstance().getCurrentUser() == null) {
                    showToast("请先登录");
                    toActivity(Login.class);
                    return;
                }
                // Per the notifyTVAttention comment, 0 means not followed; any other state, 1 or
                // 2, leads to cancelFollow.
                if (schemeData.followState == 0) {
                    addFollow();
                } else {
                    cancelFollow();
                }
                break;
        }
    }

    /**
     * 获取合买详情
     */
    private void getHeMaiDetail() {
        // When showPbView returns false, no request is sent.
        if(!ProcessView.showPbView(this, getContentLayout())){
            return;
        }
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // onNext and onError can touch views.
        apiService.getHeMaiDetail(ParamUtils.getComParams(context), serialNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<HeMaiDetailInfo>() {
                    @Override
                    public void onNext(HeMaiDetailInfo info) {
                        // On success the progress view is hidden and the screen filled; on a
                        // failed response the server's message is toasted and a retry-prompt
                        // no-data state is shown.
                        if (info.isSuccess()) {
                            ProcessView.hidePbView();
                            setData(info);
                        } else {
                            showToast(info.errorMessage);
                            ProcessView.noData("加载数据失败，点击屏幕重新加载", true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProcessView.loadError();
                    }
                });
    }

    /**
     * 增加关注
     */
    private void addFollow() {
        // Uses the userId from schemeData, not the userId read from the Intent.
        apiService.addFollow(ParamUtils.getComParams(context), schemeData.userId, schemeData.userNickName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        if (commonBean.isSuccess()) {
                            // fans being true makes the new state mutual (2); otherwise it becomes
                            // plain followed (1).
                            if (schemeData.fans) {
                                schemeData.followState = 2;
                            } else {
                                schemeData.followState = 1;
                            }
                            notifyTVAttention(schemeData.followState);
                        } else {
                            ToastUtils.showShort(context, commonBean.errorMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * 取消关注
     */
    private void cancelFollow() {
        apiService.cancelFollow(ParamUtils.getComParams(context), schemeData.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        if (commonBean.isSuccess()) {
                            // Cancelling always resets to 0, whether the state was 1 or 2.
                            schemeData.followState = 0;
                            notifyTVAttention(schemeData.followState);
                        } else {
                            ToastUtils.showShort(context, commonBean.errorMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * 通用设置关注状态：0 未关注，1 已关注，2 相互关注
     */
    private void notifyTVAttention(int followState) {
        // Any state other than 0, 1 or 2 leaves the button unchanged.
        if (followState == 0) {
            tv_attention.setSelected(false);
            tv_attention.setText("+ 关注");
        } else if (followState == 1) {
            tv_attention.setSelected(true);
            tv_attention.setText("已关注");
        } else if (followState == 2) {
            tv_attention.setSelected(true);
            tv_attention.setText("⇌相互关注");
        }
    }

    private void setData(HeMaiDetailInfo info) {
        schemeData = info.schemeData;
        imgUrl = schemeData.imgUrl;
        // Writes into the Bundle that setupViewPager attached to the scheme fragment, the first
        // one added to the adapter, so its later reads of "imgUrl" see the real value.
        adapter.getItem(0).getArguments().putString("imgUrl", imgUrl);
        loadNetPic(imgUrl, iv_head);
        tv_nickname.setText(schemeData.userNickName);
        iv_vip_grade.setBackgroundResource(LotteryUtil.getVipIcon(schemeData.vip));
        tv_tatal_prize.setText(StringUtils.markRed("累计中奖 " + schemeData.userAward+" 元",schemeData.userAward+""));

        tv_zigou.setText(StringUtils.markRed("自购:  "+schemeData.money+"  元",schemeData.money+""));
        // An empty or null passway hides the label; a value containing a comma holds several
        // entries and gets one generic label instead of the raw text.
        if (TextUtils.isEmpty(schemeData.passway)){
            tv_chuhao.setVisibility(View.GONE);
        }else {
            tv_chuhao.setVisibility(View.VISIBLE);
            if (schemeData.passway.contains(",")){
                tv_chuhao.setText("多种串关");
            }else {
                tv_chuhao.setText(schemeData.passway);
            }
        }

        // winFive is tried first. Example: winFive 7 and winDays 3 show "10中7"; winFive 4 and
        // winDays 3 show "3连红"; with neither in range the label is hidden.
        if (6 <= info.winFive && 10 >= info.winFive) {
            tv_lianhong.setText("10中" + info.winFive);
        } else if (2 <= info.winDays && 5 >= info.winDays ) {
            tv_lianhong.setText(info.winDays + "连红");
        } else {
            tv_lianhong.setVisibility(View.GONE);
        }

        tv_fans.setText("粉丝:  " + info.fansCount);
        tv_jingcai_type.setText(schemeData.lotteryName);
        tv_programe_description.setText(schemeData.description);

        // Sets the attention button's initial look from the server's followState.
        notifyTVAttention(schemeData.followState);

        // A true stopTime hides the whole follow bar, so no copy can be started.
        if (schemeData.stopTime) {
            rl_follow.setVisibility(View.GONE);
        }
    }

    private void setupViewPager() {
        // TabLayout watches the pager, so tabs are built when setAdapter runs below and their
        // titles are re-read on notifyDataSetChanged.
        tabLayout.setupWithViewPager(viewpager);

        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putString("imgUrl", imgUrl);
        bundle.putString("userName", userName);

        adapter = new FragPagerAdapter(getSupportFragmentManager());
        // Both fragments get the same serialNo through setParameter.
        Fragment schemeFragment = new FollowDetailSchemeFragment().setParameter(serialNo);
        Fragment userFragment = new FollowDetailFollowListFragment().setParameter(serialNo);
        adapter.addFragment(schemeFragment, "方案详情");
        adapter.addFragment(userFragment, "跟单用户");
        // Only the scheme tab receives the bundle; imgUrl in it is still null at this point.
        schemeFragment.setArguments(bundle);
        viewpager.setAdapter(adapter);
    }


    /**
     * @param followNum 跟单数
     * @param followMoney 跟单金额
     * @param huiBaoSp  回报赔率
     */
    public void setFollowDetail(int followNum, double followMoney, String huiBaoSp) {
        // Index 1 is the follower tab; the new title appears only once notifyDataSetChanged runs
        // at the end.
        adapter.mFragmentTitles.set(1, "跟单用户(" + followNum + ")");
        // followMoney is a double, so an amount of 150 is shown as "150.0".
        tv_gendan.setText(StringUtils.markRed("跟单:  "+followMoney+"  元",followMoney+""));
        // The start amount comes from minCopyMoney alone, regardless of the current multiple.
        tv_start_touzhu.setText(StringUtils.markRed("共  "+minCopyMoney+"  元起投",minCopyMoney+""));
        if (TextUtils.isEmpty(huiBaoSp) || huiBaoSp == null) {
            tv_huibao_sp.setVisibility(View.GONE);
        }else {
            tv_huibao_sp.setVisibility(View.VISIBLE);
            huiBaoSp += "  倍";
            tv_huibao_sp.setText(StringUtils.markRed("预计回报:  "+huiBaoSp,huiBaoSp));
            //隐藏“预计回报”
            tv_huibao_sp.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dataReload() {
        // The progress view is hidden first, and getHeMaiDetail shows it again before
        // re-requesting.
        ProcessView.hidePbView();
        getHeMaiDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initData, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
