/*
 * Interstitial ad callback for StatusShowlistHindi. Once loading completes it checks that the
 * activity's interstitial is loaded and shows it at once; a failed load has no effect.
 */
package latest.whatsapp.status.quotees;

import com.google.android.gms.ads.AdListener;

class StatusShowlistHindiInterstitialListener extends AdListener
{
final StatusShowlistHindi activity;
StatusShowlistHindiInterstitialListener (StatusShowlistHindi activity)
{
super ();
this.activity = activity;
}
@Override
public void onAdFailedToLoad (int errorCode)
{

}
@Override
public void onAdLoaded ()
{
if (activity.interstitialAd.isLoaded ())
activity.interstitialAd.show ();
}
}
