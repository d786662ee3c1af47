/*
 * Shows the current issue's matches for two bet variants, one needing 14 matches and one needing
 * 9, and keeps a bottom bar with the selected match count, bet count and price. The match list is
 * owned by AppApplication and shared with the adapter, so selections survive leaving the screen.
 * Data flows from getShengFuCaiMatch to setData, which refills that list in place. Any selection
 * or variant change ends in changeBottomValue or setBeginningBottomValue. When opened from the
 * confirmation screen, it reuses the shared list and returns the chosen variant as a result.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.SFCAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.JCFootballInfo;
import com.pelrorex.rainbow.caipiao.CaiPiaoFactory;
import com.pelrorex.rainbow.caipiao.CalculateZhuSuUtil;
import com.pelrorex.rainbow.common.BaseActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.NetUtils;
import com.yuanyuan.pulltorefresh.PullToRefreshBase;
import com.yuanyuan.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 赛事 胜负彩
 */
public class SFC extends BaseActivity {

    @Inject
    ApiService apiService;
    @Inject
    SFCAdapter adapter;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.layout_content)
    FrameLayout layout_content;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rb_ren_9)
    RadioButton rb_ren_9;
    @BindView(R.id.rb_14_chang)
    RadioButton rb_14_chang;
    @BindView(R.id.tv_issue)
    TextView tv_issue;
    @BindView(R.id.tv_deadline)
    TextView tv_deadline;
    @BindView(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;

    @BindView(R.id.tv_zhushu)
    TextView tv_zhushu;//页面底部注数统计
    @BindView(R.id.tv_match_num)
    TextView tv_match_num;//底部显示投注比赛场次

    ListView mListView;

    /**
     * This is the same instance the application holds, so it is only changed in place (clear,
     * addAll); swapping in a new list would leave the adapter and other screens with stale data.
     */
    ArrayList<JCFootballInfo> lstGame;//比赛信息集合
    String issue;//当前投注的期号
    String sellStopTime;//截止投注日期
    /**
     * The radio listener only ever assigns 9 or 14, while the intent may supply any value and
     * defaults to 14.
     */
    private int needSelectSize = 14;//需要选择比赛场次的多少
    private boolean isFromEnsureActivity = false;// 判断是否从投注确认页进入

    private long totalCount = 0;// 总注数
    private int matchNum = 0;//选中比赛场次
    /**
     * This stays true until a load succeeds in setData, so until then every load shows the full
     * progress view and skips the network check.
     */
    private boolean isFirst = true;//判断是否是第一次加载
    public boolean isEnsureBack = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Set when the confirmation screen was launched; on return, selections may have changed
        // there, so the totals and rows are recomputed once and the flag is reset.
        if (isEnsureBack) {
            changeBottomValue();
            adapter.notifyDataSetChanged();
            isEnsureBack = false;
        }
    }

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        EventBus.getDefault().register(this);
        lstGame = AppApplication.getInstance().getLstShengFuCai();

        isFromEnsureActivity = getIntent().getBooleanExtra("isFromEnsureActivity", false);
        issue = getIntent().getStringExtra("issue");
        sellStopTime = getIntent().getStringExtra("sellStopTime");
        needSelectSize = getIntent().getIntExtra("needSelectSize", 14);

        // The first visit creates the list and stores it back in the application so later screens
        // share this instance.
        if (lstGame == null) {
            lstGame = new ArrayList<>();
            AppApplication.getInstance().setLstShengFuCai(lstGame);
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.act_sfc);
        layout.attachToActivity(this);
        ButterKnife.bind(this);

        // The button is checked before the change listener below is attached, so this initial
        // state neither clears selections nor switches the current lottery entry.
        if (needSelectSize == 14)
            rb_14_chang.setChecked(true);
        else
            rb_ren_9.setChecked(true);
        tv_match_num.setText("请选择" + needSelectSize + "场比赛");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Switching variant always discards every selection and resets the bottom bar,
                // because a pick made for 14 matches does not carry over to 9.
                matchNum = 0;
                totalCount = 0;
                switch (i) {
                    case R.id.rb_ren_9:
                        clearData();
                        needSelectSize = 9;
                        setBeginningBottomValue();
                        // The 9-match variant pairs with entry 30002 and the 14-match variant with
                        // 30001; the same pairing is used below for the web page extras and when
                        // setting the issue.
                        AppApplication.getInstance().setCurrentCaiPiao(CaiPiaoFactory.getInstance(context).getCaiPiaoById(30002));
                        break;
                    case R.id.rb_14_chang:
                        clearData();
                        needSelectSize = 14;
                        setBeginningBottomValue();
                        AppApplication.getInstance().setCurrentCaiPiao(CaiPiaoFactory.getInstance(context).getCaiPiaoById(30001));
                        break;
                }
            }
        });

        mListView = pullToRefreshListView.getRefreshableView();
        // The transparent cache hint and selector, with no divider, leave row styling to the
        // adapter's layouts.
        mListView.setCacheColorHint(0);
        mListView.setSelector(new ColorDrawable(0));
        mListView.setDivider(null);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setAdapter(adapter);

        adapter.setContext(this);
        adapter.setData(lstGame);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                getShengFuCaiMatch();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {

            }
        });

        // Coming back from confirmation, no fetch is made: the shared list still holds the
        // selections, the issue and deadline come from the intent, and the variant switch is
        // hidden so the bet type cannot change.
        if (isFromEnsureActivity) {
            pullToRefreshListView.setPullRefreshEnabled(false);
            changeBottomValue();
            tv_issue.setText("第" + issue + "期");
            tv_deadline.setText("截止投注日期" + sellStopTime);
            tv_title.setText(currentCaiPiao.getName());
            tv_title.setVisibility(View.VISIBLE);
            radioGroup.setVisibility(View.GONE);
        } else {
            getShengFuCaiMatch();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(RefreshEvent event) {
        // This runs on the main thread, as it clears selections and rewrites the bottom bar's
        // views.
        if (event.type == RefreshEvent.CLEAR_ALL_SELECT) {
            clearData();
            setBeginningBottomValue();
        }
    }

    @OnClick({R.id.imb_right, R.id.btn_ensure, R.id.imb_left, R.id.iv_clear})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.imb_left:// 返回按钮
                finish();
                break;
            case R.id.imb_right:
                intent.putExtra("flag", 1);
                // The extras choose the page by variant: needSelectSize 14 sends entry 30001, and
                // any other value sends 30002.
                if (needSelectSize == 14) {
                    intent.putExtra("cpId", 30001);
                    intent.putExtra("lotteryName", "胜负彩");
                } else {
                    intent.putExtra("cpId", 30002);
                    intent.putExtra("lotteryName", "任选9");
                }

                toActivity(intent, WebViewActivity.class, false);
                break;
            case R.id.btn_ensure:// 去投注
                // totalCount stays 0 until enough matches are picked; for example, 8 picks in the
                // 9-match variant give 0, and this toast shows.
                if (totalCount == 0) {
                    showToast("请至少选择" + needSelectSize + "场比赛投注");
                    return;
                }
                // When this screen was opened for a result, it just reports the variant back and
                // closes, because the caller already holds the issue data.
                if (isFromEnsureActivity) {
                    intent.putExtra("needSelectSize", needSelectSize);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    intent.putExtra("needSelectSize", needSelectSize);
                    intent.putExtra("sellStopTime", sellStopTime);
                    intent.putExtra("issue", issue);
                    toActivity(intent, SFCEnsure.class, false);
                    // Setting the flag makes onResume refresh the totals once the confirmation
                    // screen closes.
                    isEnsureBack = true;
                }
                break;
            case R.id.iv_clear:// 清除
                clearData();
                setBeginningBottomValue();
                break;
        }
    }

    /**
     * 得到胜负彩数据
     */
    private void getShengFuCaiMatch() {
        // The first load shows the full progress view without checking the network; a later
        // pull-down with no network stops the refresh spinner and returns without a request.
        if (isFirst)
            ProcessView.showPbView(this, layout_content);
        else if (!NetUtils.isNetworkAvailable(context)) {
            showToast(R.string.no_available_network);
            pullToRefreshListView.onPullDownRefreshComplete();
            return;
        }

        // The request runs on the IO scheduler, and results come back on the main thread because
        // both callbacks update views.
        apiService.getShengFuCaiMatch(ParamUtils.getComParams(context), 102)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<JCFootballInfo>() {
                    @Override
                    public void onNext(JCFootballInfo t) {
                        // The spinner is stopped in both callbacks so a pull-down never stays
                        // stuck, whether the load succeeds or fails.
                        pullToRefreshListView.onPullDownRefreshComplete();
                        if (t.isSuccess()) {
                            setData(t);
                        } else {
                            showToast(t.errorMessage);
                            ProcessView.noData("暂无赛事", false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        pullToRefreshListView.onPullDownRefreshComplete();
                        ProcessView.loadError();
                    }
                });

    }

    /**
     * 设置需要展示的胜负彩数据.
     */
    private void setData(JCFootballInfo info) {

        isFirst = false;
        info.doFootBallOneGameData();
        // Only the first matchData entry is read; its issue is set on both lottery entries, so
        // either variant carries the same issue.
        issue = info.matchData.get(0).issue;
        CaiPiaoFactory.getInstance(context).getCaiPiaoById(30001).setIssue(issue);
        CaiPiaoFactory.getInstance(context).getCaiPiaoById(30002).setIssue(issue);
        sellStopTime = info.matchData.get(0).sellStopTime;
        tv_issue.setText("第" + issue + "期");
        tv_deadline.setText("截止投注日期:" + sellStopTime);

        // The list is refilled rather than replaced, so the application and adapter keep sharing
        // one list; any earlier selections are dropped with the old items.
        lstGame.clear();
        lstGame.addAll(info.matchData.get(0).matchInfo);

        if (lstGame.size() == 0)
            ProcessView.noData("暂无赛事", false);
        else
            ProcessView.hidePbView();

        adapter.setData(lstGame);
        adapter.notifyDataSetChanged();
    }

    // 清除所有数据
    private void clearData() {
        for (JCFootballInfo item : lstGame) {
            item.clearSelected();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 计算注数
     */
    public long CalculateZhuSu() {
        // Each match with any outcome picked counts once; matchNum keeps that count for the bottom
        // bar.
        int sum = 0;
        for (JCFootballInfo item : lstGame) {
            if (item.hasSelected())
                sum++;
        }
        matchNum = sum;
        // A bet count is computed only once enough matches are picked: with needSelectSize 9 and 7
        // picks the result is 0, and with 9 or more the count comes from CalculateZhuSuUtil.
        if (sum >= needSelectSize)
            return CalculateZhuSuUtil.getIntance().getZhuNumByKind(lstGame, needSelectSize);
        else
            return 0;
    }

    // 根据选择比赛改变底部注数
    public void changeBottomValue() {
        totalCount = CalculateZhuSu();
        // The price is 2 per bet, so 3 bets read "已选3注 共6元".
        tv_zhushu.setText("已选" + totalCount + "注 共" + totalCount * 2 + "元");
        int differ = needSelectSize - matchNum;
        // When enough or more matches are chosen, only the count is shown; otherwise the shortfall
        // is shown too, for example 9 needed and 7 picked gives 还差2场.
        if (differ == 0 || differ < 0) {
            tv_match_num.setText("已选" + matchNum + "场");
        } else {
            tv_match_num.setText("已选" + matchNum + "场，还差" + differ + "场");
        }
    }

    // 设置底部原始状态
    private void setBeginningBottomValue() {
        // Both counters are reset along with the text, so a later btn_ensure check sees 0 until
        // new picks are recomputed.
        totalCount = 0;
        matchNum = 0;
        tv_zhushu.setText("0注0元");
        tv_match_num.setText("请选择" + needSelectSize + "场比赛");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initData so the event bus stops delivering events
        // to a finished screen.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void dataReload() {
        // isFirst is still true after a failed first load, so the reload shows the progress view
        // again instead of checking the network.
        ProcessView.hidePbView();
        getShengFuCaiMatch();
    }
}
