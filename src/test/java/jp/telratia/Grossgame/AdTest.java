/*
 * Tests how ads fall back from one network to another while GameTest makes every network fail by
 * default. A failed or empty AMoAd answer leads to nend or i-mobile views in the banner and rect
 * layouts. Interstitials are prepared at launch and shown through SplashAdActivity, and the back
 * key and destroy also reach the ad code. Assertions read child order, view tags and the log lines
 * the ad SDK classes write.
 */
package jp.telratia.Grossgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.amoad.AMoAdView;

import net.nend.android.NendAdView;
import net.zucks.view.AdInterstitial;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AdTest extends GameTest {
    @Test
    public void bannerFallsBackToIMobileOnAMoAdError() {
        launch();
        // AMoAd is added at index 0, and its FAILED answer is posted to the main looper, which
        // launch() idles. So by this point the fallback i-mobile view, tagged with its spot id, is
        // already in place.
        assertTrue(RepActivity.bannerAdLayout.getChildAt(0) instanceof AMoAdView);
        assertNotNull(RepActivity.bannerAdLayout.findViewWithTag("YOUR_IMOBILE_SPOT_ID_BANNER"));
    }

    @Test
    public void bannerEmptyAdAddsNendAndNendFailureFallsBackToIMobile() {
        AMoAdView.setAnswer(AMoAdView.EMPTY);
        launch();
        // With EMPTY, nend is added at index 1 and then fails to receive. The pause log names the
        // spot id that the failed nend view was built with.
        assertTrue(RepActivity.bannerAdLayout.getChildAt(1) instanceof NendAdView);
        assertTrue(logs("NendAdView").contains("pause 100001"));
        assertNotNull(RepActivity.bannerAdLayout.findViewWithTag("YOUR_IMOBILE_SPOT_ID_BANNER"));
    }

    @Test
    public void rectSlotsFallBackToNendAndOnlyEndingToIMobile() {
        launch();
        assertEquals(View.GONE, RepActivity.rectAdLayout.getChildAt(0).getVisibility());
        assertEquals(View.GONE, RepActivity.rectMiniAdLayout.getChildAt(0).getVisibility());
        assertTrue(RepActivity.rectAdLayout.getChildAt(1) instanceof NendAdView);
        assertTrue(RepActivity.rectMiniAdLayout.getChildAt(1) instanceof NendAdView);
        assertTrue(logs("NendAdView").containsAll(List.of("pause 100002", "pause 100003")));
        assertNotNull(RepActivity.rectAdLayout.findViewWithTag("YOUR_IMOBILE_SPOT_ID_RECT_ENDING"));
        // The mini layout has only two children, so its nend failure adds no i-mobile view, unlike
        // the main rect layout.
        assertEquals(2, RepActivity.rectMiniAdLayout.getChildCount());
    }

    @Test
    public void rectEmptyAdShowsReceivedNendWithoutIMobile() {
        AMoAdView.setAnswer(AMoAdView.EMPTY);
        NendAdView.setReceivesAd(true);
        launch();
        assertEquals(View.GONE, RepActivity.rectAdLayout.getChildAt(0).getVisibility());
        assertTrue(RepActivity.rectAdLayout.getChildAt(1) instanceof NendAdView);
        assertEquals(2, RepActivity.rectAdLayout.getChildCount());
        // NendAdView logs only from pause(), so a nend view that received its ad leaves no log
        // line.
        assertTrue(logs("NendAdView").isEmpty());
    }

    @Test
    public void interstitialsArePreparedAndShown() {
        launch();
        assertTrue(logs("ImobileSdkAd").containsAll(List.of(
                "registerSpotFullScreen YOUR_IMOBILE_SPOT_ID_INTERSTITIAL", "start YOUR_IMOBILE_SPOT_ID_INTERSTITIAL")));
        assertTrue(logs("NendAdInterstitial").contains("loadAd 594970"));
        // From here on, the count of AdInterstitial log lines is the measure of Zucks loads. It
        // goes from 1 to 2 when the ad is loaded again.
        assertEquals(1, logs("AdInterstitial").size());

        SplashAdActivity.showAdSplash(1);
        // With this argument, the splash path shows nend's interstitial, as its showAd log line
        // confirms.
        assertTrue(logs("NendAdInterstitial").contains("showAd"));

        // Nothing loaded: the Zucks show fails, so Zucks reloads and i-mobile shows.
        SplashAdActivity.showAdSplashEnding(1);
        assertEquals(2, logs("AdInterstitial").size());
        assertTrue(logs("ImobileSdkAd").contains("showAd YOUR_IMOBILE_SPOT_ID_INTERSTITIAL"));
    }

    @Test
    public void closingZucksInterstitialReloadsIt() {
        AdInterstitial.setReceivesAd(true);
        launch();
        SplashAdActivity.showZucksInterstitialAd();
        // setReceivesAd(true) lets the Zucks ad load, so showing it opens a dialog. Dismissing
        // that dialog and idling lets the close handling run, which reloads the ad (count 2)
        // without showing i-mobile.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(2, logs("AdInterstitial").size());
        assertFalse(logs("ImobileSdkAd").contains("showAd YOUR_IMOBILE_SPOT_ID_INTERSTITIAL"));
    }

    @Test
    public void backKeyIsConsumedAndShowsExitAd() {
        Grossgame game = launch();
        // onKeyDown must return true for back, so the activity stays alive, as the isFinishing
        // check confirms.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(logs("SplashAdActivity").contains("showExitAd"));
        assertFalse(game.isFinishing());
    }

    @Test
    public void destroyReleasesIMobile() {
        // Destroy is expected to call activityDestory, which also clears the i-mobile listeners
        // registered per spot.
        start().pause().stop().destroy();
        assertTrue(logs("ImobileSdkAd").contains("activityDestory"));
    }
}
