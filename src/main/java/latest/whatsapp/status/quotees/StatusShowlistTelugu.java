/*
 * Lists the statuses of one category from telugu_status, with a banner ad, an interstitial ad and
 * optional background music. onCreate sets up the ads, resumes music if the isMusicPlaying
 * preference allows, then calls loadStatuses, which fills parallel id and text lists and binds the
 * texts to the ListView. The music menu item flips that preference and starts or stops MusicPlayer
 * to match. onResume and onPause resume and pause the music as the screen comes and goes.
 */
package latest.whatsapp.status.quotees;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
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

import java.io.IOException;
import java.util.ArrayList;

public class StatusShowlistTelugu extends Activity
{
	/**
	 * Stays null if the ad block throws before this assignment.
	 */
	com.google.android.gms.ads.InterstitialAd interstitialAd;
	private ActionBar actionBar;
	CategoryDatabaseHelper dbHelper;
	ListView listView;
	/**
	 * Parallel to statusIds: index i of both lists comes from the same row.
	 */
	ArrayList statusTexts = new ArrayList();
	ArrayList statusIds = new ArrayList();	
	int catId;
	/**
	 * Last value read from isMusicPlaying, which defaults to true when unset.
	 */
	boolean musicPlaying;
	@Override
	public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.second_fragment_listdisplay);
	
	///ads
		try{
			// The ad setup has its own try, so a failure here still lets the list load below.
			com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(this);
			mAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
			mAdView.setAdUnitId(AppConfig.bannerAdUnitId);


			final RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
			mainLayout.addView(mAdView);
			// One request is reused for both the banner load and the interstitial load.
			final AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.setAdListener(new TeluguBannerAdListener(this,mainLayout));
			mAdView.loadAd(adRequest);
			interstitialAd=new com.google.android.gms.ads.InterstitialAd(this);
			interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
			interstitialAd.loadAd(adRequest);
        	interstitialAd.setAdListener(new TeluguInterstitialAdListener(this));

		}
		catch(Exception err){}

	listView = (ListView) findViewById(R.id.listView1);
	boolean x=MainActivity.isMusicPlayingPref(getApplicationContext());
	if(x){
		MusicPlayer.resumeMusic(getApplicationContext());
	}
	// While this screen is in front, the hardware volume keys adjust the music stream.
	setVolumeControlStream(AudioManager.STREAM_MUSIC);
	actionBar = getActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>Whatsapp Status</font>"));
	// This runs last because loadStatuses needs listView, which is found above.
	loadStatuses();
	
}
/**
 * Opens the category database and fills the list with every status of the requested category, which
 * may have none.
 */
private void loadStatuses(){
		dbHelper = new CategoryDatabaseHelper(this);
		
		try {

            // An IOException is only printed, and openDatabase still runs.
            dbHelper.copyIfMissing();
        } catch (IOException e) {

            e.printStackTrace();
        }
		dbHelper.openDatabase();
        Intent intent = getIntent ();

		// getExtras() must not be null; a missing MSG POSITION gives 0.
		int msgPosition = intent.getExtras ().getInt ("MSG POSITION");

		// The extra is matched as a quoted string, so a MSG POSITION of 2 yields WHERE cat_id='2'.
		Cursor cursor =  dbHelper.database.rawQuery("SELECT * FROM telugu_status WHERE cat_id='"+msgPosition+"'",null);
		
		while (cursor.moveToNext()) {
			// Columns are read by index (1 is the id, 2 is the text), so the table's column order
			// matters.
			statusIds.add(cursor.getString(1));
			statusTexts.add(cursor.getString(2));
	    }
		cursor.close();
		// A non-empty result's first id must parse as an int; an empty one leaves catId at 0.
		if (!statusIds.isEmpty())
			catId = Integer.parseInt((String) statusIds.get(0));
		SecondStatusListAdapter listAdapter = new SecondStatusListAdapter(StatusShowlistTelugu.this, statusTexts);
			
			listView.setAdapter(listAdapter);
			listView.setOnItemClickListener(new TeluguItemClickListener(this));
	}
	@Override
    public void onBackPressed() {
		super.onBackPressed ();
	}


	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	 MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.actionbar_button, menu);
	    return super.onCreateOptionsMenu(menu);
	    
	}


	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
	    // This reruns each time the menu is prepared, so the icon follows the stored preference:
	    // true or unset shows music_on.
	    MenuItem item = menu.findItem(R.id.action_music);

	    musicPlaying = PreferenceManager.getDefaultSharedPreferences(this)
	            .getBoolean("isMusicPlaying", true);
	            if(musicPlaying)
		        	item.setIcon(R.drawable.music_on);
	        	else
	        		item.setIcon(R.drawable.music_off);
	    return super.onPrepareOptionsMenu(menu);
	}


	@Override 
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {
	        // The icon is flipped against the stored value. The opposite of the stored value is
	        // then written, and the check is inverted afterwards.
	        case R.id.action_music:
	        	try{
	        		musicPlaying = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("isMusicPlaying", true);
            if(musicPlaying)
        	item.setIcon(R.drawable.music_off);
        		else
        		item.setIcon(R.drawable.music_on);
                    // commit() writes synchronously before the music state is read again below.
                    PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext())
                .edit()
                .putBoolean("isMusicPlaying", !musicPlaying)
                .commit();


                // With a stored true, false is written; if isMusicPlayingPref now reports it,
                // stopMusic runs.
                boolean x=MainActivity.isMusicPlayingPref(getApplicationContext());
                if(x){
                    MusicPlayer.startMusic(getApplicationContext());
                }else
                {
                    MusicPlayer.stopMusic();
                }
                item.setChecked(!item.isChecked());
    	    	return true;
	    	}
	    	catch(Exception err){
	    		// A failure during the toggle still consumes the click.
	    		return true;
	    	}
	    // The up arrow enabled in onCreate just finishes this activity.
	    case android.R.id.home:
	            finish();
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}


	@Override 
	protected void onResume() {
	    super.onResume();

	    // Makes onPrepareOptionsMenu run again so the icon matches the current preference.
	    this.invalidateOptionsMenu();
	    if(MainActivity.isMusicPlayingPref(getApplicationContext())){
	    	MusicPlayer.resumeMusic(getApplicationContext());
	    }
	}
	@Override
	protected void onRestart()
	{
	    super.onRestart();
	}
	
	@Override
	protected void onPause()
	{
	    super.onPause();
	    // Pauses every time the screen leaves the front; onResume decides whether to resume.
	    MusicPlayer.pauseMusic();
	}
}
