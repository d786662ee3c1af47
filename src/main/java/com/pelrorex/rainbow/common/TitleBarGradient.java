/*
 * Base activity that stacks a scrollable page under a floating title bar and cross-fades the bar
 * as the page scrolls past a header view. onCreate builds the outer FrameLayout and inflates the
 * bar before the superclass runs. A subclass then calls setLayout, which routes its layout through
 * setContentView into an ObservableScrollView and registers this class as that view's scroll
 * listener. Each scroll event turns the distance scrolled into a 0–1 fade that tints the bar
 * background and swaps which title group is visible.
 */
package com.pelrorex.rainbow.common;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.utils.StatusBarUtils;
import com.yuanyuan.commons.widget.ObservableScrollView;

/**
 * 渐变效果titlebar的一个基类
 */
public abstract class TitleBarGradient extends BaseActivity implements ObservableScrollView.ScrollViewListener {
    private static final String TAG = "TitleBarGradient";
    protected FrameLayout titlebarLayout, contentView;
    private ObservableScrollView scrollview; //带监听器的滚动条
    private ImageButton imb_right_start, imb_right_final;
    private RelativeLayout rl_head; //leftbutton所在的view
    private LinearLayout ll_gradient_start, ll_gradient_final;
    private TextView tv_title_start, tv_title_final;
    private View headImg; //最上部有头图的view
    private float scrollHeight;  //headImg淡出的滑动距离


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both containers are created before super.onCreate, because setContentView needs
        // contentView and titlebarLayout to be non-null whenever it is first called.
        contentView = new FrameLayout(this);
        initTitlebar();
        super.onCreate(savedInstanceState);
    }
    private void initTitlebar() {
        titlebarLayout = new FrameLayout(this);
        // attachToRoot is true, so the bar's views become children of titlebarLayout and can be
        // looked up through it below.
        LayoutInflater.from(this).inflate(R.layout.layout_titlebar_gradient, titlebarLayout, true);
        rl_head = titlebarLayout.findViewById(R.id.rl_head);
        ll_gradient_start = titlebarLayout.findViewById(R.id.ll_gradient_start);
        ll_gradient_final = titlebarLayout.findViewById(R.id.ll_gradient_final);
        tv_title_start = titlebarLayout.findViewById(R.id.tv_title_start);
        tv_title_final = titlebarLayout.findViewById(R.id.tv_title_final);
        imb_right_start = titlebarLayout.findViewById(R.id.imb_right_start);
        imb_right_final = titlebarLayout.findViewById(R.id.imb_right_final);

        // The left button of the start group closes the activity; neither right button gets a
        // listener here.
        titlebarLayout.findViewById(R.id.imb_left_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 通过setContentView()加载布局，并初始化渐变titlebar
     */
    protected void setLayout(@LayoutRes int layoutId, String title) {
        // Must run first: it creates scrollview, which the listener registration below
        // dereferences, and it places the views that ButterKnife binds.
        setContentView(layoutId);
        if (title != null)
            setTitle(title);
        layout.attachToActivity(this);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentForImageView(this, (View) rl_head);
        // The final group starts hidden to match a scroll offset of zero, where onScrollChanged
        // would also give it alpha 0.
        ll_gradient_final.setAlpha(0);
        scrollview.setScrollViewListener(this);
        // Fetched last, after binding, so a subclass can return a view ButterKnife has just
        // injected; while it is null, scrolling changes nothing.
        headImg = getHeaderImg();
    }

    /**
     * Writes both title views so the same text shows throughout the cross-fade.
     */
    protected void setTitle(String title) {
        tv_title_final.setText(title);
        tv_title_start.setText(title);
    }

    /**
     * will be called by setLayout
     * @see #setLayout(int, String)
     */
    @Override
    public void setContentView(int layoutId) {
        // A new scroll view is made on each call, and the subclass layout is inflated inside it so
        // the whole page scrolls.
        scrollview = new ObservableScrollView(this);
        LayoutInflater.from(this).inflate(layoutId, scrollview, true);
        contentView.addView(scrollview, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the scroll view, so the title bar is drawn on top of the page content and
        // wraps to its own height.
        contentView.addView(titlebarLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.setContentView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (headImg == null)
            return;
        // Computed lazily on the first scroll because view heights are still zero before layout;
        // e.g. a 600px header under a 150px bar gives a fade distance of 450.
        if (scrollHeight == 0) {
            scrollHeight = headImg.getHeight() - titlebarLayout.getHeight();
        }
        // Fraction of that distance scrolled, clamped to 0–1 below; e.g. y=225 with scrollHeight
        // 450 gives 0.5.
        float alpha = (float) (y / scrollHeight);
        if (alpha <= 0)
            alpha = 0;
        else if (alpha > 1)
            alpha = 1;
        // Cosine easing: 0.5 stays 0.5 because cos(π/2) is 0, while 0.25 becomes about 0.146, so
        // the fade starts and ends slowly.
        alpha = 0.5f * (1 - (float) Math.cos(Math.PI * alpha)); //设个渐变曲线
        // Opacity of the fixed-colour background scales to 0–255; at 0.5 the alpha byte is (int)
        // 127.5 = 127.
        titlebarLayout.setBackgroundColor(Color.argb((int) (255 * alpha), 237, 17, 9));
        // The two groups' alphas always sum to 1, so the start group fades out exactly as the
        // final group fades in.
        ll_gradient_start.setAlpha(1 - alpha);
        ll_gradient_final.setAlpha(alpha);

    }

    /**
     * Supplies the header whose height sets the fade distance; returning null turns the fade off.
     */
    protected abstract View getHeaderImg();
}
