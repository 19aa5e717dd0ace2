package latest.whatsapp.status.quotees;

import com.google.android.gms.ads.AdListener;

class KannadaInterstitialAdListener extends AdListener {
    final StatusShowlistKannad activity;

    KannadaInterstitialAdListener(StatusShowlistKannad activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // show() runs only when interstitialAd.a() returns true; otherwise this callback does
        // nothing.
        if (this.activity.interstitialAd.a()) {
            this.activity.interstitialAd.show();
        }
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
