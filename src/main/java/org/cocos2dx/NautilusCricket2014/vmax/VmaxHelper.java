/*
 * Owns the VMAX ad objects for a Cocos2d game and decides which one to show for each named screen
 * position. The constructor initialises the SDK and builds five Cocos2dVMAXAdSDK wrappers, three
 * interstitials, one video and one rewarded video, each with its own listener event id and an
 * immediate cache request. showAd maps a position constant onto one wrapper: it shows the ad if
 * that wrapper's ready flag is set, otherwise it requests a new cache so a later call can show it.
 * The lifecycle methods forward the host's pause, resume, destroy and back-press events to all
 * five wrappers.
 */
package org.cocos2dx.NautilusCricket2014.vmax;

import android.app.Activity;

import com.vmax.android.ads.api.VmaxAdView;
import com.vmax.android.ads.api.VmaxSdk;
import com.vmax.android.ads.reward.RewardVideo;
import com.vmax.android.ads.wallet.Wallet;
import com.vmax.android.ads.wallet.WalletElement;

public class VmaxHelper  {

	private Activity activity;
	RewardVideo rewardVideo;	
	Wallet vmaxWallet;
	WalletElement walletElement;
	/**
	 * The SDK is initialised before any wrapper is built, and each wrapper starts caching as soon
	 * as it is created.
	 */
	public VmaxHelper(Activity activity) {
		this.activity=activity;
		VmaxSdk.init(activity);		
		cocos2dVmaxSdkInt1=createVmaxInterstitialObject("YOUR_ADSPOT_ID_1",VmaxAdView.UX_INTERSTITIAL,1);
		cocos2dVmaxSdkInt2=createVmaxInterstitialObject("YOUR_ADSPOT_ID_2",VmaxAdView.UX_INTERSTITIAL,2);
		cocos2dVmaxSdkInt3=createVmaxInterstitialObject("YOUR_ADSPOT_ID_3",VmaxAdView.UX_INTERSTITIAL,3);
		cocos2dVmaxSdkVideo=createVmaxInterstitialObject("YOUR_ADSPOT_ID_4",VmaxAdView.UX_INTERSTITIAL,4);
		// The rewarded-video wrapper also uses the interstitial UX type and gets event id 5; the
		// others get ids 1 to 4 in creation order.
		cocos2dVmaxSdkIncentVideo=createVmaxIncentObject("YOUR_ADSPOT_ID_INCENTIVE",VmaxAdView.UX_INTERSTITIAL,5);
	}

	/**
	 * The event id passed to setAdListener tells the wrappers apart, so each wrapper needs a
	 * distinct id.
	 */
	public Cocos2dVMAXAdSDK createVmaxInterstitialObject(String _adSpotId,int _UX_TYPE,int eventType){
		Cocos2dVMAXAdSDK object = new Cocos2dVMAXAdSDK(activity, _adSpotId, _UX_TYPE);
		object.setAdListener(eventType);
		object.cacheAd();
		return object;
	}
	/**
	 * initRewardedVideo runs before the listener is set and the first cache request, so the reward
	 * setup is already in place when the ad loads.
	 */
	public Cocos2dVMAXAdSDK createVmaxIncentObject(String _adSpotId,int _UX_TYPE,int eventType){
		Cocos2dVMAXAdSDK object = new Cocos2dVMAXAdSDK(activity, _adSpotId, _UX_TYPE);
		object.initRewardedVideo("Coins");
		object.setAdListener(eventType);
		object.cacheAd();
		return object;
	}

	// ----------------- VMAX ------------------------- //
	public static final int POSITION_INTERSTITIAL_LOGO = 0;
	public static final int POSITION_INTERSTITIAL_SQUAD_INTER =1;
	public static final int POSITION_INTERSTITIAL_LOADING_PAGE =2;
	public static final int POSITION_INTERSTITIAL_AUTO_PLAY =3;
	public static final int POSITION_INTERSTITIAL_INNINGS_COMPLETED =4;
	public static final int POSITION_INTERSTITIAL_AFTER_3_OVERS =5;
	public static final int POSITION_INTERSTITIAL_AFTER_3_WICKETS =6;
	public static final int POSITION_INTERSTITIAL_BACK_TO_MAIN_MENU =7;
	public static final int POSITION_INTERSTITIAL_BACK_TO_MAIN_MENU_TOURNAMENT =8;	
	public static final int POSITION_INTERSTITIAL_PAUSE =9;
	public static final int POSITION_INTERSTITIAL_SCORE_CARD =10;
	public static final int POSITION_INTERSTITIAL_ENTER_TOURNAMENT =11;
	public static final int POSITION_INTERSTITIAL_FIXTURES_ENTRY	 =12;
	public static final int POSITION_INTERSTITIAL_STANDINGS_ENTRY =13;
	public static final int POSITION_INTERSTITIAL_QUIZ  =14;
	public static final int POSITION_INTERSTITIAL_MAINMENU  =15;
	public static final int POSITION_INTERSTITIAL_EARN_COINS =16;	
	public static final int POSITION_INTERSTITIAL_AFTER_3_BOUNDARIES =17;	
	public static final int POSITION_INTERSTITIAL_GAME_EXIT =18;	
	public static final int POSITION_INTERSTITIAL_OFFER_WALL =19;
	public static final int POSITION_INTERSTITIAL_CHALLENGE_MODE =20;	
	public static final int POSITION_INTERSTITIAL_TRIGGER_AD =21;		

	Cocos2dVMAXAdSDK cocos2dVmaxSdkInt1;
	Cocos2dVMAXAdSDK cocos2dVmaxSdkInt2;
	Cocos2dVMAXAdSDK cocos2dVmaxSdkInt3;
	Cocos2dVMAXAdSDK cocos2dVmaxSdkVideo;
	Cocos2dVMAXAdSDK cocos2dVmaxSdkIncentVideo;	
	/**
	 * @param iAdIndex:
	 *            Identifier of the ad position to show
	 */
	public void showAd(int iAdIndex) {

		// Positions 0, 15, 18 and 19 (LOGO, MAINMENU, GAME_EXIT, OFFER_WALL) have no case and show
		// nothing; an unknown index also does nothing.
		switch (iAdIndex) {

		case POSITION_INTERSTITIAL_SQUAD_INTER:
		case POSITION_INTERSTITIAL_LOADING_PAGE:
		case POSITION_INTERSTITIAL_SCORE_CARD:
		case POSITION_INTERSTITIAL_ENTER_TOURNAMENT:
		case POSITION_INTERSTITIAL_STANDINGS_ENTRY:
		case POSITION_INTERSTITIAL_AFTER_3_BOUNDARIES:
			// When the wrapper is not ready, this call only starts a new cache and shows nothing.
			// For example, a first call for SCORE_CARD before wrapper 1 has loaded displays no ad.
			if(cocos2dVmaxSdkInt1.isCocos2dVmaxSdkInt1_Ready){
				cocos2dVmaxSdkInt1.showAd();	
			}else{
				cocos2dVmaxSdkInt1.cacheAd();	
			}
			break;
		case POSITION_INTERSTITIAL_AUTO_PLAY:		
		case POSITION_INTERSTITIAL_INNINGS_COMPLETED:
		case POSITION_INTERSTITIAL_AFTER_3_OVERS:
		case POSITION_INTERSTITIAL_QUIZ:
		case POSITION_INTERSTITIAL_CHALLENGE_MODE:
			if(cocos2dVmaxSdkVideo.isCocos2dVmaxSdkVideo_Ready){
				cocos2dVmaxSdkVideo.showAd();	
			}else{
				// video not ready yet: cache it and fall back to the first interstitial
				cocos2dVmaxSdkVideo.cacheAd();	
				// Unlike the other branches, the first interstitial is shown here without checking
				// its ready flag.
				cocos2dVmaxSdkInt1.showAd();
			}			
			break;
		case POSITION_INTERSTITIAL_AFTER_3_WICKETS:
		case POSITION_INTERSTITIAL_BACK_TO_MAIN_MENU:
		case POSITION_INTERSTITIAL_BACK_TO_MAIN_MENU_TOURNAMENT:
		case POSITION_INTERSTITIAL_PAUSE:
		case POSITION_INTERSTITIAL_FIXTURES_ENTRY:
			if(cocos2dVmaxSdkInt2.isCocos2dVmaxSdkInt2_Ready){
				cocos2dVmaxSdkInt2.showAd();	
			}else{
				cocos2dVmaxSdkInt2.cacheAd();	
			}
			break;	
		// EARN_COINS is the only position routed to the rewarded-video wrapper.
		case POSITION_INTERSTITIAL_EARN_COINS:
			if(cocos2dVmaxSdkIncentVideo.isCocos2dVmaxSdkIncentVideo_Ready){
				cocos2dVmaxSdkIncentVideo.showAd();	
			}else{
				cocos2dVmaxSdkIncentVideo.cacheAd();	
			}					
			break;			
		// TRIGGER_AD is the only position that uses the third interstitial, whose readiness
		// isTriggerAdAvailable exposes.
		case POSITION_INTERSTITIAL_TRIGGER_AD:
			if(cocos2dVmaxSdkInt3.isCocos2dVmaxSdkInt3_Ready){
				cocos2dVmaxSdkInt3.showAd();	
			}else{
				cocos2dVmaxSdkInt3.cacheAd();	
			}					
			break;	

		}
	}
	/**
	 * Reads the ready flag without starting a cache request, so polling this never loads an ad.
	 */
	public boolean isIncentAdAvailable(){
		return cocos2dVmaxSdkIncentVideo.isCocos2dVmaxSdkIncentVideo_Ready;
	}
	public boolean isTriggerAdAvailable(){
		return cocos2dVmaxSdkInt3.isCocos2dVmaxSdkInt3_Ready;
	}
	/**
	 * Each lifecycle method forwards the event to all five wrappers in the same fixed order.
	 */
	public void onPause(){
		cocos2dVmaxSdkInt1.onPause();
		cocos2dVmaxSdkInt2.onPause();
		cocos2dVmaxSdkInt3.onPause();
		cocos2dVmaxSdkVideo.onPause();
		cocos2dVmaxSdkIncentVideo.onPause();
	}
	public void onResume(){
		cocos2dVmaxSdkInt1.onResume();
		cocos2dVmaxSdkInt2.onResume();
		cocos2dVmaxSdkInt3.onResume();
		cocos2dVmaxSdkVideo.onResume();
		cocos2dVmaxSdkIncentVideo.onResume();
	}
	public void onDestroy(){
		cocos2dVmaxSdkInt1.onDestroy();
		cocos2dVmaxSdkInt2.onDestroy();
		cocos2dVmaxSdkInt3.onDestroy();
		cocos2dVmaxSdkVideo.onDestroy();
		cocos2dVmaxSdkIncentVideo.onDestroy();
	}
	public void onBackPressed(){
		cocos2dVmaxSdkInt1.onBackPressed();
		cocos2dVmaxSdkInt2.onBackPressed();
		cocos2dVmaxSdkInt3.onBackPressed();
		cocos2dVmaxSdkVideo.onBackPressed();
		cocos2dVmaxSdkIncentVideo.onBackPressed();
	}
	// ----------------- VMAX ------------------------- //
}
