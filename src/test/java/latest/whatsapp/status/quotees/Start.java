/*
 * Drives the app's first launch under Robolectric and prints what it finds instead of asserting
 * anything. The local HTTP servers start first and are always stopped in the finally block. After
 * each step the main looper is idled, so that broadcasts, Splash's delayed work and scheduled jobs
 * run before the next step reads their results. Control passes from the referrer broadcast to
 * Splash, then from the intent Splash records to MainActivity, then from the service intent the
 * app leaves behind to UpdateServices. The forms that UpdateServices posted are then read back
 * from the log file.
 */
package latest.whatsapp.status.quotees;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActionBar;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;

import com.renrania.UpdateServices;
import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import servers.StandInServers;

/**
 * The app's start, with Robolectric standing for the phone: the stand-in servers of stubs/ start,
 * the store's install referrer arrives, the launcher opens Splash, which leads to MainActivity.
 * It prints what the screen shows, saves it as target/start.png, then runs the update service
 * that the app started and prints what the install-credit stand-in received.
 * Not part of the test run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The install-credit handler appends to this file, so deleting it first means the lines
        // printed at the end come from this run only.
        Path forms = Paths.get("target/stubs/update_sdk.log");
        // The parent folder must exist before the handler's first write, because CREATE makes only
        // the file and not its directories.
        Files.createDirectories(forms.getParent());
        Files.deleteIfExists(forms);
        // servers[0] is the install-credit server on 443 and servers[1] the geo-IP one on 80; both
        // are stopped in finally, so the ports are freed even when a step throws.
        HttpServer[] servers = StandInServers.start(forms, Paths.get("stubs/geoip.tsv"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The phone's part: what res/raw/music holds, the granted phone state, an ANDROID_ID and
            // no device id, and the store's referrer.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
            shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("");
            app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                    .putExtra("referrer", "utm_source=store-campaign"));
            // sendBroadcast only queues the intent; idling delivers it to its receivers before the
            // launcher opens Splash.
            shadowOf(Looper.getMainLooper()).idle();

            // Uses the manifest's launcher intent, so Splash starts with the same action and
            // category a launcher would give it.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
            // Advancing the clock 3 s runs main-looper work due within that time; if Splash has
            // started nothing by then, getNextStartedActivity below returns null and building
            // MainActivity fails.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Robolectric records started activities but never launches them, so MainActivity is
            // built from Splash's own intent and receives whatever extras Splash put in it.
            MainActivity main = Robolectric.buildActivity(MainActivity.class,
                    shadowOf(splash).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            ActionBar bar = main.getActionBar();
            System.out.println("Title: " + bar.getTitle());
            StringBuilder tabs = new StringBuilder();
            for (int i = 0; i < bar.getTabCount(); i++) {
                // The selected tab is wrapped in brackets, e.g. tabs A, B, C with index 1 selected
                // print as "A [B] C".
                tabs.append(i == bar.getSelectedNavigationIndex() ? "[" + bar.getTabAt(i).getText() + "]" : bar.getTabAt(i).getText()).append(' ');
            }
            System.out.println("Tabs: " + tabs.toString().trim());
            // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
            // pages, so this finds the fragment of the selected tab, and the cast expects that
            // page's root view to be a ListView.
            ListView page = (ListView) main.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":" + bar.getSelectedNavigationIndex()).getView();
            for (int i = 0; i < page.getCount(); i++) {
                System.out.println("  " + page.getItemAtPosition(i));
            }
            View decor = main.getWindow().getDecorView();
            // The decor has its size only after setup's layout pass, and a zero width or height
            // would make createBitmap throw; with NATIVE graphics mode draw renders real pixels.
            Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(shot));
            try (OutputStream out = new FileOutputStream("target/start.png")) {
                // PNG is lossless, so the quality argument of 100 has no effect here.
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to target/start.png");

            // UpdateScheduler starts UpdateServices 5 s after MainActivity's start; the phone runs it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // The service is recorded, not run; this gives null if nothing was started within the
            // 5 s above.
            Intent update = shadowOf(app).getNextStartedService();
            // startCommand(0, 1) passes flags 0 and start id 1; an IntentService hands the intent
            // to its own worker looper, which is why every looper is idled next.
            Robolectric.buildIntentService(UpdateServices.class, update).create().startCommand(0, 1);
            // Idling every looper, not only the main one, lets the worker's posted work finish
            // before the form log is read.
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
            System.out.println("Install-credit server received:");
            // Each line is one JSON object holding the fields of one posted form.
            for (String form : Files.readAllLines(forms)) {
                System.out.println("  " + form);
            }
            // Read with the default false, so false covers both a refused credit and a flag that
            // was never written.
            System.out.println("credited: " + app.getSharedPreferences("mobiads", 0).getBoolean("credited", false));
        } finally {
            for (HttpServer server : servers) {
                // A delay of 0 closes each server at once without waiting for open exchanges.
                server.stop(0);
            }
        }
    }
}
