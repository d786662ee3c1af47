/*
 * An author publishes a scheme, and a new user opens SearchFollow from the search button on the
 * experts tab. Typing the author's name fills the results. Tapping search stores the name as a
 * history tag; clearing shows the history and hides the results; tapping the tag refills the box
 * and searches again. Tapping the plan row must start FollowDetail with the author's name and a
 * minimum copy amount of 2.
 */
package com.pelrorex.rainbow.social;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.FollowDetail;
import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.activity.SearchFollow;
import com.pelrorex.rainbow.bean.FollowInfo;
import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.widget.flowlayout.TagFlowLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** SearchFollow finds an expert's plans by name through getFollow, keeps the search history and opens the plan. */
public class SearchFollowTest extends SocialTestBase {

    @Test
    public void searchPlansByExpertName() throws Exception {
        UserInfo author = author();
        String serialNo = buyTicket(10, true, 0);
        loginNewUser();
        Main main = startFromLauncher();
        click(tab(main, 1).getView().findViewById(R.id.imb_right));
        SearchFollow search = next(main, SearchFollow.class);
        EditText input = (EditText) search.findViewById(R.id.et_search);
        ListView list = (ListView) search.findViewById(R.id.listview);
        TagFlowLayout tags = (TagFlowLayout) search.findViewById(R.id.tagFlowLayout);

        input.setText(author.username);
        // Results arrive while typing, before the search button is tapped.
        await(() -> list.getAdapter().getCount() == 1);
        click(search.findViewById(R.id.tv_search));
        // Tapping search saves the query, and it is the only tag in the history.
        assertEquals(1, tags.getChildCount());
        assertEquals(author.username, ((TextView) tags.getChildAt(0)).getText().toString());
        click(search.findViewById(R.id.iv_clear));
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_search_history).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.layout_search_result).getVisibility());
        click(tags.getChildAt(0));
        assertEquals(author.username, input.getText().toString());
        // The list is waited for again, since tapping the tag starts a new search.
        await(() -> list.getAdapter().getCount() == 1);

        tapRow(list, o -> serialNo.equals(((FollowInfo) o).serialNo));
        Intent open = shadowOf(search).peekNextStartedActivity();
        assertEquals(author.username, open.getStringExtra("userName"));
        assertEquals(2, open.getIntExtra("minCopyMoney", 0));
        next(search, FollowDetail.class);
    }
}
