/*
 * Shows the details of one purchased lottery scheme, looked up by the serial number passed in the
 * intent. initData injects the dependencies and reads serialNo. initView attaches the two adapters
 * and starts getHeMaiDetail. On success, setData fills the views and stores clientLotteryId and
 * lotteryId, and only then is getTicketDetail called, because that request needs lotteryId. The
 * match-row builders share the isMarkRed field with lableContent, which sets it, so each
 * lableContent call must come before the colour check that reads it.
 */
package com.pelrorex.rainbow.activity;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.HMJoinAdapter;
import com.pelrorex.rainbow.adapter.TicketDetailAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.HeMaiDetailInfo;
import com.pelrorex.rainbow.bean.TicketDetailInfo;
import com.pelrorex.rainbow.caipiao.BettingJump;
import com.pelrorex.rainbow.caipiao.CaiPiaoFactory;
import com.pelrorex.rainbow.caipiao.LotteryUtil;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.widget.NoScrollListView;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen state lives in the bound views plus three plain fields, and every field except serialNo
 * is filled by setData after the detail request succeeds.
 */
public class BuyRecordDetail extends ToolBarActivity{
    @BindView(R.id.lv_join_detail)
    NoScrollListView lv_join_detail;
    @BindView(R.id.ll_match_cai_draw_info)
     LinearLayout ll_match_cai_draw_info;

    @BindView(R.id.ll_nunber_cai_draw)
    LinearLayout ll_nunber_cai_draw;
    @BindView(R.id.iv_win)
    ImageView iv_win;
    @BindView(R.id.tv_status)
     TextView tv_status;
    @BindView(R.id.tv_not_win)
    TextView tv_not_win;
    @BindView(R.id.tv_programe_money)
    TextView tv_programe_money;
    @BindView(R.id.tv_beishu)
    TextView tv_beishu;
    @BindView(R.id.tv_issue)
    TextView tv_issue;
    @BindView(R.id.tv_faqi_time)
    TextView tv_faqi_time;
    @BindView(R.id.tv_serial_num)
    TextView tv_serial_num;
    @BindView(R.id.tv_touzhu_num)
    TextView tv_touzhu_num;
    @BindView(R.id.tv_draw_num)
    TextView tv_draw_num;
    /**
     * Set from the scheme data in setData. It picks the icon, the layout branch and the betting
     * target, and stays 0 until the first successful load.
     */
    int clientLotteryId;
    /**
     * Sent with the ticket request, and compared against 511, 506 and 301 when match rows are
     * built, to decide whether the handicap value is shown.
     */
    int lotteryId;
    /**
     * Overwritten in initData by the "serialNo" intent extra, which is null if the extra is
     * absent.
     */
    String serialNo = "";
    @BindView(R.id.ll_pass_type)
    LinearLayout ll_pass_type;
    @BindView(R.id.tv_pass_type)
    TextView tv_pass_type;
    @BindView(R.id.lv_content)
    LinearLayout lv_content;
    @BindView(R.id.ticket_list)
    ListView ticket_list;
    @BindView(R.id.tv_ticket_detail)
    TextView tv_ticket_detail;
    @BindView(R.id.ll_copy_from_username)
    LinearLayout ll_copy_from_username;
    @BindView(R.id.tv_copy_from_username)
    TextView tv_copy_from_username;
    @BindView(R.id.tv_faqi_nickname)
    TextView tv_faqi_nickname;
    @BindView(R.id.ll_jc_detail_head)
    LinearLayout ll_jc_detail_head;
    @BindView(R.id.tv_changci)
    TextView tv_changci;
    @BindView(R.id.tv_team)
    TextView tv_team;
    @BindView(R.id.tv_youhua)
    TextView tv_youhua;
    @BindView(R.id.tv_tag_wanfa)
    TextView tv_tag_wanfa;
    @BindView(R.id.tv_tag_touzhu)
    TextView tv_tag_touzhu;
    @BindView(R.id.tv_tag_sp)
    TextView tv_tag_sp;
    @BindView(R.id.tv_tag_caiguo)
    TextView tv_tag_caiguo;
    @BindView(R.id.tv_no_join)
    TextView tv_no_join;
    @BindView(R.id.ll_join_detail)
    LinearLayout ll_join_detail;
    @BindView(R.id.ll_win_money)
    LinearLayout ll_win_money;
    @BindView(R.id.tv_win_money)
    TextView tv_win_money;
    @BindView(R.id.win_line)
     View win_line;
    @BindView(R.id.tv_lottery_name)
    TextView tv_lottery_name;
    @BindView(R.id.iv_lottery_logo)
    ImageView iv_lottery_logo;
    @BindView(R.id.bonus_line)
     View bonus_line;
    @BindView(R.id.ll_win_money_bonus)
     LinearLayout ll_win_money_bonus;
    @BindView(R.id.tv_win_money_bonus)
    TextView tv_win_money_bonus;
    @BindView(R.id.tv_maxPrize)
    TextView tv_maxPrize;
    @BindView(R.id.rl_stop_time)
    RelativeLayout rl_stop_time;
    @BindView(R.id.tv_stop_time)
    TextView tv_stop_time;

    @Inject
    ApiService apiService;
    @Inject
    HMJoinAdapter joinAdapter;
    @Inject
    TicketDetailAdapter adapter;

    @Override
    protected void initData(AppComponent appComponent) {
        // Injection has to happen before initView, which uses joinAdapter, adapter and apiService.
        appComponent.inject(this);
        serialNo = getIntent().getStringExtra("serialNo");
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_buy_record_detail,"方案详情");
        // Puts the join adapter in buy-record mode before it is attached to the list.
        joinAdapter.setType(HMJoinAdapter.BUY_RECORD);
        lv_join_detail.setAdapter(joinAdapter);
        ticket_list.setAdapter(adapter);
        // The first load starts as soon as the views are set up; dataReload repeats it.
        getHeMaiDetail();
    }

    @OnClick(R.id.tv_to_betting)
    public void onViewClicked(View view) {
        // The betting target comes from clientLotteryId, so a tap before a successful load passes
        // 0 to getCaiPiaoById.
        if (view.getId() == R.id.tv_to_betting){
            BettingJump.jumpToBetting(this, CaiPiaoFactory.getInstance(context).getCaiPiaoById(clientLotteryId));
        }
    }

    private void getHeMaiDetail() {
        // The progress view covers the content until the request ends. It is then hidden, or
        // replaced by a no-data or error state.
        ProcessView.showPbView(this,getContentLayout());
        apiService.getHeMaiDetail(ParamUtils.getComParams(context),serialNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<HeMaiDetailInfo>() {
                    @Override
                    public void onNext(HeMaiDetailInfo heMaiDetailInfo) {
                        // The success path returns early, so the "load failed, tap to reload"
                        // state is only reached when isSuccess is false.
                        if (heMaiDetailInfo.isSuccess()){
                            ProcessView.hidePbView();
                            setData(heMaiDetailInfo);
                            // Chained after setData rather than run in parallel, because setData
                            // is where lotteryId gets its value.
                            getTicketDetail();
                            return;
                        } else {
                            showToast(heMaiDetailInfo.errorMessage);
                        }
                        ProcessView.noData("加载数据失败，点击屏幕重新加载",true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure shows the error state instead of the
                        // no-data text.
                        ProcessView.loadError();
                    }
                });
    }
    private void getTicketDetail(){
        // The range runs from 0 to Integer.MAX_VALUE, so all tickets are asked for in a single
        // call instead of being paged.
        apiService.getTicketDetail(ParamUtils.getComParams(context),serialNo,lotteryId,0,Integer.MAX_VALUE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<TicketDetailInfo>() {
                    @Override
                    public void onNext(TicketDetailInfo info) {
                        // An empty list hides both the ticket header and its container, so the
                        // section only stays visible when there are rows to show.
                        if (info.ticketDetail.size() > 0){
                            adapter.setData(info.ticketDetail);
                        }else{
                            tv_ticket_detail.setVisibility(View.GONE);
                            lv_content.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed ticket request only hides the section; the scheme details
                        // already shown stay on screen.
                        tv_ticket_detail.setVisibility(View.GONE);
                        lv_content.setVisibility(View.GONE);
                    }
                });
    }

    private void setData(HeMaiDetailInfo info) {
        // All scheme fields come from schemeData, while the join list and the match rows are read
        // through info.
        HeMaiDetailInfo.SchemeDataBean data = info.schemeData;
        this.clientLotteryId = data.clientLotteryId;
        this.lotteryId = data.lotteryId;
        tv_faqi_nickname.setText(data.userNickName);
        tv_lottery_name.setText(data.lotteryName);
        // The icon is chosen only from clientLotteryId, which is assigned just above.
        iv_lottery_logo.setBackgroundResource(LotteryUtil.getBuyRecordIcon(clientLotteryId));
        // The copied-from row appears only when copySchemeName is non-empty; otherwise it keeps
        // its layout default.
        if (!TextUtils.isEmpty(data.copySchemeName)) {
            ll_copy_from_username.setVisibility(View.VISIBLE);
            tv_copy_from_username.setText(data.copySchemeName);
        }
        int status = data.status;
        // The ticket-detail section is made visible only for ids 30000 and 30006, statuses 2, 4 or
        // 5, and judge true. In every other case its visibility is left to getTicketDetail and the
        // layout.
        if ((clientLotteryId == 30000 || clientLotteryId == 30006) &&
                ((status == 4) || (status == 5) || (status == 2)) && data.judge) {
            // 如果有结果，显示查看明细
            tv_ticket_detail.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.VISIBLE);
        }
        // The literal "unknow" is treated like an empty issue and hides the view; for example,
        // "101" is shown as "101期".
        if (!data.issue.equals("unknow") && !TextUtils.isEmpty(data.issue)) {
            this.tv_issue.setText(data.issue + "期");
        } else {
            tv_issue.setVisibility(View.GONE);
        }
        // The tv_youhua marker is shown only when isUpLoad is exactly 2.
        if (data.isUpLoad == 2) {
            tv_youhua.setVisibility(View.VISIBLE);
        }

        // The branches are tried in order. Status 4 with a prize of 0 matches none of the named
        // cases and falls to the final else ("等待出票", with tv_not_win INVISIBLE). Status 5 with
        // prize 0 gives "未中奖"; status 5 with a positive prize also reaches the else.
        if (data.prize>0 && data.status==4) {
            iv_win.setVisibility(View.VISIBLE);
            ll_win_money.setVisibility(View.VISIBLE);
            win_line.setVisibility(View.VISIBLE);
            tv_not_win.setVisibility(View.GONE);
            tv_status.setText("已出票");
            tv_win_money.setText(data.prize + "");
            // The bonus row and its divider appear only for a positive activityAward, and only
            // inside the winning branch.
            if (data.activityAward>0){
                ll_win_money_bonus.setVisibility(View.VISIBLE);
                bonus_line.setVisibility(View.VISIBLE);
                tv_win_money_bonus.setText("" + data.activityAward);
            }

        } else if (status == -3 || status == -2) {
            tv_not_win.setVisibility(View.GONE);
            tv_status.setText("已撤单");

        } else if (status == 0) {
            tv_not_win.setVisibility(View.GONE);
            tv_status.setText("认购中");

        } else if (status == 1 || status == 3 || status == 12) {
            tv_not_win.setVisibility(View.GONE);
            tv_status.setText("等待出票");

        }else if(status == 2){
            tv_not_win.setVisibility(View.GONE);
            tv_status.setText("已出票");

        } else if (status == 6) {
            tv_not_win.setVisibility(View.GONE);
            tv_status.setText("保存方案");

        } else if (data.prize == 0 && status == 5) {
            tv_not_win.setText("未中奖");
            tv_status.setText("已出票");
        } else {
            tv_not_win.setVisibility(View.INVISIBLE);
            tv_status.setText("等待出票");
        }
        // Numeric fields are turned into text by concatenating with an empty string.
        tv_programe_money.setText(data.money+"");
        tv_beishu.setText(data.multiple + "");
        tv_faqi_time.setText(data.initiateTime);
        tv_serial_num.setText(data.serialNo);
        tv_maxPrize.setText(data.maxPrize);
        // The join list is shown and filled only when hmfaTypeDesc is exactly "合买"; the adapter is
        // refreshed straight after it gets the new data.
        if (data.hmfaTypeDesc.equals("合买")){
            ll_join_detail.setVisibility(View.VISIBLE);
            joinAdapter.setData(info.schemeJoinData);
            joinAdapter.notifyDataSetChanged();
        }
        // The pass-type row stays hidden unless passway has text.
        if (!TextUtils.isEmpty(data.passway)) {
            tv_pass_type.setText(data.passway);
            ll_pass_type.setVisibility(View.VISIBLE);
        }
        // When open is true, the content is shown according to the lottery group. When it is
        // false, a stop-time notice replaces it and any match rows are cleared.
        if (data.open){
            rl_stop_time.setVisibility(View.GONE);
            // These seven ids use the match table instead of the number-draw block.
            if (clientLotteryId == 30000 || clientLotteryId == 30006
                    || clientLotteryId == 30005 || clientLotteryId == 30002
                    || clientLotteryId == 30004 || clientLotteryId == 30003 || clientLotteryId == 30001) {
                ll_nunber_cai_draw.setVisibility(View.GONE);
                // The loop runs up to the size of the raw againstVOList but reads from the list
                // returned by getAgainstVOList. That list therefore has to hold at least as many
                // entries.
                int matchCount = data.againstVOList.size();
                if (matchCount > 0) {

                    List<HeMaiDetailInfo.SchemeDataBean.AgainstVOListBean> listDatas = info.getAgainstVOList(data.againstVOList);
                    // Clearing first keeps a reload from adding a second copy of every row.
                    ll_match_cai_draw_info.removeAllViews();
                    ll_jc_detail_head.setVisibility(View.VISIBLE);
                    for (int i = 0; i < matchCount; i++) {
                        addJCSchemeDetailView(listDatas.get(i));
                    }

                    // A 1-pixel divider closes the table after the last match row.
                    View view = new View(this);
                    view.setBackgroundColor(ContextCompat.getColor(context,R.color.divider_normal));
                    ll_match_cai_draw_info.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }

            } else if (clientLotteryId == 30008) {//世界杯
                // Relabels the match-table headers for this id, hides two header columns and
                // widens the result header to weight 1.6, to line up with the rows built by
                // addWorldCupSchemeDetailView.
                tv_changci.setText("编号");
                tv_team.setText("投注内容");
                ll_jc_detail_head.setVisibility(View.VISIBLE);
                ll_nunber_cai_draw.setVisibility(View.GONE);
                tv_tag_wanfa.setVisibility(View.GONE);
                tv_tag_touzhu.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_tag_caiguo.getLayoutParams();
                layoutParams.weight = 1.6f;
                tv_tag_caiguo.setLayoutParams(layoutParams);
                List<HeMaiDetailInfo.SchemeDataBean.AgainstVOListBean> listDatas = info.schemeData.againstVOList;

                // 后台未返回对阵时显示一条保密条目
                if (listDatas == null || listDatas.size() == 0) {
                    // With no matches, one placeholder row reading "保密" is added. This branch does
                    // not clear the container first, unlike the else branch.
                    addWorldCupSchemeDetailView(null);
                } else {
                    ll_match_cai_draw_info.removeAllViews();
                    for (int i = 0; i < listDatas.size(); i++) {
                        addWorldCupSchemeDetailView(listDatas.get(i));
                    }
                }
                View view = new View(this);
                view.setBackgroundColor(ContextCompat.getColor(context,R.color.divider_normal));
                ll_match_cai_draw_info.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            } else {
                // The double slash is replaced before the single slash, so "01/02//03" becomes
                // "01/02 + 03" and then "01 02 + 03". Doing it the other way round would turn "//"
                // into two spaces.
                if (!TextUtils.isEmpty(data.awardNumber)){
                    tv_draw_num.setText(data.awardNumber.replace("//"," + ").replace("/"," "));
                }
                if (!TextUtils.isEmpty(data.hmfaContent)){
                    // The lines returned by chageBS2Front are joined with newlines and no trailing
                    // break; for example, {"a","b"} becomes "a\nb".
                    String[] ballView = LotteryUtil.chageBS2Front(data.clientLotteryId, data.manner,data.hmfaContent);
                    String content = "";
                    for (int i = 0; i < ballView.length; i++) {
                        content += ballView[i];
                        if (i != ballView.length -1){
                            content += "\n";
                        }
                    }
                    tv_touzhu_num.setText(content);
                }else{
                    // Empty hmfaContent means the bet content is hidden, so "保密" is shown in its
                    // place.
                    tv_touzhu_num.setText("保密");
                }
            }
        }else{
            rl_stop_time.setVisibility(View.VISIBLE);
            // Keeps the characters from index 5 up to, but not including, index 16 of buyStopTime.
            // The string must therefore be at least 16 characters long, or substring throws.
            tv_stop_time.setText(data.buyStopTime.substring(5,16) + " 截止后公开");
            ll_jc_detail_head.setVisibility(View.GONE);
            ll_nunber_cai_draw.setVisibility(View.GONE);
            ll_match_cai_draw_info.removeAllViews();
        }
    }

    @Override
    public void dataReload() {
        // The progress view is hidden here only so that getHeMaiDetail can show it again from a
        // clean state.
        ProcessView.hidePbView();
        getHeMaiDetail();
    }

    /**
     * Builds one match row for id 30008. Passing null gives the "保密" placeholder row used when no
     * matches come back.
     */
    private void addWorldCupSchemeDetailView(HeMaiDetailInfo.SchemeDataBean.AgainstVOListBean data) {

        View childView = getLayoutInflater().inflate(R.layout.scheme_detail_football_view, null);

        TextView changciView = (TextView) childView.findViewById(R.id.changci_textview);
        TextView qiudui = (TextView) childView.findViewById(R.id.qiudui_textview);
        View sp_line_view = childView.findViewById(R.id.sp_line_view);
        TextView sp_textview = (TextView) childView.findViewById(R.id.sp_textview);
        LinearLayout layout = (LinearLayout) childView.findViewById(R.id.wanfa_content_layout);
        // The play-type column is hidden and the result column is widened to weight 1.6, matching
        // the header set up in setData.
        layout.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sp_textview.getLayoutParams();
        layoutParams.weight = 1.6f;
        sp_textview.setLayoutParams(layoutParams);
        sp_textview.setVisibility(View.VISIBLE);
        sp_line_view.setVisibility(View.VISIBLE);
        if (data != null) {
            sp_textview.setText(data.matchResult);
        }
        if (data == null) {
            changciView.setText("保密");
            qiudui.setText("保密");
        } else {
            changciView.setText("" + data.againstId);
            // 如果未开赛不标红显示赛果
            String touzhuStr = data.betNumber.get(0);
            String resultStr = data.matchResult;
            // Results still marked "待定" are shown as plain bet text; any other result is passed to
            // markWiningRed.
            if (!data.matchResult.equals("待定")) {
                qiudui.setText(LotteryUtil.markWiningRed(touzhuStr, resultStr));
            } else {
                qiudui.setText(touzhuStr);
            }
        }
        // LotteryUtil.isMarkRed is a static flag that this method never resets. For placeholder or
        // pending rows it keeps whatever value it last held.
        if (LotteryUtil.isMarkRed){
            sp_textview.setTextColor(Color.RED);
        }
        ll_match_cai_draw_info.addView(childView);
    }

    // 添加对阵详情条目
    private void addJCSchemeDetailView(HeMaiDetailInfo.SchemeDataBean.AgainstVOListBean data) {

        // Builds one match row from the shared football layout, with one nested line per play type
        // added to wanfa_content_layout.
        View childView = getLayoutInflater().inflate(R.layout.scheme_detail_football_view, null);


        TextView changciView = (TextView) childView.findViewById(R.id.changci_textview);
        TextView qiudui = (TextView) childView.findViewById(R.id.qiudui_textview);
        LinearLayout layout = (LinearLayout) childView.findViewById(R.id.wanfa_content_layout);
        // Id 30005 also shows the SP column and its header. Id 30006 lists the guest team first.
        // Every other id lists the host team first.
        if (clientLotteryId == 30005) {
            View sp_line_view = childView.findViewById(R.id.sp_line_view);
            sp_line_view.setVisibility(View.VISIBLE);
            TextView sp_textview = (TextView) childView.findViewById(R.id.sp_textview);
            sp_textview.setVisibility(View.VISIBLE);
            sp_textview.setText(data.awardSPavlue);
            tv_tag_sp.setVisibility(View.VISIBLE);
            qiudui.setText(data.hostTeam + "\n" + data.biFenGuanResult + "\n" + data.guestTeam);
        } else if (clientLotteryId == 30006) {
            qiudui.setText(data.guestTeam + "\n" + data.biFenGuanResult + "\n" + data.hostTeam);
        } else {
            qiudui.setText(data.hostTeam + "\n" + data.biFenGuanResult + "\n" + data.guestTeam);
        }
        String sh = "";
        try {
            // The match number is split after its first two characters; for example, "AB123"
            // becomes "AB\n123". A one-character value is kept as it is, and a null value ends in
            // the catch, which leaves sh null.
            if (data.againsthNum.length()>1){
                sh= data.againsthNum.substring(0, 2) + "\n" + data.againsthNum.substring(2, data.againsthNum.length());
            }else{
                sh= data.againsthNum;
            }
        } catch (Exception e) {
            e.printStackTrace();
            sh= data.againsthNum;
        }
        // Any danMa other than "0" adds a third line marked "胆".
        if (data.danMa.equals("0")) {
            changciView.setText(sh);
        } else {
            changciView.setText(sh + "\n" + "胆");
        }

        // Each newline-separated line of the bet string becomes one play row, paired by index with
        // the same line of the match result. A missing result line throws inside the try below,
        // which leaves that row partly filled.
        String betNumber = data.getBetNumber().replace("/", " ");
        String[] mBetList = betNumber.split("\n");
        String matchResult = data.getMatchResult();
        String[] mResultList = matchResult.split("\n");

        int size = mBetList.length;
        for (int i = 0; i < size; i++) {

            View wanfaItemView = getLayoutInflater().inflate(R.layout.scheme_detail_football_child_view, null);

            TextView wanfaTextView = (TextView) wanfaItemView.findViewById(R.id.wanfa_textview);
            TextView touzhuTextView = (TextView) wanfaItemView.findViewById(R.id.touzhu_textview);
            TextView caiguoTextView = (TextView) wanfaItemView.findViewById(R.id.caiguo_textview);

            // An "@" separates the play name from the bet; a single part means there is no play
            // name.
            String[] item = mBetList[i].split("@");
            try {
                if (item.length == 1) {
                    // 单彩种
                    if (lotteryId == 511 || lotteryId == 506 || lotteryId == 301) {
                        // A positive handicap gets a plus sign ("1" is shown as "+1"), while "0"
                        // and negative values are shown unchanged. A value that is not numeric
                        // throws into the catch.
                        if (Double.parseDouble(data.concedeNum) > 0) {
                            wanfaTextView.setText("+" + data.concedeNum);
                        } else {
                            wanfaTextView.setText(data.concedeNum);
                        }
                        tv_tag_wanfa.setText("让球数");
                    } else {
                        // With no play name, the label column and its separator are hidden in this
                        // row.
                        wanfaTextView.setVisibility(View.GONE);
                        wanfaItemView.findViewById(R.id.line_fenge).setVisibility(View.GONE);
                        // A single bet line without "@" also hides the header label and reweights
                        // the header columns to 2.625 and 1.575.
                        if (size == 1){
                            String[] touzhu = mBetList[0].split("@");
                            if (touzhu.length == 1){
                                tv_tag_wanfa.setVisibility(View.GONE);
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_tag_touzhu.getLayoutParams();
                                layoutParams.weight = 2.625f;
                                tv_tag_touzhu.setLayoutParams(layoutParams);
                                layoutParams = (LinearLayout.LayoutParams) tv_tag_caiguo.getLayoutParams();
                                layoutParams.weight = 1.575f;
                                tv_tag_caiguo.setLayoutParams(layoutParams);
                            }
                        }
                    }
                    if (!data.getMatchResult().equals("待定")) {
                        // Commas become line breaks before matching, so each chosen option sits on
                        // its own line and can be coloured on its own.
                        touzhuTextView.setText(lableContent(item[0].replace(",", "\n"), mResultList[i]));
                    } else {
                        // The flag is cleared here so the red check below does not pick up a value
                        // left over from an earlier row.
                        isMarkRed = false;
                        touzhuTextView.setText(item[0].replace(",", "\n"));
                    }
                } else {
                    wanfaTextView.setText(item[0]);
                    if (!data.getMatchResult().equals("待定")) {
                        touzhuTextView.setText(lableContent(item[1].replace(",", "\n"), mResultList[i]));
                    } else {
                        isMarkRed = false;
                        touzhuTextView.setText(item[1].replace(",", "\n"));
                    }
                }
                // The result column stays empty while the match is still "待定".
                if (!data.getMatchResult().equals("待定")) {
                    caiguoTextView.setText(mResultList[i]);
                }
                // The flag was set by the lableContent call just above for this same row.
                if (isMarkRed){
                    caiguoTextView.setTextColor(Color.RED);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // One bet line with fewer than three comma-separated options fills the row's height
            // instead of using its natural height.
            if (size == 1 && mBetList[0].split(",").length < 3) {
                layout.addView(wanfaItemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                layout.addView(wanfaItemView);
            }

            // Dividers go only between play rows, never after the last one.
            if (i != size - 1) {
                //如果不是最后一条，则底部添加分割线

                View view = new View(this);
                view.setBackgroundColor(ContextCompat.getColor(context,R.color.divider_normal));
                layout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }//end for

        // Together with the MATCH_PARENT child above, this lets a short single-play cell stretch
        // to the row's height.
        if (size == 1 && mBetList[0].split(",").length < 3) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layout.setLayoutParams(layoutParams);
        }
        ll_match_cai_draw_info.addView(childView);

    }

    /**
     * Shared between lableContent and addJCSchemeDetailView; lableContent clears it on every call.
     */
    boolean isMarkRed = false;//是否需要标红
    /**
     * For each result line, marks the first match in the bet text from its start to the end of
     * that line. For example, bet "胜\n平" with result "平" gives start 2, and since no newline
     * follows, end 3, so "平" is shown in red. On any exception it returns null.
     */
    private SpannableStringBuilder lableContent(String betContent, String matchResult) {
        try {
            isMarkRed = false;
            SpannableStringBuilder builder = new SpannableStringBuilder(betContent);
            String[] results = matchResult.split("\n");
            for (String result : results){
                int start = betContent.indexOf(result);
                if (start != -1 ){
                    // A match preceded by "让球" or "让分" is part of a handicap label, not a chosen
                    // option, so it is skipped. A match in the first two characters has nothing
                    // before it to check.
                    if ((start-2 < 0 || (!betContent.substring(start - 2, start).equals("让球") && !betContent.substring(start - 2, start).equals("让分")))) {
                        int end = betContent.indexOf("\n", start);
                        if (end == -1) {
                            end = betContent.length();
                        }
                        // Setting the span also sets isMarkRed, which tells the caller to colour
                        // the result column.
                        builder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        isMarkRed = true;
                    }
                }
            }
            return builder;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }
}
