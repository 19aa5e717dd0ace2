/*
 * Helpers used by UpdateServices: reading the app label, describing the OS version, encrypting a
 * string through Encryptor, checking connectivity and looking up the device's public IP location.
 * getGeoInfo calls fetchUrl against a first location service and falls back to a second when that
 * fetch fails. It maps each service's own field names onto a GeoInfo.
 */
package com.renrania;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    private Context context;
    private Encryptor encryptor;

    public Utils(Context context) {
        this.context = context;
        encryptor = new Encryptor();
    }

    public String getAppName() {
        // Reads the label through its resource id, so the manifest label needs to be a string
        // resource.
        int stringId = context.getApplicationInfo().labelRes;
        return context.getString(stringId);
    }

    public String encrypt(String data) {
        String encrytedData = null;
        try {
            // Any exception from Encryptor is logged and swallowed, so callers get null instead of
            // a thrown error.
            byte[] encryptedBytes = encryptor.encrypt(data);
            encrytedData = Encryptor.bytesToString(encryptedBytes);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("ADSAMPLE-Utils", "Utils : encryptData exception :" + e.getLocalizedMessage());
        }
        return encrytedData;
    }

    public String getSdkInfo() {
        String osVersion = Build.VERSION.RELEASE;
        // Example: SDK 19 with release 4.4.2 gives Android SDK: 19 (4.4.2).
        return "Android SDK: " + Build.VERSION.SDK_INT + " (" + osVersion + ")";
    }

    public String fetchUrl(String urlString) {
        String result = null;
        HttpClient httpClient = null;
        try {
            HttpGet httpRequest = new HttpGet(urlString);
            httpClient = new DefaultHttpClient();

            HttpResponse httpResponse = httpClient.execute(httpRequest);
            int statusCode = httpResponse.getStatusLine().getStatusCode();
            // A non-200 status returns the marker ERROR, while an exception leaves result null;
            // getGeoInfo treats both as a failed fetch.
            if (statusCode == 200) {
                HttpEntity entity = httpResponse.getEntity();
                result = EntityUtils.toString(entity);
            } else {
                result = "ERROR";
            }

        } catch (ClientProtocolException e) {
            Log.i("ADSAMPLE-Utils", " ClientProtocolException :" + e.getLocalizedMessage());
        } catch (IOException e) {
            Log.i("ADSAMPLE-Utils", " IOException :" + e.getLocalizedMessage());
        } catch (Exception e) {
            Log.i("ADSAMPLE-Utils", " Exception :" + e.getLocalizedMessage());
        } finally {
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }
        return result;
    }

    public GeoInfo getGeoInfo() {
        String result = null;
        GeoInfo geoInfo = null;
        try {
            result = fetchUrl("http://ip-api.com/json");

            // Falls back to the second service only when the first fetch failed. A first reply
            // that arrives but does not parse as JSON is not retried, and the method returns null.
            if (result == null || result.equals("ERROR")) {
                result = fetchUrl("http://www.telize.com/geoip");
                // An ERROR result from the second fetch fails JSON parsing and ends in the catch
                // below with a null return.
                if (result != null) {
                    JSONObject jsonResponse = new JSONObject(result);
                    if (jsonResponse != null) {
                        // geoInfo is assigned before the getString calls. If the reply lacks any
                        // of the four keys, the call throws after creation and returns an empty
                        // GeoInfo rather than null.
                        geoInfo = new GeoInfo();
                        String country = jsonResponse.getString("country");
                        String ip = jsonResponse.getString("ip");
                        // This service names the region field region and the IP field ip.
                        String state = jsonResponse.getString("region");
                        String city = jsonResponse.getString("city");
                        if (city != null)
                            geoInfo.setCity(city);
                        if (country != null)
                            geoInfo.setCountry(country);
                        if (ip != null)
                            geoInfo.setIp(ip);
                        if (state != null)
                            geoInfo.setState(state);
                    }
                }

            } else {
                JSONObject jsonResponse = new JSONObject(result);
                if (jsonResponse != null) {
                    geoInfo = new GeoInfo();
                    String country = jsonResponse.getString("country");
                    // Here the IP comes from query and the region from regionName.
                    String ip = jsonResponse.getString("query");
                    String state = jsonResponse.getString("regionName");
                    String city = jsonResponse.getString("city");
                    if (city != null)
                        geoInfo.setCity(city);
                    if (country != null)
                        geoInfo.setCountry(country);
                    if (ip != null)
                        geoInfo.setIp(ip);
                    if (state != null)
                        geoInfo.setState(state);
                }

            }
        } catch (JSONException e) {
            // Parse failures are only logged; the caller gets whatever geoInfo holds at that
            // point.
            Log.i("ADSAMPLE-Utils", "JSONException:" + e.getLocalizedMessage());
        }

        return geoInfo;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as available, so a lookup may still fail
        // afterwards and return null.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
