/*
 * Lets a logged-in user change the password. onClick checks the three fields, and modifyPsw sends
 * the old and new password with the common parameters. A success reply stores the new password in
 * preferences and closes the screen. The forget-password link opens ForgetPsw instead. The request
 * runs on the io scheduler and the reply is handled on the main thread, where the progress dialog
 * shown before the call is hidden in both onNext and onError.
 */
package com.pelrorex.rainbow.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.CommonBean;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.SPUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改密码
 */
public class ModifyPsw extends ToolBarActivity {
    EditText et_psw;
    EditText et_new_psw;
    EditText et_psw_again;
    @Inject
    ApiService apiService;

    /**
     * Fills apiService, which modifyPsw calls without any null check.
     */
    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_modify_psw, "修改密码");
    }

    /**
     * The checks run in order, and the first failure shows its toast and stops: empty old or new
     * password, then a mismatch with the repeat field, then length. Every value is trimmed first,
     * so spaces at the ends don't count. Example: new password "abc12" with a matching repeat
     * passes the first two checks and fails the third, because 5 < 6.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_modify_psw:
                String psw = et_psw.getText().toString().trim();
                String newPsw = et_new_psw.getText().toString().trim();
                if (TextUtils.isEmpty(psw) || TextUtils.isEmpty(newPsw)) {
                    showToast("请输入密码");
                    return;
                }
                if (!newPsw.equals(et_psw_again.getText().toString().trim())) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                // Both bounds are inclusive, so passwords of 6 and of 15 characters pass.
                if (newPsw.length() < 6 || newPsw.length() > 15) {
                    showToast("密码长度为6-15位");
                    return;
                }
                modifyPsw(psw, newPsw);
                break;
            case R.id.tv_forget_psw:
                toActivity(ForgetPsw.class);
                break;
        }
    }

    private void modifyPsw(String psw, final String newPsw) {
        // Without a network, no dialog is shown and no request is sent.
        if (!isNetWorkOK()) return;
        ProcessView.showPbDialog(context, "");
        apiService.modifyPsw(ParamUtils.getComParams(context), psw, newPsw)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {
                        ProcessView.hidePbDialog();
                        if (bean.isSuccess()) {
                            // The saved login must follow, or the next start's silent login fails.
                            SPUtils.savePreference(context, "password", newPsw);
                            showToast("密码修改成功");
                            finish();
                        } else {
                            showToast(bean.errorMessage);
                        }
                    }

                    // On failure only the dialog is hidden; the screen stays open with the typed
                    // passwords kept.
                    @Override
                    public void onError(Throwable e) {
                        ProcessView.hidePbDialog();
                    }
                });
    }
}
