// Stand-in for Google's app indexing API (Google Play services, not served here).
package com.google.android.gms.appindexing;

public final class AppIndex {
    /**
     * A String here; the real constant is an Api object.
     */
    public static final String API = "AppIndex.API";
}
