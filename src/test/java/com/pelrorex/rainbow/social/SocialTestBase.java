/*
 * Builds what the social tests share: authors with money for publishing, account facts read back
 * from the server, and taps that reach a plan through the experts tab. The UI helpers wait with
 * await until the data shows, so a test may call them just after a screen starts. openPlan chains
 * child, tapRow and next in that order. Server calls act as the user logged in last.
 */
package com.pelrorex.rainbow.social;

import android.support.v4.app.Fragment;
import android.widget.AdapterView;

import com.pelrorex.rainbow.AppTestBase;
import com.pelrorex.rainbow.activity.FollowDetail;
import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.bean.FollowInfo;
import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.fragment.FollowFragment;

import java.util.function.Predicate;

/** Fixtures of the social jobs: schemes other users publish at the stand-in, and ways into the experts tab. */
abstract class SocialTestBase extends AppTestBase {

    /** A new user with money for the schemes it publishes. */
    static UserInfo author() {
        UserInfo user = loginNewUser();
        topUp(500);
        return user;
    }

    static int userId(UserInfo user) {
        // The id is the text before the first "|" of the session, so a session starting "42|"
        // gives 42; parseInt throws if that part is not a number.
        return Integer.parseInt(user.clientUserSession.split("\\|")[0]);
    }

    static double balance() {
        UserInfo info = api().getUserInfo(params()).toBlocking().single();
        // Spendable money is balance plus handsel, so "40.5" and "5.5" read as 46.0.
        return Double.parseDouble(info.balance) + Double.parseDouble(info.handsel);
    }

    /** Taps the plan in the experts list (the 大神 tab's first child) and returns the FollowDetail it opens. */
    static FollowDetail openPlan(Main main, String serialNo) {
        FollowFragment experts = child(tab(main, 1), FollowFragment.class);
        tapRow(findList(experts.getView()), o -> o instanceof FollowInfo && serialNo.equals(((FollowInfo) o).serialNo));
        return next(main, FollowDetail.class);
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // The manager's list can be null before the tab has added children, so this waits for it
        // first.
        await(() -> parent.getChildFragmentManager().getFragments() != null);
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The position of the first item the matcher accepts, once the list shows one. */
    static int rowOf(AdapterView<?> list, Predicate<Object> matcher) {
        // A one-slot array, because the lambda cannot assign a local; the loop stops at the first
        // match.
        int[] at = {-1};
        await(() -> {
            for (int i = 0; i < list.getAdapter().getCount() && at[0] < 0; i++) {
                if (matcher.test(list.getAdapter().getItem(i))) at[0] = i;
            }
            return at[0] >= 0;
        });
        return at[0];
    }

    /** Taps the row whose item the matcher accepts, once the list shows it. */
    static void tapRow(AdapterView<?> list, Predicate<Object> matcher) {
        int pos = rowOf(list, matcher);
        // The row view is built fresh from the adapter and passed to performItemClick with its
        // position and id, which runs the list's item click listener.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, list.getAdapter().getItemId(pos));
    }
}
