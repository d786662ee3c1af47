/*
 * Shows a user's three promotion links and copies any of them to the clipboard. When the activity
 * is created, the uid is taken from the current user's session string and appended to three URL
 * templates, and each result is shown in its own text view. The four click targets then copy one
 * of those completed strings and show a toast. Activity results are also forwarded to the Umeng
 * share API.
 */
package com.pelrorex.rainbow.tuiguang;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.common.BaseFragment;
import com.umeng.socialize.UMShareAPI;

/**
 * Description:配置推广链接Fragment
 */
public class TGUrlFragment extends BaseFragment{

    @BindView(R.id.tv_h5_register_url)
    TextView tv_h5_register_url;
    @BindView(R.id.tv_home_page_url)
    TextView tv_home_page_url;
    @BindView(R.id.tv_register_url)
    TextView tv_register_url;
    /**
     * Each template ends in "uid=" and only becomes a full link once onActivityCreated appends the
     * uid; the click handler copies whatever these fields hold at that moment.
     */
    String h5RegisterUrl = "http://m.promo.example/html/tgRegist.html?uid=";
    String PCRegisterUrl = "http://m.promo.example/union.htm?pages=register&uid=";
    String PCHomeUrl = "http://m.promo.example/union.htm?uid=";
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // The view is not attached here (attachToRoot false) because it is returned to the caller,
        // which places it in the container.
        View v= inflater.inflate(R.layout.frag_tg_url, container, false);
        return v;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The uid is everything before the first "|" in clientUserSession, so a session "123|abc"
        // gives "123", and one with no "|" is used whole.
        String uid=AppApplication.getInstance().getCurrentUser().clientUserSession.split("\\|")[0];
        // Each field is cut back to its prefix ending in "uid=" before the uid is appended, so
        // running this method again on the same instance gives the same links.
        h5RegisterUrl=h5RegisterUrl.substring(0,h5RegisterUrl.indexOf("uid=")+4)+uid;
        PCRegisterUrl=PCRegisterUrl.substring(0,PCRegisterUrl.indexOf("uid=")+4)+uid;
        PCHomeUrl=PCHomeUrl.substring(0,PCHomeUrl.indexOf("uid=")+4)+uid;

        // The text views show exactly the strings that onViewClicked later copies.
        tv_h5_register_url.setText(h5RegisterUrl);
        tv_register_url.setText(PCRegisterUrl);
        tv_home_page_url.setText(PCHomeUrl);
    }

    @OnClick({R.id.ibn_copy_h5, R.id.btn_share_url,R.id.ibn_copy_home_page,R.id.ibn_copy_register})
    public void onViewClicked(View view) {
        // The clipboard service is looked up on each click from mContext.
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData;
        switch (view.getId()) {
            case R.id.ibn_copy_h5:
                // The clip gets a null label and carries only the plain URL text.
                clipData = ClipData.newPlainText(null,h5RegisterUrl);
                cmb.setPrimaryClip(clipData);
                showToast("复制成功！");
                break;
            // The share button does the same as the H5 copy button, copying h5RegisterUrl and
            // showing the same toast.
            case R.id.btn_share_url:
                clipData = ClipData.newPlainText(null,h5RegisterUrl);
                cmb.setPrimaryClip(clipData);
                showToast("复制成功！");
                break;
            case R.id.ibn_copy_home_page:
                clipData = ClipData.newPlainText(null,PCHomeUrl);
                cmb.setPrimaryClip(clipData);
                showToast("复制成功！");
                break;
            case R.id.ibn_copy_register:
                clipData = ClipData.newPlainText(null,PCRegisterUrl);
                cmb.setPrimaryClip(clipData);
                showToast("复制成功！");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results also go to UMShareAPI so that library can handle replies to activities it
        // launched from this fragment.
        UMShareAPI.get( mContext ).onActivityResult( requestCode, resultCode, data);
    }


}
