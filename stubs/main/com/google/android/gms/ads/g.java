// Stand-in for the ad SDK's interstitial ad: it keeps what it is given, shows no ad and so never
// calls its listener; no network call.
package com.google.android.gms.ads;

import android.content.Context;

public class g {
    private String adUnitId;
    private c request;
    private a listener;

    public g(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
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
}
