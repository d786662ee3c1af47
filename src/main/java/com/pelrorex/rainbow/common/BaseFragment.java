/*
 * Shared base for fragments. onCreateView captures the host activity as context, asks the subclass
 * for its view and binds ButterKnife to it. onDestroyView unbinds the view and cancels requests
 * keyed by TAG, and onDestroy clears the static ProcessView listener. The class also offers
 * network checks, image loading, toasts and navigation with slide animations.
 */
package com.pelrorex.rainbow.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.utils.CircleTransform;
import com.pelrorex.rainbow.utils.RxApiManager;
import com.pelrorex.rainbow.widget.ProcessView;
import com.squareup.picasso.Picasso;
import com.yuanyuan.commons.utils.NetUtils;
import com.yuanyuan.commons.utils.ToastUtils;

import rx.Subscription;

public abstract class BaseFragment extends Fragment implements ProcessView.DataReloadListener {
    /**
     * This is the key passed to RxApiManager cancel in onDestroyView.
     */
    public String TAG = BaseFragment.class.getSimpleName();


    protected Context mContext;
    private Unbinder unbinder;
    protected Subscription subscription;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Taken from the host activity each time the view is created.
        mContext = getActivity();
        /*---------------view与数据绑定-----------------*/
        View view = initView(inflater, container);
        // The Unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public abstract View initView(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancels work registered under this fragment's TAG once its view is gone.
        RxApiManager.get().cancel(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static listener no matter which screen last set it.
        ProcessView.listener = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void dataReload() {

    }

    protected void loadNetPic(String pic, ImageView image) {
        if (!TextUtils.isEmpty(pic)) {
            Picasso.with(mContext).load(pic).transform(new CircleTransform(mContext)).into(image);
        }
    }

    public boolean isNetWorkOK() {
        boolean isok = true;
        if (!NetUtils.isNetworkAvailable(mContext)) {
            isok = false;
            showToast(R.string.no_available_network);
        }
        return isok;
    }

    protected void toActivity(Class<?> cls) {
        toActivity(cls, null);
    }

    protected void toActivity(Class<?> cls, Bundle bundle) {
        // The Intent is built from getActivity(), so the fragment must be attached when this runs.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    protected void toActivity(Intent intent, Class<?> cls) {
        intent.setClass(getActivity(), cls);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    protected void toActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Started through the Fragment, so the result returns to this fragment's onActivityResult.
        startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    protected void showToast(String msg) {
        ToastUtils.showShort(getActivity(), msg);
    }

    protected void showToast(int resId) {
        ToastUtils.showShort(getActivity(), resId);
    }

    /**
     * 公共dialog
     */
    protected DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            // Consumes the first Back press on a dialog so Back does not dismiss it.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;//默认返回 false
            }
        }
    };

}
