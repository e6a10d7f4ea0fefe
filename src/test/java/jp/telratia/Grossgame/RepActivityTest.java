/*
 * Tests RepActivity's static calls for sharing, the store page, URLs and vibration. Each is
 * checked against the intents recorded by the launched activity's shadow or against the Vibrator
 * shadow.
 */
package jp.telratia.Grossgame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class RepActivityTest extends GameTest {
    /**
     * The file in the public Pictures directory that launchTwitterWithImage copies an image to and
     * then shares.
     */
    private static File shared() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "bestshot.jpeg");
    }

    @Test
    public void launchTwitterSendsText() {
        Grossgame game = launch();
        RepActivity.launchTwitter("hello");
        Intent sent = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("hello", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void launchTwitterWithImageCopiesTheFileAndSendsIt() throws Exception {
        Grossgame game = launch();
        File shot = File.createTempFile("shot", ".jpeg");
        byte[] image = {1, 2, 3, 4, 5};
        Files.write(shot.toPath(), image);

        RepActivity.launchTwitterWithImage("best", shot.getPath());
        // The byte-for-byte match proves the source file was copied, not merely referenced.
        assertArrayEquals(image, Files.readAllBytes(shared().toPath()));
        Intent sent = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/jpeg", sent.getType());
        assertEquals("best", sent.getStringExtra(Intent.EXTRA_TEXT));
        // The stream extra is a file Uri of the copy, not of the source temp file.
        assertEquals(Uri.fromFile(shared()), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void launchTwitterWithUnreadableImageSharesNothing() {
        Grossgame game = launch();
        // Deleted first, so a copy left by an earlier test cannot fail the exists check.
        shared().delete();
        RepActivity.launchTwitterWithImage("best", "/no/such/file.jpeg");
        // A missing file and a null path must both end with no copy and no started activity,
        // rather than an exception.
        RepActivity.launchTwitterWithImage("best", null);
        assertFalse(shared().exists());
        assertNull(shadowOf(game).getNextStartedActivity());
        // A device's Log throws on a null message, as from the exception a null path raises.
        assertFalse(logs("Debug").contains(null));
    }

    @Test
    public void launchReviewOpensStorePageInJapanese() {
        Grossgame game = launch();
        RepActivity.launchReview();
        Intent view = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Only the query parameters are checked: id must be the package name and hl must be ja.
        assertEquals("jp.telratia.Grossgame", view.getData().getQueryParameter("id"));
        assertEquals("ja", view.getData().getQueryParameter("hl"));
    }

    @Test
    public void launchUrlOpensIt() {
        Grossgame game = launch();
        RepActivity.launchUrl("https://example.com/page");
        Intent view = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/page"), view.getData());
    }

    @Test
    public void vibrateVibratesOnce() {
        Grossgame game = launch();
        RepActivity.vibrate();
        Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        // Each call is expected to vibrate for 100 ms.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
    }
}
