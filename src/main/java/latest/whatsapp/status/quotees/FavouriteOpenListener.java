/*
 * List item handler that opens the favourite activity and passes the tapped row index under the
 * key "favpositionhe".
 */
package latest.whatsapp.status.quotees;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FavouriteOpenListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    FavouriteOpenListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long id) {
        Intent intent = new Intent(activity, favourite.class);
        // favourite indexes two nine-entry arrays with this value, so it relies on positions 0 to
        // 8.
        intent.putExtra("favpositionhe", position);
        activity.startActivity(intent);
    }
}
