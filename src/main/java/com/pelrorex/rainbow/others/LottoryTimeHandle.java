/*
 * Drives the draw countdown shown for one lottery. getIntance stores the context, lottery, three
 * text views and API service in static fields and lazily builds one shared Handler. LottoryTimer
 * messages update the countdown text, and the end message calls getCurrentIssue again.
 * getCurrentIssue fetches the current issue on an IO thread, then on the main thread copies it
 * into the CaiPiao and updates the last-draw views. For fast-frequency lotteries it then starts
 * LottoryTimerService with this handler; for others it shows a fixed deadline. stopService stops
 * the service most recently started here.
 */
package com.pelrorex.rainbow.others;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.HomeInfo;
import com.pelrorex.rainbow.caipiao.CaiPiao;
import com.pelrorex.rainbow.caipiao.CaipiaoUtil;
import com.pelrorex.rainbow.service.LottoryTimerService;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.yuanyuan.commons.utils.NetUtils;
import com.yuanyuan.commons.utils.StringUtils;
import com.yuanyuan.commons.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LottoryTimeHandle {
	private static Handler mHandle;
	/**
	 * These statics are rebound on each getIntance call. The handler reads them when a message
	 * arrives, so it always updates the latest views and lottery.
	 */
	private static TextView tv,tv_last_issue,tv_draw_num;
	private static Intent serviceIntent;
	private static ApiService apiService;
	private static Context context;
	private static CaiPiao currentCaiPiao;
	@SuppressLint("HandlerLeak")
	private LottoryTimeHandle() {
		mHandle = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == LottoryTimer.IN_RUNNING) {
					// 进入倒计时
					if (tv != null) {
						tv.setEnabled(false);
						// With issue 123 and message text "05:30", the line reads "距123期截止:
						// 05:30". The time part is passed to keywordMadeRed as the keyword and
						// rendered through Html.fromHtml.
						String str_prefix="距"+currentCaiPiao.getIssue()+"期截止:    ";
						String str_suffix=msg.obj.toString();
						tv.setText(Html.fromHtml(StringUtils.keywordMadeRed(str_prefix+str_suffix, str_suffix)));
					}
				} else if (msg.what == LottoryTimer.END_RUNNING) {
					// 倒计时结束
					if (tv != null) {
						tv.setEnabled(true);
						// Shows the timer's closing text, then refetches the issue. For
						// fast-frequency lotteries this can start the countdown service again.
						tv.setText(msg.obj.toString());
						//重新获取期号
						getCurrentIssue(context,currentCaiPiao, tv, tv_last_issue, tv_draw_num, apiService);
					}
				}
			}
		};
	}

	public static Handler getIntance(Context context,CaiPiao currentCaiPiao,TextView tv,TextView tv_last_issue,TextView tv_draw_num,ApiService apiService) {
		LottoryTimeHandle.context=context;
		LottoryTimeHandle.tv = tv;
		LottoryTimeHandle.apiService=apiService;
		LottoryTimeHandle.currentCaiPiao=currentCaiPiao;
		LottoryTimeHandle.tv_last_issue=tv_last_issue;
		LottoryTimeHandle.tv_draw_num=tv_draw_num;


		if (mHandle == null) {
			new LottoryTimeHandle();
		}
		return mHandle;
	}
	
	
	public static void stopService(){
		// Does nothing until getCurrentIssue has started a service. It uses the context stored by
		// the last getIntance call.
		if(serviceIntent!=null){
			context.stopService(serviceIntent);
		}
	}
	
	
	public static void getCurrentIssue(final Context context,final CaiPiao cp,final TextView tv,final TextView tv_last_issue,final TextView tv_draw_num,final ApiService apiService){
		// Without a network, the user gets a toast and no request is made.
		if(!NetUtils.isNetworkAvailable(context)){
			ToastUtils.showShort(context, R.string.no_available_network);
			return;
		}
		apiService.getCurrentIssue(ParamUtils.getComParams(context),cp.getLotteryId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SimpleObserver<HomeInfo>() {
            @Override
            public void onNext(HomeInfo homeInfo) {
                // Non-success responses change nothing, and request errors are ignored in onError.
                if(homeInfo.isSuccess()){
                	cp.stopTime=homeInfo.stopTime;
                    cp.setRemainTime(homeInfo.remainTime);
                    cp.setDrawIssue(homeInfo.drawIssue);
                    cp.setIssue(homeInfo.issue);
                    cp.setIssueId(homeInfo.issueId);
                    // The order of the replacements matters: "01/02//03" becomes "01/02 + 03" and
                    // then "01 02 + 03". Replacing "/" first would turn "//" into two spaces.
                    cp.setDrawNumber(homeInfo.drawNumber.replace("//", " + ").replace("/", " "));
                    // When both views are present, the last draw is shown. Otherwise a toast says
                    // the current issue has closed, and tv_last_issue, if present, shows the name
                    // and new issue.
                    if(tv_last_issue!=null && tv_draw_num!=null){
                    	tv_last_issue.setText("第"+cp.getDrawIssue()+"期开奖:");
                    	tv_draw_num.setText(CaipiaoUtil.changColorDrawNumber(context,cp.getDrawNumber()));
                    }else{
                    	if(tv_last_issue!=null)
                    	tv_last_issue.setText(cp.getName()+"  "+cp.getIssue()+"期");
                    	ToastUtils.showLong(context, "当前期次已截止,将为您切换到下一期");
                    }
                    if(cp.isFastFrequency){
                    	// getIntance rebinds the statics to this call's arguments before the
                    	// service receives the shared handler.
                    	LottoryTimerService.setHandler(getIntance(context, cp, tv, tv_last_issue, tv_draw_num, apiService));
                    	LottoryTimerService.setRemainTime(cp.getRemainTime());
                    	// Kept so stopService can stop this service later.
                    	serviceIntent=new Intent(context,LottoryTimerService.class);
                    	context.startService(serviceIntent);
                    }else{
                    	String str_prefix="获取期号中...";
                    	String str_suffix="";
                    	// With no remaining time, the line shows only "获取期号中...". Otherwise
                    	// stopTime must have at least 12 characters: "000011223344" gives "11-22
                    	// 33:44" from characters 4–5, 6–7, 8–9 and 10–11.
                    	if(cp.getRemainTime()>0){
                    		str_prefix="第"+cp.getIssue()+"期截止:    ";
                    		str_suffix=cp.stopTime+"";
                    		str_suffix=str_suffix.substring(4, 6)+"-"+str_suffix.substring(6, 8)+"    "+str_suffix.substring(8, 10)+":"+str_suffix.substring(10, 12);
                    	}
                        tv.setText(Html.fromHtml(StringUtils.keywordMadeRed(str_prefix+str_suffix, str_suffix)));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
	}
	
}
