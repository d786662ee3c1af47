/*
 * Four authors each publish a scheme, and a fresh user opens ProfitList on the LIAN_HONG_LIST
 * ranking. The test checks the three cards above the list, with the top-ranked user in the middle
 * card. It then takes an author's row from the list and checks its rank and streak. Following from
 * that row must reach the server, and tapping the row must start FDPersonPage for that author.
 */
package com.pelrorex.rainbow.social;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.FDPersonPage;
import com.pelrorex.rainbow.activity.ProfitList;
import com.pelrorex.rainbow.bean.ProfitListInfo;
import com.pelrorex.rainbow.bean.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 连红榜 (no screen opens ProfitList, so it starts from its Intent): the top three, the ranked rows
 * below them with their own follow button, and a row opening the user's page.
 */
public class LeaderboardTest extends SocialTestBase {

    @Test
    public void winningStreakBoard() throws Exception {
        Map<String, Integer> authors = new HashMap<>();
        // The map ties each author's name to the id taken from their session, for the check on the
        // started page.
        for (int i = 0; i < 4; i++) {
            UserInfo author = author();
            buyTicket(10, true, 0);
            authors.put(author.username, userId(author));
        }
        loginNewUser();
        ProfitList board = Robolectric.buildActivity(ProfitList.class,
                new Intent(app(), ProfitList.class).putExtra("type", ProfitList.LIAN_HONG_LIST)).setup().get();
        ListView rows = (ListView) board.findViewById(R.id.listview);
        await(() -> rows.getAdapter().getCount() > 0);
        LinearLayout top3 = (LinearLayout) board.findViewById(R.id.ll_123);
        assertEquals(3, top3.getChildCount());
        // The three cards share the row above the list; the middle one shows the top user.
        await(() -> top3.getChildAt(0).getWidth() * 4 > top3.getWidth() && top3.getChildAt(1).getWidth() * 4 > top3.getWidth());
        assertEquals(api().getProfitRank(params(), ProfitList.LIAN_HONG_LIST).toBlocking().single().userList.get(0).userNickName,
                text(top3.getChildAt(1), R.id.tv_userName));

        // Only three users fit above the list, so one of the four is in it.
        int at = -1;
        // The loop keeps the last row whose nickname belongs to one of the authors.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (authors.containsKey(((ProfitListInfo) rows.getAdapter().getItem(i)).userNickName)) at = i;
        }
        // Copied to an effectively final local so the lambdas below can use it.
        int pos = at;
        String name = ((ProfitListInfo) rows.getAdapter().getItem(pos)).userNickName;
        View row = rows.getAdapter().getView(pos, null, rows);
        // Ranks 1 to 3 are the cards, so position 0 shows 4 and position 2 shows 6.
        assertEquals(String.valueOf(pos + 4), ((TextView) row.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("0 连红", ((TextView) row.findViewById(R.id.tv_profit_rate)).getText().toString());
        click(row.findViewById(R.id.tv_attention));
        // A fresh view is asked for, because the row built earlier with no parent is not rebound
        // when the adapter's data changes.
        await(() -> "已关注".equals(((TextView) rows.getAdapter().getView(pos, null, rows).findViewById(R.id.tv_attention)).getText().toString()));
        // The new user follows no one else, so the author must be the first entry.
        assertEquals(name, api().getFollowList(params(), 1, 0, 20, "").toBlocking().single().followList.get(0).userNickName);

        tapRow(rows, o -> name.equals(((ProfitListInfo) o).userNickName));
        assertEquals((int) authors.get(name), shadowOf(board).peekNextStartedActivity().getIntExtra("userId", 0));
        next(board, FDPersonPage.class);
    }
}
