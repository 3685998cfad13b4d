/*
 * Reacts to a choice in the correspondence country spinner by storing the chosen entry. It then
 * moves the correspondence phone-code spinner to that country and locks or unlocks the state, city
 * and postcode inputs. It reads and writes PersonalDetailsFragment fields through the
 * CountryListCallback that created it. That callback installs this listener after filling the
 * shared country adapter.
 */
package malaysia.gov.my.gosgstag.forms;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

//correspondence country list spinner.
class CorrespondenceCountryListener implements AdapterView.OnItemSelectedListener {
    final CountryListCallback owner;

    CorrespondenceCountryListener(CountryListCallback owner) {
        this.owner = owner;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int pos,
                               long id) {
        // Entries have the form name#id, so corrCountryName keeps the id suffix, while idAt
        // supplies the id on its own for matching against phone-code entries.
        owner.owner.corrCountryName = owner.owner.countryAdapter.getItem(pos);
        owner.owner.corrCountryId = owner.owner.countryAdapter.idAt(pos);

        try {
            ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception e) {
        }

        try {
            // The search starts from the blank entry's position, so a country with no matching
            // phone code ends on the blank option.
            int position = owner.owner.phoneCodeAdapter.getPosition("");//to return empty option if it's not found from list
            for (int i = 0; i < owner.owner.phoneCodeAdapter.getCount(); i++) {
                String text = owner.owner.phoneCodeAdapter.getItem(i);
                if (owner.owner.phoneCodeAdapter.idAt(i).equals(owner.owner.corrCountryId)) {
                    position = i;
                    break;
                }
            }

            //select the new country phone code
            owner.owner.corrPhoneCodeSpinner.setSelection(position);

            try {
                // Only the code token is kept. For an entry such as "+44 United Kingdom" the
                // leading plus is stripped and the text before the first space gives "44".
                owner.owner.corrPhoneNo = owner.owner.phoneCodeAdapter.getItem(position).toString().replaceAll("^\\+", "").split(" ")[0];//remove starting symbol such as +
            } catch (Exception e) {
                owner.owner.corrPhoneNo = "";//if returned empty option
            }

        } catch (Exception e) {
        }


        // For a country other than Malaysia the user can type state, city and postcode. For
        // Malaysia the three inputs are made non-focusable so they cannot be typed into directly.
        if (!owner.owner.corrCountryName.contains("Malaysia")) {
            owner.owner.corrStateInput.setFocusable(true);
            owner.owner.corrStateInput.setFocusableInTouchMode(true);
            owner.owner.corrCityInput.setFocusable(true);
            owner.owner.corrCityInput.setFocusableInTouchMode(true);
            owner.owner.corrPostcodeInput.setFocusable(true);
            owner.owner.corrPostcodeInput.setFocusableInTouchMode(true);

        } else {
            owner.owner.corrStateInput.setFocusable(false);
            owner.owner.corrStateInput.setFocusableInTouchMode(false);
            owner.owner.corrCityInput.setFocusable(false);
            owner.owner.corrCityInput.setFocusableInTouchMode(false);
            owner.owner.corrPostcodeInput.setFocusable(false);
            owner.owner.corrPostcodeInput.setFocusableInTouchMode(false);
        }

        // Runs on every selection, whichever branch above was taken.
        owner.owner.populateCorrespondingAddress();
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
        // Only the name is cleared; corrCountryId and corrPhoneNo keep their last values.
        owner.owner.corrCountryName = "";
    }
}
