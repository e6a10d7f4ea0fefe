/*
 * Wraps one GamesClient that is built in the constructor with this object as both its connection
 * and failure callback. A successful connect is forwarded to the listener's onConnected. A failed
 * connect either starts the sign-in resolution on the activity with REQUEST_RESOLVE or goes to the
 * listener's onError. The leaderboard screens are started for result on the same activity, so
 * their results come back through that activity's onActivityResult under the codes below.
 */
package jp.telratia.GameHelper;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.GamesClient;

/**
 * GamesClient を包むヘルパー。リクエストコードは RankingActivity.onActivityResult と合わせる。
 */
public class GamesClientHelperImpl implements GamesClientHelper,
		GamesClient.ConnectionCallbacks, GamesClient.OnConnectionFailedListener {
	private static final String TAG = "GamesClientHelperImpl";

	// サインイン
	public static final int REQUEST_RESOLVE = 10001;
	// 全リーダーボード
	public static final int REQUEST_ALL_LEADERBOARDS = 10003;
	// リーダーボード
	public static final int REQUEST_LEADERBOARD = 10004;

	/**
	 * Used to start the sign-in and leaderboard screens, so it receives every result under the
	 * request codes above.
	 */
	private final Activity mActivity;
	private final GamesClientHelperListener mListener;
	private final GamesClient mGamesClient;

	public GamesClientHelperImpl(Activity activity, GamesClientHelperListener listener) {
		mActivity = activity;
		mListener = listener;
		// Passing this twice sends both connection outcomes through this class, where they are
		// forwarded to mListener.
		mGamesClient = new GamesClient(activity, this, this);
	}

	@Override
	public void connect() {
		// The outcome comes later through onConnected or onConnectionFailed, not as a return
		// value.
		mGamesClient.connect();
	}

	@Override
	public void disconnect() {
		mGamesClient.disconnect();
	}

	@Override
	public boolean isConnected() {
		return mGamesClient.isConnected();
	}

	@Override
	public boolean isConnecting() {
		return mGamesClient.isConnecting();
	}

	@Override
	public void openAllLeaderboardsUI() {
		mActivity.startActivityForResult(mGamesClient.getAllLeaderboardsIntent(), REQUEST_ALL_LEADERBOARDS);
	}

	@Override
	public void openLeaderboardUI(String leaderboardId) {
		mActivity.startActivityForResult(mGamesClient.getLeaderboardIntent(leaderboardId), REQUEST_LEADERBOARD);
	}

	@Override
	public void submitScore(String leaderboardId, long score) {
		mGamesClient.submitScore(leaderboardId, score);
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		mListener.onConnected(connectionHint);
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		// 解決できる失敗はサインイン画面へ、できなければリスナーへ
		Log.d(TAG, "onConnectionFailed hasResolution:" + result.hasResolution());
		if (result.hasResolution()) {
			// The listener hears nothing in this branch; the sign-in result arrives at the
			// activity's onActivityResult under REQUEST_RESOLVE.
			result.startResolutionForResult(mActivity, REQUEST_RESOLVE);
		} else {
			mListener.onError(result);
		}
	}
}
