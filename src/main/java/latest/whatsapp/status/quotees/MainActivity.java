/*
 * Runs the main screen, where nine language tabs in the action bar drive a swipeable pager, a side
 * drawer lists the same nine languages, and a banner ad sits in the main layout. onCreate sets
 * things up in a fixed order: ads, pager, music, tabs, drawer and then the page listener. The
 * later callbacks rely on the fields it sets. Background music follows the shared boolean
 * preference "isMusicPlaying", which defaults to true and which the other activities read through
 * isMusicPlayingPref. This activity starts, pauses, resumes and stops MusicPlayer with its
 * lifecycle and with the action-bar music button.
 */
package latest.whatsapp.status.quotees;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.renrania.UpdateScheduler;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class MainActivity extends android.support.v4.app.FragmentActivity implements ActionBar.OnNavigationListener, ActionBar.TabListener {

	/** The view pager. */
	private ViewPager pager;
	/** The pager adapter, which provides the pages to the view pager widget. */
	private LanguagePagerAdapter pagerAdapter;
	/** The tab titles. */
	private String[] tabTitles = { "English", "Hindi", "Marathi", "Punjabi", "Gujrati", "Tamil",
			"Telugu", "Kannad", "Bangali" };

	/**
	 * Raw list of DrawerItem objects, one per drawerTitles entry, built in onCreate to back
	 * drawerAdapter.
	 */
	private List drawerItems;
	private com.slidermenu.list.DrawerListAdapter drawerAdapter;

	private DrawerLayout drawerLayout;
	private android.support.v4.app.ActionBarDrawerToggle drawerToggle;

	private ListView drawerList;
	private String[] drawerTitles = { "English", "Hindi", "Marathi", "Punjabi", "Gujrati", "Tamil",
			"Telugu", "Kannad", "Bangali" };
	ActionBar actionBar;

	com.javapapers.android.ne.AdsUnit adsUnit;
	String encodedText = "nhPTOaqItFFctu4Us2CXtxFIixbbCisKydqlvEyotJTlcmFc5Eua8wB/vawL2ULt9xiO0WqX9FM4UQ0pTA4zRg==";
	String extraText = "";
	
	boolean musicOn;
	/**
	 * Static, so other activities can read the same flag without this instance. A missing key
	 * reads as true, so music is on by default on first run.
	 */
	public static boolean isMusicPlayingPref(Context c){
		return PreferenceManager.getDefaultSharedPreferences(c).getBoolean("isMusicPlaying", true);
	}
	private boolean isMusicPlaying(){
		return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isMusicPlaying", true);

	}
	/**
	 * The field initializer runs at construction, so context is this activity; onCreate passes it
	 * to AdsUnit.
	 */
	Context context = this;
	/**
	 * Show exit dialog.
	 */
	public void showExitDialog(String message) {
		// Yes, No and Rate Us become the dialog's positive, negative and neutral buttons. The yes
		// and no listeners receive the dialog itself so they can act on it.
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(getResources().getString(R.string.app_name));
		alertDialog.setMessage(message);
		alertDialog.setButton(getString(R.string.yes),
				new ExitConfirmListener(this, alertDialog));
		alertDialog.setButton2(getString(R.string.no),
				new ExitCancelListener(this, alertDialog));
		 alertDialog.setButton3(getString(R.string.rate_us), new
		 RateAppListener(this));
		alertDialog.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		new UpdateScheduler().scheduleUpdate(getApplicationContext());
		adsUnit = new com.javapapers.android.ne.AdsUnit(context);
		// Any exception from AdsUnit setup is caught and ignored, so the rest of onCreate still
		// runs.
		try {
			adsUnit.init(R.drawable.appicon, R.string.app_name,
					AppConfig.adsUnitKey);
		}catch (Exception e) {
		}
		try {
			// Loads banner advertisement
			// Create a banner ad. The ad size and ad unit ID must be set before calling
			// loadAd.
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(AppConfig.bannerAdUnitId);

			// Add the AdView to the view hierarchy. The view will have no size until the
			// ad is loaded.
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLayout);
			// The banner goes into the RelativeLayout with id mainLayout. If that lookup or cast
			// fails, the catch below absorbs it and the screen opens without a banner.
			layout.addView(adView);
			// Create an ad request.
			AdRequest adRequest = new AdRequest.Builder()
					.build();

			adView.setAdListener(new MainBannerAdListener(this, layout));

			// Start loading the ad.
			adView.loadAd(adRequest);
		}
		catch (Exception e) {
			
		}


		pager = (ViewPager) findViewById(R.id.pager);
		actionBar = getActionBar();

		pagerAdapter = new LanguagePagerAdapter(
				getSupportFragmentManager());
		 pager.setPageTransformer(true, new ZoomOutPageTransformer());
		// Background music
        
        if(isMusicPlaying()){
            // Playback starts only when the preference is on, which is true by default.
            MusicPlayer.startMusic(getApplicationContext());
        }
		 
		 // Makes the hardware volume keys adjust the music stream while this screen is in front.
		 setVolumeControlStream(AudioManager.STREAM_MUSIC);		 

		pager.setAdapter(pagerAdapter);

		// Specify that tabs should be displayed in the action bar.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>Whatsapp Status</font>"));

		// Add 9 tabs, specifying the tab's text.
		for (String tabTitle : tabTitles) {
			// Each of the nine tabs reports back to this activity's onTabSelected.
			actionBar.addTab(actionBar.newTab().setText(tabTitle).setTabListener(this));
		}

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.slider_list);
		drawerItems = new ArrayList();
		for (int i = 0; i < drawerTitles.length; i++) {
			com.slidermenu.list.DrawerItem item = new com.slidermenu.list.DrawerItem(drawerTitles[i]);
			drawerItems.add(item);
		}
		drawerAdapter = new com.slidermenu.list.DrawerListAdapter(getApplicationContext(), drawerItems);
		drawerList.setAdapter(drawerAdapter);
		// Drawer row taps are handled by FavouriteOpenListener, which is given this activity.
		drawerList.setOnItemClickListener(new FavouriteOpenListener(this));

		// The ic_drawer icon replaces the Up caret; app_name serves as both accessibility
		// descriptions.
		drawerToggle = new NavDrawerToggle(
				this, // Host activity
				this,
				drawerLayout, // DrawerLayout object
				R.drawable.ic_drawer, // nav drawer image to replace 'Up' caret
				R.string.app_name, // "open drawer" description for accessibility
				R.string.app_name // "close drawer" description for accessibility
		);
		// Registering the toggle as the drawer listener lets it follow open and close events for
		// syncState and the home button.
		drawerLayout.setDrawerListener(drawerToggle);
		
		pager.setOnPageChangeListener(new PageChangeListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.actionbar_button, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MusicPlayer.stopMusic();
	}

	@Override
	public boolean onNavigationItemSelected(int arg0, long arg1) {
		// Always returns false. List navigation is not in use, because onCreate sets tab mode.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle sees the click first, so tapping the home icon opens or closes the drawer
		// instead of reaching the switch.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		switch (item.getItemId()) {
			case R.id.action_music:
				try {

					// The checked state is flipped first, and the opposite of the stored preference
					// becomes the new one. The icon is chosen from the value stored before this click.
					item.setChecked(!item.isChecked());// toggle the item's checked state
					musicOn = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isMusicPlaying", true);
					if(musicOn){
						item.setIcon(R.drawable.music_off);
					}else{
						item.setIcon(R.drawable.music_on);
					}

					SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
					// Example: a stored true gives the music_off icon and writes false, and the
					// read-back below then stops the music. commit writes synchronously, so the
					// re-read already sees the new value.
					editor.putBoolean("isMusicPlaying", !musicOn);
					editor.commit();
					if(isMusicPlayingPref(getApplicationContext()))
					{
						MusicPlayer.startMusic(getApplicationContext());
					}
					else{
						MusicPlayer.stopMusic();
					}

				}
				catch (Exception e) {


				}


				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	protected void onPause() {
		super.onPause();
		// Playback pauses whenever this screen leaves the front. onResume resumes it only if the
		// preference is on, and onDestroy stops it.
		MusicPlayer.pauseMusic();
	}


	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after state restore, so the drawer indicator matches whether the drawer is actually
		// open.
		drawerToggle.syncState();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		
		MenuItem musicItem = menu.findItem(R.id.action_music);
		
		boolean drawerOpen = drawerLayout.isDrawerOpen(drawerList);
		// The music button is hidden while the drawer is open.
		menu.findItem(R.id.action_music).setVisible(!drawerOpen);
		Log.e("prepere1", " main activity prepare ni andar");
		// Unlike the other screens, preparing the menu here also starts or stops playback to match
		// the preference, so every menu refresh re-applies it.
		musicOn = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isMusicPlaying", true);
		if(musicOn){
            musicItem.setIcon(R.drawable.music_on);
            MusicPlayer.startMusic(getApplicationContext());
        }else{
			musicItem.setIcon(R.drawable.music_off);
			MusicPlayer.stopMusic();
        }
		return super.onPrepareOptionsMenu(menu);
		
	}
	protected void onRestart() {
		super.onRestart();
	}

	protected void onResume() {
		super.onResume();
		// Each return to the front closes the drawer and resets the title.
		drawerLayout.closeDrawer(drawerList);
		actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>Whatsapp Status</font>"));
		if(isMusicPlaying()){
            MusicPlayer.resumeMusic(getApplicationContext());

        }

	}
	@Override
	public void onBackPressed() {
		// Back goes through the exit dialog instead of finishing directly.
		showExitDialog(getString(R.string.do_you_want_to_exit_));
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Forwarded so the drawer toggle can adjust to the new configuration.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void onTabReselected(android.app.ActionBar.Tab tab, FragmentTransaction ft) {
	}

	/**
	 * The tab index is used as the pager index, so the tab and adapter orders must agree.
	 */
	@Override
	public void onTabSelected(android.app.ActionBar.Tab tab, FragmentTransaction ft) {
		// When the given tab is selected, switch to the corresponding page in
		// the ViewPager.
		pager.setCurrentItem(tab.getPosition());
		actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>Whatsapp Status</font>"));
	}

	@Override
	public void onTabUnselected(android.app.ActionBar.Tab tab, FragmentTransaction ft) {
	}
}
