package latest.whatsapp.status.quotees;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.view.View;

/**
 * onDrawerOpened and onDrawerClosed set the action bar title to "Favourite" and "Whatsapp
 * Status" respectively.
 * Each then rebuilds the options menu so it matches.
 */
class NavDrawerToggle extends ActionBarDrawerToggle {

	final MainActivity activity;

	NavDrawerToggle(MainActivity mainactivity, Activity hostActivity, DrawerLayout drawerlayout,
			int drawerImageRes, int openDescRes, int closeDescRes) {
		super(hostActivity, drawerlayout, drawerImageRes, openDescRes, closeDescRes);
		activity = mainactivity;
	}

	@Override
	public void onDrawerOpened(View view) {
		activity.actionBar.setTitle(Html
				.fromHtml("<font color='#ffffff'>Favourite</font>"));
		// Refresh the options menu
		activity.invalidateOptionsMenu();

	}

	@Override
	public void onDrawerClosed(View view) {
		activity.actionBar.setTitle(Html
				.fromHtml("<font color='#ffffff'>Whatsapp Status</font>"));
		// Refresh the options menu
		activity.invalidateOptionsMenu();

	}
}
