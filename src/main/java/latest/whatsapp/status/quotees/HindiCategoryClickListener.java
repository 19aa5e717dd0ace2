/*
 * Opens the Hindi status list for the tapped category row of HindiFragment's list.
 */
package latest.whatsapp.status.quotees;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens StatusShowlistHindi. "MSG POSITION" is the tapped row plus one, so the first row sends 1.
 */
class HindiCategoryClickListener implements AdapterView.OnItemClickListener {

	final HindiFragment fragment;

	HindiCategoryClickListener(HindiFragment hindifragment) {
		fragment = hindifragment;
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		Intent intent = new Intent(fragment.getActivity(),
				StatusShowlistHindi.class);
		// The opened list shows the statuses whose cat_id equals this value. The second row sends
		// 2.
		intent.putExtra("MSG POSITION", i + 1);
		fragment.startActivity(intent);
	}
}
