/*
 * Handles a country choice on the family-member form. It records the country name and id, then
 * moves the mobile code spinner to the entry with the same id and takes that entry's dial code.
 * Once a non-empty country is chosen, it clears the invalid-field record and the missing-country
 * styling. It reaches the fragment through the country callback that created it.
 */
package malaysia.gov.my.gosgstag.forms;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import malaysia.gov.my.gosgstag.R;

class CountrySelectListener implements AdapterView.OnItemSelectedListener {

    final FamilyMemberCountryCallback owner;

    CountrySelectListener(FamilyMemberCountryCallback owner) {
        this.owner = owner;
    }

    /**
     * Stores the country entry in selectedCountryName and its id in selectedCountryId. These also drive the
     * mobile code spinner below.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long myID) {
        //on selecting a spinner item
        owner.owner.selectedCountryName = owner.owner.countryAdapter.getItem(position);
        owner.owner.selectedCountryId = owner.owner.countryAdapter.extraAt(position);

        try {
            // Falls back to the empty entry's position when no mobile code shares the country's
            // id.
            int position2 = owner.owner.mobileCodeAdapter.getPosition("");

            for(int i = 0 ; i < owner.owner.mobileCodeAdapter.getCount(); i++) {
                String mobileCodeItem = owner.owner.mobileCodeAdapter.getItem(i);
                // Matching is by each adapter's extra value, so both lists must carry the same
                // country ids.
                if(owner.owner.mobileCodeAdapter.extraAt(i).equals(owner.owner.selectedCountryId)) {
                    position2 = i;
                    break;
                }
            }

            owner.owner.mobileCodeSpinner.setSelection(position2);

            try {
                // Drops one leading plus and keeps the text before the first space, so '+65
                // Singapore' gives '65'; any failure leaves the dial code empty.
                owner.owner.selectedCountryDialCode = owner.owner.mobileCodeAdapter.getItem(position2).toString().replaceAll("^\\+","").split(" ")[0];
            } catch(Exception e) {
                owner.owner.selectedCountryDialCode = "";
            }
        } catch(Exception e) {

        }

        // The empty entry is the no-choice state, so the invalid record and red styling are left
        // in place for it.
        if(!owner.owner.selectedCountryName.equals("")) {
            owner.owner.removeInvalidField(owner.owner.countrySpinner.getTag().toString());
            owner.owner.countryLabel.setTextColor(owner.owner.getResources().getColor(R.color.Black));
            owner.owner.countryRow.setBackground(owner.owner.getResources().getDrawable(R.drawable.roundedview_boarder3));
            owner.owner.missingCountryText.setVisibility(View.GONE);
        }

        // Show the selected item's text in black
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception e) {
        }
    }

    /**
     * Only the name is cleared; the id and dial code keep their last values.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        owner.owner.selectedCountryName = "";
    }

}
