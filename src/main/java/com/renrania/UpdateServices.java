/*
 * Background worker that gathers the stored referrer, app label, device identifiers, OS version
 * and an IP-based location, then reports them through UpdateRequest. onHandleIntent fills the
 * fields before sendUpdate reads them, so sendUpdate depends on that order. A reply whose success
 * field is 1 sets the credited flag, and that flag stops UpdateScheduler from starting the service
 * again.
 */
package com.renrania;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateServices extends IntentService {
    private SharedPreferences prefs;
    private String referrer;
    private String imei;
    private String refAppName;
    private String deviceModel;
    private String deviceBrand;
    private String androidId;
    private String country;
    private String state;
    private String city;
    private String ip;
    private String sdkInfo;
    private GeoInfo geoInfo;
    private Utils utils;


    public UpdateServices() {
        super("UpdateServices");

    }

    private void sendUpdate() {
        JSONObject responseJson = new UpdateRequest().requestUpdate(
                referrer, refAppName, imei, ip, deviceBrand,
                deviceModel, androidId, sdkInfo, country, state, city, utils.encrypt("YOUR_SDK_KEY"));
        try {
            if (responseJson != null) {
                // The comparison ignores case. A reply without a success field throws
                // JSONException and leaves credited false, so a later schedule tries again.
                if (responseJson.getString("success").equalsIgnoreCase("1")) {
                    prefs.edit().putBoolean("credited", true).commit();

                } else {
                    Log.i("ADSAMPLE-UpdateServices", "success: " + responseJson.getString("success"));
                }
            }
        } catch (JSONException e) {
            Log.i("ADSAMPLE-UpdateServices", "JSONException: " + e.getLocalizedMessage());
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        utils = new Utils(getApplicationContext());
        Log.i("ADSAMPLE-UpdateServices", "on start command");
        prefs = getSharedPreferences("mobiads", Context.MODE_PRIVATE);
        // Defaults to Adsample when no referrer was stored; that value has no hyphen, so no update
        // is sent.
        referrer = prefs.getString("REFVALUE", "Adsample");
        //extract android id and imei
        refAppName = utils.getAppName();
        androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        deviceModel = android.os.Build.MODEL;
        deviceBrand = android.os.Build.BRAND;
        sdkInfo = utils.getSdkInfo();
        if (utils.isNetworkAvailable()) {
            geoInfo = utils.getGeoInfo();
        }
        // When the device is offline or both lookups fail, the location fields remain unset.
        if (geoInfo != null) {

            ip = geoInfo.getIp();
            country = geoInfo.getCountry();
            state = geoInfo.getState();
            city = geoInfo.getCity();
        }

        TelephonyManager tel = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

        imei = tel.getDeviceId();
        // Falls back to the Android ID when the telephony device ID is missing or empty.
        if (imei == null || "".equals(imei)) {
            imei = androidId;
        }

        Log.i("ADSAMPLE-UpdateServices", "refvalue: " + referrer);
        Log.i("ADSAMPLE-UpdateServices", "country: " + country);
        Log.i("ADSAMPLE-UpdateServices", "state: " + state);
        Log.i("ADSAMPLE-UpdateServices", "city: " + city);
        Log.i("ADSAMPLE-UpdateServices", "imei: " + imei);
        Log.i("ADSAMPLE-UpdateServices", "android: " + androidId);
        // Sends only when the referrer contains a hyphen with text after it. For example, a-b
        // splits into two parts and sends, while a- splits into one part and does not.
        if (referrer.split("-").length > 1)
            sendUpdate();
    }


}
