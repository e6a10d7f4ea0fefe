/*
 * Stand-in for the i-mobile SDK; the ad network is not rebuilt. With no ad server here, start
 * answers the spot's listener with onFailed on the main looper. An inline spot's view is a plain
 * View tagged with the spot id, placed in the layout it is given; a full-screen show is logged.
 */
package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class ImobileSdkAd {
    private static final String TAG = "ImobileSdkAd";
    private static final Map<String, ImobileSdkAdListener> sListeners = new HashMap<>();

    public static void registerSpotInline(Activity activity, String publisherId, String mediaId, String spotId) {
        Log.d(TAG, "registerSpotInline " + spotId);
    }

    public static void registerSpotFullScreen(Activity activity, String publisherId, String mediaId, String spotId) {
        Log.d(TAG, "registerSpotFullScreen " + spotId);
    }

    public static void start(final String spotId) {
        Log.d(TAG, "start " + spotId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ImobileSdkAdListener listener = sListeners.get(spotId);
                if (listener != null) {
                    listener.onFailed(FailNotificationReason.NETWORK);
                }
            }
        });
    }

    public static void setImobileSdkAdListener(String spotId, ImobileSdkAdListener listener) {
        sListeners.put(spotId, listener);
    }

    public static void showAd(Activity activity, String spotId, ViewGroup layout, boolean adjustSize) {
        View spotView = new View(activity);
        spotView.setTag(spotId);
        layout.addView(spotView);
    }

    public static void showAd(Activity activity, String spotId) {
        Log.d(TAG, "showAd " + spotId);
    }

    public static void activityDestory() {
        sListeners.clear();
        Log.d(TAG, "activityDestory");
    }
}
