/*
 * Checks a plan author's personal page reached from a plan's author head: the betting totals,
 * recent results, the three plan tabs and the follow toggle, each verified both in the views and
 * through the follow API. A second test rebinds plan rows in the author's page and in the copier's
 * copy list, so a secret 胜负彩 plan drawn into a row that showed a plan's matches must leave that
 * row's match list empty. findRecycler and count let await poll a tab's list size while its
 * fragment view or adapter may still be missing.
 */
package com.pelrorex.rainbow.social;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.FDPersonPage;
import com.pelrorex.rainbow.activity.FollowDetail;
import com.pelrorex.rainbow.activity.FragPagerActivity;
import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.bean.AttentionFansInfo;
import com.pelrorex.rainbow.bean.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** A user's page from a plan's author head: stats, recent results, the plan tabs, follow and unfollow. */
public class PersonPageTest extends SocialTestBase {

    /**
     * Depth-first search through the view tree, returning the first RecyclerView met in child
     * order, or null when there is none.
     */
    static RecyclerView findRecycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findRecycler(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    static int count(FDPersonPage page, int tab) {
        ViewPager pager = (ViewPager) page.findViewById(R.id.viewpager);
        View root = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        RecyclerView list = root == null ? null : findRecycler(root);
        // Returns -1 while the tab's fragment has no view, no RecyclerView or no adapter yet, so a
        // waiting condition such as count == 2 just keeps polling.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void personPageStatsTabsAndFollow() throws Exception {
        UserInfo author = author();
        // Prize 0 settles the first plan as lost; the second stays open, giving two plans in total
        // with one recent result.
        assertTrue(server.settle(buyTicket(10, true, 0), 0));
        String open = buyTicket(10, true, 0);
        loginNewUser();
        Main main = startFromLauncher();
        FollowDetail detail = openPlan(main, open);
        await(() -> author.username.equals(((TextView) detail.findViewById(R.id.tv_nickname)).getText().toString()));
        click(detail.findViewById(R.id.iv_head));
        FDPersonPage page = next(detail, FDPersonPage.class);
        await(() -> author.username.equals(((TextView) page.findViewById(R.id.tv_nickname)).getText().toString()));
        assertEquals("2", ((TextView) page.findViewById(R.id.tv_total_times)).getText().toString());
        assertEquals(1, ((LinearLayout) page.findViewById(R.id.ll_recent_state)).getChildCount());

        await(() -> count(page, 0) == 2);
        ViewPager pager = (ViewPager) page.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        await(() -> count(page, 1) == 2);
        pager.setCurrentItem(2);
        View history = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        // The third tab has nothing to list, so its no-data view shows and the end-of-list toast
        // must not appear.
        await(() -> history != null && history.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertNotEquals("已经到底了", ShadowToast.getTextOfLatestToast());
        // Returning to the first tab and waiting 100 ms must leave its two items neither
        // duplicated nor cleared.
        pager.setCurrentItem(0);
        later(100);
        assertEquals(2, count(page, 0));

        TextView follow = (TextView) page.findViewById(R.id.tv_attention);
        click(follow);
        // Following turns the label to 已关注, raises the fan count to 1 and puts the author first in
        // the follow list; a second click restores "+ 关注" and empties that list.
        await(() -> "已关注".equals(follow.getText().toString()));
        assertEquals("粉丝：1", ((TextView) page.findViewById(R.id.tv_fans_num)).getText().toString());
        AttentionFansInfo mine = api().getFollowList(params(), 1, 0, 20, "").toBlocking().single();
        assertEquals(author.username, mine.followList.get(0).userNickName);
        click(follow);
        await(() -> "+ 关注".equals(follow.getText().toString()));
        assertEquals(0, api().getFollowList(params(), 1, 0, 20, "").toBlocking().single().followList.size());
    }

    /** A plan row that is bound again to a secret 胜负彩 plan (sent without its matches) keeps none of the matches it showed. */
    @Test
    public void reusedPlanRowsDropTheMatchesTheyShowed() throws Exception {
        UserInfo author = author();
        // Fourteen "3" picks joined by "//", i.e. "3//3//…//3", one pick per match.
        String line = String.join("//", Collections.nCopies(14, "3"));
        // The two plans differ only in the third argument; the second is the secret one.
        String shown = buyPlan(102, "zc", 0, 1, true, 0, line);
        String secret = buyPlan(102, "zc", 1, 1, true, 0, line);
        loginNewUser();
        topUp(100);
        // The new user copies both plans and both are settled as lost, so each shows among the
        // ended plans and the ended copies.
        assertTrue(api().submitCopy(params(), shown, 1).toBlocking().single().isSuccess());
        assertTrue(api().submitCopy(params(), secret, 1).toBlocking().single().isSuccess());
        assertTrue(server.settle(shown, 0) && server.settle(secret, 0));
        Main main = startFromLauncher();

        // The author's ended plans: the recycler binds the secret plan (newest, first) into the holder of the shown one.
        FDPersonPage page = Robolectric.buildActivity(FDPersonPage.class,
                new Intent(main, FDPersonPage.class).putExtra("userId", userId(author))).setup().get();
        ViewPager pager = (ViewPager) page.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        await(() -> count(page, 1) == 3);
        RecyclerView plans = findRecycler(((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView());
        RecyclerView.Adapter adapter = plans.getAdapter();
        // One holder is bound to index 2, the shown plan, which fills the match list, then to
        // index 1, the secret plan; any match views left from the first binding would remain.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(plans, adapter.getItemViewType(2));
        adapter.bindViewHolder(holder, 2);
        ViewGroup matches = (ViewGroup) holder.itemView.findViewById(R.id.ll_touzhu_info);
        assertTrue(matches.getChildCount() > 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals(0, matches.getChildCount());

        // The copier's ended copies: the secret plan's row drawn into the view of the shown one's.
        FragPagerActivity copies = Robolectric.buildActivity(FragPagerActivity.class,
                new Intent(main, FragPagerActivity.class).putExtra("classType", 3)).setup().get();
        ViewPager tabs = (ViewPager) copies.findViewById(R.id.vPager);
        tabs.setCurrentItem(1);
        await(() -> ((FragmentPagerAdapter) tabs.getAdapter()).getItem(1).getView() != null);
        ListView list = findList(((FragmentPagerAdapter) tabs.getAdapter()).getItem(1).getView());
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Index 1 is drawn fresh; that row is then passed as convertView for index 0, so matches
        // still points into it and must be emptied if the adapter reuses the view.
        View row = list.getAdapter().getView(1, null, list);
        matches = (ViewGroup) row.findViewById(R.id.ll_touzhu_info);
        assertTrue(matches.getChildCount() > 0);
        list.getAdapter().getView(0, row, list);
        assertEquals(0, matches.getChildCount());
    }
}
