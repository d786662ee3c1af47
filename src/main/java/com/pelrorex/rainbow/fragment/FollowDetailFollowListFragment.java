/*
 * Shows the paged list of users who copied the scheme identified by serialNo, loading pagesize
 * rows at a time when the user pulls up or scrolls to the end. onActivityCreated injects the API
 * service, sets the pull-to-refresh list to allow load-more only, attaches the inner adapter and
 * requests page 0. Each successful response sends its counters to the host FollowDetail activity,
 * sets the red-highlighted commission line and appends rows to genDans, which the adapter reads
 * directly. serialNo is set only by setParameter, so it has to be set before onActivityCreated
 * sends the first request.
 */
package com.pelrorex.rainbow.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.FollowDetail;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.FollowGenDanInfo;
import com.pelrorex.rainbow.bean.GenDanInfo;
import com.pelrorex.rainbow.common.LazyFragment;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.yuanyuan.commons.utils.NetUtils;
import com.yuanyuan.commons.utils.StringUtils;
import com.yuanyuan.pulltorefresh.PullToRefreshBase;
import com.yuanyuan.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 跟单的列表界面
 */
public class FollowDetailFollowListFragment extends LazyFragment {

    @BindView(R.id.tv_yongjin)
    TextView tv_yongjin;
    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.layout_gendan)
    LinearLayout layout_gendan;
    RecyclerView recyclerView;
    /**
     * Used for both the offset and the count of each request: pageindex 2 gives offset 2 * 20 = 40
     * and asks for 20 rows.
     */
    int pagesize = 20;//一页的数据条数
    /**
     * Zero-based page number, so the first request starts at offset 0; it is raised before each
     * load-more and lowered again when a load cannot be made or fails.
     */
    int pageindex = 0;//页数
    String serialNo;
    @Inject
    ApiService apiService;
    FollowPersonPageGendanAdapter adapter;
    /**
     * Rows shown by the adapter; responses only append to it and nothing in the fragment clears
     * it, so pages pile up in request order.
     */
    List<GenDanInfo> genDans = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_follow_gendan, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before getFollowGenDan at the end of this method, because that call uses
        // apiService.
        AppApplication.getInstance().getAppComponent().inject(this);
        // The wrapper hosts an ordinary RecyclerView; the layout manager and adapter go on that
        // inner view, not on the wrapper.
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        pullToRefreshRecyclerView.setPullLoadEnabled(true);//上啦加载
        pullToRefreshRecyclerView.setScrollLoadEnabled(true);//滚动加载
        // Only paging is wanted here, so the pull-down callback below is left empty.
        pullToRefreshRecyclerView.setPullRefreshEnabled(false);//设置下拉刷新不可用
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            //上拉加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The page index is advanced before the request and is rolled back when the
                // request fails or the network is down, so a failed load retries that page next
                // time.
                pageindex++;
                getFollowGenDan();
            }

            //下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new FollowPersonPageGendanAdapter();
        recyclerView.setAdapter(adapter);
        // The first page is requested directly, without the increment that load-more does, so it
        // uses pageindex 0.
        getFollowGenDan();
    }

    //跟单用户列表
    private void getFollowGenDan() {
        // Offline, both loading indicators are closed and the page increment is undone; on the
        // first call from onActivityCreated this leaves pageindex at -1, so the next pull-up asks
        // for page 0 again.
        if (!NetUtils.isNetworkAvailable(mContext)) {
            showToast(R.string.no_available_network);
            pullToRefreshRecyclerView.onPullDownRefreshComplete();
            pullToRefreshRecyclerView.onPullUpRefreshComplete();
            pageindex--;
            return;
        }
        // Results are observed on the main thread because the callbacks touch views; the offset is
        // pageindex * pagesize.
        apiService.getFollowGenDan(ParamUtils.getComParams(mContext), serialNo, pageindex * pagesize, pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<FollowGenDanInfo>() {
                    @Override
                    public void onNext(FollowGenDanInfo followGenDanInfo) {
                        if (followGenDanInfo.isSuccess()) {
                            // The response can arrive after the fragment has been detached, so
                            // nothing is touched then; otherwise the host is cast to FollowDetail,
                            // so the fragment must sit in that activity.
                            if (getActivity() == null) {
                                return;
                            }
                            ((FollowDetail) getActivity()).setFollowDetail(followGenDanInfo.copyUserCount, followGenDanInfo.gdcount, followGenDanInfo.multiple);
                            // With no copiers the empty-state text is shown, paging is turned off
                            // and the return skips the commission text and list update.
                            if (followGenDanInfo.copyUserCount == 0) {
                                tv_no_data.setVisibility(View.VISIBLE);
                                pullToRefreshRecyclerView.setPullLoadEnabled(false);
                                pullToRefreshRecyclerView.setScrollLoadEnabled(false);
                                return;
                            } else {
                                tv_no_data.setVisibility(View.GONE);
                            }
                            // If the total fits into one page, e.g. 15 copiers with a page size of
                            // 20, the first response already held everything and load-more is
                            // turned off; otherwise the end-of-list toast and shutoff happen when
                            // the total equals the rows already in genDans, counted before this
                            // response's rows are appended.
                            if (pagesize >= followGenDanInfo.copyUserCount) {//如果数为default的与拉回来的totalCount比较，小于就说明最后一页
                                pullToRefreshRecyclerView.setPullLoadEnabled(false);
                                pullToRefreshRecyclerView.setScrollLoadEnabled(false);
                            } else if (followGenDanInfo.copyUserCount == genDans.size()) {
                                showToast("已经到底了");
                                pullToRefreshRecyclerView.setPullLoadEnabled(false);
                                pullToRefreshRecyclerView.setScrollLoadEnabled(false);
                            }
                            // markRed colours the amount, passed as the second argument, inside
                            // the full sentence.
                            tv_yongjin.setText(StringUtils.markRed("发单者获得的佣金 " + followGenDanInfo.yjcount + " 元", followGenDanInfo.yjcount + ""));
                            // A null or empty row list leaves genDans unchanged, but the adapter
                            // is still notified and the loading state still ends.
                            if (followGenDanInfo.schemeCopyList != null && followGenDanInfo.schemeCopyList.size() > 0) {
                                //添加跟单人数据
                                genDans.addAll(followGenDanInfo.schemeCopyList);
                            }
                            //通知adapter
                            adapter.notifyDataSetChanged();
                            //结束加载状态
                            pullToRefreshRecyclerView.onPullDownRefreshComplete();
                            pullToRefreshRecyclerView.onPullUpRefreshComplete();
                        } else {
                            // A non-success response closes the loading indicators, but unlike
                            // onError it keeps pageindex as it is.
                            pullToRefreshRecyclerView.onPullDownRefreshComplete();
                            pullToRefreshRecyclerView.onPullUpRefreshComplete();
                        }
                    }

                    // Errors end the loading state, roll back the page index and show a message.
                    @Override
                    public void onError(Throwable e) {
                        // When the fragment is already detached it returns before the page
                        // rollback, so pageindex stays raised.
                        if (getActivity() == null) {
                            return;
                        }
                        pageindex--;
                        showToast("加载失败");
                        pullToRefreshRecyclerView.onPullDownRefreshComplete();
                        pullToRefreshRecyclerView.onPullUpRefreshComplete();
                    }
                });

    }

    /**
     * 跟单人的信息
     */
    class FollowPersonPageGendanAdapter extends RecyclerView.Adapter<FollowPersonPageGendanAdapter.MyViewHolder> {

        /**
         * The item is inflated with attachToRoot false, because the RecyclerView adds the row
         * itself.
         */
        @Override
        public FollowPersonPageGendanAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.frag_follow_gendan_item, parent, false);
            FollowPersonPageGendanAdapter.MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        /**
         * Rows alternate colours by position: 0 is white, 1 is light grey, 2 is white again;
         * numeric fields are turned into text by appending an empty string.
         */
        @Override
        public void onBindViewHolder(FollowPersonPageGendanAdapter.MyViewHolder holder, int position) {
            //条目的背景颜色
            if (position % 2 == 0) {
                holder.layout_gendan.setBackgroundColor(Color.WHITE);
            } else {
                holder.layout_gendan.setBackgroundColor(Color.parseColor("#f3f3f3"));
            }
            //跟单昵称
            holder.tv_gendan_nickname.setText(genDans.get(position).userName);
            //跟单金额
            holder.tv_gendan_jine.setText(genDans.get(position).copyMoney + "");
            //跟单中奖金额*
            holder.tv_gendan_jiangjin.setText(genDans.get(position).awardBets + "");
            //跟单中奖金额颜色
            holder.tv_gendan_jiangjin.setTextColor(Color.RED);
            //跟单佣金*
            holder.tv_gendan_yongjin.setText(genDans.get(position).yongjin + "");
        }

        @Override
        public int getItemCount() {
            // Returns the number of rows in genDans, which is 0 for an empty list.
            return genDans.size() > 0 ? genDans.size() : 0;
        }

        /**
         * Looks up the four text views and the row layout once per inflated row so that binding
         * does not search the tree again.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_gendan_nickname;//跟单人昵称
            TextView tv_gendan_jine;//跟单金额?
            TextView tv_gendan_jiangjin;//跟单中奖金额?
            TextView tv_gendan_yongjin;//跟单佣金?
            LinearLayout layout_gendan;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv_gendan_nickname = (TextView) itemView.findViewById(R.id.tv_gendan_nickname);
                tv_gendan_jine = (TextView) itemView.findViewById(R.id.tv_gendan_jine);
                tv_gendan_jiangjin = (TextView) itemView.findViewById(R.id.tv_gendan_jiangjin);
                tv_gendan_yongjin = (TextView) itemView.findViewById(R.id.tv_gendan_yongjin);
                layout_gendan = (LinearLayout) itemView.findViewById(R.id.layout_gendan);
            }
        }
    }

    /**
     * Returns the fragment itself so the caller can set the scheme id while creating it.
     */
    public Fragment setParameter(String serialNo) {
        this.serialNo = serialNo;
        return this;
    }

    /**
     * Left empty because loading starts in onActivityCreated.
     */
    @Override
    protected void lazyLoad() {

    }
}
