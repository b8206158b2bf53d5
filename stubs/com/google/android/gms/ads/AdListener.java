// Stand-in for Google's play-services-ads AdListener (not served by any registry here; ads are not rebuilt).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
