/* Stand-in for the nend SDK's interstitial; the ad network is not rebuilt, so it only logs. */
package net.nend.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class NendAdInterstitial {
    private static final String TAG = "NendAdInterstitial";

    public static void loadAd(Context context, String apiKey, int spotId) {
        Log.d(TAG, "loadAd " + spotId);
    }

    public static void showAd(Activity activity) {
        Log.d(TAG, "showAd");
    }
}
