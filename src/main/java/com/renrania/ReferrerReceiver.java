/*
 * Receives the install-referrer broadcast and stores its referrer extra in the private mobiads
 * preferences under REFVALUE, where UpdateServices later reads it.
 */
package com.renrania;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public class ReferrerReceiver extends BroadcastReceiver {
    private String rawReferrer;
    private SharedPreferences prefs;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("ADSAMPLE-ReferrerReceiver", "On Receive");
        prefs = context.getSharedPreferences("mobiads", Context.MODE_PRIVATE);
        try {
            if (intent != null) {
                String action = intent.getAction();
                // Other actions are ignored; a null action would throw here and be caught and
                // logged below.
                if (action.equals("com.android.vending.INSTALL_REFERRER")) {
                    String referrer = intent.getStringExtra("referrer");
                    rawReferrer = referrer;

                    Log.i("ADSAMPLE-ReferrerReceiver", "rawReferrer : " + rawReferrer);
                    // A missing extra leaves any previously stored referrer untouched.
                    if (rawReferrer != null) {
                        prefs.edit().putString("REFVALUE", rawReferrer).commit();
                    }
                }
            }

        } catch (Exception e) {
            Log.i("ADSAMPLE-ReferrerReceiver", "Exception : " + e.getLocalizedMessage());
        }
    }

}
