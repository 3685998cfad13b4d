/*
 * Saves the dialog's two texts. An empty recordId means add, otherwise update; a null callback
 * sends the call to the HealthActivity, while a set one sends it to the HealthFragment. The
 * keyboard is hidden and the dialog dismissed after the save call returns.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

import malaysia.gov.my.gosgstag.HealthActivity;

class SubmitClickListener implements View.OnClickListener {
    final HealthAddDialog owner;
    SubmitClickListener(HealthAddDialog ca) {
        owner = ca;
    }

    @Override
    public void onClick(View v) {
        if(owner.recordId.equals("")) {
            if(owner.callback == null) {
                ((HealthActivity)owner.activity).addHealthRecord(owner.problemText.getText().toString(), owner.medText.getText().toString());
            } else {
                owner.callback.saveRecord(owner.problemText.getText().toString(), owner.medText.getText().toString());
            }
        } else {
            if(owner.callback == null) {
                ((HealthActivity)owner.activity).updateHealthRecord(owner.recordId, owner.problemText.getText().toString(), owner.medText.getText().toString());
            } else {
                owner.callback.updateRecord(owner.recordId, owner.problemText.getText().toString(), owner.medText.getText().toString());
            }
        }
        owner.hideKeyboard();
        owner.dismiss();
    }
}
