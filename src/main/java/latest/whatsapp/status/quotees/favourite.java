/*
 * Lists the statuses marked as favourite for one language. The int extra "favpositionhe" is stored
 * in position, which picks both the table in statusTables and the title in categoryTitles.
 * onCreate sets up banner and interstitial ads, music and the action bar. It then calls
 * loadFavourites, which shows either the favourite rows or the empty message. The music menu item
 * and the lifecycle callbacks read and write the "isMusicPlaying" preference and drive the static
 * MusicPlayer.
 */
package latest.whatsapp.status.quotees;

import android.app.ActionBar;
import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

public class favourite extends Activity {

	ListView listView;
	CategoryDatabaseHelper databaseHelper;
	/**
	 * Refreshed from SharedPreferences, with a default of true, each time the menu is prepared or
	 * the music item is tapped.
	 */
	boolean musicPlaying;
	ArrayList items = new ArrayList();
	/**
	 * Entry i must match entry i of categoryTitles, because both are indexed by position.
	 */
	private String[] statusTables = new String[]{"english_status","hindi_status","marathi_status","punjabi_status","gujarati_status","tamil_status","telugu_status","Kannad_status","bangla_status"};
	private String[] categoryTitles = new String[] {"English Favourite","hindi Favourite","Marathi Favourite","Punjabi Favourite","Gujarati Favourite","Tamil Favourite","Telugu Favourite","Kannad Favourite","Bangla Favourite"};
	private ActionBar actionBar;
	/**
	 * Valid values are 0 to 8, one for each entry in the two arrays.
	 */
	int position;
	TextView emptyView;
	InterstitialAd interstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favourite_listdisplay);

		emptyView = (TextView) findViewById(R.id.goooo);

		// Banner ad
		try {
			// Any exception in this ad block is caught and ignored, so the screen still loads
			// without ads. interstitialAd stays null if the failure happens before it is created.
			AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(AppConfig.bannerAdUnitId);

			// Add the AdView to the view hierarchy.
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLayout);
            layout.addView(mAdView);
			// Create an ad request.
			AdRequest adRequest = new AdRequest.Builder().build();

			mAdView.setAdListener(new FavouriteBannerAdListener(this, layout));
			// Start loading the ad.
			mAdView.loadAd(adRequest);

	        // The interstitial reuses the banner's AdRequest, and loading starts before its
	        // listener is attached.
	        interstitialAd = new InterstitialAd(this);
	        interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
	        interstitialAd.loadAd(adRequest);
	        interstitialAd
					.setAdListener(new FavouriteInterstitialAdListener(this));
		} catch (Exception e) {
		}

		Bundle extras = getIntent().getExtras();
		// The activity must be launched with extras, because getExtras() returns null when there
		// are none; a missing key reads as 0, the English entry.
		position = extras.getInt("favpositionhe");

		listView = (ListView) findViewById(R.id.listView1);

		// The text is always set, and loadFavourites decides whether it is visible.
		emptyView.setText(R.string.you_can_add_your_favourite_status_here_from_next_activity);

		// Music resumes only when MainActivity.isMusicPlayingPref reports true.
		if (MainActivity.isMusicPlayingPref(getApplicationContext())) {
			MusicPlayer.resumeMusic(getApplicationContext());
		}

		// Hardware volume keys adjust the music stream while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		// For example, position 1 gives the title "hindi Favourite".
		actionBar.setTitle(Html
				.fromHtml("<font color='#ffffff'>" + categoryTitles[position] + "</font>"));

		loadFavourites();

	}

	private void loadFavourites() {

		// Load the database
		databaseHelper = new CategoryDatabaseHelper(this);
		try {
			databaseHelper.copyIfMissing();
		} catch (IOException e) {
			e.printStackTrace();
		}
		databaseHelper.openDatabase();
		listView = (ListView) findViewById(R.id.listView1);
		ArrayList<String> favourites = new ArrayList<String>();

		// For example, position 2 builds "SELECT * FROM marathi_status WHERE favourite='1'", and
		// the third column (index 2) of each match becomes the list text.
		Cursor c1 = CategoryDatabaseHelper.database.rawQuery("SELECT * FROM "
				+ statusTables[position] + " WHERE favourite='1'", null);
		while (c1.moveToNext()) {
			favourites.add(c1.getString(2));
		}
		c1.close();

		// With no favourites, only the message shows, and no adapter or click listener is
		// attached.
		if (favourites.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
			// Add to ListView
			SecondStatusListAdapter adapter = new SecondStatusListAdapter(this,
					favourites);
			listView.setAdapter(adapter);
			// The listener receives the same list object that the adapter displays.
			listView.setOnItemClickListener(new FavouriteItemClickListener(this,
					favourites));
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.actionbar_button, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.action_music: {
			// Tapping the music item flips the stored flag. For example, if true is stored, the
			// icon becomes music_off and false is written. Any exception here is swallowed, and
			// the tap still counts as handled.
			try {
				SharedPreferences pref = PreferenceManager
						.getDefaultSharedPreferences(this);
				musicPlaying = pref.getBoolean("isMusicPlaying", true);

				if (musicPlaying) {
					item.setIcon(R.drawable.music_off);
				} else {
					item.setIcon(R.drawable.music_on);
				}

				SharedPreferences prefer = PreferenceManager
						.getDefaultSharedPreferences(getApplicationContext());
				// This stores the opposite of the stored preference; the checked state is
				// flipped afterwards.
				prefer.edit().putBoolean("isMusicPlaying", !musicPlaying)
						.commit();

				// commit() finishes writing before it returns, so this check sees the flag as it
				// stands after the write.
				if (MainActivity.isMusicPlayingPref(getApplicationContext())) {
					MusicPlayer.startMusic(getApplicationContext());
				} else {
					MusicPlayer.stopMusic();
				}

				item.setChecked(!item.isChecked());
			} catch (Exception e) {
			}
			return true;
		}
		case android.R.id.home:
			// The up arrow only finishes this screen and returns to whatever launched it.
			finish();
			break;
		default:
			return super.onOptionsItemSelected(item);

		}

		return true;

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Music pauses whenever this screen leaves the foreground; onResume restarts it only if
		// the preference allows it.
		MusicPlayer.pauseMusic();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		// Here the icon shows the current state (music_on while playing), while the tap handler
		// sets the icon for the state it is switching to.
		MenuItem item = menu.findItem(R.id.action_music);

		SharedPreferences pre = PreferenceManager
				.getDefaultSharedPreferences(this);
		musicPlaying = pre.getBoolean("isMusicPlaying", true);

		if (musicPlaying) {
			item.setIcon(R.drawable.music_on);
		} else {
			item.setIcon(R.drawable.music_off);
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Rebuilding the menu makes onPrepareOptionsMenu read the preference again, because
		// another screen may have changed it.
		invalidateOptionsMenu();

		if (MainActivity.isMusicPlayingPref(getApplicationContext())) {
			MusicPlayer.resumeMusic(getApplicationContext());
		}

	}

}
