/*
 * Binds the image and container views of ModifyHeadIconAdapter.ViewHolder by id in its
 * constructor. unbind nulls both and clears target, so calling it twice throws
 * IllegalStateException.
 */
package com.pelrorex.rainbow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class ModifyHeadIconAdapter$ViewHolder_ViewBinding<T extends ModifyHeadIconAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public ModifyHeadIconAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong class.
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.layout_head = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layout_head'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_head = null;
        target.layout_head = null;

        this.target = null;
    }
}
