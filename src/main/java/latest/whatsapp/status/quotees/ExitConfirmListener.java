/*
 * Dialog button handler that closes its AlertDialog, moves MainActivity's whole task to the
 * background and then finishes the activity, so confirming leaves the app instead of returning to
 * an earlier screen.
 */
package latest.whatsapp.status.quotees;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ExitConfirmListener implements android.content.DialogInterface.OnClickListener {

    final MainActivity activity;
    final AlertDialog alertDialog;

    ExitConfirmListener(MainActivity mainactivity, AlertDialog alertdialog1) {
        activity = mainactivity;
        alertDialog = alertdialog1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int which) {
        alertDialog.dismiss();
        // The true argument moves the task back even when MainActivity is not the task's root
        // activity.
        activity.moveTaskToBack(true);
        activity.finish();
    }
}
