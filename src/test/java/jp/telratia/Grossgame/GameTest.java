/*
 * Base class that resets the static ad answers before each test, so one test's setAnswer or
 * setReceivesAd cannot leak into the next. It also gives tests helpers to launch the activity,
 * drain the main looper and read log messages.
 */
package jp.telratia.Grossgame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amoad.AMoAdView;

import net.nend.android.NendAdView;
import net.zucks.view.AdInterstitial;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Launches the game as its launcher does, with every ad network answering as with no ad server. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    @Before
    public void noAdServer() {
        AMoAdView.setAnswer(AMoAdView.FAILED);
        NendAdView.setReceivesAd(false);
        AdInterstitial.setReceivesAd(false);
    }

    static ActivityController<Grossgame> start() {
        ActivityController<Grossgame> controller = Robolectric.buildActivity(Grossgame.class).create().start().resume();
        // The ad SDKs and GamesClient answer through posts to the main looper, so idling here
        // delivers those answers before the caller asserts.
        idle();
        return controller;
    }

    static Grossgame launch() {
        return start().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only message texts are kept, so tests compare plain strings against lines such as "pause
     * 100001".
     */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
