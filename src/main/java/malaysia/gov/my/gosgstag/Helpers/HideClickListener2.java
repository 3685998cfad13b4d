package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

class HideClickListener2 implements View.OnClickListener {
    final AdvanceSearchDialog2 dialog;


    HideClickListener2(final AdvanceSearchDialog2 dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // hide() keeps the dialog and its selections so it can be shown again.
        dialog.hide();
    }
}
