/*
 * Stand-in for a third-party ads unit SDK (ads are not rebuilt here): init only logs what it was
 * given.
 */
package com.javapapers.android.ne;

import android.content.Context;
import android.util.Log;

public class AdsUnit {

    private final Context context;

    public AdsUnit(Context context) {
        this.context = context;
    }

    public void init(int iconId, int appNameId, String key) {
        Log.i("AdsUnit", "init " + context.getResources().getResourceEntryName(iconId) + " "
                + context.getString(appNameId) + " " + key);
    }
}
