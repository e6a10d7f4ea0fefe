/*
 * Stand-in for the nend SDK's banner view; the ad network is not rebuilt. The view is a plain View.
 * loadAd answers through the listener on the main looper: with no ad server here it fails, unless a
 * test's own call to setReceivesAd says otherwise.
 */
package net.nend.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class NendAdView extends View {
    private static boolean sReceivesAd = false;
    private final int mSpotId;
    private NendAdListener mListener;

    public NendAdView(Context context, int spotId, String apiKey, boolean adjustSize) {
        super(context);
        mSpotId = spotId;
    }

    /** For tests: whether the following loads receive an ad. */
    public static void setReceivesAd(boolean receivesAd) {
        sReceivesAd = receivesAd;
    }

    public void setListener(NendAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        final boolean receivesAd = sReceivesAd;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (receivesAd) {
                    mListener.onReceiveAd(NendAdView.this);
                } else {
                    mListener.onFailedToReceiveAd(NendAdView.this);
                }
            }
        });
    }

    public void pause() {
        Log.d("NendAdView", "pause " + mSpotId);
    }
}
