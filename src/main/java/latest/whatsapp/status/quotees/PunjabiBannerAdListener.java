package latest.whatsapp.status.quotees;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.a_2;

class PunjabiBannerAdListener extends a_2 {
    final RelativeLayout adLayout;
    final StatusShowlistPunjabi activity;

    PunjabiBannerAdListener(StatusShowlistPunjabi activity, RelativeLayout relativeLayout) {
        this.activity = activity;
        this.adLayout = relativeLayout;
    }

    /**
     * a() sets adLayout to View.VISIBLE, which is the value 0.
     */
    @Override // com.google.android.gms.ads.a_2
    public void a() {
        this.adLayout.setVisibility(0);
    }
}
