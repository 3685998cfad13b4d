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
        // AlertDialog returns its positive and negative buttons only after it is shown,
        // which is why the colours are set here.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(listener.activity.getResources().getColor(R.color.SeaGreen));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(listener.activity.getResources().getColor(R.color.SeaRed));
        return;
    }
}
