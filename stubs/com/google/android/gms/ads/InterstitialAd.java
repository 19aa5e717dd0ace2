/*
 * Stand-in for the mobile ads SDK's interstitial (ads are not rebuilt here): it loads later on the
 * main thread, telling the listener set by then, and show() only logs that it was asked.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.a();
                }
            }
        });
    }

    /** Whether an ad has loaded. */
    public boolean a() {
        return loaded;
    }

    public void show() {
        Log.i("InterstitialAd", "show");
    }
}
