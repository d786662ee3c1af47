/*
 * Searches the user's follow or fan list by keyword and keeps a history of searches that can be
 * tapped to reuse them. initData injects the service and adapter, reads the list kind from the
 * intent and loads the saved history. initView then binds the views, builds the history tags and
 * attaches the text and keyboard listeners, so initData must run first for lstHistory to be ready.
 * Each text change updates the shared keyword field and, when the text is not empty, starts
 * getFollowList. Replies fill lstInfo, which backs both the adapter and item-click lookup, while
 * notifySearchHistory saves history after explicit searches, tag taps and result taps.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.AttentionFansAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.AttentionFansInfo;
import com.pelrorex.rainbow.common.BaseActivity;
import com.pelrorex.rainbow.di.AppComponent;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索粉丝和关注
 */
public class SearchAttentionFans extends BaseActivity {

    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.layout_search_history)
    RelativeLayout layout_search_history;
    @BindView(R.id.layout_search_result)
    FrameLayout layout_search_result;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;
    @Inject
    ApiService apiService;
    @Inject
    AttentionFansAdapter adapter;

    /**
     * List kind sent with every getFollowList request; it comes from the "type" extra and is 1
     * when that extra is absent.
     */
    int type;
    /**
     * Kept equal to the et_search text by the text watcher; the initial "" makes a search tap
     * before any typing show the prompt toast.
     */
    String keyword = "";

    /**
     * Rows of the latest accepted reply; item clicks read from it by position, so it must stay the
     * same object the adapter was given.
     */
    ArrayList<AttentionFansInfo> lstInfo = new ArrayList<>();
    /**
     * Strings shown as history tags; replaced by a fresh list from SearchHistoryUtil after each
     * save and when the field is emptied.
     */
    List<String> lstHistory = new ArrayList<>();
    TagAdapter searHistAdapter;

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        type = getIntent().getIntExtra("type", 1);
        lstHistory = SearchHistoryUtil.getSearchHistory(context);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.act_search);
        layout.attachToActivity(this);
        ButterKnife.bind(this);
        // The history panel is only made visible here when saved entries exist; otherwise the
        // layout's own visibility stays.
        if (lstHistory.size() > 0) {
            layout_search_history.setVisibility(View.VISIBLE);
        }

        // Each history string becomes one TextView inflated against tagFlowLayout without
        // attaching it, so the flow layout adds and positions it itself.
        searHistAdapter = new TagAdapter<String>(lstHistory) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tagflow_search_history, tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };

        et_search.addTextChangedListener(textWatcher);
        et_search.setOnEditorActionListener(editorActionListener);
        listview.setAdapter(adapter);
        tagFlowLayout.setAdapter(searHistAdapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // setText runs the text watcher right away, which sets keyword and starts a
                // search, so the following notifySearchHistory saves the tapped text and not the
                // previous keyword.
                et_search.setText(lstHistory.get(position));
                notifySearchHistory();
                return true;
            }
        });
    }

    @OnClick({R.id.imb_left, R.id.tv_search, R.id.iv_clear, R.id.iv_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imb_left:
                finish();
                break;
            case R.id.tv_search:
                // isEmpty rejects only null or "", so a keyword made of spaces is still searched.
                if (TextUtils.isEmpty(keyword)) {
                    showToast("请输入查询内容");
                    return;
                }
                // History is saved before the request, so the tags update even when getFollowList
                // returns early for lack of network.
                notifySearchHistory();
                getFollowList();
                break;
            case R.id.iv_clear:
                et_search.setText("");
                break;
            case R.id.iv_clear_history:
                // Clears the stored history under "historySearch", then empties the in-memory list
                // and passes it to the tag adapter so no old tags remain on screen.
                SPUtils.clearSpDatas(context, "historySearch");
                layout_search_history.setVisibility(View.GONE);
                lstHistory.clear();
                searHistAdapter.setData(lstHistory);
                break;
        }
    }

    @OnItemClick(R.id.listview)
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        AttentionFansInfo info = lstInfo.get(position);
        // The tapped row's nickname becomes the keyword saved to history; the text field itself is
        // left as typed.
        keyword = info.userNickName;
        notifySearchHistory();
        Intent intent = new Intent();
        intent.putExtra("userId", info.userId);
        // Only the tapped user's userId is passed to the person page.
        toActivity(intent, FDPersonPage.class, false);
    }

    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search key is handled; returning false for any other action
            // leaves it to the default editor handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard closes before the empty check, so it hides even when the prompt
                // toast is shown.
                KeyBoardUtils.closeKeybord(et_search, context);
                if (TextUtils.isEmpty(keyword)) {
                    showToast("请输入查询内容");
                } else {
                    notifySearchHistory();
                    getFollowList();
                }
                return true;
            }
            return false;
        }
    };

    /**
     * 存储搜索记录及刷新列表
     */
    private void notifySearchHistory() {
        // Saves the keyword, then reloads the full history rather than editing the local list, so
        // the tags show exactly what SearchHistoryUtil returns.
        SearchHistoryUtil.saveSearchHistory(context, keyword);
        lstHistory = SearchHistoryUtil.getSearchHistory(context);
        searHistAdapter.setData(lstHistory);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both typing and programmatic setText reach this point, which is what keeps keyword
            // in step with the field.
            keyword = s.toString();
            searHistAdapter.notifyDataChanged();
            // Empty text returns to the history view: the clear button and results are hidden, and
            // history is reloaded and shown only if it has entries.
            if (TextUtils.isEmpty(keyword)) {
                iv_clear.setVisibility(View.INVISIBLE);
                layout_search_result.setVisibility(View.GONE);
                lstHistory = SearchHistoryUtil.getSearchHistory(context);
                if (lstHistory.size() > 0) {
                    layout_search_history.setVisibility(View.VISIBLE);
                }
            } else {
                iv_clear.setVisibility(View.VISIBLE);
                layout_search_history.setVisibility(View.GONE);
                layout_search_result.setVisibility(View.VISIBLE);
                // Searches while the user types, one request per change; typing "ab" sends one
                // request for "a" and one for "ab".
                getFollowList();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void getFollowList() {
        // Without network no request is made and nothing on screen changes, so earlier results
        // stay visible.
        if (!isNetWorkOK()) {
            return;
        }
        // The keyword this request was made for, compared in onNext with the live keyword.
        final String requestKeyword = keyword;
        // The request runs on the IO scheduler and the reply is delivered on the main thread,
        // where views and lstInfo may be changed.
        apiService.getFollowList(ParamUtils.getComParams(context), type, 0, Integer.MAX_VALUE, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<AttentionFansInfo>() {
                    @Override
                    public void onNext(AttentionFansInfo attentionFansInfo) {
                        // With replies for "a" and "ab" both pending, an "a" reply that arrives
                        // after keyword became "ab" is dropped here, so it cannot overwrite the
                        // newer results.
                        if (!requestKeyword.equals(keyword)) {
                            return;
                        }
                        // The list is cleared and refilled in place, so lstInfo stays the same
                        // object that item clicks index into.
                        lstInfo.clear();
                        lstInfo.addAll(attentionFansInfo.followList);
                        adapter.setData(lstInfo);
                        // The no-data text shows only when the accepted reply has no rows.
                        if (lstInfo.size() > 0) {
                            tv_no_data.setVisibility(View.GONE);
                        } else {
                            tv_no_data.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


}
