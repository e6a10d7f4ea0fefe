/*
 * Stand-in for Google Analytics' Tracker: with no analytics server here, send logs each hit, one
 * line each, with the tracker's screen name added.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {
    private final String mTrackingId;
    private String mScreenName = null;

    Tracker(String trackingId) {
        mTrackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new TreeMap<>(hit);
        sent.put("screenName", mScreenName);
        Log.i("Tracker", mTrackingId + " " + sent);
    }
}
