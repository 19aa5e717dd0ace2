/*
 * Reuses ShareDialogWithLinkListener's intent builder and pins the intent to the com.whatsapp
 * package instead of showing a chooser.
 */
package latest.whatsapp.status.quotees;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * The whats button's dialog: the same two options as ShareDialogWithLinkListener, sent straight to
 * WhatsApp.
 */
class ShareDialogWithoutLinkListener implements DialogInterface.OnClickListener {

	final StatusShow show;

	ShareDialogWithoutLinkListener(StatusShow show) {
		this.show = show;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = ShareDialogWithLinkListener.shareIntent(show, which);
		// Option 0 still adds the store link here. Only where the intent goes is different.
		intent.setPackage("com.whatsapp");
		show.startActivity(intent);
	}
}
