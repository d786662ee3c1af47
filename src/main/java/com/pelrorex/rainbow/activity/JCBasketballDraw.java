package com.pelrorex.rainbow.activity;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.JCBasketBallDrawAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.JCBasketballDrawInfo;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.ProcessView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//竞彩篮球开奖结果
public class JCBasketballDraw extends ToolBarActivity {

    @Inject
    ApiService apiService;

    ExpandableListView expandableListView;
    TextView tv_date;
    JCBasketBallDrawAdapter adapter;

    String lotteryName;
    /**
     * The day asked for, as yyyy-MM-dd; empty asks the server for its latest days with results.
     */
    String matchTime = "";
    List<JCBasketballDrawInfo> lstInfo = new ArrayList<>();

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        lotteryName = getIntent().getStringExtra("lotteryName");
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_jc_draw, lotteryName);
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        tv_date = (TextView) findViewById(R.id.tv_date);

        adapter = new JCBasketBallDrawAdapter(context);
        adapter.setList(lstInfo);
        expandableListView.setGroupIndicator(null);
        expandableListView.setAdapter(adapter);
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(JCBasketballDraw.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        matchTime = String.format("%d-%02d-%02d", year, month + 1, day);
                        tv_date.setText(matchTime);
                        getDraw();
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        getDraw();
    }

    private void getDraw() {
        if (!ProcessView.showPbView(this, getContentLayout()))
            return;
        apiService.getJCBasketballDraw(ParamUtils.getComParams(context), matchTime)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<JCBasketballDrawInfo>>() {
                    @Override
                    public void onNext(List<JCBasketballDrawInfo> data) {
                        lstInfo.clear();
                        lstInfo.addAll(data);
                        adapter.notifyDataSetChanged();
                        for (int i = 0; i < lstInfo.size(); i++) {
                            expandableListView.expandGroup(i);
                        }
                        if (lstInfo.isEmpty()) {
                            ProcessView.noData("暂无开奖结果", false);
                        } else {
                            ProcessView.hidePbView();
                        }
                    }
                });
    }

    @Override
    public void dataReload() {
        ProcessView.hidePbView();
        getDraw();
    }
}
