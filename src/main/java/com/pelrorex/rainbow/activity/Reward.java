/*
 * Lets the user send a money reward to another user, whose id, avatar URL and name arrive in the
 * launching Intent. The amount comes either from a preset radio button's tag or from the free-text
 * field. Each input clears the other, and both write the shared amount string that the send button
 * reads. Sending checks that the amount is non-zero, posts it with the trimmed message through
 * apiService, and closes the screen on success.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.CommonBean;
import com.pelrorex.rainbow.common.BaseActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.PictureUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.utils.StatusBarUtils;
import com.pelrorex.rainbow.widget.MyRadioGroup;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.ToastUtils;
import com.yuanyuan.commons.widget.RoundImageView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Reward extends BaseActivity {

    @BindView(R.id.radiogroup)
    MyRadioGroup radiogroup;
    @BindView(R.id.iv_head)
    RoundImageView iv_head;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @Inject
    ApiService apiService;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.et_msg)
    EditText et_msg;

    /**
     * Filled from the Intent in initData; userId is 0 when the extra is absent.
     */
    int userId;
    String imgUrl;
    String userName;
    /**
     * Amount sent if the user changes nothing. It is overwritten by a preset choice or by text
     * entry, including with an empty string when the field is cleared.
     */
    String amount = "0.8";

    /**
     * Maximum number of digits allowed after the decimal point in a typed amount.
     */
    int afterDot = 2;

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        Intent intent = getIntent();
        userId = intent.getIntExtra("userId", 0);
        imgUrl = intent.getStringExtra("imgUrl");
        userName = intent.getStringExtra("userName");

    }

    @Override
    protected void initView() {
        setContentView(R.layout.act_reward);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentForImageView(this, null);

        tv_nickname.setText(userName);
        PictureUtils.loadNetPic(context, imgUrl, iv_head);

        radiogroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                // The -1 test below runs before isChecked, so a null lookup for an empty selection
                // is never dereferenced.
                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                if (checkedId != -1 && radioButton.isChecked()) {
                    // Clearing the text must come first. It triggers the watcher, which stores the
                    // now-empty text into amount, and the tag assignment then overwrites that.
                    et_amount.setText("");
                    amount = radioButton.getTag().toString();
                }
            }
        });
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                if (!TextUtils.isEmpty(temp)) {
                    // Any typed text unchecks the preset, so the two inputs never both appear
                    // selected.
                    radiogroup.clearCheck();
                }
                // Each early return below follows an edit to s, which runs this watcher again with
                // the corrected text, and that second pass stores amount. For example, ".5"
                // becomes "0.5", "00" becomes "0" and "05" becomes "5".
                int index = temp.indexOf(".");
                if (index == 0) {//第一个字符是"."
                    s.insert(0, "0");
                    return;
                }
                if (temp.equals("00")) { //"0"后面出现"0"
                    s.delete(1, 2);
                    return;
                }
                // A leading zero is kept only when the dot directly follows it, as in "0.5"; "05"
                // and "012.3" lose it.
                if (temp.startsWith("0") && temp.length() > 1)
                    if (index == -1 || index > 1) {
                        s.delete(0, 1);
                        return;
                    }


                // Removes the one digit just past the allowed places. For "1.234", index is 1 and
                // there are 3 decimals, more than 2, so the character at position 4 is removed,
                // giving "1.23".
                if (temp.length() - index - 1 > afterDot && index != -1) {
                    s.delete(index + afterDot + 1, index + afterDot + 2);
                }
                amount = s.toString();
            }
        });
    }


    @OnClick({2131231560, 2131230965, 2131231000, 2131231105})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_dashang:
                // Rejects an empty amount and any value that parses to zero, such as "0" or
                // "0.00".
                if (TextUtils.isEmpty(amount) || (Double.parseDouble(amount) == 0)) {
                    showToast("请输入打赏金额");
                    return;
                }
                addReward();
                break;
        }
    }


    private void addReward() {
        if (!isNetWorkOK()) return;
        ProcessView.showPbDialog(context);
        // The amount is re-parsed as a double and printed, so "0.50" is sent as "0.5" and "5" as
        // "5.0".
        apiService.addReward(ParamUtils.getComParams(context), userId, "" + Double.parseDouble(amount), et_msg.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean baseBean) {
                        ProcessView.hidePbDialog();
                        if (baseBean.isSuccess()) {
                            showToast("打赏成功");
                            finish();
                        } else {
                            // A server refusal shows its message and keeps the screen open; a
                            // transport error only hides the dialog.
                            ToastUtils.showShort(context, baseBean.errorMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProcessView.hidePbDialog();
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void finish() {
        super.finish();
        // Turns off the closing animation on every finish, including the one after a successful
        // send.
        overridePendingTransition(0, 0);
    }
}
