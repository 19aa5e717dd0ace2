/*
 * Interstitial ad callback for StatusShow. It shows the activity's interstitial as soon as loading
 * reports success; a failed load changes nothing.
 */
package latest.whatsapp.status.quotees;

import com.google.android.gms.ads.AdListener;

class StatusShowInterstitialListener extends AdListener
{
final StatusShow show;
StatusShowInterstitialListener (StatusShow show)
{
super ();
this.show = show;
}
@Override
public void onAdFailedToLoad (int errorCode)
{

}
@Override
public void onAdLoaded ()
{
if (show.interstitialAd.isLoaded ())
show.interstitialAd.show ();
}
}
