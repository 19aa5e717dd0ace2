/*
 * Sends a tap on a Marathi category row to the Marathi status list, started through the owning
 * fragment.
 */
package latest.whatsapp.status.quotees;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens StatusShowlistMarathi. "MSG POSITION" is the tapped row plus one, so the first row sends
 * 1.
 */
class MarathiCategoryClickListener implements AdapterView.OnItemClickListener {

	final MarathiFragment fragment;

	MarathiCategoryClickListener(MarathiFragment marathifragment) {
		fragment = marathifragment;
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		Intent intent = new Intent(fragment.getActivity(),
				StatusShowlistMarathi.class);
		// This becomes the cat_id the opened list filters on. Row 0 sends 1.
		intent.putExtra("MSG POSITION", i + 1);
		fragment.startActivity(intent);
	}
}
