/*
 * Shows the confirmation page for a bet order that earlier screens built, lets the user pick a
 * coupon and a ticket channel, and then posts the order as a form map through
 * ApiService.BuySubmit. The order summary comes from the GoumaiData intent extra, and the
 * per-match selections come from lists held on AppApplication. initData reads the extras, initView
 * renders the summary and one row per selected match, team or optimized combination while filling
 * lstFootball and its sibling lists, and then starts the channel fetch; onResume refreshes the
 * balance. Tapping confirm checks funds and calls submitData, which picks one builder by lottery
 * id. That builder writes schemeNumber and spValueStr (and moneyFw), and only then does the map
 * read them. On success the local balance and handsel are reduced before BuySuccess opens.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.ProgrammeSubmitAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.BeiDanInfo;
import com.pelrorex.rainbow.bean.ChannelInfo;
import com.pelrorex.rainbow.bean.CommonBean;
import com.pelrorex.rainbow.bean.FootBallDuiZhenData;
import com.pelrorex.rainbow.bean.JCBasketballInfo;
import com.pelrorex.rainbow.bean.JCFootballInfo;
import com.pelrorex.rainbow.bean.PrizeYouHuaData;
import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.bean.WorldCupInfo;
import com.pelrorex.rainbow.caipiao.CPValueUtil;
import com.pelrorex.rainbow.caipiao.LotteryUtil;
import com.pelrorex.rainbow.caipiao.MannerUtils;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.others.LottoryTimeHandle;
import com.pelrorex.rainbow.utils.AndroidBug5497Workaround;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.wanfa.GoumaiData;
import com.pelrorex.rainbow.wanfa.TouzhuquerenData;
import com.pelrorex.rainbow.widget.CustomDialog;
import com.pelrorex.rainbow.widget.MyRadioGroup;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.SPUtils;
import com.yuanyuan.commons.utils.StringUtils;
import com.yuanyuan.commons.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Depends on currentCaiPiao, context and the navigation and toast helpers from ToolBarActivity;
 * every branch below keys off currentCaiPiao.getId() or wanFaType.
 */
public class ProgrammeSubmit extends ToolBarActivity {
    @BindView(R.id.tv_caijinquan)
    TextView tv_caijinquan;
    @BindView(R.id.tv_channel)
    TextView tv_channel;
    @BindView(R.id.tv_guoguan_type)
    TextView tv_guoguan_type;
    @BindView(R.id.tv_qi_nun)
    TextView tv_qi_nun;
    @BindView(R.id.cb_copy)
    CheckBox cb_copy;
    @BindView(R.id.tv_zhu_nun)
    TextView tv_zhu_nun;
    @BindView(R.id.tv_beitou_nun)
    TextView tv_beitou_nun;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.tv_ensure)
    TextView tv_ensure;
    @BindView(R.id.ll_baodi)
    LinearLayout ll_baodi;
    @BindView(R.id.ll_qi_nun)
    LinearLayout ll_qi_nun;
    @BindView(R.id.ll_hemai)
    LinearLayout ll_hemai;
    @BindView(R.id.ll_describe)
    LinearLayout ll_describe;
    @BindView(R.id.tv_rengou)
    TextView tv_rengou;
    @BindView(R.id.tv_baodi)
    TextView tv_baodi;
    @BindView(R.id.tv_minrengou)
    TextView tv_minrengou;
    @BindView(R.id.tv_ticheng)
    TextView tv_ticheng;
    @BindView(R.id.tv_baomi_type)
    TextView tv_baomi_type;
    @BindView(R.id.tv_describe)
    TextView tv_describe;
    @BindView(R.id.et_describe)
    EditText et_describe;
    @BindView(R.id.layout_describe)
    LinearLayout layout_describe;
    @Inject
    ApiService apiService;
    @Inject
    ProgrammeSubmitAdapter progSubAdapter;
    @BindView(R.id.listview)
    NoScrollListView listview;
    @BindView(R.id.radioGroup)
    MyRadioGroup radioGroup;
    @BindView(R.id.tv_programme_type)
    TextView tv_programme_type;
    @BindView(R.id.tv_programme_title)
    TextView tv_programme_title;
    @BindView(R.id.ll_guoguan_type)
    LinearLayout ll_guoguan_type;
    @BindView(R.id.iv_lottery_logo)
    ImageView iv_lottery_logo;
    @BindView(R.id.tv_current_issue)
    TextView tv_current_issue;
    @BindView(R.id.tv_programme_nun)
    TextView tv_programme_nun;
    @BindView(R.id.tv_maxPrize)
    TextView tv_maxPrize;
    @BindView(R.id.tv_vs)
    TextView tv_vs; // 竞彩内容布局的队名
    @BindView(R.id.tv_changci)
    TextView tv_changci; // 竞彩内容布局的过关
    @BindView(R.id.tv_touzhu)
    TextView tv_touzhu; // 竞彩内容布局的投注结果
    @BindView(R.id.ll_jingcaicontent)
    LinearLayout ll_jingcaicontent;
    @BindView(R.id.gameListLayout)
    LinearLayout gameListLayout;

    /**
     * Row widgets shared by every add*Content method; initItemView rebinds them to a freshly
     * inflated row each time, so they only point at the most recently added row.
     */
    TextView changCiText, qiuDuiText, touZhuText;
    View convertView, line2;
    /**
     * Order summary from the "goumaidata" extra; initView dereferences it at once, so the extra
     * must be present.
     */
    GoumaiData goumaiData;
    /**
     * Number-lottery bet list taken from AppApplication; it is only loaded when both wanFaType and
     * needSelectSize are -1.
     */
    List<TouzhuquerenData> lstTouZhu;
    private String maxPrize;
    /**
     * Outputs of the get*SchemeNumber builders, read by submitData right after the matching
     * builder runs; for number lotteries schemeNumber comes from goumaiData.getSubmitString()
     * instead.
     */
    String schemeNumber, spValueStr;
    /**
     * wanFaType is the play type from the intent (-1 when absent); backstageWanFaType starts as a
     * copy and differs only when 98 or 204 is mapped through judgeWanfaType, and it is what the
     * server lottery id is derived from for ids 30000 and 30006.
     */
    int wanFaType = -1, backstageWanFaType = -1;
    /**
     * Intent value that selects the 9-match or 14-match layout and lottery id for the 30001/30002
     * path; -1 when absent.
     */
    private int needSelectSize = -1;
    /**
     * Whole-yuan amount due before any coupon: the real payment for a joint buy, otherwise the
     * total money.
     */
    long needPayMoney = 0;
    /**
     * Coupon face value from UseCoupon; it is subtracted from the shown amount and counted toward
     * the funds check and the local balance update.
     */
    double couponMoney = 0;

    int userCouponId = 0;// 参与投注使用的红包id
    double handsel;//用户彩金
    double balance;//用户余额
    /**
     * Stays "0" unless getWorldCupSchemeNumber replaces it with the team listing, so only the
     * 30008 path sends a non-zero value.
     */
    String moneyFw = "0";

    /**
     * Accumulated by addPrizeYouHuaView as '#'-terminated records, one per optimized combination,
     * and appended to schemeNumber after an '@'.
     */
    String prizeYouHuaContent = "";

    String openType = "2";// 0公开 1保密 2截止后公开

    UserInfo currentUser;

    /**
     * Per-type selections rebuilt by initView; each builder walks only the list for its lottery,
     * in display order.
     */
    ArrayList<JCFootballInfo> lstFootball = new ArrayList<>();
    ArrayList<PrizeYouHuaData> lstPrizeYou = new ArrayList<>();
    ArrayList<JCBasketballInfo> lstBasketball = new ArrayList<>();
    ArrayList<BeiDanInfo> lstBeiDan = new ArrayList<>();
    ArrayList<WorldCupInfo> lstWorldCup = new ArrayList<>();

    /**
     * Filled only by getChannelList; submit and channel selection refuse to proceed while it is
     * empty, which keeps lstChannel.get(channelIndex) in range.
     */
    ArrayList<ChannelInfo> lstChannel = new ArrayList<>();
    int channelIndex = 0;// 通道Item的position

    /**
     * Request codes that route results in onActivityResult.
     */
    public static final int QC_COUPON = 1;
    public static final int QC_CHANNEL = 2;


    /**
     * Runs on every return to the page, so the balance used by the funds check is refetched after
     * a recharge or coupon screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        currentUser = AppApplication.getInstance().getCurrentUser();
        if (currentUser == null) {
            showToast("请先登录");
            // The true flag is passed when leaving for Login here, unlike the plain call in
            // onClick.
            toActivity(Login.class, true);
        } else {
            getUserInfo();
        }

        // Fast-frequency lotteries show a live issue line that LottoryTimeHandle keeps updated in
        // the issue and title views.
        if (currentCaiPiao.isFastFrequency) {
            tv_current_issue.setVisibility(View.VISIBLE);
            LottoryTimeHandle.getIntance(context, currentCaiPiao, tv_current_issue, tv_programme_title, null, apiService);
        }
    }

    @Override
    protected void initData(AppComponent appComponent) {
        // Injection must happen before initView, which uses progSubAdapter, and before the network
        // calls that use apiService.
        appComponent.inject(this);
        AppApplication.getInstance().addActivity(this);
        goumaiData = (GoumaiData) getIntent().getSerializableExtra("goumaidata");
        maxPrize = getIntent().getStringExtra("maxPrize");

        // A default of -1 for both extras marks the number-lottery path in initView and
        // submitData.
        wanFaType = getIntent().getIntExtra("wanFaType", -1);
        needSelectSize = getIntent().getIntExtra("needSelectSize", -1);
    }

    @Override
    protected void initView() {
        // Inflates the layout and binds the @BindView fields, so no view field may be touched
        // before this call.
        setToolBar(R.layout.act_programme_submit, "方案提交");

        AndroidBug5497Workaround.assistActivity(this);
        // Joint-buy and optimized orders hide the visibility choices; a joint buy sends
        // goumaiData's own open setting, and the checkbox stays hidden, so isCopy goes out as "0".
        if (goumaiData.isHemai() || goumaiData.isYouHua()) {
            radioGroup.setVisibility(View.GONE);
            cb_copy.setVisibility(View.GONE);
            layout_describe.setVisibility(View.GONE);
        }

        // Only the "public after deadline" choice shows the copy checkbox; submitData sends
        // isCopy=1 only while it is both visible and checked.
        radioGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_public:
                        openType = "0";
                        cb_copy.setVisibility(View.GONE);
                        break;
                    case R.id.rb_jiezhi_public:
                        openType = "2";
                        cb_copy.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_secrecy:
                        openType = "1";
                        cb_copy.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }

            }
        });

        iv_lottery_logo.setImageResource(LotteryUtil.getBuyRecordIcon(currentCaiPiao.getId()));
        // With no play type and no match count, the order is a number lottery and the title shows
        // the current issue.
        if (wanFaType == -1 && needSelectSize == -1) {
            tv_programme_title.setText(currentCaiPiao.getName() + "  " + currentCaiPiao.getIssue() + "期");
            lstTouZhu = AppApplication.getInstance().getTouzhuHaomaList();
        } else {
            // For ids 30000, 30006 and 30008 the title names the play type, looked up by
            // backstageWanFaType so that the mixed types 98 and 204 show the type judgeWanfaType
            // resolves to.
            if (goumaiData.getCaipiaoId() == 30000 || goumaiData.getCaipiaoId() == 30006 || goumaiData.getCaipiaoId() == 30008) {
                backstageWanFaType = wanFaType;
                if (goumaiData.getCaipiaoId() == 30000 && wanFaType == 98) {
                    backstageWanFaType = JCFootballInfo.judgeWanfaType();
                } else if (goumaiData.getCaipiaoId() == 30006 && wanFaType == 204) {
                    backstageWanFaType = JCBasketballInfo.judgeWanfaType();
                }
                tv_programme_title.setText(currentCaiPiao.getName() + "-" + currentCaiPiao.getWanfaByType(backstageWanFaType).getName());
            }
            ll_guoguan_type.setVisibility(View.VISIBLE);
            tv_guoguan_type.setText(goumaiData.getGuoGuanStr());
            // For the 14- and 9-match layouts the title is the lottery name only and the pass type
            // row is hidden again.
            if (needSelectSize == 14 || needSelectSize == 9) {
                tv_programme_title.setText(currentCaiPiao.getName());
                findViewById(R.id.ll_guoguan_type).setVisibility(View.GONE);
            }
        }

        // Optimized orders show the optimizer's bet count and multiple instead of the raw totals.
        if (goumaiData.isYouHua()) {
            tv_zhu_nun.setText(goumaiData.getPrizeZhushu() + "注");
            tv_beitou_nun.setText(goumaiData.getPrizeMutiple() + getString(R.string.bei));
        } else {
            tv_zhu_nun.setText(goumaiData.getTotalZhushu() + "注");
            tv_beitou_nun.setText(goumaiData.getBeishu() + getString(R.string.bei));
        }
        // The issue count row appears only for multi-issue orders (more than one issue).
        if (goumaiData.getZhuihaoqishu() > 1) {
            ll_qi_nun.setVisibility(View.VISIBLE);
            tv_qi_nun.setText(goumaiData.getZhuihaoqishu() + "期");
        }

        // For a joint buy the amount due is only the user's share (getRealPayMoney), and coupons
        // are hidden, so couponMoney stays 0 on this path.
        if (goumaiData.isHemai()) { // 合买
            tv_programme_type.setText("合买");
            ll_hemai.setVisibility(View.VISIBLE);

            String tc = getString(R.string.yuan);
            tv_rengou.setText(goumaiData.getWoyaorengou() + tc);
            int baodinum = goumaiData.getWoyaobaodi();
            if (baodinum <= 0) {
                ll_baodi.setVisibility(View.GONE);
            } else {
                ll_baodi.setVisibility(View.VISIBLE);
                tv_baodi.setText(baodinum + tc);
            }
            tv_minrengou.setText(goumaiData.getZuidirengou() + tc);
            tv_ticheng.setText(goumaiData.getYingliyongjin() + "%");
            tv_baomi_type.setText(goumaiData.getShifougongkaiString());
            if (TextUtils.isEmpty(goumaiData.getMiaoshu())) {
                ll_describe.setVisibility(View.GONE);
            } else {
                ll_describe.setVisibility(View.VISIBLE);
                tv_describe.setText(goumaiData.getMiaoshu());
            }
            tv_pay_money.setText(Html.fromHtml("应支付金额  " + StringUtils.addHtml(goumaiData.getRealPayMoney() + "", "#ed1309") + "  元"));
            needPayMoney = goumaiData.getRealPayMoney();
            tv_caijinquan.setVisibility(View.GONE);
        } else {
            ll_hemai.setVisibility(View.GONE);
            tv_pay_money.setText(Html.fromHtml("应支付金额  " + StringUtils.addHtml(goumaiData.getTotalMoney() + "", "#ed1309") + "  元"));
            needPayMoney = goumaiData.getTotalMoney();
        }

        // 包含投注方案的情况
        if (lstTouZhu != null && lstTouZhu.size() > 0 && wanFaType == -1) {
            // Number-lottery bets are shown through the adapter list, and the match table header
            // is hidden.
            ll_jingcaicontent.setVisibility(View.GONE);
            tv_programme_nun.setText("共有" + lstTouZhu.size() + "个选号方案");
            progSubAdapter.setData(lstTouZhu);
            listview.setAdapter(progSubAdapter);
            // 不是投注方案的情况
        } else if (currentCaiPiao.getId() == 30000 || currentCaiPiao.getId() == 30001 || currentCaiPiao.getId() == 30003
                || currentCaiPiao.getId() == 30004 || currentCaiPiao.getId() == 30002) { // 竞彩足球及足彩
            // Ordinary football orders list each selected match; id 30000 reads from the pass-type
            // list, while the other football ids filter the shengfucai list by hasSelected.
            if (!goumaiData.isYouHua()) {
                lstFootball.clear();
                gameListLayout.removeAllViews();
                if (currentCaiPiao.getId() == 30000) { // 竞彩足球
                    for (JCFootballInfo info : JCFootballInfo.getSelectGameList(AppApplication.getInstance().getLstGuoGuan())) {
                        addZQTZContent(info);
                        lstFootball.add(info);
                    }
                } else {
                    for (JCFootballInfo info : AppApplication.getInstance().getLstShengFuCai()) {
                        if (info.hasSelected()) {
                            addZQTZContent(info);
                            lstFootball.add(info);
                        }
                    }
                }
                tv_programme_nun.setText("共选择了" + lstFootball.size() + "场比赛");
            } else { // 优化组合的情况
                // Optimized orders relabel the table headers and show one row per combination, but
                // lstFootball is still filled because getSchemeNumberAndIssueId needs the match
                // selections.
                tv_changci.setText("过关");
                tv_vs.setText("单注组合");
                tv_touzhu.setText("注数");
                for (JCFootballInfo info : JCFootballInfo.getSelectGameList(AppApplication.getInstance().getLstGuoGuan())) {
                    if (info.hasSelected()) {
                        lstFootball.add(info);
                    }
                }
                lstPrizeYou = AppApplication.getInstance().getLstPrizeYou();
                tv_programme_nun.setText("共有" + lstPrizeYou.size() + "组优化组合");

                gameListLayout.removeAllViews();
                // Each call appends to prizeYouHuaContent as a side effect, so rows and the
                // submission string come out in the same order.
                for (PrizeYouHuaData data : lstPrizeYou) {
                    addPrizeYouHuaView(data);
                }
            }
        } else if (currentCaiPiao.getId() == 30006) {
            // The count shown comes from goumaiData, while the rows are the filtered selected
            // games.
            lstBasketball.clear();
            tv_programme_nun.setText("共选择了" + goumaiData.getGameSize() + "场比赛");
            gameListLayout.removeAllViews();
            for (JCBasketballInfo info : JCBasketballInfo.getSelectGameList(AppApplication.getInstance().getLstBasketball())) {
                if (info.hasSelected()) {
                    addLQTZContent(info);
                    lstBasketball.add(info);
                }
            }
            tv_vs.setText("客队VS主队");
        } else if (currentCaiPiao.getId() == 30005) {
            lstBeiDan.clear();
            tv_programme_nun.setText("共选择了" + goumaiData.getGameSize() + "场比赛");
            gameListLayout.removeAllViews();
            for (BeiDanInfo info : BeiDanInfo.getSelectGameList(AppApplication.getInstance().getLstBeiDan())) {
                if (info.hasSelected()) {
                    addBDTZContent(info);
                    lstBeiDan.add(info);
                }
            }
        } else if (currentCaiPiao.getId() == 30008) {
            lstWorldCup.clear();
            tv_programme_nun.setText("共选择了" + goumaiData.getGameSize() + "个队伍");
            tv_vs.setText("队名");
            tv_touzhu.setVisibility(View.GONE);
            ll_guoguan_type.setVisibility(View.GONE);

            gameListLayout.removeAllViews();
            for (WorldCupInfo info : AppApplication.getInstance().getLstWCChampion()) {
                if (info.isSelected) {
                    addWCContent(info);
                    lstWorldCup.add(info);
                }
            }
        }
        tv_maxPrize.setText(maxPrize);

        // Fetched after the views exist because the callback writes the first channel's name into
        // tv_channel.
        getChannelList();
    }

    /**
     * Inflates a new row with no parent and rebinds the shared row fields; each add*Content method
     * calls it first so that no row view is added twice.
     */
    private void initItemView() {
        convertView = LayoutInflater.from(context).inflate(R.layout.view_ball_game_content, null);
        changCiText = (TextView) convertView.findViewById(R.id.changci_textview);
        qiuDuiText = (TextView) convertView.findViewById(R.id.qiudui_textview);
        touZhuText = (TextView) convertView.findViewById(R.id.touzhu_textview);
        line2 = convertView.findViewById(R.id.line2);
    }

    /**
     * Adds one football row; for play type 99 a positive handicap gets a plus sign, e.g. "1"
     * becomes "(+1)" while "-1" stays "(-1)", before the home team.
     */
    private void addZQTZContent(JCFootballInfo info) {
        initItemView();
        if (wanFaType == 99) {
            String concedeNum = Integer.parseInt(info.getConcedeNum()) > 0 ? "+" + info.getConcedeNum() : info.getConcedeNum();
            qiuDuiText.setText("(" + concedeNum + ")" + info.getHostTeam() + "\nVS\n" + info.getGuestTeam());
        } else {
            qiuDuiText.setText(info.getHostTeam() + "\nVS\n" + info.getGuestTeam());
        }
        String mathNum = info.getAgainsthNum();
        if (info.isSelectedDan) {
            mathNum += "\n" + "胆";
        }
        changCiText.setText(mathNum);
        touZhuText.setText(info.selecValue);
        // For football ids other than 30000 the match column shows changCi instead of the against
        // number, still marked when the match is a banker.
        if (currentCaiPiao.getId() != 30000) {
            if (info.isSelectedDan) {
                changCiText.setText(info.changCi + "\n" + "胆");
            } else {
                changCiText.setText(info.changCi);
            }
        }
        gameListLayout.addView(convertView);
    }


    /**
     * Beijing single-match row; play type 300 prefixes the handicap the same way as football, e.g.
     * rangQiuShu "2" shows "(+2)".
     */
    private void addBDTZContent(BeiDanInfo info) {
        initItemView();
        if (wanFaType == 300) {
            String rqShu = Integer.parseInt(info.rangQiuShu) > 0 ? "+" + info.rangQiuShu : info.rangQiuShu;
            qiuDuiText.setText("(" + rqShu + ")" + info.hostTeam + "\nVS\n" + info.guestTeam);
        } else {
            qiuDuiText.setText(info.hostTeam + "\nVS\n" + info.guestTeam);
        }

        String mathNum = info.mathNum + "";
        if (info.isSelectedDan) {
            mathNum += "\n" + "胆";
        }
        changCiText.setText(mathNum);
        touZhuText.setText(info.selecValue);
        gameListLayout.addView(convertView);
    }

    /**
     * Play type 110 shows a single team name, and other types show a pairing; the id column shows
     * teamId and the bet column and its divider are hidden.
     */
    private void addWCContent(WorldCupInfo info) {
        initItemView();

        if (wanFaType == 110) {
            qiuDuiText.setText(info.teamName);
        } else {
            qiuDuiText.setText(info.teamNameOne + "  VS  " + info.teamNameTwo);
        }
        changCiText.setText("" + info.teamId);
        line2.setVisibility(View.GONE);
        touZhuText.setVisibility(View.GONE);
        gameListLayout.addView(convertView);
    }

    /**
     * Basketball rows list the guest team first; for play type 201 the points handicap is signed,
     * e.g. rangFen 3.5 shows "(+3.5)".
     */
    private void addLQTZContent(JCBasketballInfo info) {
        initItemView();
        if (wanFaType == 201) {
            String rfShu = info.rangFen > 0 ? ("+" + info.rangFen) : (info.rangFen + "");
            qiuDuiText.setText("(" + rfShu + ")" + info.guestName + "\nVS\n" + info.hostName);
        } else {
            qiuDuiText.setText(info.guestName + "\nVS\n" + info.hostName);
        }

        // Keeps deployTime from index 10 onward, then adds the team id and, for a banker, a marker
        // line.
        String changci = info.deployTime.substring(10) + "\n" + info.teamId;
        if (info.isSelectedDan) {
            changci += "\n" + "胆";
        }
        changCiText.setText(changci);
        touZhuText.setText(info.selecValue);
        gameListLayout.addView(convertView);
    }

    /**
     * Adds one optimized combination row whose text has one "hostGame|content" line per match,
     * with no trailing newline.
     */
    private void addPrizeYouHuaView(PrizeYouHuaData data) {
        View view = getLayoutInflater().inflate(R.layout.goumai_prize_youhua_view, null);
        ((TextView) view.findViewById(R.id.pass_text)).setText(data.getPass());
        TextView gameText = (TextView) view.findViewById(R.id.game_text);
        ((TextView) view.findViewById(R.id.zhushu_text)).setText(data.getZhuNum() + "注");
        ArrayList<FootBallDuiZhenData> lst = data.getList();
        int size = lst.size();
        String content = "";
        for (int i = 0; i < size; i++) {
            content += lst.get(i).getHostGame() + "|" + lst.get(i).getTouZhuContent();
            if (size - 1 != i) {
                content += "\n";
            }
        }
        gameText.setText(content);
        gameListLayout.addView(view);

        // Each record is schemeNumber^bets^bets×2^manner^serverLotteryId#, e.g. 3 bets gives
        // "...^3^6^...#"; the trailing '#' of the last record is stripped in
        // getSchemeNumberAndIssueId.
        prizeYouHuaContent += data.getSchemeNumber() + "^"
                + data.getZhuNum() + "^"
                + data.getZhuNum() * 2 + "^"
                + MannerUtils.getJCMannerValue().get(data.getPass()) + "^"
                + LotteryUtil.getServLotteryIdByWanfa(backstageWanFaType) + "#";
    }

    /**
     * Handles the coupon, channel and confirm buttons; the result of the coupon and channel
     * screens arrives in onActivityResult.
     */
    @OnClick({R.id.tv_caijinquan, R.id.tv_channel, R.id.tv_ensure})
    public void onClick(View v) {
        Intent intent = new Intent();
        if (currentUser == null) {
            showToast("请先登录");
            toActivity(Login.class);
        }
        switch (v.getId()) {
            case R.id.tv_caijinquan:
                // UseCoupon receives the pre-coupon amount.
                intent.putExtra("needPayMoney", needPayMoney);
                toActivityForResult(UseCoupon.class, intent, QC_COUPON);
                break;
            case R.id.tv_channel:
                if (lstChannel.size() == 0) {
                    showToast("暂无可用通道,无法出票");
                    return;
                }
                // Channel gets the whole list and the current index, and returns the chosen index.
                intent.putExtra("list", lstChannel);
                intent.putExtra("index", channelIndex);
                toActivityForResult(Channel.class, intent, QC_CHANNEL);
                break;
            case R.id.tv_ensure:
                if (lstChannel.size() == 0) {
                    showToast("暂无可用通道,无法出票");
                    return;
                }
                // The user's money fields are strings refreshed by getUserInfo and parsed here;
                // they are kept in fields because BuySubmit updates them after a successful order.
                handsel = Double.parseDouble(currentUser.handsel);
                balance = Double.parseDouble(currentUser.balance);
                // Coupon, bonus money and balance are pooled against the pre-coupon amount, e.g.
                // balance 10, coupon 2 and handsel 0 cover needPayMoney 12 exactly and the order
                // goes through.
                if (balance + couponMoney + handsel >= needPayMoney) {
                    submitData();
                } else {
                    // When funds are short, a dialog shows both amounts and offers a recharge; the
                    // negative button does nothing.
                    new CustomDialog(this, 1).setTitle("账户余额不足").setMessage("当前余额：¥ " + balance + " 元\n当前彩金：¥ " + handsel + " 元").setButton("立即充值").setClicklistener(new CustomDialog.DialogBtnClickListener() {

                        @Override
                        public void postiveBtnClick(View view, CustomDialog dialog) {
                            toActivity(Recharge.class);
                        }

                        @Override
                        public void negativeBtnClick(View view, CustomDialog dialog) {

                        }
                    }).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Non-OK results are ignored, so cancelling a picker keeps the previous coupon or channel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == QC_COUPON) {
                // The coupon value arrives as an int and is widened to double, so the shown amount
                // prints with a decimal, e.g. 20 - 5 shows "15.0".
                couponMoney = data.getIntExtra("couponMoney", 0);
                userCouponId = data.getIntExtra("id", 0);
                System.out.println("money:" + couponMoney);
                System.out.println("id:" + userCouponId);
                tv_pay_money.setText(Html.fromHtml("应支付金额  " + StringUtils.addHtml(needPayMoney - couponMoney + "", "#ed1309") + "  元"));
                // A zero value returned by the coupon screen restores the default label, and
                // userCouponId is then 0, so no coupon id is sent.
                if (couponMoney > 0) {
                    tv_caijinquan.setText("已添加面值为 " + couponMoney + " 元的彩金劵");
                } else {
                    tv_caijinquan.setText("使用彩金劵");
                }
            } else if (requestCode == QC_CHANNEL) {
                // The returned index must be within lstChannel; it is also what submitData uses
                // for centercode.
                channelIndex = data.getIntExtra("index", 0);
                tv_channel.setText(lstChannel.get(channelIndex).tdName);
            }
        }
    }

    /**
     * Builds the whole order map; for football, basketball, world cup and single-match orders it
     * calls a builder that must run before spvalue and chipinNums are put, because those come from
     * the fields the builder sets.
     */
    private void submitData() {
        if (!isNetWorkOK()) {
            return;
        }
        // Number-lottery orders need a current issue; the other paths supply their own issue
        // value.
        if (wanFaType == -1 && currentCaiPiao.getIssue() == null) {
            showToast("奖期不能为空!");
            return;
        }
        Map<String, String> map = new HashMap<>();
        if (wanFaType == -1) {
            if (goumaiData.getZhuihaoqishu() > 1) {
                // A multi-issue order sends "issue#count" and a '#'-joined multiple for each
                // issue; both may be overwritten by the branches below.
                map.put("issue", currentCaiPiao.getIssue() + "#" + goumaiData.getZhuihaoqishu());
                map.put("muliptile", getMuliptile());
            } else {
                map.put("issue", currentCaiPiao.getIssue());
                map.put("muliptile", goumaiData.getBeishu() + "");
            }
            schemeNumber = goumaiData.getSubmitString();
        }
        // The coupon id is sent only when one was chosen; an id of 0 means none.
        if (userCouponId > 0) {
            map.put("userCouponId", userCouponId + "");
        }
        map.put("copies", goumaiData.getTotalMoney() + "");
        map.put("current", "1");
        map.put("eachPrice", "1");
        // Needs a non-empty lstChannel, which onClick checks before calling here.
        map.put("centercode", lstChannel.get(channelIndex).tdId + "");

        // Optimized orders are flagged with isUpload "2", others with "0".
        if (goumaiData.isYouHua()) {
            map.put("isUpload", "2");
        } else {
            map.put("isUpload", "0");
        }
        // The multiple comes from the optimizer when optimized, otherwise the plain multiple;
        // issue is the literal "unknow" and the manner is the pass string translated by
        // changePassType.
        if (currentCaiPiao.getId() == 30000) { // 竞彩足球
            if (goumaiData.isYouHua()) {
                map.put("muliptile", goumaiData.getPrizeMutiple() + "");
            } else {
                map.put("muliptile", goumaiData.getBeishu() + "");
            }
            getSchemeNumberAndIssueId();
            map.put("issue", "unknow");
            map.put("lotType", "jc");
            map.put("spvalue", spValueStr);
            map.put("manner", changePassType(goumaiData.getGuoGuanStr()));
            map.put("chipinNums", schemeNumber);
            map.put("lotteryId", LotteryUtil.getServLotteryIdByWanfa(backstageWanFaType) + "");
        } else if (currentCaiPiao.getId() == 30006) {
            map.put("muliptile", goumaiData.getBeishu() + "");
            getLamQiuSchemeNumber();
            map.put("issue", "unknow");
            map.put("lotType", "jc");
            map.put("spvalue", spValueStr);
            map.put("manner", changePassType(goumaiData.getGuoGuanStr()));
            map.put("chipinNums", schemeNumber);
            map.put("lotteryId", LotteryUtil.getServLotteryIdByWanfa(backstageWanFaType) + "");
        } else if (currentCaiPiao.getId() == 30008) { // 世界杯
            map.put("muliptile", goumaiData.getBeishu() + "");
            getWorldCupSchemeNumber();
            map.put("issue", "unknow");
            map.put("lotType", "jc");
            map.put("spvalue", spValueStr);
            map.put("manner", "1");
            map.put("chipinNums", schemeNumber);
            map.put("lotteryId", LotteryUtil.getServLotteryIdByWanfa(wanFaType) + "");
        } else if (currentCaiPiao.getId() == 30005) { // 北京单场
            map.put("muliptile", goumaiData.getBeishu() + "");
            getBDSchemeNumber();
            map.put("issue", currentCaiPiao.getIssue());
            map.put("spvalue", spValueStr);
            map.put("manner", changePassType(goumaiData.getGuoGuanStr()));
            map.put("chipinNums", schemeNumber);
            map.put("lotteryId", LotteryUtil.getServLotteryIdByWanfa(wanFaType) + "");
        } else if (currentCaiPiao.getId() == 30001 || currentCaiPiao.getId() == 30002) { // 足彩
            map.put("lotType", "zc");
            getChipinNumsAndSpvalue();
            if (needSelectSize == 9) {
                map.put("lotteryId", "103");
            } else {
                map.put("lotteryId", "102");
            }
            if (goumaiData.getTotalZhushu() > 1) {
                map.put("manner", "2");
            } else {
                map.put("manner", "1");
            }
            map.put("chipinNums", schemeNumber);
            map.put("spvalue", spValueStr);
        } else if (currentCaiPiao.getId() == 30003 || currentCaiPiao.getId() == 30004) {
            map.put("lotType", "zc");
            map.put("lotteryId", currentCaiPiao.getLotteryId() + "");
            if (goumaiData.getTotalZhushu() > 1) {
                map.put("manner", "2");
            } else {
                map.put("manner", "1");
            }
            map.put("chipinNums", schemeNumber);
            map.put("spvalue", spValueStr);
        } else {
            // Number lotteries send the adapter's scheme string and a manner from LotteryUtil;
            // only id 10001 uses spvalue as the add-on flag, "1" when set.
            map.put("lotteryId", currentCaiPiao.getLotteryId() + "");
            map.put("chipinNums", schemeNumber);
            map.put("manner", LotteryUtil.getMannerStr(lstTouZhu, currentCaiPiao));
            map.put("lotType", "sz");
            if (goumaiData.getCaipiaoId() == 10001)
                map.put("spvalue", goumaiData.isZhuijiatouzhu() ? "1" : "0");
            else
                map.put("spvalue", "0");
        }

        // Sent on every path, using the raw totals even for optimized orders.
        map.put("zs", goumaiData.getTotalZhushu() + "");
        map.put("money", goumaiData.getTotalMoney() + "");
        map.put("moneyFw", moneyFw);
        map.put("openusers", "all");
        if (goumaiData.isYouHua()) {
            map.put("title", "奖金优化");
        } else {
            map.put("title", currentCaiPiao.getName() + "投注");
        }

        // A joint buy sends its own share, commission, visibility, description, title and
        // guarantee; hmfaType is 3 for multi-issue and 2 otherwise.
        if (goumaiData.isHemai()) {
            if (goumaiData.getZhuihaoqishu() > 1) {
                map.put("hmfaType", "3");
            } else {
                map.put("hmfaType", "2");
            }

            map.put("betcopies", goumaiData.getWoyaorengou() + "");
            map.put("payofftc", goumaiData.getYingliyongjin() + "");
            map.put("isopen", goumaiData.getShifougongkai() + "");
            map.put("description", goumaiData.getMiaoshu());
            map.put("schmeTitle", goumaiData.getHeMaiTitle());
            map.put("ensures", goumaiData.getWoyaobaodi() + "");
        } else { // 非合买
            // A personal order uses hmfaType 1, or 3 for multi-issue, with no guarantee,
            // commission 0 and the whole amount as the buyer's share.
            if (goumaiData.getZhuihaoqishu() > 1) {
                map.put("hmfaType", "3");
            } else {
                map.put("hmfaType", "1");
            }

            map.put("ensures", "0");
            // Description precedence: goumaiData's text, then the trimmed text the user typed,
            // then a fixed default chosen by whether the order is optimized.
            if (!TextUtils.isEmpty(goumaiData.getMiaoshu())) {
                map.put("description", goumaiData.getMiaoshu());
            } else if (!TextUtils.isEmpty(et_describe.getText().toString().trim())) {
                map.put("description", et_describe.getText().toString().trim());
            } else {
                if (goumaiData.isYouHua()) {
                    map.put("description", "奖金优化");
                } else {
                    map.put("description", "此单太绝,跟单必盈");
                }
            }

            map.put("isopen", openType);

            if (cb_copy.getVisibility() == View.VISIBLE && cb_copy.isChecked()) {
                map.put("isCopy", "1");
            } else {
                map.put("isCopy", "0");
            }

            map.put("payofftc", "0");
            map.put("betcopies", goumaiData.getTotalMoney() + "");
        }
        // maxPrize is passed through as received in the intent; only the paths that send one have it.
        if (maxPrize != null) map.put("maxPrize", maxPrize);
        // maxPrize is only sent when the intent carried it.
        BuySubmit(map);
    }

    /**
     * Rechecks the network, shows a progress dialog, and posts the map together with the common
     * parameters on the io scheduler, with results delivered on the main thread.
     */
    private void BuySubmit(Map<String, String> map) {
        if (!isNetWorkOK()) {
            return;
        }
        ProcessView.showPbDialog(context);
        apiService.BuySubmit(ParamUtils.getComParams(context), map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<CommonBean>() {
            @Override
            public void onNext(CommonBean bean) {
                ProcessView.hidePbDialog();
                if (bean.isSuccess()) {
                    // If the amount after coupon exceeds the bonus money, all of handsel is used
                    // and the rest comes from balance, e.g. need 20, coupon 5 and handsel 3 take
                    // 12 from balance; otherwise only handsel is reduced, e.g. 10 - 8 + 2 leaves
                    // 4.
                    if (needPayMoney - couponMoney - handsel >= 0) {
                        balance = balance - needPayMoney + couponMoney + handsel;
                        handsel = 0;
                        // Rounds to cents by scaling, adding 0.5 and truncating, e.g. 7.456
                        // becomes 745.6 + 0.5 = 746.1, then 746, then 7.46.
                        balance = (int) (balance * 100 + 0.5) / 100.0;
                    } else {
                        handsel = handsel - needPayMoney + couponMoney;
                        handsel = (int) (handsel * 100 + 0.5) / 100.0;
                    }
                    // Writes the new amounts back to the shared user object as strings, so the
                    // next funds check uses them without waiting for getUserInfo.
                    currentUser.balance = String.valueOf(balance);
                    currentUser.handsel = String.valueOf(handsel);
                    toActivity(BuySuccess.class);
                } else {
                    // A failed order only shows the server's message; the balance and the page are
                    // left as they were.
                    showToast(bean.errorMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                ProcessView.hidePbDialog();
                // On a transport error the outcome is unknown, so the message asks the user to
                // look in the bet records instead of retrying.
                showToast("网络异常,请稍后在投注记录中确认方案是否提交成功");
            }
        });
    }

    /*
     * 获取用户账户信息
     */
    private void getUserInfo() {
        // On success only balance and handsel are copied into currentUser; a failed response logs
        // the user out and clears the saved password, and network errors are ignored.
        apiService.getUserInfo(ParamUtils.getComParams(context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<UserInfo>() {
            @Override
            public void onNext(UserInfo info) {
                if (info.isSuccess()) {
                    currentUser.balance = info.balance;
                    currentUser.handsel = info.handsel;
                } else {
                    AppApplication.getInstance().setCurrentUser(null);
                    SPUtils.savePreference(context, "password", "");
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /*
     * 获取通道列表
     */
    private void getChannelList() {
        // Appends the channels and shows the first, which matches channelIndex's initial 0; an
        // empty or failed response leaves lstChannel empty, which blocks ordering.
        apiService.getChannelList(ParamUtils.getComParams(context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<ChannelInfo>() {
            @Override
            public void onNext(ChannelInfo info) {
                if (info.isSuccess() && info.list != null && info.list.size() > 0) {
                    lstChannel.addAll(info.list);
                    tv_channel.setText(lstChannel.get(0).tdName);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Translates each comma-separated pass type through the single-match table for id 30005 or the
     * football table otherwise, rejoins them with commas and strips the trailing comma, so "a,b"
     * becomes "m(a),m(b)".
     */
    private String changePassType(String passType) {
        String newTpye = "";
        String[] oldType = passType.split(",");
        for (int i = 0; i < oldType.length; i++) {
            if (currentCaiPiao.getId() == 30005) {
                newTpye += MannerUtils.getBDMannerValue().get(oldType[i]) + ",";
            } else {
                newTpye += MannerUtils.getJCMannerValue().get(oldType[i]) + ",";
            }
        }
        if (!TextUtils.isEmpty(newTpye)) {
            newTpye = newTpye.substring(0, newTpye.length() - 1);
        }
        return newTpye;
    }

    /*
     * 返回当前追号期的倍数顺延
     */
    private String getMuliptile() {
        // Repeats the single multiple once per issue joined with '#', e.g. multiple 2 over 3
        // issues gives "2#2#2".
        String muliptile = "";
        for (int i = 0; i < goumaiData.getZhuihaoqishu(); i++) {
            muliptile += goumaiData.getBeishu();
            if (i != goumaiData.getZhuihaoqishu() - 1) {
                muliptile += "#";
            }
        }
        return muliptile;
    }

    /*
     * 竞彩足球获取出票参数
     */
    private void getSchemeNumberAndIssueId() {
        // Each match is encoded as "againstId,opt/opt,bankerFlag", and matches are joined with
        // "//"; spvalue mirrors this with odds in place of the option codes, e.g.
        // "A,v0/v2,0//B,v1,1".
        StringBuilder chipinNums = new StringBuilder();
        StringBuilder spvalue = new StringBuilder();
        for (JCFootballInfo chang : lstFootball) {
            String chipinStr = "";
            String spStr = "";

            chipinNums.append(chang.getAgainstId() + ",");
            spvalue.append(chang.getAgainstId() + ",");
            ArrayList<Boolean> selList = chang.selectedList;

            // Selection flags index into both the code table and the odds array; play type 100
            // uses the plain result odds, and 99 uses the handicap odds.
            if (wanFaType == 100 || wanFaType == 99) { // 胜平负、让球胜平负
                String[] spfSp = wanFaType == 100 ? chang.getSpfSpStr() : chang.getRqspfSpStr();
                for (int i = 0; i < selList.size(); i++) {
                    if (selList.get(i)) {
                        chipinStr += CPValueUtil.BSSpfValueArr[i] + "/";
                        spStr += spfSp[i] + "/";
                    }
                }
            } else if (wanFaType == 101) { // 总进球
                String[] zjqSp = chang.getZjqSpStr();
                for (int i = 0; i < selList.size(); i++) {
                    if (selList.get(i)) {
                        chipinStr += i + "/";
                        spStr += zjqSp[i] + "/";
                    }
                }
            } else if (wanFaType == 97) { // 半全场
                String[] bqcSp = chang.bqcSpStr;
                for (int i = 0; i < selList.size(); i++) {
                    if (selList.get(i)) {
                        chipinStr += CPValueUtil.BSBqcValueArr[i] + "/";
                        spStr += bqcSp[i] + "/";
                    }
                }
            } else if (wanFaType == 96) { // 比分
                String[] bfSp = chang.bfSpStr;
                for (int i = 0; i < selList.size(); i++) {
                    if (selList.get(i)) {
                        chipinStr += CPValueUtil.BSBifenValueArr[i] + "/";
                        spStr += bfSp[i] + "/";
                    }
                }
            } else if (wanFaType == 98) { // 混合投注
                String[] hhSp = chang.hunheSpStr;
                // When judgeWanfaType left backstageWanFaType at 98 the mixed code table is used;
                // otherwise the codes come from the table for a single resolved type.
                String[] hhValuArr = wanFaType == backstageWanFaType ? CPValueUtil.BSHunHeValueArr : CPValueUtil.BSNotHunHeValueArr;
                for (int i = 0; i < selList.size(); i++) {
                    if (selList.get(i)) {
                        chipinStr += hhValuArr[i] + "/";
                        spStr += hhSp[i] + "/";
                    }
                }
            }
            // Drops the last '/', which relies on every listed match having at least one selected
            // option, since an empty string would make subSequence(0, -1) throw.
            chipinNums.append(chipinStr.subSequence(0, chipinStr.length() - 1) + ",");
            spvalue.append(spStr.subSequence(0, spStr.length() - 1) + ",");

            if (chang.isSelectedDan) {
                chipinNums.append(1 + "//");
                spvalue.append(1 + "//");
            } else {
                chipinNums.append(0 + "//");
                spvalue.append(0 + "//");
            }
        }
        // Removes the final "//"; this needs at least one match in lstFootball.
        chipinNums.delete(chipinNums.length() - 2, chipinNums.length());
        spvalue.delete(spvalue.length() - 2, spvalue.length());
        schemeNumber = chipinNums.toString();
        spValueStr = spvalue.toString();

        // 附加优化组合
        if (goumaiData.isYouHua()) {
            // Optimized orders append '@' and the combination records minus their trailing '#'.
            schemeNumber += "@" + prizeYouHuaContent.substring(0, prizeYouHuaContent.length() - 1);
        }
    }

    /*
     * 足彩获取出票参数
     */
    private void getChipinNumsAndSpvalue() {
        // Encodes the result pools with option indexes 0, 1 and 2 written as codes 3, 1 and 0;
        // odds are sent only for picked matches, in the same "id,odds,0//" layout used by the
        // other builders.
        StringBuilder chipinNums = new StringBuilder();
        StringBuilder spvalue = new StringBuilder();

        // The 9-match layout walks every match in the shengfucai list so that unpicked matches
        // still hold a place, written as code 9.
        if (needSelectSize == 9) {
            lstFootball = AppApplication.getInstance().getLstShengFuCai();
        }
        for (JCFootballInfo chang : lstFootball) {
            String chipinStr = "";
            String spStr = "";

            ArrayList<Boolean> selList = chang.selectedList;
            // Expects selectedList to hold at least three flags, one per outcome.
            if (selList.get(0)) {
                chipinStr += "3/";
                spStr += chang.shengSp + "/";
            }
            if (selList.get(1)) {
                chipinStr += "1/";
                spStr += chang.pingSp + "/";
            }
            if (selList.get(2)) {
                chipinStr += "0/";
                spStr += chang.fuSp + "/";
            }
            if (chang.hasSelected()) { // 竞猜中选了此场比赛
                spvalue.append(chang.getAgainstId() + ",");
                spvalue.append(spStr.subSequence(0, spStr.length() - 1) + ",");
                spvalue.append(0 + "//");
            } else {
                if (needSelectSize == 9) { // 足彩9场
                    chipinStr = 9 + "/";
                }
            }
            chipinNums.append(chipinStr.subSequence(0, chipinStr.length() - 1));
            // With a single bet the matches are joined by '/', e.g. "3/1/0"; with more than one
            // bet each match's options stay '/'-joined and matches are separated by "//", e.g.
            // "3/1//0//3".
            if (goumaiData.getTotalZhushu() > 1) {
                chipinNums.append("//");
            } else {
                chipinNums.append("/");
            }
        }
        // Strips whichever separator was appended last, two characters or one.
        if (goumaiData.getTotalZhushu() > 1) {
            chipinNums.delete(chipinNums.length() - 2, chipinNums.length());
        } else {
            chipinNums.delete(chipinNums.length() - 1, chipinNums.length());
        }
        // Requires at least one picked match, otherwise spvalue is empty and the delete range goes
        // negative.
        spvalue.delete(spvalue.length() - 2, spvalue.length());
        schemeNumber = chipinNums.toString();
        spValueStr = spvalue.toString();
    }

    /*
     * 竞彩篮球获取出票参数
     */
    private void getLamQiuSchemeNumber() {
        // Same per-match layout as football, keyed by matchCode and taking odds from the
        // basketball arrays.
        StringBuilder chipinNums = new StringBuilder();
        StringBuilder spvalue = new StringBuilder();
        for (JCBasketballInfo chang : lstBasketball) {
            String chipinStr = "";
            String spStr = "";

            chipinNums.append(chang.matchCode + ",");
            spvalue.append(chang.matchCode + ",");
            ArrayList<Boolean> selList = chang.selectedList;

            if (wanFaType == 200) { // 胜负
                for (int i = 0; i < selList.size(); i++) {
                    if (selList.get(i)) {
                        chipinStr += CPValueUtil.BS_LQ_SF_ValueArr[i] + "/";
                        spStr += chang.sfSpArr[i] + "/";
                    }
                }
            } else if (wanFaType == 201) { // 让分胜负
                for (int i = 0; i < selList.size(); i++) {
                    if (selList.get(i)) {
                        chipinStr += CPValueUtil.BS_LQ_SF_ValueArr[i] + "/";
                        // Handicap odds are sent as "rangFen;odds" so the points line goes with
                        // each price.
                        spStr += chang.rangFen + ";" + chang.RfSfSpArr[i] + "/";
                    }
                }
            } else if (wanFaType == 202) { // 大小分
                for (int i = 0; i < selList.size(); i++) {
                    if (selList.get(i)) {
                        chipinStr += CPValueUtil.BS_LQ_DXF_ValueArr[i] + "/";
                        // Over/under odds carry the base points the same way, as "basePoint;odds".
                        spStr += chang.basePoint + ";" + chang.dxSpArr[i] + "/";
                    }
                }
            } else if (wanFaType == 203) { // 胜分差
                for (int i = 0; i < selList.size(); i++) {
                    if (selList.get(i)) {
                        chipinStr += CPValueUtil.BS_LQ_SFC_ValueArr[i] + "/";
                        spStr += chang.sfcSpArr[i] + "/";
                    }
                }
            } else if (wanFaType == 204) { // 混合投注(无规律,特别制定)
                // Mixed basketball uses the mixed table only when judgeWanfaType left the type at
                // 204; otherwise it uses the single-type table.
                String[] hhValuArr = (wanFaType == backstageWanFaType) ? CPValueUtil.BS_LQ_HH_ValueArr : CPValueUtil.BS_LQ_NOT_HH_ValueArr;
                for (int i = 0; i < selList.size(); i++) {
                    if (selList.get(i)) {
                        // In the mixed layout, options 2 and 3 take the handicap prefix and
                        // options 4 and 5 take the base-points prefix, so the server gets the same
                        // "line;odds" form as the dedicated types.
                        if (i == 2 || i == 3) {
                            spStr += chang.rangFen + ";";
                        } else if (i == 4 || i == 5) {
                            spStr += chang.basePoint + ";";
                        }
                        chipinStr += hhValuArr[i] + "/";
                        spStr += chang.hunheSpArr[i] + "/";
                    }
                }
            }
            chipinNums.append(chipinStr.subSequence(0, chipinStr.length() - 1) + ",");
            spvalue.append(spStr.subSequence(0, spStr.length() - 1) + ",");

            if (chang.isSelectedDan) {
                chipinNums.append(1 + "//");
                spvalue.append(1 + "//");
            } else {
                chipinNums.append(0 + "//");
                spvalue.append(0 + "//");
            }
        }
        chipinNums.delete(chipinNums.length() - 2, chipinNums.length());
        spvalue.delete(spvalue.length() - 2, spvalue.length());
        schemeNumber = chipinNums.toString();
        spValueStr = spvalue.toString();
    }

    /*
     * 世界杯参数
     */
    private void getWorldCupSchemeNumber() {
        // Writes three fields: team ids joined with "//" for schemeNumber, "id,odds" pairs joined
        // with "//" for spvalue, and "id,name,odds" records joined with '$' for moneyFw.
        StringBuilder chengCi = new StringBuilder();
        StringBuilder chanPing = new StringBuilder();
        StringBuilder moneyFw = new StringBuilder();
        for (WorldCupInfo team : lstWorldCup) {
            chengCi.append(team.teamId + "//");
            chanPing.append(team.teamId + "," + team.matchSp + "//");
            if (wanFaType == 110) {
                // Play type 110 lists a single team name; other types write the pairing as
                // "oneVStwo".
                moneyFw.append(team.teamId + "," + team.teamName + "," + team.matchSp + "$");
            } else {
                moneyFw.append(team.teamId + "," + team.teamNameOne + "VS" + team.teamNameTwo + "," + team.matchSp + "$");
            }
        }
        // Needs at least one selected team, because every delete removes the trailing separator.
        chengCi.delete(chengCi.length() - 2, chengCi.length());
        chanPing.delete(chanPing.length() - 2, chanPing.length());
        // 末尾分隔符"$"只有一位
        moneyFw.delete(moneyFw.length() - 1, moneyFw.length());
        schemeNumber = chengCi.toString();
        spValueStr = chanPing.toString();
        // The local builder shadows the field of the same name, so this assignment must name the
        // field explicitly.
        this.moneyFw = moneyFw.toString();
    }

    /*
     * 返回北京单场串关，方案等内容
     */
    private void getBDSchemeNumber() {
        // Beijing single-match orders use the same "id,options,banker" layout keyed by mathNum,
        // with code tables per play type.
        StringBuilder chipinNums = new StringBuilder(); // 投注内容
        StringBuilder spvalue = new StringBuilder(); // SP值
        for (BeiDanInfo bean : lstBeiDan) {
            String chipinStr = "";
            String spStr = "";

            chipinNums.append(bean.mathNum + ",");
            spvalue.append(bean.mathNum + ",");
            ArrayList<Boolean> selList = bean.selectedList;
            if (wanFaType == 300) { // 胜平负
                for (int i = 0; i < selList.size(); i++) {
                    if (selList.get(i)) {
                        chipinStr += CPValueUtil.SFC_SPF_ValueArr[i] + "/";
                        spStr += bean.spfSpArr[i] + "/";
                    }
                }
            } else if (wanFaType == 304) { // 上下单双
                for (int i = 0; i < selList.size(); i++) {
                    if (selList.get(i)) {
                        chipinStr += CPValueUtil.BS_BJDC_SXDS_ValueArr[i] + "/";
                        spStr += bean.sxdsSpArr[i] + "/";
                    }
                }
            } else if (wanFaType == 301) { // 总进球
                for (int i = 0; i < selList.size(); i++) {
                    if (selList.get(i)) {
                        // For total goals the option index itself is the code, e.g. index 3 is
                        // sent as "3".
                        chipinStr += i + "/";
                        spStr += bean.zjqSpArr[i] + "/";
                    }
                }
            } else if (wanFaType == 302) { // 半全场
                for (int i = 0; i < selList.size(); i++) {
                    if (selList.get(i)) {
                        chipinStr += CPValueUtil.BS_BJDC_BQC_ValueArr[i] + "/";
                        spStr += bean.bqcSpArr[i] + "/";
                    }
                }
            } else if (wanFaType == 303) { // 比分
                for (int i = 0; i < selList.size(); i++) {
                    if (selList.get(i)) {
                        chipinStr += CPValueUtil.BS_BJDC_BF_ValueArr[i] + "/";
                        spStr += bean.bfSpArr[i] + "/";
                    }
                }
            }
            chipinNums.append(chipinStr.subSequence(0, chipinStr.length() - 1) + ",");
            spvalue.append(spStr.subSequence(0, spStr.length() - 1) + ",");
            if (bean.isSelectedDan) {
                chipinNums.append(1 + "//");
                spvalue.append(1 + "//");
            } else {
                chipinNums.append(0 + "//");
                spvalue.append(0 + "//");
            }
        }
        // 去掉末尾两个符号
        chipinNums.delete(chipinNums.length() - 2, chipinNums.length());
        // Like the other builders, this needs at least one selected match in lstBeiDan.
        spvalue.delete(spvalue.length() - 2, spvalue.length());
        schemeNumber = chipinNums.toString();
        spValueStr = spvalue.toString();
    }
}
