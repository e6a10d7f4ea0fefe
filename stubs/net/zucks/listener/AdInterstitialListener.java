/* Stand-in for the Zucks SDK's interstitial listener. */
package net.zucks.listener;

public interface AdInterstitialListener {
    void onReceiveAd();

    void onLoadFailure(Exception e);

    void onShowAd();

    void onShowFailure(Exception e);

    void onCancelDisplayRate();

    void onTapAd();

    void onCloseAd();
}
