/*
 * Collects the settings for a joint purchase built on a GoumaiData passed in the launching intent,
 * then forwards the updated data to ProgrammeSubmit. initData must run before initView, because
 * the view setup reads goumaiData for the total, the hint and the minimum. Two text watchers share
 * the payMoney field: each recomputes it as the sum of et_rengou and et_baodi, and each caps its
 * own field at the total minus the other one. The confirm click runs check, then needs a positive
 * payMoney before it copies the form into goumaiData.
 */
package com.pelrorex.rainbow.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.caipiao.LotteryUtil;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.AndroidBug5497Workaround;
import com.pelrorex.rainbow.wanfa.GoumaiData;
import com.pelrorex.rainbow.widget.AddAndSubView;
import com.pelrorex.rainbow.widget.MyRadioGroup;
import com.yuanyuan.commons.utils.StringUtils;
import com.yuanyuan.commons.utils.ToastUtils;

public class FaQiHeMai extends ToolBarActivity {

    public static final String TAG = "FaQiHeMai";
    @BindView(R.id.aas_ticheng)
    AddAndSubView aas_ticheng;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.tv_ensure)
    TextView tv_ensure;
    @BindView(R.id.tv_hemai_title)
    TextView tv_hemai_title;
    @BindView(R.id.et_rengou)
    EditText et_rengou;
    @BindView(R.id.et_baodi)
    EditText et_baodi;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_describe)
    EditText et_describe;
    @BindView(R.id.rg_baomi)
    MyRadioGroup rg_baomi;

    /**
     * Read from the intent in initData and changed in place by the radio group and the confirm
     * click. The same object is put back into the intent for ProgrammeSubmit.
     */
    GoumaiData goumaiData;

    /**
     * Stays -1 when the intent lacks the extra, and then onClick forwards no wanFaType.
     */
    int wanFaType = -1; //玩法种类

    /**
     * Only calculateMinRenGou sets this, and initView calls it through the et_rengou hint. check
     * compares against it, so it would stay 0 if that call were skipped.
     */
    int minRenGou = 0;
    /**
     * Rewritten by MyTextWatcher on every edit and read by onClick, which refuses to go on unless
     * it is positive.
     */
    int payMoney = 0;

    @Override
    protected void initData(AppComponent appComponent) {
        AppApplication.getInstance().addActivity(this);
        goumaiData = (GoumaiData) getIntent().getSerializableExtra("goumaidata");
        wanFaType = getIntent().getIntExtra("wanFaType", -1);
        // Starts at 1, the same value rb_secrecy sets, so that choice applies when the user never
        // touches the radio group.
        goumaiData.setShifougongkai(1);
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_faqihemai, currentCaiPiao.getName() + "合买");
        AndroidBug5497Workaround.assistActivity(this);
        Drawable drawable = getResources().getDrawable(LotteryUtil.getBuyRecordIcon(currentCaiPiao.getId()));
        // Defaults to 14 when the extra is absent. Only the value 9 switches the titles to a fixed
        // prefix plus the issue, and the icon to the one for lottery id 30002.
        int needSelectSize = getIntent().getIntExtra("needSelectSize", 14);
        if (needSelectSize == 9) {
            tv_hemai_title.setText("任选9 " + currentCaiPiao.getIssue());
            et_title.setText("任选9 " + currentCaiPiao.getIssue() + "合买");
            et_title.setHint("任选9 " + currentCaiPiao.getIssue() + "合买");
            drawable = getResources().getDrawable(LotteryUtil.getBuyRecordIcon(30002));
        } else {
            tv_hemai_title.setText(currentCaiPiao.getName() + currentCaiPiao.getIssue());
            et_title.setText(currentCaiPiao.getName() + currentCaiPiao.getIssue() + "合买");
            et_title.setHint(currentCaiPiao.getName() + currentCaiPiao.getIssue() + "合买");
        }
        // setCompoundDrawables draws nothing without bounds, so the icon is sized to its minimum
        // size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_hemai_title.setCompoundDrawables(drawable, null, null, null);

        // Building this hint also fills minRenGou, which check relies on later.
        et_rengou.setHint("最少认购" + calculateMinRenGou() + "元");
        et_rengou.addTextChangedListener(new MyTextWatcher(et_rengou, MyTextWatcher.REMGOU));
        et_baodi.addTextChangedListener(new MyTextWatcher(et_baodi, MyTextWatcher.BAODI));
        tv_total_money.setText(goumaiData.getTotalMoney() + "元");
        // payMoney is still 0 here, so the label shows zero until a watcher fires.
        tv_pay_money.setText(Html.fromHtml("应支付金额" + "  " + StringUtils.addHtml(payMoney + "", "#ed1309") + "  元"));

        aas_ticheng.setTextView("%");
        aas_ticheng.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // Clamps the commission stepper to at most 10 and tells the user why.
                if (num > 10) {
                    aas_ticheng.setNum(10);
                    FaQiHeMai.this.showToast("提成不能大于10%");
                }
            }
        });

        rg_baomi.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                // Maps each button to the visibility code stored in goumaiData. Ids outside these
                // four leave the code unchanged.
                switch (checkedId) {
                    case R.id.rb_public:
                        goumaiData.setShifougongkai(0);
                        break;
                    case R.id.rb_jiezhi_public:
                        goumaiData.setShifougongkai(2);
                        break;
                    case R.id.rb_secrecy:
                        goumaiData.setShifougongkai(1);
                        break;
                    case R.id.rb_gendan_visiable:
                        goumaiData.setShifougongkai(3);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_ensure, R.id.tv_jinmao_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ensure:
                if (!check()) {
                    return;
                }
                // payMoney is the watcher's sum of both amounts. For example, et_rengou 10 with
                // et_baodi empty gives 10, which passes.
                if (payMoney > 0) {
                    // An empty et_baodi leaves goumaiData's guarantee field as it was. An empty
                    // title falls back to the hint built in initView.
                    if (!TextUtils.isEmpty(et_baodi.getText().toString()))
                        goumaiData.setWoyaobaodi(Integer.valueOf(et_baodi.getText().toString()));
                    if (!TextUtils.isEmpty(et_title.getText().toString()))
                        goumaiData.setHeMaiTitle(et_title.getText().toString());
                    else
                        goumaiData.setHeMaiTitle(et_title.getHint().toString());
                    goumaiData.setYingliyongjin(aas_ticheng.getNum());
                    goumaiData.setMiaoshu(et_describe.getText().toString());
                    goumaiData.setWoyaorengou(et_rengou.getText().toString());
                    goumaiData.setRealPayMoney(payMoney);
                    // Reuses the launching intent, so its other extras, such as needSelectSize,
                    // travel on to ProgrammeSubmit along with the updated data.
                    Intent intent = getIntent();
                    intent.putExtra("goumaidata", goumaiData);
                    if (wanFaType != -1)
                        intent.putExtra("wanFaType", wanFaType);
                    toActivity(intent, ProgrammeSubmit.class, false);
                } else {
                    showToast("认购金额至少要大于1元");
                }
                break;
            case R.id.tv_jinmao_agreement:
                break;
        }
    }

    /**
     * Returns the ceiling of one tenth of the total. Total 95 gives 950, the remainder 50 adds 1,
     * so 9 + 1 = 10; total 100 gives exactly 10. The int cast drops any fraction of the total
     * first.
     */
    private int calculateMinRenGou() {
        int totalMoney = ((int) goumaiData.getTotalMoney()) * 10;
        int remet = totalMoney % 100 == 0 ? 0 : 1;
        minRenGou = totalMoney / 100 + remet;
        return minRenGou;
    }

    @SuppressLint("StringFormatMatches")
    private boolean check() {
        if (TextUtils.isEmpty(et_rengou.getText().toString())) {
            ToastUtils.showShort(context, R.string.rengoubunengweikong);
            return false;
        } else {
            if (Integer.valueOf(et_rengou.getText().toString()) < minRenGou) {
                String string = getString(R.string.rengoujinebunengshaoyunyuan);
                ToastUtils.showShort(context, String.format(string, minRenGou));
                return false;
            }
        }

        long needFillMoney = goumaiData.getTotalMoney() - Long.parseLong(et_rengou.getText().toString());
        if (!TextUtils.isEmpty(et_baodi.getText().toString()) && !et_baodi.getText().toString().equals("0")) {
            if (Integer.valueOf(et_baodi.getText().toString().trim()) > needFillMoney) {
                ToastUtils.showShort(context, "保底金额不能大于" + needFillMoney + "元");
                return false;
            }
        }
        return true;
    }

    /**
     * One instance per amount field; type picks which other field is read as the counterpart.
     */
    class MyTextWatcher implements TextWatcher {
        public static final int REMGOU = 0; //认购
        public static final int BAODI = 1; //保底

        private EditText editText;
        private int type;
        /**
         * Recomputed on every change as the total minus the counterpart field, so each field's cap
         * shrinks as the other grows.
         */
        private int maxMoney;

        public MyTextWatcher(EditText editText, int type) {
            this.editText = editText;
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field's current text rather than s. Both branches first store the
            // counterpart value in payMoney, and this field's value is added to it afterwards.
            String str = editText.getText().toString();
            int money = 0;
            switch (type) {
                case REMGOU:
                    if (!TextUtils.isEmpty(et_baodi.getText().toString())) {
                        money = Integer.parseInt(et_baodi.getText().toString());
                    }
                    maxMoney = (int) (goumaiData.getTotalMoney() - money);
                    payMoney = money;
                    break;
                case BAODI:
                    if (!TextUtils.isEmpty(et_rengou.getText().toString())) {
                        money = Integer.parseInt(et_rengou.getText().toString());
                    }
                    maxMoney = (int) (goumaiData.getTotalMoney() - money);
                    payMoney = money;
                    break;
            }

            // Above the cap, the last character is dropped and the method returns. setText fires
            // this watcher again with the shorter text, and that run updates the label. For
            // example, with total 100 and et_baodi 20, typing 90 in et_rengou exceeds 80, leaves
            // 9, and the rerun shows 29.
            if (str.length() > 0 && Integer.parseInt(str.toString()) > maxMoney) {
                //输入值不能大于最大值，去掉最后一位
                showToast("不能大于" + maxMoney + "元");
                editText.setText(str.toString().substring(0, str.length() - 1));
                return;
            }

            if (!TextUtils.isEmpty(editText.getText().toString())) {
                payMoney += Integer.parseInt(editText.getText().toString());
            }

            // The amount is wrapped in red HTML markup, so Html.fromHtml is needed for the colour
            // to show.
            tv_pay_money.setText(Html.fromHtml("应支付金额" + "  " + StringUtils.addHtml(payMoney + "", "#ed1309") + "  元"));
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
