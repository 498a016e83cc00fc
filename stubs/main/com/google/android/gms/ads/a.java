// Stand-in for the ad SDK's ad listener: a() runs when an ad closes.
package com.google.android.gms.ads;

public abstract class a {
    public void a() {
    }
}
