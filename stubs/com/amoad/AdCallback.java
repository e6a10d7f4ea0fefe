/* Stand-in for the AMoAd SDK's load callback. */
package com.amoad;

public interface AdCallback {
    void didReceiveAd();

    void didFailToReceiveAdWithError();

    void didReceiveEmptyAd();
}
