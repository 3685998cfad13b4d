package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class DismissDialogListener5 implements DialogInterface.OnClickListener {
    final ResetProfileClickListener listener;

    DismissDialogListener5(ResetProfileClickListener r) {
        listener = r;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
