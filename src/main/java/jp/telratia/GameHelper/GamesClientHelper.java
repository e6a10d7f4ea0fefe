/*
 * Declares the helper's Play Games operations: connecting and disconnecting, connection state,
 * leaderboard screens and score submission. A listener receives the connection hint on success or
 * the ConnectionResult on failure.
 */
package jp.telratia.GameHelper;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * Google Play Games services の接続とリーダーボードを扱うヘルパー
 */
public interface GamesClientHelper {

	/**
	 * 接続結果を受け取るリスナー
	 */
	interface GamesClientHelperListener {
		void onConnected(Bundle connectionHint);

		void onError(ConnectionResult result);
	}

	void connect();

	void disconnect();

	boolean isConnected();

	boolean isConnecting();

	void openAllLeaderboardsUI();

	void openLeaderboardUI(String leaderboardId);

	void submitScore(String leaderboardId, long score);
}
