/*
 * Edits the current user's name. The field starts with the nickname extra, and the trimmed text is
 * checked for length and sent to the server. On success, the shared current user takes the new
 * name before the screen closes, and so does a saved login name that matched the old one.
 */
package com.pelrorex.rainbow.activity;

import android.view.View;
import android.widget.EditText;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.CommonBean;
import com.pelrorex.rainbow.bean.UserInfo;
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
 * 修改用户名
 */
public class ModifyNickname extends ToolBarActivity {
    @Inject
    ApiService apiService;
    EditText et_nickname;

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_modify_nickname, "修改用户名");
        et_nickname = (EditText) findViewById(R.id.et_nickname);
        // A missing extra gives null, which leaves the field empty.
        et_nickname.setText(getIntent().getStringExtra("nickname"));
        findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickname = et_nickname.getText().toString().trim();
                // Trimming comes first, so surrounding spaces do not count: "  abc  " becomes
                // "abc", which has length 3 and is rejected; 17 or more characters are rejected
                // too.
                if (nickname.length() < 4 || nickname.length() > 16) {
                    showToast("昵称只能为4-16个字符");
                    return;
                }
                modifyUsername(nickname);
            }
        });
    }

    private void modifyUsername(final String nickname) {
        if (!isNetWorkOK()) return;
        ProcessView.showPbDialog(context, "");
        apiService.modifyUsername(ParamUtils.getComParams(context), nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {
                        // Hidden before the answer is checked, and again in onError, so the dialog
                        // closes on both a normal answer and an error.
                        ProcessView.hidePbDialog();
                        if (bean.isSuccess()) {
                            UserInfo currentUser = AppApplication.getInstance().getCurrentUser();
                            // A login saved under the old name must follow it.
                            if (currentUser.username.equals(SPUtils.loadStringPreference(context, "username", ""))) {
                                SPUtils.savePreference(context, "username", nickname);
                            }
                            // The preference comparison above must run before this line, since it
                            // needs the old name.
                            currentUser.username = nickname;
                            showToast("用户名修改成功");
                            finish();
                        } else {
                            showToast(bean.errorMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProcessView.hidePbDialog();
                    }
                });
    }
}
