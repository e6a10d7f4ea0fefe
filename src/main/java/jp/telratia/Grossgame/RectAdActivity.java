/*
 * Builds two ad holders over the game view: a top one, rectAdLayout, and a bottom one,
 * rectMiniAdLayout, which starts hidden. Each holder is filled through a fallback chain. AMoAd
 * goes first, and on a load error or empty ad its view is hidden and a nend view is added to the
 * same holder. If the top holder's nend view then fails, an i-mobile spot is shown there; the
 * bottom holder has no step after nend. Grossgame.showIconAd toggles the visibility of both
 * holders.
 */
package jp.telratia.Grossgame;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.amoad.AMoAdView;
import com.amoad.AdCallback;

import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;

import net.nend.android.NendAdListener;
import net.nend.android.NendAdView;

public class RectAdActivity extends SplashAdActivity {
    private static final String TAG = "RectAdActivity";
    /**
     * Short aliases for the layout size constants used in initFrameLayouts.
     */
    private static final int WC = ViewGroup.LayoutParams.WRAP_CONTENT; 
    private static final int MP = ViewGroup.LayoutParams.MATCH_PARENT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	Log.d(TAG, "onCreate");
    	
    	// The order matters: the holders must exist before the AMoAd views are added into them.
    	initFrameLayouts();
    	initRectAdAmoad();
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
    	// Here the i-mobile SDK is notified before super.onDestroy runs.
    	ImobileSdkAd.activityDestory();
    	super.onDestroy();
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }

	/**
	 * 広告用FrameLayout配置
	 */
	private void initFrameLayouts() {
		// The screen density converts dp margins into pixels. At density 2.0, the 10dp top margin
		// becomes 20px and the 60dp bottom margin becomes 120px.
		DisplayMetrics metrics = new DisplayMetrics() ;
		((WindowManager)getSystemService(WINDOW_SERVICE))
		.getDefaultDisplay().getMetrics(metrics) ;
		
		//----- rectAdLayout -----//
    	// ViewのLayoutParamsを作成
    	FrameLayout.LayoutParams adParams = 
    			new FrameLayout.LayoutParams(WC, WC);
    	
    	// 広告の配置を、中央に設定
    	adParams.gravity = Gravity.CENTER_HORIZONTAL;
    	
    	// 広告の配置を決める
    	// 上からの余白
    	int adMargin = (int)(10 * metrics.density);
    	adParams.setMargins(0, adMargin, 0, 0);
    	
    	// FrameLayoutを作成して、Activityに配置
    	rectAdLayout = new FrameLayout(me);
    	me.addContentView(rectAdLayout, adParams);
		
    	//----- rectMiniAdLayout -----//
    	// ViewのLayoutParamsを作成
    	FrameLayout.LayoutParams miniAdParams = 
    			new FrameLayout.LayoutParams(WC, WC);
    	
    	// 広告の配置を決める
    	miniAdParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    	// Lifts the mini holder 60dp above the bottom edge of the screen.
    	adMargin = (int)(60 * metrics.density);
    	miniAdParams.setMargins(0, 0, 0, adMargin);
    	
    	// FrameLayoutを作成して、Activityに配置
    	rectMiniAdLayout = new FrameLayout(me);
    	// The mini holder stays hidden until showIconAd(2) shows it, while the top holder starts
    	// out visible.
    	me.addContentView(rectMiniAdLayout, miniAdParams);
    	
    	// 初期状態は非表示
    	rectMiniAdLayout.setVisibility(View.GONE);
	}
	
	/**
	 * AMoAd Rectの漏れ救済初期化
	 */
	private void initRectAdAmoad() {
		// rect ending
		showRectAdAmoadEnding();
		
		// rect mini
		showRectAdAmoadMini();
	}

	private void showRectAdAmoadEnding() {
		showRectAdAmoad("YOUR_AMOAD_SID_RECT_ENDING", rectAdLayout);
	}

	private void showRectAdAmoadMini() {
		showRectAdAmoad("YOUR_AMOAD_SID_RECT_MINI", rectMiniAdLayout);
	}

	/**
	 * The callback uses the spot id to pick which nend fallback to run. The failed AMoAd view is
	 * hidden so only the fallback shows in the shared layout.
	 */
	private void showRectAdAmoad(String spotID, FrameLayout adLayout) {
		//----- AMoAdView -----//
		final AMoAdView amoadView = new AMoAdView(this);
		amoadView.setSid(spotID);
		adLayout.addView(amoadView);
		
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
				Log.d(TAG, "AMoAd didFailToReceiveAdWithError");
				amoadView.setVisibility(View.GONE);
				// A spot ID other than these two gets no fallback.
				if(spotID == "YOUR_AMOAD_SID_RECT_ENDING") {
					showRectAdNendEnding();
				} else if(spotID == "YOUR_AMOAD_SID_RECT_MINI") {
					showRectAdNendMini();
				}
			}

			/**
			 * 空広告受信
			 */
			@Override
			public void didReceiveEmptyAd() {
				Log.d(TAG, "AMoAd didReceiveEmptyAd");
				amoadView.setVisibility(View.GONE);
				if(spotID == "YOUR_AMOAD_SID_RECT_ENDING") {
					showRectAdNendEnding();
				} else if(spotID == "YOUR_AMOAD_SID_RECT_MINI") {
					showRectAdNendMini();
				}
			}
			
		});
	}
	
	private void initRectAdNend() {
		showRectAdNendEnding();
		showRectAdNendMini();
	}

	private void showRectAdNendEnding() {
		showRectAdNend(100002, "YOUR_NEND_API_KEY_RECT_ENDING", rectAdLayout);
	}

	private void showRectAdNendMini() {
		showRectAdNend(100003, "YOUR_NEND_API_KEY_RECT_MINI", rectMiniAdLayout);
	}

	private void showRectAdNend(int spotID, String apiKey, FrameLayout adLayout) {
    	// The view uses the application context and is loaded before it is attached to the holder.
    	NendAdView nendAdView = new NendAdView(
    			getApplicationContext(), 
    			spotID,
    			apiKey,
    			true);
    	
    	nendAdView.setListener(new NendAdListener() {
			
			@Override
			public void onReceiveAd(NendAdView nendAdView) {
				Log.d(TAG, "Nend onReceiveAd");
			}
			
			@Override
			public void onFailedToReceiveAd(NendAdView nendAdView) {
				Log.d(TAG, "Nend onFailedToReceiveAd");
				// The failed view is paused, not removed, so it stays in the holder beneath any
				// i-mobile ad.
				nendAdView.pause();
				// Only the top holder's nend spot, 100002, continues to i-mobile; a failure of the
				// mini spot ends here.
				if(spotID == 100002) {
					showRectAdImobileEnding();
				}
				
			}
			
			@Override
			public void onDismissScreen(NendAdView nendAdView) {
				Log.d(TAG, "Nend onDismissScreen");
			}
			
			@Override
			public void onClick(NendAdView nendAdView) {
				Log.d(TAG, "Nend onClick");
			}
		});
    	
		//広告を読み込みます。広告枠への広告の反映が行われます。
    	nendAdView.loadAd();
		//作成したNendAdViewをレイアウトに追加します。
    	adLayout.addView(nendAdView);
	}
	
	private void showRectAdImobileEnding() {
		showRectAdImobile("YOUR_IMOBILE_SPOT_ID_RECT_ENDING", rectAdLayout);
	}

	private void showRectAdImobile(String spotID, FrameLayout adLayout) {
		// Registers the spot under the shared publisher and media IDs and starts it. It then
		// attaches a listener that only logs, and finally shows the ad inside the given holder.
		ImobileSdkAd.registerSpotInline(me,
				IMOBILE_PUBLISHER_ID,
				IMOBILE_MEDIA_ID,
				spotID);
		ImobileSdkAd.start(spotID);
		ImobileSdkAd.setImobileSdkAdListener(spotID, new ImobileSdkAdListener() {
			
			@Override
			public void onAdReadyCompleted() {
				Log.d(TAG, "IMobile onAdReadyCompleted.");
			}

			@Override
			public void onFailed(FailNotificationReason reason) {
				Log.d(TAG, "IMobile onFailed: " + reason);
			}
			
		});
		ImobileSdkAd.showAd(this, spotID, adLayout, true);
	}

}
