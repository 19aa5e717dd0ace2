/*
 * Opens StatusShow for the tapped favourite, passing its text, its position and the whole filtered
 * list so that screen can page through it.
 */
package latest.whatsapp.status.quotees;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class FavouriteItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Must hold the rows in the order shown, since the tapped position indexes it directly.
     */
    final ArrayList filteredStatuses;
    final favourite activity;

    FavouriteItemClickListener(favourite activity, ArrayList arrayList) {
        this.activity = activity;
        this.filteredStatuses = arrayList;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent(this.activity, StatusShow.class);
        intent.putExtra("item exact", (String) this.filteredStatuses.get(i));
        intent.putExtra("MSG POSITION", i);
        intent.putExtra("WHOLELIST", this.filteredStatuses);
        // Favourites pass 1 where the language lists pass 0, and send no category id or whichopen
        // extra.
        intent.putExtra("favouritemachw", 1);
        this.activity.startActivity(intent);
    }
}
