/*
 * Base screen for draw results by day. initView builds the list, links the date label to a picker
 * and makes the first request. getDraw runs draw() on the io scheduler and delivers the answer on
 * the main thread to showDraw, which refills lstInfo in place. Subclasses supply newAdapter and
 * draw, and may reshape the answer through shown(). matchTime and lstInfo are the state shared
 * between the request and the adapter.
 */
package com.pelrorex.rainbow.activity;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.ProcessView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 竞彩开奖结果：按日期取一页结果，每天一组全部展开；足球、篮球各给出适配器和请求。
 */
public abstract class JCDraw<T> extends ToolBarActivity {

    @Inject
    ApiService apiService;

    ExpandableListView expandableListView;
    TextView tv_date;
    BaseExpandableListAdapter adapter;

    /**
     * Used as the toolbar title in initView; subclasses fill it from the intent.
     */
    String lotteryName;
    /**
     * The day asked for, as yyyy-MM-dd; empty asks the server for its latest days with results.
     */
    String matchTime = "";
    /**
     * Handed to the adapter by newAdapter and only ever cleared and refilled, never reassigned, so
     * the adapter keeps seeing current data.
     */
    List<T> lstInfo = new ArrayList<>();

    /**
     * A new adapter over lstInfo.
     */
    abstract BaseExpandableListAdapter newAdapter();

    /**
     * The results of matchTime.
     */
    abstract Observable<List<T>> draw();

    /**
     * The results as the list shows them: the answer itself unless a screen fills it in first.
     */
    List<T> shown(List<T> data) {
        return data;
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_jc_draw, lotteryName);
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        tv_date = (TextView) findViewById(R.id.tv_date);

        // The adapter must exist before the first getDraw below, because showDraw notifies it.
        adapter = newAdapter();
        // A null indicator hides the expand arrow; every group is expanded by showDraw anyway.
        expandableListView.setGroupIndicator(null);
        expandableListView.setAdapter(adapter);
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date, not on the last matchTime chosen.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(JCDraw.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months start at 0, hence month + 1, and %02d pads to two
                        // digits: month index 2 with day 7 ends in "-03-07".
                        matchTime = String.format("%d-%02d-%02d", year, month + 1, day);
                        tv_date.setText(matchTime);
                        // A new date triggers a fresh request that uses the updated matchTime.
                        getDraw();
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // First load with matchTime still empty.
        getDraw();
    }

    private void getDraw() {
        // If ProcessView.showPbView returns false, no request is made.
        if (!ProcessView.showPbView(this, getContentLayout()))
            return;
        // Only onNext is overridden; errors are left to SimpleObserver.
        draw().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<T>>() {
                    @Override
                    public void onNext(List<T> data) {
                        showDraw(lstInfo, shown(data), adapter, expandableListView);
                    }
                });
    }

    /**
     * Puts the results into lstInfo and opens every group, or says there are none; BeiDanDraw
     * shows its issue's results the same way.
     */
    static <T> void showDraw(List<T> lstInfo, List<T> data, BaseExpandableListAdapter adapter, ExpandableListView expandableListView) {
        // Clearing and refilling keeps the same list object the adapter holds; a null data list
        // would fail at addAll.
        lstInfo.clear();
        lstInfo.addAll(data);
        // The adapter is notified before the groups are expanded, so expandGroup indexes groups
        // the list already knows about.
        adapter.notifyDataSetChanged();
        for (int i = 0; i < lstInfo.size(); i++) {
            expandableListView.expandGroup(i);
        }
        // An empty answer shows the "no results" message instead of just hiding the loading view.
        if (lstInfo.isEmpty()) {
            ProcessView.noData("暂无开奖结果", false);
        } else {
            ProcessView.hidePbView();
        }
    }

    @Override
    public void dataReload() {
        // The loading view is hidden before getDraw shows it again for the retry.
        ProcessView.hidePbView();
        getDraw();
    }
}
