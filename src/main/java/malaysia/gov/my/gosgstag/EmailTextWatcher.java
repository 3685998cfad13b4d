/*
 * Validates the email field of Subscription as the user types. Each edit first resets the field to
 * its neutral look and marks emailValid false. After the edit the whole text is checked again: it
 * either flags an error or, when valid, sets emailValid and enables the subscribe button only if
 * canSubmit is set.
 */
package malaysia.gov.my.gosgstag;

import android.text.Editable;
import android.text.TextWatcher;

class EmailTextWatcher implements TextWatcher {
    final Subscription subscription;

    EmailTextWatcher(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, so emailValid is false between the edit and the check in
        // afterTextChanged.
        subscription.emailLabel.setTextColor(subscription.getResources().getColor(R.color.Black));
        subscription.emailInput.setBackground(subscription.getResources().getDrawable(R.drawable.roundedview_boarder2));
        subscription.emailInput.setError(null);
        subscription.emailValid = false;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text that is non-empty but rejected by isValidEmail shows email_error with a red label
        // and border. The subscribe button is left as it was.
        if(!s.toString().equals("") && !Subscription.isValidEmail(s.toString())) {
            subscription.emailInput.setError(subscription.getResources().getString(R.string.email_error));
            subscription.emailLabel.setTextColor(subscription.getResources().getColor(R.color.SeaRed));
            subscription.emailInput.setBackground(subscription.getResources().getDrawable(R.drawable.roundedview_boarder4));
            subscription.emailInput.requestFocus();
            subscription.emailValid = false;
        } else if(s.toString().equals("")) {
            subscription.emailInput.setError(subscription.getResources().getString(R.string.email_error2));
            subscription.emailLabel.setTextColor(subscription.getResources().getColor(R.color.SeaRed));
            subscription.emailInput.setBackground(subscription.getResources().getDrawable(R.drawable.roundedview_boarder4));
            subscription.emailInput.requestFocus();
            subscription.emailValid = false;
        } else {
            subscription.emailValid = true;
            // A valid email alone does not enable the button: canSubmit must also be true,
            // otherwise the button is disabled with the roundedbutton5 background.
            if(subscription.canSubmit) {
                subscription.subscribeButton.setEnabled(true);
                subscription.subscribeButton.setBackground(subscription.getResources().getDrawable(R.drawable.roundedbutton3));
            } else {
                subscription.subscribeButton.setEnabled(false);
                subscription.subscribeButton.setBackground(subscription.getResources().getDrawable(R.drawable.roundedbutton5));
            }
            subscription.emailLabel.setTextColor(subscription.getResources().getColor(R.color.Black));
            subscription.emailInput.setBackground(subscription.getResources().getDrawable(R.drawable.roundedview_boarder2));
        }
    }
}
