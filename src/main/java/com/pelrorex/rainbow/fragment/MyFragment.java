/*
 * Shows the signed-in user's account page. On view creation and on each resume it checks the
 * application-wide current user, then either fetches fresh profile data through the injected
 * ApiService or switches the layout to the logged-out login and register buttons. getUserInfo
 * passes a successful response to setData, which copies the server fields into currentUser and
 * fills the header, balance, points and coupon views. A failed response clears the stored user and
 * password instead. Taps on the bound ids go through onViewClicked, which needs a logged-in user,
 * takes the user id from the session string and opens the matching screen. The customer-service
 * dialog offers a web chat link or a phone call, and the call is gated by the CALL_PHONE runtime
 * permission through MyFragmentPermissionsDispatcher.
 */
package com.pelrorex.rainbow.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.ActivityCenter;
import com.pelrorex.rainbow.activity.AttentionFans;
import com.pelrorex.rainbow.activity.BindBankCard;
import com.pelrorex.rainbow.activity.BindIdentify;
import com.pelrorex.rainbow.activity.BindPhone;
import com.pelrorex.rainbow.activity.FDPersonPage;
import com.pelrorex.rainbow.activity.FragPagerActivity;
import com.pelrorex.rainbow.activity.Login;
import com.pelrorex.rainbow.activity.Register;
import com.pelrorex.rainbow.activity.Setting;
import com.pelrorex.rainbow.activity.Sign;
import com.pelrorex.rainbow.activity.TiXian;
import com.pelrorex.rainbow.activity.UserCenter;
import com.pelrorex.rainbow.activity.WebViewActivity;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.CommonBean;
import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.caipiao.LotteryUtil;
import com.pelrorex.rainbow.common.BaseFragment;
import com.pelrorex.rainbow.di.CommonModule;
import com.pelrorex.rainbow.tuiguang.TGManageActivity;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.CustomDialog;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yuanyuan.commons.utils.LogUtils;
import com.yuanyuan.commons.utils.NetUtils;
import com.yuanyuan.commons.utils.SPUtils;
import com.yuanyuan.commons.widget.RoundImageView;

import java.math.BigDecimal;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static android.Manifest.permission.CALL_PHONE;

@RuntimePermissions
public class MyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.iv_head)
    RoundImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_my_coupon)
    TextView tv_my_coupon;
    @BindView(R.id.llAccountBtn)
    LinearLayout llAccountBtn;
    @BindView(R.id.ibn_setting)
    ImageButton ibn_setting;
    @BindView(R.id.ibn_call_kefu)
    ImageButton ibn_call_kefu;
    @BindView(R.id.ll_unlogin)
    LinearLayout ll_unlogin;

    @BindView(R.id.ll_tg_manage)
    LinearLayout ll_tg_manage;

    @BindView(R.id.line_tg_manage)
    View line_tg_manage;

    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.btn_register)
    Button btn_register;

    @BindView(R.id.rl_islogin)
    RelativeLayout rl_islogin;

    @BindView(R.id.view_status)
    View view_status;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.ll_tg_manage_parent)
    LinearLayout ll_tg_manage_parent;

    /**
     * Holds the user returned by AppApplication.getCurrentUser(). setData writes server fields
     * into it, and the click handlers read the session and the binding flags from it.
     */
    UserInfo currentUser;

    @BindView(R.id.iv_vip_grade)
    ImageView iv_vip_grade;
    @Inject
    ApiService apiService;

    /**
     * The customer-service dialog. Each option handler checks that it is still showing, then
     * dismisses it and sets it to null, so a second tap does nothing.
     */
    CustomDialog dialog;

    /**
     * Handles the four views wired with setOnClickListener in onActivityCreated. Unlike
     * onViewClicked, these need no logged-in user.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_login:
                    toActivity(Login.class);
                    break;
                case R.id.btn_register:
                    toActivity(Register.class);
                    break;
                case R.id.ibn_setting:
                    toActivity(Setting.class);
                    break;
                case R.id.ibn_call_kefu:
                    showContectKefuDiolag();
                    break;
            }
        }
    };

    /**
     * Re-reads the application user on every resume, so a login or logout on another screen shows
     * up here. When logged in, it reloads from the server and enables pull-to-refresh. When logged
     * out, it only resets the views.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppApplication.getInstance().getCurrentUser() != null) {//登录后
            currentUser = AppApplication.getInstance().getCurrentUser();
            getUserInfo();
            swipeRefreshLayout.setEnabled(true);
        } else {//未登录
            setUnLogin();
        }
    }

    /**
     * Reapplies the immersive status bar with light font each time the fragment becomes visible
     * again after being hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ImmersionBar.with(getActivity())
                    .keyboardEnable(false)
                    .navigationBarWithKitkatEnable(false)
                    .statusBarView(view_status)
                    .statusBarDarkFont(false)
                    .init();
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.frag_me2, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first status-bar setup uses dark font, while onHiddenChanged later sets light font.
        // view_status is passed as the status-bar spacer view.
        ImmersionBar.with(getActivity())
                .keyboardEnable(false)
                .navigationBarWithKitkatEnable(false)
                .statusBarView(view_status)
                .statusBarDarkFont(true)
                .init();

        // Injection must come before getUserInfo below, because getUserInfo uses apiService.
        AppApplication.getInstance().getAppComponent().inject(this);
        currentUser = AppApplication.getInstance().getCurrentUser();

        //swipeRefreshLayout
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_dark);
        // A pull gesture calls onRefresh on this fragment.
        swipeRefreshLayout.setOnRefreshListener(this);

        if (AppApplication.getInstance().getCurrentUser() != null) {//登录后
            getUserInfo();
            swipeRefreshLayout.setEnabled(true);
        } else {
            // Pull-to-refresh stays off while logged out, because there is no user to reload.
            // onResume turns it on once a user exists.
            swipeRefreshLayout.setEnabled(false);
        }
        ibn_setting.setOnClickListener(listener);
        ibn_call_kefu.setOnClickListener(listener);

        btn_login.setOnClickListener(listener);
        btn_register.setOnClickListener(listener);
    }

    /**
     * Builds a two-option dialog by reusing the pop_report_form layout and relabelling its day and
     * month text views as online service and phone call.
     */
    private void showContectKefuDiolag() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_report_form, null);
        dialog = new CustomDialog(mContext, view, 9);
        TextView tvDay = (TextView) view.findViewById(R.id.tv_day);
        TextView tvMonth = (TextView) view.findViewById(R.id.tv_month);
        tvDay.setText("在线联系客服");
        tvMonth.setText("拨打客服电话");
        tvDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    getKeFuUrl();
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
        tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    // Goes through the dispatcher, so the call only starts once CALL_PHONE is
                    // granted. Otherwise a permission request is made, and the answer comes back
                    // through onRequestPermissionsResult.
                    MyFragmentPermissionsDispatcher.showCallWithCheck(MyFragment.this);
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
        dialog.show();
    }


    /**
     * Every listed view id is routed here. The handler then switches on R.id constants, so a
     * listed id that matches no case does nothing.
     */
    @OnClick({2131230970, 2131231104, 2131231179, 2131231192, 2131231102, 2131231119, 2131231499, 2131231578,
            2131231802, 2131231095, 2131231130, 2131231142, 2131231143, 2131231175, 2131231177, 2131231744, 2131231705,
            2131230785, 2131230789})
    public void onViewClicked(View view) {

        // Login gate: every case below needs a user, so without one the user is sent to the login
        // screen and nothing else runs.
        if (AppApplication.getInstance().getCurrentUser() == null) {
            showToast("请先登录");
            toActivity(Login.class);
            return;
        }

        Intent intent = new Intent();
        String clientUserSession = currentUser.clientUserSession;
        // Takes the part of clientUserSession before the first '|' as the user id. For "123|abc"
        // that is "123"; a session with no '|' yields the whole string.
        String userid = clientUserSession.split("\\|")[0];
        switch (view.getId()) {
            case R.id.iv_head:
                // parseInt throws if the session prefix is not numeric.
                intent.putExtra("userId", Integer.parseInt(userid));
                toActivity(intent, FDPersonPage.class);
                break;
            case R.id.tv_attention:
                intent.putExtra("classType", AttentionFans.ATTEN_FANS);
                intent.putExtra("type", AttentionFans.ATTENTION);
                toActivity(intent, AttentionFans.class);
                break;
            case R.id.tv_fans:
                intent.putExtra("classType", AttentionFans.ATTEN_FANS);
                intent.putExtra("type", AttentionFans.FANS);
                toActivity(intent, AttentionFans.class);
                break;
            case R.id.ll_integral:
                intent.putExtra("type", ActivityCenter.INTEGRAL_RECORD);
                toActivity(intent, ActivityCenter.class);
                break;
            case R.id.ll_my_coupon:
                intent.putExtra("flag", 5);
                intent.putExtra("webUrl", "core/user/coupon_list");
                intent.putExtra("needlogin", true);
                toActivity(intent, WebViewActivity.class);
                break;
            case R.id.ll_my_reward:
                intent.putExtra("type", 1);
                intent.putExtra("classType", AttentionFans.REWARD);
                toActivity(intent, AttentionFans.class);
                break;
            case R.id.ll_zhanghuzhongxin:
                toActivity(UserCenter.class);
                break;
            case R.id.ll_tg_manage:
                toActivity(TGManageActivity.class);
                break;
            case R.id.ll_buy_record:
                intent.putExtra("classType", FragPagerActivity.BUYRECPRD);
                toActivity(intent, FragPagerActivity.class);
                break;
            case R.id.ll_fund_details:
            // Balance and fund details share the same destination screen.
            case R.id.ll_balance:
                intent.putExtra("classType", FragPagerActivity.FUND_DETAIL);
                toActivity(intent, FragPagerActivity.class);
                break;
            case R.id.ll_chongzhi:
                // The session is passed twice in the query, as userSession and as
                // clientUserSession.
                intent.putExtra("webUrl", CommonModule.baseUrl() + "core/deposit/chongzhi?userSession=" + currentUser.clientUserSession + "&requestType=2&version=2.1.0&clientUserSession=" + currentUser.clientUserSession);
                intent.putExtra("flag", 8);
                toActivity(intent, WebViewActivity.class);
                break;
            case R.id.ll_tixian:
                // Withdrawal checks run in this order: identity, bank card, mobile. Only the first
                // missing requirement is reported, so a user lacking all three is sent to identity
                // binding first.
                if (!currentUser.bindingIdentify) {
                    toActivity(BindIdentify.class);
                    showToast("提现需实名认证，请先进行实名认证");
                    return;
                }
                if (!currentUser.isBankBind) {
                    toActivity(BindBankCard.class);
                    showToast("提现需绑定银行卡，请绑定银行卡");
                    return;
                }
                if (!currentUser.isMobileBind) {
                    toActivity(BindPhone.class);
                    showToast("提现需请绑定手机号，绑定手机号");
                    return;
                }
                toActivity(TiXian.class);
                break;
            case R.id.tv_vip_center:
                // vip is parsed from a string, and 0 means not a member, which sends the user to
                // complete their profile. parseInt throws on a non-numeric value.
                if (Integer.parseInt(currentUser.vip) == 0) {
                    toActivity(UserCenter.class);
                    showToast("您还不是会员，完善个人信息成为会员");
                    return;
                }
                intent.putExtra("type", ActivityCenter.VIP_CENTER);
                toActivity(intent, ActivityCenter.class);
                break;
            case R.id.tv_qr_code:
                showQRCodeDialog();
                break;
            case R.id.tv_sign:
                // Sign-in needs the same three bindings as withdrawal, but the message does not
                // say which one is missing.
                if(currentUser.bindingIdentify&&currentUser.isBankBind&&currentUser.isMobileBind){
                    toActivity(Sign.class);
                }else {
                    toActivity(UserCenter.class);
                    showToast("完善个人信息才能签到哦");
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Without a network the spinner stops at once and no request is sent.
        if (!NetUtils.isNetworkAvailable(mContext)) {
            showToast(mContext.getString(R.string.no_available_network));
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        getUserInfo();
        // The spinner is hidden 100 ms after the request starts, whether or not the response has
        // arrived.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 100);
    }

    /**
     * Fetches the customer-service link and opens it in WebViewActivity with flag 9. An
     * unsuccessful response shows the server's error message, and a failed request shows nothing.
     */
    private void getKeFuUrl() {
        apiService.getKeFuUrl(ParamUtils.getComParams(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean keFuBean) {
                        if (keFuBean.isSuccess()) {
                            Intent intent = new Intent();
                            intent.putExtra("flag", 9);
                            intent.putExtra("webUrl", keFuBean.link);
                            toActivity(intent, WebViewActivity.class);
                        } else {
                            showToast(keFuBean.errorMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Requests the profile on an IO thread and handles the result on the main thread, where views
     * may be touched. A network error is only logged and leaves the current display as it was.
     */
    private void getUserInfo() {
        apiService.getUserInfo(ParamUtils.getComParams(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<UserInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("e", e.toString());
                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        if (userInfo.isSuccess()) {
                            setData(userInfo);
                        } else {
                            // An unsuccessful response is treated as a lost login: the views
                            // reset, the application user is cleared and the saved password is
                            // blanked.
                            setUnLogin();
                            AppApplication.getInstance().setCurrentUser(null);
                            SPUtils.savePreference(mContext, "password", "");
                            showToast(userInfo.errorMessage);
                        }
                    }
                });
    }

    /**
     * Copies fields onto the existing currentUser rather than replacing it, so clientUserSession
     * is kept. Note that name maps to realName and cardAccount maps to bankName.
     */
    private void setData(UserInfo userInfo) {
        currentUser.balance = userInfo.balance;
        currentUser.handsel = userInfo.handsel;
        currentUser.username = userInfo.username;
        currentUser.bindingIdentify = userInfo.bindingIdentify;
        currentUser.identify = userInfo.identify;
        currentUser.isMobileBind = userInfo.isMobileBind;
        currentUser.realName = userInfo.name;
        currentUser.capitalIn = userInfo.capitalIn;
        currentUser.capitalConsume = userInfo.capitalConsume;
        currentUser.isBankBind = userInfo.isBankBind;
        currentUser.isPrize = userInfo.isPrize;
        currentUser.bankAccount = userInfo.bankAccount;
        currentUser.bankName = userInfo.cardAccount;
        currentUser.mobile = userInfo.mobile;
        currentUser.imgUrl = userInfo.imgUrl;
        currentUser.grade = userInfo.grade;
        currentUser.vip = userInfo.vip;

        currentUser.followCount = userInfo.followCount;
        currentUser.fansCount = userInfo.fansCount;
        currentUser.sumPoint = userInfo.sumPoint;
        currentUser.couponSum = userInfo.couponSum;

        ll_unlogin.setVisibility(View.INVISIBLE);
        rl_islogin.setVisibility(View.VISIBLE);
        llAccountBtn.setVisibility(View.VISIBLE);


        tv_name.setText(currentUser.username);
        tv_attention.setText("关注：" + currentUser.followCount);
        tv_fans.setText("粉丝：" + currentUser.fansCount);

        // vip is parsed to an int and mapped to an icon resource by LotteryUtil.getVipIcon.
        int mask = Integer.parseInt(currentUser.vip);
        iv_vip_grade.setBackgroundResource(LotteryUtil.getVipIcon(mask));

        // The shown balance is balance plus handsel, added with BigDecimal and printed with its
        // toString.
        BigDecimal balance = new BigDecimal(currentUser.balance).add(new BigDecimal(currentUser.handsel));

        tv_balance.setText(balance.toString());
        tv_integral.setText(currentUser.sumPoint + "");
        tv_my_coupon.setText(currentUser.couponSum + "");
        loadNetPic(currentUser.imgUrl, iv_head);
        // The promotion-management entry appears only for a nonzero grade. This method never hides
        // it, so only setUnLogin hides it again.
        if (currentUser.grade != 0)
            ll_tg_manage.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the page to its logged-out look: login and register block visible, account block
     * hidden, counters zeroed and the promotion entry hidden.
     */
    private void setUnLogin() {
        rl_islogin.setVisibility(View.INVISIBLE);
        ll_unlogin.setVisibility(View.VISIBLE);
        llAccountBtn.setVisibility(View.GONE);
        tv_balance.setText("0.0");
        tv_integral.setText("0");
        tv_my_coupon.setText("0");
        ll_tg_manage.setVisibility(View.GONE);
    }

    /***
     * 显示二维码Dialog
     */
    private void showQRCodeDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_user_invite, null);
        Dialog dialog = new Dialog(mContext, R.style.TipsDialog);
        dialog.setContentView(view);


        ImageView qrImage = (ImageView) view.findViewById(R.id.iv);

        // A QR generation failure is caught, so the dialog still opens and shows the invite code
        // text.
        try {
            String userId = currentUser.clientUserSession.split("\\|")[0];
            // Creates a 500 by 500 QR image of a registration page with the user id as uid,
            // passing null for the logo.
            Bitmap bitmap = CodeUtils.createImage("http://m.sample-host.example/html/tgRegist.html?uid=" + userId,
                    500, 500, null);
            qrImage.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The id is derived again outside the try block, because the copy lambda below needs a
        // variable in scope.
        String userId = currentUser.clientUserSession.split("\\|")[0];
        TextView tv_invite_code = (TextView) view.findViewById(R.id.tv_invite_code);
        tv_invite_code.setText(userId);

        view.findViewById(R.id.btn_copy_code).setOnClickListener(v -> {
            // 获取系统剪切板
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText(null, userId);
            // 将ClipData内容放到系统剪切板里。
            clipboard.setPrimaryClip(mClipData);
            showToast("复制成功！");
            dialog.dismiss();
        });
        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> dialog.dismiss());

        // Size and gravity are set on the window after setContentView and before show, filling the
        // screen and centring the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.CENTER);

        dialog.show();
    }

    /*权限检查*/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to the dispatcher, which matches the request code and calls
        // showCall, showDeniedForCall or showNeverAskForCall.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MyFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(CALL_PHONE)
    void showCall() {
        // Rechecks the permission before ACTION_CALL, which needs CALL_PHONE. Without it, the
        // method returns without calling.
        if (ActivityCompat.checkSelfPermission(mContext, CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // ACTION_CALL starts the call directly instead of opening the dialer for confirmation.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-000-0000"));
        startActivity(intent);
    }

    @OnPermissionDenied(CALL_PHONE)
    void showDeniedForCall() {
        showToast(R.string.gallery_permission_call_phone_deny_hint);
    }

    @OnNeverAskAgain(CALL_PHONE)
    void showNeverAskForCall() {
        showToast(R.string.gallery_permission_call_phone_hint);
    }

}
