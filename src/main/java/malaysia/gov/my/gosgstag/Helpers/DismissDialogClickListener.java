/*
 * Closes the SchoolDialog it holds whenever the view it is attached to is clicked.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

class DismissDialogClickListener
        implements View.OnClickListener
{

    DismissDialogClickListener(SchoolDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        this.dialog.dismiss();
    }

    final SchoolDialog dialog;
}
