// Stand-in for the ad SDK's interstitial ad: it keeps the request and the listener and shows no ad;
// show() reports the ad closed to its listener on the main thread. No network call.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdRequest request;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id, which the stand-in does not need. */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    /** Whether a request was loaded. */
    public boolean isLoaded() {
        // True as soon as loadAd has been called, whereas in the SDK it becomes true only once an
        // ad has actually been fetched.
        return request != null;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Shows the loaded ad; the stand-in shows none and tells the listener that it closed. */
    public void show() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
