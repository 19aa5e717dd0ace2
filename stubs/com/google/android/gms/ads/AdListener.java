/*
 * Stand-in for the mobile ads SDK's ad listener (ads are not rebuilt here): only the callbacks that
 * the app's listeners override.
 */
package com.google.android.gms.ads;

public class AdListener {

    /** Called when an ad has loaded. */
    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
