/*
 * Lets a user recover a password using a username and a bound phone number. One button requests an
 * SMS code and another submits that code so the server resets the password. onViewClicked reads
 * and trims all three inputs on every click into shared fields, which forgetPswSendCode and
 * resetPsw then send. Requesting a code also gives the send-again button's Handler to
 * CodeTimerService and starts that service. A successful reset clears the saved user data and
 * shows a dialog whose confirm button opens Login.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.common.BaseActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.others.CodeTimeHandle;
import com.pelrorex.rainbow.service.CodeTimerService;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.CustomDialog;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.NetUtils;
import com.yuanyuan.commons.utils.RegUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPsw extends BaseActivity {

    public static final String TAG = "ForgetPsw";
    /**
     * Handler from CodeTimeHandle tied to the send-again button; it is set in initView and is null
     * before that.
     */
    private Handler mHandle;
    @Inject
    ApiService apiService;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.et_binded_phone)
    EditText et_binded_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_send_again)
    Button btn_send_again;

    /**
     * Shared by onViewClicked and the two request methods; every click overwrites them, so a
     * request sends the values read on the click that started it.
     */
    String nickname,mobile,code;
    @Override
    protected void initData(AppComponent appComponent) {
        // Sets apiService, which both request methods need before any click is handled.
        appComponent.inject(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.act_forget_psw2);
        // Binding must follow setContentView because the views are looked up in the layout set on
        // the line above.
        ButterKnife.bind(this);

        // Created after binding because it needs the bound button instance.
        mHandle= CodeTimeHandle.getIntance(btn_send_again);
    }

    @OnClick({R.id.ivBack, R.id.btn_sure,R.id.btn_send_again})
    public void onViewClicked(View view) {

        // The fields are read before the switch, so even the back button reads them; trimming
        // makes input of only spaces count as empty.
        mobile = et_binded_phone.getText().toString().trim();
        nickname = et_nickname.getText().toString().trim();
        code = et_code.getText().toString().trim();
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btn_sure://确认按钮
                // Checks run in order: the code first, then phone format and username together, so
                // an empty code is reported even when other fields are also wrong.
                if (TextUtils.isEmpty(code)){
                    showToast("请输入验证码");
                }else if (!RegUtils.isMobileNumber(mobile)||TextUtils.isEmpty(nickname)){
                    showToast("请填写完整信息");
                }else {
                    resetPsw();
                }
                break;
            // Requesting a code needs only the username and a valid mobile number; the code field
            // is not checked on this path.
            case R.id.btn_send_again:
                //发送验证码(找回密码)
                if (TextUtils.isEmpty(nickname)){
                    showToast("请输入用户名");
                }else if (!RegUtils.isMobileNumber(mobile)){
                    showToast("手机号码格式不正确");
                }else {
                    forgetPswSendCode();
                }

                break;
        }
    }

    /**
     * 发送验证码(找回密码)
     */
    private void forgetPswSendCode() {
        if (!NetUtils.isNetworkAvailable(context)) {
            showToast(R.string.no_available_network);
            return;
        }
        // The progress dialog is shown with an empty message here.
        ProcessView.showPbDialog(context, "");

        // The handler is handed over before the service starts, and the countdown starts here,
        // before the request is sent and regardless of its reply.
        CodeTimerService.setHandler(mHandle);
        startService(new Intent(this, CodeTimerService.class));

        apiService.forgetPswSendCode(ParamUtils.getComParams(context),mobile,nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<UserInfo>() {
                    @Override
                    public void onNext(UserInfo obj) {
                        // The dialog is closed before the reply is checked, on both the success
                        // path and the server-error path.
                        ProcessView.hidePbDialog();
                        if (obj.isSuccess()){
                            showToast("发送成功");
                        }else {
                            showToast(obj.errorMessage);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only closes the dialog and shows no message.
                        ProcessView.hidePbDialog();

                    }
                });

    }

    /**
     * 发送短信重置密码(找回密码)
     */
    private void resetPsw() {
        if (!NetUtils.isNetworkAvailable(context)) {
            showToast(R.string.no_available_network);
            return;
        }
        ProcessView.showPbDialog(context, "");
        apiService.resetPsw(ParamUtils.getComParams(context),mobile,nickname,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<UserInfo>() {
                    @Override
                    public void onNext(UserInfo obj) {
                        ProcessView.hidePbDialog();
                        if (obj.isSuccess()){
                            // Overwrites the saved user data with two empty strings before the
                            // dialog is shown.
                            ParamUtils.saveUserData(context,"","");
                            CustomDialog customDialog = new CustomDialog(context, 4)
                                    .setTitle("提示").setMessage("新密码已发送到您手机，请查收")
                                    .setClicklistener(new CustomDialog.DialogBtnClickListener() {
                                        @Override
                                        public void postiveBtnClick(View v, CustomDialog dialog) {
                                            toActivity(Login.class,true);
                                        }

                                        // The negative button does nothing.
                                        @Override
                                        public void negativeBtnClick(View v, CustomDialog dialog) {

                                        }
                                    });
                            // Tapping outside cannot dismiss the dialog, so its confirm button is
                            // the way forward to Login.
                            customDialog.setCanceledOnTouchOutside(false);
                            customDialog.show();

                        }else {
                            showToast(obj.errorMessage);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        ProcessView.hidePbDialog();
                    }
                });
    }
}
