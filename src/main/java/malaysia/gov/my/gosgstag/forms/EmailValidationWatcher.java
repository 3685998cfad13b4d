/*
 * Gives live feedback on the email field of AddFamilyMemberFragment. Before every edit, the field
 * is reset to its normal look: black label, normal border and the error text hidden. After the
 * edit, a non-empty address that fails isValidEmail turns the label red, swaps in the error border
 * and shows the error text. An empty field keeps the reset look, so a blank email is never marked
 * invalid here.
 */
package malaysia.gov.my.gosgstag.forms;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import malaysia.gov.my.gosgstag.R;

class EmailValidationWatcher implements TextWatcher {

    // members
    final AddFamilyMemberFragment owner;

    EmailValidationWatcher(AddFamilyMemberFragment author)
    {
        owner = author;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        if (!s.toString().equals("") && !AddFamilyMemberFragment.isValidEmail(s.toString())) {

            owner.emailLabel.setTextColor(owner.getResources().getColor(R.color.SeaRed));
            owner.emailEditText.setBackground(owner.getResources().getDrawable(R.drawable.roundedview_boarder4));
            owner.missingEmailText.setVisibility(View.VISIBLE);

        } else if (!s.toString().equals("")) {

            owner.emailLabel.setTextColor(owner.getResources().getColor(R.color.Black));
            owner.emailEditText.setBackground(owner.getResources().getDrawable(R.drawable.roundedview_boarder3));
            owner.missingEmailText.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        owner.emailLabel.setTextColor(owner.getResources().getColor(R.color.Black));
        owner.emailEditText.setBackground(owner.getResources().getDrawable(R.drawable.roundedview_boarder3));
        owner.missingEmailText.setVisibility(View.GONE);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }
}
