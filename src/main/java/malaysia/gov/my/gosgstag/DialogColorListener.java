package malaysia.gov.my.gosgstag;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DialogColorListener implements android.content.DialogInterface.OnShowListener {
    final AlertDialog dialog;
    final ResetProfileClickListener listener;

    DialogColorListener(ResetProfileClickListener clickListener, AlertDialog alertDialog) {
        super();
        listener = clickListener;
        dialog = alertDialog;
    }

    @Override // DialogInterface$OnShowListener
    public void onShow(DialogInterface dialogInterface) {
        // -1 and -2 are the positive and negative buttons. AlertDialog returns them only after it
        // is shown, which is why the colours are set here.
        dialog.getButton(-1).setTextColor(listener.activity.getResources().getColor(R.color.SeaGreen));
        dialog.getButton(-2).setTextColor(listener.activity.getResources().getColor(R.color.SeaRed));
        return;
    }
}
