/*
 * Starts UpdateServices five seconds after scheduleUpdate unless the mobiads preferences already
 * mark the install credited.
 */
package com.renrania;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

public class UpdateScheduler {

    public UpdateScheduler() {

    }

    public void scheduleUpdate(Context context) {
      SharedPreferences prefs =
              context.getSharedPreferences("mobiads", Context.MODE_PRIVATE);
        boolean credited = prefs.getBoolean("credited",false);
        if (!credited) {

            // new Handler() binds to the calling thread's looper, so the caller needs one.
            new Handler().postDelayed(new StartServiceTask(this,context),
                    5000L);
        }

    }

}
