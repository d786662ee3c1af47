/*
 * Lists the lotteries returned by CaiPiaoFactory.getLst11x5 and, on a tap, opens betting for the
 * chosen one through BettingJump. The tap is refused when that lottery is stopped or lacks an
 * issue it needs. initData must run first so lstData is filled before initView hands it to the
 * adapter. The click handler indexes that same list.
 */
package com.pelrorex.rainbow.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.Enter11x5Adapter;
import com.pelrorex.rainbow.caipiao.BettingJump;
import com.pelrorex.rainbow.caipiao.CaiPiao;
import com.pelrorex.rainbow.caipiao.CaiPiaoFactory;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class Enter11x5 extends ToolBarActivity {
    @Inject
    Enter11x5Adapter adapter;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Replaced in initData by the factory's list; the empty list only covers the time before that.
     */
    List<CaiPiao> lstData = new ArrayList<CaiPiao>();

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        lstData = CaiPiaoFactory.getInstance(context).getLst11x5();
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_use_coupon, "十一选5");

        listView.setAdapter(adapter);
        listView.setDivider(null);
        adapter.setData(lstData);
    }

    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CaiPiao caiPiao = lstData.get(position);
        // An isstop value of 0 blocks betting with a toast.
        if(caiPiao.getIsstop() == 0){
            //暂停投注
            showToast("该彩种暂停销售!");
            return;
        }

        // A null or empty issue blocks betting only for lotteries that are not JingCai; JingCai
        // ones go through without an issue.
        if(caiPiao.getIssue()==null || TextUtils.isEmpty(caiPiao.getIssue())) {
            if(caiPiao.isJingCai()){
                //竞彩不需要期号
            }else{
                showToast("奖期为空!");
                return;
            }

        }
        BettingJump.jumpToBetting(this, caiPiao);
    }
}
