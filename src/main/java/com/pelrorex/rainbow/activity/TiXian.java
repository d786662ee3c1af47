/*
 * Runs a withdrawal form. On start it fetches the user's saved payout details, fills and locks
 * each field the server returned, and shows the withdrawable amount. On submit, btn_sure re-reads
 * only the fields that are still editable, requires each to be non-empty and the amount to be a
 * whole number of at least 5, then posts the details through ApiService. The bankName,
 * bankCardNum, realName, idNumber and money fields are the state shared by setData, the picker and
 * submit, and postTiXian sends them as they stand. A successful post opens TiXianSuccess with
 * three time strings, while the support link asks for CALL_PHONE before dialing.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.TiXianInfo;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.CustomDialog;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.NetUtils;
import com.yuanyuan.commons.utils.NoDoubleClickUtils;
import com.yuanyuan.wheelpicker.OptionPicker;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RuntimePermissions
public class TiXian extends ToolBarActivity {

    /**
     * Set by initData through component.inject. It must be set before initView calls
     * getUserTixianInfo, since every request in this class goes through it.
     */
    @Inject
    ApiService apiService;

    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;//开户银行

    @BindView(R.id.et_card_number)
    EditText et_card_number;//银行卡号

    @BindView(R.id.et_name)
    EditText et_name;//姓名

    @BindView(R.id.et_id_number)
    EditText et_id_number;//身份证号

    @BindView(R.id.tv_tixian_max)
    TextView tv_tixian_max;//可提现金额

    @BindView(R.id.et_tixian_amount)
    EditText et_tixian_amount;//提现金额
    /**
     * Set by the picker, by the checks in the btn_sure branch, or by setData for the fields the
     * server supplies and locks.
     */
    String bankName;
    String bankCardNum;
    String realName;
    String idNumber;
    /**
     * postTiXian sends all five Strings unchanged. money holds the trimmed amount text, not the
     * parsed number.
     */
    String money;

    @Override
    protected void initData(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected void initView() {
        // getUserTixianInfo runs after setToolBar because its response writes into the form's
        // views.
        setToolBar(R.layout.act_tixian, "提现");

        getUserTixianInfo();
    }

    @OnClick({R.id.tv_bank_name, R.id.btn_sure, R.id.tv_call_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bank_name:
                // The bank list comes from the string array resource yinhang. The chosen entry is
                // stored in bankName and shown in tv_bank_name, which btn_sure reads again on
                // submit.
                OptionPicker picker = new OptionPicker(this, getResources().getStringArray(R.array.yinhang));
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        bankName = option;
                        tv_bank_name.setText(bankName);
                    }
                });
                picker.show();
                break;
            case R.id.btn_sure:
                // Returns before any field is read when NoDoubleClickUtils reports a fast repeat
                // tap.
                if (NoDoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Each block below re-reads a field only while the user can still edit it. When
                // setData has locked a field, the server value already held in the matching String
                // is kept. Example: if bankAccount was supplied, et_card_number is disabled, this
                // read is skipped, and bankCardNum stays the server value.
                if (tv_bank_name.isClickable()) {
                    bankName = tv_bank_name.getText().toString().trim();
                    if (TextUtils.isEmpty(bankName)) {
                        showToast("请选择开户银行");
                        return;
                    }
                }

                if (et_card_number.isEnabled()) {
                    bankCardNum = et_card_number.getText().toString().trim();
                    if (TextUtils.isEmpty(bankCardNum)) {
                        showToast("请输入银行卡号");
                        return;
                    }
                }

                if (et_name.isEnabled()) {
                    realName = et_name.getText().toString().trim();
                    if (TextUtils.isEmpty(realName)) {
                        showToast("请输入开户姓名");
                        return;
                    }
                }

                if (et_id_number.isEnabled()) {
                    idNumber = et_id_number.getText().toString().trim();
                    if (TextUtils.isEmpty(idNumber)) {
                        showToast("请输入身份证号");
                        return;
                    }
                }

                // money keeps the trimmed text that gets posted, while mon is parsed separately
                // and used only for the minimum check.
                money = et_tixian_amount.getText().toString().trim();
                int mon;
                try {
                    mon = Integer.parseInt(et_tixian_amount.getText().toString().trim());
                } catch (NumberFormatException e) {
                    // 空或非整数金额按无效处理
                    mon = 0;
                }
                // Example: "12" passes and "4" is rejected. "9999999999" overflows int, so
                // parseInt throws, the catch sets 0, and the amount is rejected.
                if (mon < 5) {
                    showToast("请输入5元以上的提款金额");
                    return;
                }
                postTiXian();
                break;

            case R.id.tv_call_kefu:
                // The positive button starts the permission-checked call. The negative button does
                // nothing.
                final CustomDialog dialog = new CustomDialog(this, 1).setTitle("提示")
                        .setMessage("是否呼叫400-0000-000？")
                        .setClicklistener(new CustomDialog.DialogBtnClickListener() {
                            @Override
                            public void postiveBtnClick(View v, CustomDialog dialog) {
                                TiXianPermissionsDispatcher.showCallWithCheck(TiXian.this);
                            }

                            @Override
                            public void negativeBtnClick(View v, CustomDialog dialog) {

                            }
                        });
                dialog.show();
                break;
        }
    }


    private void getUserTixianInfo() {
        // The fetch runs only when showPbView returns true; otherwise the method returns without
        // making a request.
        if (!ProcessView.showPbView(this, getContentLayout()))
            return;
        // The request runs on an io thread and its result is delivered on the main thread, where
        // setData updates views.
        apiService.getUserTixianInfo(ParamUtils.getComParams(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<TiXianInfo>() {
                    @Override
                    public void onNext(TiXianInfo tiXianInfo) {
                        ProcessView.hidePbView();
                        setData(tiXianInfo);

                    }

                    @Override
                    public void onError(Throwable e) {
                        ProcessView.loadError();
                    }
                });
    }

    @Override
    public void dataReload() {
        // Hides the current progress view before getUserTixianInfo shows it again and repeats the
        // fetch.
        ProcessView.hidePbView();
        getUserTixianInfo();
    }

    private void postTiXian() {
        // Without a network the post is not sent and no progress dialog is opened, so there is
        // nothing to hide afterwards.
        if (!NetUtils.isNetworkAvailable(context)) {
            showToast(R.string.no_available_network);
            return;
        }
        // The dialog opened here is hidden in both onNext and onError.
        ProcessView.showPbDialog(context, "");
        apiService.postTiXian(ParamUtils.getComParams(context), money, bankName, bankCardNum, realName, idNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<TiXianInfo>() {
                    @Override
                    public void onNext(TiXianInfo tiXianInfo) {
                        ProcessView.hidePbDialog();
                        if (tiXianInfo.isSuccess()) {
                            Intent intent = new Intent();
                            // These extra keys must match the ones TiXianSuccess reads in
                            // initData.
                            intent.putExtra("operateTime", tiXianInfo.operateTime);
                            intent.putExtra("bankOperateTime", tiXianInfo.bankOperateTime);
                            intent.putExtra("willOperateTime", tiXianInfo.willOperateTime);
                            toActivity(intent, TiXianSuccess.class, true);
                        } else {
                            // On a rejection from the server, errorMessage is shown and the form
                            // stays filled for another try.
                            showToast(tiXianInfo.errorMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProcessView.hidePbDialog();
                        showToast("抱歉，提款申请提交失败");
                    }
                });
    }

    private void setData(TiXianInfo tiXianInfo) {
        // Each non-empty server value is copied into its String field and its control is locked,
        // which makes btn_sure skip that field. Null or empty values leave the field editable.
        if (!TextUtils.isEmpty(tiXianInfo.bankName)) {
            tv_bank_name.setText(tiXianInfo.bankName);
            bankName = tiXianInfo.bankName;
            // Making the field unclickable stops the picker from opening and tells btn_sure to
            // keep the bankName set here. Its compound drawables are cleared as well.
            tv_bank_name.setClickable(false);
            tv_bank_name.setCompoundDrawables(null,null,null,null);
        }

        if (!TextUtils.isEmpty(tiXianInfo.bankAccount)) {
            et_card_number.setText(tiXianInfo.bankAccount);
            bankCardNum = tiXianInfo.bankAccount;
            et_card_number.setEnabled(false);
        }

        if (!TextUtils.isEmpty(tiXianInfo.accountName)) {
            et_name.setText(tiXianInfo.accountName);
            realName = tiXianInfo.accountName;
            et_name.setEnabled(false);
        }

        if (!TextUtils.isEmpty(tiXianInfo.identityNumber)) {
            et_id_number.setText(tiXianInfo.identityNumber);
            idNumber = tiXianInfo.identityNumber;
            et_id_number.setEnabled(false);
        }
        // The amount is shown as the value followed by 元; for example, 100 becomes "100元".
        tv_tixian_max.setText(tiXianInfo.canWithDrawMoney + "元");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        TiXianPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void showCall() {
        // Checks CALL_PHONE again before firing ACTION_CALL, which places the call directly. If
        // the permission is not granted, it returns without dialing.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400-0000-000"));
        context.startActivity(intent);
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void showDeniedForCall() {
        // Runs when the user declines the CALL_PHONE request.
        showToast(R.string.gallery_permission_call_phone_deny_hint);
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void showNeverAskForCall() {
        // Runs when the system will no longer show the CALL_PHONE request.
        showToast(R.string.gallery_permission_call_phone_hint);
    }
}
