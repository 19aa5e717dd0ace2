/*
 * Banner ad callback for the StatusShowlistBangali screen. When an ad finishes loading it makes
 * the passed layout visible, so the layout shows only once an ad exists.
 */
package latest.whatsapp.status.quotees;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

class StatusShowlistBangaliBannerListener extends AdListener
{
final StatusShowlistBangali activity;
final RelativeLayout layout;
StatusShowlistBangaliBannerListener (StatusShowlistBangali activity, RelativeLayout layout)
{
super ();
this.activity = activity;
this.layout = layout;
}
@Override
public void onAdLoaded ()
{
layout.setVisibility (View.VISIBLE);
}
}
