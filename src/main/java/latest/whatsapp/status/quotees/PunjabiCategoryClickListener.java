/*
 * Opens the Punjabi status list for whichever category row of PunjabiFragment's list was tapped.
 */
package latest.whatsapp.status.quotees;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens StatusShowlistPunjabi. "MSG POSITION" is the tapped row plus one, so the first row sends
 * 1.
 */
class PunjabiCategoryClickListener implements AdapterView.OnItemClickListener {

	final PunjabiFragment fragment;

	PunjabiCategoryClickListener(PunjabiFragment punjabifragment) {
		fragment = punjabifragment;
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		Intent intent = new Intent(fragment.getActivity(),
				StatusShowlistPunjabi.class);
		// The opened list shows the statuses with this cat_id. The fourth row sends 4.
		intent.putExtra("MSG POSITION", i + 1);
		fragment.startActivity(intent);
	}
}
