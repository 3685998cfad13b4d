/*
 * Closes the dialog whichever of its buttons was pressed, since onClick ignores the which
 * argument; it holds the personal details fragment it was made for.
 */
package malaysia.gov.my.gosgstag.forms;

import android.content.DialogInterface;

/**
 * Dismisses the dialog when clicked
 */
    class OkuInactiveDismissListener implements DialogInterface.OnClickListener {
        final PersonalDetailsFragment host;
        OkuInactiveDismissListener(PersonalDetailsFragment host) { this.host = host; }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
