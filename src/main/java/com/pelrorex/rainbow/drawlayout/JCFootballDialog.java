/*
 * Shows a betting-choice dialog for one football match, lets the user toggle option buttons, and
 * commits the choices back to the match object. setData copies the match's selection flags.
 * initDialog then inflates the layout, lets one or more init methods append the option views to
 * linearLayoutList in a fixed order, and wires a click handler to each index. Position i in
 * linearLayoutList, lstSelected and game.selectedList refers to the same option, so the order of
 * the init calls, and of the add calls inside them, defines the index ranges the click handler
 * checks. Only OK writes the flags back, hands the match to JCFootBallAdapter.addSelectedValue
 * and, when clicks are allowed, notifies the OnChooseFinishListener.
 */
package com.pelrorex.rainbow.drawlayout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.JCFootBallAdapter;
import com.pelrorex.rainbow.bean.JCFootballInfo;
import com.pelrorex.rainbow.widget.CustomDialog;
import com.yuanyuan.commons.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 竞彩足球投注选择的Dialog
 */
public class JCFootballDialog {

	/**
	 * Used to inflate the layout, build the dialog and show the toast.
	 */
	private Context context;
	/**
	 * Holds the dialog while it is on screen; Cancel and OK set it to null after dismissing, so a
	 * second tap on either button does nothing.
	 */
	private CustomDialog dialog;
	
	/**
	 * Decides which sections initDialog builds and which passStatusArr slot guards each button;
	 * any other value builds no section.
	 */
	private int type; //98:混合过关 96:比分 97:半全场
	/**
	 * Number of option views for the current type: 54 (6+8+9+31) for 98, 31 for 96 and 9 for 97.
	 */
	int buttonNum;
	/**
	 * Clickable option views in index order; the init methods only append to it, so it must be
	 * empty before initDialog runs.
	 */
	ArrayList<View> linearLayoutList = new ArrayList<View>();
	/**
	 * Working copy of the selection flags, one per option view; it must hold at least buttonNum
	 * entries or the get(i) calls in initDialog throw IndexOutOfBoundsException.
	 */
	ArrayList<Boolean> lstSelected = new ArrayList<Boolean>();
	/**
	 * When false, taps on options only show a toast and OK skips the listener, but OK still writes
	 * the flags and calls the adapter.
	 */
	boolean isClickable = true;
	JCFootballInfo game; //足球信息
	
	public JCFootballDialog(Context cx) {
		context = cx;
	}
	
	/**
	 * Only affects the next setData; a dialog that is already built keeps the views inflated from
	 * the old context.
	 */
	public void setContext(Context cx){
		context = cx;
	}
	
	/**
	 * Builds and shows a fresh dialog on every call; game.selectedList must already be sized for
	 * the buttonNum of the given type.
	 */
	public void setData(int type,JCFootballInfo game,boolean clickable){
		// Both lists are cleared first because the init methods append; without this, views from
		// an earlier call would push every new option to a higher index.
		linearLayoutList.clear();
		lstSelected.clear();
		this.type = type;
		this.isClickable = clickable;
		this.game = game;
		// The selections are copied into a new list, so Cancel drops any taps. Only OK writes them
		// back, as a copy in game.selectedList.
		this.lstSelected.addAll(game.selectedList);
		initDialog();
	}
	
	private void initDialog() {
		View viewContent = LayoutInflater.from(context).inflate(R.layout.dialog_jingcaifootball, null);
		dialog = new CustomDialog(context,viewContent,9);
		TextView tvHostTeam = (TextView) viewContent.findViewById(R.id.tv_hostName);
		TextView tvGuestTeam= (TextView) viewContent.findViewById(R.id.tv_guestName);
		TextView tvCancle = (TextView) viewContent.findViewById(R.id.tv_cancle);
		TextView tvOk = (TextView) viewContent.findViewById(R.id.tv_ok);
		tvHostTeam.setText(game.getHostTeam());
		tvGuestTeam.setText(game.getGuestTeam());
		
		// Each branch appends its sections in a fixed order that sets the index ranges used in the
		// click handler; calling initBqc before initZjq in the 98 branch, for example, would make
		// the passStatusArr checks guard the wrong buttons.
		if(type ==98){
			initSpf(viewContent);
			initZjq(viewContent);
			initBqc(viewContent);
			initBiFen(viewContent);
			buttonNum = 54;
		}else if(type== 96){
			initBiFen(viewContent);
			buttonNum = 31;
		}else if(type ==97){
			initBqc(viewContent);
			buttonNum = 9;
		}
		
		// Restores each saved highlight onto its view before any click can happen.
		for(int i=0;i<buttonNum;i++) {
			linearLayoutList.get(i).setSelected(lstSelected.get(i));
		}
		
		for(int i=0;i<buttonNum;i++){
			// The captured index ties each view's listener to its own flag slot in lstSelected.
			final int finalI = i;
			linearLayoutList.get(i).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//如果此场次不能买这个了 return
					switch(type){
					// Every guard below returns before the toggle, so a blocked option neither
					// changes its highlight nor shows the toast.
					case 98:
						// 0-5:胜平负/让球胜平负 6-13:总进球 14-22:半全场 23-53:比分
						if(finalI < 6)
							if(((TextView)v).getText().toString().equals("未开售")) return;
						// A "5" in passStatusArr blocks a whole section: slot 4 guards buttons
						// 6-13, slot 3 buttons 14-22, slot 2 buttons 23-53. For example, finalI 30
						// with passStatusArr[2] equal to "5" returns here.
						if((finalI > 5 && finalI < 14)&&"5".equals(game.passStatusArr[4])){
							return;
						}
						if((finalI > 13 && finalI < 23)&&"5".equals(game.passStatusArr[3])){
							return;
						}
						if((finalI > 22 && finalI < 54)&&"5".equals(game.passStatusArr[2])){
							return;
						}
						break;
					// With a single section, one status slot guards every button: slot 2 for 96
					// and slot 3 for 97, the same slots type 98 uses for these sections.
					case 96:
						if("5".equals(game.passStatusArr[2])) return;
						break;
					case 97:
						if("5".equals(game.passStatusArr[3])) return;
						break;
					default:
						break;
					}
						
					if(!isClickable) //最多选8场
						ToastUtils.showShort(context, "最多选择8场");
					else {
						// The view is toggled first and its new state is then copied, so the
						// highlight and the flag stay equal.
						v.setSelected(!v.isSelected());
						lstSelected.set(finalI, v.isSelected());
					}
				}
			});
            linearLayoutList.get(i).setSelected(lstSelected.get(i));
		}

		// 取消
		tvCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing through here leaves game.selectedList untouched.
				if(dialog != null && dialog.isShowing()) {
					dialog.dismiss();
					dialog = null;
				}
			}
		});
		
		// 确定
		tvOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The isShowing check ignores a tap that arrives after the dialog has gone.
				if(dialog != null && dialog.isShowing()) {
					// The match gets its own copy, so the next setData starts again from it.
					game.selectedList = new ArrayList<Boolean>(lstSelected);
					JCFootBallAdapter.addSelectedValue(type, game);
					// The listener fires only when one was registered and option clicks were
					// allowed.
					if(isClickable&&myChooseFinishListener != null) {
						myChooseFinishListener.getSelected();
					}

					dialog.dismiss();
					dialog = null;
				}
			}
		});

		// Shown last, so every view is already filled and wired when the user sees it.
		dialog.show();
	}

	/**
	 * Adds six TextViews as indexes 0-5: the first three show odds from getSpfSpStr, the last
	 * three odds from getRqspfSpStr. Each starts as the placeholder and is replaced only where its
	 * odds are not "0.0".
	 */
	private void initSpf(View viewContent) {
		LinearLayout ll = (LinearLayout)viewContent.findViewById(R.id.layout_spf_rq);
		ll.setVisibility(View.VISIBLE);
		TextView tvRqNum = (TextView) viewContent.findViewById(R.id.rang_textView);
		TextView tvRqSpfWin = (TextView) viewContent.findViewById(R.id.one_textView);
		TextView tvRqSpfDraw = (TextView) viewContent.findViewById(R.id.two_textView);
		TextView tvRqSpfLoss = (TextView) viewContent.findViewById(R.id.three_textView);
		TextView tvSpfWin = (TextView) viewContent.findViewById(R.id.four_textView);
		TextView tvSpfDraw = (TextView) viewContent.findViewById(R.id.five_textView);
		TextView tvSpfLoss = (TextView) viewContent.findViewById(R.id.six_textView);
		
		ImageView ivTagDg = (ImageView)viewContent.findViewById(R.id.tag_spf_danguan);
		ImageView ivTagRqspfDg = (ImageView)viewContent.findViewById(R.id.tag_rfsf_danguan);
		// Each tag image is visible only when the matching single-play odds string is non-empty.
		setTagDanGuan(game.singleSpfSp, ivTagDg);
		setTagDanGuan(game.singleRqspfSp, ivTagRqspfDg);
					
		linearLayoutList.add(tvRqSpfWin);
		linearLayoutList.add(tvRqSpfDraw);
		linearLayoutList.add(tvRqSpfLoss);
		linearLayoutList.add(tvSpfWin);
		linearLayoutList.add(tvSpfDraw);
		linearLayoutList.add(tvSpfLoss);
		
		tvRqSpfWin.setText("未开售");
		tvRqSpfDraw.setText("未开售");
		tvRqSpfLoss.setText("未开售");
		tvSpfWin.setText("未开售");
		tvSpfDraw.setText("未开售");
		tvSpfLoss.setText("未开售");
		
		String[] spf = game.getSpfSpStr();
		// The first three buttons get odds only when exactly three values come back; otherwise all
		// three keep the placeholder.
		if(spf.length==3){
			if(!spf[0].equals("0.0")) tvRqSpfWin.setText("主胜 "+spf[0]);
			if(!spf[1].equals("0.0")) tvRqSpfDraw.setText("平 "+spf[1]);
			if(!spf[2].equals("0.0")) tvRqSpfLoss.setText("主负 "+spf[2]);
		}
		
		String rqnum;
		// For example, "-1" shows "-1" on green and "1" shows "+1" on orange; an empty concede
		// string throws at substring(0, 1).
		if(game.getConcedeNum().substring(0, 1).equals("-")){
			rqnum = "-" + game.getConcedeNum().substring(1);
	    	tvRqNum.setText(rqnum);
	    	tvRqNum.setBackgroundResource(R.color.green);
		}else{
			rqnum = "+" + game.getConcedeNum();
			tvRqNum.setText(rqnum);
			tvRqNum.setBackgroundResource(R.color.orange);
		}
				
		// The check is on the raw rqspfSp string, not the split array, so getRqspfSpStr must yield
		// at least three values here.
		if(game.rqspfSp.length()>1){
			if(!game.getRqspfSpStr()[0].equals("0.0")) tvSpfWin.setText("主胜 "+game.getRqspfSpStr()[0]);
			if(!game.getRqspfSpStr()[1].equals("0.0")) tvSpfDraw.setText("平 "+game.getRqspfSpStr()[1]);
			if(!game.getRqspfSpStr()[2].equals("0.0")) tvSpfLoss.setText("主负 "+game.getRqspfSpStr()[2]);
		}
		
		
	}

	/**
	 * Adds the eight row containers ln1-ln8 as the clickable options (indexes 6-13 under type 98),
	 * while the odds go into the separate TextViews btn1-btn8 inside them.
	 */
	private void initZjq(View viewContent) {
		ArrayList<TextView> tvList = new ArrayList<TextView>();
		
		LinearLayout ll = (LinearLayout)viewContent.findViewById(R.id.layout_zjq);
		ll.setVisibility(View.VISIBLE);
		
		LinearLayout ll_1 = (LinearLayout) viewContent.findViewById(R.id.ln1);
		LinearLayout ll_2 = (LinearLayout) viewContent.findViewById(R.id.ln2);
		LinearLayout ll_3 = (LinearLayout) viewContent.findViewById(R.id.ln3);
		LinearLayout ll_4 = (LinearLayout) viewContent.findViewById(R.id.ln4);
		LinearLayout ll_5 = (LinearLayout) viewContent.findViewById(R.id.ln5);
		LinearLayout ll_6 = (LinearLayout) viewContent.findViewById(R.id.ln6);
		LinearLayout ll_7 = (LinearLayout) viewContent.findViewById(R.id.ln7);
		LinearLayout ll_8 = (LinearLayout) viewContent.findViewById(R.id.ln8);
		linearLayoutList.add(ll_1);
		linearLayoutList.add(ll_2);
		linearLayoutList.add(ll_3);
		linearLayoutList.add(ll_4);
		linearLayoutList.add(ll_5);
		linearLayoutList.add(ll_6);
		linearLayoutList.add(ll_7);
		linearLayoutList.add(ll_8);
		
		TextView tv_1 = (TextView) viewContent.findViewById(R.id.btn1);
		TextView tv_2 = (TextView) viewContent.findViewById(R.id.btn2);
		TextView tv_3 = (TextView) viewContent.findViewById(R.id.btn3);
		TextView tv_4 = (TextView) viewContent.findViewById(R.id.btn4);
		TextView tv_5 = (TextView) viewContent.findViewById(R.id.btn5);
		TextView tv_6 = (TextView) viewContent.findViewById(R.id.btn6);
		TextView tv_7 = (TextView) viewContent.findViewById(R.id.btn7);
		TextView tv_8 = (TextView) viewContent.findViewById(R.id.btn8);
		tvList.add(tv_1);
		tvList.add(tv_2);
		tvList.add(tv_3);
		tvList.add(tv_4);
		tvList.add(tv_5);
		tvList.add(tv_6);
		tvList.add(tv_7);
		tvList.add(tv_8);
		
		ImageView ivTagDg = (ImageView) viewContent.findViewById(R.id.tag_zjq_danguan);
		setTagDanGuan(game.singleZjqSp, ivTagDg);
		
		int size = tvList.size();
		// Every odds view starts as the placeholder, which stays whenever no odds arrive.
		for(int i=0;i<size;i++){
			tvList.get(i).setText("未开售");
		}
		String[] zjq = game.getZjqSpStr();
		// A non-empty array must hold at least eight values, since zjq[i] is read for i from 0 to
		// 7; an empty array leaves all placeholders.
		if(zjq.length>0){
			for(int i=0;i<size;i++){
				if(!zjq[i].equals("0.0")) tvList.get(i).setText(zjq[i]);
			}
		}
		
	}

	/**
	 * Adds nine row containers as clickable options (indexes 14-22 under type 98, 0-8 under type
	 * 97), with the odds in the TextViews inside them.
	 */
	private void initBqc(View viewContent) {
		ArrayList<TextView> tvList = new ArrayList<TextView>();
		
		LinearLayout ll = (LinearLayout)viewContent.findViewById(R.id.layout_bqc);
		ll.setVisibility(View.VISIBLE);
		
		View ll_1 = viewContent.findViewById(R.id.ss_linear);
		View ll_2 = viewContent.findViewById(R.id.sp_linear);
		View ll_3 = viewContent.findViewById(R.id.sf_linear);
		View ll_4 = viewContent.findViewById(R.id.ps_linear);
		View ll_5 = viewContent.findViewById(R.id.pp_linear);
		View ll_6 = viewContent.findViewById(R.id.pf_linear);
		View ll_7 = viewContent.findViewById(R.id.fs_linear);
		View ll_8 = viewContent.findViewById(R.id.fp_linear);
		View ll_9 = viewContent.findViewById(R.id.ff_linear);
		linearLayoutList.add(ll_1);
		linearLayoutList.add(ll_2);
		linearLayoutList.add(ll_3);
		linearLayoutList.add(ll_4);
		linearLayoutList.add(ll_5);
		linearLayoutList.add(ll_6);
		linearLayoutList.add(ll_7);
		linearLayoutList.add(ll_8);
		linearLayoutList.add(ll_9);
		
		TextView tv_1 = (TextView) viewContent.findViewById(R.id.tv_ss);
		TextView tv_2 = (TextView) viewContent.findViewById(R.id.tv_sp);
		TextView tv_3 = (TextView) viewContent.findViewById(R.id.tv_sf);
		TextView tv_4 = (TextView) viewContent.findViewById(R.id.tv_ps);
		TextView tv_5 = (TextView) viewContent.findViewById(R.id.tv_pp);
		TextView tv_6 = (TextView) viewContent.findViewById(R.id.tv_pf);
		TextView tv_7 = (TextView) viewContent.findViewById(R.id.tv_fs);
		TextView tv_8 = (TextView) viewContent.findViewById(R.id.tv_fp);
		TextView tv_9 = (TextView) viewContent.findViewById(R.id.tv_ff);
		tvList.add(tv_1);
		tvList.add(tv_2);
		tvList.add(tv_3);
		tvList.add(tv_4);
		tvList.add(tv_5);
		tvList.add(tv_6);
		tvList.add(tv_7);
		tvList.add(tv_8);
		tvList.add(tv_9);
		
		TextView tvTagBqc = (TextView)viewContent.findViewById(R.id.tv_tag_bqc);
		ImageView ivTagDg = (ImageView) viewContent.findViewById(R.id.tag_bqc_danguan);
		setTagDanGuan(game.singleBqcSp, ivTagDg);
		
		// The section label is hidden when this section is shown alone.
		if(type ==97) tvTagBqc.setVisibility(View.GONE);
		
		int size = tvList.size();
		for(int i=0;i<size;i++){
			tvList.get(i).setText("未开售");
		}
		String[] bqc = game.bqcSpStr;
		// A non-empty array must hold at least nine values, one per row in the order added above.
		if(bqc.length>0){
			for(int i=0;i<size;i++){
				if(!bqc[i].equals("0.0")) tvList.get(i).setText(bqc[i]);
			}
		}
		
	}

	/**
	 * Adds 31 row containers in three blocks of 13, 5 and 13 (indexes 23-53 under type 98, 0-30
	 * under type 96), then fills the matching 31 odds TextViews in the same order.
	 */
	private void initBiFen(View viewContent) {
		ArrayList<TextView> tvList = new ArrayList<TextView>();
		
		LinearLayout ll = (LinearLayout)viewContent.findViewById(R.id.layout_bf);
		ll.setVisibility(View.VISIBLE);
		
		TextView tvBifen = (TextView) viewContent.findViewById(R.id.tv_tag_bifen);
		TextView tvWin = (TextView) viewContent.findViewById(R.id.tv_tag_zhusheng);
		TextView tvDraw = (TextView) viewContent.findViewById(R.id.tv_tag_ping);
		TextView tvLoss = (TextView) viewContent.findViewById(R.id.tv_tag_zhufu);
		ImageView ivTagDg = (ImageView) viewContent.findViewById(R.id.tag_bf_danguan);
		setTagDanGuan(game.singleBfSp, ivTagDg);
		
		View divider0 = viewContent.findViewById(R.id.divider0);
		View divider1 = viewContent.findViewById(R.id.divider1);
		// Type 98 shows one combined label, and type 96 shows three group labels with dividers; no
		// other type reaches this method.
		if(type ==98){
			tvBifen.setVisibility(View.VISIBLE);
			tvWin.setVisibility(View.GONE);
			tvDraw.setVisibility(View.GONE);
			tvLoss.setVisibility(View.GONE);
			divider0.setVisibility(View.GONE);
			divider1.setVisibility(View.GONE);
		}else if(type == 96){
			tvBifen.setVisibility(View.GONE);
			tvWin.setVisibility(View.VISIBLE);
			tvDraw.setVisibility(View.VISIBLE);
			tvLoss.setVisibility(View.VISIBLE);
			divider0.setVisibility(View.VISIBLE);
			divider1.setVisibility(View.VISIBLE);
		}
		
		View ll1_0 = viewContent.findViewById(R.id.ll_1_0);
		View ll2_0 = viewContent.findViewById(R.id.ll_2_0);
		View ll2_1 = viewContent.findViewById(R.id.ll_2_1);
		View ll3_0 = viewContent.findViewById(R.id.ll_3_0);
		View ll3_1 = viewContent.findViewById(R.id.ll_3_1);
		View ll3_2 = viewContent.findViewById(R.id.ll_3_2);
		View ll4_0 = viewContent.findViewById(R.id.ll_4_0);
		View ll4_1 = viewContent.findViewById(R.id.ll_4_1);
		View ll4_2 = viewContent.findViewById(R.id.ll_4_2);
		View ll5_0 = viewContent.findViewById(R.id.ll_5_0);
		View ll5_1 = viewContent.findViewById(R.id.ll_5_1);
		View ll5_2 = viewContent.findViewById(R.id.ll_5_2);
		View llSqt = viewContent.findViewById(R.id.ll_shengqita);
		// First block: 13 rows from ll_1_0 to ll_shengqita, at section offsets 0-12.
		linearLayoutList.add(ll1_0);
		linearLayoutList.add(ll2_0);
		linearLayoutList.add(ll2_1);
		linearLayoutList.add(ll3_0);
		linearLayoutList.add(ll3_1);
		linearLayoutList.add(ll3_2);
		linearLayoutList.add(ll4_0);
		linearLayoutList.add(ll4_1);
		linearLayoutList.add(ll4_2);
		linearLayoutList.add(ll5_0); 
		linearLayoutList.add(ll5_1);
		linearLayoutList.add(ll5_2);
		linearLayoutList.add(llSqt);
		
		View llLingling = viewContent.findViewById(R.id.lingling_linear);
		View llYiyi = viewContent.findViewById(R.id.yiyi_linear);
		View llErer = viewContent.findViewById(R.id.erer_linear);
		View llSansan = viewContent.findViewById(R.id.sansan_linear);
		View llPqt = viewContent.findViewById(R.id.pingqita_linear);
		// Second block: 5 rows from lingling_linear to pingqita_linear, at section offsets 13-17;
		// under type 98, lingling_linear is therefore list index 23 + 13 = 36.
		linearLayoutList.add(llLingling);
		linearLayoutList.add(llYiyi);
		linearLayoutList.add(llErer);
		linearLayoutList.add(llSansan);
		linearLayoutList.add(llPqt);
		
		View ll0_1 = viewContent.findViewById(R.id.lingyi_linear);
		View ll0_2 = viewContent.findViewById(R.id.linger_linear);
		View ll1_2 = viewContent.findViewById(R.id.yier_linear);
		View ll0_3 = viewContent.findViewById(R.id.lingsan_linear);
		View ll1_3 = viewContent.findViewById(R.id.yisan_linear);
		View ll2_3 = viewContent.findViewById(R.id.ersan_linear);
		View ll0_4 = viewContent.findViewById(R.id.lingsi_linear);
		View ll1_4 = viewContent.findViewById(R.id.yisi_linear);
		View ll2_4 = viewContent.findViewById(R.id.ersi_linear);
		View ll0_5 = viewContent.findViewById(R.id.lingwu_linear);
		View ll1_5 = viewContent.findViewById(R.id.yiwu_linear);
		View ll2_5 = viewContent.findViewById(R.id.erwu_linear);
		View llPfqt = viewContent.findViewById(R.id.fuqita_linear);
		// Third block: 13 rows from lingyi_linear to fuqita_linear, at section offsets 18-30.
		linearLayoutList.add(ll0_1);
		linearLayoutList.add(ll0_2);
		linearLayoutList.add(ll1_2);
		linearLayoutList.add(ll0_3);
		linearLayoutList.add(ll1_3);
		linearLayoutList.add(ll2_3);
		linearLayoutList.add(ll0_4); 
		linearLayoutList.add(ll1_4);
		linearLayoutList.add(ll2_4);
		linearLayoutList.add(ll0_5);
		linearLayoutList.add(ll1_5);
		linearLayoutList.add(ll2_5);
		linearLayoutList.add(llPfqt);
		

		TextView tv1_0 = (TextView) viewContent.findViewById(R.id.tv_1_0);
		TextView tv2_0 = (TextView) viewContent.findViewById(R.id.tv_2_0);
		TextView tv2_1 = (TextView) viewContent.findViewById(R.id.tv_2_1);
		TextView tv3_0 = (TextView) viewContent.findViewById(R.id.tv_3_0);
		TextView tv3_1 = (TextView) viewContent.findViewById(R.id.tv_3_1);
		TextView tv3_2 = (TextView) viewContent.findViewById(R.id.tv_3_2);
		TextView tv4_0 = (TextView) viewContent.findViewById(R.id.tv_4_0);
		TextView tv4_1 = (TextView) viewContent.findViewById(R.id.tv_4_1);
		TextView tv4_2 = (TextView) viewContent.findViewById(R.id.tv_4_2);
		TextView tv5_0 = (TextView) viewContent.findViewById(R.id.wuling);
		TextView tv5_1 = (TextView) viewContent.findViewById(R.id.wuyi);
		TextView tv5_2 = (TextView) viewContent.findViewById(R.id.wuer);
		TextView tvSqt = (TextView) viewContent.findViewById(R.id.sqt);
		// tvList mirrors the order of the rows, so odds value i lands inside option row i.
		tvList.add(tv1_0);
		tvList.add(tv2_0);
		tvList.add(tv2_1);
		tvList.add(tv3_0); 
		tvList.add(tv3_1);
		tvList.add(tv3_2);
		tvList.add(tv4_0);
		tvList.add(tv4_1);
		tvList.add(tv4_2);
		tvList.add(tv5_0);
		tvList.add(tv5_1);
		tvList.add(tv5_2);
		tvList.add(tvSqt);
		
		TextView tvLingling = (TextView)viewContent.findViewById(R.id.lingling);
		TextView tvYiyi = (TextView)viewContent.findViewById(R.id.yiyi);
		TextView tvErer = (TextView)viewContent.findViewById(R.id.erer);
		TextView tvSansan = (TextView)viewContent.findViewById(R.id.sansan);
		TextView tvPqt = (TextView)viewContent.findViewById(R.id.pqt);
		tvList.add(tvLingling);
		tvList.add(tvYiyi);
		tvList.add(tvErer);
		tvList.add(tvSansan);
		tvList.add(tvPqt);
		
		TextView tvlingyi = (TextView) viewContent.findViewById(R.id.lingyi);
		TextView tvlinger = (TextView) viewContent.findViewById(R.id.linger);
		TextView tvyier = (TextView) viewContent.findViewById(R.id.yier);
		TextView tvlingsan = (TextView) viewContent.findViewById(R.id.lingsan);
		TextView tvyisan = (TextView) viewContent.findViewById(R.id.yisan);
		TextView tversan = (TextView) viewContent.findViewById(R.id.ersan);
		TextView tvlingsi = (TextView) viewContent.findViewById(R.id.lingsi);
		TextView tvyisi = (TextView) viewContent.findViewById(R.id.yisi);
		TextView tversi = (TextView) viewContent.findViewById(R.id.ersi);
		TextView tvlingwu = (TextView) viewContent.findViewById(R.id.lingwu);
		TextView tvyiwu = (TextView) viewContent.findViewById(R.id.yiwu);
		TextView tverwu = (TextView) viewContent.findViewById(R.id.erwu);
		TextView tvPfqt = (TextView) viewContent.findViewById(R.id.fqt);
		tvList.add(tvlingyi);
		tvList.add(tvlinger);
		tvList.add(tvyier);
		tvList.add(tvlingsan);
		tvList.add(tvyisan);
		tvList.add(tversan);
		tvList.add(tvlingsi);
		tvList.add(tvyisi);
		tvList.add(tversi);
		tvList.add(tvlingwu);
		tvList.add(tvyiwu);
		tvList.add(tverwu);
		tvList.add(tvPfqt);
		
		int size = tvList.size();
		for(int i=0;i<size;i++){
			tvList.get(i).setText("未开售");
		}
		String[] sc = game.bfSpStr;
		// A non-empty bfSpStr must hold at least 31 values, since sc[i] is read for every odds
		// view.
		if(sc.length>0){
			for(int i=0;i<size;i++){
				if(!sc[i].equals("0.0")) tvList.get(i).setText(sc[i]);
			}
		}
		
	}
	
	/**
	 * INVISIBLE keeps the tag's space in the layout, so rows do not shift; TextUtils.isEmpty
	 * treats null as empty.
	 */
	private void setTagDanGuan(String sp, View v){
        if(!TextUtils.isEmpty(sp)) {
            v.setVisibility(View.VISIBLE);
        }else{
            v.setVisibility(View.INVISIBLE);
        }
	}
	
	/**
	 * Optional; when null, OK still commits the flags but notifies no one.
	 */
	private OnChooseFinishListener myChooseFinishListener;
    public void setOnChooseFinishListener(OnChooseFinishListener l) {
        myChooseFinishListener = l;
    }
    /**
     * The callback carries no arguments; it only signals that OK has written new flags to the
     * match while option clicks were allowed.
     */
    public interface OnChooseFinishListener {
        void getSelected();
    }
  
}
