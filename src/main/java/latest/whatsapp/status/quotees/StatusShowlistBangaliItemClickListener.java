/*
 * Opens StatusShow for a tapped row of StatusShowlistBangali. It passes the tapped status text,
 * its position, the whole statuses list and the activity's firstId as extras.
 */
package latest.whatsapp.status.quotees;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class StatusShowlistBangaliItemClickListener implements AdapterView.OnItemClickListener
{
final StatusShowlistBangali activity;
StatusShowlistBangaliItemClickListener (StatusShowlistBangali activity)
{
this.activity = activity;
}
public void onItemClick (AdapterView<?> parent, View v, int position, long id)
{
Intent intent = new Intent (activity, StatusShow.class);
// statuses.get(position) must hold a String or this cast throws.
intent.putExtra ("item exact", (String) activity.statuses.get (position));
intent.putExtra ("MSG POSITION", position);
intent.putExtra ("WHOLELIST", activity.statuses);
intent.putExtra("favouritemachw", 0);
intent.putExtra ("favouriteni matakute", activity.firstId);
// Each list here sends its own whichopen value: this one 8, English 0, Gujrati 4.
intent.putExtra ("whichopen", 8);
activity.startActivity (intent);
}
}
