/*
 * Checks the cold start. The launcher intent opens Splash, which starts MainActivity after three
 * seconds. MainActivity's bar has nine tabs, and its first page lists the English categories.
 */
package latest.whatsapp.status.quotees;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashLeadsToMainActivityWithNineTabsAndEnglishCategories() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        // Splash hands over after a delay, so the looper clock is moved 3 s before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ActionBar bar = main.getActionBar();
        assertEquals(9, bar.getTabCount());
        assertEquals("Bangali", bar.getTabAt(8).getText());
        // The tag follows FragmentPagerAdapter's "android:switcher:<pager id>:<position>" form, so
        // page 0 is found without a reference from MainActivity.
        ListView categories = (ListView) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView();
        // The fragment's root view is the list itself, so its count is the number of English
        // categories: three, with "Love" first.
        assertEquals(3, categories.getCount());
        assertEquals("Love", categories.getItemAtPosition(0));
    }
}
