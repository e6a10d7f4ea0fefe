/*
 * Stand-in for the AMoAd SDK's ad view; the ad network is not rebuilt. The view is a plain View.
 * Setting the callback loads an ad, which answers on the main looper: with no ad server here it
 * fails, unless a test's own call to setAnswer says otherwise.
 */
package com.amoad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AMoAdView extends View {
    public static final int RECEIVED = 0;
    public static final int EMPTY = 1;
    public static final int FAILED = 2;
    private static int sAnswer = FAILED;

    public enum RotateTransition { ALPHA }

    public enum ClickTransition { JUMP }

    public AMoAdView(Context context) {
        super(context);
    }

    /** For tests: how the following loads answer. */
    public static void setAnswer(int answer) {
        sAnswer = answer;
    }

    /**
     * The sid is ignored in this stub, unlike AMoAd, which serves ads for that sid.
     */
    public void setSid(String sid) {
    }

    public void setRotateTransition(RotateTransition transition) {
    }

    public void setClickTransition(ClickTransition transition) {
    }

    public void setCallback(final AdCallback callback) {
        final int answer = sAnswer;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answer == RECEIVED) {
                    callback.didReceiveAd();
                } else if (answer == EMPTY) {
                    callback.didReceiveEmptyAd();
                } else {
                    callback.didFailToReceiveAdWithError();
                }
            }
        });
    }
}
