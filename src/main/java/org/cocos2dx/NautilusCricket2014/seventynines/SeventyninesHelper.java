/*
 * Shows two kinds of full-screen ads, video and rewarded, by starting the SDK's DisplayAds
 * activity with the matching zone id. The constructor sets the publisher id and app context on the
 * SDK's shared static constants and builds the SDK object. A static flag makes init run once per
 * process. Each show method checks availability, sets the host activity's isAdShow, registers this
 * helper as the callback listener and then launches the ad. The onAdFinished and onClose callbacks
 * clear the cached availability flags.
 */
package org.cocos2dx.NautilusCricket2014.seventynines;

import android.app.Activity;
import android.content.Intent;

import org.cocos2dx.NautilusCricket2014.NautilusCricket2014;

import alberen.sdk.DisplayAds;
import alberen.sdk.AlberenAdSDK;
import alberen.sdk.AlberenConstants;

public class SeventyninesHelper  implements AlberenAdSDK.AlberenCallbackListener{ 
	
	Activity mActivity = null;
	
	AlberenAdSDK alberenAdSDK = null;
	/**
	 * Static, so it holds across helper instances; it starts true so that only the first helper
	 * built in the process runs init.
	 */
	private static boolean isSeventySDKReady = true;
	
	/**
	 * Both flags cache isAdReady results. Once true they skip later SDK queries until onAdFinished
	 * or onClose clears them.
	 */
	private boolean isRewardAdAvalable = false;
	private boolean isVideoAdAvalable = false;
	/**
	 * Gate for isRewardeVideoAdAvailable: after it is consumed, reward checks return false until
	 * onClose sets it back to true.
	 */
	public boolean isOneTimeCall = true;
	
	String zoneIdReward = "YOUR_REWARD_ZONE_ID";
	String zoneIdVideo = "YOUR_VIDEO_ZONE_ID";

	public SeventyninesHelper(Activity activity) 
	{
		mActivity = activity;
		// Exceptions inside are swallowed, so a failure can leave alberenAdSDK null; both show
		// methods then do nothing.
		loadInterstitial();
	}
	
	private void loadInterstitial()
	{
		try
		{
			AlberenConstants.strPublisherId = "YOUR_PUBLISHER_ID";
			AlberenConstants.appContext = mActivity.getApplicationContext();
			alberenAdSDK = new AlberenAdSDK();
			
			// the SDK is initialised only once per process
			if(isSeventySDKReady)
			{
				alberenAdSDK.init(mActivity);
				isSeventySDKReady = false;
			}

		}catch(Exception e ){}
	}
	
	
	public void showinterstitialVideo() {
		try
				{	
				
					if (alberenAdSDK != null && mActivity != null)
					{		
						if(isAdAvailable())
						{
						((NautilusCricket2014) mActivity).isAdShow = true;
						AlberenConstants.strSkipButtonByDeveloper = "5";
						// The listener is registered before startActivity so the ad's callbacks
						// reach this helper.
						alberenAdSDK.setCallbackListener(this);
						Intent intent = new Intent();
						intent.setClass(mActivity,
								DisplayAds.class);
						intent.putExtra("zoneId", zoneIdVideo);
						intent.putExtra("adLocation", "mid");
						mActivity.startActivity(intent);
						}
					}
				}catch(Exception e ){}
	}
	
	public void showinterstitialReward()
	{
		try
			{				
				if (alberenAdSDK != null && mActivity != null)
				{		
					if(isRewardeVideoAdAvailable())
					{
					((NautilusCricket2014) mActivity).isAdShow = true;
					alberenAdSDK.setCallbackListener(this);
					// Both show methods write this shared static, so each sets its own value right
					// before launching.
					AlberenConstants.strSkipButtonByDeveloper = "0";
					Intent intent = new Intent();
					intent.setClass(mActivity,
							DisplayAds.class);
					intent.putExtra("zoneId", zoneIdReward);
					intent.putExtra("adLocation", "mid");
					mActivity.startActivity(intent);
					}
				}
			}catch(Exception e ){}
	}


	@Override
	public void onAdStarted() {
	}


	@Override
	public void onSkipEnable() {
	}


	@Override
	public void onAdFinished() {
		isRewardAdAvalable = false;
		isVideoAdAvalable = false;
		// The host is told the ad finished, with 0 as the earned amount.
		NautilusCricket2014.pInstance.earningAdFinish(0);
	}


	@Override
	public void onAdClick() {
	}


	@Override
	public void onVideoView25() {
		
	}


	@Override
	public void onVideoView50() {
		
	}


	@Override
	public void onVideoView75() {
		
	}
	
	@Override
	public void onErrorReceived() {
		
	}
	
	@Override
	public void onClose() {
		isOneTimeCall = true;
		isRewardAdAvalable = false;
		isVideoAdAvalable = false;
	}
	
	public boolean isAdAvailable()
	{
		if (alberenAdSDK != null && mActivity != null)
		{
		if(!isVideoAdAvalable)
			isVideoAdAvalable = alberenAdSDK.isAdReady(zoneIdVideo, mActivity, "", "nativeAd");
			return isVideoAdAvalable;
		}
			return false;
	}
	
	/**
	 * Example: the first call after construction or onClose queries the SDK and returns its
	 * answer. A second call returns false even if an ad is ready, because isOneTimeCall is already
	 * false.
	 */
	public boolean isRewardeVideoAdAvailable()
	{
		if (alberenAdSDK != null && mActivity != null )
		{
			if(isOneTimeCall)
			{
				isOneTimeCall = false;
				if(!isRewardAdAvalable)
					isRewardAdAvalable = alberenAdSDK.isAdReady(zoneIdReward, mActivity, "", "nativeAd");
					return isRewardAdAvalable;
			}
		}
			return false;
	}
}
