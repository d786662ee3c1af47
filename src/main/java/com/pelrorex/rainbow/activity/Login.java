/*
 * Runs the sign-in screen. It fills the text boxes with saved credentials. The login button checks
 * the input, makes sure phone-state permission is held through LoginPermissionsDispatcher, then
 * posts the credentials; on success it stores the user and closes the screen. The username and
 * password fields keep the values taken at the last button press. Permission callbacks and the
 * resume after the settings page reuse those values instead of rereading the text boxes.
 */
package com.pelrorex.rainbow.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.common.BaseActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.AppUtils;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.CustomDialog;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.NetUtils;
import com.yuanyuan.commons.utils.PermissionUtils;
import com.yuanyuan.commons.utils.SPUtils;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RuntimePermissions
public class Login extends BaseActivity {
    @Inject
    ApiService apiService;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.et_login_name)
    EditText et_login_name;

    @BindView(R.id.et_login_psw)
    EditText et_login_psw;

    @BindView(R.id.btn_login)
    Button btn_login;

    @BindView(R.id.btn_register)
    TextView btn_register;

    /**
     * Loaded from preferences in initView, then replaced by the trimmed input on each login press;
     * doLogin posts these fields.
     */
    String username;
    String password;
    boolean isFromPermissionSetting = false;

    @Override
    protected void onResume() {
        super.onResume();
        // After the settings page, the sign-in is retried with the credentials taken at the last
        // press, so edits made in the text boxes since then are not sent.
        if (isFromPermissionSetting) {
            LoginPermissionsDispatcher.showLoginWithCheck(this);
            isFromPermissionSetting = false;
        }
    }

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        AppApplication.getInstance().addActivity(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.act_login2);
        ButterKnife.bind(this);
        tvName.setText("欢迎登录" + context.getString(R.string.app_name));

        // Missing values load as empty strings. Pressing login without edits sends the stored
        // values, trimmed.
        username = SPUtils.loadStringPreference(context, "username", "");
        password = SPUtils.loadStringPreference(context, "password", "");
        et_login_name.setText(username);
        et_login_psw.setText(password);

    }

    @NeedsPermission(Manifest.permission.READ_PHONE_STATE)
    void showLogin() {
        // Returns silently without phone-state permission, so no request is sent.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        doLogin();
    }

    @OnPermissionDenied(Manifest.permission.READ_PHONE_STATE)
    void showDeniedForLogin() {
        // A plain refusal only shows a toast; pressing login again asks again.
        showToast(R.string.gallery_permission_read_phone_tip_hint);
    }

    @OnNeverAskAgain(Manifest.permission.READ_PHONE_STATE)
    void showNeverAskForLogin() {
        // After never-ask the system shows no prompt, so the user is sent to the settings dialog
        // instead.
        showOpenPermissionDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LoginPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick({R.id.ivBack, R.id.btn_login, R.id.tv_forget_psw, R.id.btn_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btn_login:
                // Both values are trimmed, so input made only of spaces counts as empty: "  "
                // shows the toast and nothing is sent.
                username = et_login_name.getText().toString().trim();
                password = et_login_psw.getText().toString().trim();
                if (TextUtils.isEmpty(username)|| TextUtils.isEmpty(password)) {
                    showToast("请输入账号密码");
                    return;
                }
                LoginPermissionsDispatcher.showLoginWithCheck(this);
                break;
            case R.id.btn_register:
                toActivity(Register.class);
                break;
            case R.id.tv_forget_psw:
                toActivity(ForgetPsw.class);

                break;
        }
    }

    private void doLogin() {
        // With no network a toast is shown and neither the progress dialog nor the request starts.
        if (!NetUtils.isNetworkAvailable(context)) {
            showToast(R.string.no_available_network);
            return;
        }
        // Shown before the request and hidden in both onNext and onError, so every outcome closes
        // it.
        ProcessView.showPbDialog(context, "");

        apiService.login(ParamUtils.getComParams(context), username, password, AppUtils.getAppId(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<UserInfo>() {
                    @Override
                    public void onNext(UserInfo obj) {
                        ProcessView.hidePbDialog();
                        // On success the user becomes current, the credentials are saved and the
                        // screen closes. On failure the message is shown and the screen stays
                        // open, with stored preferences untouched.
                        if (obj.isSuccess()) {
                            AppApplication.getInstance().setCurrentUser(obj);
                            ParamUtils.saveUserData(context,username,password);
                            finish();
                        } else {
                            showToast(obj.errorMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProcessView.hidePbDialog();
                    }
                });
    }
    private void showOpenPermissionDialog() {
        // Opened only from the never-ask callback. The negative callback takes no action, and
        // touching outside does not close the dialog.
        CustomDialog dialog = new CustomDialog(context, 1)
                .setTitle("提示")
                .setMessage(R.string.permission_read_phone)
                .setButton("去设置")
                .setClicklistener(new CustomDialog.DialogBtnClickListener() {
                    @Override
                    public void postiveBtnClick(View view, CustomDialog dialog) {
                        // Set before leaving the app so onResume retries the permission check on
                        // return.
                        isFromPermissionSetting = true;
                        PermissionUtils.OpenAPPDetailSetting(context);
                    }

                    @Override
                    public void negativeBtnClick(View view, CustomDialog dialog) {

                    }
                });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(keylistener);
        dialog.show();
    }

}
