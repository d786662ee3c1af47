/*
 * Image carousel: a ViewPager holds the images plus one copy page at each end, so swiping past
 * either edge wraps around. setImagesUrl or setImagesRes rebuilds the pages and dot indicators,
 * then showTime installs the adapter and, for more than one image, starts a Handler task that
 * advances a page every 3 seconds. The page listener keeps the dots in step, jumps back from copy
 * pages when scrolling stops and pauses auto play while the user drags.
 */
package com.pelrorex.rainbow.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.utils.PictureUtils;
import com.yuanyuan.commons.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class Kanner extends FrameLayout {


    private ViewPager vp;

    private List<ImageView> imageViews;
    private List<ImageView> iv_dots;

    private Context context;
    /**
     * Number of real images; pages run from 0 to count+1.
     */
    private int count;
    /**
     * Page the auto-play task advances from, resynced with the pager after each user scroll.
     */
    private int currentItem;

    /**
     * False while the user drags; the task then only reschedules itself.
     */
    private boolean isAutoPlay;
    private LinearLayout ll_dot;
    public Kanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context.getApplicationContext();
        initData();
    }
    public Kanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public Kanner(Context context) {
        this(context, null);
    }
    /**
     * 初始化数据
     */
    private void initData() {

        imageViews = new ArrayList<>();
        iv_dots = new ArrayList<>();
    }

    /**
     * 设置图片url
     *
     * @param imageUrl 图片的url
     */
    public void setImagesUrl(String[] imageUrl) {

        // Needs at least one URL: an empty array fails when the dots and copy pages are built.
        initLayout();
        initImgFromNet(imageUrl);
        showTime(imageUrl.length);
    }

    public void setImagesRes(int[] imageRes) {

        initLayout();
        initImgFromRes(imageRes);
        showTime(imageRes.length);
    }


    /**
     * Clears pages, dots and any pending tick before new images are added; the dot container is
     * looked up once and reused.
     */
    private void initLayout() {
        imageViews.clear();

        View view = LayoutInflater.from(context).inflate(R.layout.act_slider_layout, this, true);
        vp = (ViewPager) view.findViewById(R.id.vp);
        if (ll_dot == null) {
            ll_dot = (LinearLayout) view.findViewById(R.id.ll_dot);
        }
        ll_dot.removeAllViews();
        iv_dots.clear();

        handler.removeCallbacks(task);
    }

    /**
     * 根据图片数量 初始化对应的圆点
     * @param pointNumber
     */
    private void initDot(int pointNumber) {
        for (int i = 0; i < pointNumber; i++) {
            ImageView iv_dot = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DensityUtils.dp2px(context, 5), DensityUtils.dp2px(context, 5));
            //根据密度值转换为int的按钮大小
            layoutParams.leftMargin = 5;
            layoutParams.rightMargin = 5;
            iv_dot.setImageResource(R.mipmap.ic_dot_blur);
            ll_dot.addView(iv_dot, layoutParams);
            iv_dots.add(iv_dot);
        }
        // The first dot starts focused to match page 1, where showTime opens.
        iv_dots.get(0).setImageResource(R.mipmap.ic_dot_focus);
    }

    private void initImgFromRes(int[] imageRes){
        count=imageRes.length;
        initDot(count);
        // Builds count+2 pages: page 0 copies the last image, pages 1..count hold the images in
        // order, page count+1 copies the first. For images A, B, C the pages are C, A, B, C, A.
        for (int i = 0; i <= count + 1; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (i == 0) {
                imageView.setImageResource(imageRes[count - 1]);
            } else if (i == count + 1) {
                imageView.setImageResource(imageRes[0]);
            } else {
                imageView.setImageResource(imageRes[i-1]);
            }

            imageViews.add(imageView);
        }
    }

    private void initImgFromNet(String[] url){
        count=url.length;
        initDot(count);
        for (int i = 0; i <= count + 1; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (i == 0) {
                PictureUtils.loadNetPic(context, url[count - 1], imageView);
            } else if (i == count + 1) {
                PictureUtils.loadNetPic(context, url[0], imageView);
            } else {
                PictureUtils.loadNetPic(context, url[i-1], imageView);
            }

            imageViews.add(imageView);
        }
    }

    private void showTime(int length) {
        //设置Adapter
        vp.setAdapter(new KannerPagerAdapter());
        vp.setFocusable(true);
        // Opens on page 1, the first real image, so a copy page lies on each side.
        vp.setCurrentItem(1);
        currentItem = 1;
        vp.setOnPageChangeListener(new MyOnPageChangeListener());
        //开启滚动
        if (length > 1) {
            startPlay();
        }
    }

    //开启轮播
    private void startPlay() {
        isAutoPlay = true;
        handler.postDelayed(task, 3000);
    }
    private Handler handler = new Handler();
    private final Runnable task = new Runnable() {

        @Override
        public void run() {
            if (isAutoPlay) {
                // Cycles through 1..count+1; with count 3 it goes 1, 2, 3, 4, then 4 % 4 + 1 = 1.
                // Moving to page 4, the copy of the first image, is animated; the step to 1 jumps
                // without animation and reruns at once, so the next visible move is 1 to 2.
                currentItem = currentItem % (count + 1) + 1;
                if (currentItem == 1) {
                    vp.setCurrentItem(currentItem, false);
                    handler.post(task);
                } else {
                    vp.setCurrentItem(currentItem);
                    handler.postDelayed(task, 3000);
                }
            } else {
                // Paused ticks keep polling every 3 seconds so play resumes once isAutoPlay is
                // true again.
                handler.postDelayed(task, 3000);
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting keeps one pending task when the view is attached again.
        if (count > 1) {
            handler.removeCallbacks(task);
            handler.postDelayed(task, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(task);
        super.onDetachedFromWindow();
    }

    private OnItemClickListener itemListener;
    public void setOnItemClickListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }
    public interface OnItemClickListener {
        void onClick(int id);
    }

    /**
     * ViewPage适配器
     */
    class KannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page view is created once and only added and removed here, so a position always
            // maps to the same ImageView.
            container.addView(imageViews.get(position));
            imageViews.get(position).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the real image index; the copy pages at both ends report the image
                    // they show. Without a listener a click does nothing.
                    int count = imageViews.size() - 2;
                    if (itemListener != null) itemListener.onClick((position - 1 + count) % count);
                }
            });
            return imageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(imageViews.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }


    /**
     * ViewPage滚动事件监听
     */
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * 页卡被选中
         */
        @Override
        public void onPageSelected(int position) {
            // Dot i belongs to page i+1; on copy pages no dot matches until the pager jumps to the
            // real page.
            for (int i = 0; i < iv_dots.size(); i++) {
                if (i == position - 1) {
                    iv_dots.get(i).setImageResource(R.mipmap.ic_dot_focus);
                } else {
                    iv_dots.get(i).setImageResource(R.mipmap.ic_dot_blur);
                }
            }

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
            //根据滑动状态切换自动轮播，空闲时从首尾的补位页跳回对应的真实页
            switch (arg0) {
                case ViewPager.SCROLL_STATE_IDLE:
                    // On a copy page the pager jumps without animation to the real page with the
                    // same image; with three images, page 0 goes to 3 and page 4 to 1.
                    if (vp.getCurrentItem() == 0) {
                        vp.setCurrentItem(count, false);
                    } else if (vp.getCurrentItem() == count+1) {
                        vp.setCurrentItem(1, false);
                    }
                    currentItem = vp.getCurrentItem();
                    isAutoPlay = true;
                    break;
                // Dragging pauses auto play; settling and idle resume it, and idle also resyncs
                // currentItem so the next tick continues from the user's page.
                case ViewPager.SCROLL_STATE_DRAGGING:
                    isAutoPlay = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    isAutoPlay = true;
                    break;
            }

        }

    }

}
