/*
 * Sends a tap on an English category row to the English status list. Every language tab uses the
 * same pattern and differs only in the activity it opens.
 */
package latest.whatsapp.status.quotees;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens StatusShowlistEnglish for the tapped row. "MSG POSITION" is 1-based, so the first row
 * sends 1.
 */
class EnglishCategoryClickListener implements AdapterView.OnItemClickListener {

	final EnglishCategoryFragment fragment;

	EnglishCategoryClickListener(EnglishCategoryFragment englishcategoryfragment) {
		fragment = englishcategoryfragment;
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		Intent intent = new Intent(fragment.getActivity(),
				StatusShowlistEnglish.class);
		intent.putExtra("MSG POSITION", i + 1);
		// The value sent matches the cat_id the opened list filters on. Tapping the third row
		// sends 3.
		fragment.startActivity(intent);
	}
}
