/* Stand-in for the i-mobile SDK's failure reason. */
package jp.co.imobile.sdkads.android;

public enum FailNotificationReason {
    NETWORK
}
