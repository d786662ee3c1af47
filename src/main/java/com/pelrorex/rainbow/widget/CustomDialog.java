/*
 * Builds a dialog whose layout, views, animation and window size are chosen from an integer type
 * given at construction. Setters store title, message, button labels and colors in fields and
 * return the dialog for chaining. onCreate picks the layout, then initDialog copies the stored
 * values into the views, starts the type's animation and wires the buttons, and
 * setDialogWindowSize sizes and places the window. Because the copy happens in onCreate, text and
 * color setters other than setMessage only count when called before the first show. Button clicks
 * go to an optional DialogBtnClickListener and then close the dialog.
 */
package com.pelrorex.rainbow.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrorex.rainbow.R;

/**
 * 自定义基础Dialog
 */


public class CustomDialog extends Dialog implements View.OnClickListener {
    /**
     * 正常Dialog类型
     */
    public static final int DIALOG_TYPE_NORMAL = 1;
    /**
     * 底部弹出Dialog类型
     */
    public static final int DIALOG_TYPE_BOTTOM = 2;
    /**
     * 进度加载Dialog类型
     */
    public static final int DIALOG_TYPE_PROGRESS = 3;
    /**
     * 单个按钮Dialog类型
     */
    public static final int DIALOG_TYPE_SINGLE_BUTTON = 4;
    /**
     * 软件更新Dialog类型
     */
    public static final int DIALOG_TYPE_DOWNLOAD = 5;
    /**
     * 添加异常状态的弹出框
     */
    public static final int DIALOG_TYPE_ERROR = 6;
    /**
     * 添加成功状态的弹出框
     */
    public static final int DIALOG_TYPE_SUCCESS = 7;
    /**
     * 进度下载Dialog类型
     */
    public static final int DIALOG_TYPE_PROGRESS_DOWNLOAD = 8;
    /**
     * 自定义类型Dialog
     */
    public static final int DIALOG_TYPE_CUSTOM = 9;

    /**
     * 对话框回调监听器
     */
    private DialogBtnClickListener dialogClickListener = null;
    /**
     * 弹出Dialog的上下文对象
     */
    private Context context = null;
    /**
     * 弹出框的标题名称
     */
    private TextView tv_title = null;
    /**
     * 弹出框的显示主题文本控件
     */
    private TextView tv_message = null;
    /**
     * 确定按钮
     */
    private TextView btn_postive = null;
    /**
     * 否定按钮
     */
    private TextView btn_negative = null;

    /**
     * Caller-supplied view; when set, onCreate shows it instead of a type layout and skips
     * initDialog, so title, message and button settings are not applied to it.
     */
    private View contentView = null;
    /**
     * 弹出框的标题名称
     */
    private String title = "";
    /**
     * 弹出框的显示主题文本
     */
    private String message = "";

    /**
     * Dialog的按钮名称
     */
    private String positive = "";
    /**
     * Dialog的按钮名称
     */
    private String negative = "";
    /**
     * Dialog的按钮名称
     */
    private String postiveBtnName = "";
    /**
     * Dialog的按钮名称
     */
    private String negativeBtnName = "";

    /**
     * Dialog的按钮颜色
     */
    private int postiveBtnColor = -1;
    /**
     * Dialog的按钮颜色
     */
    private int negativeBtnColor = -1;

    /**
     * 弹出框的布局资源
     */
    private int layoutResId = R.layout.dialog_bottom;
    /**
     * 弹出框的类型
     */
    private int dialogType = DIALOG_TYPE_NORMAL;
    /**
     * 弹出框的标识
     */
    private int dialogId = 0;

    /**
     * Error-type views and animations; the animations are loaded in onCreate and started on these
     * views in initDialog.
     */
    private FrameLayout mErrorFrame;
    private ImageView mErrorX;
    private Animation mErrorInAnim;
    private AnimationSet mErrorXInAnim;

    /**
     * Success-type views and animations, filled the same way as the error ones.
     */
    private View mSuccessLeftMask;
    private View mSuccessRightMask;
    private SuccessTickView mSuccessTick;
    private Animation mSuccessBowAnim;
    private AnimationSet mSuccessLayoutAnimSet;

    /**
     * A value outside the type constants keeps the default bottom layout but gets the centered 80%
     * width.
     */
    public CustomDialog(Context context, int dialogType) {
        super(context, R.style.Style_CustomDialog);
        this.dialogType = dialogType;
        this.context = context;
    }

    /**
     * Same as the two-argument constructor but with the caller's theme instead of
     * Style_CustomDialog.
     */
    public CustomDialog(Context context, int dialogType, int themeResId) {
        super(context, themeResId);
        this.dialogType = dialogType;
        this.context = context;
    }

    public CustomDialog(Context context, View layout, int dialogType) {
        super(context, R.style.Style_CustomDialog);
        this.dialogType = dialogType;
        this.context = context;
        this.contentView = layout;
        if (contentView != null) {
            layoutResId = contentView.getId();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Custom shares the normal layout, and error and success share one layout whose frame for
        // the chosen type is made visible in initDialog.
        if (dialogType == DIALOG_TYPE_NORMAL) {
            layoutResId = R.layout.dialog_normal;
        } else if (dialogType == DIALOG_TYPE_BOTTOM) {
            layoutResId = R.layout.dialog_bottom;
        } else if (dialogType == DIALOG_TYPE_PROGRESS) {
            layoutResId = R.layout.dialog_progress;
        } else if (dialogType == DIALOG_TYPE_PROGRESS_DOWNLOAD) {
            layoutResId = R.layout.dialog_download;
        } else if (dialogType == DIALOG_TYPE_SINGLE_BUTTON) {
            layoutResId = R.layout.dialog_single_button;
        } else if (dialogType == DIALOG_TYPE_DOWNLOAD) {
            layoutResId = R.layout.dialog_update;
        } else if (dialogType == DIALOG_TYPE_CUSTOM) {
            layoutResId = R.layout.dialog_normal;
        } else if (dialogType == DIALOG_TYPE_ERROR) {
            layoutResId = R.layout.dialog_success_error;
            // Animations are loaded only once, so a dialog created again reuses them.
            if (mErrorInAnim == null) {
                mErrorInAnim = AnimationUtils.loadAnimation(context, R.anim.error_frame_in);
                mErrorXInAnim = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.error_x_in);
            }
        } else if (dialogType == DIALOG_TYPE_SUCCESS) {
            layoutResId = R.layout.dialog_success_error;
            if (mSuccessBowAnim == null) {
                mSuccessBowAnim = AnimationUtils.loadAnimation(context, R.anim.success_bow_roate);
                mSuccessLayoutAnimSet = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.success_mask_layout);
            }
        }

        // With a supplied view only the window size is set; otherwise the stored texts and buttons
        // are bound to the inflated layout.
        if (contentView == null) {
            setContentView(layoutResId);
            initDialog(dialogType);
        } else {
            setContentView(contentView);
            setDialogWindowSize(dialogType);
        }

    }

    /**
     * Stored number with no effect on display; getDilogId returns it, and it is 0 until set.
     */
    public CustomDialog setDialogId(int dialogId) {
        this.dialogId = dialogId;
        return this;
    }

    public int getDilogId() {
        return dialogId;
    }

    /**
     * Stored only and read in initDialog; an empty title hides the title view.
     */
    public CustomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomDialog setPositive(String name) {
        this.positive = name;
        return this;
    }

    public CustomDialog setNegative(String name) {
        this.negative = name;
        return this;
    }

    /**
     * One-label form for single-button layouts; the negative label keeps its earlier value.
     */
    public CustomDialog setButton(String positive) {
        this.postiveBtnName = positive;
        return this;
    }

    /**
     * -1 means keep the layout's color; since opaque white is -1 as a color int, white cannot be
     * chosen this way. Passing -1 for one button changes only the other.
     */
    public CustomDialog setButtonColor(int pColor, int nColor) {
        this.postiveBtnColor = pColor;
        this.negativeBtnColor = nColor;
        return this;
    }

    public CustomDialog setButton(String positive, String negtive) {
        this.postiveBtnName = positive;
        this.negativeBtnName = negtive;
        return this;
    }

    /**
     * Works before or after show: before, the text waits for initDialog; after, it goes straight
     * into the view. Visibility is not changed here, so a message view hidden at creation for an
     * empty message stays hidden.
     */
    public CustomDialog setMessage(String message) {
        this.message = message;
        if (tv_message != null) {
            tv_message.setText(message);
        }
        return this;
    }

    /**
     * Reads the string from resources through the constructor's context, then behaves like
     * setMessage(String).
     */
    public CustomDialog setMessage(int resId) {
        message = context.getResources().getText(resId).toString();
        if (tv_message != null) {
            tv_message.setText(message);
        }
        return this;
    }

    /**
     * Title and message views are null-checked, so layouts without them are accepted; an empty
     * text hides its view.
     */
    private void initDialog(int dialogType) {
        tv_title = (TextView) findViewById(R.id.tv_title);
        if (tv_title != null) {
            if (title.equals("")) {
                tv_title.setVisibility(View.GONE);
            } else {
                tv_title.setText(title);
            }
        }
        tv_message = (TextView) findViewById(R.id.tv_message);
        if (tv_message != null) {
            if (message.equals("")) {
                tv_message.setVisibility(View.GONE);
            } else {
                tv_message.setText(message);
            }
        }
        // The error and success layouts must contain these frames and views; they are shown and
        // their animations started as soon as the content is set.
        if (dialogType == DIALOG_TYPE_ERROR) {
            mErrorFrame = (FrameLayout) findViewById(R.id.error_frame);
            mErrorX = (ImageView) findViewById(R.id.error_x);
            mErrorFrame.setVisibility(View.VISIBLE);
            mErrorFrame.startAnimation(mErrorInAnim);
            mErrorX.startAnimation(mErrorXInAnim);
        } else if (dialogType == DIALOG_TYPE_SUCCESS) {
            FrameLayout successFrame = (FrameLayout) findViewById(R.id.success_frame);
            successFrame.setVisibility(View.VISIBLE);
            mSuccessLeftMask = findViewById(R.id.mask_left);
            mSuccessRightMask = findViewById(R.id.mask_right);
            mSuccessTick = (SuccessTickView) findViewById(R.id.success_tick);

            mSuccessLeftMask.startAnimation(mSuccessLayoutAnimSet.getAnimations().get(0));
            mSuccessRightMask.startAnimation(mSuccessLayoutAnimSet.getAnimations().get(1));
            mSuccessTick.startTickAnim();
            mSuccessRightMask.startAnimation(mSuccessBowAnim);
        }

        // Progress types have no buttons and show a loading image instead. Every other layout must
        // contain tv_postive, since its click listener is set without a null check, while
        // tv_negative may be absent as in single-button layouts.
        if ((dialogType != DIALOG_TYPE_PROGRESS) && (dialogType != DIALOG_TYPE_PROGRESS_DOWNLOAD)) {
            btn_postive = (TextView) findViewById(R.id.tv_postive);
            btn_negative = (TextView) findViewById(R.id.tv_negative);

            // setPositive and setNegative labels are applied first; setButton labels, when set,
            // take precedence.
            if (!TextUtils.isEmpty(positive) && btn_postive != null) {
                btn_postive.setText(positive);
            }
            if (!TextUtils.isEmpty(negative) && btn_negative != null) {
                btn_negative.setText(negative);
            }

            if (!postiveBtnName.equals("") && btn_postive != null) {
                btn_postive.setText(postiveBtnName);
            }
            if (!negativeBtnName.equals("") && btn_negative != null) {
                btn_negative.setText(negativeBtnName);
            }

            if (postiveBtnColor != -1 && btn_postive != null) {
                btn_postive.setTextColor(postiveBtnColor);
            }
            /**
             * 设置否定按钮的颜色，以及按钮监听器
             */
            if (negativeBtnColor != -1 && btn_negative != null) {
                btn_negative.setTextColor(negativeBtnColor);
            }
            btn_postive.setOnClickListener(this);
            if (btn_negative != null)
                btn_negative.setOnClickListener(this);
        } else {
            ImageView ivLoading = (ImageView) findViewById(R.id.iv_loading);
            // The loading animation runs only when the image's background is an AnimationDrawable;
            // other backgrounds stay still.
            if (ivLoading.getBackground() instanceof AnimationDrawable) {
                ((AnimationDrawable) ivLoading.getBackground()).start();
            }
        }

        setDialogWindowSize(dialogType);

    }

    /**
     * 根据不同Dialog类型，设置Dialog大小
     *
     * @param dialogType
     */
    private void setDialogWindowSize(int dialogType) {
        // Widths are fractions of the screen width: custom 90% centered, bottom full width at the
        // bottom edge, every other type 80% centered; on a 1080 px wide screen that is 972, 1080
        // and 864 px. Height is not changed.
        Window window = getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (dialogType == CustomDialog.DIALOG_TYPE_CUSTOM) {
            lp.width = (int) (dm.widthPixels * 0.9);
            getWindow().setGravity(Gravity.CENTER);
        } else if (dialogType != CustomDialog.DIALOG_TYPE_BOTTOM) {
            lp.width = (int) (dm.widthPixels * 0.8); // 宽度
            getWindow().setGravity(Gravity.CENTER);
        } else {
            getWindow().setWindowAnimations(R.style.anim_dialog_progress);  //设置窗口弹出动画
            lp.width = dm.widthPixels; // 宽度
            lp.gravity = Gravity.BOTTOM;
        }
        getWindow().setWindowAnimations(R.style.popwin_anim_style);
        // Changes to lp take effect only once written back to the window here.
        window.setAttributes(lp);
    }

    /**
     * Acts on the dialog passed in, not on this one, and only when it is non-null and showing.
     */
    public void hideDialog(CustomDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }

    }

    /**
     * 设置监听器
     *
     * @param lis 控件的监听器
     */
    public CustomDialog setClicklistener(DialogBtnClickListener lis) {
        // Optional; it may be set before or after show because onClick reads the field at click
        // time.
        this.dialogClickListener = lis;
        return this;
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Button callbacks run only when setClicklistener has been called; otherwise the click
        // just closes the dialog.
        switch (id) {
            case R.id.tv_postive:
                if (dialogClickListener != null)
                    dialogClickListener.postiveBtnClick(v, this);
                break;
            case R.id.tv_negative:
                if (dialogClickListener != null)
                    dialogClickListener.negativeBtnClick(v, this);
                break;
            default:
                break;
        }
        // Runs after the callback, so the listener sees the dialog before it closes; each click
        // closes it whatever the listener does.
        cancel();
    }

    // 按钮点击事件回调接口
    public interface DialogBtnClickListener {
        // 否定按钮
        void negativeBtnClick(View view, CustomDialog dialog);

        // 主要肯定按钮
        void postiveBtnClick(View view, CustomDialog dialog);
    }
}
