/*
 * Lists the statuses of one category, read from the english_status table for the category number
 * carried by the launching Intent, under a banner ad and with an interstitial ad loaded. onCreate
 * sets up the ads, finds the list, resumes music if the preference allows and sets up the action
 * bar. It then calls loadStatuses, which fills the parallel ids and statuses lists and gives
 * statuses to the adapter. The shared preference "isMusicPlaying" holds the music state:
 * onPrepareOptionsMenu draws the menu icon from it, onOptionsItemSelected flips it, and onResume
 * forces a redraw so the icon follows it.
 */
package latest.whatsapp.status.quotees;

import android.app.ActionBar;
import android.app.Activity;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;

import java.io.IOException;
import java.util.ArrayList;

public class StatusShowlistEnglish extends Activity {
    boolean musicOn;
    private ActionBar actionBar;
    int firstId;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * Parallel to statuses: index i of both lists comes from the same row.
     */
    ArrayList ids;
    ListView listView;
    CategoryDatabaseHelper myDb;
    ArrayList statuses;

    public StatusShowlistEnglish() {
        this.statuses = new ArrayList();
        this.ids = new ArrayList();
    }

    /**
     * Needs listView already assigned. It appends to ids and statuses without clearing them, so a
     * second call would add every row twice.
     */
    private void loadStatuses() {
        this.myDb = new CategoryDatabaseHelper(this);
        try {
            // An IOException is only printed; openDatabase runs either way.
            this.myDb.copyIfMissing();
        } catch (IOException iOException) {
            iOException.printStackTrace();
        }
        this.myDb.openDatabase();
        // getExtras() is null for an Intent without extras, which throws here; a Bundle lacking
        // the key gives 0.
        int position = this.getIntent().getExtras().getInt("MSG POSITION");
        // The int becomes a quoted literal, so position 3 gives WHERE cat_id='3'. With no ORDER
        // BY, the row order is whatever SQLite returns.
        Cursor cursor = CategoryDatabaseHelper.database.rawQuery("SELECT * FROM english_status WHERE cat_id='" + position + "'", null);
        // Column 0 is skipped; column 1 is the id and column 2 the status text.
        while (cursor.moveToNext()) {
            this.ids.add(cursor.getString(1));
            this.statuses.add(cursor.getString(2));
        }
        cursor.close();
        // An empty category leaves firstId at 0 and the list empty. Otherwise the first id must be a
        // decimal integer, or this line throws.
        if (!this.ids.isEmpty())
            this.firstId = Integer.parseInt((String) this.ids.get(0));
        // Only the texts reach the adapter; the ids stay on this activity.
        SecondStatusListAdapter adapter = new SecondStatusListAdapter(this, this.statuses);
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(new StatusShowlistEnglishItemClickListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before the findViewById calls below, which find nothing until a layout is set.
        this.setContentView(R.layout.second_fragment_listdisplay);
        try {
            // If any step throws, the later steps are skipped, so interstitialAd can stay null or
            // never load.
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
            adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
            adView.setAdUnitId(AppConfig.bannerAdUnitId);
            RelativeLayout layout = (RelativeLayout) this.findViewById(R.id.mainLayout);
            layout.addView(adView);
            // One request object serves both the banner and the interstitial.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.setAdListener(new StatusShowlistEnglishBannerListener(this, layout));
            adView.loadAd(adRequest);
            this.interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            this.interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
            this.interstitialAd.loadAd(adRequest);
            this.interstitialAd.setAdListener(new StatusShowlistEnglishInterstitialListener(this));
        }
        catch (Exception exception) {
            // ad setup failures are ignored
        }
        this.listView = (ListView) this.findViewById(R.id.listView1);
        if (MainActivity.isMusicPlayingPref(this.getApplicationContext())) {
            MusicPlayer.resumeMusic(this.getApplicationContext());
        }
        // The volume keys change media volume here.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.actionBar = this.getActionBar();
        // Needs a theme with an action bar; getActionBar returns null otherwise.
        this.actionBar.setDisplayHomeAsUpEnabled(true);
        this.actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>Whatsapp Status</font>"));
        this.loadStatuses();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.actionbar_button, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled = true;
        // Home and the music item return true, even when the music branch throws; other ids go to
        // the superclass.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
            case R.id.action_music:
                try {
                    this.musicOn = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isMusicPlaying", true);
                    // The icon shows the state after the toggle, so music that is on now gives
                    // music_off.
                    if (this.musicOn) {
                        menuItem.setIcon(R.drawable.music_off);
                    } else {
                        menuItem.setIcon(R.drawable.music_on);
                    }
                    // toggle the stored music preference
                    PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).edit()
                            .putBoolean("isMusicPlaying", !this.musicOn).commit();
                    // commit writes synchronously, so this check runs after the new value is
                    // stored.
                    if (MainActivity.isMusicPlayingPref(this.getApplicationContext())) {
                        MusicPlayer.startMusic(this.getApplicationContext());
                    } else {
                        MusicPlayer.stopMusic();
                    }
                    menuItem.setChecked(!menuItem.isChecked());
                } catch (Exception exception) {
                }
                break;
            default:
                handled = super.onOptionsItemSelected(menuItem);
                break;
        }
        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MusicPlayer.pauseMusic();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Expects action_music in the menu; findItem returns null otherwise and setIcon throws.
        MenuItem menuItem = menu.findItem(R.id.action_music);
        this.musicOn = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isMusicPlaying", true);
        // Here the icon shows the stored state: true gives music_on.
        if (this.musicOn) {
            menuItem.setIcon(R.drawable.music_on);
        } else {
            menuItem.setIcon(R.drawable.music_off);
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
        // Re-runs onPrepareOptionsMenu so the icon matches a preference changed while this
        // activity was hidden.
        this.invalidateOptionsMenu();
        if (MainActivity.isMusicPlayingPref(this.getApplicationContext())) {
            MusicPlayer.resumeMusic(this.getApplicationContext());
        }
    }
}
