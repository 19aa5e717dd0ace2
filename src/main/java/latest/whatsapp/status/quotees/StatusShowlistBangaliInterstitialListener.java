/*
 * Interstitial ad callback for StatusShowlistBangali. Once loading completes it checks that the
 * activity's interstitial is loaded and shows it at once; a failed load has no effect.
 */
package latest.whatsapp.status.quotees;

import com.google.android.gms.ads.AdListener;

class StatusShowlistBangaliInterstitialListener extends AdListener
{
final StatusShowlistBangali activity;
StatusShowlistBangaliInterstitialListener (StatusShowlistBangali activity)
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
