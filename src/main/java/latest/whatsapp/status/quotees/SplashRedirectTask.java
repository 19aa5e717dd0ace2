/*
 * Runnable that moves from the Splash screen to MainActivity, finishes the splash screen, then
 * replaces the default change with a custom enter and exit animation.
 */
package latest.whatsapp.status.quotees;

import android.content.Intent;

class SplashRedirectTask implements Runnable
{
final Splash splash;
SplashRedirectTask (Splash splash)
{
this.splash = splash;
}
public void run ()
{
try
{
Intent intent = new Intent (splash.getApplicationContext (), MainActivity.class);
splash.startActivity (intent);
splash.finish ();
splash.overridePendingTransition (R.anim.down_from_top_lodo, R.anim.up_from_bottom_lodo);
}
catch (Exception err)
{

}
}
}
