/*
 * Runnable that UpdateScheduler posts with a delay; when run, it starts UpdateServices through the
 * context it was given.
 */
package com.renrania;

import android.content.Context;
import android.content.Intent;

class StartServiceTask implements Runnable {

    final Context context;
    final UpdateScheduler scheduler;

    StartServiceTask(UpdateScheduler scheduler, Context context) {
        this.scheduler = scheduler;
        this.context = context;
    }

    @Override
    public void run() {
        Intent serviceIntent = new Intent(context, UpdateServices.class);
        context.startService(serviceIntent);


    }
}
