/*
 * Robolectric tests of StatusShow, the screen that pages through one category's statuses. Each
 * test opens it the way a user reaches it: StatusShowlistEnglish is built for category 2, one of
 * its rows is clicked, and StatusShow is built from the intent that click recorded. The tests then
 * press buttons or set the pager directly. They check the counter text, arrow visibility, the
 * favourite icon and database column, the clipboard, share intents and ad wiring. The helper
 * methods all read from the show field, so they must be called after open.
 */
package latest.whatsapp.status.quotees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatusShowTest {

    /**
     * open overwrites both fields, so after a second open the helpers read the newer StatusShow.
     */
    StatusShowlistEnglish list;
    StatusShow show;

    /** Opens status p of English category 2 (status ids 4, 5 and 6) as a tap on its list does. */
    StatusShow open(int p) {
        list = Robolectric.buildActivity(StatusShowlistEnglish.class,
                new Intent().putExtra("MSG POSITION", 2)).setup().get();
        ((ListView) list.findViewById(R.id.listView1)).performItemClick(null, p, p);
        // getNextStartedActivity returns the intent the row click recorded; if the click started
        // nothing it is null and the build fails.
        show = Robolectric.buildActivity(StatusShow.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Idling runs posted main-looper work, such as the pager's page setup, before any view is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return show;
    }

    String counter() {
        // The counter shows position plus one over the count, e.g. "2/3" for page index 1 of three
        // statuses.
        return ((TextView) show.findViewById(R.id.counter)).getText().toString();
    }

    int visibility(int id) {
        return show.findViewById(id).getVisibility();
    }

    int favIcon() {
        // Compares by the resource id the background drawable was built from, so the icon can be
        // checked against R.drawable.fav or R.drawable.unfav.
        return shadowOf(show.findViewById(R.id.fav).getBackground()).getCreatedFromResId();
    }

    String favourite(int statusId) {
        // The id is concatenated into the SQL, which is fine here because only int literals are
        // passed.
        return MainScreenTest.column("SELECT favourite FROM english_status WHERE status_id=" + statusId, 0).get(0);
    }

    @Test
    public void readMovesPageByPageWithTheCounterAndHidesArrowsAtTheEnds() {
        open(1);
        // open(1) selects page index 1 of three, hence "2/3".
        assertEquals("2/3", counter());
        assertEquals(View.VISIBLE, visibility(R.id.prev));
        show.findViewById(R.id.next).performClick();
        assertEquals("3/3", counter());
        assertEquals(2, show.pager.getCurrentItem());
        // Index 2 is the last page, so the next arrow is hidden with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, visibility(R.id.next));
        show.findViewById(R.id.prev).performClick();
        show.findViewById(R.id.prev).performClick();
        assertEquals("1/3", counter());
        assertEquals(View.INVISIBLE, visibility(R.id.prev));
        assertEquals(View.VISIBLE, visibility(R.id.next));
        // Whatever button1 does, twenty presses must never move the pager past the three pages.
        for (int i = 0; i < 20; i++) {
            show.findViewById(R.id.button1).performClick();
            assertTrue(show.pager.getCurrentItem() < 3);
        }
    }

    @Test
    public void openingOnTheFirstOrLastStatusHidesThatArrow() {
        open(0);
        assertEquals(View.INVISIBLE, visibility(R.id.prev));
        // The second open replaces list and show, so the checks below concern status 2 alone.
        open(2);
        assertEquals(View.INVISIBLE, visibility(R.id.next));
        assertEquals(View.VISIBLE, visibility(R.id.prev));
    }

    @Test
    public void swipeUpdatesCounterAndFavouriteIcon() {
        open(0);
        // Favouriting page 0 and then swiping checks that the icon follows each shown page's own
        // state: page 1 shows unfav, and back on page 0 it shows fav again.
        show.findViewById(R.id.fav).performClick();
        show.pager.setCurrentItem(1);
        assertEquals("2/3", counter());
        assertEquals(R.drawable.unfav, favIcon());
        show.pager.setCurrentItem(0);
        assertEquals(R.drawable.fav, favIcon());
    }

    @Test
    public void copyPutsTheCurrentStatusTrimmedOnTheClipboard() {
        open(1);
        show.pager.setCurrentItem(2);
        show.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) show.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the status with its surrounding whitespace trimmed; the cast is
        // needed because statusList gives Object.
        assertEquals(((String) show.statusList.get(2)).trim(), clipboard.getText().toString());
    }

    @Test
    public void favouriteFlipsTheRowOfTheCategorysFirstIdPlusPage() {
        open(1);
        assertEquals(R.drawable.unfav, favIcon());
        show.findViewById(R.id.fav).performClick();
        // Category 2's first id is 4, so page 1 maps to id 4 + 1 = 5: only row 5 flips to "1" and
        // row 4 stays "0".
        assertEquals("1", favourite(5));
        assertEquals("0", favourite(4));
        assertEquals(R.drawable.fav, favIcon());
        assertEquals("Added to favourite", ShadowToast.getTextOfLatestToast());
        // A second press toggles the same row back and shows the removal toast.
        show.findViewById(R.id.fav).performClick();
        assertEquals("0", favourite(5));
        assertEquals(R.drawable.unfav, favIcon());
        assertEquals("Removed from favourite", ShadowToast.getTextOfLatestToast());
    }

    Intent share(int button, int option) {
        show.findViewById(button).performClick();
        // The latest dialog is the one this click showed; both share buttons offer the same two
        // choices, checked by position.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(List.of("Share with app link", "Share without app link"),
                List.of(dialog.getListView().getItemAtPosition(0), dialog.getListView().getItemAtPosition(1)));
        // clickOnItem runs the dialog's item listener as a tap on that row would.
        shadowOf(dialog).clickOnItem(option);
        return shadowOf(show).getNextStartedActivity();
    }

    @Test
    public void shareSendsTheStatusWithOrWithoutTheLinkThroughAChooserOrToWhatsApp() {
        open(1);
        String status = (String) show.statusList.get(1);
        String link = "market://details?id=latest.whatsapp.status.quotees";

        // Option 0 on btnshare wraps the send intent in a chooser, passed as EXTRA_INTENT; its
        // text is the status, a newline and the store link.
        Intent chooser = share(R.id.btnshare, 0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent withLink = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, withLink.getAction());
        assertEquals("text/plain", withLink.getType());
        assertEquals(status + "\n" + link, withLink.getStringExtra(Intent.EXTRA_TEXT));

        // Option 1 on R.id.whats targets that package directly, with no chooser and with the
        // status text alone.
        Intent whats = share(R.id.whats, 1);
        assertEquals("com.whatsapp", whats.getPackage());
        assertEquals(Intent.ACTION_SEND, whats.getAction());
        assertEquals(status, whats.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bannerShowsItsLayoutOnceLoadedAndInterstitialHasItsListener() {
        open(0);
        ViewGroup layout = (ViewGroup) show.findViewById(R.id.mainLayout);
        // The banner is expected to be the last child added to mainLayout.
        AdView banner = (AdView) layout.getChildAt(layout.getChildCount() - 1);
        // Hiding the layout first proves that onAdLoaded is what makes it visible again.
        layout.setVisibility(View.GONE);
        // What the ads SDK calls once a banner has loaded.
        banner.getAdListener().onAdLoaded();
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertTrue(show.interstitialAd.getAdListener() instanceof StatusShowInterstitialListener);
        // With the SDK's AdActivity declared, the interstitial's request has started.
        assertTrue(show.interstitialAd.isLoading());
    }
}
