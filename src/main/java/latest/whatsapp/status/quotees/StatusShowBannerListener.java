/*
 * Banner ad callback for StatusShow. It makes the layout passed in visible once an ad finishes
 * loading, so that layout appears only after an ad arrives.
 */
package latest.whatsapp.status.quotees;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

class StatusShowBannerListener extends AdListener
{
final StatusShow show;
final RelativeLayout layout;
StatusShowBannerListener (StatusShow show, RelativeLayout layout)
{
super ();
this.show = show;
this.layout = layout;
}
@Override
public void onAdLoaded ()
{
layout.setVisibility (View.VISIBLE);
}
}
