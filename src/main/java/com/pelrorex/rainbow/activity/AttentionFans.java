/*
 * Shows two tabbed pages in a ViewPager, with the pair chosen by the "classType" extra: following
 * and followers lists for ATTEN_FANS, or received and given rewards for REWARD. For ATTEN_FANS,
 * the "type" extra picks the starting tab, and the right button opens SearchAttentionFans for
 * whichever tab is visible; for REWARD that button is hidden. initView sets and binds the content
 * view before filling the pager and attaching the tab strip.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.FragPagerAdapter;
import com.pelrorex.rainbow.common.BaseActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.fragment.AttentionFansFragment;
import com.pelrorex.rainbow.fragment.RewardFragment;
import com.yuanyuan.commons.widget.tablayout.SlidingTabLayout;

// 我的关注我的粉丝
public class AttentionFans extends BaseActivity {


    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.imb_right)
    ImageButton imb_right;

    int type;
    /**
     * ATTENTION and FANS are the values passed to AttentionFansFragment and to the search screen;
     * ATTEN_FANS and REWARD are classType values.
     */
    public static final int ATTENTION = 1;
    public static final int ATTEN_FANS = 0;
    public static final int FANS = 2;

    /**
     * REWARD_RECEIVED and REWARD_OTHERS go to RewardFragment. REWARD shares the value 1 with
     * ATTENTION, but the two are read from different extras.
     */
    public static final int REWARD_RECEIVED = 1;
    public static final int REWARD_OTHERS = 2;
    public static final int REWARD = 1;

    int classType = ATTEN_FANS;

    @Override
    protected void initData(AppComponent appComponent) {
        // With no extras, the screen opens on the following tab of the following/followers pair.
        type = getIntent().getIntExtra("type", ATTENTION);
        classType = getIntent().getIntExtra("classType", ATTEN_FANS);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.act_attention_fans);
        layout.attachToActivity(this);
        ButterKnife.bind(this);
        setupViewPager();
        tablayout.setViewPager(viewpager);
        // Any type other than ATTENTION opens the second tab. REWARD always starts on the first,
        // and an unknown classType leaves an empty pager on page 0.
        int currentItem = 0;
        switch (classType) {
            case ATTEN_FANS:
                if (type == ATTENTION)
                    currentItem = 0;
                else currentItem = 1;
                break;
            case REWARD:
                imb_right.setVisibility(View.INVISIBLE);
                break;
        }
        viewpager.setCurrentItem(currentItem);
    }

    @OnClick({R.id.imb_left, R.id.imb_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imb_left:
                finish();
                break;
            case R.id.imb_right:
                // The search type follows the visible tab rather than the extra: page 0 searches
                // following, page 1 followers.
                if (viewpager.getCurrentItem() == 0)
                    type = ATTENTION;
                else type = FANS;
                Intent in = new Intent();
                in.putExtra("type", type);
                toActivity(in, SearchAttentionFans.class, false);

        }
    }


    private void setupViewPager() {

        FragPagerAdapter adapter = new FragPagerAdapter(getSupportFragmentManager());

        // The order in which tabs are added fixes the page indexes used in initView and
        // onViewClicked.
        switch (classType) {
            case ATTEN_FANS:
                Fragment frag = new AttentionFansFragment().setType(ATTENTION);
                adapter.addFragment(frag, "关注");

                Fragment frag2 = new AttentionFansFragment().setType(FANS);
                adapter.addFragment(frag2, "粉丝");
                break;
            case REWARD:
                Fragment frag3 = new RewardFragment().setType(REWARD_RECEIVED);
                adapter.addFragment(frag3, "收到打赏");
                Fragment frag4 = new RewardFragment().setType(REWARD_OTHERS);
                adapter.addFragment(frag4, "打赏他人");
                break;
        }


        viewpager.setAdapter(adapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
