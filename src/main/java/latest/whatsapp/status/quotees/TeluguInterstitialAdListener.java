/*
 * Shows the Telugu screen's interstitial as soon as it loads; a failed load is ignored, so nothing
 * is shown.
 */
package latest.whatsapp.status.quotees;

import com.google.android.gms.ads.AdListener;

class TeluguInterstitialAdListener extends AdListener {
    final StatusShowlistTelugu activity;

    TeluguInterstitialAdListener(StatusShowlistTelugu activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // The activity must assign interstitialAd before loading completes.
        if (this.activity.interstitialAd.isLoaded()) {
            this.activity.interstitialAd.show();
        }
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
