/*
 * Collects an account from a form and sends it to the server through ApiService.bindBankCard. The
 * account is a bank card, or one of the "支付宝" type. A picker callback stores the chosen name in
 * bankName and relabels the form to match. The confirm button reads every field, validates them in
 * a fixed order, and only then calls bindBankCard. apiService is set by mAppComponent.inject in
 * initData and must be in place before any submit. On success the current user held by
 * AppApplication is updated and the screen closes.
 */
package com.pelrorex.rainbow.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.NetUtils;
import com.yuanyuan.wheelpicker.OptionPicker;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindBankCard extends ToolBarActivity {
    public static final String TAG = "BindBankCard";
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.et_card_number)
    EditText et_card_number;
    @BindView(R.id.et_card_number_again)
    EditText et_card_number_again;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.edt)
    TextView edt;
    @BindView(R.id.tvCard)
    TextView tvCard;
    @BindView(R.id.tvCardRe)
    TextView tvCardRe;
    @Inject
    ApiService apiService;
    /**
     * Set only by the picker callback, so it stays null until the user picks. The submit path
     * reads it for validation, for the toast wording and for the request.
     */
    String bankName;
    /**
     * Filled on each submit from edt and used as the bank name only when bankName is "其他".
     */
    String edtBankName;
    /**
     * Filled on each submit and read again in the success callback to build the masked account.
     */
    String bankCardNum;
    String trueName;

    @Override
    protected void initView() {
        setToolBar(R.layout.act_bind_bank_card, "银行卡绑定");
    }

    @Override
    protected void initData(AppComponent mAppComponent) {
        // Fills the @Inject apiService field. bindBankCard calls apiService directly, so this must
        // have run before any submit.
        mAppComponent.inject(this);
    }

    @OnClick({R.id.llBankName, R.id.btn_sure})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.llBankName) {
            // The options come from the yinhang string-array resource. The picked text is used
            // as-is for both display and the request.
            OptionPicker optionPicker = new OptionPicker(this, getResources().getStringArray(R.array.yinhang));
            optionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(String option) {
                    bankName = option;
                    tv_bank_name.setText(bankName);
                    // The "支付宝" choice switches labels and hints to account wording. Every other
                    // choice, including "其他", uses card wording.
                    if ("支付宝".equals(bankName)) {
                        tvCard.setText("支付宝:");
                        et_card_number.setHint("请输入支付宝账号");
                        tvCardRe.setText("确认账号:");
                        et_card_number_again.setHint("请再次输入您的支付宝账号");
                    } else {
                        tvCard.setText("银行卡号:");
                        et_card_number.setHint("请输入您的银行卡号");
                        tvCardRe.setText("确认卡号:");
                        et_card_number_again.setHint("请再次输入您的银行卡号");
                    }
                    // For "其他" the free-text edt replaces the name label, and edt's text becomes
                    // the bank name sent to the server.
                    if ("其他".equals(bankName)) {
                        edt.setVisibility(View.VISIBLE);
                        tv_bank_name.setVisibility(View.GONE);
                    } else {
                        edt.setVisibility(View.GONE);
                        tv_bank_name.setVisibility(View.VISIBLE);
                    }
                }
            });
            optionPicker.show();
        } else if (i == R.id.btn_sure) {
            // All inputs are trimmed, so a field holding only spaces counts as empty.
            edtBankName = edt.getText().toString().trim();
            bankCardNum = et_card_number.getText().toString().trim();
            String bankCardNumAgain = et_card_number_again.getText().toString().trim();
            trueName = et_name.getText().toString().trim();
            // Checks run in this order: bank name, account number, matching confirmation, holder
            // name. The first failure shows a toast and stops. For "其他" the toast reuses edt's own
            // hint text.
            if ("其他".equals(bankName)) {
                if (TextUtils.isEmpty(edtBankName)) {
                    showToast(edt.getHint().toString());
                    return;
                }
            } else {
                // TextUtils.isEmpty covers both null, when nothing was picked, and an empty
                // string.
                if (TextUtils.isEmpty(bankName)) {
                    showToast("请选择开户银行");
                    return;
                }
            }
            if (TextUtils.isEmpty(bankCardNum)) {
                if ("支付宝".equals(bankName)) {
                    showToast("请输入支付宝账号");
                    return;
                }
                showToast("请输入银行卡号");
                return;
            }

            // An exact comparison of the trimmed strings. Inner spaces still count, so "1234 5678"
            // does not match "12345678".
            if (!bankCardNumAgain.equals(bankCardNum)) {
                if ("支付宝".equals(bankName)) {
                    showToast("两次输入不一致，请核对支付宝账号");
                    return;
                }
                showToast("两次输入不一致，请核对银行卡号");
                return;
            }
            if (TextUtils.isEmpty(trueName)) {
                showToast("请输入开户姓名");
                return;
            }
            bindBankCard();
        }
    }

    private void bindBankCard() {
        // Checked before the progress dialog opens, so an offline submit leaves no dialog showing.
        if (!NetUtils.isNetworkAvailable(context)) {
            showToast(R.string.no_available_network);
            return;
        }

        // Declared final so the observer below can read it. It resolves "其他" to the typed name,
        // and any other choice to the picked name.
        final String realBankName;
        if ("其他".equals(bankName)) {
            realBankName = edtBankName;
        } else {
            realBankName = bankName;
        }

        ProcessView.showPbDialog(context, "");
        // The request runs on an IO thread and its result arrives on the main thread. Views,
        // toasts and finish can only be used there.
        apiService.bindBankCard(ParamUtils.getComParams(context), trueName, realBankName, bankCardNum).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        ProcessView.hidePbDialog();
                        // On failure the server's errorMessage is shown and the form stays open
                        // for another attempt.
                        if (baseBean.isSuccess()) {
                            showToast("绑定成功");
                            AppApplication.getInstance().getCurrentUser().isBankBind = true;
                            // The account is stored masked, with its last four characters replaced
                            // by "****". For example, "12345678" becomes "1234****".
                            AppApplication.getInstance().getCurrentUser().bankAccount = bankCardNum.substring(0, bankCardNum.length() - 4) + "****";
                            AppApplication.getInstance().getCurrentUser().bankName = realBankName;
                            finish();
                        } else {
                            showToast(baseBean.errorMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request also closes the progress dialog, leaving the form
                        // usable.
                        ProcessView.hidePbDialog();
                        showToast("数据提交失败");
                    }
                });
    }
}
