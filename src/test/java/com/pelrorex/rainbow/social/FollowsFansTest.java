package com.pelrorex.rainbow.social;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.AttentionFans;
import com.pelrorex.rainbow.activity.FDPersonPage;
import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.activity.SearchAttentionFans;
import com.pelrorex.rainbow.bean.AttentionFansInfo;
import com.pelrorex.rainbow.bean.UserInfo;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My follows and fans (unfollow, follow back, search) and my reward records, from the 我的 tab. */
public class FollowsFansTest extends SocialTestBase {

    /**
     * Shows the pager tab and waits for its fragment's view; the one-element array carries the
     * view out of the lambda, which can only use effectively final locals.
     */
    static ListView tabList(AttentionFans screen, int tab) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        View[] root = new View[1];
        await(() -> (root[0] = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView()) != null);
        return findList(root[0]);
    }

    /** The row of the only item, drawn as the list draws it. */
    static View firstRow(ListView list) {
        // Waits for a first item, then draws a new row for it, so every call reflects the
        // adapter's current data rather than an old view.
        await(() -> list.getAdapter().getCount() > 0 && list.getAdapter().getItem(0) != null);
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void followsFansAndRewards() throws Exception {
        UserInfo followed = loginNewUser();
        UserInfo fan = loginNewUser();
        // The fan gets 10, enough to pay the reward of 2.
        topUp(10);
        UserInfo me = loginNewUser();
        api().addFollow(params(), userId(followed), followed.username).toBlocking().single();
        AppApplication.getInstance().setCurrentUser(fan);
        // Acting as the fan, with no new login: follow me, then reward me 2 with a note.
        api().addFollow(params(), userId(me), me.username).toBlocking().single();
        api().addReward(params(), userId(me), "2", "hi").toBlocking().single();
        AppApplication.getInstance().setCurrentUser(me);

        Main main = startFromLauncher();
        main.switchTab(4);
        await(() -> main.getSupportFragmentManager().findFragmentByTag("tab4") != null);
        View my = main.getSupportFragmentManager().findFragmentByTag("tab4").getView();
        click(my.findViewById(R.id.tv_attention));
        AttentionFans screen = next(main, AttentionFans.class);

        ListView follows = tabList(screen, 0);
        // Unfollowing the only follow turns its button back to + 关注, and the API's follow list is
        // then empty.
        click(firstRow(follows).findViewById(R.id.tv_follow));
        await(() -> "+ 关注".equals(((TextView) firstRow(follows).findViewById(R.id.tv_follow)).getText().toString()));
        assertEquals(0, api().getFollowList(params(), 1, 0, 20, "").toBlocking().single().followList.size());

        ListView fans = tabList(screen, 1);
        assertEquals(fan.username, ((TextView) firstRow(fans).findViewById(R.id.tv_nickname)).getText().toString());
        // Following the fan back shows the mutual-follow mark on its row.
        click(firstRow(fans).findViewById(R.id.tv_follow));
        await(() -> firstRow(fans).findViewById(R.id.tv_mutual_follow).getVisibility() == View.VISIBLE);

        click(screen.findViewById(R.id.imb_right));
        SearchAttentionFans search = next(screen, SearchAttentionFans.class);
        ((EditText) search.findViewById(R.id.et_search)).setText(fan.username.substring(1));
        ListView found = (ListView) search.findViewById(R.id.listview);
        tapRow(found, o -> fan.username.equals(((AttentionFansInfo) o).userNickName));
        assertEquals(userId(fan), shadowOf(search).peekNextStartedActivity().getIntExtra("userId", 0));
        next(search, FDPersonPage.class);

        // The reward row opens AttentionFans again; its tab 0 lists the fan, and the total reads
        // one person and 2.0 yuan.
        click(my.findViewById(R.id.ll_my_reward));
        AttentionFans rewards = next(main, AttentionFans.class);
        ListView received = tabList(rewards, 0);
        assertEquals(fan.username, ((TextView) firstRow(received).findViewById(R.id.tv_nickname)).getText().toString());
        await(() -> ((TextView) rewards.findViewById(R.id.textview)).getText().toString().equals("合计 1 人，共 2.0 元。"));
    }
}
