/*
 * Opens the Telugu status list for the tapped category, passing the row position plus one, so
 * tapping the first row sends 1.
 */
package latest.whatsapp.status.quotees;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TeluguCategoryClickListener implements AdapterView.OnItemClickListener {
    final TeluguCategoryFragment fragment;

    TeluguCategoryClickListener(TeluguCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent(this.fragment.getActivity(), StatusShowlistTelugu.class);
        intent.putExtra("MSG POSITION", i + 1);
        this.fragment.startActivity(intent);
    }
}
