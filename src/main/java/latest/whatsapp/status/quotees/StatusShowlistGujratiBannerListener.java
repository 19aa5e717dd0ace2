/*
 * Banner ad callback for the StatusShowlistGujrati screen. When an ad finishes loading it makes
 * the passed layout visible, so the layout shows only once an ad exists.
 */
package latest.whatsapp.status.quotees;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

class StatusShowlistGujratiBannerListener extends AdListener
{
final StatusShowlistGujrati activity;
final RelativeLayout layout;
StatusShowlistGujratiBannerListener (StatusShowlistGujrati activity, RelativeLayout layout)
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
