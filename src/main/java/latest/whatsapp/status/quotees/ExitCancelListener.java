/*
 * Dialog button handler that only closes the AlertDialog it was built with, so the activity keeps
 * running; the clicked button index passed in is ignored.
 */
package latest.whatsapp.status.quotees;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ExitCancelListener implements android.content.DialogInterface.OnClickListener {

    final MainActivity activity;
    final AlertDialog alertDialog;

    ExitCancelListener(MainActivity mainactivity, AlertDialog alertdialog1) {
        activity = mainactivity;
        alertDialog = alertdialog1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int which) {
        alertDialog.dismiss();
    }
}
