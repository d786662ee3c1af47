/*
 * Shared steps for the money and promotion tests: logging in by name and password, building an
 * agent with rebates, walking from Main's my page into a screen and reading ListView rows the way
 * the adapter draws them. newAgent chains login and addUser and leaves the new agent as the
 * current user, so tests that need the agent's password later read it from server.lastSmsCode
 * right after calling it.
 */
package com.pelrorex.rainbow.money;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.AppTestBase;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.bean.CommonBean;
import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.utils.ParamUtils;


import static org.junit.Assert.assertTrue;

/** Fixtures of the records, money and promotion jobs: orders, agents, and the ways in from Main's my page. */
abstract class MoneyTestBase extends AppTestBase {

    /**
     * A refused login fails the test with the server's errorMessage; on success the user becomes
     * the application's current user and the credentials are saved, so screens started later share
     * that session.
     */
    static UserInfo login(String name, String password) {
        UserInfo user = api().login(params(), name, password, null).toBlocking().single();
        assertTrue(user.errorMessage, user.isSuccess());
        AppApplication.getInstance().setCurrentUser(user);
        ParamUtils.saveUserData(app(), name, password);
        return user;
    }

    /** Adds a downline user to the current agent; returns the new user's mobile. */
    static String addUser(String name) {
        // A refused add fails the test with the server's message; the returned mobile is the only
        // handle the caller gets back for logging in as the new user.
        String mobile = newMobile();
        CommonBean bean = api().doAddUser(params(), mobile, name).toBlocking().single();
        assertTrue(bean.errorMessage, bean.isSuccess());
        return mobile;
    }

    /** A fresh second-level agent under the seed agent, with rebates 双色球 5% and 大乐透 4%, logged in; returns its mobile. */
    static String newAgent() {
        // The seed agent adds the user, whose id is then found by a name search limited to one
        // row; the name is "a" plus at most eight digits of nanoTime, so runs rarely collide.
        // After the rebate call the new user logs in with the code last sent to its mobile as
        // password.
        login("13800000000", "123456");
        String name = "a" + System.nanoTime() % 100000000;
        String mobile = addUser(name);
        String id = api().getMyUsers(params(), 0, 1, name).toBlocking().single().myUserList.get(0).userId;
        assertTrue(api().doDownRebate(params(), id, 2, "201|5,110|4").toBlocking().single().isSuccess());
        login(mobile, server.lastSmsCode(mobile));
        return mobile;
    }

    /** Main's my page (tab 4), then a tap on one of its rows; returns the screen the row opens. */
    static <T extends Activity> T fromMyPage(Main main, int rowId, Class<T> screen) {
        // Tab 4 is selected before the tap so that the row's view exists to be clicked.
        tab(main, 4);
        main.findViewById(rowId).performClick();
        return next(main, screen);
    }

    /** The pager's page at index, shown as a tab tap shows it. */
    static <T extends Fragment> T page(Activity host, int index, Class<T> type) {
        // getItem must return the very fragment the pager shows: a new instance never gets a view,
        // and the wait would not end.
        ViewPager pager = (ViewPager) host.findViewById(R.id.vPager);
        pager.setCurrentItem(index);
        await(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView() != null);
        return type.cast(((FragmentPagerAdapter) pager.getAdapter()).getItem(index));
    }

    /** Waits for the list to hold n rows. */
    static ListView rows(View root, int n) {
        // The count must equal n exactly, so a list still loading, or holding an extra row, keeps
        // the wait going.
        ListView list = findList(root);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == n);
        return list;
    }

    /** The text of a view in the list's row at pos, as the list draws it. */
    static String rowText(ListView list, int pos, int viewId) {
        // getView with a null convertView builds a new row, so the text is what the adapter sets
        // for pos whatever is on screen; clicks on such rows reach only listeners set inside
        // getView.
        return ((TextView) list.getAdapter().getView(pos, null, list).findViewById(viewId)).getText().toString();
    }

    /** A user with identity, bank card and phone bound, as the withdrawal needs. */
    static void bindForWithdrawal(String name) {
        assertTrue(api().bindIdentify(params(), name, "110101199001011234").toBlocking().single().isSuccess());
        assertTrue(api().bindBankCard(params(), name, "招商银行", "6225880112345678").toBlocking().single().isSuccess());
    }

    /**
     * Fires the list's item click with a row the adapter builds, its position and its id, so the
     * list need not be laid out.
     */
    static void tapRow(ListView list, int pos) {
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, list.getAdapter().getItemId(pos));
    }
}
