/*
 * Fills the family member form's mobile dial-code spinner from a country list reply and picks its
 * first selection. Each country becomes an entry "+dialcode code#id", an empty entry is appended,
 * and a new HintSpinnerAdapter is stored in the host's mobileCodeAdapter and set on
 * mobileCodeSpinner. For a new member a fixed entry is selected. For an existing member, the
 * static existingMember's stored number is split into its code and local parts, which set the
 * spinner and mobileEditText. A non-success reply or a failed call only shows a toast.
 */
package malaysia.gov.my.gosgstag.forms;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.CountryResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.AddressSubs.AddressCountry;
import malaysia.gov.my.gosgstag.R;

/**
 * An API response listener for the Country List from server used in mobile dropdown
 */
    class FamilyMemberDialCodeCallback implements retrofit2.Callback<CountryResponse> {

        final private AddFamilyMemberFragment host;
        FamilyMemberDialCodeCallback(AddFamilyMemberFragment host) { this.host = host; }
        @Override
        public void onResponse(retrofit2.Call<CountryResponse> call, retrofit2.Response<CountryResponse> response) {
            // Both HTTP success and a "SUCCESS" status code are needed; otherwise only a toast
            // with the HTTP code appears and the spinner keeps whatever adapter it had.
            if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
                List<String> objects = new ArrayList<>();
                for (AddressCountry c: response.body().getCountryList()) {
                    // Example: dial code 60, code MY and id 152 give "+60 MY#152", the exact text
                    // the new-member default below looks up.
                    String joined = "+" + c.getCountryDialCode() +
                            " " + c.getCountryCode() + "#" + c.getCountryId();
                    objects.add(joined);
                }
                // The trailing empty entry is the no-selection entry that the fallback paths
                // select through getPosition("").
                objects.add("");
                host.mobileCodeAdapter = host.new HintSpinnerAdapter(host.getContext(), android.R.layout.simple_spinner_item, objects);
                host.mobileCodeAdapter.setDropDownViewResource(R.layout.spinner_item2);
                host.mobileCodeSpinner.setAdapter(host.mobileCodeAdapter);
                try {
                    if (AddFamilyMemberFragment.existingMember == null) {
                        host.mobileCodeSpinner.setSelection(host.mobileCodeAdapter.getPosition("+60 MY#152"));
                    }
                    else {
                        try {
                            // The stored number is "code*number", so "60*123456789" gives
                            // mobile[0] "60" and mobile[1] "123456789"; a number without "*" has
                            // no mobile[1], and the catch below then clears both fields.
                            String[] mobile = AddFamilyMemberFragment.existingMember.getMobilePhoneNo().split("\\*");
                            int ix = 0;
                            for (int i = 0; i < host.mobileCodeAdapter.getCount(); ++i) {
                                // The space after the code keeps "+6" from matching "+60 MY"; if
                                // no entry matches, ix stays 0 and the first entry is selected.
                                if (host.mobileCodeAdapter.getItem(i).contains("+" + mobile[0] + " ")) {
                                    ix = i;
                                    break;
                                }
                            }
                            host.mobileCodeSpinner.setSelection(ix);
                            host.mobileEditText.setText(mobile[1]);
                        }
                        catch (Exception e) {
                            host.mobileCodeSpinner.setSelection(host.mobileCodeAdapter.getPosition(""));
                            host.mobileEditText.setText("");
                        }
                    }
                }
                catch (Exception e) {
                    // Any other exception while selecting falls back to the empty entry.
                    host.mobileCodeSpinner.setSelection(host.mobileCodeAdapter.getPosition(""));
                }
            }
            else {
                try {
                    // Exceptions from showing the toast are swallowed, so they do not escape the
                    // callback.
                    Toast.makeText(host.getContext(), "Error code: " + response.code(), Toast.LENGTH_LONG).show();
                }
                catch (Exception e) {
                }
            }
        }

        @Override
        public void onFailure(retrofit2.Call<CountryResponse> call, Throwable t) {
            try {
                Toast.makeText(host.getContext(), "Couldn't get countries list.", Toast.LENGTH_LONG).show();
            }
            catch (Exception e) {
            }
        }

    }
