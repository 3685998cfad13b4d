/*
 * Dialog button handler that opens the system location source settings screen from SchoolSearch,
 * then cancels the dialog that was clicked.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;
import android.content.Intent;

class LocationSettingsClickListener implements DialogInterface.OnClickListener {

	final SchoolSearch activity;

	LocationSettingsClickListener(final SchoolSearch activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        this.activity.startActivity(intent);
        dialog.cancel();
	}
}
