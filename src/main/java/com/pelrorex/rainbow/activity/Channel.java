/*
 * Lets the user pick a channel from a list passed in by the caller and returns the chosen
 * position. initData must run before initView: it injects the adapter and reads the "index" and
 * "list" extras, which initView then hands to the adapter. Tapping a row returns that row's
 * position as the "index" result extra with RESULT_OK and then finishes.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.ChannelAdapter;
import com.pelrorex.rainbow.bean.ChannelInfo;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class Channel extends ToolBarActivity {
    @BindView(R.id.listView)
    ListView listView;
    @Inject
    ChannelAdapter adapter;

    /**
     * Replaced in initData by whatever the intent holds under "list".
     */
    List<ChannelInfo> lstChannel = new ArrayList<>();
    int selectedPos;

    @Override
    protected void initView() {
        setToolBar(R.layout.act_use_coupon,"彩店选择");
        listView.setAdapter(adapter);
        adapter.setSelectedPos(selectedPos);
        adapter.setData(lstChannel);
    }

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        // Defaults to 0 when the caller passes no "index" extra.
        selectedPos = getIntent().getIntExtra("index",0);
        lstChannel = (List<ChannelInfo>) getIntent().getSerializableExtra("list");
    }

    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id){
        Intent intent = new Intent();
        // Returns the tapped row's position, not the item itself, so the caller must look it up in
        // its own copy of the list.
        intent.putExtra("index",position);
        setResult(RESULT_OK,intent);
        finish();
    }
}
