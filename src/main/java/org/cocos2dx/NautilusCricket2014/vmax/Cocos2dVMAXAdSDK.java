/*
 * Wraps one VMAX ad view for one ad spot, plus the wallet used for rewarded video. Every call that
 * touches the view or wallet runs inside runOnUiThread. Tasks posted from another thread run in
 * posting order, so calls made after the constructor see the view it created. setAdListener fixes
 * a request code, and the listener maps cache, load-failure and dismiss events onto one of five
 * ready flags. initRewardedVideo links a named wallet element to a reward video, and a wallet
 * update tells the host 200 was earned. The lifecycle methods forward to the view.
 */
package org.cocos2dx.NautilusCricket2014.vmax;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;
import android.widget.FrameLayout;

import com.vmax.android.ads.api.VmaxAdView;
import com.vmax.android.ads.common.VmaxAdListener;
import com.vmax.android.ads.reward.RewardVideo;
import com.vmax.android.ads.reward.RewardVideoDelegate;
import com.vmax.android.ads.wallet.Wallet;
import com.vmax.android.ads.wallet.WalletElement;
import com.vmax.android.ads.wallet.WalletListener;

import org.cocos2dx.NautilusCricket2014.NautilusCricket2014;

public class Cocos2dVMAXAdSDK {

	Activity mActivity;
	String adspotId;
	int mUxType;
	static boolean viewAdded = false;
	/**
	 * Assigned only inside the constructor's UI-thread task, so it stays null if the activity was
	 * null or that task has not run yet.
	 */
	VmaxAdView sAdView;
	static int mPosition;
	FrameLayout.LayoutParams layoutParams;
	boolean log_enabled = true;
	String mAdvertisingId;
	boolean isLimitAdTrackingEnabled;
	private RewardVideo sRewardedVideo;
	/**
	 * Written by setAdListener on the UI thread; the listener callbacks compare against the
	 * captured parameter, not this field.
	 */
	public int requestCode;
	private Wallet sWallet;
	private WalletElement sWalletElementGold;

	/**
	 * Ready flags, one per request code: true after adViewDidCacheAd, false after a load failure
	 * or a dismiss. One listener only ever touches the flag for its own code.
	 */
	boolean isCocos2dVmaxSdkInt1_Ready = false;
	boolean isCocos2dVmaxSdkInt2_Ready = false;
	boolean isCocos2dVmaxSdkInt3_Ready = false;
	boolean isCocos2dVmaxSdkVideo_Ready = false;
	boolean isCocos2dVmaxSdkIncentVideo_Ready = false;

	/**
	 * With a null activity nothing is stored; methods guarded by mActivity then do nothing, and
	 * the unguarded ones would dereference null.
	 */
	public Cocos2dVMAXAdSDK(Activity activity, final String adspotId,final int mUxType) {
		if (activity != null) {
			mActivity = activity;
			this.adspotId = adspotId;
			this.mUxType = mUxType;
			// The view is created on the UI thread rather than in the caller's thread.
			mActivity.runOnUiThread(new Runnable() {

				public void run() {
					sAdView = new VmaxAdView(mActivity, adspotId, mUxType);
					Log.i("vmax", "inside parameterized constructor");

				}
			});
		}
	}
	
	public void loadAd() {
		if (mActivity != null) {
			mActivity.runOnUiThread(new Runnable() {

				public void run() {
					// Each forwarding task checks the view for null and only logs when it is
					// missing.
					if (sAdView != null) {
						if (log_enabled) {
							Log.i("vmax", "loadAd in sdk");
						}
						sAdView.loadAd();
					} else {
						if (log_enabled) {
							Log.i("vmax", "loadAd in sdk but view is null");
						}
					}

				}
			});
		}
	}

	public void onBackPressed() {
		if (mActivity != null) {
			mActivity.runOnUiThread(new Runnable() {

				public void run() {
					if (sAdView != null) {
						if (log_enabled) {
							Log.i("vmax", "loadAd in sdk");
						}
						sAdView.onBackPressed();
					} else {
						if (log_enabled) {
							Log.i("vmax", "loadAd in sdk but view is null");
						}
					}

				}
			});
		}
	}

	
	public void setUxType(final int uxType) {
		if (mActivity != null) {
			mActivity.runOnUiThread(new Runnable() {

				public void run() {
					if (sAdView != null) {
						if (log_enabled) {
							Log.i("vmax", "setUxType in sdk");
						}
						sAdView.setUxType(uxType);
					} else {
						if (log_enabled) {
							Log.i("vmax", "setUxType in sdk but view is null");
						}
					}

				}
			});
		}
	}

	public void setAdSpotId(final String zoneId) {
		if (mActivity != null) {
			mActivity.runOnUiThread(new Runnable() {

				public void run() {
					if (sAdView != null) {
						if (log_enabled) {
							Log.i("vmax", "setZoneId in sdk");
						}
						sAdView.setAdSpotId(zoneId);
					} else {
						if (log_enabled) {
							Log.i("vmax", "setZoneId in sdk but view is null");
						}
					}

				}
			});
		}
	}
	
	/**
	 * Unlike loadAd, this uses mActivity without a null check.
	 */
	public void showAd () {
		mActivity.runOnUiThread(new Runnable() {

			public void run() {
				if (sAdView != null) {
					Log.i("vmax", "before calling showAd");
					sAdView.showAd();
				}
			}
		});
       
		
	}
	
	/**
	 * Asks the view to prefetch an ad; the outcome arrives through adViewDidCacheAd or
	 * didFailedToCacheAd once setAdListener has been called.
	 */
	public void cacheAd () {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				if (sAdView != null) {
					sAdView.cacheAd();
				} else {
					Log.i("vmax", "view null in cacheAd");
				}
			}
		});
		
	}
	
	public void setRefresh (final boolean refresh) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				if(log_enabled) {
					Log.i("vmax", "setRefresh in SDK");
				}
				sAdView.setRefresh(refresh);
			}
		});
		
	}
	
	public void setRefreshRate (final int seconds) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				if(log_enabled) {
					Log.i("vmax", "setRefreshRate SDK");
				}
				sAdView.setRefreshRate(seconds);
			}
		});
		
	}
	
	public void setTimeOut (final int seconds) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				if(log_enabled) {
					Log.i("vmax", "setTimeOut SDK");
				}
				sAdView.setTimeOut(seconds);
			}
		});
		
	}
	
	public void getVirtualCurrency(final String currencyName) {
		mActivity.runOnUiThread(new Runnable() 
		{
			public void run() {
				
				// The wallet is looked up on every call, and the element is found by its currency
				// name.
				Wallet wallet = Wallet.getInstance(mActivity);
				WalletElement walletElement =  wallet.getWalletElement(currencyName);
				walletElement.getTotalVirtualCurrency();
				
			}
		});
	   
	}
	
	public void spendVirtualCurrency(final String currencyName, final long currencyAmount) {
		mActivity.runOnUiThread(new Runnable() 
		{
			public void run() {
				// Deducts currencyAmount from the named element; what happens with a negative
				// amount or an unknown name is up to the wallet.
				Wallet wallet = Wallet.getInstance(mActivity);
				WalletElement walletElement =  wallet.getWalletElement(currencyName);
				walletElement.spendVirtualCurrency(currencyAmount);
				
			}
		});
		
	}
	
	public void awardVirtualCurrency(final String currencyName, final long currencyAmount) {
		mActivity.runOnUiThread(new Runnable() 
		{
			public void run() {
				// Adds currencyAmount to the named element; for rewarded video this path is
				// separate from the listener set in initRewardedVideo.
				Wallet wallet = Wallet.getInstance(mActivity);
				WalletElement walletElement =  wallet.getWalletElement(currencyName);
				walletElement.awardVirtualCurrency(currencyAmount);
				
			}
		});
	}
	
	// request codes: 1-3 interstitials, 4 video, 5 incentivised video
	public void setAdListener(final int requestCode) {
		// The listener is attached inside the UI task, so this must run after the constructor's
		// task has created sAdView.
		mActivity.runOnUiThread(new Runnable() {

			public void run() {
				if (log_enabled) {
					Log.i("vmax", "setAdListener called java side");
				}
				 Cocos2dVMAXAdSDK.this.requestCode = requestCode;
				 sAdView.setAdListener(new VmaxAdListener() {
					
					@Override
					public VmaxAdView didFailedToLoadAd(String adState) {
						// Example: with requestCode 4, a load failure clears
						// isCocos2dVmaxSdkVideo_Ready. A code outside 1 to 5 changes no flag.
						if(requestCode == 1) {
							
							isCocos2dVmaxSdkInt1_Ready = false;
						}
						if(requestCode == 2) {
							
							isCocos2dVmaxSdkInt2_Ready = false;
						}
						if(requestCode == 3) {
							
							isCocos2dVmaxSdkInt3_Ready = false;
						}
						if(requestCode == 4) {
							
							isCocos2dVmaxSdkVideo_Ready = false;
						}
						if(requestCode == 5) 
						{
							
							isCocos2dVmaxSdkIncentVideo_Ready = false;
						}
						// Returns the same view the listener is attached to.
						return sAdView;
					}
					
					@Override
					public void adViewDidCacheAd(VmaxAdView adView) {
						if (log_enabled) {
							Log.i("vmax", "adViewDidCacheAd called java side");
						}
						Log.i("vmax", "requestCode " + requestCode);
						// A successful cache is the only event that sets a ready flag to true.
						if(requestCode == 1) {
							
							isCocos2dVmaxSdkInt1_Ready = true;
						}
						if(requestCode == 2) {
							
							isCocos2dVmaxSdkInt2_Ready = true;
						}
						if(requestCode == 3) {
							
							isCocos2dVmaxSdkInt3_Ready = true;
						}
						if(requestCode == 4) {
							
							isCocos2dVmaxSdkVideo_Ready = true;
						}
						if(requestCode == 5) 
						{
							
							isCocos2dVmaxSdkIncentVideo_Ready = true;
						}
					}
					
					@Override
					public void adViewDidLoadAd(VmaxAdView adView) {
						if (log_enabled) {
							Log.i("vmax", "adViewDidLoadAd called java side");
						}
						
					}
					
					@Override
					public VmaxAdView didFailedToCacheAd(String adState) {
						if (log_enabled) {
							Log.i("vmax", "didFailedToCacheAd called java side, requestCode " + requestCode);
						}
						// A cache failure only logs, so the ready flag keeps its previous value.
						return sAdView;
					}
					
					@Override
					public void didInteractWithAd(VmaxAdView adView) {
						if (log_enabled) {
							Log.i("vmax", "didInteractWithAd called java side");
						}
						
					}
					
					@Override
					public void willLeaveApp(VmaxAdView adView) {
						super.willLeaveApp(adView);
						if (log_enabled) {
							Log.i("vmax", "willLeaveApp called java side");
						}
					}
					
					@Override
					public void onAdCollapsed() {
						if (log_enabled) {
							Log.i("vmax", "onAdCollapsed called java side");
						}
					}
					
					@Override
					public void onAdExpand() {
						if (log_enabled) {
							Log.i("vmax", "onAdExpand called java side");
						}
					}
					
					@Override
					public void onVideoView(boolean isCompleted, int currentTime, int totalTime) {
						if (log_enabled) {
							Log.i("vmax", "onVideoView called java side");
						}
					}
					
					@Override
					public void willDismissAd(VmaxAdView adView) {
						if (log_enabled) {
							Log.i("vmax", "willDismissAd called java side");
						}
						// On dismiss the flag for this code is cleared, and then the next ad is
						// cached. The flag becomes true again only when adViewDidCacheAd fires.
						if(requestCode == 1) {
							
							isCocos2dVmaxSdkInt1_Ready = false;
						}
						if(requestCode == 2) {
							
							isCocos2dVmaxSdkInt2_Ready = false;
						}
						if(requestCode == 3) {
							
							isCocos2dVmaxSdkInt3_Ready = false;
						}
						if(requestCode == 4) {
							
							isCocos2dVmaxSdkVideo_Ready = false;
						}
						if(requestCode == 5) 
						{
							
							isCocos2dVmaxSdkIncentVideo_Ready = false;
						}
						adView.cacheAd();
					}
					
					@Override
					public void willPresentAd(VmaxAdView adView) {
						if (log_enabled) {
							Log.i("vmax", "willPresentAd called java side");
						}
					}
					
				});

			}
		});
	}
	
	/**
	 * Only logs; the view is not told about the configuration change.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		Log.d("vmax", "onConfigurationChanged");
	}
	
	/**
	 * Posts an empty task; no native icon ad is shown.
	 */
	public void showCocos2dNativeIconAd () {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				
			}
		});
		
	}
	
	// icon URL first, then main image, then medium image
	private String getNativeIconUrl () {
		// Returns an empty string when there is no native ad or none of the three images has a
		// URL. sAdView must already exist.
		String nativeIconUrl = "";
		if (sAdView.getNativeAd() != null) {
			if (sAdView.getNativeAd().getIcon() != null && sAdView.getNativeAd().getIcon().getUrl() != null) {
				nativeIconUrl = sAdView.getNativeAd().getIcon().getUrl();
			} else {
				if (sAdView.getNativeAd().getImageMain() != null && sAdView.getNativeAd().getImageMain().getUrl() != null) {
					nativeIconUrl = sAdView.getNativeAd().getImageMain().getUrl();
				} else {
					if (sAdView.getNativeAd().getImageMedium() != null && sAdView.getNativeAd().getImageMedium().getUrl() != null) {
						nativeIconUrl = sAdView.getNativeAd().getImageMedium().getUrl();
					}
				}
			}
		}
		return nativeIconUrl;
	}
	
	/**
	 * Order matters here: the wallet element and its listener come first, then the RewardVideo
	 * built on that element, then its registration on the ad view, then its delegate.
	 */
	public void initRewardedVideo(final String currencyName) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				Log.i("vmax", "initRewardedVideo" + currencyName);
				sWallet = Wallet.getInstance(mActivity);
		        // Adds the element under the given currency name; the same name is what
		        // getVirtualCurrency and the spend and award methods use.
		        sWalletElementGold = sWallet.addWalletElement(currencyName);
		        sWalletElementGold.setWalletListener(new WalletListener() {
					
					@Override
					public void onUpdateVirtualCurrency(long currency) {
						Log.i("vmax", "onUpdateVirtualCurrency: " + currency);
						// The toast and earningAdFinish use a fixed 200, not the currency value
						// passed to this callback.
						NautilusCricket2014.pInstance.toastMsgWithLongDuration("Congratulation, you have been rewarded with 200 coins !");
						NautilusCricket2014.pInstance.earningAdFinish(200);
					}
					
					@Override
					public void onUpdateFailedVirtualCurrency(String msg) {
						Log.i("vmax", "onUpdateFailedVirtualCurrency: " + msg);
						
					}
					
				});
		        // The reward video is tied to the element created above, so awarded currency
		        // reaches the WalletListener.
		        sRewardedVideo = new RewardVideo(mActivity, sWalletElementGold);
		        sAdView.initRewardedVideo(sRewardedVideo);
		        sRewardedVideo.setDelegate(new RewardVideoDelegate(mActivity) {
	                @Override
	                public void onRewardVideoCompleted(long currencyAwarded) {
	                	Log.i("vmax", "onRewardVideoCompleted: " + currencyAwarded);
	                }
	                @Override
	                public void onRewardVideoInterrupted(String error) {
	                	Log.i("vmax", "onRewardVideoInterrupted");
	                }
	                @Override
	                public void onRewardVideoPlaybackError(String error) {
	                	Log.i("vmax", "onRewardVideoPlaybackError");
	                }
	                @Override
	                public boolean handleShowPrePopup(String title, String message) {
	                	return false;
	                }
	                @Override
	                public boolean handleShowPostPopup(String title, String message) {
	                	return false;
	                }
	                @Override
	                public boolean handleImpressionCapPopup() {
	                	return false;
	                }
	                @Override 
	                public boolean handleNoFillPopup(String title, String message) {
	                	return false;
	                }
	                @Override 
	                public boolean handleAdInterruptedPopup(String title, String message) {
	                	return false;
	                }
	            });
			}
		});
	    
	}
	
	/**
	 * Passes the activity's pause on to the view through the UI thread; if the view is not created
	 * yet, it only logs.
	 */
	public void onPause() {
		if (mActivity != null) {
			mActivity.runOnUiThread(new Runnable() {

				public void run() {
					if (sAdView != null) {
						if (log_enabled) {
							Log.i("vmax", "loadAd in sdk");
						}
						sAdView.onPause();
					} else {
						if (log_enabled) {
							Log.i("vmax", "loadAd in sdk but view is null");
						}
					}

				}
			});
		}
	}

	public void onResume() {
		if (mActivity != null) {
			mActivity.runOnUiThread(new Runnable() {

				public void run() {
					if (sAdView != null) {
						if (log_enabled) {
							Log.i("vmax", "loadAd in sdk");
						}
						sAdView.onResume();
					} else {
						if (log_enabled) {
							Log.i("vmax", "loadAd in sdk but view is null");
						}
					}

				}
			});
		}
	}

	/**
	 * Forwards destroy to the view on the UI thread; sAdView is not set to null afterwards.
	 */
	public void onDestroy() {
		if (mActivity != null) {
			mActivity.runOnUiThread(new Runnable() {

				public void run() {
					if (sAdView != null) {
						if (log_enabled) {
							Log.i("vmax", "loadAd in sdk");
						}
						sAdView.onDestroy();
					} else {
						if (log_enabled) {
							Log.i("vmax", "loadAd in sdk but view is null");
						}
					}

				}
			});
		}
	}

}
