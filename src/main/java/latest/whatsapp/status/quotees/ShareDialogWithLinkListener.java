/*
 * Builds the share text from the status the pager shows and hands it to a chooser. The index of
 * the dialog item picks whether the store link is added.
 */
package latest.whatsapp.status.quotees;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * The share button's dialog: option 0 sends the current status with the app's store link, option
 * 1 the status alone, through a chooser.
 */
class ShareDialogWithLinkListener implements DialogInterface.OnClickListener {

	final StatusShow show;

	ShareDialogWithLinkListener(StatusShow show) {
		this.show = show;
	}

	/**
	 * The text/plain send intent for the status on the pager's current page; option 0 adds the
	 * store link as RateAppListener builds it.
	 */
	static Intent shareIntent(StatusShow show, int option) {
		// statusList and pager are read when the item is clicked, so the text follows whatever
		// page is current then. The cast needs String elements.
		String text = (String) show.statusList.get(show.pager.getCurrentItem());
		if (option == 0) {
			text = text + "\n" + "market://details?id=" + show.getPackageName();
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		return intent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// createChooser makes the system show its app picker every time, titled "Share via".
		show.startActivity(Intent.createChooser(shareIntent(show, which), "Share via"));
	}
}
