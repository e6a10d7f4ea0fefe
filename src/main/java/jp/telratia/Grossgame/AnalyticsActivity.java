/*
 * Reports app usage to Google Analytics. onCreate runs a one-time setup that stores a tracker in a
 * static field, names the screen LAUNCH and sends an app-view hit. The static send methods later
 * reuse that tracker from any caller by posting the send through runOnUiThread, and they tag each
 * event with a STAGE_n action. They depend on setup having run first.
 */
package jp.telratia.Grossgame;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsActivity extends RankingActivity {
    private final static String TAG = "AnalyticsActivity";
    
    // アナリティクス
    private static Tracker mTracker = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initGoogleAnalytics();
	}
    
    /**
     * GoogleAnalytics初期化
     */
    private void initGoogleAnalytics() {
    	// The tracker is static, so any later onCreate skips setup while the class stays loaded,
    	// and the LAUNCH hit is not sent again.
    	if(mTracker != null) {
            return;
    	}
    	
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
		mTracker = analytics.newTracker(R.xml.launch_tracker);
		mTracker.setScreenName("LAUNCH");
		mTracker.send(new HitBuilders.AppViewBuilder().build());
    }
    
    /**
     * ゲーム開始送信
     * @param stage ステージ
     */
    public static void sendStartTracking(final int stage) {
    	// For example, stage 3 yields the action "STAGE_3".
    	final String action = "STAGE_" + stage;
        me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	try {
                    mTracker.send(new HitBuilders.EventBuilder("GAME_START", action).build());
            	} catch(Exception e) {
            		Log.v(TAG, String.valueOf(e.getMessage()));
            	}
                
            }
        });
    	
    }

    /**
     * ゲームクリア送信
     * @param stage ステージ
     */
    public static void sendClearTracking(final int stage) {
    	final String action = "STAGE_" + stage;
        me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	try {
                    mTracker.send(new HitBuilders.EventBuilder("GAME_CLEAR", action).build());
            	} catch(Exception e) {
            		Log.v(TAG, String.valueOf(e.getMessage()));
            	}
            }
        });
    }

}
