// Stand-in for the ad SDK's interstitial ad: it keeps the request and the listener and shows no ad;
// b() reports the ad closed to its listener on the main thread. No network call.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class g {
    private c request;
    private a listener;

    public g(Context context) {
    }

    /** Sets the ad unit id, which the stand-in does not need. */
    public void a(String adUnitId) {
    }

    public void a(c request) {
        this.request = request;
    }

    /** Whether a request was loaded. */
    public boolean a() {
        return request != null;
    }

    public void a(a listener) {
        this.listener = listener;
    }

    /** Shows the loaded ad; the stand-in shows none and tells the listener that it closed. */
    public void b() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a();
                }
            }
        });
    }
}
