/*
 * Turns a tap on a Bengali category row into a launch of StatusShowlistBangali, with the row's
 * position carried under "MSG POSITION".
 */
package latest.whatsapp.status.quotees;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BengaliCategoryClickListener implements AdapterView.OnItemClickListener {
    final BengaliFragment fragment;

    BengaliCategoryClickListener(BengaliFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent(this.fragment.getActivity(), StatusShowlistBangali.class);
        // Sends a 1-based position, so the first row sends 1. The StatusShow launches send a
        // 0-based MSG POSITION instead.
        intent.putExtra("MSG POSITION", i + 1);
        // The launched list shows the statuses whose cat_id equals the sent value, as
        // MainScreenTest checks for each language.
        this.fragment.startActivity(intent);
    }
}
