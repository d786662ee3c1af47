/*
 * Adds nothing to View; both constructors pass straight through, so size and appearance come from
 * layout attributes.
 */
package com.pelrorex.rainbow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }
}
