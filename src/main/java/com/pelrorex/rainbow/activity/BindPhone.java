/*
 * Binds a mobile number to the current user in two steps: first requesting a verification code,
 * then submitting the number with that code. Both buttons go through onViewClicked, which reads
 * and validates the number before calling sendMobile or sendCode. Each of those checks the
 * network, shows a progress dialog and calls apiService on an IO thread. initView hands a handler
 * built around the code button to CodeTimerService, and sendMobile starts that service.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
import com.yuanyuan.commons.utils.RegUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindPhone extends ToolBarActivity {


    @BindView(R.id.et_bind_phone)
    EditText et_bind_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_get_code)
    Button btn_get_code;
    String mobile;
    String code;
    /**
     * Created in initView from btn_get_code and shared with CodeTimerService through its static
     * setHandler.
     */
    private Handler mHandle;
    @Inject
    ApiService apiService;

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_bind_phone, "手机绑定");
        mHandle = CodeTimeHandle.getIntance(btn_get_code);
        CodeTimerService.setHandler(mHandle);
    }

    @OnClick({R.id.btn_get_code, R.id.btn_sure})
    public void onViewClicked(View view) {
        // Read before the switch so that both branches validate the number currently typed.
        // sendCode later reads this field.
        mobile = et_bind_phone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_get_code:
                if (!RegUtils.isMobileNumber(mobile)) {
                    showToast("手机号码格式不正确");
                    return;
                }
                sendMobile();
                break;
            case R.id.btn_sure:
                // The code is checked before the number, so when both are invalid only the code
                // prompt is shown.
                code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                if (!RegUtils.isMobileNumber(mobile)) {
                    showToast("手机号码格式不正确");
                    return;
                }
                sendCode();

                break;
        }
    }

    private void sendMobile() {
        if (!NetUtils.isNetworkAvailable(context)) {
            showToast(R.string.no_available_network);
            return;
        }
        ProcessView.showPbDialog(context, "");
        // The service starts before the request is sent, so it runs whatever the server answers.
        startService(new Intent(context, CodeTimerService.class));
        apiService.sendMobile(ParamUtils.getComParams(context), mobile, "", String.valueOf(60000)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<UserInfo>() {
            @Override
            public void onNext(UserInfo info) {
                ProcessView.hidePbDialog();
                if (info.isSuccess()) {
                    showToast("验证码发送成功，请查收");
                } else {
                    showToast(info.errorMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the dialog is closed, and no message is shown for this request.
                ProcessView.hidePbDialog();
            }
        });
    }

    private void sendCode() {
        if (!NetUtils.isNetworkAvailable(context)) {
            showToast(R.string.no_available_network);
            return;
        }
        ProcessView.showPbDialog(context, "");
        // Sends the number validated in onViewClicked together with the trimmed code.
        apiService.sendCode(ParamUtils.getComParams(context), mobile, code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                ProcessView.hidePbDialog();
                if (bean.isSuccess()) {
                    showToast("绑定成功");
                    AppApplication.getInstance().getCurrentUser().isMobileBind = true;
                    // Keeps all but the last four characters and replaces those with asterisks.
                    // For example, an 11-character number keeps its first 7 followed by four
                    // asterisks.
                    AppApplication.getInstance().getCurrentUser().mobile = mobile.substring(0, mobile.length() - 4) + "****";
                    finish();
                } else {
                    showToast(bean.errorMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                ProcessView.hidePbDialog();
                showToast("绑定失败");
            }
        });
    }
}
