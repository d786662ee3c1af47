package com.pelrorex.rainbow.money;

import android.widget.ListView;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.BuyRecordDetail;
import com.pelrorex.rainbow.activity.FragPagerActivity;
import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.activity.TouZhu;
import com.pelrorex.rainbow.bean.BuyRecordInfo;
import com.pelrorex.rainbow.fragment.BuyRecordFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 12, jobs 1-3: purchase records, fund details and copied schemes from Main's my page. */
public class RecordsTest extends MoneyTestBase {

    @Test
    public void purchaseRecordsPageOpenAnOrderAndBetAgain() throws Exception {
        loginNewUser();
        topUp(100);
        String won = buy(3, false);
        for (int i = 0; i < 20; i++) buy(1, false);
        assertTrue(server.settle(won, 88));
        Main main = startFromLauncher();
        FragPagerActivity records = fromMyPage(main, R.id.ll_buy_record, FragPagerActivity.class);
        BuyRecordFragment all = page(records, 0, BuyRecordFragment.class);
        ListView list = rows(all.getView(), 20);
        list.fling(100000);
        later(3000);
        rows(all.getView(), 21);
        assertEquals(won, ((BuyRecordInfo) list.getAdapter().getItem(20)).serialNo);

        tapRow(list, 20);
        BuyRecordDetail detail = next(records, BuyRecordDetail.class);
        TextView serial = (TextView) detail.findViewById(R.id.tv_serial_num);
        await(() -> won.equals(serial.getText().toString()));
        assertEquals("88.0", ((TextView) detail.findViewById(R.id.tv_win_money)).getText().toString());
        assertEquals("6.0", ((TextView) detail.findViewById(R.id.tv_programe_money)).getText().toString());
        System.out.println("NUM " + ((TextView) detail.findViewById(R.id.tv_touzhu_num)).getText() + " / " + ((TextView) detail.findViewById(R.id.tv_status)).getText());
        detail.findViewById(R.id.tv_to_betting).performClick();
        next(detail, TouZhu.class);
    }
}
