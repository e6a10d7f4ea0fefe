/*
 * Connects to Google Play Games through a GamesClientHelper held in a static field, and offers
 * static calls for opening leaderboards and submitting per-stage scores. onCreate creates the
 * helper, starts connecting and fills ten leaderboard IDs. onStart reconnects only after an
 * earlier success, and onStop disconnects. The static methods rely on onCreate having run, because
 * helper and mLeaderBoardID are otherwise unset. When not connected, opening a leaderboard asks
 * the user to sign in, while a score report is silently dropped.
 */
package jp.telratia.Grossgame;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;

import jp.telratia.GameHelper.GamesClientHelper;
import jp.telratia.GameHelper.GamesClientHelperImpl;

/**
 * GooglePlayGamesServiceを利用するActivity
 * 　このクラスを継承したActivityでGoogleにログインします
 */
public class RankingActivity extends RepActivity implements View.OnClickListener ,
		GamesClientHelper.GamesClientHelperListener {
	
	/**
	 * Set only in onConnected and never reset in this class, so once one connection has succeeded,
	 * every later onStart reconnects.
	 */
	private static boolean isGooglePlayServicesConnected = false;
	/**
	 * Shared by all the static methods and replaced with a new helper on each onCreate.
	 */
	static GamesClientHelper helper;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i(this.getClass().getSimpleName(), "onCreate");
		super.onCreate(savedInstanceState);
		helper = new GamesClientHelperImpl(this, this);
		helper.connect();
		
        // Index i holds the leaderboard for stage i+1, so stage 1 maps to index 0 and stage 10 to
        // index 9.
        mLeaderBoardID = new String[10];
        mLeaderBoardID[0] = getString(R.string.leaderboard_stage_1);
        mLeaderBoardID[1] = getString(R.string.leaderboard_stage_2);
        mLeaderBoardID[2] = getString(R.string.leaderboard_stage_3);
        mLeaderBoardID[3] = getString(R.string.leaderboard_stage_4);
        mLeaderBoardID[4] = getString(R.string.leaderboard_stage_5);
        mLeaderBoardID[5] = getString(R.string.leaderboard_stage_6);
        mLeaderBoardID[6] = getString(R.string.leaderboard_stage_7);
        mLeaderBoardID[7] = getString(R.string.leaderboard_stage_8);
        mLeaderBoardID[8] = getString(R.string.leaderboard_stage_9);
        mLeaderBoardID[9] = getString(R.string.leaderboard_stage_10);
	}

	@Override
	protected void onStart() {
		Log.i(this.getClass().getSimpleName(), "onStart");	
		super.onStart();
		
		// 以前ログインしていれば再接続
		if (isGooglePlayServicesConnected) {
			// The first connect comes from onCreate. This call restores the connection each time
			// the activity starts again after a sign-in has succeeded.
			helper.connect();
		}
		
	}

	@Override
	protected void onStop() {
		Log.i(this.getClass().getSimpleName(), "onStop");
		super.onStop();
		// 接続状態を確認してから切断
		if(helper.isConnected() || helper.isConnecting()) {
			helper.disconnect();
		}
	}

	public void onClick(View v) {
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(this.getClass().getSimpleName(), "onActivityResult: requestCode=" + requestCode + ",resultCode=" + resultCode);
		super.onActivityResult(requestCode, resultCode, data);
		// サインイン時
		if (requestCode == GamesClientHelperImpl.REQUEST_RESOLVE &&
				resultCode == RESULT_OK) {
			// When the sign-in resolution screen returns RESULT_OK, the connection attempt is
			// repeated.
			helper.connect();
		}
		
		// 実績/ランキング表示時
		if(requestCode == GamesClientHelperImpl.REQUEST_LEADERBOARD || 
			requestCode == GamesClientHelperImpl.REQUEST_ALL_LEADERBOARDS){
			// Result code 10001 from either leaderboard screen disconnects the helper, but only if
			// it is connected.
			if(resultCode == 10001) {
				if(helper.isConnected())
				helper.disconnect();
			}
		}
		
		// ログイン失敗
		if (resultCode == 10002) {
	        // Result code 10002 from any request, whatever its request code, shows a login-failure
	        // toast at the bottom of the screen.
	        me.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	            	try {
	                    Toast toast = Toast.makeText(getApplicationContext(), "Google ログイン失敗", Toast.LENGTH_SHORT);
	                    toast.setGravity(Gravity.BOTTOM, 0, 0);
	                    toast.show();
	            	} catch(Exception e) {
	            		Log.v("Grossgame", String.valueOf(e.getMessage()));
	            	}

	            }
	        });
		}
	}

	// GamesClientHelperListener（以下Callbackメソッド）
	@Override
	public void onConnected(Bundle connectionHint) {
		Log.i(this.getClass().getSimpleName(), "onConnected");
		Toast.makeText(this, "Google にログインしました", Toast.LENGTH_SHORT).show();
		// Recording the success here is what enables the reconnect in onStart.
		isGooglePlayServicesConnected = true;
	}
	
	@Override
	public void onError(ConnectionResult result) {
		Log.e(this.getClass().getSimpleName(), "onError");
        // The failure toast is posted with runOnUiThread, and any exception from it is only
        // logged.
        me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	try {
                    Toast toast = Toast.makeText(getApplicationContext(), "Google ログイン失敗", Toast.LENGTH_SHORT);
                    toast.show();
            	} catch(Exception e) {
            		Log.v("Grossgame", String.valueOf(e.getMessage()));
            	}

                }
        });
	}
	
	/**
	 * 拡張Activityメソッド（以下LeaderBoard系処理）
	 */
	static private String[] mLeaderBoardID = null;

	/**
	 * 全リーダーボード表示
	 */
	public static void showAllLeaderBoard() {
		Log.i(me.getClass().getSimpleName(), "showAllLeaderBoard");
		
		// When not connected, the user is asked to sign in instead of the leaderboard UI being
		// opened.
		if(!helper.isConnected()) {
			// Googleログインされてなければログインの旨を聞く
			signInGooglePlus();
		} else {
	        me.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	            	try {
	    				helper.openAllLeaderboardsUI();
	            	} catch(Exception e) {
	            		Log.v("Grossgame", String.valueOf(e.getMessage()));
	            	}
	            }
	        });
		}
	}

	/**
	 * リーダーボード表示
	 */
	public static void showLeaderBoard(int mode) {
		Log.i(me.getClass().getSimpleName(), "showLeaderBoard");
		
		if(!helper.isConnected()) {
			// Googleログインされてなければログインの旨を聞く
			signInGooglePlus();
		} else {
	        // mode is 1-based: mode 3 opens mLeaderBoardID[2]. A mode outside 1 to 10 makes the
	        // array access throw inside the try, so it is only logged.
	        final int leaderboardIndex = mode - 1;
	        me.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	            	try {
	            		helper.openLeaderboardUI(mLeaderBoardID[leaderboardIndex]);
	            	} catch(Exception e) {
	            		Log.v("Grossgame", String.valueOf(e.getMessage()));
	            	}

	            }
	        });
		}
		
	}
	
	private static void signInGooglePlus() {
        me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	// "はい" starts a new connect attempt, and "いいえ" closes the dialog without doing
            	// anything.
            	new AlertDialog.Builder(me)
                .setTitle("Google にログインします")
                .setPositiveButton("はい", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						helper.connect();
					}
				})
				.setNegativeButton("いいえ", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				})
				.create()
				.show();
            }
        });
	}
	
	//! スコア送信
	public static void reportScore(int score, int mode) {
		Log.i(me.getClass().getSimpleName(), "reportScore score:" + score + ", mode:" + mode);
		if(!helper.isConnected()) {
			// Googleログインされてなければ無視
		} else {
			// Only modes 1 to 10 are submitted. For example, mode 10 goes to mLeaderBoardID[9],
			// while mode 0 or 11 sends nothing.
			if(mode <= 0 || mode > 10) {
				// ステージ指定ミスは無視
			} else {
	    		String leaderboardId = mLeaderBoardID[mode - 1];
				helper.submitScore(leaderboardId, score);
			}
		}
		
	}

}
