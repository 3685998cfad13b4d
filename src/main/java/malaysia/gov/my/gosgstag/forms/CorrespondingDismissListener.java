/*
 * When the corresponding-state dropdown closes with no new pick, puts back the name that
 * CorrespondingClearClickListener saved in lastPhoneNo.
 */
package malaysia.gov.my.gosgstag.forms;

class CorrespondingDismissListener implements android.widget.AutoCompleteTextView.OnDismissListener{
    final CorrespondingStateCallback owner;

    CorrespondingDismissListener(CorrespondingStateCallback correspondingStateCallback) {
        owner = correspondingStateCallback;
    }

    public void onDismiss() {
        // An empty name means nothing was picked since the clearing tap;
        // CorrespondingStateItemClickListener sets the name on a pick.
        if(owner.owner.corrStateName.equals("")){
            if(!owner.owner.corrStateInput.isPopupShowing()){
                owner.owner.corrStateName = owner.owner.lastPhoneNo;
                owner.owner.corrStateInput.setText(owner.owner.corrStateName);
            }

        }

    }
}
