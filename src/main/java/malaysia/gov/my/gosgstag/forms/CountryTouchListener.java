package malaysia.gov.my.gosgstag.forms;

import android.view.MotionEvent;
import android.view.View;

import malaysia.gov.my.gosgstag.R;

class CountryTouchListener implements View.OnTouchListener {

    final FamilyMemberCountryCallback owner;

    CountryTouchListener(FamilyMemberCountryCallback owner) {
        this.owner = owner;
    }

    /**
     * Shows or clears the missing-country styling on every touch, based on the current selection
     * in selectedCountryName. Returning false lets the spinner still handle the touch and open.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(owner.owner.selectedCountryName.equals("")) {
            owner.owner.countryLabel.setTextColor(owner.owner.getResources().getColor(R.color.SeaRed));
            owner.owner.countryRow.setBackground(owner.owner.getResources().getDrawable(R.drawable.roundedview_boarder4));
            owner.owner.missingCountryText.setVisibility(View.VISIBLE);
        } else {
            owner.owner.countryLabel.setTextColor(owner.owner.getResources().getColor(R.color.Black));
            owner.owner.countryRow.setBackground(owner.owner.getResources().getDrawable(R.drawable.roundedview_boarder3));
            owner.owner.missingCountryText.setVisibility(View.GONE);
        }
        return false;
    }
}
