/*
 * Lets the user pick a head icon from a grid filled with image URLs fetched from the server, then
 * sends the grid position of the choice. On success the returned URL is written into the shared
 * current user and the screen closes. On failure the server's message is shown and the user can
 * choose again.
 */
package com.pelrorex.rainbow.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.ModifyHeadIconAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.CommonBean;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.ProcessView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 从系统头像中选择头像
 */
public class ModifyHeadIcon extends ToolBarActivity {
    @Inject
    ApiService apiService;
    @Inject
    ModifyHeadIconAdapter adapter;
    /**
     * 选中的头像序号，-1 为未选
     */
    int headPos = -1;

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_modify_head_icon, "修改头像");
        GridView gridView = (GridView) findViewById(R.id.gridView);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is kept here for the request and passed to the adapter, which needs
                // it to mark the choice; notifyDataSetChanged then redraws the grid.
                headPos = position;
                adapter.setHeadPos(position);
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until a cell has been tapped.
                if (headPos < 0) {
                    showToast("请选择头像");
                    return;
                }
                modifyHeadIcon();
            }
        });
        getImgUrlList();
    }

    private void getImgUrlList() {
        // When isNetWorkOK() is false, nothing is fetched.
        if (!isNetWorkOK()) return;
        apiService.getImgUrlList(ParamUtils.getComParams(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {
                        if (bean.isSuccess()) {
                            adapter.setData(bean.imgUrlList);
                        } else {
                            showToast(bean.errorMessage);
                        }
                    }
                });
    }

    private void modifyHeadIcon() {
        if (!isNetWorkOK()) return;
        ProcessView.showPbDialog(context, "");
        // The server gets the grid position, not a URL, so the position must match the order of
        // the fetched list; the new URL comes back in bean.url.
        apiService.modifyHeadIcon(ParamUtils.getComParams(context), headPos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {
                        // The dialog is hidden in both onNext and onError, so it does not stay up
                        // after the request ends.
                        ProcessView.hidePbDialog();
                        if (bean.isSuccess()) {
                            // Updating the shared user object lets code that reads
                            // getCurrentUser() see the new icon without another request.
                            AppApplication.getInstance().getCurrentUser().imgUrl = bean.url;
                            showToast("头像修改成功");
                            finish();
                        } else {
                            showToast(bean.errorMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProcessView.hidePbDialog();
                    }
                });
    }
}
