/*
 * Handles the last sign-up step. It takes the mobile and verification code passed in the intent,
 * collects a nickname, the password twice and an invite code, and registers the account. Pressing
 * OK runs cheeck first. Only valid input reaches the permission dispatcher, which leads to
 * showCall once READ_PHONE_STATE is granted, and showCall starts doRegister. A successful response
 * sets the current user, saves mobile and password, and closes activities through AppApplication;
 * the denial paths only show a toast.
 */
package com.pelrorex.rainbow.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.AppUtils;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.NetUtils;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置密码、用户昵称、邀请码
 */
@RuntimePermissions
public class SetPswNickname extends ToolBarActivity {
    public static final String TAG = "SetPswNickname";
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.et_psw)
    EditText et_psw;
    @BindView(R.id.et_psw_again)
    EditText et_psw_again;
    @BindView(R.id.et_invite_code)
    EditText et_invite_code;

    @Inject
    ApiService apiService;
    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        AppApplication.getInstance().addActivity(this);
        // Both extras are put by SendCode after a successful code check; if an extra is missing
        // the field stays null and is sent as-is.
        mobile=getIntent().getStringExtra("mobile");
        code=getIntent().getStringExtra("code");
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_set_psw_nickname,"设置密码");
    }

    /**
     * cheeck fills these fields and doRegister and setData read them later, so validation must run
     * before the request.
     */
    String nickname;
    String password;
    String inviteCode;
    String mobile;
    String code;
    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // A failed check has already shown its own toast, so the click just ends here.
                if(!cheeck())
                    return;
                // The dispatcher calls showCall at once if the permission is held. Otherwise it
                // asks the system and resumes in onRequestPermissionsResult.
                SetPswNicknamePermissionsDispatcher.showCallWithCheck(this);
                break;
        }
    }

    /**
     * Returns false at the first failing rule, in this order: an empty nickname or password field,
     * mismatched passwords, password length, nickname length, then an empty invite code. Lengths
     * are Java char counts after trimming. For example "abc12" (5) fails the 6–15 password rule
     * while "abcdef" (6) passes, and a 17-char nickname fails the 4–16 rule.
     */
    private boolean cheeck() {
        nickname = et_nickname.getText().toString().trim();
        password = et_psw.getText().toString().trim();
        // The repeat entry stays local; only the first password is stored for the request and for
        // saving.
        String pswAgain = et_psw_again.getText().toString().trim();
        inviteCode = et_invite_code.getText().toString().trim();
        if(TextUtils.isEmpty(nickname)||TextUtils.isEmpty(password)||TextUtils.isEmpty(pswAgain)){
            showToast("请输入完整的信息！");
            return false;
        }
        if(!pswAgain.equals(password)){
            showToast("密码不一致，请重新输入！");
            return false;
        }
        if(password.length()<6||password.length()>15){
            showToast("请输入6-15位数的密码");
            return false;
        }
        if(nickname.length()<4||nickname.length()>16){
            showToast("昵称只能为4-16个字符");
            return false;
        }
        // An empty invite code is rejected, so a registration request always carries a non-empty
        // one.
        if(TextUtils.isEmpty(inviteCode)){
            showToast("请输入邀请码！");
            return false;
        }
        return true;
    }

    private void doRegister() {
        if(!NetUtils.isNetworkAvailable(context)){
            showToast(R.string.no_available_network);
            return;
        }
        ProcessView.showPbDialog(context,"");
        // Sends mobile and code from the previous screen along with the validated fields and
        // AppUtils.getAppId; the result comes back on the main thread.
        apiService.doRegister(ParamUtils.getComParams(context),mobile,code,nickname,password,inviteCode, AppUtils.getAppId(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<UserInfo>() {
                    @Override
                    public void onNext(UserInfo info) {
                        ProcessView.hidePbDialog();
                        // Only a response with the success flag reaches setData. Otherwise the
                        // server's errorMessage is shown and the form stays open for another try.
                        if(info.isSuccess()){
                            setData(info);
                        }else
                            showToast(info.errorMessage);
                    }
                    @Override
                    public void onError(Throwable e) {
                        ProcessView.hidePbDialog();
                        showToast("注册失败");
                    }
                });
    }

    private void setData(UserInfo info){
        showToast("账户注册成功");
        // The returned user becomes the current user before the credentials are saved and the
        // activities are closed.
        AppApplication.getInstance().setCurrentUser(info);
        ParamUtils.saveUserData(context,mobile,password);//保存用户账号密码
        AppApplication.getInstance().closeActivity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The super call runs first, then the dispatcher, which ignores request codes it does not
        // own.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SetPswNicknamePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.READ_PHONE_STATE})
    void showCall() {
        // Checked again here as well as in the dispatcher. If the permission is still missing, the
        // method returns without registering and without a toast.
        if (ActivityCompat.checkSelfPermission(context,Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        doRegister();
    }

    /**
     * 权限拒绝回调
     */
    @OnPermissionDenied({Manifest.permission.READ_PHONE_STATE})
    void showDeniedForCall() {
        // Also shown for targets below API 23 when the permission is missing after a request.
        showToast(R.string.gallery_permission_read_phone_tip_hint);
    }

    /**
     * 权限不再提示回调
     */
    @OnNeverAskAgain({Manifest.permission.READ_PHONE_STATE})
    void showNeverAskForCall() {
        // Shown when the request is refused and the system no longer offers a rationale.
        showToast(R.string.gallery_permission_read_phone_hint);
    }
}
