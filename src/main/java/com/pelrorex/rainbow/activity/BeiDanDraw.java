/*
 * Shows the draw results for one issue and lets the user switch issues. The issue list loads once
 * in the background when the page opens, while getBeiDanDraw fetches the results for the current
 * issue. Tapping the header offers the loaded issues and fetches again for the one chosen. Each
 * reply is handed to JCDraw.showDraw together with lstInfo, the adapter and the list view.
 */
package com.pelrorex.rainbow.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.BeiDanDrawAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.BeiDanDrawInfo;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.MyExpandableListView;
import com.pelrorex.rainbow.widget.ProcessView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//北京单场开奖结果
public class BeiDanDraw extends ToolBarActivity {

    @Inject
    ApiService apiService;

    @BindView(R.id.expandableListView)
    MyExpandableListView expandableListView;
    @BindView(R.id.tv_draw_head)
    TextView tv_draw_head;
    @BindView(R.id.tv_cankao)
    TextView tv_cankao;
    @BindView(R.id.layout_indicator)
    LinearLayout layout_indicator;

    BeiDanDrawAdapter adapter;
    String lotteryName;
    /**
     * The issue shown; DrawNotice passes the latest drawn one, the issue row switches it.
     */
    String issue;
    /**
     * Given to the adapter once in initView and passed to JCDraw.showDraw with every reply, so the
     * same list object stays in use.
     */
    List<BeiDanDrawInfo> lstInfo = new ArrayList<>();
    /**
     * Empty until the issue request succeeds; while empty, tapping the header does nothing.
     */
    List<String> issueList = new ArrayList<>();

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        lotteryName = getIntent().getStringExtra("lotteryName");
        issue = getIntent().getStringExtra("issue");
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_beidan_draw, lotteryName);
        adapter = new BeiDanDrawAdapter(context);
        adapter.setList(lstInfo);
        expandableListView.setGroupIndicator(null);
        expandableListView.setAdapter(adapter);
        tv_cankao.setText("开奖结果仅供参考，以官方公布为准");
        layout_indicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (issueList.isEmpty())
                    return;
                // Copied to an array because the dialog lists items by index; which is an index
                // into this snapshot.
                final String[] issues = issueList.toArray(new String[issueList.size()]);
                new AlertDialog.Builder(BeiDanDraw.this).setTitle("选择期号")
                        .setItems(issues, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The chosen issue replaces the current one before fetching, so
                                // the header and the adapter both show it.
                                issue = issues[which];
                                getBeiDanDraw();
                            }
                        }).show();
            }
        });

        // Runs alongside the first result request below; neither waits for the other.
        apiService.getBeiDanDrawIssue(ParamUtils.getComParams(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BeiDanDrawInfo>() {
                    @Override
                    public void onNext(BeiDanDrawInfo data) {
                        // Replaces the list reference, so the next header tap offers the new
                        // issues.
                        issueList = data.issuelist;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Without the list the issue row only keeps the current issue.
                    }
                });
        getBeiDanDraw();
    }

    private void getBeiDanDraw() {
        // The header text is set before the progress check, so it shows the chosen issue even when
        // showPbView returns false and no request is sent.
        tv_draw_head.setText("第" + issue + "期（点击切换）");
        if (!ProcessView.showPbView(this, getContentLayout()))
            return;
        apiService.getBeiDanDraw(ParamUtils.getComParams(context), issue)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<BeiDanDrawInfo>>() {
                    @Override
                    public void onNext(List<BeiDanDrawInfo> data) {
                        // The adapter gets the issue together with its results, not when the user
                        // picks it.
                        adapter.setIssue(issue);
                        JCDraw.showDraw(lstInfo, data, adapter, expandableListView);
                    }
                });
    }

    @Override
    public void dataReload() {
        // Hides the progress view first; getBeiDanDraw shows it again before its request.
        ProcessView.hidePbView();
        getBeiDanDraw();
    }
}
