/*
 * Sends form-encoded parameters to a URL by HTTP POST and parses the reply body as a JSON object.
 * It returns null for any non-200 status and for any encoding, protocol, network or parse failure.
 * UpdateRequest builds the parameter list and calls makeHttpRequest, and each call creates and
 * shuts down its own client.
 */
package com.renrania;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

    static InputStream inputStream = null;
    /**
     * Reset to null at the start of each call so that a failure partway through returns null
     * rather than the previous call's object.
     */
    static JSONObject jsonObject = null;
    static String jsonString = "";
    int retryCount = 0;
    int maxRetries = 3;

    public JsonParser() {

    }

    public JSONObject makeHttpRequest(String serviceUrl, List<NameValuePair> params) {
        jsonObject = null;
        DefaultHttpClient httpClient = null;
        try {
            //defaulthttpclient
            httpClient = new DefaultHttpClient();
            //creating http post object

            HttpPost httpPost = new HttpPost(serviceUrl);
            httpPost.setEntity(new UrlEncodedFormEntity(params));
            //making http post request
            HttpResponse response = httpClient.execute(httpPost);
            //get the status line
            Log.i("ADSAMPLE-JSONParser", "Response Status : " + response.getStatusLine().getStatusCode());

            // Any status other than 200 returns null without reading the body; the finally block
            // still shuts the client down.
            if (response.getStatusLine().getStatusCode() != 200) {

                return null;
            }
            String strResult = EntityUtils.toString(response.getEntity());
            Log.i("ADSAMPLE-JSONParser", "strResult : " + strResult);
            // A body that is not a JSON object throws JSONException here, leaving jsonObject null
            // for the return below.
            jsonObject = new JSONObject(strResult);

        } catch (UnsupportedEncodingException e) {
            Log.e("ADSAMPLE-JSONParser", "UnsupportedEncodingException : " + e.getLocalizedMessage());
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            Log.e("ADSAMPLE-JSONParser", "ClientProtocolException : " + e.getLocalizedMessage());
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("ADSAMPLE-JSONParser", "IOException : " + e.getLocalizedMessage());
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("ADSAMPLE-JSONParser", "IOException : " + e.getLocalizedMessage());
            e.printStackTrace();
        } finally {
            // Releases this call's connections on every path, including the early null return for
            // a non-200 status.
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }

        return jsonObject;

    }
}
