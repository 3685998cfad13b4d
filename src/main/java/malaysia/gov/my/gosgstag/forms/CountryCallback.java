package malaysia.gov.my.gosgstag.forms;

import android.widget.Toast;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.CountryResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.AddressSubs.AddressCountry;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the three phone-code spinners from one adapter and splits the user's stored numbers into a
 * dial code and a number.
 */
class CountryCallback implements Callback<CountryResponse> {

    // members
    final PersonalDetailsFragment owner;

    CountryCallback(PersonalDetailsFragment author)
    {
        owner = author;
    }

    @Override
    public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {

        // A body whose status is anything but "SUCCESS" leaves the spinners untouched and only
        // shows a toast.
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {

            ArrayList<String> phoneCodeStr = new ArrayList<>();
            for (AddressCountry country : response.body().getCountryList()) {
                // Each entry is "+dial code#id", so dial "63", code "PH" and id "7" give "+63
                // PH#7".
                phoneCodeStr.add("+" + country.getCountryDialCode() + " " + country.getCountryCode() + "#" + country.getCountryId());
            }
            // The trailing empty entry means no country and is the fallback selection.
            phoneCodeStr.add("");

            owner.phoneCodeAdapter = owner.new HintSpinnerAdapter(owner.getContext(),
                    android.R.layout.simple_spinner_item, phoneCodeStr);
            owner.phoneCodeAdapter.setDropDownViewResource(R.layout.spinner_item2);
            owner.phoneCodeSpinner.setAdapter(owner.phoneCodeAdapter);

            // All three spinners share one adapter, so a change to its list shows in all of them.
            owner.corrPhoneCodeSpinner.setAdapter(owner.phoneCodeAdapter);

            owner.mobilePhoneCodeSpinner.setAdapter(owner.phoneCodeAdapter);

            try {

                // process phone number
                String phoneNo = owner.user.getAddress().getPermanentAddressHomePhoneNo();
                // Stored numbers look like "63*123456". With no "*", split[1] throws further down
                // and the catch clears this number.
                String[] split = phoneNo.split("\\*");

                // Stays on the empty "no country" entry when no dial code matches.
                int newCodeIndex = owner.phoneCodeAdapter.getPosition("");
                for (int i = 0; i < owner.phoneCodeAdapter.getCount(); i++) {

                    String temp = owner.phoneCodeAdapter.getItem(i).toString();
                    // The trailing space stops a shorter code such as "+6" from matching "+63 PH".
                    // The first match wins when countries share a dial code.
                    if (temp.contains("+" + split[0] + " ")) {
                        newCodeIndex = i;
                        break;
                    }
                }

                // The selection is made before the number is read. If reading it throws, the catch
                // resets the selection to the empty entry.
                owner.phoneCodeSpinner.setSelection(newCodeIndex);

                // get the selected phone code
                try {
                    /*
                     * something like +63 PH
                     */
                    String pcode = owner.phoneCodeAdapter.getItem(newCodeIndex).toString();
                    /*
                     * remove the + sign at the beginning and split to get the
                     * dial code
                     */
                    String[] tcode = pcode.replaceAll("^\\+", "").split(" ");

                    // store the selected dial code
                    owner.permPhoneNo = tcode[0];
                }catch(Exception ex){
                    owner.permPhoneNo = "";
                }

                owner.phoneInput.setText(split[1]);
                // Only the permanent number is a required field, keyed by the input's tag; the
                // other two numbers are not.
                owner.removeMissingField(owner.phoneInput.getTag().toString());

            } catch (Exception ex) {

                // set the phone country to no country since it's not set
                owner.phoneCodeSpinner.setSelection(owner.phoneCodeAdapter.getPosition(""));
                owner.permPhoneNo = "";
                owner.phoneInput.setText("");
                owner.addMissingField(owner.phoneInput.getTag().toString());
            }

            try {

                // process phone number
                String phoneNo = owner.user.getAddress().getCorrespondingAddressHomePhoneNo();
                String[] split = phoneNo.split("\\*");

                int newCodeIndex = owner.phoneCodeAdapter.getPosition("");
                for (int i = 0; i < owner.phoneCodeAdapter.getCount(); i++) {

                    String temp = owner.phoneCodeAdapter.getItem(i).toString();
                    if (temp.contains("+" + split[0] + " ")) {
                        newCodeIndex = i;
                        break;
                    }
                }

                // Same steps as the permanent number, but for the corresponding address.
                owner.corrPhoneCodeSpinner.setSelection(newCodeIndex);

                // get the selected phone code
                try {
                    /*
                     * something like +63 PH
                     */
                    String pcode = owner.phoneCodeAdapter.getItem(newCodeIndex).toString();
                    /*
                     * remove the + sign at the beginning and split to get the
                     * dial code
                     */
                    String[] tcode = pcode.replaceAll("^\\+", "").split(" ");

                    // store the selected dial code
                    owner.corrPhoneNo = tcode[0];
                }catch (Exception ex){
                    owner.corrPhoneNo = "";
                }

                owner.corrPhoneInput.setText(split[1]);

            } catch (Exception ex) {

                // set the phone country to no country since it's not set
                owner.corrPhoneCodeSpinner.setSelection(owner.phoneCodeAdapter.getPosition(""));
                owner.corrPhoneNo = "";
                owner.corrPhoneInput.setText("");
            }


            try {

                // process phone number
                String phoneNo = owner.user.getMobilePhoneNo();
                String[] split = phoneNo.split("\\*");

                int newCodeIndex = owner.phoneCodeAdapter.getPosition("");
                for (int i = 0; i < owner.phoneCodeAdapter.getCount(); i++) {

                    String temp = owner.phoneCodeAdapter.getItem(i).toString();
                    if (temp.contains("+" + split[0] + " ")) {
                        newCodeIndex = i;
                        break;
                    }
                }

                // Same steps again for the mobile number, whose dial code is stored in
                // mobileDialCode.
                owner.mobilePhoneCodeSpinner.setSelection(newCodeIndex);

                try {
                    /*
                     * something like +63 PH
                     */
                    String pcode = owner.phoneCodeAdapter.getItem(newCodeIndex).toString();
                    /*
                     * remove the + sign at the beginning and split to get the
                     * dial code
                     */
                    String[] tcode = pcode.replaceAll("^\\+", "").split(" ");

                    // store the selected dial code
                    owner.mobileDialCode = tcode[0];
                }catch(Exception ex){
                    owner.mobileDialCode = "";
                }

                owner.mobileInput.setText(split[1]);

            } catch (Exception ex) {

                // set the phone country to no country since it's not set
                owner.mobilePhoneCodeSpinner.setSelection(owner.phoneCodeAdapter.getPosition(""));
                owner.mobileDialCode = "";
                owner.mobileInput.setText("");
            }

        } else {

            try {
                Toast.makeText(owner.getContext(), "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception ignored) {
            }


        }
    }

    @Override
    public void onFailure(Call<CountryResponse> call, Throwable t) {

        try {
            Toast.makeText(owner.getContext(), "Couldn't get countries list.", Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {
        }

    }
}
