/*
 * Builds the Bengali category tab each time its view is made. It makes sure the category database
 * file exists, opens it, copies every bangla_cat name into memory, then binds the names and a
 * click listener to the list. The cursor is closed before the adapter is set, which is possible
 * because the adapter gets the copied strings and not the cursor.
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

/**
 * Shows every row of bangla_cat as a category list, and hands taps to BengaliCategoryClickListener.
 */
public class BengaliFragment extends Fragment{

	ListView listView;
	CategoryDatabaseHelper dbHelper;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_listdisplay, container, false);
		
		listView = (ListView) rootView.findViewById(R.id.listView1);
		
		dbHelper = new CategoryDatabaseHelper(getActivity());
		
		try {

             // A copy failure is only logged, and opening still goes ahead.
             dbHelper.copyIfMissing();
         } catch (IOException e) {

             e.printStackTrace();
         }
		dbHelper.openDatabase();
		// This must follow openDatabase, because it queries right away.
		loadCategories();
		
		return rootView;
	}
	
	private void loadCategories(){
		ArrayList<String> categories = new ArrayList<String>();
		// There is no ORDER BY, so rows come in the table's own order, and this order is what the
		// tapped positions count in.
		Cursor cursor =  dbHelper.database.rawQuery("SELECT * FROM bangla_cat ",null);
		while (cursor.moveToNext()) {
	        // Column 1 of each row is the shown category name, in table order.
	        categories.add(cursor.getString(1));
	    }
		cursor.close();
			// Any row count works here. An empty table gives an empty list, and taps then have
			// nothing to open.
			StatusListAdapter listAdapter = new StatusListAdapter(getActivity(), categories);
			
			listView.setAdapter(listAdapter);
			// The listener keeps this fragment, because it starts the list activity through the
			// fragment.
			listView.setOnItemClickListener(new BengaliCategoryClickListener(this));

	}
}
