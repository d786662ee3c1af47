/*
 * Draws TextView content rotated about its centre by an angle read from XML attributes.
 */
package com.pelrorex.rainbow.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pelrorex.rainbow.R;

@SuppressLint("AppCompatCustomView")
public class RotateTextView extends TextView {

    private int rotateAngle;
    /**
     * Instances created in code skip init, so the angle stays 0.
     */
    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RotateTextView);
        // Reads the first attribute of the styleable by index; a default of 0 leaves the text
        // unrotated.
        rotateAngle = typedArray.getInt(0,0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rotating before super.onDraw turns the drawn text; 90 gives a quarter turn clockwise
        // about the measured centre.
        canvas.rotate(rotateAngle,getMeasuredWidth()/2,getMeasuredHeight()/2);
        super.onDraw(canvas);
    }
}
