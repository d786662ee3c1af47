/*
 * Shared base for activities. onCreate runs in a fixed order: it reads the current CaiPiao, then
 * calls init, then initData with the app component, then initView. onResume and onPause start and
 * stop stats tracking and register or clear this activity as the static ProcessView reload
 * listener. The class also keeps font scale at 1.0, hides the keyboard on touch-down, and provides
 * navigation helpers that apply matching slide animations.
 */
package com.pelrorex.rainbow.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.caipiao.CaiPiao;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.CircleTransform;
import com.pelrorex.rainbow.widget.CustomDialog;
import com.pelrorex.rainbow.widget.ProcessView;
import com.squareup.picasso.Picasso;
import com.yuanyuan.commons.utils.KeyBoardUtils;
import com.yuanyuan.commons.utils.NetUtils;
import com.yuanyuan.commons.utils.ToastUtils;
import com.yuanyuan.commons.widget.SwipeBackLayout;

public abstract class BaseActivity extends AppCompatActivity implements ProcessView.DataReloadListener {

    /**
     * Inflated in init with no parent; this class never attaches it to the window.
     */
    protected SwipeBackLayout layout;

    /**
     * Activity器对象
     */
    protected Context context;

    /**
     * 手机存储数据对象
     */
    private MobileData mobileData = null;

    /**
     * Read once in onCreate and not refreshed afterwards.
     */
    protected CaiPiao currentCaiPiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before init so that initData and initView in subclasses can already use it.
        currentCaiPiao = AppApplication.getInstance().getCurrentCaiPiao();
        // init must run first because it sets context and mobileData, which initData and initView
        // may rely on.
        init();
        initData(AppApplication.getInstance().getAppComponent());
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        // ProcessView.listener is static, so whichever screen set it last receives reloads;
        // onPause clears it.
        ProcessView.listener = (ProcessView.DataReloadListener) this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any open keyboard before the activity leaves the foreground.
        KeyBoardUtils.closeKeybord(this);
        StatService.onPause(this);
        ProcessView.listener = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void finish() {
        super.finish();
        // Exit animation applied on every finish, including the Back key path in onKeyDown.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前焦点的View
            View v = getCurrentFocus();
            // Passes the event and the focused view so KeyBoardUtils can decide whether the touch
            // lies outside the input.
            KeyBoardUtils.hideKeyboard(ev, v, this);// 隐键盘
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置字体大小不变
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // When the system font scale is anything other than 1.0, the configuration is reset to
        // defaults so text keeps a fixed size. The check runs on every getResources call.
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }


    protected void init() {
        // Inflated with a null root, so the root's layout params are not applied.
        layout = (SwipeBackLayout) LayoutInflater.from(this).inflate(R.layout.act_swipback_base, null);
        context = this;
        mobileData = MobileData.getInstance();
    }

    protected void loadNetPic(String pic, ImageView image) {
        if (!TextUtils.isEmpty(pic)) {
            Picasso.with(context).load(pic).transform(new CircleTransform(context)).into(image);
        }
    }

    /**
     * Returns false and shows a toast when no network is available; callers use it to stop before
     * a request.
     */
    public boolean isNetWorkOK() {
        boolean isok = true;
        if (!NetUtils.isNetworkAvailable(context)) {
            isok = false;
            showToast(R.string.no_available_network);
        }
        return isok;
    }


    protected void toActivity(Class<?> cls) {
        toActivity(cls, false);
    }

    protected void toActivity(Class<?> cls, boolean finish) {
        toActivity(cls, null, finish);
    }

    /**
     * A null bundle starts the activity with no extras. When finish is true, this activity closes
     * after the start call.
     */
    protected void toActivity(Class<?> cls, Bundle bundle, boolean finish) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        if (finish) {
            finish();
        }
    }

    protected void toActivity(Intent intent, Class<?> cls, boolean finish) {
        intent.setClass(this, cls);
        startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        if (finish) {
            finish();
        }
    }

    protected void toActivity(Intent intent, Class<?> cls) {
        intent.setClass(this, cls);
        startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    /**
     * requestCode comes back in onActivityResult of this activity.
     */
    protected void toActivityForResult(Class<?> cls, Bundle bundle,
                                       int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    protected void toActivityForResult(Class<?> cls, Intent intent,
                                       int requestCode) {
        intent.setClass(this, cls);
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }


    /**
     * 显示底部提示框
     *
     * @param content
     */
    protected void showBottomDialog(String content) {
        CustomDialog twoBtnDialog = new CustomDialog(this, 2);
        twoBtnDialog.setMessage(content);
        twoBtnDialog.show();
    }


    public void showToast(String msg) {
        ToastUtils.showShort(context, msg);
    }

    public void showToast(int resId) {
        ToastUtils.showShort(context, resId);
    }

    public MobileData getMobileData() {
        return mobileData;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always goes through finish, so the exit animation plays. Every key returns false,
        // and keys other than Back are not passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return false;
    }

    @Override
    public void dataReload() {

    }


    /**
     * 公共dialog
     */
    protected DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            // Swallows the first Back press on a dialog using this listener, so Back does not
            // dismiss it; repeat events and other keys are not consumed.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;//默认返回 false
            }
        }
    };

    /**
     * Called last in onCreate, after initData.
     */
    protected abstract void initView();

    protected abstract void initData(AppComponent appComponent);
}
