/*
 * Drives the app's home tab. Once the host activity exists, it injects its adapter and ApiService,
 * fills a lottery grid, a banner carousel, a rotating notice strip, one copy-scheme card and a
 * three-slot profit ranking, then fires the update check, home data and ranking requests. Each
 * request runs on an RxJava io thread and delivers on the main thread, where setData and the
 * ranking callbacks change the shared lists, the CaiPiao objects from CaiPiaoFactory and the
 * views. Click handlers read that state (lstPic, lstCP, followInfo), and for lottery screens they
 * store the chosen CaiPiao in AppApplication before starting the activity. An update APK download
 * posts an ongoing progress notification and is installed only when its package name and
 * signatures match the running app; the storage permission goes through PermissionsDispatcher.
 */
package com.pelrorex.rainbow.fragment;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.Request;
import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.ActivityCenter;
import com.pelrorex.rainbow.activity.BeiDan;
import com.pelrorex.rainbow.activity.DrawNotice;
import com.pelrorex.rainbow.activity.FDPersonPage;
import com.pelrorex.rainbow.activity.FollowDetail;
import com.pelrorex.rainbow.activity.JCBasketball;
import com.pelrorex.rainbow.activity.JCFootBall;
import com.pelrorex.rainbow.activity.Login;
import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.activity.WebViewActivity;
import com.pelrorex.rainbow.adapter.HomeLotteryAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.CommonBean;
import com.pelrorex.rainbow.bean.FollowInfo;
import com.pelrorex.rainbow.bean.HomeInfo;
import com.pelrorex.rainbow.bean.ProfitListInfo;
import com.pelrorex.rainbow.bean.UpdateInfo;
import com.pelrorex.rainbow.caipiao.BettingJump;
import com.pelrorex.rainbow.caipiao.CaiPiao;
import com.pelrorex.rainbow.caipiao.CaiPiaoFactory;
import com.pelrorex.rainbow.common.BaseFragment;
import com.pelrorex.rainbow.di.CommonModule;
import com.pelrorex.rainbow.drawlayout.GenDanInputDialog;
import com.pelrorex.rainbow.utils.AppUtils;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.PictureUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.utils.UpdateUtil;
import com.pelrorex.rainbow.widget.CustomDialog;
import com.pelrorex.rainbow.widget.Kanner;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.DensityUtils;
import com.yuanyuan.commons.utils.LogUtils;
import com.yuanyuan.commons.utils.StringUtils;
import com.yuanyuan.commons.utils.ToastUtils;
import com.yuanyuan.commons.widget.MySwipeRefreshLayout;
import com.yuanyuan.commons.widget.NoScrollGridView;
import com.yuanyuan.commons.widget.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @描述 首页
 */
@RuntimePermissions
public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;
    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.kanner)
    Kanner kanner;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_lottery_name)
    TextView tvLotteryName;
    @BindView(R.id.tv_manner)
    TextView tvManner;
    @BindView(R.id.tv_zg_amount)
    TextView tvZgAmount;
    @BindView(R.id.ll_stars)
    LinearLayout llStars;
    @BindView(R.id.view_status)
    View view_status;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_follow)
    LinearLayout ll_follow;
    @BindView(R.id.ll_123)
    LinearLayout ll_123;
    @BindView(R.id.tv_to_follow_list)
    TextView tv_to_follow_list;
    @BindView(R.id.ll_to_follow_list)
    LinearLayout ll_to_follow_list;

    /**
     * Banner entries parsed in setData, kept in the same order as the image URLs handed to kanner,
     * so the carousel's click position indexes straight into this list.
     */
    List<HomeInfo> lstPic = new ArrayList<>();
    /**
     * Notice entries, one per view added to viewFlipper in setData; cleared and refilled on each
     * successful home response.
     */
    List<HomeInfo> lstNotice = new ArrayList<>();
    /**
     * The list the grid currently shows and the one onItemClick indexes by position; tapping the
     * more tile swaps it between the common-use list and the full index list.
     */
    List<CaiPiao> lstCP = new ArrayList<>();
    @Inject
    HomeLotteryAdapter adapter;
    @Inject
    ApiService apiService;

    /**
     * First entry of the server's copy-scheme list; null until a home response with a non-empty
     * list arrives, and the iv_follow, ll_follow and iv_head handlers all read it.
     */
    FollowInfo followInfo;
    String noticeListUrl;//更多公告 地址
    /**
     * Assigned when the user accepts the update dialog; showReadStorage downloads from it.
     */
    String updateUrl;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_home2, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must run before adapter and apiService are used below; setAdapter and every
        // request would otherwise see null fields.
        AppApplication.getInstance().getAppComponent().inject(this);
        // Applies the immersive status bar with dark font; onHiddenChanged repeats this because
        // this method does not run again when the fragment is only shown.
        ImmersionBar
                .with(getActivity()).keyboardEnable(false).navigationBarWithKitkatEnable(false).statusBarDarkFont(true)
                .init();

        // Makes the grid non-focusable so it does not take focus away from the surrounding layout.
        gridView.setFocusable(false);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_dark);
        swipeRefreshLayout.setOnRefreshListener(this);

        gridView.setAdapter(adapter);

        viewFlipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        kanner.setOnItemClickListener(new Kanner.OnItemClickListener() {

            @Override
            public void onClick(int pos) {
                // The banner can be tapped before the first home response fills lstPic, so taps
                // are ignored until then.
                if (lstPic.size() == 0) {
                    return;
                }
                HomeInfo entity = lstPic.get(pos);

                System.out.println("data.getNeedLogin():" + entity.needLogin);
                Intent intent = new Intent();
                // An empty URL or the literal text "null" from the server means the banner has no
                // target.
                if (TextUtils.isEmpty(entity.showUrl) || "null".equals(entity.showUrl)) {
                    return;
                } else if (entity.showUrl.contains("98239055264FDJCZQ")) {     //跳转竞彩足球
                    // Marker substrings in showUrl select a native screen instead of the web view;
                    // they are checked in order, so a URL containing more than one marker takes
                    // the first matching branch.
                    CaiPiao caiPiao = CaiPiaoFactory.getInstance(mContext).getCaiPiaoById(30000);
                    AppApplication.getInstance().setCurrentCaiPiao(caiPiao);
                    toActivity(JCFootBall.class);
                } else if (entity.showUrl.contains("98239055264FDJCLQ")) {     //跳转竞彩篮球
                    CaiPiao caiPiao = CaiPiaoFactory.getInstance(mContext).getCaiPiaoById(30006);
                    AppApplication.getInstance().setCurrentCaiPiao(caiPiao);
                    toActivity(JCBasketball.class);
                } else if (entity.showUrl.contains("98239055264userCenter")) {     //跳转个人主页
                    // The user id is the text between the first and second '&': for a showUrl
                    // ending in "&42", split yields ["…", "42"] and 42 is passed; text after '&'
                    // that is not an integer throws NumberFormatException.
                    intent.putExtra("userId", Integer.parseInt(entity.showUrl.split("&")[1]));
                    toActivity(intent, FDPersonPage.class);
                } else {
                    // Only the web-view branch honours needLogin; the native branches above open
                    // without a login check.
                    if (entity.needLogin) {
                        if (AppApplication.getInstance().getCurrentUser() == null) {
                            showToast("请先登录");
                            toActivity(Login.class);
                            return;
                        }
                    }
                    intent.putExtra("flag", 4);
                    intent.putExtra("webUrl", entity.showUrl);
                    intent.putExtra("needlogin", entity.needLogin);
                    toActivity(intent, WebViewActivity.class);
                }
            }
        });

        //常用彩种
        lstCP = CaiPiaoFactory.getInstance(mContext).getLstCommonUsed();
        // The grid starts with the common-use list; setData later writes server fields onto
        // lottery objects and re-sets lstCP.
        adapter.setData(lstCP);

        // The three requests run concurrently and their callbacks may arrive in any order; each
        // one updates its own views.
        checkUpdate();

        //请求服务器
        getHomeInfo();

        //获取盈利榜排行榜
        getProfitRank();
    }

    @OnItemClick(R.id.gridView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes lstCP, so lstCP must be the list last given to the adapter; every
        // place that replaces lstCP also passes it to adapter.setData.
        CaiPiao data = lstCP.get(position);
        // Id 33333 marks the more/collapse tile rather than a real lottery.
        if (data.getId() == 33333) {//更多
            // The size shows which list is open. More than 8 entries means the full list is
            // showing, so it collapses back to the common list; otherwise it expands. Example: a
            // common list of 8 or fewer entries expands to the full index list, and tapping the
            // tile in that longer list returns to the common one. The icon is set on the tapped
            // object before the swap, so it only shows if the new list holds that same object.
            if (lstCP.size() > 8) {
                data.setIconResId(R.mipmap.ic_more_lottery);
                lstCP = CaiPiaoFactory.getInstance(mContext).getLstCommonUsed();  //常用
            } else {
                data.setIconResId(R.mipmap.ic_collapse_lottery);
                lstCP = CaiPiaoFactory.getInstance(mContext).getCaiPiaoIndexList();   //所有彩种
            }
            adapter.setData(lstCP);
        } else {
            // Isstop 0 is the stopped state; setData copies it from the server status and also
            // sets the stopped message.
            if (data.getIsstop() == 0) {
                showToast("该彩种暂停销售!");
                return;
            }
            // Lotteries flagged isJingCai can be opened without a current issue; every other
            // lottery needs one.
            if ((data.getIssue() == null || TextUtils.isEmpty(data.getIssue())) && !data.isJingCai()) {
                showToast("奖期为空!");
                return;
            }
            BettingJump.jumpToBetting(getActivity(), data);
        }

    }

    @OnClick({R.id.ll_jczq, R.id.ll_bjdc, R.id.ll_jclq, R.id.tv_draw_info, R.id.tv_more_notice,
            R.id.ll_follow, R.id.iv_head, R.id.iv_follow, R.id.tv_match_info, R.id.rl_match_info,
            R.id.tv_game_info, R.id.tv_live_scores, R.id.tv_to_follow_list})
    public void onViewClicked(View view) {
        // All branches share one Intent; branches that call toActivity with only a class leave it
        // unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            // Copying a scheme needs a logged-in user; the dialog receives followInfo, which stays
            // null until a home response with a copy scheme arrives.
            case R.id.iv_follow:
                if (AppApplication.getInstance().getCurrentUser() == null) {
                    showToast("请先登录");
                    toActivity(Login.class);
                    return;
                }
                new GenDanInputDialog(mContext, 1, "1").setFollowInfo(followInfo);
                break;
            case R.id.ll_jczq://竞彩足球
                // These cases search the lists without replacing lstCP, which grid positions are
                // read from.
                for (CaiPiao caiPiao : CaiPiaoFactory.getInstance(mContext).getLstCommonUsed()) {
                    if (caiPiao.getId() == 30000) {
                        AppApplication.getInstance().setCurrentCaiPiao(caiPiao);
                        toActivity(intent, JCFootBall.class);
                        break;
                    }
                }
                break;
            // Unlike the two neighbouring cases, this id is searched in the full index list; if no
            // entry has the id, nothing opens.
            case R.id.ll_bjdc://北京单场
                for (CaiPiao caiPiao : CaiPiaoFactory.getInstance(mContext).getCaiPiaoIndexList()) {
                    if (caiPiao.getId() == 30005) {
                        AppApplication.getInstance().setCurrentCaiPiao(caiPiao);
                        toActivity(intent, BeiDan.class);
                        break;
                    }
                }
                break;
            case R.id.ll_jclq://竞彩篮球
                for (CaiPiao caiPiao : CaiPiaoFactory.getInstance(mContext).getLstCommonUsed()) {
                    if (caiPiao.getId() == 30006) {
                        AppApplication.getInstance().setCurrentCaiPiao(caiPiao);
                        toActivity(intent, JCBasketball.class);
                        break;
                    }
                }
                break;
            // Both the text and its row open the same external page in ActivityCenter without a
            // title bar.
            case R.id.tv_match_info:   //比赛快讯
            case R.id.rl_match_info:   //比赛快讯
                intent.putExtra("url", "https://sports.sina.cn/seriea/index.d.html?vt=4&");
                intent.putExtra("type", ActivityCenter.NO_TITLEBAR);
                toActivity(intent, ActivityCenter.class);
                break;
            case R.id.tv_game_info:   //赛事目录
                intent.putExtra("url", "https://sports.sina.cn/seriea/index.d.html?vt=4&");
                intent.putExtra("type", ActivityCenter.NO_TITLEBAR);
                toActivity(intent, ActivityCenter.class);
                break;


            case R.id.tv_live_scores:   //实时比分
                // Live scores load from a page under the app's own server base URL rather than a
                // fixed external address.
                intent.putExtra("url", CommonModule.baseUrl() + "html/live.html");
                intent.putExtra("type", ActivityCenter.NO_TITLEBAR);
                toActivity(intent, ActivityCenter.class);
                break;
            case R.id.tv_draw_info:
                toActivity(DrawNotice.class);
                break;
            case R.id.tv_more_notice://更多
                ((Main) mContext).switchTab(1);
                break;
            case R.id.ll_follow:
                // ll_follow is made visible only in the setData branch that assigns followInfo;
                // all five fields are passed on to the detail screen.
                intent.putExtra("serialNo", followInfo.serialNo);
                intent.putExtra("userId", followInfo.userId);
                intent.putExtra("userName", followInfo.userName);
                intent.putExtra("minCopyMoney", followInfo.minCopyMoney);
                intent.putExtra("copyUserCount", followInfo.copyUserCount);
                toActivity(intent, FollowDetail.class);
                break;
            case R.id.iv_head:
                // Opens the scheme author's personal page with the same user id the detail screen
                // receives.
                intent.putExtra("userId", followInfo.userId);
                toActivity(intent, FDPersonPage.class);
                break;
            case R.id.tv_to_follow_list:
                ((Main) mContext).switchTab(1);
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Without a network connection the spinner is cleared at once and no request is made.
        if (!isNetWorkOK()) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        getHomeInfo();
        getProfitRank();
        //停止刷新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 100);
    }

    /**********************************************************************联网请求****************************************************************/

    private void getHomeInfo() {
        // Skips the request silently when offline; onRefresh checks the network itself so it can
        // also stop the spinner.
        if (!isNetWorkOK()) {
            return;
        }
        // The request runs on the io scheduler and the result is observed on the main thread,
        // which setData needs because it touches views.
        apiService.getHomeInfo(ParamUtils.getComParams(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<HomeInfo>() {
                    @Override
                    public void onNext(HomeInfo entity) {
                        // A response flagged unsuccessful shows the server's error text and leaves
                        // the current screen data untouched.
                        if (entity.isSuccess()) {
                            setData(entity);
                        } else {
                            showToast(entity.errorMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors are only logged; the screen keeps whatever it
                        // showed before.
                        LogUtils.e("onError", e.toString());
                    }
                });
    }

    /**
     * Download state shared by downLoad, createNotification and the progress callback;
     * notification_id 0 is used both to post and to cancel the same notification.
     */
    String fileName;
    public NotificationManager notificationManager;
    NotificationCompat.Builder mBuilder;
    private int notification_id = 0;

    //检查更新
    private void checkUpdate() {
        apiService.checkUpdate(ParamUtils.getComParams(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<UpdateInfo>() {
                    @Override
                    public void onNext(final UpdateInfo res) {
                        // Offers the update only when the server's version id is strictly greater
                        // than the installed version code. Example: server 12 and installed 11
                        // shows the dialog; 11 and 11 shows nothing.
                        if (res.current_versionid > AppUtils.getVersionCode(mContext)) {
                            CustomDialog dialog = new CustomDialog(mContext, 5).setTitle("发现新版本！").setMessage(res.update_desc).setClicklistener(new CustomDialog.DialogBtnClickListener() {
                                @Override
                                public void postiveBtnClick(View view, CustomDialog dialog) {
                                    // Accepting stores the URL for a later download and hands it
                                    // to UpdateUtil.startWeb.
                                    updateUrl = res.update_url;
                                    UpdateUtil.startWeb(mContext, updateUrl);
                                }

                                @Override
                                public void negativeBtnClick(View view, CustomDialog dialog) {

                                }
                            });
                            // Touching outside does not close the dialog; key presses go to
                            // keylistener.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setOnKeyListener(keylistener);
                            dialog.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    //设置数据
    @SuppressWarnings("WrongConstant")
    private void setData(HomeInfo entityRes) {
        // Each home-list entry is matched to a local lottery by clientLotteryId; entries with no
        // local match are skipped.
        List<HomeInfo> lstData = entityRes.list;
        for (int i = 0; i < lstData.size(); i++) {
            HomeInfo entity = lstData.get(i);
            //对应彩种设置值
            CaiPiao caiPiao = CaiPiaoFactory.getInstance(mContext).getCaiPiaoById(entity.clientLotteryId);
            if (caiPiao != null) {
                caiPiao.setMessage(entity.message);
                caiPiao.setRemainTime(entity.remainTime);
                caiPiao.setDrawIssue(entity.drawIssue);
                // The server status is stored as the stop flag; when it is 0, the message is
                // replaced so the grid shows the stopped text instead of the server message.
                caiPiao.setIsstop(entity.status);
                if (caiPiao.getIsstop() == 0) {
                    caiPiao.setMessage("暂停销售");
                }
                caiPiao.setLotteryId(entity.lotteryId);
                caiPiao.setTag(entity.tag);
                caiPiao.setIssue(entity.issue);
                caiPiao.setIssueId(entity.issueId);
                // Order matters: "//" becomes " + " before any single "/" becomes a space.
                // Example: "01/02//03" turns into "01/02 + 03", then "01 02 + 03"; doing it the
                // other way round would turn "//" into two spaces.
                caiPiao.setDrawNumber(entity.drawNumber.replace("//", " + ").replace("/", " "));
            }
        }

        // Re-setting lstCP makes the grid redraw with the fields just written.
        adapter.setData(lstCP);
        adapter.notifyDataSetChanged();

        // Each urlAddress item is a '|'-separated record parsed by the HomeInfo constructor; arry
        // keeps the picture URLs in the same order as lstPic.
        int size = entityRes.urlAddress.size();
        String[] arry = new String[size];
        lstPic.clear();
        for (int i = 0; i < size; i++) {
            String dataString = entityRes.urlAddress.get(i);
            // '|' is regex alternation, so it is escaped; an unescaped "|" would split between
            // every character.
            String[] data = dataString.split("\\|");   //要转义
            HomeInfo picEntity = new HomeInfo(data);
            lstPic.add(picEntity);
            arry[i] = picEntity.picUrl;
        }
        kanner.setImagesUrl(arry);                //图片

        noticeListUrl = entityRes.noticeListUrl;//更多公告 地址
        // Rebuilds the flipper from scratch on each response so notices from an earlier refresh do
        // not pile up.
        lstNotice.clear();
        lstNotice.addAll(entityRes.noticeList);
        viewFlipper.removeAllViews();
        for (HomeInfo noticeEntity : lstNotice) {  //中奖公告
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_textview, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.textview);
            tvTitle.setText(noticeEntity.title);
            viewFlipper.addView(view);
        }

        // Rotation runs only with two or more notices; a single notice or an empty list stops it.
        if (lstNotice.size() > 1) {
            viewFlipper.startFlipping();
        } else {
            viewFlipper.stopFlipping();
        }

        // When there is no copy scheme, both the card and its link to the follow list are hidden;
        // otherwise the first scheme fills the card.
        if (entityRes.copySchemeList == null || entityRes.copySchemeList.size() == 0) {
            ll_follow.setVisibility(View.GONE);
            ll_to_follow_list.setVisibility(View.GONE);
        } else {
            ll_follow.setVisibility(View.VISIBLE);
            ll_to_follow_list.setVisibility(View.VISIBLE);

            followInfo = entityRes.copySchemeList.get(0);
            PictureUtils.loadNetPic(mContext, followInfo.imgUrl, ivHead);
            tvNickname.setText(followInfo.userName);
            tvLotteryName.setText(followInfo.lotteryName);
            // stopTime is read as a fixed-width digit string of at least 12 characters: positions
            // 4-5 month, 6-7 day, 8-9 hour, 10-11 minute, so "YYYYMMDDhhmm" becomes "MM-DD
            // hh:mm截止".
            tvEndTime.setText(followInfo.stopTime.substring(4, 6) + "-" + followInfo.stopTime.substring(6, 8) + " " + followInfo.stopTime.substring(8, 10) + ":" + followInfo.stopTime.substring(10, 12) + "截止");
            // An empty passway shows a none label, a comma means several pass types and shows a
            // combined label, and a single value is shown as it is.
            if (TextUtils.isEmpty(followInfo.passway)) {
                tvManner.setText("无");
            } else if (followInfo.passway.contains(",")) {
                tvManner.setText("多种串关");
            } else {
                tvManner.setText(followInfo.passway);
            }

            tvZgAmount.setText(StringUtils.markRed(followInfo.money + "元", followInfo.money + ""));
            //设置星星，保留第一个子视图
            if (llStars.getChildCount() > 1) {
                llStars.removeViews(1, llStars.getChildCount() - 1);
            }
            for (int i = 0; i < followInfo.copyUserCount; i++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setBackgroundResource(R.mipmap.ic_star);
                llStars.addView(imageView);
            }
        }
    }

    //下载
    private void downLoad(String url) {
        // The notification title uses fileName, so it is set first; createNotification must run
        // before the request because downloadProgress uses mBuilder and notificationManager.
        fileName = "Rainbow.apk";
        createNotification();
        OkGo.<File>get(url)
                .tag(this)
                .execute(new FileCallback(Environment.getExternalStorageDirectory() + "/Rainbow/download/", fileName) {

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        showToast("正在下载中");
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        LogUtils.e("下载路径", response.body().getAbsolutePath());
                        // The ongoing progress notification is removed once the file is complete.
                        notificationManager.cancel(notification_id);
                        // Takes the text after the last dot of fileName; only an "apk" extension
                        // leads to installation.
                        if ("apk".equals(fileName.substring(fileName.lastIndexOf(".") + 1))) {
                            String apkPath = response.body().getAbsolutePath();
                            // A downloaded package that fails the signature check is deleted
                            // instead of installed.
                            if (isSignedAsThisApp(apkPath)) {
                                AppUtils.installAPK(mContext, apkPath);
                            } else {
                                response.body().delete();
                                showToast("安装包校验失败");
                            }
                        }
                    }

                    @Override
                    public void downloadProgress(Progress p) {
                        System.out.println(p);
                        // fraction runs from 0 to 1 and is truncated to a whole percent: 0.457
                        // gives 45.
                        int pro = (int) (p.fraction * 100);
                        mBuilder.setContentText("已下载" + pro + "%");
                        notificationManager.notify(notification_id, mBuilder.build());
                    }
                });
    }

    /**
     * Returns true only when the archive declares this app's package name and its signature array
     * equals the installed app's, element by element and in the same order; an archive the system
     * cannot parse, empty signatures or an unknown own package all give false.
     */
    private boolean isSignedAsThisApp(String apkPath) {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            return mContext.getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void createNotification() {
        // Stores the manager and builder in fields so the download callbacks can update and cancel
        // this same notification.
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        //实例化一个通知发送，类型
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 1, new Intent(), 16);
        mBuilder = new NotificationCompat.Builder(mContext);
        // Starts at 0 percent; setOngoing keeps it from being swiped away until onSuccess cancels
        // it.
        mBuilder.setContentTitle(fileName).setContentText("已下载" + "0" + "%").setContentIntent(pendingIntent)
                .setTicker("正在下载").setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOngoing(true)
                .setSmallIcon(R.mipmap.app_logo);
        notificationManager.notify(notification_id, mBuilder.build());
    }

    //获取盈利榜排行榜
    private void getProfitRank() {
        // Fixed rank-period argument sent together with the common params.
        int rankTime = 1;
        apiService.getProfitRank(ParamUtils.getComParams(mContext), rankTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ProfitListInfo>() {
                    @Override
                    public void onNext(ProfitListInfo response) {
                        // An empty list leaves the ranking shown before in place.
                        if (response.userList.size() == 0)
                            return;

                        // Clears the old slots before adding three new ones, so a refresh does not
                        // append.
                        ll_123.removeAllViews();
                        // Always builds three slots even with fewer users; setTheFirstThree hides
                        // the slots that have no user.
                        for (int position = 0; position < 3; position++) {
                            setTheFirstThree(position, response.userList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ranking errors go to ProcessView.loadError rather than a toast.
                        ProcessView.loadError();
                    }
                });
    }


    /**
     * Builds one podium slot. Position 1 shows the top user with no top margin, position 0 the
     * second with 8 dp, and position 2 the third with 16 dp, so slots step down by rank. Each slot
     * has weight 1, so a slot without a user is made invisible but keeps its width. Example: two
     * users fill positions 1 and 0, and position 2 stays empty.
     */
    private void setTheFirstThree(int position, List<ProfitListInfo> userList) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ProfitListInfo data = null;
        View itemView = inflater.inflate(R.layout.inflate_profit_list2, null);
        // The view is added before it is filled, so even an empty slot keeps its place in ll_123.
        ll_123.addView(itemView);
        FrameLayout fl_item = itemView.findViewById(R.id.fl_item);
        ImageView iv_head = itemView.findViewById(R.id.iv_head);
        TextView tv_going_on_follows = itemView.findViewById(R.id.tv_going_on_follows);
        TextView tv_userName = itemView.findViewById(R.id.tv_userName);
        TextView tv_profit_rate = itemView.findViewById(R.id.tv_profit_rate);
        TextView tv_attention = itemView.findViewById(R.id.tv_attention);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        if (position == 1) {
            data = userList.get(0);
            fl_item.setBackgroundResource(R.mipmap.home_income_rank_1st);
            params.topMargin = DensityUtils.dp2px(mContext, 0);
            fl_item.setLayoutParams(params);
        } else if (position == 0) {
            if (userList.size() >= 2)
                data = userList.get(1);
            fl_item.setBackgroundResource(R.mipmap.home_income_rank_2nd);
            params.topMargin = DensityUtils.dp2px(mContext, 8);
            fl_item.setLayoutParams(params);
        } else if (position == 2) {
            if (userList.size() >= 3)
                data = userList.get(2);
            fl_item.setBackgroundResource(R.mipmap.home_income_rank_3rd);
            params.topMargin = DensityUtils.dp2px(mContext, 16);
            fl_item.setLayoutParams(params);
        }

        if (data == null) {
            itemView.setVisibility(View.INVISIBLE);
            return;
        }
        loadNetPic(data.imgUrl, iv_head);
        tv_userName.setText(data.userNickName);
        tv_profit_rate.setText(StringUtils.markRed("盈利率：" + data.rate + "%", data.rate + "%"));
        tv_going_on_follows.setText(StringUtils.markRed("进行中方案：" + data.hmfaCount, data.hmfaCount + ""));
        notifyTVAttention(tv_attention, data.followState);
        // Effectively final copy for the listeners; they share this object, so follow-state
        // changes written by addFollow and cancelFollow decide what the next tap does.
        ProfitListInfo finalData = data;
        tv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppApplication.getInstance().getCurrentUser() == null) {
                    showToast("请先登录");
                    toActivity(Login.class);
                    return;
                }
                // State 0 means not followed, so a tap follows; states 1 and 2 unfollow.
                if (finalData.followState == 0) {
                    addFollow(finalData, tv_attention);
                } else {
                    cancelFollow(finalData, tv_attention);
                }
            }
        });

        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // userId arrives as a string and must parse as an integer here and in the follow
                // requests.
                intent.putExtra("userId", Integer.parseInt(finalData.userId));
                toActivity(intent, FDPersonPage.class);
            }
        });
    }

    /**
     * On success the new state depends on whether that user already follows back: fans true gives
     * the mutual state 2, false gives 1, and the button redraws from it. Server errors are shown
     * as a toast; Rx errors are ignored and leave the button as it was.
     */
    private void addFollow(ProfitListInfo data, TextView tv_attention) {
        apiService.addFollow(ParamUtils.getComParams(mContext), Integer.parseInt(data.userId), data.userNickName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean response) {
                        if (response.isSuccess()) { //添加关注成功

                            if (data.fans)
                                data.followState = 2;
                            else
                                data.followState = 1;

                            notifyTVAttention(tv_attention, data.followState);
                        } else {
                            ToastUtils.showShort(mContext, response.errorMessage);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });


    }

    /**
     * Success resets the state to 0, so the button shows the follow action again and the next tap
     * calls addFollow.
     */
    private void cancelFollow(ProfitListInfo data, TextView tv_attention) {
        apiService.cancelFollow(ParamUtils.getComParams(mContext), Integer.parseInt(data.userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean response) {
                        if (response.isSuccess()) { //取消关注方案成功
                            data.followState = 0; //0-未关注
                            notifyTVAttention(tv_attention, data.followState);
                        } else {
                            ToastUtils.showShort(mContext, response.errorMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Maps the state to selection and label: 0 is unselected with the follow label, 1 is selected
     * and followed, 2 is selected and mutual; any other value leaves the view as it was.
     */
    private void notifyTVAttention(TextView tv_attention, int followState) {
        if (followState == 0) {  //未关注
            tv_attention.setSelected(false);
            tv_attention.setText("+ 关注");
        } else if (followState == 1) { //已关注
            tv_attention.setSelected(true);
            tv_attention.setText("已关注");
        } else if (followState == 2) {//相互关注
            tv_attention.setSelected(true);
            tv_attention.setText("⇌相互关注");
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies the status bar styling each time the fragment becomes visible again after
        // being hidden.
        if (!hidden) {
            ImmersionBar
                    .with(getActivity()).keyboardEnable(false).navigationBarWithKitkatEnable(false).statusBarDarkFont(true)
                    .init();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**************************************6.0 权限*****************************************************************************************************************/
    private static final int REQUEST_CODE = 1;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the PermissionsDispatcher-generated class, which calls the annotated
        // method that matches the outcome.
        HomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showReadStorage() {
        // Checks the permission again before starting the download and returns quietly if it is
        // missing.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Uses the updateUrl stored by the update dialog; it is null until the user accepts an
        // update.
        downLoad(updateUrl);
    }

    /**
     * Shows a hint when the storage permission is denied.
     */
    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showDeniedForReadStorage() {
        ToastUtils.showShort(mContext, R.string.gallery_permission_read_external_deny_hint);
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForReadStorage() {
        // After the user has chosen never to be asked again, shows the same hint as on denial, but
        // for a long duration.
        ToastUtils.showLong(mContext, R.string.gallery_permission_read_external_deny_hint);
    }

    /**************************************6.0 权限*****************************************************************************************************************/
}
