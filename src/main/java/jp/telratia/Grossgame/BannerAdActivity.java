/*
 * Adds a banner holder at the bottom centre on creation and fills it through a chain of ad
 * networks. AMoAd is tried first. A load error falls back to i-mobile, and an empty AMoAd ad falls
 * back to nend. When nend then fails, it is paused and i-mobile is shown instead. Every network
 * adds its view to the same bannerAdLayout FrameLayout, so a fallback stacks on top of the earlier
 * views rather than replacing them. The activity acts as its own nend listener.
 */
package jp.telratia.Grossgame;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.amoad.AMoAdView;
import com.amoad.AdCallback;

import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;

import net.nend.android.NendAdListener;
import net.nend.android.NendAdView;

public class BannerAdActivity extends AnalyticsActivity implements NendAdListener {
    private static final String TAG = "BannerAdActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	//----- FrameLayout -----//
    	// ViewのLayoutParamsを作成
    	FrameLayout.LayoutParams adParams = 
    			new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    	
    	// 広告の配置を、画面下部、中央に設定
    	adParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    	
    	// FrameLayoutを作成して、Activityに配置
    	bannerAdLayout = new FrameLayout(me);
    	// addContentView layers the holder over the content already set instead of replacing it,
    	// so the game view stays underneath.
    	me.addContentView(bannerAdLayout, adParams);
    	
    	//----- AMoAdView -----//
		AMoAdView amoadView = new AMoAdView(this);
		amoadView.setSid("YOUR_AMOAD_SID_BANNER");
		amoadView.setRotateTransition(AMoAdView.RotateTransition.ALPHA);
		amoadView.setClickTransition(AMoAdView.ClickTransition.JUMP);
		bannerAdLayout.addView(amoadView);
		
		// Set AdCallback
		amoadView.setCallback(new AdCallback() {
			
			/**
			 * 広告ロード成功
			 */
			@Override
			public void didReceiveAd() {
				Log.d(TAG, "AMoAd didReceiveAd");
			}

			/**
			 * 広告ロード失敗
			 */
			@Override
			public void didFailToReceiveAdWithError() {
				// A failed AMoAd load goes straight to i-mobile. The AMoAd view is not removed, so
				// both stay in the holder.
				Log.d(TAG, "AMoAd didFailToReceiveAdWithError");
				
				// I-MOBILE広告表示 (漏れ救済)
				showIMobileBanner();
			}

			/**
			 * 空広告受信
			 */
			@Override
			public void didReceiveEmptyAd() {
				// An empty AMoAd response goes to nend instead. A later nend failure then leads to
				// i-mobile, so this path can end up trying all three networks.
				Log.d(TAG, "AMoAd didReceiveEmptyAd");
				
				// NEND表示 (漏れ救済)
				showNendBanner();
			}
			
		});
    }

	private void showIMobileBanner() {
		// Registers the inline spot with the shared publisher and media IDs, starts it and shows
		// it inside bannerAdLayout. The listener set afterwards only logs events.
		ImobileSdkAd.registerSpotInline(me, 
		        IMOBILE_PUBLISHER_ID,
		        IMOBILE_MEDIA_ID, 
                IMOBILE_SPOT_ID_BANNER);
		ImobileSdkAd.start(IMOBILE_SPOT_ID_BANNER);
		ImobileSdkAd.showAd(this, IMOBILE_SPOT_ID_BANNER, bannerAdLayout, true);
		ImobileSdkAd.setImobileSdkAdListener(IMOBILE_SPOT_ID_BANNER, new ImobileSdkAdListener() {
            @Override
            public void onAdReadyCompleted() {
                Log.d(TAG, "imobile onAdReadyCompleted");
            }

            @Override
            public void onAdShowCompleted() {
                Log.d(TAG, "imobile onAdShowCompleted");
            }

            @Override
            public void onAdCliclkCompleted() {
                Log.d(TAG, "imobile onAdCliclkCompleted");
            }

            @Override
            public void onAdCloseCompleted() {
                Log.d(TAG, "imobile onAdCloseCompleted");
            }

            @Override
            public void onFailed(FailNotificationReason e) {
                Log.d(TAG, "imobile onFailed : " + e);
            }
            });
	}

	private void showNendBanner() {
    	// The view uses the application context and has this activity as its listener, so
    	// onFailedToReceiveAd below drives the next fallback. The ad is loaded before the view is
    	// attached to the holder.
    	NendAdView nendAdView = new NendAdView(getApplicationContext(), 
        100001, 
        "YOUR_NEND_API_KEY_BANNER",
        true);
    	//広告可否のロギングをします。
		nendAdView.setListener(this);
		//広告を読み込みます。広告枠への広告の反映が行われます。
		nendAdView.loadAd();
		//作成したNendAdViewをレイアウトに追加します。
		bannerAdLayout.addView(nendAdView);
    }

	@Override
	protected void onStart() {
	    super.onStart();
	}
	
    @Override
    protected void onStop() {
        super.onStop();
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Notifies the i-mobile SDK that the activity is being destroyed, after the superclass
    	// teardown has run.
    	ImobileSdkAd.activityDestory();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }
    
	@Override
	public void onClick(NendAdView nendAdView) {
		Log.d(TAG, "Nend onClick");
		
	}

	@Override
	public void onDismissScreen(NendAdView nendAdView) {
		Log.d(TAG, "Nend onDismissScreen");
		
	}

	@Override
	public void onFailedToReceiveAd(NendAdView nendAdView) {
		// The failed nend view is paused rather than removed, then i-mobile is shown in the same
		// holder.
		Log.d(TAG, "Nend onFailedToReceiveAd");
		
		// NENDを停止
		nendAdView.pause();
		
		// I-MOBILE広告表示 (漏れ救済)
		showIMobileBanner();
	}

	@Override
	public void onReceiveAd(NendAdView nendAdView) {
		Log.d(TAG, "Nend onReceiveAd");
		
	}

}
