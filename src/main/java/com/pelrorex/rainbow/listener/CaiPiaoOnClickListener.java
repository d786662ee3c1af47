/*
 * Handles a tap on a lottery entry. Entries whose stop flag is 0 are rejected. Otherwise the entry
 * is stored as the app's current lottery, and non-jingcai entries must have an issue. It then
 * opens a screen chosen by lottery id and plays a slide-in transition.
 */
package com.pelrorex.rainbow.listener;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.JCBasketball;
import com.pelrorex.rainbow.activity.JCFootBall;
import com.pelrorex.rainbow.activity.SFC;
import com.pelrorex.rainbow.activity.TouZhu;
import com.pelrorex.rainbow.caipiao.CaiPiao;
import com.yuanyuan.commons.utils.ToastUtils;

public class CaiPiaoOnClickListener implements View.OnClickListener {
	private Activity activity;
	private CaiPiao cp;
	public CaiPiaoOnClickListener(Activity activity, CaiPiao cp) {
		super();
		this.activity = activity;
		this.cp = cp;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// A stop flag of 0 is treated as suspended sales: the user sees a toast and nothing is
		// stored or opened.
		if(cp.getIsstop()==0){
			ToastUtils.showShort(activity, "该彩种暂停销售!");
			return;
		}
		//如果是竞彩,不需要获取开奖号码
		AppApplication.getInstance().setCurrentCaiPiao(cp);
		System.out.println("cp.name:" + cp.getId());
		// Jingcai entries skip the issue check. Every other entry needs a non-empty issue before
		// any screen opens.
		if ((null == cp.getIssue() || TextUtils.isEmpty(cp.getIssue())) && !cp.isJingCai()) {
			ToastUtils.showShort(activity, "奖期不能为空!");
			return;
		}
		// Ids map to screens: 30000 opens football, 30006 opens basketball, 30001 and 30002 open
		// SFC, and any other id opens TouZhu.
		if(cp.getId() == 30000){
			//竞彩足球
			activity.startActivity(new Intent(activity, JCFootBall.class));
		}else if(cp.getId() == 30006){
			//竞彩篮球
			activity.startActivity(new Intent(activity, JCBasketball.class));
		}else if(cp.getId()==30001 || cp.getId()==30002){
			//如果是胜负彩和任选9，需要清空
			AppApplication.getInstance().setLstShengFuCai(null);
			// For example, id 30001 passes needSelectSize 14 and id 30002 passes 9. Any earlier
			// SFC selection is cleared first.
			if(cp.getId()==30001){
				intent.putExtra("needSelectSize", 14);
			}else if(cp.getId()==30002){
				intent.putExtra("needSelectSize", 9);
			}
			intent.setClass(activity, SFC.class);
			activity.startActivity(intent);
		}else
			activity.startActivity(new Intent(activity, TouZhu.class));
		// The transition runs after whichever screen was started.
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_left_out);
		
	}

}
