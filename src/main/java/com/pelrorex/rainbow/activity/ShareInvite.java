/*
 * Invite-a-friend screen with one button that opens a share board. The board lists five platforms
 * plus a custom "复制链接" button. Choosing a platform shares a web page with a title, description and
 * the app logo as thumbnail, and reports the outcome to UMCustomShareListener; the copy entries
 * only show a toast. The activity registers with the default EventBus in initData and unregisters
 * in onDestroy. It also forwards activity results to UMShareAPI.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.pelrorex.rainbow.listener.UMCustomShareListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareInvite extends ToolBarActivity {
    @Inject
    ApiService apiService;

    @Override
    protected void initData(AppComponent appComponent) {
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initView() {
        // Only sets the layout and title; the share button is wired by the click binding.
        setToolBar(R.layout.act_demo, "邀请好友");
    }

    @OnClick(R.id.button)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button:
                // This first ShareAction only drives the board: its display list and added button
                // decide what appears. Choosing a platform builds a new ShareAction in the
                // callback, and that one is what gets shared.
                new ShareAction(this).withText("hello")
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                        .addButton("复制链接", "复制链接", "umeng_socialize_copyurl", "umeng_socialize_copyurl")
                        .setShareboardclickCallback(new ShareBoardlistener() {

                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                // Branches on mShowWord, the label of the tapped entry. The button
                                // added above is labelled "复制链接" and lands in the second branch;
                                // entries matching neither label go to the web share below.
                                if (snsPlatform.mShowWord.equals("复制文本")) {

                                    Toast.makeText(ShareInvite.this, "复制文本按钮", Toast.LENGTH_LONG).show();
                                } else if (snsPlatform.mShowWord.equals("复制链接")) {

                                    Toast.makeText(ShareInvite.this, "复制链接按钮", Toast.LENGTH_LONG).show();

                                } else {
                                    UMWeb web = new UMWeb("https://www.baidu.com");
                                    web.setTitle("来自分享面板标题");
                                    web.setDescription("来自分享面板内容");
                                    web.setThumb(new UMImage(ShareInvite.this, R.mipmap.app_logo));
                                    // setPlatform uses the SHARE_MEDIA the board reported, so one
                                    // code path serves QQ, QZONE, WEIXIN, WEIXIN_CIRCLE and SINA.
                                    new ShareAction(ShareInvite.this).withMedia(web)
                                            .setPlatform(share_media)
                                            .setCallback(new UMCustomShareListener(ShareInvite.this))
                                            .share();
                                }
                            }
                        }).open();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from screens opened during a share are passed on to UMShareAPI so it can
        // complete the share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the default bus stops holding this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    //事件接收处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(RefreshEvent event) {

    }

}
