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
/**
 * A load failure is ignored, and no interstitial is shown.
 */
@Override
public void onAdFailedToLoad (int errorCode)
{

}
@Override
public void a ()
{
// The ad is shown only when this check returns true.
if (show.interstitialAd.a ())
show.interstitialAd.show ();
}
}
