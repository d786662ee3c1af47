/*
 * Hosts the five bottom tabs in one container, creating each tab's fragment on its first selection
 * and afterwards only hiding and showing it. Every switch goes through the RadioGroup: switchTab
 * checks the button, the listener maps the checked id back to an index and calls switchTab again,
 * and that second call runs the fragment transaction, so the button and the visible fragment stay
 * in step.
 */
package com.pelrorex.rainbow.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.common.BaseActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.fragment.BiFenFragment;
import com.pelrorex.rainbow.fragment.DaShenFragment;
import com.pelrorex.rainbow.fragment.DiscoveryFragment;
import com.pelrorex.rainbow.fragment.HomeFragment;
import com.pelrorex.rainbow.fragment.MyFragment;

/**
 * 首页框架：底部标签切换首页、大神、发现、比分、我的
 */
public class Main extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Order matters: an id's position in this array is the tab index used by switchTab, newTab and
     * the fragment tag.
     */
    private static final int[] TAB_IDS = {R.id.rb_tab_home, R.id.rb_tab_dashen, R.id.rb_tab_discovery,
            R.id.rb_tab_bifen, R.id.rb_tab_my};

    private Fragment[] fragments;
    private RadioGroup rgTabs;
    /**
     * -1 means no tab is shown yet, so the first switch has nothing to hide.
     */
    private int currentTab = -1;

    @Override
    protected void initData(AppComponent appComponent) {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.act_main);
        fragments = new Fragment[TAB_IDS.length];
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Picks up fragments the manager kept under their tab tags, so a recreated activity
            // reuses them instead of adding duplicates.
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        rgTabs = (RadioGroup) findViewById(R.id.rg_main_tab);
        rgTabs.setOnCheckedChangeListener(this);
        switchTab(0);
    }

    /**
     * 切换标签：0 首页，1 大神，2 发现，3 比分，4 我的
     */
    public void switchTab(int index) {
        // When called from code, this only checks the button and returns; the listener's nested
        // call does the switch. index must be 0 to 4, or the array access throws.
        if (rgTabs.getCheckedRadioButtonId() != TAB_IDS[index]) {
            rgTabs.check(TAB_IDS[index]);
            return;
        }
        if (index == currentTab) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            ft.hide(fragments[currentTab]);
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            ft.add(R.id.fl_main_content, fragments[index], "tab" + index);
        } else {
            ft.show(fragments[index]);
        }
        ft.commitAllowingStateLoss();
        currentTab = index;
    }

    /**
     * Index 0 and any other unmatched index give the home fragment.
     */
    private Fragment newTab(int index) {
        switch (index) {
            case 1:
                return new DaShenFragment();
            case 2:
                return new DiscoveryFragment();
            case 3:
                return new BiFenFragment();
            case 4:
                return new MyFragment();
            default:
                return new HomeFragment();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                switchTab(i);
            }
        }
    }
}
