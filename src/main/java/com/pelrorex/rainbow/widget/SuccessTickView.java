/*
 * Draws a check mark that can be animated in two strokes. startTickAnim moves progress from 0 to 1
 * over 500 ms and calls invalidate on every update. onDraw turns progress into how far each stroke
 * reaches, with all points scaled to the view's current width and height. progress is the only
 * state shared by the animator and onDraw, and it starts at 1, so a view that is never animated
 * shows the full tick.
 */
package com.pelrorex.rainbow.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 成功提示里的对勾：startTickAnim后先画短边再画长边
 */
public class SuccessTickView extends View {
    /**
     * The tick's start, corner and end, as fractions of the view's width and height.
     */
    private static final float[] TICK = {0.27f, 0.52f, 0.43f, 0.68f, 0.75f, 0.34f};
    /**
     * Share of the animation spent on the short stroke.
     */
    private static final float SHORT_PART = 0.4f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress = 1f;

    public SuccessTickView(Context context) {
        this(context, null);
    }

    public SuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#A5DC86"));
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void startTickAnim() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        // This is set before start, so a redraw that comes before the first update does not still
        // show the previous full tick.
        progress = 0f;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        // The stroke width scales with the smaller side: a 120×96 view gets 96 / 12 = 8 px.
        paint.setStrokeWidth(Math.min(w, h) / 12f);
        // The short stroke uses the first 40% of progress. At 0.2 it is half drawn, and from 0.4
        // on it is complete.
        float shortDone = Math.min(progress / SHORT_PART, 1f);
        canvas.drawLine(TICK[0] * w, TICK[1] * h,
                (TICK[0] + (TICK[2] - TICK[0]) * shortDone) * w, (TICK[1] + (TICK[3] - TICK[1]) * shortDone) * h, paint);
        if (progress > SHORT_PART) {
            // This maps the remaining 0.4 to 1 range onto 0 to 1: progress 0.7 gives (0.7 − 0.4) /
            // 0.6 = 0.5. The long stroke starts at the corner where the short one ends, so the two
            // always join.
            float longDone = (progress - SHORT_PART) / (1f - SHORT_PART);
            canvas.drawLine(TICK[2] * w, TICK[3] * h,
                    (TICK[2] + (TICK[4] - TICK[2]) * longDone) * w, (TICK[3] + (TICK[5] - TICK[3]) * longDone) * h, paint);
        }
    }
}
