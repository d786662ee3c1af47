/*
 * Daily sign-in screen. It loads a SignInfo with avatar, name, this month's count and signed days,
 * today's status, and the claim state of packs at 7, 14, 21 and 28 days. A selected view means the
 * action is unavailable: onViewClicked ignores it, and setBtnGetPackages selects a pack that is
 * already claimed or not yet reached. Signing in or claiming sends a request, updates monthTotal
 * or lstState on success, refreshes the buttons and shows a dialog. onDestroy cancels the requests
 * held in subscriptions.
 */
package com.pelrorex.rainbow.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.SignInfo;
import com.pelrorex.rainbow.common.TitleBarGradient;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.CalendarSign;
import com.pelrorex.rainbow.widget.CustomDialog;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.StringUtils;
import com.yuanyuan.commons.widget.RoundImageView;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 签到页面
 */
public class Sign extends TitleBarGradient {
    @BindView(R.id.tv_cumulative_days)
    TextView tv_cumulative_days;
    @BindView(R.id.iv_head)
    RoundImageView iv_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.calendarsign)
    CalendarSign calendarsign;
    /**
     * The four pack buttons match lstState indexes 0 to 3 in this order.
     */
    @BindView(R.id.tv_get_7)
    TextView tv_get_7;
    @BindView(R.id.tv_get_14)
    TextView tv_get_14;
    @BindView(R.id.tv_get_21)
    TextView tv_get_21;
    @BindView(R.id.tv_get_28)
    TextView tv_get_28;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;

    @Inject
    ApiService apiService;

    /**
     * Claim state per pack, taken from signParcel: 0 means not claimed and 1 means claimed, with
     * index 0 to 3 for the 7, 14, 21 and 28 day packs. It stays null until setData runs.
     */
    List<Integer> lstState;
    /**
     * This month's sign-in count. It starts from the server value and goes up by one after each
     * successful sign-in.
     */
    int monthTotal;

    /**
     * The success dialog now shown; the close button sets it back to null.
     */
    CustomDialog dialog;
    /** The pending requests, cancelled when the screen is destroyed. */
    CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void initData(AppComponent appComponent) {
        // apiService is set here, and every request in this class depends on it.
        appComponent.inject(this);
    }

    @Override
    protected void initView() {
        setLayout(R.layout.act_sign, "每日签到");
        queryMemberSign();
    }

    @OnClick({R.id.tv_sign, R.id.tv_get_7, R.id.tv_get_14, R.id.tv_get_21, R.id.tv_get_28})
    public void onViewClicked(View view) {
        // A selected view means already signed, already claimed or not enough days, so the click
        // is dropped without a request.
        if (view.isSelected()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_sign:
                signIn();
                break;
            case R.id.tv_get_7:
                // The first argument indexes lstState and the second is the day threshold sent to
                // the server. For example, tv_get_14 asks for the 14-day pack and marks
                // lstState[1] on success.
                getPackage(0, 7);
                break;
            case R.id.tv_get_14:
                getPackage(1, 14);
                break;
            case R.id.tv_get_21:
                getPackage(2, 21);
                break;
            case R.id.tv_get_28:
                getPackage(3, 28);
                break;
        }
    }

    private void queryMemberSign() {
        //需要在主容器 添加
        if (!ProcessView.showPbView(this, contentView)) return;
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // the views are updated. The subscription is kept so onDestroy can cancel it.
        subscriptions.add(apiService.queryMemberSign(ParamUtils.getComParams(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<SignInfo>() {
                    @Override
                    public void onNext(SignInfo signInfo) {
                        ProcessView.hidePbView();
                        setData(signInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProcessView.loadError();
                    }
                }));
    }

    //签到
    private void signIn() {
        // When isNetWorkOK reports false, no progress dialog is shown and no request is sent.
        if (!isNetWorkOK()) return;
        ProcessView.showPbDialog(context);
        subscriptions.add(apiService.signIn(ParamUtils.getComParams(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<SignInfo>() {
                    @Override
                    public void onNext(SignInfo signInfo) {
                        ProcessView.hidePbDialog();
                        if (signInfo.isSuccess()) {
                            // The count is raised locally instead of being fetched again. For
                            // example, 6 becomes 7, and setBtnGetPackages then unlocks the 7-day
                            // pack if it is unclaimed.
                            monthTotal++;
                            tv_cumulative_days.setText("当月累计签到" + monthTotal + "天");
                            setBtnGetPackages();
                            // Selecting tv_sign makes onViewClicked ignore further sign-in taps.
                            tv_sign.setSelected(true);
                            tv_sign.setText("已签到");
                            showSuccessDialog(signInfo, 0);
                        } else {
                            // A reply that is not a success shows errorMessage and changes no
                            // state.
                            showToast(signInfo.errorMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProcessView.hidePbDialog();
                        showToast("签到失败！");
                    }
                }));
    }

    //领取礼包 index:领取的是第几个礼包，days:领取礼包需要当月累计签到的天数
    private void getPackage(int index, int days) {
        if (!isNetWorkOK()) return;
        ProcessView.showPbDialog(context);
        subscriptions.add(apiService.getPackage(ParamUtils.getComParams(context), days)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<SignInfo>() {
                    @Override
                    public void onNext(SignInfo signInfo) {
                        ProcessView.hidePbDialog();
                        if (signInfo.isSuccess()) {
                            //修改是否领取状态
                            lstState.set(index, 1);
                            // lstState[index] is now 1, so this shows that button as "已领取" and
                            // keeps it selected.
                            setBtnGetPackages();
                            showSuccessDialog(signInfo, 1);
                        } else {
                            showToast(signInfo.errorMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProcessView.hidePbDialog();
                        showToast("领取失败！");
                    }
                }));
    }

    /**
     * @param type 0签到成功 1领取成功
     */
    private void showSuccessDialog(SignInfo signInfo, int type) {
        // A new dialog is built from dialog_sign_success on each call and stored in the dialog
        // field so the close button can reach it.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_sign_success, null);
        dialog = new CustomDialog(context, dialogView, 9);

        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        TextView tv_integral = dialogView.findViewById(R.id.tv_integral);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close);

        // Type 0 shows signInfo.point; any other type shows signInfo.money. In both cases the
        // number text is passed to markRed as the second argument.
        if (type == 0) {
            tv_title.setText("签到成功！");
            tv_integral.setText(StringUtils.markRed("此次签到获得 " + signInfo.point + " 积分", signInfo.point + ""));
        } else {
            tv_title.setText("领取成功！");
            tv_integral.setText(StringUtils.markRed("恭喜您获得一张" + signInfo.money + "元彩金券", signInfo.money + "元"));
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks skip a dialog that is already closed or cleared; after dismissing,
                // the field is set to null.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });

        dialog.show();
    }


    private void setData(SignInfo signInfo) {
        loadNetPic(signInfo.imgUrl, iv_head);
        tv_nickname.setText(signInfo.userName);
        // monthTotal must be set before setBtnGetPackages below, because pack availability is
        // compared against it.
        monthTotal = signInfo.monthTotal;
        tv_cumulative_days.setText("当月累计签到" + monthTotal + "天");
        // isSign 0 means not signed today; any other value selects the button and changes its
        // label.
        if (signInfo.isSign == 0) {
            tv_sign.setSelected(false);
        } else {
            tv_sign.setSelected(true);
            tv_sign.setText("已签到");
        }
        calendarsign.setSignDays(signInfo.monthSign);
        // signParcel must hold at least four entries, because setBtnGetPackages reads indexes 0 to
        // 3.
        lstState = signInfo.signParcel;
        setBtnGetPackages();
    }

    private void setBtnGetPackages() {
        setBtnGetPackage(lstState.get(0), 7, tv_get_7);
        setBtnGetPackage(lstState.get(1), 14, tv_get_14);
        setBtnGetPackage(lstState.get(2), 21, tv_get_21);
        setBtnGetPackage(lstState.get(3), 28, tv_get_28);
    }


    //设置礼包领取按钮状态  state:0未领取  1已领取 days领取礼包需要当月累计签到的天数
    private void setBtnGetPackage(int state, int days, TextView textView) {
        // With state 1 the button reads "已领取" and is selected. With state 0, monthTotal 10 and
        // days 14, it stays "领取" but is selected, so clicks are ignored. With state 0 and
        // monthTotal 14 or more, or any other state, it is unselected and can be clicked.
        if (state == 1) {
            textView.setText("已领取");
            textView.setSelected(true);
        } else if (state == 0 && monthTotal < days) {
            textView.setSelected(true);
            textView.setText("领取");
        } else {
            textView.setSelected(false);
            textView.setText("领取");
        }
    }


    @Override
    public void dataReload() {
        // Hides the progress view before queryMemberSign shows it again.
        ProcessView.hidePbView();
        queryMemberSign();
    }

    @Override
    protected View getHeaderImg() {
        // Supplies ll_head to TitleBarGradient as the header view.
        return ll_head;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear unsubscribes every pending request, so no callback updates the views of a
        // destroyed activity.
        subscriptions.clear();
    }
}
