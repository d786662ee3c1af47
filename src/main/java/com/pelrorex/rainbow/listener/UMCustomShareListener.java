/*
 * Reports the outcome of a Umeng share with toasts shown through a weakly held activity. Success
 * and error toasts are suppressed for a fixed list of platforms. Cancel always toasts. WeChat
 * favorites gets its own "saved" message.
 */
package com.pelrorex.rainbow.listener;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.pelrorex.rainbow.activity.ShareInvite;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

public class UMCustomShareListener implements UMShareListener {
	/**
	 * Held weakly, so the listener does not keep the activity alive after it closes.
	 */
	private WeakReference<ShareInvite> mActivity;

	public UMCustomShareListener(Activity activity) {
		mActivity = new WeakReference(activity);
	}

	@Override
	public void onResult(SHARE_MEDIA platform) {
		
			 // The platform is matched by enum name. This branch wins before the exclusion list is
			 // checked.
			 if(platform.name().equals("WEIXIN_FAVORITE")){
				 Toast.makeText(mActivity.get(),"收藏成功啦",
						 Toast.LENGTH_SHORT).show();
			}else{
				// The platforms listed here get no success toast. onError uses the same list.
				if(platform!=SHARE_MEDIA.MORE && platform!= SHARE_MEDIA.SMS
					 &&platform!= SHARE_MEDIA.EMAIL
					 &&platform!= SHARE_MEDIA.FLICKR
					 &&platform!= SHARE_MEDIA.FOURSQUARE
					 &&platform!= SHARE_MEDIA.TUMBLR
					 &&platform!= SHARE_MEDIA.POCKET
					 &&platform!= SHARE_MEDIA.PINTEREST
					 &&platform!= SHARE_MEDIA.INSTAGRAM
					 &&platform!= SHARE_MEDIA.GOOGLEPLUS
					 &&platform!= SHARE_MEDIA.YNOTE
					 &&platform!= SHARE_MEDIA.EVERNOTE){
			
				Toast.makeText(mActivity.get(), "分享成功啦", Toast.LENGTH_SHORT).show();
			}}
		
	}

	@Override
	public void onError(SHARE_MEDIA platform, Throwable t) {
		// Same exclusion list as onResult. The throwable's message is logged only when one is
		// given.
		if(platform!=SHARE_MEDIA.MORE && platform!= SHARE_MEDIA.SMS
		 &&platform!= SHARE_MEDIA.EMAIL
		 &&platform!= SHARE_MEDIA.FLICKR
		 &&platform!= SHARE_MEDIA.FOURSQUARE
		 &&platform!= SHARE_MEDIA.TUMBLR
		 &&platform!= SHARE_MEDIA.POCKET
		 &&platform!= SHARE_MEDIA.PINTEREST
		 &&platform!= SHARE_MEDIA.INSTAGRAM
		 &&platform!= SHARE_MEDIA.GOOGLEPLUS
		 &&platform!= SHARE_MEDIA.YNOTE
		 &&platform!= SHARE_MEDIA.EVERNOTE){
				Toast.makeText(mActivity.get(), "分享失败啦", Toast.LENGTH_SHORT).show();
				if (t != null) {
					Log.d("throw", "throw:" + t.getMessage());
				}
			}
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		// Unlike success and error, cancel is toasted for every platform.
		Toast.makeText(mActivity.get(), "分享取消了", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {

	}

}
