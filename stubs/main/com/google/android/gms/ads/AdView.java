// Stand-in for the ad SDK's banner view: a plain View that loads nothing and makes no network call.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request; the stand-in shows none. */
    public void loadAd(AdRequest request) {
    }
}
