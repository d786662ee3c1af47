/*
 * Lets the user submit a real name and identity number for verification, and offers a call to a
 * support line. The confirm button validates both inputs before bindIdentify sends them through
 * the injected apiService. On success the in-memory current user is updated and the screen closes.
 * The support link opens a confirmation dialog whose positive button goes through
 * BindIdentifyPermissionsDispatcher. The dispatcher either calls showCall directly or requests
 * CALL_PHONE and reports back through onRequestPermissionsResult.
 */
package com.pelrorex.rainbow.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import com.pelrorex.rainbow.bean.BaseBean;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.CustomDialog;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.NetUtils;
import com.yuanyuan.commons.utils.RegUtils;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RuntimePermissions
public class BindIdentify extends ToolBarActivity {


    @BindView(R.id.et_true_name)
    EditText et_true_name;
    @BindView(R.id.et_id_number)
    EditText et_id_number;
    /**
     * These are kept in fields because the success callback reads them after the request returns.
     */
    String realName;
    String idNumber;
    /**
     * Filled by appComponent.inject in initData.
     */
    @Inject
    ApiService apiService;

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_bind_identify, "实名认证");

    }

    @OnClick({R.id.btn_sure, R.id.tv_call_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // Both values are trimmed, so a name made only of spaces fails the emptiness
                // check.
                realName = et_true_name.getText().toString().trim();
                idNumber = et_id_number.getText().toString().trim();

                if (TextUtils.isEmpty(realName)) {
                    showToast("姓名不能为空");
                    return;
                }
                // RegUtils.isIdNumber is the only check on the number. The masking in the success
                // branch of bindIdentify needs the number to have at least four characters.
                if (!RegUtils.isIdNumber(idNumber)) {
                    showToast("身份证号格式不正确");
                    return;
                }
                bindIdentify();
                break;
            case R.id.tv_call_kefu:
                CustomDialog dialog = new CustomDialog(this, 1);
                dialog.setTitle("提示").setMessage("是否呼叫400-0123-456？").setClicklistener(new CustomDialog.DialogBtnClickListener() {
                    @Override
                    public void postiveBtnClick(View v, CustomDialog dialog) {
                        // The call goes through the dispatcher rather than showCall, so the
                        // CALL_PHONE permission is checked or requested first.
                        BindIdentifyPermissionsDispatcher.showCallWithCheck(BindIdentify.this);
                    }

                    @Override
                    public void negativeBtnClick(View v, CustomDialog dialog) {
                    }
                }).show();
                break;
        }
    }

    private void bindIdentify() {
        // Without a network the request is never sent and no progress dialog appears.
        if (!NetUtils.isNetworkAvailable(context)) {
            showToast(R.string.no_available_network);
            return;
        }
        ProcessView.showPbDialog(context, "");
        // The request runs on an IO thread and its results arrive on the main thread, where the
        // toasts, the dialog and finish must run.
        apiService.bindIdentify(ParamUtils.getComParams(context), realName, idNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                // The progress dialog is hidden in both onNext and onError, since either callback
                // ends the request.
                ProcessView.hidePbDialog();
                if (bean.isSuccess()) {
                    showToast("绑定成功");
                    AppApplication.getInstance().getCurrentUser().bindingIdentify = true;
                    // Keeps all but the last four characters and replaces those with asterisks.
                    // For example, an 18-character number keeps its first 14 characters followed
                    // by four asterisks.
                    AppApplication.getInstance().getCurrentUser().identify = idNumber.substring(0, idNumber.length() - 4) + "****";
                    AppApplication.getInstance().getCurrentUser().realName = realName;
                    finish();
                } else {
                    showToast(bean.errorMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                ProcessView.hidePbDialog();
                showToast("数据提交失败");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can match its request code and choose showCall or
        // one of the denial hints.
        BindIdentifyPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void showCall() {
        // ACTION_CALL requires CALL_PHONE, so the intent is only sent when the permission is held.
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400-0123-456"));
        startActivity(intent);
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void showDeniedForCall() {
        showToast(R.string.gallery_permission_call_phone_deny_hint);
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void showNeverAskForCall() {
        showToast(R.string.gallery_permission_call_phone_hint);
    }

}
