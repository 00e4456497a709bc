/*
 * Wraps the Google Mobile Ads SDK for one activity, with a single banner, three interstitial slots
 * and one rewarded video. The constructor builds the banner and hides it, creates the interstitial
 * objects, then creates and loads the rewarded video. View and SDK work goes through
 * runOnUiThread, and the posted tasks run in call order whether they run at once or are queued.
 * Interstitials are loaded one slot per request, always into the first empty slot, and shown from
 * the first filled slot. Closing an interstitial while the trigger flag is set credits 50 coins
 * through the game activity, and closing a rewarded video reports 0 and starts the next load.
 */
package org.cocos2dx.NautilusCricket2014.Admob;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.nexage.NexageAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.cocos2dx.NautilusCricket2014.NautilusCricket2014;

public class AdmobIntegration implements RewardedVideoAdListener{

	// Public Constants
	public static final int POSITION_INTERSTITIAL_LOGO = 0;
	public static final int POSITION_INTERSTITIAL_SQUAD_INTER = 1;
	public static final int POSITION_INTERSTITIAL_LOADING_PAGE = 2;
	public static final int POSITION_INTERSTITIAL_AUTO_PLAY = 3;
	public static final int POSITION_INTERSTITIAL_INNINGS_COMPLETED = 4;
	public static final int POSITION_INTERSTITIAL_AFTER_3_OVERS = 5;
	public static final int POSITION_INTERSTITIAL_AFTER_3_WICKETS = 6;
	public static final int POSITION_INTERSTITIAL_BACK_TO_MAIN_MENU = 7;
	public static final int POSITION_INTERSTITIAL_BACK_TO_MAIN_MENU_TOURNAMENT = 8;
	public static final int POSITION_INTERSTITIAL_PAUSE = 9;
	public static final int POSITION_INTERSTITIAL_SCORE_CARD = 10;
	public static final int POSITION_INTERSTITIAL_ENTER_TOURNAMENT = 11;
	public static final int POSITION_INTERSTITIAL_FIXTURES_ENTRY = 12;
	public static final int POSITION_INTERSTITIAL_STANDINGS_ENTRY = 13;
	public static final int POSITION_INTERSTITIAL_QUIZ = 14;
	public static final int POSITION_INTERSTITIAL_MAINMENU = 15;
	public static final int POSITION_INTERSTITIAL_EARN_COINS = 16;
	public static final int POSITION_INTERSTITIAL_AFTER_3_BOUNDARIES = 17;
	public static final int POSITION_INTERSTITIAL_GAME_EXIT = 18;
	public static final int POSITION_INTERSTITIAL_OFFER_WALL = 19;
	public static final int POSITION_INTERSTITIAL_CHALLENGE_MODE = 20;
	public static final int POSITION_INTERSTITIAL_TRIGGER_AD = 21;
	public static final int POSITION_INTERSTITIAL_AFTER_MAIN_MENU = 23;
	public static final int POSITION_INTERSTITIAL_EVERY_OVERS = 24;
	public static final int POSITION_INTERSTITIAL_EVERY_WICKET = 25;
	public static final int POSITION_INTERSTITIAL_EVERY_3RPLAY_QUIZ = 26;
	
	
	/**
	 * Values for bannerPosition and changeBannerAdPosition, mapped to bottom-center and top-center
	 * gravity.
	 */
	public static final int BANNER_POSITION_BOTTOM_CENTER = 1;
	public static final int BANNER_POSITION_TOP_CENTER = 2;

	/**
	 * App id passed to MobileAds.initialize when the rewarded video object is created.
	 */
	private static final String APP_ID = "YOUR_ADMOB_APP_ID";
	/**
	 * Host activity that owns the content view the banner is added to and runs every posted UI
	 * task.
	 */
	private Activity pInstance = null;
	
	/**
	 * Created on the UI thread by creatRewardedVideoAd, so it stays null until that task runs;
	 * onResume, onPause and onDestroy check for null for that reason.
	 */
	private RewardedVideoAd mRewardedVideoAdFirst;
	
	private AdView adView = null;
	/**
	 * Three interstitial slots filled in order by requestNewInterstitial and shown in the same
	 * order by showAds, so up to three ads can be ready at once.
	 */
	private InterstitialAd mInterstitialFirst = null;
	private InterstitialAd mInterstitialSecond = null;
	private InterstitialAd mInterstitialthird = null;
	private boolean mIsRewardedVideoLoading;
	
	/**
	 * Written on the UI thread and read by callers on other threads, hence volatile; a read may
	 * return the value from an earlier check.
	 */
	volatile boolean isLoaded = false;
	volatile boolean isTriggerAdAvailable = false;

    private String TAG = "AdmobIntegration";
    /**
     * Gravity choice read only when the banner is first built; changeBannerAdPosition also moves a
     * banner that already exists.
     */
    private int bannerPosition = BANNER_POSITION_BOTTOM_CENTER;
    
    /**
     * When true, the next closed interstitial in any slot pays out 50 coins and clears the flag,
     * so one set pays once.
     */
    private boolean isTriggerAdsCall = false;
	
	public AdmobIntegration(Activity activty) {
		pInstance = activty;
		// The banner task is posted before the hide task, so the hide finds the banner already
		// built and hides it right after its first load.
		loadBannerAd();
		hideBannerAd();
		// Only creates the slots and their listeners; no interstitial request is made here, so the
		// first showInterstiatialAd call starts a load instead of showing an ad.
		loadInterstitialAd();
		// Creation is posted before the load task below and the tasks run in that order, so
		// mRewardedVideoAdFirst is set by the time the load task reads it.
		pInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              creatRewardedVideoAd();
            }
        });
		loadRewardedVideoAd();
	}
	
	/**
	 * Initialises the SDK with APP_ID, takes the rewarded video instance for the activity and
	 * routes its callbacks to this object's RewardedVideoAdListener methods.
	 */
	private void creatRewardedVideoAd(){
		MobileAds.initialize(pInstance, APP_ID);
		mRewardedVideoAdFirst = MobileAds.getRewardedVideoAdInstance(pInstance);
		mRewardedVideoAdFirst.setRewardedVideoAdListener(this);
	}
	
	public boolean isTrigerAdCall(){
		return isTriggerAdsCall;
	}
	public void setTriggerAdCall(boolean value){
		isTriggerAdsCall = value;
	}
	
	/**
	 * Does nothing when no video is loaded, and the caller gets no signal in that case, so check
	 * isIncentAdAvailable first.
	 */
	public void showRewardVedioAd()
    {
		pInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	if (mRewardedVideoAdFirst.isLoaded()) {
            		mRewardedVideoAdFirst.show();
               	 }
            }
        });
    }
	
	private void loadRewardedVideoAd() {
		pInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	// Skips the request when a video is already loaded, so repeated close or failure
            	// callbacks do not replace a ready ad.
            	if (!mIsRewardedVideoLoading && !mRewardedVideoAdFirst.isLoaded()) {
                    Bundle extras = new Bundle();
                    // The extras bundle is attached for the AdMob adapter with the _noRefresh key
                    // set to true.
                    extras.putBoolean("_noRefresh", true);

                    AdRequest adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();

                    mRewardedVideoAdFirst.loadAd("YOUR_REWARDED_AD_UNIT_ID", adRequest);
                }
            }
        });
	}
	
	/**
	 * Called on the UI thread, the check runs at once and the result is current. From another
	 * thread, this returns the value stored by an earlier check, load or close.
	 */
	public boolean isIncentAdAvailable() {
		pInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	isLoaded = mRewardedVideoAdFirst.isLoaded();
            }
        });
        return isLoaded;
    }
	
	/**
	 * Reports only the first interstitial slot, so an ad ready in the second or third slot still
	 * reads as false. Off the UI thread the result comes from an earlier check, and it stays false
	 * until a check finds the first slot loaded.
	 */
	public boolean isTriggerAdAvailable() {
		pInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	if (mInterstitialFirst != null) {
                    isTriggerAdAvailable = mInterstitialFirst.isLoaded();
            	}
            }
        });
        return isTriggerAdAvailable;
    }
	
	/**
	 * Builds the banner once; while adView is non-null the task does nothing, so later position
	 * changes go through changeBannerAdPosition.
	 */
	private void loadBannerAd() {
		pInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	if(adView == null){
            		adView = new AdView(pInstance);
        			adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        			adView.setAdSize(AdSize.BANNER);
        			AdRequest adRequest = new AdRequest.Builder().build();
        			adView.loadAd(adRequest);
        			adView.setAdListener(new BannerAdListener());
        			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                    // changeBannerAdPosition sets the gravity of a built banner. Any other
                    // position value leaves the default gravity.
                    switch (bannerPosition) {
                        case BANNER_POSITION_BOTTOM_CENTER:
                            params.gravity = Gravity.CENTER | Gravity.BOTTOM;
                            break;
                        case BANNER_POSITION_TOP_CENTER:
                            params.gravity = Gravity.CENTER | Gravity.TOP;
                            break;
                    }

                    // addContentView lays the banner over the activity's existing content instead
                    // of replacing it.
                    pInstance.addContentView(adView, params);
            	}
            }
        });
	}
	
	/**
	 * The null check runs on the calling thread, so a call made before the banner task has run
	 * sends no request.
	 */
	public void refreshBannerad(){
		if(adView != null){
			pInstance.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	            	AdRequest adRequest = new AdRequest.Builder().build();
	    			adView.loadAd(adRequest);
	            }
	        });

		}
	}
	
	private void loadInterstitialAd() {
		if(mInterstitialFirst == null){
			mInterstitialFirst = new InterstitialAd(pInstance);
			mInterstitialFirst.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_1");
			mInterstitialFirst.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					if(isTrigerAdCall()){
						setTriggerAdCall(false);
						NautilusCricket2014.pInstance.toastMsgWithLongDuration("Congratulation, you have been rewarded with 50 coins !");
						NautilusCricket2014.pInstance.earningAdFinish(50);
					}
				    requestNewInterstitial();
				}
			});	
		}
		if(mInterstitialSecond == null){
			mInterstitialSecond = new InterstitialAd(pInstance);
			mInterstitialSecond.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_2");
			mInterstitialSecond.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					if(isTrigerAdCall()){
						setTriggerAdCall(false);
						NautilusCricket2014.pInstance.toastMsgWithLongDuration("Congratulation, you have been rewarded with 50 coins !");
						NautilusCricket2014.pInstance.earningAdFinish(50);
					}
				    requestNewInterstitial();
				}
			});	
		}
		if(mInterstitialthird == null){
			mInterstitialthird = new InterstitialAd(pInstance);
			mInterstitialthird.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_3");
			mInterstitialthird.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					if(isTrigerAdCall()){
						setTriggerAdCall(false);
						NautilusCricket2014.pInstance.toastMsgWithLongDuration("Congratulation, you have been rewarded with 50 coins !");
						NautilusCricket2014.pInstance.earningAdFinish(50);
					}
				    requestNewInterstitial();
				}
			});	
		}
	}

	/**
	 * One call loads at most one slot, the first whose isLoaded is false. Example: first slot
	 * loaded and second not, so the second is loaded; all three loaded, so nothing is requested.
	 */
	private void requestNewInterstitial() {
		pInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	Bundle siteId = new Bundle();
            	// Site id extras sent to the Nexage mediation adapter with each interstitial
            	// request.
            	siteId.putString("dcn", "YOUR_NEXAGE_SITE_ID");
		        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(NexageAdapter.class, siteId)
		                .build();
		        // Load the first interstitial slot that is not yet filled
		        if(!mInterstitialFirst.isLoaded()){
			        mInterstitialFirst.loadAd(adRequest);
		        }
		        else if(!mInterstitialSecond.isLoaded()){
			        mInterstitialSecond.loadAd(adRequest);
		        }
		        else if(!mInterstitialthird.isLoaded()){
			        mInterstitialthird.loadAd(adRequest);
		        }
            }
        });
	}
	

	/**
	 * Only changes visibility, so the banner stays in the layout while hidden; a call made before
	 * the banner is built does nothing.
	 */
	public void showBannerAd() {
		if(adView != null){
			pInstance.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	            	adView.setVisibility(View.VISIBLE);
	            }
	        });
		}
	}

	/**
	 * Stores the position, moves a built banner there and reloads the ad. Any other position value
	 * leaves the banner where it is.
	 */
	public void changeBannerAdPosition(final int position) {
		if(adView != null){
			pInstance.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	            	// Updates the params the banner already has and sets them back, which makes
	            	// the layout apply the new gravity.
	            	FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adView.getLayoutParams();
	            	switch (position) {
	            		case BANNER_POSITION_BOTTOM_CENTER:
	            			params.gravity = Gravity.CENTER | Gravity.BOTTOM;
	            			break;
	            		case BANNER_POSITION_TOP_CENTER:
	            			params.gravity = Gravity.CENTER | Gravity.TOP;
	            			break;
	            	}
	            	adView.setLayoutParams(params);
	            }
	        });
		}
		// Stored even when no banner exists yet, so a banner built later uses it.
		bannerPosition = position;
		refreshBannerad();
	}
	
	public void hideBannerAd() {
		pInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	// A visible banner gets a new ad request before it is hidden, so the next
            	// showBannerAd displays a fresh ad; a banner that is already hidden is not
            	// reloaded.
            	if(adView != null){
        			if(adView.getVisibility() == View.VISIBLE)
        				refreshBannerad();
        			adView.setVisibility(View.INVISIBLE);
        		}
            }
        });
	}

	/**
	 * Forwards the activity lifecycle to the SDK objects; each may still be null if its UI task
	 * has not run.
	 */
	public void onResume() {
	   if (mRewardedVideoAdFirst != null) {
		   mRewardedVideoAdFirst.resume();
       }
	   
	   if (adView != null) {
			adView.resume();
	   }
    }

    public void onPause() {
    	if (mRewardedVideoAdFirst != null) {
    		mRewardedVideoAdFirst.pause();
        }
    	
    	if (adView != null) {
    		adView.pause();
	   }
    }
	
	
	private class InterstitialAdListener extends AdListener {
        /**
         * Called when an interstitial ad request failed.
         */
        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.d(TAG, "Google Play Services interstitial ad failed to load.");
            requestNewInterstitial();
        }

        /**
         * Called when an interstitial ad is loaded.
         */
        @Override
        public void onAdLoaded() {
            Log.d(TAG, "Google Play Services interstitial ad loaded successfully.");
        }

        /**
         * Called when an interstitial ad is opened.
         */
        @Override
        public void onAdOpened() {
            Log.d(TAG, "Showing Google Play Services interstitial ad.");
        }

        /**
         * Called when an interstitial ad is clicked.
         */
        @Override
        public void onAdLeftApplication() {
            Log.d(TAG, "Google Play Services interstitial ad clicked.");
        }

        /**
         * Called when an interstitial ad is closed.
         */
        @Override
        public void onAdClosed() {
            Log.d(TAG, "Google Play Services interstitial ad dismissed.");
            requestNewInterstitial();
        }
    }

    /**
     * Listener for banner ads.
     */
    private class BannerAdListener extends AdListener {
        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.d(TAG, "Google Play Services banner ad failed to load.");
        }

        /**
         * Called when an ad is loaded successfully.
         */
        @Override
        public void onAdLoaded() {
            Log.d(TAG, "Google Play Services banner ad loaded successfully.");
        }

        /**
         * Called when a user leaves the app (e.g., to go to the browser) as a result
         * of clicking on the ad.
         */
        @Override
        public void onAdLeftApplication() {
            Log.d(TAG, "Google Play Services banner ad clicked.");
        }

        /**
         * Called when a user is about to return to the application after clicking
         * on an ad.
         */
        @Override
        public void onAdOpened() {
            Log.d(TAG, "Showing Google Play Services banner ad.");
        }

        /**
         * Called when a banner ad is closed and about to return to the application.
         */
        @Override
        public void onAdClosed() {
            Log.d(TAG, "Google Play Services banner ad dismissed.");
        }
    }
    
    /**
     * Example: id 9 (POSITION_INTERSTITIAL_PAUSE) reaches showAds, while id 4
     * (POSITION_INTERSTITIAL_INNINGS_COMPLETED) does nothing even when an ad is ready.
     */
    public void showAd(int id) {
        switch (id) {
            case POSITION_INTERSTITIAL_SQUAD_INTER:
            case POSITION_INTERSTITIAL_LOADING_PAGE:
            case POSITION_INTERSTITIAL_PAUSE:
            case POSITION_INTERSTITIAL_AFTER_MAIN_MENU:
            case POSITION_INTERSTITIAL_EVERY_OVERS:
            case POSITION_INTERSTITIAL_EVERY_WICKET:
            case POSITION_INTERSTITIAL_EVERY_3RPLAY_QUIZ:
                showAds();
                break;
        }
    }
    
	/**
	 * Shows only the first ready slot, checked first, second, then third; with none ready nothing
	 * happens.
	 */
	public void showAds(){
		if(mInterstitialFirst.isLoaded()){
			mInterstitialFirst.show();
		}
		else if(mInterstitialSecond.isLoaded()){
			mInterstitialSecond.show();
		}
		else if(mInterstitialthird.isLoaded()){
			mInterstitialthird.show();
		}
	}

    public void showInterstiatialAd(final int position) {
        Log.d(TAG, "showInterstiatialAd");
        pInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The coin-earning position never shows an interstitial through this path.
                if (POSITION_INTERSTITIAL_EARN_COINS != position) {
                   // With no slot ready, this call only starts a load and shows nothing, so the
                   // caller must call again later.
                   if (!mInterstitialFirst.isLoaded() && !mInterstitialSecond.isLoaded() && !mInterstitialthird.isLoaded()) {
                        requestNewInterstitial();
                    } else {
                        Log.d(TAG, "Actually showInterstiatialAd");
                        showAd(position);
                    }
                }
            }
        });
    }
    
    public void onDestroy() {
        if (adView != null) {
        	adView.destroy();
        }
        if (mRewardedVideoAdFirst != null) {
        	mRewardedVideoAdFirst.destroy();
        }
    }

	@Override
	public void onRewarded(RewardItem rewardItem) {
		
	}

	@Override
	public void onRewardedVideoAdClosed() {
		// Reports 0 to earningAdFinish on every close, then clears the cached flag and requests
		// the next video.
		NautilusCricket2014.pInstance.earningAdFinish(0);
		isLoaded = false;
		loadRewardedVideoAd();
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		// The loading flag is cleared on failure as well as on success, so the retry below is
		// not blocked.
		mIsRewardedVideoLoading = false;
		// Retries right away after each failure.
		loadRewardedVideoAd();
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
		
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		// Also sets the cached flag, so isIncentAdAvailable reports true from other threads
		// without waiting for a UI check.
		mIsRewardedVideoLoading = false;
		isLoaded = true;
	}

	@Override
	public void onRewardedVideoAdOpened() {
		
	}

	@Override
	public void onRewardedVideoStarted() {
		
	}
}
