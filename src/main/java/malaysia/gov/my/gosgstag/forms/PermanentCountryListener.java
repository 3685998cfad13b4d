/*
 * Handles selections in the permanent-address country spinner by recording the chosen "name#id"
 * entry and its id. It points the main phone-code spinner at the matching country code, makes
 * state, city and postcode typeable or not, and then repopulates the permanent address. It writes
 * PersonalDetailsFragment fields through the CountryListCallback that created it.
 */
package malaysia.gov.my.gosgstag.forms;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

//permanent country list spinner.
class PermanentCountryListener implements AdapterView.OnItemSelectedListener {
    final CountryListCallback owner;

    PermanentCountryListener(CountryListCallback owner) {
        this.owner = owner;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int pos,
                               long id) {
        owner.owner.permanentCountryName = owner.owner.countryAdapter.getItem(pos);
        // newCountryId is the key compared with each phone-code entry's id below.
        owner.owner.newCountryId = owner.owner.countryAdapter.idAt(pos);

        try {
            ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception e) {
        }

        try {
            int position = owner.owner.phoneCodeAdapter.getPosition("");//to return empty option if it's not found from list
            // The first phone-code entry whose id equals the country id wins; if none matches, the
            // blank entry found above stays selected.
            for (int i = 0; i < owner.owner.phoneCodeAdapter.getCount(); i++) {
                String text = owner.owner.phoneCodeAdapter.getItem(i);
                if (owner.owner.phoneCodeAdapter.idAt(i).equals(owner.owner.newCountryId)) {
                    position = i;
                    break;
                }
            }

            //select the new country phone code
            owner.owner.phoneCodeSpinner.setSelection(position);

            try {
                // The stored code has its leading plus removed and stops at the first space, so
                // "+65 Singapore" gives "65". A blank entry gives an empty string, and any
                // exception also falls back to empty.
                owner.owner.permPhoneNo = owner.owner.phoneCodeAdapter.getItem(position).toString().replaceAll("^\\+", "").split(" ")[0];//remove starting symbol such as +
            } catch (Exception e) {
                owner.owner.permPhoneNo = "";//if returned empty option
            }

        } catch (Exception e) {
        }


        // This is a substring test on the stored entry, so the "#id" suffix does not affect it.
        if (!owner.owner.permanentCountryName.contains("Malaysia")) {
            owner.owner.stateInput.setFocusable(true);
            owner.owner.stateInput.setFocusableInTouchMode(true);
            owner.owner.cityInput.setFocusable(true);
            owner.owner.cityInput.setFocusableInTouchMode(true);
            owner.owner.postcodeInput.setFocusable(true);
            owner.owner.postcodeInput.setFocusableInTouchMode(true);

        } else {
            owner.owner.stateInput.setFocusable(false);
            owner.owner.stateInput.setFocusableInTouchMode(false);
            owner.owner.cityInput.setFocusable(false);
            owner.owner.cityInput.setFocusableInTouchMode(false);
            owner.owner.postcodeInput.setFocusable(false);
            owner.owner.postcodeInput.setFocusableInTouchMode(false);
        }

        owner.owner.populatePermanentAddress();
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
        // Only the name is reset; newCountryId and permPhoneNo keep their last values.
        owner.owner.permanentCountryName = "";
    }
}
