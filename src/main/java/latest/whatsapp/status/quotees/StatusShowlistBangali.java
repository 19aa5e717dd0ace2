/*
 * Lists the bangla_status rows of one category. The launching intent's "MSG POSITION" extra is
 * used as cat_id, and the matching rows fill parallel lists of ids and texts that back the list
 * view. Item taps go to StatusShowlistBangaliItemClickListener. Banner and interstitial ads and
 * the shared music preference are handled as in StatusShow.
 */
package latest.whatsapp.status.quotees;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

public class StatusShowlistBangali extends Activity {
	/** The interstitialAd. */
	InterstitialAd interstitialAd;
	ListView listView;
	ArrayList statuses = new ArrayList();
	/**
	 * ids and statuses are parallel: entry i of each comes from the same row, in cursor order.
	 */
	ArrayList ids = new ArrayList();
	/**
	 * The first row's id text parsed as an int, or 0 when the query returns no rows.
	 */
	int firstId;
	CategoryDatabaseHelper dbHelper;
	boolean musicOn;
	private ActionBar actionBar;
	/**
	 * listView must already be set, because this method gives it the adapter. The database is
	 * copied and opened before the query reads CategoryDatabaseHelper.database.
	 */
	private void loadStatuses() {
		dbHelper = new CategoryDatabaseHelper(this);
		try {
			dbHelper.copyIfMissing();
		} catch (IOException e) {
			e.printStackTrace();
		}
		dbHelper.openDatabase();

		Intent intent =getIntent();
		int status_cat_id =intent.getExtras().getInt("MSG POSITION");
		
		Cursor cursor = CategoryDatabaseHelper.database.rawQuery("SELECT * FROM bangla_status WHERE cat_id='" + status_cat_id + "'",null);
		while (cursor.moveToNext()) {
			// Column 1 is read as the id and column 2 as the text, so the table's column order
			// must place them there.
			String id = cursor.getString(1);
			String status = cursor.getString(2);
			ids.add(id);
			statuses.add(status);
		}
		cursor.close();
		// With no rows firstId stays 0 and the list is empty. Non-numeric id text makes parseInt
		// throw.
		if (!ids.isEmpty())
			firstId=Integer.parseInt((String) ids.get(0));
		// The adapter gets only the texts; ids stay in the parallel list for the click listener to
		// use through this activity.
		SecondStatusListAdapter adapter = new SecondStatusListAdapter(this, statuses);
		listView.setAdapter(adapter);		
		listView.setOnItemClickListener(new StatusShowlistBangaliItemClickListener(this));
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second_fragment_listdisplay);
		// Ad setup is wrapped so that any exception leaves the list screen working without ads.
		try {
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AppConfig.bannerAdUnitId);
		
		// Add the AdView to the view hierarchy. The view will have no size until the ad is loaded.
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLayout);
		layout.addView(adView);
		
		// Create an ad request. 
		AdRequest adRequest = new AdRequest.Builder()
			.build();
		
		adView.setAdListener(new StatusShowlistBangaliBannerListener(this, layout));
		adView.loadAd(adRequest);
		interstitialAd = new InterstitialAd(this);		
		interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
		interstitialAd.loadAd(adRequest);	
		interstitialAd.setAdListener(new StatusShowlistBangaliInterstitialListener(this));			

		}
		catch (Exception e) {


		}
	    // Looked up before loadStatuses runs, since loadStatuses sets this view's adapter and
	    // click listener.
	    listView=(ListView)findViewById(R.id.listView1);
		if(MainActivity.isMusicPlayingPref(getApplicationContext())){
            MusicPlayer.resumeMusic(getApplicationContext());
        }
	    setVolumeControlStream(AudioManager.STREAM_MUSIC);
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>Whatsapp Status</font>"));
		loadStatuses();

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.actionbar_button, menu);

		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			case R.id.action_music:
				try {
					// Example: a stored true shows the music_off icon and writes false, and the
					// read-back stops the music.
					musicOn = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isMusicPlaying", true);
					if(musicOn){
						item.setIcon(R.drawable.music_off);
					}else{
						item.setIcon(R.drawable.music_on);
					}

					SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
					editor.putBoolean("isMusicPlaying", !musicOn);
					editor.commit();
					if(MainActivity.isMusicPlayingPref(getApplicationContext())){
						MusicPlayer.startMusic(getApplicationContext());
					}
					else{
						MusicPlayer.stopMusic();
					}
					// The flip comes after the opposite preference is stored, as in StatusShow.
					item.setChecked(!item.isChecked());// toggle the item's checked state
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
		MusicPlayer.pauseMusic();
	}




	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{

		MenuItem musicItem = menu.findItem(R.id.action_music);

		// Only the icon follows the preference here; playback is not started or stopped.
		musicOn = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isMusicPlaying", true);
		if(musicOn){
			musicItem.setIcon(R.drawable.music_on);
		}else{
			musicItem.setIcon(R.drawable.music_off);

		}
		return super.onPrepareOptionsMenu(menu);

	}
	protected void onRestart() {
		super.onRestart();
	}

	protected void onResume() {
		super.onResume();
		// Rebuilding the menu on return refreshes the music icon from a preference that another
		// screen may have changed.
		this.invalidateOptionsMenu();
		if(MainActivity.isMusicPlayingPref(getApplicationContext())){
			MusicPlayer.resumeMusic(getApplicationContext());
		}

	}

}
