/*
 * Runs the launch screen. It fetches an optional background image and asks first for read storage,
 * then for write storage permission. Once write access is held, it schedules a move to Main one
 * second later. When a username and password are saved, it also asks for phone-state permission
 * and signs in again in the background, so that result can arrive before or after the move to
 * Main. LoadingPermissionsDispatcher holds the request codes and routes each grant or refusal back
 * to the show methods here. isFromPermissionSetting links the settings dialog to onResume so the
 * chain starts again after the user returns.
 */
package com.pelrorex.rainbow.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;
import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.StartUp;
import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.common.BaseActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.AppUtils;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.CustomDialog;
import com.yuanyuan.commons.utils.PermissionUtils;
import com.yuanyuan.commons.utils.SPUtils;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RuntimePermissions
public class Loading extends BaseActivity {
    /**
     * Filled by the inject call in initData; startImage, called from initView, and doLogin both
     * depend on it being set first.
     */
    @Inject
    ApiService apiService;
    /**
     * Read from preferences in loading(); doLogin sends these fields, not the stored values, so
     * they must be set before showCallWithCheck runs.
     */
    String username;
    String password;
    /**
     * Set only by the settings button in showOpenPermissionDialog; onResume uses it once and
     * clears it.
     */
    boolean isFromPermissionSetting = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the app settings page restarts the chain at read storage, since both
        // storage permissions may have been granted there. Clearing the flag keeps ordinary
        // resumes from asking again.
        if (isFromPermissionSetting) {
            LoadingPermissionsDispatcher.showReadStorageWithCheck(this);
            isFromPermissionSetting = false;
        }
    }

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void initView() {
        // If the launcher starts the activity while the app already has a task below it, the
        // activity finishes at once and the existing screens stay in front. Only a MAIN intent
        // with the LAUNCHER category is treated this way; other entry points still show this
        // screen.
        if (!isTaskRoot()) {
            final Intent mainIntent = getIntent();
            final String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && "android.intent.action.MAIN".equals(action)) {
                finish();
                return;
            }
        }
        setContentView(R.layout.act_loading);
        // The permission chain and the image request start together, so the image can land before,
        // during or after the permission prompts.
        LoadingPermissionsDispatcher.showReadStorageWithCheck(this);
        startImage();
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showWriteStorage() {
        // Returns without a word when write access is missing, so loading() and the move to Main
        // only happen once it is held.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        loading();
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showDeniedForWriteStorage() {
        // A plain refusal and "never ask again" both lead to the settings dialog, because only
        // showWriteStorage leads on to Main.
        showOpenPermissionDialog();
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showNeverAskForWriteStorage() {
        showOpenPermissionDialog();
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    void showReadStorage() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Write storage is asked for only after read is held, so the order is always read, then
        // write.
        LoadingPermissionsDispatcher.showWriteStorageWithCheck(this);
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    void showDeniedForReadStorage() {
        showOpenPermissionDialog();
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    void showNeverAskForReadStorage() {
        showOpenPermissionDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher matches request codes 5 to 7 and ignores any other code.
        LoadingPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.READ_PHONE_STATE)
    void showCall() {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
       // Reached only with phone-state permission held, by the check above.
       doLogin();
    }

    @OnPermissionDenied(Manifest.permission.READ_PHONE_STATE)
    void showDeniedForCall() {
        // Refusing phone state only shows a toast; the move to Main is already scheduled, so
        // startup goes on without the automatic sign-in.
        showToast(R.string.gallery_permission_read_phone_tip_hint);
    }

    @OnNeverAskAgain(Manifest.permission.READ_PHONE_STATE)
    void showNeverAskForCall() {
        showToast(R.string.gallery_permission_read_phone_hint);
    }

    private void showOpenPermissionDialog() {
        // The negative callback takes no action, and touching outside does not close the dialog.
        CustomDialog dialog = new CustomDialog(context, 4)
                .setTitle("提示")
                .setMessage(R.string.permission_read_external)
                .setButton("去设置")
                .setClicklistener(new CustomDialog.DialogBtnClickListener() {
                    @Override
                    public void postiveBtnClick(View view, CustomDialog dialog) {
                        // Set before leaving the app so onResume reruns the permission check on
                        // return.
                        isFromPermissionSetting = true;
                        PermissionUtils.OpenAPPDetailSetting(context);
                    }

                    @Override
                    public void negativeBtnClick(View view, CustomDialog dialog) {

                    }
                });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(keylistener);
        dialog.show();
    }

    private void loading() {
        // The stored code defaults to 0 when missing. It is written only when the installed code
        // is higher: stored 11 with installed 12 saves 12, while installed 10 leaves 11.
        int currVersionCode = SPUtils.loadIntPreference(this, "basicSetting", "visionCode", 0);
        int vc = AppUtils.getVersionCode(this);
        if (vc > currVersionCode) {// 如果更新了
            SPUtils.savePreference(context, "basicSetting", "visionCode", vc);
        }
        // The move to Main is posted one second ahead and does not wait for the sign-in below or
        // for the startup image.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toActivity(Main.class, true);
            }
        }, 1000);

        username = SPUtils.loadStringPreference(context, "username", "");
        password = SPUtils.loadStringPreference(context, "password", "");
        // Automatic sign-in needs both values non-empty; a password cleared by an earlier failed
        // sign-in skips it.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            LoadingPermissionsDispatcher.showCallWithCheck(this);
        }
    }

    private void startImage() {
        // The request runs on the io scheduler and delivers on the main thread, where the window
        // background can be changed.
        apiService.startup(ParamUtils.getComParams(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<StartUp>() {
                    @Override
                    public void onNext(StartUp obj) {
                        // The image is fetched only for a successful response with a non-empty
                        // URL; otherwise the window keeps its background.
                        if (obj.isSuccess() && !TextUtils.isEmpty(obj.imgUrl)) {
                            OkGo.<Bitmap>get(obj.imgUrl)
                                    .tag(this)
                                    .execute(new BitmapCallback() {
                                        @Override
                                        public void onSuccess(Response<Bitmap> response) {
                                            if (response != null) {
                                                BitmapDrawable bd = new BitmapDrawable(response.body());
                                                // Replaces the window background, which sits behind
                                                // the act_loading content.
                                                getWindow().setBackgroundDrawable(bd);
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void doLogin() {
        // Repeats loading()'s check because this method is also reached from the permission result
        // callback.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            return;
        }
        apiService.login(ParamUtils.getComParams(context), username, password, AppUtils.getAppId(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<UserInfo>() {
                    @Override
                    public void onNext(UserInfo obj) {
                        // On success the user becomes the application's current user and the
                        // credentials are saved again. On failure the server message is shown and
                        // only the stored password is cleared, keeping the username, so the next
                        // launch skips automatic sign-in.
                        if (obj.isSuccess()) {
                            AppApplication.getInstance().setCurrentUser(obj);
                            ParamUtils.saveUserData(context, username, password);
                        } else {
                            showToast(obj.errorMessage);
                            SPUtils.savePreference(context, "password", "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


}
