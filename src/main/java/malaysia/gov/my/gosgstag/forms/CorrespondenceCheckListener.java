/*
 * Keeps the correspondence-address part of the personal details form in step with a checkbox. When
 * it is checked, the code copies the permanent address, state, city, postcode and phone already on
 * screen. When it is unchecked, the code restores the correspondence values saved in the owner's
 * user record. It writes both the visible widgets and the owner's backing name and id fields, so
 * later code that reads those fields sees the same choice. Each lookup sits in its own try block,
 * so one missing part of the saved address blanks only that field.
 */
package malaysia.gov.my.gosgstag.forms;

import android.widget.CompoundButton;

class CorrespondenceCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PersonalDetailsFragment owner;

    CorrespondenceCheckListener(PersonalDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked: refill from the saved user record, not from whatever was typed earlier.
        if (!isChecked) {
            try {
                owner.corrAddr1Input.setText(owner.user.getAddress().getCorrespondingAddress1());
            } catch (Exception e) {
                owner.corrAddr1Input.setText("");
            }
            try {
                owner.corrAddr2Input.setText(owner.user.getAddress().getCorrespondingAddress2());
            } catch (Exception e) {
                owner.corrAddr2Input.setText("");
            }
            try {
                owner.corrAddr3Input.setText(owner.user.getAddress().getCorrespondingAddress3());
            } catch (Exception e) {
                owner.corrAddr3Input.setText("");
            }
            try {
                // Country entries are matched in the "name#id" form. When the saved correspondence
                // country is absent, the user's main country is used instead. If that is null too,
                // the previous corrCountryName and corrCountryId stay.
                owner.corrCountryName = owner.user.getAddress().getCorrespondingAddressCountry().getCountryName() + "#" + owner.user.getAddress().getCorrespondingAddressCountry().getCountryId();
                owner.corrCountryId = owner.user.getAddress().getCorrespondingAddressCountry().getCountryId();
            } catch (Exception e) {
                if (owner.user.getCountry() != null) {
                    owner.corrCountryName = owner.user.getCountry().getCountryName() + "#" + owner.user.getCountry().getCountryId();
                    owner.corrCountryId = owner.user.getCountry().getCountryId();
                }
            }

            try {
                int corrPosition = owner.countryAdapter.getPosition(owner.corrCountryName);
                // getPosition returns -1 when the string is not in the adapter. Throwing here
                // sends control to the outer catch, which clears country, state, city and postcode
                // together rather than filling them under an unselected country.
                if (corrPosition < 0) {
                    throw new IllegalStateException("Country not in list");
                }
                owner.corrCountrySpinner.setSelection(corrPosition);
                try {
                    owner.corrStateName = owner.user.getAddress().getCorrespondingAddressState().getStateName();
                    owner.corrStateId = owner.user.getAddress().getCorrespondingAddressState().getStateId();
                    owner.corrStateInput.setText(owner.corrStateName);
                } catch (Exception e) {
                    owner.corrStateName = "";
                    owner.corrStateInput.setText(owner.corrStateName);
                }
                try {
                    owner.corrCityName = owner.user.getAddress().getCorrespondingAddressCity().getCityName();
                    owner.corrCityId = owner.user.getAddress().getCorrespondingAddressCity().getCityId();
                    owner.corrCityInput.setText(owner.corrCityName);
                } catch (Exception e) {
                    owner.corrCityName = "";
                    owner.corrCityInput.setText(owner.corrCityName);
                }
                try {
                    owner.corrPostcodeValue = owner.user.getAddress().getCorrespondingAddressPostcode().getPostCode();
                    owner.corrPostcodeId = owner.user.getAddress().getCorrespondingAddressPostcode().getPostcodeId();
                    owner.corrPostcodeInput.setText(owner.corrPostcodeValue);
                } catch (Exception e) {
                    owner.corrPostcodeValue = "";
                    owner.corrPostcodeInput.setText(owner.corrPostcodeValue);
                }
            } catch (Exception e) {
                owner.corrCountryName = "";
                owner.corrCountrySpinner.setSelection(owner.countryAdapter.getCount());
                owner.corrStateInput.setText("");
                owner.corrCityInput.setText("");
                owner.corrPostcodeInput.setText("");
            }

            try {
                // The saved phone is "code*number". For example, "60*123456" gives strings[0] =
                // "60", which is matched below against an entry containing "+60 ", and strings[1]
                // = "123456" for the input. A value with no '*' has no strings[1], so the index
                // error at the last step lands in the catch that clears the phone fields.
                String[] strings = owner.user.getAddress().getCorrespondingAddressHomePhoneNo().split("\\*");
                // Defaults to the position of the empty entry when no code matches.
                int defSelection = owner.phoneCodeAdapter.getPosition("");
                for (int i = 0; i < owner.phoneCodeAdapter.getCount(); i++) {
                    String code = owner.phoneCodeAdapter.getItem(i).toString();
                    if (code.contains("+" + strings[0] + " ")) {
                        defSelection = i;
                        break;
                    }
                }
                owner.corrPhoneCodeSpinner.setSelection(defSelection);
                try {
                    // Derives the bare code from the chosen entry: "+60 ..." loses its leading
                    // plus and keeps only the text before the first space, giving "60".
                    owner.corrPhoneNo = owner.phoneCodeAdapter.getItem(defSelection).toString().replaceAll("^\\+", "").split(" ")[0];
                } catch (Exception e) {
                    owner.corrPhoneNo = "";
                }
                owner.corrPhoneInput.setText(strings[1]);
            } catch (Exception e) {
                owner.corrPhoneCodeSpinner.setSelection(owner.phoneCodeAdapter.getPosition(""));
                owner.corrPhoneNo = "";
                owner.corrPhoneInput.setText("");
            }
        } else {
            // Checked: mirror the permanent fields currently shown, including edits not yet saved.
            owner.corrAddr1Input.setText(owner.permAddr1Input.getText().toString());
            owner.corrAddr2Input.setText(owner.permAddr2Input.getText().toString());
            owner.corrAddr3Input.setText(owner.permAddr3Input.getText().toString());
            try {
                // A failure while selecting the permanent country is ignored, so the rest of the
                // copy still runs.
                owner.corrCountrySpinner.setSelection(owner.countryAdapter.getPosition(owner.permanentCountryName));
            } catch (Exception e) {
            }
            // Ids are copied along with names, so the correspondence ids match what is displayed.
            owner.corrStateName = owner.stateName;
            owner.corrStateId = owner.stateId;
            owner.corrStateInput.setText(owner.stateName);
            owner.corrCityName = owner.cityName;
            owner.corrCityId = owner.cityId;
            owner.corrCityInput.setText(owner.cityName);
            owner.corrPostcodeValue = owner.postcodeValue;
            owner.corrPostcodeId = owner.postcodeId;
            owner.corrPostcodeInput.setText(owner.postcodeValue);
            int defSelection = 0;
            try {
                // The correspondence phone code follows the permanent phone spinner's current
                // entry. If nothing is selected, the null pointer falls into the catch, which
                // resets the phone fields.
                defSelection = owner.phoneCodeAdapter.getPosition(owner.phoneCodeSpinner.getSelectedItem().toString());
                owner.corrPhoneCodeSpinner.setSelection(defSelection);
                try {
                    owner.corrPhoneNo = owner.phoneCodeAdapter.getItem(defSelection).toString().replaceAll("^\\+", "").split(" ")[0];
                } catch (Exception e) {
                    owner.corrPhoneNo = "";
                }
                owner.corrPhoneInput.setText(owner.phoneInput.getText().toString());
            } catch (Exception e) {
                owner.corrPhoneCodeSpinner.setSelection(owner.phoneCodeAdapter.getPosition(""));
                owner.corrPhoneNo = "";
                owner.corrPhoneInput.setText("");
            }
        }
    }
}
