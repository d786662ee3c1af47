/*
 * Connects a ModifyPsw to the views under a source view: the constructor fills its three EditText
 * fields and sends clicks on two views to its onClick, and unbind clears all of this. unbind can
 * run only once, because it nulls target.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

/**
 * Provides bindings for com.pelrorex.rainbow.activity.ModifyPsw
 */
public class ModifyPsw_ViewBinding<T extends ModifyPsw> implements Unbinder {
    protected T target;

    private View btnModifyPsw;

    private View tvForgetPsw;

    @UiThread
    public ModifyPsw_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails at bind time if source lacks the id or the view found is not an
        // EditText.
        target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", EditText.class);
        target.et_new_psw = Utils.findRequiredViewAsType(source, R.id.et_new_psw, "field 'et_new_psw'", EditText.class);
        target.et_psw_again = Utils.findRequiredViewAsType(source, R.id.et_psw_again, "field 'et_psw_again'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_modify_psw, "method 'onClick'");
        // The view is kept so that unbind can later remove its listener.
        btnModifyPsw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both views call the same onClick, which gets the clicked view to tell them
                // apart.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_psw, "method 'onClick'");
        tvForgetPsw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.et_psw = null;
        target.et_new_psw = null;
        target.et_psw_again = null;

        // Removing the listeners matters because each anonymous listener captures target and would
        // keep it reachable through the view.
        btnModifyPsw.setOnClickListener(null);
        btnModifyPsw = null;
        tvForgetPsw.setOnClickListener(null);
        tvForgetPsw = null;

        this.target = null;
    }
}
