package com.renrania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import latest.whatsapp.status.quotees.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servers.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class InstallTrackingTest {

    Application app;
    SharedPreferences prefs;
    Path forms;
    /**
     * This starts empty, so a test that starts no server leaves nothing for stopServer to close.
     */
    HttpServer[] servers = {};

    @Before
    public void grantPhoneState() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // This is the preference file the app writes REFVALUE and credited into, and the tests
        // read both from it.
        prefs = app.getSharedPreferences("mobiads", Context.MODE_PRIVATE);
        // The phone's part: the granted phone state, an ANDROID_ID, and no device id.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // An empty device id makes the form use ANDROID_ID for imei, as the credited test asserts.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("");
        // Each test gets a new file, so readAllLines sees only that test's forms.
        forms = Files.createTempFile("update_sdk", ".log");
    }

    @After
    public void stopServer() {
        for (HttpServer server : servers) {
            // A delay of 0 stops the server at once, which frees its port for the next test.
            server.stop(0);
        }
    }

    void startStandIns() throws Exception {
        servers = StandInServers.start(forms, Paths.get("stubs/geoip.tsv"));
    }

    void installReferrer(String referrer) {
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
        // Broadcasts are delivered on the main looper, so it is idled to make the receiver run
        // before the caller checks the preferences.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts MainActivity and, as the phone does, runs the service that the app starts 5 s later. */
    Intent startAppAndRunUpdate() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Moving the clock on 5 s fires the delayed start. getNextStartedService then returns that
        // intent, or null if nothing was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent update = shadowOf(app).getNextStartedService();
        if (update != null) {
            // Robolectric records started services without running them, so the service is built
            // here and onHandleIntent is called directly on this thread.
            Robolectric.buildIntentService(UpdateServices.class, update).create().get().onHandleIntent(update);
        }
        return update;
    }

    @Test
    public void installReferrerBroadcastIsStoredAndOtherActionsAreNot() {
        // A broadcast with another action must leave REFVALUE unset, even though it carries a
        // referrer extra.
        app.sendBroadcast(new Intent("com.example.OTHER").putExtra("referrer", "x-y"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(prefs.getString("REFVALUE", null));
        installReferrer("utm_source=store-campaign");
        assertEquals("utm_source=store-campaign", prefs.getString("REFVALUE", null));
    }

    @Test
    public void updateFromMainActivitysStartIsSentAndCredited() throws Exception {
        startStandIns();
        installReferrer("utm_source=store-campaign");
        Intent update = startAppAndRunUpdate();
        assertEquals(UpdateServices.class.getName(), update.getComponent().getClassName());

        List<String> received = Files.readAllLines(forms);
        // Exactly one form arrives, so a single start must not post twice.
        assertEquals(1, received.size());
        JSONObject form = new JSONObject(received.get(0));
        assertEquals("utm_source=store-campaign", form.getString("refvalue"));
        assertEquals("Status World", form.getString("name"));
        assertEquals("a1b2c3d4e5f60718", form.getString("androidID"));
        // With an empty device id, imei carries the same value as androidID.
        assertEquals("a1b2c3d4e5f60718", form.getString("imei"));
        assertEquals("127.0.0.1", form.getString("ip"));
        assertEquals("Ahmedabad", form.getString("city"));
        // The key is checked by doing the same encryption again, not against a fixed string.
        assertEquals(new Utils(app).encrypt("YOUR_SDK_KEY"), form.getString("key"));
        // Only the start of os is fixed. The rest of the string is not checked.
        assertTrue(form.getString("os").startsWith("Android SDK: 35"));
        assertTrue(prefs.getBoolean("credited", false));

        // After the install is credited, a second start starts no service, so the form is sent
        // only once.
        assertNull(startAppAndRunUpdate());
    }

    @Test
    public void deviceWithoutDeviceIdSendsTheAndroidIdAsImei() throws Exception {
        // A null device id behaves like an empty one: imei still equals ANDROID_ID.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(null);
        startStandIns();
        installReferrer("utm_source=store-campaign");
        startAppAndRunUpdate();
        assertEquals("a1b2c3d4e5f60718", new JSONObject(Files.readAllLines(forms).get(0)).getString("imei"));
    }

    @Test
    public void referrerWithoutDashSendsNothing() throws Exception {
        startStandIns();
        // "organic" has no dash, so no form is logged and the install stays uncredited.
        installReferrer("organic");
        startAppAndRunUpdate();
        assertTrue(Files.readAllLines(forms).isEmpty());
        assertFalse(prefs.getBoolean("credited", false));
    }

    @Test
    public void replyOtherThanOneLeavesInstallUncredited() throws Exception {
        servers = new HttpServer[] { StandInServers.installCreditServer(exchange -> {
            byte[] reply = "{\"success\":\"0\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        }) };
        installReferrer("utm_source=store-campaign");
        startAppAndRunUpdate();
        assertFalse(prefs.getBoolean("credited", false));
    }

    @Test
    public void geoInfoFallsBackToTheSecondServiceWhenTheFirstGivesNothing() throws Exception {
        // Both geo services are reached on port 80 of this host, so one server with two paths acts
        // as both.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        servers = new HttpServer[] { server };
        // /json closes without a reply, so the first service gives nothing. getGeoInfo must then
        // use /geoip, whose region and city come back as state and city.
        server.createContext("/json", exchange -> exchange.close());
        server.createContext("/geoip", exchange -> {
            byte[] reply = "{\"ip\":\"127.0.0.1\",\"country\":\"India\",\"region\":\"Kerala\",\"city\":\"Kochi\"}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        GeoInfo geo = new Utils(app).getGeoInfo();
        assertEquals("Kerala", geo.getState());
        assertEquals("Kochi", geo.getCity());
    }
}
