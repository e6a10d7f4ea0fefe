/*
 * Shows full-screen interstitial ads from three networks on top of the banner-ad activity.
 * onCreate registers and starts the i-mobile spot, preloads a nend interstitial, and creates and
 * loads a Zucks interstitial. The Zucks listener reloads the ad after each close, and when a show
 * fails it reloads and falls back to i-mobile. Static entry points decide by chance whether to
 * show the nend ad at the splash or the Zucks ad at the ending, and each show is posted to the UI
 * thread through me. onCreate must run before any static show call, since it sets both me and the
 * Zucks instance.
 */
package jp.telratia.Grossgame;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import jp.co.imobile.sdkads.android.ImobileSdkAd;

import net.nend.android.NendAdInterstitial;
import net.zucks.listener.AdInterstitialListener;
import net.zucks.view.AdInterstitial;

public class SplashAdActivity extends BannerAdActivity {

	private static final String TAG = "SplashAdActivity";
	/**
	 * Static so that the static showZucksInterstitialAd can reach it; it stays null until
	 * onCreate.
	 */
	private static AdInterstitial mZucksInterstitial; 

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ============================= imobile =====================================
        ImobileSdkAd.registerSpotFullScreen(me,
	        	IMOBILE_PUBLISHER_ID,
	        	IMOBILE_MEDIA_ID,
	        	IMOBILE_SPOT_ID_INTERSTITIAL);
	
	    ImobileSdkAd.start(IMOBILE_SPOT_ID_INTERSTITIAL);		
	    
	    // ---- prepare ad
        NendAdInterstitial.loadAd(getApplicationContext(),
				NEND_INTERSTITIAL_API_KEY,
				NEND_INTERSTITIAL_SPOT_ID);

		mZucksInterstitial = new AdInterstitial(this,
				ZUCKS_INTERSTITIAL_FRAME_ID,
				new AdInterstitialListener() {
					@Override
					public void onLoadFailure(Exception e) {
						// 広告読み込み失敗時の処理は実装されていない
					}
					@Override
					public void onShowFailure(Exception e) {
						// 再ロード、imobile
						mZucksInterstitial.load();
						showIMobileAd();
					}
					@Override
					public void onReceiveAd() {
					}
					@Override
					public void onShowAd() {
						// 特に何も無し
					}
					@Override
					public void onCancelDisplayRate() {
						// 特に何もなし
					}
					@Override
					public void onCloseAd() {
						// 再ロード
						mZucksInterstitial.load();
					}
					@Override
					public void onTapAd() {
						// 特に何もなし
					}
				});
		// 広告の読み込みを開始
		mZucksInterstitial.load();
 
    }
       


	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases i-mobile's hold on this activity after the base class teardown.
        ImobileSdkAd.activityDestory();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        super.onKeyDown(keyCode, event);
       
         switch (keyCode) {
              case KeyEvent.KEYCODE_VOLUME_UP:              
              case KeyEvent.KEYCODE_VOLUME_DOWN:              
                   return super.onKeyUp(keyCode, event);            
              case KeyEvent.KEYCODE_BACK:                    
            	  // There is no break, so after showExitAd the back key falls through to default
            	  // and the method returns true.
            	  showExitAd();                
              default:                    
            	  return true;            
         }    
    }
    

    public static void showAdSplash(final int adCount) {
		
		int mod = 0;
		if( adCount > 1 ) {
			// For adCount above 1 this picks a value from 0 to adCount-1 evenly, so the ad shows
			// with a chance of 1 in adCount. For example, adCount 4 and a random 0.6 give 2, so
			// nothing shows. A count of 1 or less always shows the ad.
			mod = (int)(Math.random()*adCount);
		}
		
		Log.d(TAG, "showAdSplash:" + adCount + ", " + mod );
		if( mod == 0 ) {
			showNendAd();
		}
		
	}
    
    public static void showExitAd() {
    	Log.d(TAG, "showExitAd");
    }
    
    public static void showAdSplashEnding( final int adCount ) {

    	Log.d(TAG, "showAdSplashEnding");
		int mod = 0;
		if( adCount > 1 ) {
			// The same draw as in showAdSplash, but it decides whether the Zucks ad is shown.
			mod = (int)(Math.random()*adCount);
		}

		Log.d(TAG, "showAdSplashEnding:" + adCount + ", " + mod );
		if( mod == 0 ) {
			showZucksInterstitialAd();
		}
		
	}

    public static void showIMobileAd(){
    	Log.d(TAG, "showIMobileAd");
    	// Posted to the UI thread; any exception from the SDK is logged at verbose level and
    	// dropped.
    	me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	try {
                	ImobileSdkAd.showAd(me, IMOBILE_SPOT_ID_INTERSTITIAL);

            	} catch( Exception e ) {
            		Log.v(TAG, String.valueOf(e.getMessage()));
            	}
            }					
        });
	}
	
	public static void showNendAd() {
		Log.d(TAG, "showNendAd");
		// Shows whatever nend preloaded in onCreate; a failure is logged at verbose level and
		// dropped.
		me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					NendAdInterstitial.showAd(me);
				} catch( Exception e ) {
	        		Log.v(TAG, String.valueOf(e.getMessage()));
				}
			}					
		});
	}

	public static void showZucksInterstitialAd() {
		Log.d(TAG, "showZucksInterstitialAd");
		me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// Shows whatever the last load produced. The listener re-runs load after each
					// close or failed show.
					mZucksInterstitial.show();
				} catch( Exception e ) {
	        		Log.v(TAG, String.valueOf(e.getMessage()));
				}
			}					
		});
		
	}
}
