/*
 * Tests Play Games sign-in, leaderboards and score reporting through RankingActivity's static
 * helper. GamesClient.failNextConnect forces a failure on the next connect. The request codes
 * 10001, 10003 and 10004 equal GamesClientHelperImpl's constants, and the checks read toasts,
 * intents started for result and GamesClient's log lines.
 */
package jp.telratia.Grossgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.android.gms.games.GamesClient;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class RankingActivityTest extends GameTest {
    @Test
    public void signsInAtLaunchAndReconnectsOnStart() {
        launch();
        assertEquals("Google にログインしました", ShadowToast.getTextOfLatestToast());
        assertTrue(RankingActivity.helper.isConnected());

        // Stopped while connecting, the connection is dropped; once signed in, onStart connects again.
        ActivityController<Grossgame> controller = Robolectric.buildActivity(Grossgame.class).create().start();
        controller.stop();
        assertFalse(RankingActivity.helper.isConnected());
        controller.start();
        idle();
        assertTrue(RankingActivity.helper.isConnected());
    }

    @Test
    public void failureWithResolutionStartsSignInAndItsResultConnects() {
        GamesClient.failNextConnect(true);
        Grossgame game = launch();
        // A failure with a resolution starts the sign-in intent for result under REQUEST_RESOLVE
        // instead of reporting an error.
        IntentForResult signIn = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(10001, signIn.requestCode);
        assertFalse(RankingActivity.helper.isConnected());

        // Returning RESULT_OK under that code is expected to connect again. connect() consumed the
        // forced failure, so this attempt succeeds.
        shadowOf(game).receiveResult(signIn.intent, Activity.RESULT_OK, null);
        idle();
        assertTrue(RankingActivity.helper.isConnected());
    }

    @Test
    public void failureWithoutResolutionAndResult10002ShowLoginFailure() {
        GamesClient.failNextConnect(false);
        Grossgame game = launch();
        assertEquals("Google ログイン失敗", ShadowToast.getTextOfLatestToast());
        assertFalse(RankingActivity.helper.isConnected());

        ShadowToast.reset();
        // Result code 10002 under the sign-in request code is expected to show the same failure
        // toast as a failure without a resolution.
        game.onActivityResult(10001, 10002, null);
        assertEquals("Google ログイン失敗", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showAllLeaderBoardOpensScreenOrAsksToSignIn() {
        Grossgame game = launch();
        RankingActivity.showAllLeaderBoard();
        IntentForResult screen = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(10003, screen.requestCode);
        assertEquals(GamesClient.ACTION_SHOW_ALL_LEADERBOARDS, screen.intent.getAction());

        // Once disconnected, showAllLeaderBoard asks to sign in with a dialog. Accepting it
        // connects, but the null check shows no leaderboard screen follows.
        RankingActivity.helper.disconnect();
        RankingActivity.showAllLeaderBoard();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Google にログインします", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(RankingActivity.helper.isConnected());
        assertNull(shadowOf(game).getNextStartedActivityForResult());
    }

    @Test
    public void showLeaderBoardOpensThatStagesScreen() {
        Grossgame game = launch();
        RankingActivity.showLeaderBoard(2);
        IntentForResult screen = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(10004, screen.requestCode);
        // Stage 2 selects the leaderboard_stage_2 string, passed as the leaderboard id extra.
        assertEquals(game.getString(R.string.leaderboard_stage_2), screen.intent.getStringExtra(GamesClient.EXTRA_LEADERBOARD_ID));
    }

    @Test
    public void reportScoreSubmitsOnlyStages1To10WhenSignedIn() {
        launch();
        RankingActivity.reportScore(500, 1);
        RankingActivity.reportScore(600, 10);
        RankingActivity.reportScore(700, 0);
        RankingActivity.reportScore(800, 11);
        RankingActivity.helper.disconnect();
        RankingActivity.reportScore(900, 3);
        // Only stages 1 and 10 are logged. Stages 0 and 11 fall outside the accepted range, and
        // stage 3 was reported after the disconnect.
        assertEquals(List.of("submitScore YOUR_LEADERBOARD_ID_STAGE_1 500", "submitScore YOUR_LEADERBOARD_ID_STAGE_10 600"),
                logs("GamesClient"));
    }
}
