/*
 * Keeps StatusShow's screen in step with its pager by writing into the activity's shared fields.
 * On each page selection it advances pageOffset and updates the "n/total" counter, statusId and
 * currentIndex. It also sets prev and next arrow visibility and picks the favourite icon from a
 * database lookup.
 */
package latest.whatsapp.status.quotees;

import android.database.Cursor;
import android.support.v4.view.ViewPager;
import android.view.View;

class StatusShowPageChangeListener implements ViewPager.OnPageChangeListener
{
final StatusShow show;
StatusShowPageChangeListener (StatusShow show)
{
this.show = show;
}
@Override
public void onPageScrollStateChanged (
int state)
{
}
@Override
public void onPageSelected (int position)
{
String querys = null;

// pageOffset cycles below adThreshold; with adThreshold 3 and a start of 0 it reads 1, 2, 0, 1 and
// so on.
show.pageOffset++;
if (show.pageOffset == show.adThreshold)
show.pageOffset = 0;

show.counter.setText ((position + 1) + "/" + show.statusList.size ());

// With favouriteOffset 10, position 2 gives statusId 12.
show.statusId = show.favouriteOffset + position;
show.currentIndex = position;

if (show.currentIndex >= (show.statusList.size () - 1))
show.nextButton.setVisibility (View.INVISIBLE);
else
show.nextButton.setVisibility (View.VISIBLE);
// On the first page the pager is pinned back to item 0 and the back arrow is hidden.
if (show.currentIndex <= 0)
{
show.pager.setCurrentItem (0);
show.prevButton.setVisibility (View.INVISIBLE);
}
else
show.prevButton.setVisibility (View.VISIBLE);
// A matching row with favourite='0' selects the unfav drawable; no such row selects fav.
querys = "SELECT * FROM " + show.tableNames[show.category] + " WHERE status_id='"+ show.statusId + "' AND favourite='0'";
Cursor cursors = CategoryDatabaseHelper.database.rawQuery (querys, null);
if (cursors.getCount () >= 1)
{
show.favButton.setBackgroundResource (R.drawable.unfav);
}
else
{
show.favButton.setBackgroundResource (R.drawable.fav);
}
cursors.close ();
}
@Override
public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels)
{
}
}
