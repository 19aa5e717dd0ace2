/*
 * Makes the Tamil banner's container visible once an ad loads; only a successful load changes its
 * visibility.
 */
package latest.whatsapp.status.quotees;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

class TamilBannerAdListener extends AdListener {
    final RelativeLayout adLayout;
    final StatusShowlistTamil activity;

    TamilBannerAdListener(StatusShowlistTamil activity, RelativeLayout relativeLayout) {
        this.activity = activity;
        this.adLayout = relativeLayout;
    }

    @Override
    public void onAdLoaded() {
        this.adLayout.setVisibility(View.VISIBLE);
    }
}
