/*
 * Runs sign-up for a new account by phone number. Pressing the code button reads the phone number,
 * starts a countdown service tied to that button and asks the server to text a verification code.
 * Pressing register validates the form in cheeck and then goes through
 * RegisterPermissionsDispatcher for READ_PHONE_STATE. Once the permission is granted, showCall
 * starts a chain: sendCode verifies the code, and only on success doRegister creates the account
 * and setData stores the result. Each network step shows a progress dialog and hides it on both
 * result and error.
 */
package com.pelrorex.rainbow.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.BaseBean;
import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.common.BaseActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.others.CodeTimeHandle;
import com.pelrorex.rainbow.service.CodeTimerService;
import com.pelrorex.rainbow.utils.AppUtils;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.ProcessView;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RuntimePermissions
public class Register extends BaseActivity {

    public static final String TAG = "Register";

    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_psw)
    EditText et_psw;
    @BindView(R.id.et_invite_code)
    EditText et_invite_code;
    @BindView(R.id.btn_get_code)
    Button btn_get_code;
    @Inject
    ApiService apiService;
    @BindView(R.id.iv)
    ImageView iv;

    /**
     * Handler obtained from CodeTimeHandle for the code button; it is handed to CodeTimerService
     * before each start so the service reports to this screen's button.
     */
    private Handler mHandle;

    /**
     * Form values shared across the request chain. mobile is filled only when the code button is
     * pressed; the other four are filled only by cheeck.
     */
    String mobile;
    String code;
    String nickname;
    String password;
    String inviteCode;

    /**
     * Agreement state. It starts true, so the form can be submitted without touching the icon.
     */
    Boolean isCheck = true;


    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        // Registers this screen with the application object, on which setData later calls
        // closeActivity.
        AppApplication.getInstance().addActivity(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.act_register3);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because btn_get_code is null until binding has run.
        mHandle = CodeTimeHandle.getIntance(btn_get_code);
    }

    @OnClick({R.id.ivBack, R.id.tv_tiaokuan, R.id.iv, R.id.btn_register, R.id.btn_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // Only this branch reads the phone field. Registration therefore uses the number
                // that was entered when the code was last requested, and later edits to the field
                // change nothing unless the code is requested again.
                mobile = et_mobile.getText().toString().trim();
                getCode();
                break;
            case R.id.btn_register:
                // The permission is requested only after the form passes validation, so an
                // incomplete form never reaches the server.
                if (cheeck()) {
                    RegisterPermissionsDispatcher.showCallWithCheck(Register.this);
                }
                break;
            case R.id.iv:
                // Toggles the agreement and swaps the icon to match.
                isCheck = !isCheck;
                if (isCheck) {
                    iv.setBackgroundResource(R.mipmap.register_checked);
                } else {
                    iv.setBackgroundResource(R.mipmap.register_check);
                }
                break;
            case R.id.tv_tiaokuan:
                Intent intent = new Intent();
                intent.putExtra("flag", 7);
                toActivity(intent, WebViewActivity.class, false);
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    private void getCode() {
        // With no network nothing happens: no dialog, no countdown and no request.
        if (!isNetWorkOK()) return;
        ProcessView.showPbDialog(context, "");
        CodeTimerService.setHandler(mHandle);
        // The countdown service starts before the request is sent and whatever its outcome, so the
        // button counts down even if sending fails.
        startService(new Intent(context, CodeTimerService.class));
        apiService.sendMobile(ParamUtils.getComParams(context), mobile, "1", String.valueOf(60000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        ProcessView.hidePbDialog();
                        // A server-side refusal shows the server's own message, while a transport
                        // error only closes the dialog without any message.
                        if (userInfo.isSuccess()) {
                            showToast("验证码发送成功，请查收");
                        } else {
                            showToast(userInfo.errorMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProcessView.hidePbDialog();
                    }
                });
    }

    /**
     * Checks the entered code with the server. Only a success response leads on to doRegister, so
     * this chain never creates an account with an unverified code.
     */
    private void sendCode() {
        if (!isNetWorkOK()) return;
        ProcessView.showPbDialog(context, "验证码验证中");
        apiService.sendCode(ParamUtils.getComParams(context), mobile, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        ProcessView.hidePbDialog();
                        if (baseBean.isSuccess()) {
                            doRegister();
                        } else {
                            showToast(baseBean.errorMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProcessView.hidePbDialog();
                        showToast("验证码提交失败");
                    }
                });
    }

    /**
     * Sends every form value plus the app id from AppUtils. Any failure leaves the user on this
     * screen with the form intact.
     */
    private void doRegister() {
        if (!isNetWorkOK()) return;
        ProcessView.showPbDialog(context, "注册中");
        apiService.doRegister(ParamUtils.getComParams(context), mobile, code, nickname, password, inviteCode, AppUtils.getAppId(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        ProcessView.hidePbDialog();
                        if (userInfo.isSuccess()) {
                            setData(userInfo);
                        } else {
                            showToast(userInfo.errorMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProcessView.hidePbDialog();
                        showToast("注册失败");
                    }
                });
    }

    /**
     * Runs only after a successful registration response. It makes the returned user current,
     * saves the phone number and password through ParamUtils, then calls closeActivity on the
     * application.
     */
    private void setData(UserInfo userInfo) {
        showToast("账户注册成功");
        AppApplication.getInstance().setCurrentUser(userInfo);
        ParamUtils.saveUserData(context, mobile, password);
        AppApplication.getInstance().closeActivity();
    }

    /**
     * Reads the four text fields (not the phone number) before any check, so they are updated even
     * when validation fails. It then stops at the first failed rule with a toast: agreement
     * accepted, code present, nickname and password present, password 6 to 15 characters after
     * trimming, invite code present. For example, a trimmed password of "12345" (5 characters)
     * fails, 15 characters pass and 16 fail.
     */
    private boolean cheeck() {
        nickname = et_user_name.getText().toString().trim();
        password = et_psw.getText().toString().trim();
        code = et_code.getText().toString().trim();
        inviteCode = et_invite_code.getText().toString().trim();
        if (!isCheck) {
            showToast("请阅读并同意协议！");
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码！");
            return false;
        }
        if (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(password)) {
            showToast("请输入完整的信息！");
            return false;
        }
        if (password.length() < 6 || password.length() > 15) {
            showToast("请输入6-15位数的密码");
            return false;
        }
        if (TextUtils.isEmpty(inviteCode)) {
            showToast("请输入邀请码！");
            return false;
        }
        return true;
    }

    /**
     * Forwards the result so the dispatcher can choose between showCall, the denied toast and the
     * never-ask toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RegisterPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Reached from the dispatcher when the permission is already held or has just been granted.
     * The extra check returns quietly if it is not actually granted, so sendCode only runs with
     * the permission in place.
     */
    @NeedsPermission(Manifest.permission.READ_PHONE_STATE)
    void showCall() {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        sendCode();
    }

    /**
     * Shown when the user refuses the request but can still be asked again.
     */
    @OnPermissionDenied(Manifest.permission.READ_PHONE_STATE)
    void showDeniedForCall() {
        showToast(R.string.gallery_permission_read_phone_tip_hint);
    }

    /**
     * Shown when the user refused and chose not to be asked again, so no further system dialog
     * will appear.
     */
    @OnNeverAskAgain(Manifest.permission.READ_PHONE_STATE)
    void showNeverAskForCall() {
        showToast(R.string.gallery_permission_read_phone_hint);
    }
}
