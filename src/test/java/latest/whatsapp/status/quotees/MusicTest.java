/*
 * Checks the background music shared by all screens. MusicPlayer's static player field, read by
 * reflection, shows whether music runs, and the default-preferences flag isMusicPlaying decides
 * whether a screen resumes it. Every screen's music item must flip the flag, the playback and the
 * icon together, from either starting value.
 */
package latest.whatsapp.status.quotees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    @Before
    public void describeTheMusicFile() {
        // The phone's part: what res/raw/music holds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    static MediaPlayer player() throws Exception {
        // get(null) works because the field is static, and setAccessible lets the test read it
        // regardless of its access.
        Field player = MusicPlayer.class.getDeclaredField("player");
        player.setAccessible(true);
        return (MediaPlayer) player.get(null);
    }

    static boolean playing() throws Exception {
        // Null means no player has been made yet, which counts as not playing.
        return player() != null && player().isPlaying();
    }

    static boolean preference() {
        return MainActivity.isMusicPlayingPref(RuntimeEnvironment.getApplication());
    }

    static void setPreference(boolean on) {
        // commit writes before it returns, so the next screen built sees the new value.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isMusicPlaying", on).commit();
    }

    @Test
    public void mainPlaysLoopingMusicThatPausesAndResumesWithTheScreen() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Setup alone starts playback, and the player loops.
        assertTrue(playing());
        assertTrue(player().isLooping());
        main.pause();
        assertFalse(playing());
        main.resume();
        assertTrue(playing());

        setPreference(false);
        // With the flag off, a pause and resume leaves the music stopped.
        main.pause().resume();
        assertFalse(playing());
    }

    /**
     * Makes one unstarted controller for each screen that has the music item. Each gets the extras
     * it is started with, such as a two-status WHOLELIST or MSG POSITION 1.
     */
    static List<ActivityController<? extends Activity>> everyScreen() {
        List<ActivityController<? extends Activity>> screens = new ArrayList<>();
        screens.add(Robolectric.buildActivity(MainActivity.class));
        screens.add(Robolectric.buildActivity(StatusShow.class,
                new Intent().putExtra("WHOLELIST", new ArrayList<>(List.of("One", "Two")))));
        screens.add(Robolectric.buildActivity(favourite.class, new Intent().putExtra("favpositionhe", 0)));
        for (Class<?> list : MainScreenTest.LIST_SCREENS) {
            screens.add(Robolectric.buildActivity((Class<Activity>) list, new Intent().putExtra("MSG POSITION", 1)));
        }
        return screens;
    }

    @Test
    public void musicItemOnEveryScreenTurnsPreferenceMusicAndIconOffAndOn() throws Exception {
        // Each screen runs with the flag first on, then off. The item is pressed twice, so the
        // state goes to !on and back: with on true, the test expects false, then true.
        for (boolean on : new boolean[] { true, false }) {
            for (ActivityController<? extends Activity> controller : everyScreen()) {
                setPreference(on);
                Activity screen = controller.setup().get();
                MenuItem music = shadowOf(screen).getOptionsMenu().findItem(R.id.action_music);
                for (boolean now : new boolean[] { !on, on }) {
                    screen.onOptionsItemSelected(music);
                    String where = screen.getClass().getSimpleName() + " turning " + now;
                    assertEquals(where, now, preference());
                    assertEquals(where, now, playing());
                    // The icon is identified by the drawable resource it was created from.
                    assertEquals(where, now ? R.drawable.music_on : R.drawable.music_off,
                            shadowOf(music.getIcon()).getCreatedFromResId());
                }
            }
        }
    }
}
