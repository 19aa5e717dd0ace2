/*
 * Turns a tap on a Gujarati category row into a launch of the Gujarati status list, started
 * through the owning fragment.
 */
package latest.whatsapp.status.quotees;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens StatusShowlistGujrati. "MSG POSITION" is the tapped row plus one, so the first row sends
 * 1.
 */
class GujaratiCategoryClickListener implements AdapterView.OnItemClickListener {

	final GujaratiFragment fragment;

	GujaratiCategoryClickListener(GujaratiFragment gujaratifragment) {
		fragment = gujaratifragment;
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		Intent intent = new Intent(fragment.getActivity(),
				StatusShowlistGujrati.class);
		// This value is the cat_id whose statuses the opened list shows. Row 0 sends 1.
		intent.putExtra("MSG POSITION", i + 1);
		fragment.startActivity(intent);
	}
}
