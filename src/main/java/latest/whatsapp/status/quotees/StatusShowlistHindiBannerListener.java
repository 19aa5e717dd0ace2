/*
 * Banner ad callback for the StatusShowlistHindi screen. When an ad finishes loading it makes the
 * passed layout visible, so the layout shows only once an ad exists.
 */
package latest.whatsapp.status.quotees;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

class StatusShowlistHindiBannerListener extends AdListener
{
final StatusShowlistHindi activity;
final RelativeLayout layout;
StatusShowlistHindiBannerListener (StatusShowlistHindi activity, RelativeLayout layout)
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
