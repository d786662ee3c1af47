/*
 * Lets the user choose a recharge amount and a payment channel, then starts payment. The amount
 * comes from preset radio buttons or free text; text edits are handled by setEvent, which updates
 * rechargeMoney and keeps the radio group in step with it. Channels load from the server into
 * lstInfo, which the list adapter shares, and the chosen row becomes rechargeInfo. On the recharge
 * tap the amount is checked against that channel's limits, then either a transfer screen opens or
 * the server is asked for a pay URL, which goes to the Alipay SDK or to a web view. After an
 * Alipay payment the next onResume offers to continue or leave.
 */
package com.pelrorex.rainbow.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.RechargeAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.CommonBean;
import com.pelrorex.rainbow.bean.RechargeInfo;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.pelrorex.rainbow.listener.MyTextWatcher;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.CustomDialog;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Recharge extends ToolBarActivity {

    @Inject
    ApiService apiService;

    @Inject
    RechargeAdapter adapter;

    @BindView(R.id.rg_momey)
    RadioGroup rg_momey;

    @BindView(R.id.rb_100)
    RadioButton rb_100;

    @BindView(R.id.rb_200)
    RadioButton rb_200;

    @BindView(R.id.rb_300)
    RadioButton rb_300;

    @BindView(R.id.rb_500)
    RadioButton rb_500;

    @BindView(R.id.et_recharge_money)
    EditText et_recharge_money;

    @BindView(R.id.listView)
    NoScrollListView listView;

    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    @BindView(R.id.edt)
    EditText edt;

    /**
     * Amount in the units shown in the limit toasts; 0 means nothing entered. It keeps 100 until
     * the first text event or clear tap changes it.
     */
    int rechargeMoney = 100;
    /**
     * Starts at 0, the same row getPayList marks as selected, so tapping the first row does
     * nothing at first.
     */
    private int selectedPos;
    /**
     * Set just before an Alipay payment starts and read once by onResume.
     */
    private boolean isRechargeBack = false;
    /**
     * The adapter is handed this same list, and getPayList appends to it in place.
     */
    private List<RechargeInfo> lstInfo = new ArrayList<>();
    /**
     * Stays null until the pay list loads; tapping recharge before that with a non-zero amount
     * does nothing.
     */
    RechargeInfo rechargeInfo;

    @Override
    protected void onResume() {
        super.onResume();
        // Only shown on the first resume after pay(); the continue button leaves the user on this
        // screen and cancel finishes the activity.
        if (isRechargeBack) {
            CustomDialog mDialog = new CustomDialog(context, 1)
                    .setMessage("是否继续充值？")
                    .setButton("继续", "取消")
                    .setClicklistener(new CustomDialog.DialogBtnClickListener() {
                        @Override
                        public void postiveBtnClick(View mView, CustomDialog mDialog) {
                        }

                        @Override
                        public void negativeBtnClick(View mView, CustomDialog mDialog) {
                            finish();
                        }
                    });
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
            // Reset so the dialog appears once per payment, not on every later resume.
            isRechargeBack = false;
        }
    }

    @Override
    protected void initData(AppComponent appComponent) {
        // Injection must come before initView uses adapter and getPayList uses apiService;
        // registering lets setEvent receive events until onDestroy unregisters.
        appComponent.inject(Recharge.this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_recharge, "充值");
        // Puts the cursor after any preset text.
        et_recharge_money.setSelection(et_recharge_money.getText().length());
        // The watcher is tagged with RefreshEvent.RECHARGE, the only type setEvent acts on.
        et_recharge_money.addTextChangedListener(new MyTextWatcher(et_recharge_money, RefreshEvent.RECHARGE));

        rg_momey.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                RadioButton rbButton = (RadioButton) findViewById(checkedId);
                // The listener also fires when a button is unchecked or clearCheck runs; then
                // checkedId is -1, findViewById returns null and nothing is changed.
                if (rbButton == null || !rbButton.isChecked()) {
                    return;
                }
                switch (checkedId) {
                    case R.id.rb_100:
                        // Only the text is written here; rechargeMoney itself is not set in this
                        // listener.
                        et_recharge_money.setText("100");
                        break;
                    case R.id.rb_200:
                        et_recharge_money.setText("200");

                        break;
                    case R.id.rb_300:
                        et_recharge_money.setText("300");
                        break;
                    case R.id.rb_500:
                        et_recharge_money.setText("500");
                        break;

                }
                et_recharge_money.setSelection(et_recharge_money.getText().length());

            }
        });
        // The adapter and lstInfo share one list, so rows added later in getPayList show through
        // it.
        adapter.setData(lstInfo);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Tapping the row that is already selected is ignored.
                if (position != selectedPos) {
                    Recharge.this.adapter.setSelectedPod(position);
                    Recharge.this.adapter.notifyDataSetChanged();
                    selectedPos = position;
                    // rechargeInfo always follows the highlighted row; the recharge button reads
                    // its limits and payUrlType.
                    rechargeInfo = lstInfo.get(position);
                }
            }
        });

        getPayList();
    }

    /**
     * 接收充值金额，做处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(RefreshEvent event) {
        if (event.type == RefreshEvent.RECHARGE) {
            // Example: typing 250 sets rechargeMoney to 250 and, matching no preset, clears the
            // radio group; typing 200 checks rb_200. Empty text gives 0 and hides the clear icon.
            if (!TextUtils.isEmpty(et_recharge_money.getText().toString())) {
                rechargeMoney = Integer.parseInt(et_recharge_money.getText().toString());
                iv_clear.setVisibility(View.VISIBLE);
            } else {
                rechargeMoney = 0;
                iv_clear.setVisibility(View.INVISIBLE);
            }

            if (rechargeMoney == 100) {
                rb_100.setChecked(true);
            } else if (rechargeMoney == 200) {
                rb_200.setChecked(true);
            } else if (rechargeMoney == 300) {
                rb_300.setChecked(true);
            } else if (rechargeMoney == 500) {
                rb_500.setChecked(true);
            } else {
                // clearCheck triggers the radio listener with -1, which it ignores, so the typed
                // text stays.
                rg_momey.clearCheck();
            }
        }
    }

    @OnClick({R.id.btn_recharge, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                et_recharge_money.setText("");
                rechargeMoney = 0;
                iv_clear.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_recharge:
                // An empty amount is rejected before the channel is looked at.
                if (rechargeMoney == 0) {
                    showToast("请输入充值金额");
                } else if (rechargeInfo == null) {
                    return;
                } else if (rechargeMoney > rechargeInfo.upperLimit && rechargeInfo.upperLimit > 0) {
                    showToast("该渠道限额" + rechargeInfo.upperLimit + "元");
                } else if (rechargeMoney < rechargeInfo.lowerLimit) {
                    showToast("该渠道最低限额" + rechargeInfo.lowerLimit + "元");
                } else {
                    // Channel type "0" opens the transfer screen with the channel's codeUrl and
                    // makes no server call; any other type first asks the server for a pay URL.
                    if ("0".equals(rechargeInfo.payUrlType)) {
                        Intent intent = new Intent();
                        intent.putExtra("webUrl", rechargeInfo.codeUrl);
                        toActivity(intent, RechargeZFBTransfer.class, false);
                    } else {
                        getZFBPayUrl();
                    }
                }
                break;
        }
    }

    private void getPayList() {
        // When showPbView returns false, no request is made.
        if (!ProcessView.showPbView(this, getContentLayout())) {
            return;
        }
        apiService.getPayList(ParamUtils.getComParams(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<RechargeInfo>() {

                    @Override
                    public void onNext(RechargeInfo mInfo) {
                        // On success the channels are appended and the first one is selected,
                        // matching the initial selectedPos of 0.
                        if (mInfo.isSuccess()) {
                            ProcessView.hidePbView();
                            lstInfo.addAll(mInfo.payList);
                            adapter.setData(lstInfo);
                            adapter.setSelectedPod(0);
                            rechargeInfo = lstInfo.get(0);
                        } else {
                            showToast(mInfo.errorMessage);
                            ProcessView.noData("加载失败\n点击屏幕重新加载", true);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        ProcessView.loadError();
                    }
                });
    }

    private void getZFBPayUrl() {
        if (!isNetWorkOK()) {
            return;
        }
        ProcessView.showPbDialog(context);
        // The amount is sent as a decimal string, together with the selected channel's payUrlType.
        apiService.getZFBPayUrl(ParamUtils.getComParams(context), rechargeMoney + "", rechargeInfo.payUrlType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean mInfo) {
                        ProcessView.hidePbDialog();
                        if (mInfo.isSuccess()) {

                            // payUrlType is parsed as an int here; type 124 hands payUrl to the
                            // Alipay SDK as order info, and every other type opens it in
                            // WebViewActivity with body and flag 8.
                            if (Integer.parseInt(rechargeInfo.payUrlType) == 124) {
                                pay(Recharge.this, mInfo.payUrl);
                            } else {
                                Intent it = new Intent();
                                it.putExtra("webUrl", mInfo.payUrl);
                                it.putExtra("body", mInfo.body);
                                it.putExtra("flag", 8);
                                toActivity(it, WebViewActivity.class, false);
                            }
                        } else {
                            showToast(mInfo.errorMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only closes the progress dialog; no message is shown.
                        ProcessView.hidePbDialog();
                    }
                });
    }

    public void pay(final Activity activity, final String orderInfo) {
        // Set before the thread starts, so the resume that follows the Alipay screen shows the
        // continue dialog.
        isRechargeBack = true;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread; its
                // result string is not used.
                alipay.pay(orderInfo, true);

            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void dataReload() {
        // The progress view is hidden first so getPayList can show it again.
        ProcessView.hidePbView();
        getPayList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }

}
