/*
 * Hosts two child fragments in one container and switches between them with a radio group. A
 * header button opens the SearchFollow screen. onStart creates the children or recovers them by
 * tag. The radio listener set in onActivityCreated hides one child and shows the other in a child
 * transaction, reading the two fields that onStart fills.
 */
package com.pelrorex.rainbow.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.SearchFollow;
import com.pelrorex.rainbow.common.BaseFragment;

/**
 * 跟单跟买
 *
 */

public class DaShenFragment extends BaseFragment {


    @BindView(R.id.root_head)
    RelativeLayout root_head;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * Both fields are null until the first onStart, and they are always set together.
     */
    FollowFragment fragmentOne;
    HeMaiFragment fragmentTwo;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.frag_dashen, container, false);
        return view;
    }


    /**
     * Child fragments are created and added on the first onStart only, or taken back from the child
     * manager after recreation; later starts keep the pair.
     */
    @Override
    public void onStart() {
        super.onStart();
        // After recreation the fields are null but the child manager may still hold the tagged
        // fragments, so they are looked up by tag to avoid adding a second pair.
        if (fragmentOne == null) {
            fragmentOne = (FollowFragment) getChildFragmentManager().findFragmentByTag("tab_follow");
            fragmentTwo = (HeMaiFragment) getChildFragmentManager().findFragmentByTag("tab_hemai");
        }
        if (fragmentOne != null) {
            return;
        }
        fragmentOne = new FollowFragment();
        fragmentTwo = new HeMaiFragment();
        //初始化界面，使用fragmentOne做为主界面，隐藏fragmentTwo
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        // Both children share the container android.R.id.tabcontent, so hide and show alone decide
        // which one is seen; the tags match the lookups above.
        beginTransaction.add(android.R.id.tabcontent, fragmentOne, "tab_follow");
        beginTransaction.add(android.R.id.tabcontent, fragmentTwo, "tab_hemai");
        beginTransaction.hide(fragmentTwo);
        beginTransaction.show(fragmentOne);
        // commitAllowingStateLoss lets the add go through even after state was saved, at the cost
        // that the change may not survive a restore.
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                //开启一个Fragment事务
                FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
                // An id other than the two buttons returns before commit, so the open transaction
                // is simply dropped.
                switch (checkedId) {
                    case R.id.rb_gendan://跟单界面
                        beginTransaction.hide(fragmentTwo);
                        beginTransaction.show(fragmentOne);
                        break;
                    case R.id.rb_hemai://合买界面
                        beginTransaction.hide(fragmentOne);
                        beginTransaction.show(fragmentTwo);
                        break;
                    default:
                        return;
                }

                // Unlike the commit in onStart, a plain commit throws if the host's state has
                // already been saved.
                beginTransaction.commit();
            }
        });
    }

    @OnClick(R.id.imb_right)
    public void onViewClicked() {
        toActivity(SearchFollow.class);
    }
}
