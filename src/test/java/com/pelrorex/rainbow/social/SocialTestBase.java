package com.pelrorex.rainbow.social;

import android.support.v4.app.Fragment;
import android.widget.AdapterView;

import com.pelrorex.rainbow.AppTestBase;
import com.pelrorex.rainbow.activity.FollowDetail;
import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.bean.CommonBean;
import com.pelrorex.rainbow.bean.FollowInfo;
import com.pelrorex.rainbow.bean.HomeInfo;
import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.fragment.DaShenFragment;
import com.pelrorex.rainbow.fragment.FollowFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import static org.junit.Assert.assertTrue;

/** Fixtures of the social jobs: schemes other users publish at the stand-in, and ways into the experts tab. */
abstract class SocialTestBase extends AppTestBase {

    /** A new user with money for the schemes it publishes. */
    static UserInfo author() {
        UserInfo user = loginNewUser();
        topUp(500);
        return user;
    }

    /**
     * The current user buys one 双色球 ticket at the given multiple (2 元 each), as a copyable plan or as a group
     * buy with the given own share; returns its serial number.
     */
    static String publish(boolean groupBuy, int multiple, int ownShare) {
        HomeInfo cur = api().getCurrentIssue(params(), 201).toBlocking().single();
        Map<String, String> f = new HashMap<>();
        f.put("lotteryId", "201");
        f.put("lotType", "sz");
        f.put("issue", cur.issue);
        f.put("muliptile", String.valueOf(multiple));
        f.put("chipinNums", "01/02/03/04/05/06//07");
        f.put("spvalue", "0");
        f.put("manner", "1");
        f.put("zs", "1");
        f.put("money", String.valueOf(2 * multiple));
        f.put("hmfaType", groupBuy ? "2" : "1");
        f.put("betcopies", String.valueOf(ownShare));
        f.put("ensures", "0");
        f.put("isopen", "0");
        f.put("isCopy", groupBuy ? "0" : "1");
        f.put("centercode", "1");
        CommonBean bean = api().BuySubmit(params(), f).toBlocking().single();
        assertTrue(bean.errorMessage, bean.isSuccess());
        return api().getBuyRecord(params(), 0, 0, 1).toBlocking().single().get(0).serialNo;
    }

    static int userId(UserInfo user) {
        return Integer.parseInt(user.clientUserSession.split("\\|")[0]);
    }

    static double balance() {
        UserInfo info = api().getUserInfo(params()).toBlocking().single();
        return Double.parseDouble(info.balance) + Double.parseDouble(info.handsel);
    }

    /** Main's 大神 tab (tab 1), switched to as the bottom bar does. */
    static DaShenFragment openDaShen(Main main) {
        main.switchTab(1);
        await(() -> main.getSupportFragmentManager().findFragmentByTag("tab1") != null);
        return (DaShenFragment) main.getSupportFragmentManager().findFragmentByTag("tab1");
    }

    /** Taps the plan in the experts list (the 大神 tab's first child) and returns the FollowDetail it opens. */
    static FollowDetail openPlan(Main main, String serialNo) {
        FollowFragment experts = child(openDaShen(main), FollowFragment.class);
        tapRow(findList(experts.getView()), o -> o instanceof FollowInfo && serialNo.equals(((FollowInfo) o).serialNo));
        return next(main, FollowDetail.class);
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        await(() -> parent.getChildFragmentManager().getFragments() != null);
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The position of the first item the matcher accepts, once the list shows one. */
    static int rowOf(AdapterView<?> list, Predicate<Object> matcher) {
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
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, list.getAdapter().getItemId(pos));
    }
}
