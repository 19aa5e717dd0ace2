/*
 * Opens the Kannad status list when a row in KannadFragment's category list is tapped.
 */
package latest.whatsapp.status.quotees;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens StatusShowlistKannad. "MSG POSITION" is the tapped row plus one, so the first row sends 1.
 */
class KannadaCategoryClickListener implements AdapterView.OnItemClickListener {

	final KannadFragment fragment;

	KannadaCategoryClickListener(KannadFragment kannadfragment) {
		fragment = kannadfragment;
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		Intent intent = new Intent(fragment.getActivity(),
				StatusShowlistKannad.class);
		// The value picks the statuses whose cat_id matches it. Row index 2 sends 3.
		intent.putExtra("MSG POSITION", i + 1);
		fragment.startActivity(intent);
	}
}
