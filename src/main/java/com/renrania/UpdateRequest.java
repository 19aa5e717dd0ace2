/*
 * Packs referrer, device, location and key values into twelve named form parameters and posts them
 * through JsonParser to the update endpoint. It returns the parsed JSON reply, or null on failure.
 */
package com.renrania;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class UpdateRequest {

    private JsonParser parser;

    public UpdateRequest() {
        parser = new JsonParser();
    }

    public JSONObject requestUpdate(String refvalue, String name, String imei, String ip, String brand, String model,
                                    String andriodId, String os, String country, String state, String city, String key) {

        //building parameters
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // UpdateServices passes the values by position, so the argument order must match; the
        // andriodId argument is sent under the name androidID.
        params.add(new BasicNameValuePair("refvalue", refvalue));
        params.add(new BasicNameValuePair("name", name));
        params.add(new BasicNameValuePair("imei", imei));
        params.add(new BasicNameValuePair("ip", ip));
        params.add(new BasicNameValuePair("brand", brand));
        params.add(new BasicNameValuePair("model", model));
        params.add(new BasicNameValuePair("androidID", andriodId));
        params.add(new BasicNameValuePair("os", os));
        params.add(new BasicNameValuePair("country", country));
        params.add(new BasicNameValuePair("state", state));
        params.add(new BasicNameValuePair("city", city));
        params.add(new BasicNameValuePair("key", key));
        // The request blocks until the reply arrives, so callers must stay off the main thread;
        // UpdateServices calls it from its worker thread.
        return parser.makeHttpRequest("https://adsample.example/webservice/update_sdk.php", params);
    }

}
