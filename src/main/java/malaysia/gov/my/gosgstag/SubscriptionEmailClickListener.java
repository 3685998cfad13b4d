/*
 * On click, checks Subscription's email field with the same three outcomes as typing: non-empty
 * but invalid, empty, or valid. Errors set a message, a red label and border, focus the field and
 * clear emailValid. A valid address sets emailValid, restores the normal look and enables the
 * subscribe button only when canSubmit is true.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class SubscriptionEmailClickListener implements View.OnClickListener{
    final Subscription subscription;

    SubscriptionEmailClickListener(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public void onClick(View v) {
        // A non-empty invalid address shows email_error; an empty field is checked next and shows
        // email_error2.
        if(!subscription.emailInput.getText().toString().equals("") && !Subscription.isValidEmail(subscription.emailInput.getText().toString())) {
            subscription.emailInput.setError(subscription.getResources().getString(R.string.email_error));
            subscription.emailLabel.setTextColor(subscription.getResources().getColor(R.color.SeaRed));
            subscription.emailInput.setBackground(subscription.getResources().getDrawable(R.drawable.roundedview_boarder4));
            subscription.emailInput.requestFocus();
            subscription.emailValid = false;
        } else if(subscription.emailInput.getText().toString().equals("")) {
            subscription.emailInput.setError(subscription.getResources().getString(R.string.email_error2));
            subscription.emailInput.requestFocus();
            subscription.emailLabel.setTextColor(subscription.getResources().getColor(R.color.SeaRed));
            subscription.emailInput.setBackground(subscription.getResources().getDrawable(R.drawable.roundedview_boarder4));
            subscription.emailValid = false;
        } else {
            subscription.emailValid = true;
            // Otherwise the button is disabled with the roundedbutton5 background, even though the
            // email itself is valid.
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
