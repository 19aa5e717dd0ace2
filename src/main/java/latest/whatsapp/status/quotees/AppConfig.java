/*
 * Holds app-wide settings in mutable static fields; favourite reads bannerAdUnitId and
 * interstitialAdUnitId when it builds its ads.
 */
package latest.whatsapp.status.quotees;

import android.app.Application;

public class AppConfig extends Application {

	public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
	public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	public static String appName = "Status World";
	/** Key that MainActivity hands to AdsUnit.init. */
	public static String adsUnitKey = "YOUR_ADS_UNIT_KEY";
}
