/*
 * Checks the analytics hits the game sends, read back from Tracker log lines, which print the
 * tracking id followed by the hit's fields in sorted key order.
 */
package jp.telratia.Grossgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Test;

public class AnalyticsActivityTest extends GameTest {
    @Test
    public void firstLaunchSendsLaunchViewOnce() throws Exception {
        Field tracker = AnalyticsActivity.class.getDeclaredField("mTracker");
        tracker.setAccessible(true);
        // Clearing the static mTracker makes the first launch build a new tracker, so exactly one
        // LAUNCH appview is counted across two launches.
        tracker.set(null, null);

        launch();
        launch();
        assertEquals(1, Collections.frequency(logs("Tracker"), "YOUR_GA_TRACKING_ID {hitType=appview, screenName=LAUNCH}"));
    }

    @Test
    public void stageStartAndClearSendEvents() {
        launch();
        AnalyticsActivity.sendStartTracking(3);
        AnalyticsActivity.sendClearTracking(3);
        assertTrue(logs("Tracker").contains("YOUR_GA_TRACKING_ID {action=STAGE_3, category=GAME_START, hitType=event, screenName=LAUNCH}"));
        assertTrue(logs("Tracker").contains("YOUR_GA_TRACKING_ID {action=STAGE_3, category=GAME_CLEAR, hitType=event, screenName=LAUNCH}"));
    }
}
