/*
 * Listens to every global layout of the activity's content child. When the visible window frame
 * has lost more than a quarter of the root view's height, it pins the child's height to the space
 * above the visible bottom; otherwise it restores MATCH_PARENT. The helper instance stays alive
 * only through the listener it registers. lastUsableHeight makes the resize run once per height
 * change, not on every layout pass.
 */
package com.pelrorex.rainbow.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式状态栏下adjustResize不生效(Android issue 5497)：
 * 软键盘弹出时把页面内容的高度改为可见区域的高度，收起时恢复。
 */
public class AndroidBug5497Workaround {

    /**
     * Must be called after setContentView, because the constructor reads the content frame's child
     * at index 0 and registers on it.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final FrameLayout content;
    private final View child;
    private int lastUsableHeight;

    private AndroidBug5497Workaround(Activity activity) {
        content = (FrameLayout) activity.findViewById(android.R.id.content);
        child = content.getChildAt(0);
        child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeChild();
            }
        });
    }

    private void resizeChild() {
        Rect visible = new Rect();
        child.getWindowVisibleDisplayFrame(visible);
        if (visible.isEmpty()) {
            return; // 窗口还没有布局
        }
        int[] location = new int[2];
        content.getLocationOnScreen(location);
        // Measured from the content frame's top on screen, so content that starts below the status
        // bar is not over-sized; e.g. visible bottom 1200 and content top 60 give 1140.
        int usableHeight = visible.bottom - location[1];
        // Needed because requestLayout below causes another global layout; without this check
        // every pass would resize again.
        if (usableHeight == lastUsableHeight) {
            return;
        }
        lastUsableHeight = usableHeight;
        int fullHeight = content.getRootView().getHeight();
        ViewGroup.LayoutParams params = child.getLayoutParams();
        // 被遮住的高度超过屏幕的1/4，认为软键盘弹出
        if (fullHeight - visible.bottom > fullHeight / 4) {
            // e.g. a root 1920 high with visible bottom 1100 hides 820, which exceeds 480, so the
            // child shrinks to the usable height.
            params.height = usableHeight;
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        child.requestLayout();
    }
}
