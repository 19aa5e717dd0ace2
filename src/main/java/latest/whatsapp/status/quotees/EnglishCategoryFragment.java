/*
 * Shows the second column of each english_cat row as a tappable list on one page of the language
 * pager. onCreateView first makes sure the bundled database file is in place, then opens the
 * static handle that CategoryDatabaseHelper shares, and only then runs the query. That order
 * matters because loadCategories reads the static handle directly.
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

public class EnglishCategoryFragment extends Fragment {
    ListView categoryList;
    CategoryDatabaseHelper dbHelper;

    private void loadCategories() {
        ArrayList<String> arrayList = new ArrayList<>();
        CategoryDatabaseHelper categoryDatabaseHelper = this.dbHelper;
        // Queries the static handle, so it runs on whichever database openDatabase opened last.
        Cursor rawQuery = CategoryDatabaseHelper.database.rawQuery("SELECT * FROM english_cat ", null);
        while (rawQuery.moveToNext()) {
            // Column index 1 is the second column; rows are added in the order the cursor returns
            // them.
            arrayList.add(rawQuery.getString(1));
        }
        rawQuery.close();
        this.categoryList.setAdapter(new StatusListAdapter(getActivity(), arrayList));
        this.categoryList.setOnItemClickListener(new EnglishCategoryClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_listdisplay, viewGroup, false);
        this.categoryList = (ListView) inflate.findViewById(R.id.listView1);
        this.dbHelper = new CategoryDatabaseHelper(getActivity());
        try {
            this.dbHelper.copyIfMissing();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Each open closes any handle another page opened before, since all pages share one static
        // field.
        this.dbHelper.openDatabase();
        loadCategories();
        return inflate;
    }
}
