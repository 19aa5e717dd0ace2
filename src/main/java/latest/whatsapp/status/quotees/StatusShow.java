/*
 * Shows one status at a time, from the list passed in the launching intent, in a pager moved by
 * the next, previous and random buttons. The launcher supplies the language index, the start
 * position and an id offset. Position plus offset gives the status_id used to read and flip the
 * favourite flag in that language's table. Copy puts the current text on the clipboard, two
 * buttons open share dialogs, and the action-bar music button flips the shared "isMusicPlaying"
 * preference and starts or stops MusicPlayer.
 */
package latest.whatsapp.status.quotees;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class StatusShow extends Activity implements View.OnClickListener {

	/** The view pager. */
	ViewPager pager;
	/** The pager adapter, which provides the pages to the view pager widget. */
	StatusTextPagerAdapter statusAdapter;
	/**
	 * Every button uses this activity as its listener, and onClick tells them apart by reference.
	 */
	Button nextButton, prevButton, randomButton, copyButton, favButton, whatsButton, shareButton;	
	CategoryDatabaseHelper database;
	ArrayList statusList= new ArrayList();
	/**
	 * currentIndex tracks the page that next and previous last moved to. statusId is the start
	 * position plus favouriteOffset, set in onCreate.
	 */
	int currentIndex, favouriteOffset, statusId, category, screenWidth, screenHeight;
	/**
	 * clickCount counts next, previous, copy and random taps and wraps to 0 when it reaches
	 * clickLimit.
	 */
	int pageOffset = 0, clickCount = 0, clickLimit = 7, adThreshold=7; 
	/**
	 * Indexed by the "whichopen" extra. The order follows MainActivity's nine tab titles, English
	 * at 0 through Bangali at 8; any other index throws.
	 */
	String [] tableNames= {"english_status","hindi_status","marathi_status","punjabi_status",
			"gujarati_status","tamil_status","telugu_status","Kannad_status","bangla_status"};
	TextView counter; 
	private ActionBar actionBar;
	/** The interstitialAd. */
	InterstitialAd interstitialAd;
	Context context = this;
	boolean musicOn;
	
	/**
	 * Looks for the current status row with favourite '0'. If one is found, it is set to '1' and
	 * the fav icon is shown; otherwise any '1' row is reset to '0'. If no row has this status_id
	 * at all, the else branch still runs and shows the unfav icon and the removed toast while
	 * updating nothing.
	 */
	private void toggleFavourite() {
		String query="SELECT * FROM "+tableNames[category]+" WHERE status_id='"+statusId+"' AND favourite='0'";
		Cursor cursor=CategoryDatabaseHelper.database.rawQuery(query,null);
		if(cursor.getCount()>=1)
		{
			favButton.setBackgroundResource(R.drawable.fav);
			CategoryDatabaseHelper.database.execSQL("UPDATE " +tableNames[category]+ " SET favourite='1' WHERE status_id='"+statusId+"' AND favourite='0'");
			Toast.makeText(StatusShow.this, "Added to favourite", Toast.LENGTH_SHORT).show();
		}
		else
		{
			favButton.setBackgroundResource(R.drawable.unfav);
			CategoryDatabaseHelper.database.execSQL("UPDATE " +tableNames[category]+ " SET favourite='0' WHERE status_id='"+statusId+"' AND favourite='1'");
			Toast.makeText(StatusShow.this, "Removed from favourite", Toast.LENGTH_SHORT).show();	
		}		
		cursor.close();
	}	
	
	@SuppressLint("NewApi")
	private void copyText() {						
		android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
		getSystemService(Activity.CLIPBOARD_SERVICE);
		// The text comes from the pager's current item rather than currentIndex, so it matches the
		// page on screen.
		String text = (String) statusList.get(pager.getCurrentItem());
		text=text.trim();
		clipboard.setText(text);
		Toast.makeText(StatusShow.this, "text_copied", Toast.LENGTH_SHORT).show();					
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}	
	
	@Override
	public void onClick(View v) {
		if(v == nextButton){	
			clickCount++;
			// Example: the seventh counted tap makes the count 7, equal to clickLimit, so it goes
			// back to 0.
			if(clickCount == clickLimit ){
				
				clickCount=0;
			}
			prevButton.setVisibility(View.VISIBLE);

			// At or past the last index, the pager is clamped to the end and next is hidden.
			// Example: with 10 statuses, currentIndex 8 becomes 9, which is size minus 1, so next
			// is hidden after the move.
			if (currentIndex >= statusList.size() - 1) {
				pager.setCurrentItem(statusList.size() - 1);
				nextButton.setVisibility(View.INVISIBLE);
			} 
			else {
				currentIndex++;
				pager.setCurrentItem(currentIndex);
				if (currentIndex >= statusList.size() - 1)
					nextButton.setVisibility(View.INVISIBLE);
			}
		}
		if(v == prevButton){
			clickCount++;
			if(clickCount == clickLimit ){				
				clickCount=0;
			}
			
			// Moving back always makes next visible again; the branch below mirrors the forward
			// case at index 0.
			nextButton.setVisibility(View.VISIBLE);

			if (currentIndex <= 0) {
				pager.setCurrentItem(0);
				prevButton.setVisibility(View.INVISIBLE);
			} 
			else {
				currentIndex--;
				pager.setCurrentItem(currentIndex);
				if (currentIndex <= 0)
					prevButton.setVisibility(View.INVISIBLE);
			}
		}
		
		if(v == copyButton)
		{
			clickCount++;
			if(clickCount == clickLimit ){				
				clickCount=0;
			}
			copyText();		
		}
		if(v == favButton){
		
			toggleFavourite();
		}
		
		if(v == randomButton){

			clickCount++;
			if(clickCount == clickLimit ){
				clickCount=0;
			}
			// nextInt(size) picks from 0 to size minus 1; an empty list makes it throw
			// IllegalArgumentException.
			int rand =new Random().nextInt(statusList.size());
			pager.setCurrentItem(rand);
		}
		
		if(v == shareButton){
			
			// Both share buttons offer the same two options; only the click listener differs.
			final String[] options = { "Share with app link","Share without app link" };
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(StatusShow.this,
					android.R.layout.select_dialog_item, options);
			
				AlertDialog.Builder builder = new AlertDialog.Builder(StatusShow.this);
				builder.setAdapter(adapter, new ShareDialogWithLinkListener(this));
				AlertDialog dialog = builder.create();
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

				wmlp.gravity = Gravity.LEFT | Gravity.TOP;
				// Anchored at the top left, offset by a quarter of the screen width and a fifth of
				// its height. Example: on 1080×1920 that is x 270, y 384.
				wmlp.x = screenWidth / 4;
				wmlp.y = screenHeight / 5;
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
		
		}
		
		if(v == whatsButton){
			final String[] options = { "Share with app link","Share without app link" };
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(StatusShow.this,
					android.R.layout.select_dialog_item, options);
				AlertDialog.Builder builder = new AlertDialog.Builder(StatusShow.this);
				// Same dialog as the share button, but choices go to
				// ShareDialogWithoutLinkListener.
				builder.setAdapter(adapter, new ShareDialogWithoutLinkListener(this));
				AlertDialog dialog = builder.create();
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

				wmlp.gravity = Gravity.LEFT | Gravity.TOP;
				wmlp.x = screenWidth / 4;
				wmlp.y = screenHeight / 5;
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		
		Intent intent =getIntent();
		// A value of 0 picks the normal layout and anything else the favourites layout. Every read
		// below assumes getExtras() is non-null.
		int mark = intent.getExtras().getInt("favouritemachw");
		if(mark==0)
		{
			setContentView(R.layout.status_show);	
		}
		else
			setContentView(R.layout.favourite_status_show);
		// The banner and interstitial share one ad request. An exception skips the rest of this
		// block but not the screen setup that follows.
		try {
		//banner setting part
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AppConfig.bannerAdUnitId);
		
		// Add the AdView to the view hierarchy. The view will have no size until the ad is loaded.
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLayout);
		layout.addView(adView);
		
		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder()
			.build();
		
		// Start loading the ad.

		adView.setAdListener(new StatusShowBannerListener(this, layout));
		adView.loadAd(adRequest);
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new StatusShowInterstitialListener(this));			
		
		}
		catch (Exception e) {


		}	
		
		
		
		 // Screen size in pixels, used here only to position the share dialogs.
		 screenWidth = getWindowManager().getDefaultDisplay().getWidth();
	     screenHeight = getWindowManager().getDefaultDisplay().getHeight();
	     counter = (TextView)findViewById(R.id.counter);
	     whatsButton  = (Button)findViewById(R.id.whats);
	     prevButton = (Button)findViewById(R.id.prev);
	     copyButton = (Button)findViewById(R.id.copy);
	     nextButton = (Button)findViewById(R.id.next);
	     randomButton = (Button)findViewById(R.id.button1);
	     shareButton = (Button)findViewById(R.id.btnshare);
	     favButton = (Button)findViewById(R.id.fav);
	     actionBar = getActionBar();
	     actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>Whatsapp Status</font>"));
	     if(MainActivity.isMusicPlayingPref(getApplicationContext())){
            MusicPlayer.resumeMusic(getApplicationContext());
        }		
	     
	     setVolumeControlStream(AudioManager.STREAM_MUSIC);		 
	 

		 // The database is copied and opened before any query on CategoryDatabaseHelper.database
		 // below. A failed copy is only logged, and opening still goes ahead.
		 database = new CategoryDatabaseHelper(this);
			try {
				database.copyIfMissing();
			} catch (IOException e) {
				e.printStackTrace();
			}
			database.openDatabase();
		 category = intent.getExtras().getInt("whichopen");
		 // The pager's pages come from this list, so the start position and the counter are
		 // measured against its size.
		 statusList =intent.getExtras().getStringArrayList("WHOLELIST");
		 int mesg_position =intent.getExtras().getInt("MSG POSITION");
		 favouriteOffset = intent.getExtras().getInt("favouriteni matakute");
		 pager = (ViewPager)findViewById(R.id.pager);
		 statusAdapter = new StatusTextPagerAdapter(this, statusList);
		 pager.setPageTransformer(true, new ZoomOutPageTransformer());
		 pager.setAdapter(statusAdapter);
		 pager.setCurrentItem(mesg_position);
		 // Example: start position 0 in a list of 25 shows "1/25".
		 counter.setText((mesg_position+1) + "/" + statusList.size());
		 // Example: position 4 with offset 120 gives status_id 124.
		 statusId = mesg_position + favouriteOffset;		
		 		 
		 prevButton.setOnClickListener(this);
		 nextButton.setOnClickListener(this);
		 copyButton.setOnClickListener(this);
		 whatsButton.setOnClickListener(this);
		 randomButton.setOnClickListener(this);
		 shareButton.setOnClickListener(this);
		 favButton.setOnClickListener(this);		 
		 currentIndex = mesg_position;

		 // Buttons at either end are hidden up front; a one-item list hides both.
		 if (mesg_position >= statusList.size() - 1)
				nextButton.setVisibility(View.INVISIBLE);
		 if (mesg_position <= 0)
			 prevButton.setVisibility(View.INVISIBLE);		 
		 // A row with favourite '0' means the status is not yet a favourite, so the unfav icon is
		 // shown. Finding no such row shows fav, including when the status_id has no row at all.
		 String query="SELECT * FROM "+tableNames[category]+" WHERE status_id='"+statusId+"' AND favourite='0'";
		 Cursor cursor=CategoryDatabaseHelper.database.rawQuery(query,null);
		 if(cursor.getCount()>=1)
		 {
			 favButton.setBackgroundResource(R.drawable.unfav);
		 }
		 else
			 favButton.setBackgroundResource(R.drawable.fav);	
		 cursor.close();
		 
		 pager.setOnPageChangeListener(new StatusShowPageChangeListener(this));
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
			// The Up button finishes this activity, returning to the screen beneath.
			case android.R.id.home:
				finish();	   
				break;
			case R.id.action_music:
				try {
					// The opposite of the stored preference is written; the checked state is
					// flipped at the end of this block.
					musicOn = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isMusicPlaying", true);
					if(musicOn){
						item.setIcon(R.drawable.music_off);
					}else{
						item.setIcon(R.drawable.music_on);
					}

					SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
					// Example: a stored false shows the music_on icon and writes true, and the
					// read-back starts the music.
					editor.putBoolean("isMusicPlaying", !musicOn);
					editor.commit();
					if(MainActivity.isMusicPlayingPref(getApplicationContext())){
						MusicPlayer.startMusic(getApplicationContext());
					}
					else{
						MusicPlayer.stopMusic();
					}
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
	
	@Override
	protected void onPause() {
		 super.onPause();
		// Playback pauses while off screen; onResume resumes it if the preference is on.
		MusicPlayer.pauseMusic();
	 }

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{

		MenuItem musicItem = menu.findItem(R.id.action_music);

		// Only the icon is refreshed from the preference here; playback is left alone, unlike in
		// MainActivity.
		musicOn = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isMusicPlaying", true);
		if(musicOn){
			musicItem.setIcon(R.drawable.music_on);
		}else{
			musicItem.setIcon(R.drawable.music_off);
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
		// Rebuilding the menu re-runs onPrepareOptionsMenu, so the icon picks up a preference
		// changed on another screen.
		this.invalidateOptionsMenu();
		if(MainActivity.isMusicPlayingPref(getApplicationContext())){
			MusicPlayer.resumeMusic(getApplicationContext());
		}
	}	
}
