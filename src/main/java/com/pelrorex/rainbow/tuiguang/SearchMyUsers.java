/*
 * Searches the current user's users by keyword and keeps a tag list of past searches. Each text
 * change stores the text in keyword and, when it is non-empty, requests every match at once
 * (offset 0, limit Integer.MAX_VALUE); replies for a keyword that has since changed are dropped.
 * Empty text hides the results and shows the saved history. The keyboard search action, the search
 * button and a history-tag tap each save the keyword to history through SearchHistoryUtil. Results
 * live in lstInfo, which the adapter shows and the YJ_SET handler edits by index.
 */
package com.pelrorex.rainbow.tuiguang;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.common.BaseActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SearchHistoryUtil;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.flowlayout.FlowLayout;
import com.pelrorex.rainbow.widget.flowlayout.TagAdapter;
import com.pelrorex.rainbow.widget.flowlayout.TagFlowLayout;
import com.yuanyuan.commons.utils.KeyBoardUtils;
import com.yuanyuan.commons.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchMyUsers extends BaseActivity {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.layout_search_history)
    RelativeLayout layout_search_history;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.layout_search_result)
    FrameLayout layout_search_result;

    @Inject
    MyUsersAdapter adapter;
    @Inject
    ApiService apiService;

    /**
     * Mirrors the search box text and is updated on every change; getMyUsers and history saving
     * read it.
     */
    String keyword = "";
    ArrayList<MyUsersInfo> lstInfo = new ArrayList<>();
    /**
     * Loaded in initData and replaced wholesale by notifySearchHistory and by the empty-text
     * branch. Tag clicks index into it, so it must match what searHistAdapter shows.
     */
    List<String> lstHistory = new ArrayList<>();
    TagAdapter searHistAdapter;


    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        // Unregistered in onDestroy.
        EventBus.getDefault().register(this);

        lstHistory = SearchHistoryUtil.getSearchHistory(context);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.act_search);

        layout.attachToActivity(this);
        ButterKnife.bind(this);
        // lstHistory is loaded in initData, so initData must run before this. The history block is
        // shown only when it has entries.
        if (lstHistory.size() > 0) {
            layout_search_history.setVisibility(View.VISIBLE);
        }
        searHistAdapter = new TagAdapter<String>(lstHistory) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout
                        .tagflow_search_history, tagFlowLayout, false);
                tv.setText(tag);
                return tv;
            }
        };

        et_search.addTextChangedListener(textWatcher);
        et_search.setOnEditorActionListener(editorActionListener);
        adapter.init();
        listview.setAdapter(adapter);
        listview.setDivider(ContextCompat.getDrawable(context, R.drawable.no_corners_shape_gray_solid));
        tagFlowLayout.setAdapter(searHistAdapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // setText fires the text watcher, which updates keyword and starts a search.
                // notifySearchHistory then saves that new keyword, so this order matters.
                et_search.setText(lstHistory.get(position));
                notifySearchHistory();
                return true;
            }
        });
    }

    /**
     * event.multiple must be a valid index into lstInfo, or get throws IndexOutOfBoundsException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(RefreshEvent event) {
        if (event.type == RefreshEvent.YJ_SET) {
            lstInfo.get(event.multiple).rebateMap = event.list;
        }
    }

    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the IME search action is consumed; returning false leaves other actions to
            // default handling. The text watcher has already searched, so this closes the
            // keyboard, records history and requests once more.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyBoardUtils.closeKeybord(et_search, context);
                if (TextUtils.isEmpty(keyword)) {
                    showToast("请输入查询内容");
                } else {
                    notifySearchHistory();
                    getMyUsers();
                }
                return true;
            }
            return false;
        }
    };

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every keystroke sends a request for non-empty text. The requestKeyword check in
            // getMyUsers discards replies that arrive after the text has changed.
            keyword = s.toString();
            searHistAdapter.notifyDataChanged();
            if (TextUtils.isEmpty(keyword)) {
                iv_clear.setVisibility(View.INVISIBLE);
                layout_search_result.setVisibility(View.GONE);
                // History is reread from storage into lstHistory, and its block is shown only if
                // it is non-empty.
                lstHistory = SearchHistoryUtil.getSearchHistory(context);
                if (lstHistory.size() > 0) {
                    layout_search_history.setVisibility(View.VISIBLE);
                }
            } else {
                iv_clear.setVisibility(View.VISIBLE);
                layout_search_history.setVisibility(View.GONE);
                layout_search_result.setVisibility(View.VISIBLE);
                getMyUsers();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick({R.id.imb_left, R.id.iv_clear, R.id.tv_search, R.id.iv_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imb_left:
                finish();
                break;
            case R.id.iv_clear:
                // Clearing the text runs the watcher's empty branch, which hides the results and
                // shows the history.
                et_search.setText("");
                break;
            case R.id.iv_clear_history:
                // Removes the stored data under the "historySearch" key, then empties the
                // in-memory list and the tags.
                SPUtils.clearSpDatas(context, "historySearch");
                layout_search_history.setVisibility(View.GONE);
                lstHistory.clear();
                searHistAdapter.setData(lstHistory);
                break;
            case R.id.tv_search:
                if (TextUtils.isEmpty(keyword)) {
                    showToast("请输入查询内容");
                } else {
                    notifySearchHistory();
                    getMyUsers();
                }
                break;
        }
    }

    private void notifySearchHistory() {
        // Saves keyword, reloads the whole list from storage and hands that new list to the tag
        // adapter.
        SearchHistoryUtil.saveSearchHistory(context, keyword);
        lstHistory = SearchHistoryUtil.getSearchHistory(context);
        searHistAdapter.setData(lstHistory);
    }

    private void getMyUsers() {
        if (!isNetWorkOK()) {
            return;
        }
        // Captures the keyword at request time so the reply can be checked against the current
        // one. For example, typing a and then ab sends two requests; if the reply for a arrives
        // after ab was typed, it is ignored.
        final String requestKeyword = keyword;
        apiService.getMyUsers(ParamUtils.getComParams(context), 0, Integer.MAX_VALUE,
                keyword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<MyUsersInfo>() {
                    @Override
                    public void onNext(MyUsersInfo myUsersInfo) {
                        if (!requestKeyword.equals(keyword)) {
                            return;
                        }
                        // The requester's grade and rebate list go to the adapter before the rows,
                        // and grade must be numeric.
                        adapter.setRebateList(Integer.parseInt(myUsersInfo.grade), myUsersInfo
                                .rebateList);
                        // Results replace the previous ones rather than appending, so the reply to
                        // the current keyword wins.
                        lstInfo.clear();
                        lstInfo.addAll(myUsersInfo.myUserList);
                        adapter.setData(lstInfo);
                        // tv_no_data is shown only for an empty result.
                        if (lstInfo.size() > 0) {
                            tv_no_data.setVisibility(View.GONE);
                        } else {
                            tv_no_data.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }
}
