/*
 * One author publishes a group-buy scheme, and a second user with 50 topped up finds it by serial
 * number in the experts tab's group-buy list and opens HeMaiDetail. There the test checks that a
 * count above the limit is cut back to 10 with a toast, and that an empty count is refused. It
 * then buys 4 shares through the confirm dialog and reaches BuySuccess. The server is asked last,
 * because the detail page has moved on by then.
 */
package com.pelrorex.rainbow.social;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.BuySuccess;
import com.pelrorex.rainbow.activity.HeMaiDetail;
import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.bean.HeMaiDetailInfo;
import com.pelrorex.rainbow.bean.HeMaiInfo;
import com.pelrorex.rainbow.fragment.HeMaiFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The group-buy list opens HeMaiDetail, and buying shares takes the money and shows BuySuccess. */
public class JoinGroupBuyTest extends SocialTestBase {

    @Test
    public void joinGroupBuyFromExpertsTab() throws Exception {
        author();
        String serialNo = buyTicket(20, false, 30);
        loginNewUser();
        topUp(50);
        Main main = startFromLauncher();
        // The fragment is taken from the tab's children before its radio button is clicked, since
        // child only waits until that list of children exists.
        HeMaiFragment hemai = child(tab(main, 1), HeMaiFragment.class);
        click(main.findViewById(R.id.rb_hemai));
        tapRow(findList(hemai.getView()), o -> o instanceof HeMaiInfo && serialNo.equals(((HeMaiInfo) o).serialNo));
        HeMaiDetail detail = next(main, HeMaiDetail.class);
        TextView serial = (TextView) detail.findViewById(R.id.tv_serial_num);
        await(() -> serial.getText().toString().contains(serialNo));

        View more = detail.findViewById(R.id.tv_see_more);
        click(more);
        await(() -> more.getVisibility() == View.GONE);

        EditText shares = (EditText) detail.findViewById(R.id.et_beishu);
        shares.setText("15");
        // The field is rewritten to the limit rather than left at 15.
        await(() -> "最多购买10份".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10", shares.getText().toString());
        // an emptied field buys nothing
        shares.setText("");
        click(detail.findViewById(R.id.btn_ensure));
        awaitToast("请输入购买份数");
        shares.setText("4");
        click(detail.findViewById(R.id.btn_ensure));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_postive));
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        next(detail, BuySuccess.class);

        HeMaiDetailInfo after = api().getHeMaiDetail(params(), serialNo).toBlocking().single();
        // 10 copies less the 4 bought leaves 6, so the limit in the toast matched the copies still
        // open.
        assertEquals(6, after.schemeData.remainCopies);
        // 50 less 46 is 4 for 4 shares, so each share cost 1.
        assertEquals(46.0, balance(), 0.001);
    }
}
