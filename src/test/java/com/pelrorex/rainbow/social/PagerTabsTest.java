/*
 * A published scheme gives the purchase records screen rows on its first tab. The test waits for
 * them, jumps the pager to tab 4 and back, and expects the same row count.
 */
package com.pelrorex.rainbow.social;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.FragPagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** FragPagerAdapter: a lazy tab (purchase records, 全部) keeps its rows after the pager has moved far from it and back. */
public class PagerTabsTest extends SocialTestBase {

    /**
     * Counts the list rows of the given tab's fragment, giving 0 while the list has no adapter
     * yet.
     */
    static int rows(ViewPager pager, int tab) {
        ListView list = findList(((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView());
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    @Test
    public void farTabKeepsItsRows() {
        author();
        buyTicket(10, true, 0);
        FragPagerActivity records = Robolectric.buildActivity(FragPagerActivity.class,
                new Intent(app(), FragPagerActivity.class).putExtra("classType", FragPagerActivity.BUYRECPRD)).setup().get();
        ViewPager pager = (ViewPager) records.findViewById(R.id.vPager);
        await(() -> rows(pager, 0) > 0);
        int shown = rows(pager, 0);
        // Without the smooth scroll, which is never drawn to its end here, the pager drops far pages at once.
        pager.setCurrentItem(4, false);
        later(100);
        pager.setCurrentItem(0, false);
        later(100);
        // The count read before the jumps is the expected value, so a tab that came back empty or
        // with doubled rows fails here.
        assertEquals(shown, rows(pager, 0));
    }
}
