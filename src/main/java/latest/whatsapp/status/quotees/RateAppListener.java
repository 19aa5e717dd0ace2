/*
 * Dialog button handler that opens this app's store listing. It builds a view intent from a
 * market-scheme URI with the app's package name.
 */
package latest.whatsapp.status.quotees;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class RateAppListener implements android.content.DialogInterface.OnClickListener {

    final MainActivity activity;

    RateAppListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int which) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // If no installed app can handle the market scheme, startActivity throws
        // ActivityNotFoundException and a long toast is shown instead of a crash.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException activitynotfoundexception) {
            Toast.makeText(activity, R.string.you_don_t_have_google_play_installed, Toast.LENGTH_LONG).show();
        }
    }
}
