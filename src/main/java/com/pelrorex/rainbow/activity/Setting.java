/*
 * Shows the general settings screen. It has a check box whose state is read from and saved to the
 * boolean preference "dakaiyaodongxuanhao", and a logout entry that is hidden when AppApplication
 * has no current user. Three more entries each open WebViewActivity with a different "flag" extra.
 * initView sets the layout and fills the views, and the four clickable ids all route to
 * onViewClicked, which chooses its action by view id.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.widget.CustomDialog;
import com.yuanyuan.commons.utils.SPUtils;

import javax.inject.Inject;

public class Setting extends ToolBarActivity {
    public static final String TAG = "Setting";
    @BindView(R.id.cb_yaoyiyao)
    CheckBox cbYaoyiyao;
    @BindView(R.id.tv_exit_login)
    TextView tv_exit_login;

    @Inject
    ApiService apiService;

    @Override
    protected void initData(AppComponent appComponent) {

    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_setting, "通用设置");

        // With no logged-in user the logout entry is set to GONE, so it takes no space and cannot
        // be clicked.
        if (AppApplication.getInstance().getCurrentUser() == null){
            tv_exit_login.setVisibility(View.GONE);
        }

        // The box starts checked when the preference has never been saved, because the default
        // passed here is true.
        cbYaoyiyao.setChecked(SPUtils.loadBooleanPreference(context, "dakaiyaodongxuanhao", true));
        // The listener is attached after the initial setChecked, so loading the stored value does
        // not write it back. Every later toggle saves the new state under the same key, keeping
        // the stored value equal to the box.
        cbYaoyiyao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    SPUtils.savePreference(context, "dakaiyaodongxuanhao", true);
                } else {
                    SPUtils.savePreference(context, "dakaiyaodongxuanhao", false);
                }

            }
        });
    }

    @OnClick({R.id.tv_exit_login, R.id.tv_help_center, R.id.tv_user_agreement, R.id.tv_about_us})
    public void onViewClicked(View view) {
        // One Intent is created up front and shared by the three web-page cases; the logout case
        // does not use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_exit_login:
                // Logout only happens on the positive button. It clears the in-memory user,
                // overwrites the saved user data with empty strings and closes this screen. The
                // negative callback is empty.
                new CustomDialog(this, 1)
                        .setTitle("退出提示")
                        .setMessage("确定要退出登录吗？")
                        .setClicklistener(new CustomDialog.DialogBtnClickListener() {
                            @Override
                            public void postiveBtnClick(View view, CustomDialog dialog) {
                                AppApplication.getInstance().setCurrentUser(null);
                                ParamUtils.saveUserData(context, "", "");
                                finish();
                            }

                            @Override
                            public void negativeBtnClick(View view, CustomDialog dialog) {

                            }
                        })
                        .show();
                break;
            // The flag value (2, 7 or 3) is the only difference between the three WebViewActivity
            // launches; each passes false to toActivity.
            case R.id.tv_help_center:
                intent.putExtra("flag", 2);
                toActivity(intent, WebViewActivity.class, false);
                break;
            case R.id.tv_user_agreement:
                intent.putExtra("flag", 7);
                toActivity(intent, WebViewActivity.class, false);
                break;
            case R.id.tv_about_us:
                intent.putExtra("flag", 3);
                toActivity(intent, WebViewActivity.class, false);
                break;
        }
    }
}
