/*
 * Handles the phone-verification step of sign-up. It shows the mobile number passed in the
 * launching intent, lets the user ask for a new code, and lets them submit the code they typed.
 * initData must run before initView because it injects apiService and reads mobile, which initView
 * then displays. Both network calls check connectivity, show a progress dialog, run on an IO
 * thread and return on the main thread, where the dialog is hidden. A successful submit forwards
 * mobile and code to SetPswNickname.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.BaseBean;
import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.others.CodeTimeHandle;
import com.pelrorex.rainbow.service.CodeTimerService;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.NetUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发送验证码
 */

public class SendCode extends ToolBarActivity {
    public static final String TAG = "SendCode";
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.btn_send_again)
    Button btn_send_again;
    /**
     * Built from btn_send_again in initView and handed to CodeTimerService.
     */
    private android.os.Handler mHandle;

    @Inject
    ApiService apiService;
    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        AppApplication.getInstance().addActivity(this);
        // mobile stays null if the intent has no "mobile" extra; it is used as-is for display and
        // in both requests.
        mobile=getIntent().getStringExtra("mobile");
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_send_code,"手机验证");
        tv_mobile.setText(mobile);
        // The handler is set on CodeTimerService before startService, so it is already in place
        // when the service starts. The service is started on entering the screen as well as on
        // each resend.
        mHandle = CodeTimeHandle.getIntance(btn_send_again);
        CodeTimerService.setHandler(mHandle);
        Intent intent = new Intent(this, CodeTimerService.class);
        startService(intent);
    }

    /**
     * code keeps the last trimmed entry; sendCode's callback reads it again to pass it to the next
     * screen.
     */
    String code;
    String mobile;
    @OnClick({R.id.btn_send_again, R.id.btn_submit_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_again:
                sendMobile();
                break;
            case R.id.btn_submit_code:
                // Input is trimmed first, so an entry of only spaces counts as empty and is
                // rejected before any request is made.
                code = et_code.getText().toString().trim();
                if(TextUtils.isEmpty(code)){
                    showToast("请输入验证码");
                    return;
                }
                sendCode();
                break;
        }
    }

    private void sendCode(){
        // With no network the method returns before the dialog is shown, so there is nothing to
        // hide.
        if(!NetUtils.isNetworkAvailable(context)){
            showToast(R.string.no_available_network);
            return;
        }
        ProcessView.showPbDialog(context,"");
        apiService.sendCode(ParamUtils.getComParams(context),mobile,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean info) {
                        ProcessView.hidePbDialog();
                        // Only a response with the success flag moves on. Otherwise the server's
                        // errorMessage is shown and the user stays here to try again.
                        if(info.isSuccess()){
                            showToast("验证码通过");
                            Intent intent = new Intent();
                            intent.putExtra("mobile",mobile);
                            intent.putExtra("code",code);
                            toActivity(intent, SetPswNickname.class,false);
                        }else
                            showToast(info.errorMessage);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The dialog is hidden on the error path too, so a failed request does not
                        // leave it open.
                        ProcessView.hidePbDialog();
                        showToast("验证码提交失败");
                    }
                });
    }

    private void sendMobile(){
        if(!NetUtils.isNetworkAvailable(context)){
            showToast(R.string.no_available_network);
            return;
        }
        ProcessView.showPbDialog(context,"");
        Intent intent = new Intent(context, CodeTimerService.class);
        // The countdown service is started before the request is sent, so it runs even if the
        // request then fails.
        startService(intent);
        // The literal arguments "1" and "60000" (built with String.valueOf) are sent unchanged on
        // every resend.
        apiService.sendMobile(ParamUtils.getComParams(context),mobile,"1",String.valueOf(60000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<UserInfo>() {
                    @Override
                    public void onNext(UserInfo info) {
                        ProcessView.hidePbDialog();
                        if(info.isSuccess()){
                            showToast("验证码发送成功，请查收");
                        }else
                            showToast(info.errorMessage);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failed resend only hides the dialog; no message is shown.
                        ProcessView.hidePbDialog();
                    }
                });
    }
}
