/*
 * Lists user records in rows showing name, grade, registration time, performance, sales, balance
 * and a VIP icon, each row with two actions. One action opens YJSetActivity with the rebate list
 * and grade stored by setRebateList, plus the row's position and info. The other opens a recharge
 * dialog whose inputs are checked and then sent through the injected ApiService. The dialog and
 * the entered amount, password and ID number live in fields shared between the confirm handler and
 * doDownRecharge. init must run before any recharge is attempted.
 */
package com.pelrorex.rainbow.tuiguang;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.CommonBean;
import com.pelrorex.rainbow.caipiao.LotteryUtil;
import com.pelrorex.rainbow.common.CustomBaseAdapter;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.PictureUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.CustomDialog;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.NetUtils;
import com.yuanyuan.commons.utils.ToastUtils;
import com.yuanyuan.commons.widget.RoundImageView;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyUsersAdapter extends CustomBaseAdapter<MyUsersInfo> {
    /**
     * Filled by init through the app component, and null until then.
     */
    @Inject
    ApiService apiService;
    /**
     * Only one recharge dialog is tracked at a time. It is set back to null when dismissed by
     * cancel or after a successful recharge.
     */
    CustomDialog dialog;
    private ArrayList<String> rebateList;
    int parentGrade;
    /**
     * Set from the dialog on confirm and read by doDownRecharge, which sends the trimmed text as
     * entered.
     */
    String rechargeMoney;
    String psw;
    String idNumber;

    /**
     * Call once after construction; doDownRecharge needs the apiService that this injects.
     */
    public void init(){
        AppApplication.getInstance().getAppComponent().inject(this);
    }
    /**
     * 设置已设业绩的返奖比例数据源
     *
     * @param rebateList 数据源
     */
    public void setRebateList(int parentGrade, ArrayList<String> rebateList) {
        // Stored by reference and read when a row's set button is clicked, so calling this after
        // rows are shown still affects later clicks.
        this.rebateList = rebateList;
        this.parentGrade = parentGrade;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        // mData comes from CustomBaseAdapter, and position must be within its range.
        final MyUsersInfo info = mData.get(position);

        ViewHolder holder;
        // A null view means there is no recycled row: inflate one and keep its holder in the tag.
        // Otherwise, reuse the holder stored there.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tg_my_users, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tv_user_name.setText(info.userNickName);
        holder.tv_agent_grade.setText(info.getGrade());
        holder.tv_register_time.setText(info.registerTime);
        holder.tv_yj.setText(info.commBetMoney);
        holder.tv_sales.setText(info.sumMarketMoney);
        holder.tv_balance.setText(info.money);
        // info.vip must be integer text; any other text makes parseInt throw while the row is
        // being drawn.
        holder.iv_vip_grade.setBackgroundResource(LotteryUtil.getVipIcon(Integer.parseInt(info.vip)));
        // Listeners are replaced on every bind, so a recycled row's handlers capture this position
        // and info, not the ones it showed before.
        holder.tv_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDialog(parent.getContext(),info);
            }
        });
        holder.tv_set_yj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(parent.getContext(), YJSetActivity.class);
                intent.putStringArrayListExtra("rebateList", rebateList);
                intent.putExtra("parentGrade", parentGrade);
                intent.putExtra("position", position);
                // putExtra only accepts info because MyUsersInfo is Serializable or Parcelable.
                intent.putExtra("info", info);
                parent.getContext().startActivity(intent);
            }
        });
        return view;
    }

    private void initDialog(final Context context, final MyUsersInfo info) {
        // Inflated with no parent, so a new view and dialog are built on every recharge tap.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tg_recharge,null);
        dialog = new CustomDialog(context,view, 1);
        RoundImageView headImage = (RoundImageView) view.findViewById(R.id.iv_head);
        TextView nicknameView = (TextView) view.findViewById(R.id.tv_nickname);
        final EditText et_recharge_money = (EditText) view.findViewById(R.id.et_recharge_money);
        final EditText et_psw = (EditText) view.findViewById(R.id.et_psw);
        final EditText et_id_number = (EditText) view.findViewById(R.id.et_id_number);
        TextView negativeView = (TextView) view.findViewById(R.id.tv_negative);
        TextView positiveView = (TextView) view.findViewById(R.id.tv_postive);

        PictureUtils.loadNetPic(context, info.imgUrl, headImage);
        nicknameView.setText(info.userNickName);

        negativeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
        positiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing the inputs in fields lets doDownRecharge read them without parameters. A
                // second confirm overwrites them.
                rechargeMoney = et_recharge_money.getText().toString().trim();
                psw = et_psw.getText().toString().trim();
                idNumber = et_id_number.getText().toString().trim();

                // An empty amount or zero is rejected. Non-numeric text such as "." is rejected
                // the same way. The ID number is never validated and may be sent empty.
                double amount;
                try {
                    amount = TextUtils.isEmpty(rechargeMoney) ? 0 : Double.parseDouble(rechargeMoney);
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount == 0) {
                    ToastUtils.showShort(context,"请输入充值金额");
                    return;
                }
                if (TextUtils.isEmpty(psw)) {
                    ToastUtils.showShort(context,"请输入登录密码");
                    return;
                }
                // The trimmed text is sent, not the parsed number, so "12.50" goes out as "12.50".
                doDownRecharge(context, info);
            }
        });
        // Touching outside does not close the dialog. Only the cancel button or a successful
        // recharge dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void doDownRecharge(final Context context, MyUsersInfo info) {
        // With no network it returns silently, leaving the dialog open and showing no progress
        // indicator.
        if (!NetUtils.isNetworkAvailable(context)) {
            return;
        }
        // The progress dialog is hidden in both onNext and onError, so both outcomes close it.
        ProcessView.showPbDialog(context);

        // The request runs on the io scheduler, and results arrive on the main thread, where the
        // toasts and the dialog dismissal take place.
        apiService.doDownRecharge(ParamUtils.getComParams(context),info.userId,rechargeMoney,psw,idNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CommonBean>() {
            @Override
            public void onNext(CommonBean bean) {
                ProcessView.hidePbDialog();
                if (bean.isSuccess()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    ToastUtils.showShort(context,"充值成功");
                } else {
                    // On a failed result the server's message is shown, and the dialog stays open
                    // for another try.
                    ToastUtils.showShort(context,bean.errorMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                ProcessView.hidePbDialog();
                ToastUtils.showShort(context,"充值失败");
            }
        });
    }

    /**
     * The fields are package-visible so the binding class can assign them; ButterKnife.bind fills
     * them from the row view.
     */
    class ViewHolder {
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.tv_register_time)
        TextView tv_register_time;
        @BindView(R.id.tv_yj)
        TextView tv_yj;
        @BindView(R.id.tv_sales)
        TextView tv_sales;
        @BindView(R.id.tv_balance)
        TextView tv_balance;
        @BindView(R.id.tv_agent_grade)
        TextView tv_agent_grade;
        @BindView(R.id.tv_set_yj)
        TextView tv_set_yj;
        @BindView(R.id.tv_recharge)
        TextView tv_recharge;
        @BindView(R.id.iv_vip_grade)
        ImageView iv_vip_grade;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
