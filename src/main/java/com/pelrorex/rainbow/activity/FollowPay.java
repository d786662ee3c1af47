/*
 * Shows the payment step for copying another user's joint-purchase plan and submits that copy
 * order. initData reads the multiple, the per-copy minimum amount, the initiator's name and the
 * plan serial number from the launching Intent. initView then sets the toolbar layout and fills
 * the four text views from those fields, so initData must have stored them first. The copy button
 * checks for a logged-in user and calls submitCopy, whose reply either opens BuySuccess or shows
 * the server's error message.
 */
package com.pelrorex.rainbow.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.HeMaiDetailInfo;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.NetUtils;

import java.text.DecimalFormat;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 跟单支付
 */
public class FollowPay extends ToolBarActivity {

    // 倍数
    int multiple;
    // 每份最小金额
    int minCopyMoney;
    // 发起者名称
    String userName;
    /**
     * Plan serial number sent to submitCopy; it is null when the launching Intent has no
     * "serialNo" extra.
     */
    String serialNo;

    /**
     * Filled by appComponent.inject in initData, so it is null until initData has run.
     */
    @Inject
    ApiService apiService;

    @BindView(R.id.tv_copy_money)
    TextView tv_copy_money;
    @BindView(R.id.tv_copy_user)
    TextView tv_copy_user;
    @BindView(R.id.tv_multiple)
    TextView tv_multiple;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        AppApplication.getInstance().addActivity(this);

        // Defaults apply when an extra is missing: multiple 1 and minCopyMoney 2, which gives a
        // displayed total of 2.00.
        multiple = getIntent().getIntExtra("multiple", 1);
        minCopyMoney = getIntent().getIntExtra("minCopyMoney", 2);
        userName = getIntent().getStringExtra("userName");
        serialNo = getIntent().getStringExtra("serialNo");
    }
    @Override
    protected void initView() {
        setToolBar(R.layout.act_follow_pay,"复制跟单");

        // The "0.00" pattern always prints two decimals, so the int 2 shows as "2.00".
        tv_copy_money.setText(new DecimalFormat("0.00").format(minCopyMoney));
        tv_copy_user.setText(userName);
        tv_multiple.setText(multiple+"");
        // The total is the int product of the two fields; for example, minCopyMoney 2 and multiple
        // 5 show "¥ 10.00".
        tv_pay_money.setText("¥ " + new DecimalFormat("0.00").format(minCopyMoney * multiple));
    }


    @OnClick({R.id.btn_copy})
    public void onViewClicked(View view) {
        if (view.getId()==R.id.btn_copy){
            // A null current user means nobody is logged in, so the user is sent to Login and
            // nothing is submitted.
            if (AppApplication.getInstance().getCurrentUser()==null){
                showToast("请先登录");
                toActivity(Login.class);
                return;
            }
            submitCopy();
        }
    }

    /**
     *提交复制跟单
     */
    private void submitCopy() {
        // The network check comes first, so no progress dialog appears when no request will be
        // made.
        if (!NetUtils.isNetworkAvailable(context)) {
            showToast(R.string.no_available_network);
            return;
        }
        // The dialog is hidden in both onNext and onError, so any new result path must also hide
        // it.
        ProcessView.showPbDialog(context);
        // The request runs on the io scheduler and its callbacks return on the main thread, which
        // the toasts and the activity start need.
        apiService.submitCopy(ParamUtils.getComParams(context),serialNo,multiple)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<HeMaiDetailInfo>() {
                    @Override
                    public void onNext(HeMaiDetailInfo obj) {
                        ProcessView.hidePbDialog();
                        if (obj.isSuccess()){
                            toActivity(BuySuccess.class);
                        }else {
                            showToast(obj.errorMessage);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        ProcessView.hidePbDialog();
                        // A failure here does not prove the order was lost, so the message tells
                        // the user to check the betting records rather than to resubmit.
                        showToast("网络异常,请稍后在投注记录中确认方案是否提交成功");
                    }
                });
    }
}
