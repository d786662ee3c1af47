/*
 * Shows one scheme, looked up by the serialNo intent extra, and lets a logged-in user buy a number
 * of its copies. initData injects the API service and the two list adapters, registers with
 * EventBus and reads serialNo; initView then sets the layout, attaches the adapters and starts
 * getHeMaiDetail. setData fills the header views. Depending on clientLotteryId, it then either
 * builds one block per match with addJCSchemeDetailView or feeds '#'-split entries to
 * haoMaAdapter. setEvent keeps money and the shown amount in step with et_beishu, capped at
 * leftCount, and onClick confirms the purchase before joinHeMai submits it.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.HMHaoMaAdapter;
import com.pelrorex.rainbow.adapter.HMJoinAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.HeMaiDetailInfo;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.pelrorex.rainbow.listener.MyTextWatcher;
import com.pelrorex.rainbow.utils.AndroidBug5497Workaround;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.CustomDialog;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.NetUtils;
import com.yuanyuan.commons.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HeMaiDetail extends ToolBarActivity {
    @Inject
    ApiService apiService;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_lottery_name)
    TextView tv_lottery_name;
    @BindView(R.id.tv_tag_caiguo)
    TextView tv_tag_caiguo;

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_serial_num)
    TextView tv_serial_num;
    @BindView(R.id.pb_percent)
    ProgressBar pb_percent;
    @BindView(R.id.tv_percent)
    TextView tv_percent;

    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.tv_left_money)
    TextView tv_left_money;
    @BindView(R.id.tv_zigou)
    TextView tv_zigou;
    @BindView(R.id.tv_ticheng)
    TextView tv_ticheng;
    @BindView(R.id.tv_baodi)
    TextView tv_baodi;
    @BindView(R.id.tv_canyu_num)
    TextView tv_canyu_num;

    @BindView(R.id.tv_issue)
    TextView tv_issue;
    @BindView(R.id.lv_fangan_detail)
    NoScrollListView lv_fangan_detail;
    @BindView(R.id.lv_canyu_detail)
    NoScrollListView lv_canyu_detail;
    @BindView(R.id.ll_fangan_detail)
    LinearLayout ll_fangan_detail;
    @BindView(R.id.et_beishu)
    EditText et_beishu;
    @BindView(R.id.tv_tag_wanfa)
    TextView tv_tag_wanfa;
    @BindView(R.id.tv_tag_touzhu)
    TextView tv_tag_touzhu;
    @BindView(R.id.ll_jc_detail_head)
    LinearLayout ll_jc_detail_head;
    @BindView(R.id.ll_canyu_detail)
    LinearLayout ll_canyu_detail;
    @BindView(R.id.tv_see_more)
    TextView tv_see_more;
    @BindView(R.id.tv_open_type)
    TextView tv_open_type;

    @BindView(R.id.tv_tou_money)
    TextView tv_tou_money;
    @BindView(R.id.tv_touzhu_info)
    TextView tv_touzhu_info;
    @BindView(R.id.tv_tag_sp)
    TextView tv_tag_sp;


    @Inject
    HMHaoMaAdapter haoMaAdapter;
    @Inject
    HMJoinAdapter joinAdapter;
    /**
     * Scheme key sent with all three requests; initData replaces the default with the intent
     * extra, which is null if the extra is absent.
     */
    String serialNo = "";
    /**
     * Copy count as text, starting at "1". setEvent overwrites and caps it, and onClick shows it
     * in the confirmation message and refuses an empty value; joinHeMai itself sends et_beishu's
     * text.
     */
    String money = "1";
    /**
     * Set by setData. It picks the match-table layout or the number-list layout, and within match
     * blocks it controls the SP column and the team order.
     */
    int clientLotteryId;
    /**
     * Remaining copies from the last detail load, used by setEvent as the upper bound. It stays 0
     * until setData runs, so any positive entry before then is cut to 0.
     */
    int leftCount;
    /**
     * Shared by all rows: lableContent sets it when it highlights a result, and pending rows clear
     * it. addJCSchemeDetailView reads it right after filling each row to decide whether the result
     * column turns red.
     */
    boolean isMarkRed = false;

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        // Paired with unregister in onDestroy; without this registration setEvent receives
        // nothing.
        EventBus.getDefault().register(this);
        AppApplication.getInstance().addActivity(this);
        serialNo = getIntent().getStringExtra("serialNo");
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_hemai_detail, "方案详情");

        AndroidBug5497Workaround.assistActivity(this);
        // The watcher is given the HEMAI_DETAIL type, which setEvent checks before rereading this
        // field.
        et_beishu.addTextChangedListener(new MyTextWatcher(et_beishu, RefreshEvent.HEMAI_DETAIL));
        lv_fangan_detail.setAdapter(haoMaAdapter);
        lv_canyu_detail.setAdapter(joinAdapter);
        // Starts after both adapters are attached, so setData can fill and notify them.
        getHeMaiDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(RefreshEvent event) {
        if (event.type == RefreshEvent.HEMAI_DETAIL) {
            money = et_beishu.getText().toString().trim();
        }
        // An empty field shows a zero amount and returns before parseInt, which would reject an
        // empty string.
        if (TextUtils.isEmpty(money)) {
            tv_tou_money.setText("0元");
            return;
        }
        if (Integer.parseInt(money) > leftCount) {
            showToast("最多购买" + leftCount + "份");
            money = leftCount + "";
            et_beishu.setText(money);
            // Keeps the cursor after the last digit once setText has replaced the content.
            et_beishu.setSelection(et_beishu.getText().length());
        }
        tv_tou_money.setText(money + "元");
    }

    @OnClick({R.id.btn_ensure, R.id.tv_see_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_see_more:
                getJoinPreson();
                break;
            case R.id.btn_ensure:
                if (AppApplication.getInstance().getCurrentUser() == null) {
                    showToast("请先登录");
                    toActivity(Login.class);
                } else if (TextUtils.isEmpty(money)) {
                    showToast("请输入购买份数");
                } else {
                    new CustomDialog(this, 1)
                            .setMessage("合买金额为" + money + "元,确定参与合买吗？")
                            .setClicklistener(new CustomDialog.DialogBtnClickListener() {
                                @Override
                                public void postiveBtnClick(View view, CustomDialog dialog) {
                                    joinHeMai();
                                }

                                @Override
                                public void negativeBtnClick(View view, CustomDialog dialog) {
                                }
                            }).show();
                }
                break;
        }
    }


    /**
     * Runs only when ProcessView.showPbView returns true. The request runs on the io scheduler and
     * is observed on the main thread, so the callbacks can touch views. A response without success
     * shows its errorMessage and a no-data state; a thrown error goes to ProcessView.loadError.
     */
    private void getHeMaiDetail() {
        if (!ProcessView.showPbView(this, getContentLayout())) {
            return;
        }
        apiService.getHeMaiDetail(ParamUtils.getComParams(context), serialNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<HeMaiDetailInfo>() {
                    @Override
                    public void onNext(HeMaiDetailInfo result) {
                        if (result.isSuccess()) {
                            ProcessView.hidePbView();
                            setData(result);
                        } else {
                            showToast(result.errorMessage);
                            ProcessView.noData("加载数据失败，点击屏幕重新加载", true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProcessView.loadError();
                    }
                });
    }

    /**
     * Replaces joinAdapter's rows with the participant list from the response and hides the link.
     * On error the link stays visible with new text, so another tap sends the request again
     * through onClick.
     */
    private void getJoinPreson() {
        if (!NetUtils.isNetworkAvailable(context)) {
            showToast(R.string.no_available_network);
            return;
        }
        tv_see_more.setText("加载中");
        apiService.getJoinPreson(ParamUtils.getComParams(context), serialNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<HeMaiDetailInfo>() {
                    @Override
                    public void onNext(HeMaiDetailInfo result) {
                        joinAdapter.setData(result.getHmfaJoinList());
                        joinAdapter.notifyDataSetChanged();
                        tv_see_more.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        tv_see_more.setText("加载数据失败，点击重新加载");
                    }
                });
    }

    /**
     * Sends et_beishu's raw text as the copy count. The progress dialog is dismissed in both
     * onNext and onError, so it cannot stay on screen. Success opens BuySuccess, a refused
     * response shows its errorMessage, and a network error tells the user to check the betting
     * record later.
     */
    private void joinHeMai() {
        if (!NetUtils.isNetworkAvailable(context)) {
            showToast(R.string.no_available_network);
            return;
        }
        ProcessView.showPbDialog(context);
        apiService.joinHeMai(ParamUtils.getComParams(context), serialNo, et_beishu.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<HeMaiDetailInfo>() {
                    @Override
                    public void onNext(HeMaiDetailInfo result) {
                        ProcessView.hidePbDialog();
                        if (result.isSuccess()) {
                            toActivity(BuySuccess.class);
                        } else {
                            showToast(result.errorMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProcessView.hidePbDialog();
                        showToast("网络异常,请稍后在投注记录中确认方案是否提交成功");
                    }
                });
    }

    private void setData(HeMaiDetailInfo detailInfo) {
        HeMaiDetailInfo.SchemeDataBean schemeData = detailInfo.schemeData;
        // Copied before anything else, so later setEvent calls check against the loaded
        // remainCopies.
        leftCount = schemeData.remainCopies;
        tv_nickname.setText(schemeData.userNickName);
        loadNetPic(schemeData.imgUrl, iv_head);
        tv_lottery_name.setText(schemeData.lotteryName);
        // Only status 0 sets a label; any other status leaves tv_state as it was.
        if (schemeData.status == 0) {
            tv_state.setText("认购中");
        }
        tv_create_time.setText("发起时间：" + schemeData.initiateTime);
        tv_end_time.setText("截止时间：" + schemeData.buyStopTime);
        tv_serial_num.setText("方案编号：" + schemeData.serialNo);

        clientLotteryId = schemeData.clientLotteryId;
        // The integer part before the first dot drives the bar. For example "37.5" splits to "37",
        // which sets progress 37. A value with no dot must itself be an integer string for
        // parseInt to accept it.
        pb_percent.setProgress(Integer.parseInt(schemeData.subScribeDesc.split("\\.")[0]));
        tv_percent.setText(schemeData.subScribeDesc);
        tv_total_money.setText("总金额" + schemeData.money + "元");
        tv_left_money.setText("剩余" + schemeData.remainCopies + "份");
        tv_zigou.setText(schemeData.mySubScribe + "元");
        tv_ticheng.setText(schemeData.payOfftc + "%");
        tv_baodi.setText(schemeData.ensure + "元");
        tv_canyu_num.setText(schemeData.joinCount + "人");

        // Both the "unknow" placeholder and an empty issue clear the label; any other value gets
        // the "期" suffix.
        if (schemeData.issue.equals("unknow") || TextUtils.isEmpty(schemeData.issue)) {
            tv_issue.setText("");
        } else {
            tv_issue.setText(schemeData.issue + "期");
        }

        // The link is shown only when joinCount exceeds 5, and this method never hides it.
        if (schemeData.joinCount > 5) {
            tv_see_more.setVisibility(View.VISIBLE);
        }

        // The participant rows in the detail response fill joinAdapter first; getJoinPreson can
        // replace them later.
        List<HeMaiDetailInfo.SchemeJoinDataBean> schemeJoinData = detailInfo.schemeJoinData;
        joinAdapter.setData(schemeJoinData);
        joinAdapter.notifyDataSetChanged();

        // Match-based lotteries show a per-match scheme table
        if (clientLotteryId == 30000 ||
                clientLotteryId == 30006 ||
                clientLotteryId == 30005 ||
                clientLotteryId == 30002 ||
                clientLotteryId == 30004 ||
                clientLotteryId == 30003 ||
                clientLotteryId == 30001) {
            tv_touzhu_info.setText("投注信息：" + schemeData.passway + ",方案" + schemeData.multiple + "倍");
            // With matches present, earlier blocks are removed so a reload does not repeat them,
            // the header row is shown, and each match adds one block, followed by a 1px divider.
            // The loop indexes getAgainstVOList's result by the size of schemeData.againstVOList,
            // so both must be the same length. With no matches, openDesc is shown instead.
            int matchLength = schemeData.againstVOList.size();
            if (matchLength > 0) {
                List<HeMaiDetailInfo.SchemeDataBean.AgainstVOListBean> chuguanGuoguan = detailInfo.getAgainstVOList(schemeData.againstVOList);
                ll_fangan_detail.removeAllViews();
                ll_jc_detail_head.setVisibility(View.VISIBLE);
                for (int i = 0; i < matchLength; i++) {
                    addJCSchemeDetailView(chuguanGuoguan.get(i));
                }
                View heightView = new View(this);
                heightView.setBackgroundColor(ContextCompat.getColor(context, R.color.divider_normal));
                ll_fangan_detail.addView(heightView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            } else {
                tv_open_type.setVisibility(View.VISIBLE);
                tv_open_type.setText(schemeData.openDesc);
            }
        } else {
            // Number layout: only the multiple is shown. Entries are listed when the scheme is
            // open or its hmfaTypeDesc is not "合买"; otherwise openDesc takes their place.
            tv_touzhu_info.setText(schemeData.multiple + "倍");
            if (schemeData.open || !schemeData.hmfaTypeDesc.equals("合买")) {
                // manner and hmfaContent are parallel '#'-separated lists. For example, "A#B" with
                // "1,2#3,4" gives two beans, (A, "1,2") and (B, "3,4"). hmfaContent needs at least
                // as many parts as manner.
                String[] manners = schemeData.manner.split("#");
                String[] haomas = schemeData.hmfaContent.split("#");
                List<HeMaiDetailInfo.SchemeDataBean> haomaList = new ArrayList<>();
                for (int i = 0; i < manners.length; i++) {
                    HeMaiDetailInfo.SchemeDataBean bean = new HeMaiDetailInfo.SchemeDataBean();
                    bean.clientLotteryId = clientLotteryId;
                    bean.manner = manners[i];
                    bean.hmfaContent = haomas[i];
                    haomaList.add(bean);
                }
                haoMaAdapter.setData(haomaList);
                haoMaAdapter.notifyDataSetChanged();
            } else {
                tv_open_type.setText(schemeData.openDesc);
                tv_open_type.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds one match block in ll_fangan_detail. A left column holds the match number, with "胆"
     * added when danMa is not "0". Next comes the team column, then one child row per bet line
     * with its play type, picks and result.
     */
    private void addJCSchemeDetailView(HeMaiDetailInfo.SchemeDataBean.AgainstVOListBean againstVOListBean) {
        View view = getLayoutInflater().inflate(R.layout.scheme_detail_football_view, null);
        TextView changci_textview = (TextView) view.findViewById(R.id.changci_textview);
        TextView qiudui_textview = (TextView) view.findViewById(R.id.qiudui_textview);
        LinearLayout wanfa_content_layout = (LinearLayout) view.findViewById(R.id.wanfa_content_layout);

        // Only 30005 adds the SP column, and only 30006 puts guestTeam above hostTeam; all other
        // ids list hostTeam first.
        if (clientLotteryId == 30005) {
            view.findViewById(R.id.sp_line_view).setVisibility(View.VISIBLE);
            TextView sp_textview = (TextView) view.findViewById(R.id.sp_textview);
            sp_textview.setVisibility(View.VISIBLE);
            sp_textview.setText(againstVOListBean.awardSPavlue);
        }
        if (clientLotteryId == 30006) {
            qiudui_textview.setText(againstVOListBean.guestTeam + "\n" + againstVOListBean.biFenGuanResult + "\n" + againstVOListBean.hostTeam);
        } else {
            qiudui_textview.setText(againstVOListBean.hostTeam + "\n" + againstVOListBean.biFenGuanResult + "\n" + againstVOListBean.guestTeam);
        }
        // A match number longer than one character is split after its first two characters onto
        // two lines, e.g. "ab123" becomes "ab" and "123"; a one-character value is shown as is. If
        // the split throws, the catch falls back to the raw value.
        String changciStr = "";
        try {
            if (againstVOListBean.againsthNum.length() > 1) {
                changciStr = againstVOListBean.againsthNum.substring(0, 2) + "\n" + againstVOListBean.againsthNum.substring(2);
            } else {
                changciStr = againstVOListBean.againsthNum;
            }
        } catch (Exception e) {
            e.printStackTrace();
            changciStr = againstVOListBean.againsthNum;
        }
        if (!againstVOListBean.danMa.equals("0")) {
            changci_textview.setText(changciStr + "\n胆");
        } else {
            changci_textview.setText(changciStr);
        }
        // Each line of betNumberString is one bet line, either "play@picks" or just "picks", with
        // picks separated by commas and '/' turned into a space. matchNumList is indexed in step
        // with these lines, one result line per bet line.
        String betnumberstr = againstVOListBean.betNumberString.replace("/", " ");
        String[] touzhuList = betnumberstr.split("\n");
        String[] matchNumList = againstVOListBean.getMatchResult().split("\n");
        int list_length = touzhuList.length;
        for (int i = 0; i < list_length; i++) {
            View child = getLayoutInflater().inflate(R.layout.scheme_detail_football_child_view, null);
            TextView wanfa_textview = (TextView) child.findViewById(R.id.wanfa_textview);
            TextView touzhu_textview = (TextView) child.findViewById(R.id.touzhu_textview);
            TextView caiguo_textview = (TextView) child.findViewById(R.id.caiguo_textview);
            String listItemData[] = touzhuList[i].split("@");
            try {
                // A line without '@' hides the play column and its separator.
                if (listItemData.length == 1) {
                    wanfa_textview.setVisibility(View.GONE);
                    child.findViewById(R.id.line_fenge).setVisibility(View.GONE);
                    // While the result is "待定", picks are shown plain and isMarkRed is cleared so
                    // a red flag from an earlier row is not reused; otherwise lableContent
                    // highlights the picks that match this line's result.
                    if (!againstVOListBean.getMatchResult().equals("待定")) {
                        touzhu_textview.setText(lableContent(listItemData[0].replace(",", "\n"), matchNumList[i]));
                    } else {
                        isMarkRed = false;
                        touzhu_textview.setText(listItemData[0].replace(",", "\n"));
                    }
                } else {
                    wanfa_textview.setText(listItemData[0]);
                    if (!againstVOListBean.getMatchResult().equals("待定")) {
                        touzhu_textview.setText(lableContent(listItemData[1].replace(",", "\n"), matchNumList[i]));
                    } else {
                        isMarkRed = false;
                        touzhu_textview.setText(listItemData[1].replace(",", "\n"));
                    }
                }
                if (!againstVOListBean.getMatchResult().equals("待定")) {
                    caiguo_textview.setText(matchNumList[i]);
                }
                // The result turns red only when the flag is set; otherwise the freshly inflated
                // view keeps its default color.
                if (isMarkRed) {
                    caiguo_textview.setTextColor(Color.RED);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A single bet line with fewer than three picks makes the child fill the block's
            // height; the check after the loop stretches the content layout too.
            if (list_length == 1 && touzhuList[0].split(",").length < 3) {
                wanfa_content_layout.addView(child, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                wanfa_content_layout.addView(child);
            }
            // Dividers go between child rows, never after the last one.
            if (i != list_length - 1) {
                View heightView = new View(this);
                heightView.setBackgroundColor(ContextCompat.getColor(context, R.color.divider_normal));
                wanfa_content_layout.addView(heightView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
        if (list_length == 1 && touzhuList[0].split(",").length < 3) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) wanfa_content_layout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            wanfa_content_layout.setLayoutParams(layoutParams);
        }
        // The header views are shared by all blocks. Once any match has a single line with no play
        // part, the play column stays hidden, and its space goes to picks (weight 2.4) and result
        // (weight 1.6).
        if (list_length == 1 && touzhuList[0].split("@").length == 1) {
            tv_tag_wanfa.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_tag_touzhu.getLayoutParams();
            layoutParams.weight = 2.4f;
            tv_tag_touzhu.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) tv_tag_caiguo.getLayoutParams();
            layoutParams1.weight = 1.6f;
            tv_tag_caiguo.setLayoutParams(layoutParams1);
        }
        ll_fangan_detail.addView(view);
    }

    /**
     * Colors red the span of orignContent from each result found in labelContent to the end of
     * that line, and sets isMarkRed if any span was added. Only the first occurrence of each
     * result is checked, and a hit directly after "让球" is skipped. Example: picks "3\n1" with
     * result "1" gives start 2; the two characters before it are "3\n", there is no later newline,
     * so end is 3 and [2,3) is colored. Any exception returns null.
     */
    private SpannableStringBuilder lableContent(String orignContent, String labelContent) {
        try {
            isMarkRed = false;
            SpannableStringBuilder builder = new SpannableStringBuilder(orignContent);
            String labelStr[] = labelContent.split("\n");
            for (String str : labelStr) {
                int start = orignContent.indexOf(str);
                if (start != -1) {
                    if (start - 2 < 0 || !orignContent.substring(start - 2, start).equals("让球")) {
                        int end = orignContent.indexOf("\n", start);
                        if (end == -1) {
                            end = orignContent.length();
                        }
                        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
                        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        isMarkRed = true;
                    }
                }
            }
            return builder;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Clears the current ProcessView state, then sends the detail request again.
     */
    @Override
    public void dataReload() {
        ProcessView.hidePbView();
        getHeMaiDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the subscription registered in initData; EventBus holds registered subscribers
        // until they are unregistered.
        EventBus.getDefault().unregister(this);
    }
}
