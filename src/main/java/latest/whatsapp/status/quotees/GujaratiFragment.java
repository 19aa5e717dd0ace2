/*
 * Shows the Gujarati category names as a list. onCreateView inflates the shared list layout, asks
 * CategoryDatabaseHelper to copy the database if it is missing, opens it and then calls
 * loadCategories. That method reads gujarati_cat through the helper's static database field and
 * hands the names to StatusListAdapter. Taps go to GujaratiCategoryClickListener, which receives
 * this fragment.
 */
package latest.whatsapp.status.quotees;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;

public class GujaratiFragment extends Fragment {

	ListView listView;
	CategoryDatabaseHelper databaseHelper;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.fragment_listdisplay, container, false);

		listView = (ListView) rootView.findViewById(R.id.listView1);

		// Load the database
		databaseHelper = new CategoryDatabaseHelper(getActivity());
		try {
			databaseHelper.copyIfMissing();
		} catch (IOException e) {
			// A failed copy is only logged; openDatabase still runs afterwards.
			e.printStackTrace();
		}
		databaseHelper.openDatabase();

		loadCategories();

		return rootView;
	}
	
	private void loadCategories() {

		// Read category names
		ArrayList<String> categories = new ArrayList<String>();

		// This query runs only after openDatabase in onCreateView, and it depends on that order.
		Cursor c1 = CategoryDatabaseHelper.database.rawQuery(
				"SELECT * FROM gujarati_cat ", null);
		while (c1.moveToNext()) {
			// Index 1 is the second column; an empty table leaves the list empty.
			categories.add(c1.getString(1));
		}
		c1.close();

		// Add to ListView
		StatusListAdapter adapter = new StatusListAdapter(getActivity(), categories);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new GujaratiCategoryClickListener(this));
	}
}
