/*
 * Stand-in for the Zucks SDK's interstitial; the ad network is not rebuilt. load answers on the
 * main looper: with no ad server here it fails, unless a test's own call to setReceivesAd says
 * otherwise. A loaded ad shows as a dialog holding a plain View, and closing it calls onCloseAd;
 * show with nothing loaded calls onShowFailure.
 */
package net.zucks.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import net.zucks.listener.AdInterstitialListener;

public class AdInterstitial {
    private static boolean sReceivesAd = false;
    private final Context mContext;
    private final AdInterstitialListener mListener;
    private boolean mLoaded = false;

    public AdInterstitial(Context context, String frameId, AdInterstitialListener listener) {
        mContext = context;
        mListener = listener;
    }

    /** For tests: whether the following loads receive an ad. */
    public static void setReceivesAd(boolean receivesAd) {
        sReceivesAd = receivesAd;
    }

    public void load() {
        Log.d("AdInterstitial", "load");
        final boolean receivesAd = sReceivesAd;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mLoaded = receivesAd;
                if (receivesAd) {
                    mListener.onReceiveAd();
                } else {
                    mListener.onLoadFailure(new Exception("no ad server"));
                }
            }
        });
    }

    public void show() {
        if (!mLoaded) {
            mListener.onShowFailure(new Exception("no ad loaded"));
            return;
        }
        mLoaded = false;
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(new View(mContext));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mListener.onCloseAd();
            }
        });
        dialog.show();
        mListener.onShowAd();
    }
}
