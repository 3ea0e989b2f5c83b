// Stand-in for the ad SDK's listener (Google Play services, not served here).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
