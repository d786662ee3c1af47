/*
 * Builds a screen from a shared frame that holds a Toolbar and a content area. A subclass calls
 * setToolBar once with its layout and title; after that, the toolbar helpers and getContentLayout
 * work.
 */
package com.pelrorex.rainbow.common;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.bean.UserInfo;

/**
 * Base class of the screens with a title bar: the page layout goes into a frame under a Toolbar
 * that serves as the action bar, whose back arrow closes the screen.
 */
public abstract class ToolBarActivity extends BaseActivity {

    private Toolbar toolbar;

    private FrameLayout contentLayout;

    /**
     * Sets layoutId as the page under the title bar, then attaches swipe-back and binds the
     * ButterKnife fields, so bound views are usable only after this call.
     */
    protected void setToolBar(int layoutId, String title) {
        // This frame layout must contain both toolbar_frame_bar and toolbar_frame_content.
        setContentView(R.layout.act_toolbar_frame);
        toolbar = (Toolbar) findViewById(R.id.toolbar_frame_bar);
        contentLayout = (FrameLayout) findViewById(R.id.toolbar_frame_content);
        // Passing true attaches the page to the content frame right away.
        getLayoutInflater().inflate(layoutId, contentLayout, true);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these two
        // lines cannot swap.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The action bar shows the activity title, so setTitle keeps working afterwards.
        setTitle(title);
        layout.attachToActivity(this);
        // Binding last lets ButterKnife find the views that came from layoutId.
        ButterKnife.bind(this);
    }

    /**
     * The frame holding the page, used by ProcessView for its loading overlay.
     */
    protected FrameLayout getContentLayout() {
        return contentLayout;
    }

    protected void setToolbarVisiable(boolean visiable) {
        // toolbar stays null until setToolBar has run, so this call must come after it; GONE also
        // frees the bar's space.
        toolbar.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    /**
     * The logged-in user's id (the part of the session before "|"), or 0 when nobody is logged
     * in. Screens about another user return that user's id instead.
     */
    public int getUserId() {
        UserInfo user = AppApplication.getInstance().getCurrentUser();
        // The first "|"-separated part must parse as an int; for example, "42|x" gives 42, and
        // anything else makes parseInt throw NumberFormatException.
        return user == null ? 0 : Integer.parseInt(user.clientUserSession.split("\\|")[0]);
    }
}
