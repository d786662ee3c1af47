/*
 * Builds and shows a betting dialog for one basketball game: setData stores the play type and
 * game, copies its saved selections, then initDialog inflates the layout and calls initSf, initDxf
 * and initSfc to fill the sections that type uses. Each of those helpers appends its option views
 * to lstButton, so the order of the calls fixes which index, in lstSelected and in the odds
 * arrays, belongs to which option. Clicks toggle entries in lstSelected; only OK writes them back
 * to the game, tells JCBasketballAdapter and then the listener.
 */
package com.pelrorex.rainbow.drawlayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.JCBasketballAdapter;
import com.pelrorex.rainbow.bean.JCBasketballInfo;
import com.pelrorex.rainbow.widget.CustomDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class JCBasketballDialog {
	
	private Context context;
	private CustomDialog dialog;
	
	/**
	 * Option views in the order the init helpers add them; index i here matches lstSelected index
	 * i.
	 */
	ArrayList<View> lstButton = new ArrayList<View>();
	/**
	 * Working copy of the selections, edited by clicks and only written to the game on OK.
	 */
	ArrayList<Boolean> lstSelected = new ArrayList<Boolean>();
	
	private int type;
	JCBasketballInfo game;
	/**
	 * How many options the current type shows: 18 for type 204 and 12 for type 203; other types
	 * set no value here.
	 */
	int buttonNum;
	
	/**
	 * Formats odds with two decimals, for example 1.5 becomes "1.50".
	 */
	DecimalFormat df = new DecimalFormat("0.00");
	
	public JCBasketballDialog(Context context) {
		super();
		this.context = context;
	}
	
	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Clears the button list and takes a fresh copy of the selection before rebuilding so a reused
	 * instance does not keep buttons or selections from the
	 * previous dialog. game.selectedList must hold at least as many entries as the chosen type has
	 * buttons.
	 */
	public void setData(int type, JCBasketballInfo game) {
		lstButton.clear();
		this.type = type;
		this.game = game;
		// Copying means cancelling leaves game.selectedList unchanged.
		lstSelected = new ArrayList<Boolean>(game.selectedList);
		initDialog();
	}

	private void initDialog() {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_jc_basketballl, null);
		dialog = new CustomDialog(context, view, 9);
		
		TextView tv_hostName = (TextView)view.findViewById(R.id.tv_hostName);
		TextView tv_guestName = (TextView)view.findViewById(R.id.tv_guestName);
		TextView tv_cancle = (TextView)view.findViewById(R.id.tv_cancle);
		TextView tv_ok = (TextView)view.findViewById(R.id.tv_ok);
		
		tv_guestName.setText(game.hostName);
		tv_hostName.setText(game.guestName);
		
		// For 204 the indices are 0-3 for initSf, 4-5 for initDxf and 6-17 for initSfc; for 203
		// initSfc alone takes 0-11.
		switch (type) {
		case 204:
			initSf(view);
			initDxf(view);
			initSfc(view);
			buttonNum = 18;	// 共18个选项
			break;
		case 203:
			initSfc(view);
			buttonNum = 12;
			break;
		default:
			break;
		}
		
		for (int i = 0; i<buttonNum; i++ ) {
			lstButton.get(i).setSelected(lstSelected.get(i));
		}
		
		for (int i = 0; i < buttonNum; i++) {
			final int finalI = i;
			lstButton.get(finalI).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// An option whose odds parse to zero cannot be toggled. Type 204 reads
					// hunheSpArr and type 203 reads sfcSpArr at the option index, so each array
					// must hold a parsable number for every option.
					switch (type) {
					case 204:
						if (Double.parseDouble(game.hunheSpArr[finalI]) == 0)
							return;	// 该比赛未开通
						break;
					case 203:
						if (Double.parseDouble(game.sfcSpArr[finalI]) == 0)
							return;	// 该比赛未开通
						break;
					default:
						break;
					}
					v.setSelected(!v.isSelected());
					lstSelected.set(finalI, v.isSelected());
				}
			});
			lstButton.get(finalI).setSelected(lstSelected.get(finalI));
		}
		
		tv_cancle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Dropping the dialog reference also stops a later OK tap from saving the
				// discarded choices.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
					dialog = null;
				}
				
			}
		});
		
		tv_ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (dialog != null && dialog.isShowing()) {
					// The game now shares this list, so it must be assigned before
					// addSelectedValue reads the game. A later setData copies it again.
					game.selectedList = lstSelected;
					JCBasketballAdapter.addSelectedValue(type, game);
					// Listener runs after the adapter has stored the selection and before the
					// dialog closes.
					if (myChooseFinishListener != null)
						myChooseFinishListener.getSelected();
					dialog.dismiss();
					dialog = null;
				}
				
			}
		});
		
		dialog.show();
	}

	/**
	 * 设置对阵信息
	 */
	private void initSf(View view) {
		LinearLayout layout_sf = (LinearLayout)view.findViewById(R.id.layout_sf_rfsf);
		layout_sf.setVisibility(View.VISIBLE);
		TextView tv_rang = (TextView)view.findViewById(R.id.tv_score);
		TextView tv_x_sp = (TextView)view.findViewById(R.id.tv_guest_win_sp);
		TextView tv_s_sp = (TextView)view.findViewById(R.id.tv_host_win_sp);
		TextView tv_r_x_sp = (TextView)view.findViewById(R.id.tv_r_guest_win_sp);
		TextView tv_r_s_sp = (TextView)view.findViewById(R.id.tv_r_host_win_sp);
		ImageView iv_tag_rfsf_danguan = (ImageView)view.findViewById(R.id.tag_rfsf_danguan);
		ImageView iv_tag_sf_danguan = (ImageView)view.findViewById(R.id.tag_sf_danguan);
		TextView tv_spread = (TextView)view.findViewById(R.id.tv_spread);
		tv_spread.setVisibility(View.GONE);

		// Indices 0 to 3 in that order: host win, guest win, then host and guest win for the
		// handicap options.
		lstButton.add(view.findViewById(R.id.ll_host_win));
		lstButton.add(view.findViewById(R.id.ll_guest_win));
		lstButton.add(view.findViewById(R.id.ll_r_host_win));
		lstButton.add(view.findViewById(R.id.ll_r_guest_win));
		//胜 负
		tv_x_sp.setText("未开售");
		tv_s_sp.setText("未开售");
		tv_r_x_sp.setText("未开售");
		tv_r_s_sp.setText("未开售");
		if (game.sfSpArr.length == 2) {
			if (Double.parseDouble(game.sfSpArr[1]) != 0)
				tv_x_sp.setText(df.format(new BigDecimal(game.sfSpArr[1])));
			if (Double.parseDouble(game.sfSpArr[0]) != 0)
				tv_s_sp.setText(df.format(new BigDecimal(game.sfSpArr[0])));
		}

		if (game.RfSfSpArr.length == 2) {
			if (Double.parseDouble(game.RfSfSpArr[1]) != 0)
				tv_r_x_sp.setText(df.format(new BigDecimal(game.RfSfSpArr[1])));
			if (Double.parseDouble(game.RfSfSpArr[0]) != 0)
				tv_r_s_sp.setText(df.format(new BigDecimal(game.RfSfSpArr[0])));
		}

		// Index 0 of singleStatusArr drives the sf tag and index 1 the rfsf tag; a value of "0"
		// shows the tag and anything else hides it while keeping its space.
		if (game.singleStatusArr[0].equals("0"))
			iv_tag_sf_danguan.setVisibility(View.VISIBLE);
		else
			iv_tag_sf_danguan.setVisibility(View.INVISIBLE);

		if (game.singleStatusArr[1].equals("0"))
			iv_tag_rfsf_danguan.setVisibility(View.VISIBLE);
		else
			iv_tag_rfsf_danguan.setVisibility(View.INVISIBLE);

		//让分
		if (game.rangFen > 0) {
			tv_rang.setText("+" + df.format(new BigDecimal(game.rangFen)));
			tv_rang.setTextColor(ContextCompat.getColor(context, R.color.orange));
		} else {
			tv_rang.setText(df.format(new BigDecimal(game.rangFen)));
			tv_rang.setTextColor(ContextCompat.getColor(context, R.color.green));
		}
	}

	/**
	 * 大小分
	 */
	private void initDxf(View view) {
		LinearLayout layout_dxf = (LinearLayout)view.findViewById(R.id.layout_dxf);
		layout_dxf.setVisibility(View.VISIBLE);
		TextView tv_da_sp = (TextView)view.findViewById(R.id.tv_da_sp);
		TextView tv_x_sp = (TextView)view.findViewById(R.id.tv_x_sp);
		TextView tv_total_score = (TextView)view.findViewById(R.id.tv_total_score);
		ImageView iv_tag_dxf_danguan = (ImageView)view.findViewById(R.id.tag_dxf_danguan);

		// Adds two options right after those from initSf, so under type 204 they take indices 4
		// and 5.
		lstButton.add(view.findViewById(R.id.ll_da));
		lstButton.add(view.findViewById(R.id.ll_x));

		//大
		tv_x_sp.setText("未开售");
		tv_da_sp.setText("未开售");
		// Index 3 of singleStatusArr drives this tag, so the array needs at least four entries
		// when this section is built.
		if (game.singleStatusArr[3].equals("0"))
			iv_tag_dxf_danguan.setVisibility(View.VISIBLE);
		else
			iv_tag_dxf_danguan.setVisibility(View.INVISIBLE);
		tv_total_score.setText(df.format(new BigDecimal(game.basePoint)));	//总分盘口
		// Unlike the first section, index 0 fills the da label and index 1 the x label.
		if (game.dxSpArr.length == 2) {
			if (Double.parseDouble(game.dxSpArr[0]) != 0)
				tv_da_sp.setText(df.format(new BigDecimal(game.dxSpArr[0])));
			if (Double.parseDouble(game.dxSpArr[1]) != 0)
				tv_x_sp.setText(df.format(new BigDecimal(game.dxSpArr[1])));
		}
	}

	/**
	 * 设置胜分差
	 */
	private void initSfc(View view) {
		ArrayList<TextView> lstTv = new ArrayList<TextView>();
		String[] sfcSpArr = game.sfcSpArr;
		LinearLayout layout_sfc = (LinearLayout)view.findViewById(R.id.layout_sfc);
		layout_sfc.setVisibility(View.VISIBLE);

		// Six views without the ks suffix, then six views with it. Label order below matches, so
		// button i and label i show the same option.
		lstButton.add(view.findViewById(R.id.ll_1_5));
		lstButton.add(view.findViewById(R.id.ll_6_10));
		lstButton.add(view.findViewById(R.id.ll_11_15));
		lstButton.add(view.findViewById(R.id.ll_16_20));
		lstButton.add(view.findViewById(R.id.ll_21_25));
		lstButton.add(view.findViewById(R.id.ll_26));
		lstButton.add(view.findViewById(R.id.ll_1_5_ks));
		lstButton.add(view.findViewById(R.id.ll_6_10_ks));
		lstButton.add(view.findViewById(R.id.ll_11_15_ks));
		lstButton.add(view.findViewById(R.id.ll_16_20_ks));
		lstButton.add(view.findViewById(R.id.ll_21_25_ks));
		lstButton.add(view.findViewById(R.id.ll_26_ks));

		lstTv.add((TextView)view.findViewById(R.id.tv_1_5));
		lstTv.add((TextView)view.findViewById(R.id.tv_6_10));
		lstTv.add((TextView)view.findViewById(R.id.tv_11_15));
		lstTv.add((TextView)view.findViewById(R.id.tv_16_20));
		lstTv.add((TextView)view.findViewById(R.id.tv_21_25));
		lstTv.add((TextView)view.findViewById(R.id.tv_26));
		lstTv.add((TextView)view.findViewById(R.id.tv_1_5_ks));
		lstTv.add((TextView)view.findViewById(R.id.tv_6_10_ks));
		lstTv.add((TextView)view.findViewById(R.id.tv_11_15_ks));
		lstTv.add((TextView)view.findViewById(R.id.tv_16_20_ks));
		lstTv.add((TextView)view.findViewById(R.id.tv_21_25_ks));
		lstTv.add((TextView)view.findViewById(R.id.tv_26_ks));
		ImageView iv_tag_sfc_danguan = (ImageView)view.findViewById(R.id.tag_sfc_danguan);

		// Index 2 of singleStatusArr drives this tag.
		if (game.singleStatusArr[2].equals("0"))
			iv_tag_sfc_danguan.setVisibility(View.VISIBLE);
		else
			iv_tag_sfc_danguan.setVisibility(View.INVISIBLE);

		int len = lstTv.size();
		for (int i = 0 ; i < len; i++) {
			lstTv.get(i).setText("未开售");
		}
		// An empty odds array leaves all twelve placeholders. A non-empty one must hold at least
		// twelve entries, because the loop reads by label count. Nonzero entries are shown as the
		// raw string, without df formatting.
		if (sfcSpArr.length > 0)
			for (int i = 0 ; i < len; i++) {
				if (Double.parseDouble(sfcSpArr[i]) != 0)
					lstTv.get(i).setText(sfcSpArr[i]);
			}
	}

	//选择对阵后的回调接口
	private OnChooseFinishListener myChooseFinishListener;
	
	public void setOnChooseFinishListener(OnChooseFinishListener chooseFinishListener) {
		this.myChooseFinishListener =  chooseFinishListener;
	}
	
	/**
	 * Called after OK has saved the selection, so the caller can refresh its own display.
	 */
	public interface OnChooseFinishListener {
		void getSelected();
	}
}
