/*
 * Shows the current user's own users as a paged pull-to-refresh list and lets them add a user
 * through a dialog. onActivityCreated injects dependencies, sets up the list and calls lazyLoad,
 * which starts the first fetch once the fragment is prepared and visible. getMyUsers requests one
 * page through ApiService, and setData appends it to lstInfo, the list shared by the adapter, the
 * item-click handler and the EventBus handler. Pull-down, a successful add and dataReload reset or
 * reuse pageindex before fetching again. Pull-up works out the next page from how many rows are
 * already held.
 */
package com.pelrorex.rainbow.tuiguang;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.FDPersonPage;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.CommonBean;
import com.pelrorex.rainbow.common.LazyFragment;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.RxApiManager;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.CustomDialog;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.DensityUtils;
import com.yuanyuan.commons.utils.NetUtils;
import com.yuanyuan.commons.utils.ToastUtils;
import com.yuanyuan.pulltorefresh.PullToRefreshBase;
import com.yuanyuan.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyUsersFragment extends LazyFragment {

    @BindView(R.id.layout_content)
    FrameLayout layout_content;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;

    @Inject
    MyUsersAdapter adapter;
    @Inject
    ApiService apiService;

    @BindView(R.id.mypullToRefreshListView)
    PullToRefreshListView mypullToRefreshListView;
    ListView mListView;

    /**
     * Page size and zero-based page number. A request asks for pagesize + 1 rows from offset
     * pageindex * pagesize, so page 2 starts at row 40 and asks for 21 rows.
     */
    int pagesize = 20;
    int pageindex = 0;

    /**
     * isPrepared becomes true only once the list and adapter are set up in onActivityCreated.
     */
    private boolean isPrepared = false;
    /**
     * isFirst stays true until a fetch returns at least one row. While it is true, getMyUsers
     * shows the full-screen progress view instead of checking the network.
     */
    private boolean isFirst = true;

    /**
     * Rows loaded so far, in display order. The adapter shows them, the item-click handler reads
     * them by position and setEvent edits them by index.
     */
    ArrayList<MyUsersInfo> lstInfo = new ArrayList<>();
    private Dialog dialog;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_buy_record, container, false);
    }

    @Override
    protected void lazyLoad() {
        // Runs only when all three flags hold. isPrepared blocks calls made before
        // onActivityCreated has wired the list, and isFirst stops repeat loads once rows have been
        // shown.
        if (isPrepared && isVisible && isFirst) {
            // 加载数据
            adapter.setData(lstInfo);
            getMyUsers();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come first, because adapter and apiService are used below and in
        // lazyLoad.
        AppApplication.getInstance().getAppComponent().inject(this);
        // TAG is the key under which getMyUsers records its subscription with RxApiManager.
        TAG = MyUsersFragment.class.getSimpleName();
        // The guard avoids registering the same instance twice; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mListView = mypullToRefreshListView.getRefreshableView();
        mypullToRefreshListView.setPullLoadEnabled(false);
        mypullToRefreshListView.setScrollLoadEnabled(true);
        mListView.setCacheColorHint(0);
        mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mListView.setDivider(new ColorDrawable(ContextCompat.getColor(mContext, R.color.background)));
        mListView.setDividerHeight(DensityUtils.dp2px(mContext, 5));
        mListView.setVerticalScrollBarEnabled(true);
        mListView.setPadding(DensityUtils.dp2px(mContext, 5), DensityUtils.dp2px(mContext, 5),
                DensityUtils.dp2px(mContext, 5), DensityUtils.dp2px(mContext, 5));

        mypullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Starts over by clearing the rows and pushing the empty list to the adapter
                // before fetching page 0, so stale rows vanish at once.
                pageindex = 0;
                lstInfo.clear();
                adapter.setData(lstInfo);
                getMyUsers();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The next page follows from the rows already held: 40 rows with pagesize 20 gives
                // page 2, offset 40. This relies on every earlier page being full, which setData
                // keeps true while more data is flagged.
                pageindex = lstInfo.size() / pagesize;
                getMyUsers();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // userId is a string in MyUsersInfo, and Integer.parseInt throws
                // NumberFormatException if it is not a decimal integer.
                intent.putExtra("userId", Integer.parseInt(lstInfo.get(position).userId));
                toActivity(intent, FDPersonPage.class);
            }
        });
        adapter.init();
        mListView.setAdapter(adapter);

        // Marks the fragment ready and tries the first load here, since lazyLoad ignores any
        // earlier call.
        isPrepared = true;
        lazyLoad();

        // The add button is shown only on this screen; tapping it opens the add-user dialog.
        ivAdd.setVisibility(View.VISIBLE);
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDialog();
            }
        });
    }

    /**
     * Handles YJ_SET by storing event.list as rebateMap on the row at index event.multiple. That
     * index must lie within lstInfo, or get throws IndexOutOfBoundsException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(RefreshEvent event) {
        if (event.type == RefreshEvent.YJ_SET) {
            lstInfo.get(event.multiple).rebateMap = event.list;
        }
    }

    /**
     * The first load shows a progress view over layout_content and skips the network check. Later
     * loads check the network first; when offline they show a toast and end both refresh
     * indicators, so the list does not stay in a loading state.
     */
    private void getMyUsers() {
        if (isFirst) {
            ProcessView.showPbView(getActivity(), layout_content, 1);
        } else if (!NetUtils.isNetworkAvailable(mContext)) {
            showToast(R.string.no_available_network);
            mypullToRefreshListView.onPullDownRefreshComplete();
            mypullToRefreshListView.onPullUpRefreshComplete();
            return;
        }
        // 多请求一条，用于判断是否还有下一页
        subscription = apiService.getMyUsers(ParamUtils.getComParams(mContext), pageindex *
                pagesize, pagesize + 1, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<MyUsersInfo>() {
                    @Override
                    public void onNext(MyUsersInfo myUsersInfo) {
                        setData(myUsersInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure both refresh indicators are ended and ProcessView shows its
                        // error state; dataReload fetches again from there.
                        mypullToRefreshListView.onPullDownRefreshComplete();
                        mypullToRefreshListView.onPullUpRefreshComplete();
                        ProcessView.loadError();
                    }
                });
        RxApiManager.get().add(TAG, subscription);
    }

    /**
     * Receives one page. The reply's own grade and rebateList go to the adapter, and myUserList
     * holds up to pagesize + 1 rows.
     */
    private void setData(MyUsersInfo info) {
        mypullToRefreshListView.onPullDownRefreshComplete();
        mypullToRefreshListView.onPullUpRefreshComplete();
        adapter.setRebateList(Integer.parseInt(info.grade), info.rebateList);
        List<MyUsersInfo> list = info.myUserList;
        // With pagesize 20, 21 rows means another page exists, so the extra row is dropped and
        // left for the next request. 20 rows or fewer means this is the last page, and all of them
        // are kept.
        if (list.size() < pagesize + 1) {
            mypullToRefreshListView.setHasMoreData(false);
        } else {
            mypullToRefreshListView.setHasMoreData(true);
            list.remove(list.size() - 1);
        }
        lstInfo.addAll(list);
        // An empty total sets isFirst back to true, so the next fetch shows the progress view
        // again. Any rows clear isFirst and hide that view.
        if (lstInfo.size() == 0) {
            isFirst = true;
            ProcessView.noData("暂无用户", false);
        } else {
            isFirst = false;
            ProcessView.hidePbView();
        }
        adapter.setData(lstInfo);
    }

    /**
     * Builds a fresh dialog on each tap and keeps it in the field, so the success path in addUser
     * can dismiss it.
     */
    private void initDialog() {
        View addview = LayoutInflater.from(mContext).inflate(R.layout.dialog_tg_user_add, null);
        dialog = new CustomDialog(mContext, addview, 1);

        final EditText et_mobile = (EditText) addview.findViewById(R.id.et_mobile);
        final EditText et_nickname = (EditText) addview.findViewById(R.id.et_nickname);
        TextView tv_negative = (TextView) addview.findViewById(R.id.tv_negative);
        TextView tv_postive = (TextView) addview.findViewById(R.id.tv_postive);

        tv_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    // Clearing the field after dismissing lets addUser's success path skip a
                    // dialog that is already gone.
                    dialog = null;
                }
            }
        });
        tv_postive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = et_mobile.getText().toString().trim();
                String nickname = et_nickname.getText().toString().trim();
                // Both fields are trimmed and must be non-empty. The first empty field gets a
                // toast, and nothing is sent.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showShort(mContext, "请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.showShort(mContext, "请输入用户昵称");
                    return;
                }
                addUser(mContext, mobile, nickname);
            }
        });
        // Outside taps do not close the dialog; only its two buttons do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void addUser(final Context context, String mobile, String nickname) {
        // Returns with no message when offline. Otherwise it shows a blocking progress dialog,
        // which both reply paths hide.
        if (!NetUtils.isNetworkAvailable(context)) {
            return;
        }
        ProcessView.showPbDialog(context);
        apiService.doAddUser(ParamUtils.getComParams(context), mobile, nickname).subscribeOn
                (Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                SimpleObserver<CommonBean>() {

            @Override
            public void onNext(CommonBean bean) {
                ProcessView.hidePbDialog();
                // On success the dialog closes and the list reloads from page 0 so the new user
                // appears. On a rejected request the server's errorMessage is shown and the dialog
                // stays open.
                if (bean.isSuccess()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    ToastUtils.showShort(context, "添加成功");

                    pageindex = 0;
                    lstInfo.clear();
                    adapter.setData(lstInfo);
                    getMyUsers();
                } else {
                    ToastUtils.showShort(context, bean.errorMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                ProcessView.hidePbDialog();
                ToastUtils.showShort(context, "添加失败");
            }
        });
    }

    @Override
    public void dataReload() {
        ProcessView.hidePbView();
        getMyUsers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

}
