/*
 * Tests MainActivity's screens against the real category database: tabs and pages, category taps
 * into each language's status list, the favourites drawer, the exit dialog and the banner.
 * Expected rows are read straight from CategoryDatabaseHelper.database with queries like the
 * screens' own, so the tests follow the data rather than fixed strings. The three arrays are
 * parallel by language index, 0 English to 8 Bangali, and MusicTest reuses LIST_SCREENS. Each test
 * gets a new MainActivity from openMain.
 */
package latest.whatsapp.status.quotees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Index i in each of the three arrays belongs to the same language, in tab order.
     */
    static final String[] CAT_TABLES = { "english_cat", "hindi_cat", "marathi_cat", "punjabi_cat",
            "gujarati_cat", "tamil_cat", "telugu_cat", "kannad_cat", "bangla_cat" };
    static final String[] STATUS_TABLES = { "english_status", "hindi_status", "marathi_status",
            "punjabi_status", "gujarati_status", "tamil_status", "telugu_status", "Kannad_status", "bangla_status" };
    static final Class<?>[] LIST_SCREENS = { StatusShowlistEnglish.class, StatusShowlistHindi.class,
            StatusShowlistMarathi.class, StatusShowlistPunjabi.class, StatusShowlistGujrati.class,
            StatusShowlistTamil.class, StatusShowlistTelugu.class, StatusShowlistKannad.class,
            StatusShowlistBangali.class };

    MainActivity main;
    ViewPager pager;

    @Before
    public void openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pager = (ViewPager) main.findViewById(R.id.pager);
    }

    /**
     * Reads one column of every row a query returns, in cursor order. The tests use column 1 of a
     * category table for names and column 2 of a status table for texts.
     */
    static List<String> column(String sql, int column) {
        List<String> values = new ArrayList<>();
        Cursor cursor = CategoryDatabaseHelper.database.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            values.add(cursor.getString(column));
        }
        cursor.close();
        return values;
    }

    /**
     * Collects the list's items in order. The tests expect each item to be a String.
     */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            rows.add((String) list.getItemAtPosition(i));
        }
        return rows;
    }

    /**
     * Selecting the page and then idling lets the pager create that page's fragment. The fragment
     * is found by its pager tag, and its root view is the list.
     */
    ListView page(int position) {
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    @Test
    public void browseTabsAndPagesFollowEachOther() {
        ActionBar bar = main.getActionBar();
        String[] titles = { "English", "Hindi", "Marathi", "Punjabi", "Gujrati", "Tamil", "Telugu", "Kannad", "Bangali" };
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], bar.getTabAt(i).getText());
            // Each page must list exactly its category table's names, and moving to a page must
            // move the selected tab with it.
            assertEquals(column("SELECT * FROM " + CAT_TABLES[i], 1), rows(page(i)));
            assertEquals(i, bar.getSelectedNavigationIndex());
        }
        // The link also works the other way: choosing tab 5 moves the pager to page 5.
        bar.selectTab(bar.getTabAt(5));
        assertEquals(5, pager.getCurrentItem());
    }

    @Test
    public void eachCategoryRowOpensItsLanguageListWithThatCategorysStatuses() {
        for (int language = 0; language < 9; language++) {
            ListView categories = page(language);
            // The last row is used so the 1-based extra is checked away from row 0. With three
            // categories, row 2 sends 3.
            int row = categories.getCount() - 1;
            categories.performItemClick(null, row, row);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(LIST_SCREENS[language].getName(), intent.getComponent().getClassName());
            assertEquals(row + 1, intent.getIntExtra("MSG POSITION", 0));

            Activity list = Robolectric.buildActivity((Class<Activity>) LIST_SCREENS[language], intent).setup().get();
            // The opened list must show exactly the statuses with cat_id row + 1. There must be at
            // least one, so an empty list cannot pass by chance.
            List<String> expected = column("SELECT * FROM " + STATUS_TABLES[language] + " WHERE cat_id=" + (row + 1), 2);
            assertFalse(expected.isEmpty());
            assertEquals(expected, rows((ListView) list.findViewById(R.id.listView1)));
        }
    }

    @Test
    public void aCategoryWithNoStatusesOpensAnEmptyList() {
        for (int language = 0; language < 9; language++) {
            // Adds a category with no statuses. Its 1-based position is the new row count, so 4
            // after three existing rows.
            CategoryDatabaseHelper.database.execSQL("INSERT INTO " + CAT_TABLES[language] + " (cat_name) VALUES ('New')");
            int added = column("SELECT * FROM " + CAT_TABLES[language], 0).size();
            Activity list = Robolectric.buildActivity((Class<Activity>) LIST_SCREENS[language],
                    new Intent().putExtra("MSG POSITION", added)).setup().get();
            // A position with no matching statuses gives an empty list rather than an error, for
            // every language.
            assertEquals(0, ((ListView) list.findViewById(R.id.listView1)).getCount());
        }
    }

    @Test
    public void drawerRowOpensThatLanguagesFavouritesAndAMarkedStatusShowsThere() {
        ListView drawer = (ListView) main.findViewById(R.id.slider_list);
        // Drawer row 5 is Tamil, the same index as Tamil's tab.
        assertEquals("Tamil", ((TextView) drawer.getAdapter().getView(5, null, drawer)).getText());
        drawer.performItemClick(null, 5, 5);
        Intent intent = shadowOf(main).getNextStartedActivity();
        favourite empty = Robolectric.buildActivity(favourite.class, intent).setup().get();
        assertEquals("Tamil Favourite", empty.getActionBar().getTitle().toString());
        // goooo is shown while a language has no favourites, and is gone once one exists.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.goooo).getVisibility());

        // Mark the second status of Tamil's second category with its Fav button.
        StatusShowlistTamil tamil = Robolectric.buildActivity(StatusShowlistTamil.class,
                new Intent().putExtra("MSG POSITION", 2)).setup().get();
        ((ListView) tamil.findViewById(R.id.listView1)).performItemClick(null, 1, 1);
        // Tapping row 1 starts StatusShow. Its recorded intent is used here to build that screen,
        // because Robolectric does not launch it.
        StatusShow show = Robolectric.buildActivity(StatusShow.class,
                shadowOf(tamil).getNextStartedActivity()).setup().get();
        show.findViewById(R.id.fav).performClick();
        // The marked text is read at index 1, the tapped row, so the favourites list can be
        // compared with it.
        String marked = (String) show.statusList.get(1);

        // The favourites screen is built again from the same drawer intent, so it reads the
        // favourites afresh.
        favourite favourites = Robolectric.buildActivity(favourite.class, intent).setup().get();
        assertEquals(View.GONE, favourites.findViewById(R.id.goooo).getVisibility());
        ListView favouriteList = (ListView) favourites.findViewById(R.id.listView1);
        assertEquals(List.of(marked), rows(favouriteList));
        favouriteList.performItemClick(null, 0, 0);
        Intent open = shadowOf(favourites).getNextStartedActivity();
        // favouritemachw carries the tapped favourite's 1-based position: 1 for the only one.
        assertEquals(1, open.getIntExtra("favouritemachw", 0));
        StatusShow reopened = Robolectric.buildActivity(StatusShow.class, open).setup().get();
        assertEquals(marked, reopened.statusList.get(reopened.pager.getCurrentItem()));
        // When opened from favourites, StatusShow pages through only that list, hence "1/1". It
        // hides Fav because the status is already marked.
        assertEquals("1/1", ((TextView) reopened.findViewById(R.id.counter)).getText().toString());
        assertEquals(View.GONE, reopened.findViewById(R.id.fav).getVisibility());
    }

    @Test
    public void homeButtonOpensTheDrawerWhichRetitlesTheBarAndHidesMusic() {
        DrawerLayout drawerLayout = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        View drawer = main.findViewById(R.id.slider_list);
        MenuItem home = new RoboMenuItem(android.R.id.home);
        // The home item opens the drawer and must report the item as handled.
        assertTrue(main.onOptionsItemSelected(home));
        settle(drawerLayout);
        assertTrue(drawerLayout.isDrawerOpen(drawer));
        // While the drawer is open, the bar reads Favourite and the music item is hidden. Closing
        // the drawer restores both.
        assertEquals("Favourite", main.getActionBar().getTitle().toString());
        assertFalse(shadowOf(main).getOptionsMenu().findItem(R.id.action_music).isVisible());

        drawerLayout.closeDrawer(drawer);
        settle(drawerLayout);
        assertEquals("Whatsapp Status", main.getActionBar().getTitle().toString());
        assertTrue(shadowOf(main).getOptionsMenu().findItem(R.id.action_music).isVisible());
    }

    /** The drawer slides only while the window is drawn, frame by frame. */
    static void settle(View view) {
        // The canvas only has to exist to be drawn into. 60 frames of 16 ms give 960 ms for the
        // slide to finish.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            view.getRootView().draw(canvas);
        }
    }

    static void tap(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling afterwards runs what the button's click posted, such as the started activity or
        // the toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backAsksBeforeExitingAndOffersRating() {
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Status World", shadowOf(dialog).getTitle().toString());
        assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());

        // Negative only dismisses the dialog: it closes and the activity keeps running.
        tap(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // Neutral opens this package's store page through a market: link.
        tap(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals("market://details?id=latest.whatsapp.status.quotees",
                shadowOf(main).getNextStartedActivity().getData().toString());

        // With checkActivities on, nothing resolves the market: link, so the app shows a toast
        // instead of starting an activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.onBackPressed();
        tap(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        main.onBackPressed();
        // Only the positive button finishes MainActivity.
        tap(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void bannerShowsInMainLayoutAndAdsUnitGetsTheAppsDetails() {
        RelativeLayout layout = (RelativeLayout) main.findViewById(R.id.mainLayout);
        // The AdView must be the last child of mainLayout, placed after the layout's own views.
        assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);
        assertEquals(View.VISIBLE, layout.getVisibility());
        // The ads unit's first log line must list what it was started with, in order: icon, app
        // name and unit key.
        assertEquals("init appicon Status World YOUR_ADS_UNIT_KEY", ShadowLog.getLogsForTag("AdsUnit").get(0).msg);
    }
}
