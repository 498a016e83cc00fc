// Stand-in for the ad SDK's ad listener: onAdClosed() runs when an ad closes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
