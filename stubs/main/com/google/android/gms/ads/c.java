// Stand-in for the ad SDK's ad request, made by new c.a().a().
package com.google.android.gms.ads;

public class c {
    public static class a {
        public c a() {
            return new c();
        }
    }
}
