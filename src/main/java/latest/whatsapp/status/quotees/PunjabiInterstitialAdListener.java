package latest.whatsapp.status.quotees;

import com.google.android.gms.ads.a_2;

class PunjabiInterstitialAdListener extends a_2 {
    final StatusShowlistPunjabi activity;

    PunjabiInterstitialAdListener(StatusShowlistPunjabi activity) {
        this.activity = activity;
    }

    @Override // com.google.android.gms.ads.a_2
    public void a() {
        // b() runs only when interstitialAd.a() returns true; otherwise this callback does
        // nothing.
        if (this.activity.interstitialAd.a()) {
            this.activity.interstitialAd.b();
        }
    }

    @Override // com.google.android.gms.ads.a_2
    public void a(int i) {
    }
}
