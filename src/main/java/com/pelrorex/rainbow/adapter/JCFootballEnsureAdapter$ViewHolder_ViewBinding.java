/*
 * Binds the views of JCFootballEnsureAdapter.ViewHolder. The constructor looks up six required
 * views by id in the row view and writes them into the holder's fields. unbind nulls those fields
 * and drops the holder reference, so a second unbind throws IllegalStateException.
 */
package com.pelrorex.rainbow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class JCFootballEnsureAdapter$ViewHolder_ViewBinding<T extends JCFootballEnsureAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public JCFootballEnsureAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted field description is used in that error message.
        target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", ImageView.class);
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        target.btn_dan = Utils.findRequiredViewAsType(source, R.id.btn_dan, "field 'btn_dan'", Button.class);
        target.tv_hostName = Utils.findRequiredViewAsType(source, R.id.tv_hostName, "field 'tv_hostName'", TextView.class);
        target.tv_vs = Utils.findRequiredViewAsType(source, R.id.tv_vs, "field 'tv_vs'", TextView.class);
        target.tv_guestName = Utils.findRequiredViewAsType(source, R.id.tv_guestName, "field 'tv_guestName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the field into a local first lets the null check and the clearing act on one
        // reference before target is set to null.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.divider = null;
        target.iv_delete = null;
        target.btn_dan = null;
        target.tv_hostName = null;
        target.tv_vs = null;
        target.tv_guestName = null;

        this.target = null;
    }
}
