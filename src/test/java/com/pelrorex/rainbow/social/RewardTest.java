/*
 * The author picks head icon 1 and publishes a scheme. A new user with 20 topped up then opens the
 * plan and taps the tip button, and the started Intent must carry the author's id and the avatar
 * URL the server gave. On Reward, 0 is refused, and tapping the 5 option clears the typed amount.
 * Typing 3.456 is cut to 3.45 and unchecks that option. Sending finishes the page, the tip appears
 * in the server's reward list, and 20 − 3.45 leaves 16.55.
 */
package com.pelrorex.rainbow.social;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.FollowDetail;
import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.activity.Reward;
import com.pelrorex.rainbow.bean.RewardInfo;
import com.pelrorex.rainbow.bean.UserInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tipping a plan's author from the scheme tab; a zero amount is refused, a typed one keeps two decimals. */
public class RewardTest extends SocialTestBase {

    @Test
    public void tipAuthorFromSchemeTab() throws Exception {
        UserInfo author = author();
        api().modifyHeadIcon(params(), 1).toBlocking().single();
        String open = buyTicket(10, true, 0);
        String avatar = api().getHeMaiDetail(params(), open).toBlocking().single().schemeData.imgUrl;
        loginNewUser();
        topUp(20);
        Main main = startFromLauncher();
        FollowDetail detail = openPlan(main, open);
        await(() -> author.username.equals(((TextView) detail.findViewById(R.id.tv_nickname)).getText().toString())
                && detail.findViewById(R.id.tv_dashang) != null);
        click(detail.findViewById(R.id.tv_dashang));
        Intent tip = shadowOf(detail).peekNextStartedActivity();
        assertEquals(userId(author), tip.getIntExtra("userId", 0));
        // The URL ends with the icon number chosen above.
        assertTrue(avatar.endsWith("avatar/1.png"));
        assertEquals(avatar, tip.getStringExtra("imgUrl"));
        Reward reward = next(detail, Reward.class);
        assertEquals(author.username, ((TextView) reward.findViewById(R.id.tv_nickname)).getText().toString());

        EditText amount = (EditText) reward.findViewById(R.id.et_amount);
        amount.setText("0");
        click(reward.findViewById(R.id.tv_dashang));
        assertEquals("请输入打赏金额", ShadowToast.getTextOfLatestToast());
        click(reward.findViewById(R.id.rb_amount_5));
        assertEquals("", amount.getText().toString());
        amount.setText("3.456");
        // 3.456 becomes 3.45, not 3.46: digits past the second decimal are dropped, not rounded.
        assertEquals("3.45", amount.getText().toString());
        assertFalse(((RadioButton) reward.findViewById(R.id.rb_amount_5)).isChecked());
        ((EditText) reward.findViewById(R.id.et_msg)).setText("加油");
        click(reward.findViewById(R.id.tv_dashang));
        await(() -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()) && reward.isFinishing());

        // The first entry of this list must be the tip just sent, with its recipient, amount and
        // message.
        RewardInfo sent = api().getRewardList(params(), 2, 0, 20).toBlocking().single();
        assertEquals(author.username, sent.rewardVoList.get(0).userNickName);
        assertEquals(3.45, sent.rewardVoList.get(0).money, 0.001);
        assertEquals("加油", sent.rewardVoList.get(0).info);
        assertEquals(16.55, balance(), 0.001);
    }
}
