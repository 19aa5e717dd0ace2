package latest.whatsapp.status.quotees;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

class MainBannerAdListener extends AdListener {

	final MainActivity activity;
	final RelativeLayout layout;

	MainBannerAdListener(MainActivity mainactivity, RelativeLayout relativelayout) {
		super();
		activity = mainactivity;
		layout = relativelayout;
	}

	@Override
	public void onAdLoaded() {
		
		// Only onAdLoaded() makes the ad container visible. Nothing else in this class changes its
		// visibility.
		layout.setVisibility(View.VISIBLE);

	}
}
