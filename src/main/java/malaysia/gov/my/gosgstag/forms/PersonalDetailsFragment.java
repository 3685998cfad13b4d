/*
 * Shows a user's profile as a form, lets part of it be edited and hands the result to
 * ProfileManager. newInstance stores the user as JSON in the arguments. onCreateView parses it,
 * binds the views, fills the fields and tracks empty required fields by their view tags in
 * missingFieldKeys, which gates the update button. onResume sends list requests whose callbacks
 * receive this fragment. When a country name contains "Malaysia", state, city and postcode come
 * from id-carrying objects and can't be typed; otherwise they are free text.
 */
package malaysia.gov.my.gosgstag.forms;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.FamilyProfile.OkuResource;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ListModels.GenderListItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ListModels.RaceListItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ListModels.ReligionListItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.AddressSubs.AddressCity;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.AddressSubs.AddressCountry;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.AddressSubs.AddressPostcode;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.AddressSubs.AddressState;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.User;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.UserAddress;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.Helpers.ProfileManager;
import malaysia.gov.my.gosgstag.R;

/**
 * Most String fields below start as "", and the methods that read them treat "" as "nothing
 * chosen" rather than as a value to send.
 */
public class PersonalDetailsFragment extends Fragment {
    /**
     * The user parsed from the "TAB_USER" argument in onCreateView; the form reads from it, and
     * submitUpdate writes the edited values straight back into this same object before passing it
     * to ProfileManager.
     */
    User user;

    private EditText nameInput;
    private EditText nationalityInput;
    private EditText regDateInput;
    private EditText passportInput;
    private EditText idNumInput;
    private EditText emailInput;
    private EditText okuRegNumInput;
    private EditText okuTypeInput;
    private EditText okuStatusInput;
    Spinner genderSpinner;
    Spinner raceSpinner;
    Spinner religionSpinner;

    private CheckBox okuCheckBox;
    private LinearLayout corrAddressLayout;
    private CheckBox sameAddressCheckBox;
    EditText corrAddr1Input;
    EditText corrAddr2Input;
    EditText corrAddr3Input;
    Spinner corrCountrySpinner;
    HintSpinnerAdapter raceAdapter;
    AutoCompleteTextView corrStateInput;
    ValueLabelAdapter corrStateAdapter;
    AutoCompleteTextView corrCityInput;
    ValueLabelAdapter corrCityAdapter;
    AutoCompleteTextView corrPostcodeInput;
    ValueLabelAdapter corrPostcodeAdapter;
    Spinner corrPhoneCodeSpinner;
    EditText corrPhoneInput;

    EditText permAddr1Input;
    EditText permAddr2Input;
    EditText permAddr3Input;
    Spinner countrySpinner;
    HintSpinnerAdapter genderAdapter;
    AutoCompleteTextView stateInput;
    ValueLabelAdapter stateAdapter;
    AutoCompleteTextView cityInput;
    ValueLabelAdapter cityAdapter;
    AutoCompleteTextView postcodeInput;
    ValueLabelAdapter postcodeAdapter;
    Spinner phoneCodeSpinner;
    HintSpinnerAdapter phoneCodeAdapter;
    EditText phoneInput;

    Spinner mobilePhoneCodeSpinner;
    EditText mobileInput;
    String lastPhoneNo;
    private TextInputLayout dobInputLayout;
    EditText dobInput;

    AVLoadingIndicatorView progressIndicator;
    private Button updateButton;
    private Button updateImageButton;
    HintSpinnerAdapter religionAdapter;
    HintSpinnerAdapter countryAdapter;

    private ImageView profileImage;
    private LinearLayout deleteImageLayout;
    private TextInputLayout icNumArea;
    private TextInputLayout idNumArea;

    /**
     * The cached copy of the picked image; onImagePicked sets it to null on every rejection, and
     * uploadProfileImage sends it together with imageFileName and imageExtension.
     */
    private File imageFile = null;
    private String imageFileName = "";
    private String imageExtension = "";

    /**
     * Labels of the entries the three spinners show; "" stands for no choice, which submitUpdate
     * checks before applying the matching new code.
     */
    String selectedGender = "";
    String selectedRace = "";
    String selectedReligion = "";
    String mobileDialCode = "";
    /**
     * Country name that picks the address mode: when it contains "Malaysia",
     * populatePermanentAddress, setFormEnabled and submitUpdate use the id fields stateId, cityId
     * and postcodeId, otherwise the typed text.
     */
    String permanentCountryName = "";
    String stateName = "";
    String cityName = "";
    String postcodeValue = "";
    /**
     * Dial-code prefix for the permanent home phone; submitUpdate joins a non-empty prefix and the
     * typed number with "*", and writes no number while the prefix is "".
     */
    String permPhoneNo = "";
    /**
     * The correspondence counterparts of the permanent values above, read by
     * populateCorrespondingAddress, setFormEnabled and submitUpdate in the same way.
     */
    String corrCountryName = "";
    String corrStateName = "";
    String corrCityName = "";
    String corrPostcodeValue = "";
    String corrPhoneNo = "";

    private Uri imageUri;

    /**
     * Tags of required fields found empty, such as "user_state"; addMissingField keeps each tag at
     * most once, and every path that enables the update button first requires this list to be
     * empty.
     */
    private ArrayList<String> missingFieldKeys = new ArrayList<>();
    TextView missingDobLabel;
    TextView missingGenderLabel;
    TextView missingRaceLabel;
    private TextView missingAddr1Label;
    TextView missingCountryLabel;
    TextView missingStateLabel;
    TextView missingCityLabel;
    TextView missingPostcodeLabel;

    /**
     * A newly picked date; while it is "" submitUpdate keeps the user's stored date of birth.
     */
    String newDateOfBirth = "";
    /**
     * Codes of the newly chosen list entries, applied by submitUpdate only when the matching label
     * field is non-empty as well.
     */
    String newGenderCode = "";
    String newRaceCode = "";
    String newReligionCode = "";
    /**
     * Ids matching the chosen country, state, city and postcode; each id is sent only when its
     * label field is also non-empty, except when the same-address box copies the permanent ids.
     */
    String newCountryId = "";
    String stateId = "";
    String cityId = "";
    String postcodeId = "";
    String corrCountryId = "";
    String corrStateId = "";
    String corrCityId = "";
    String corrPostcodeId = "";

    /**
     * Editing mode handed to setFormEnabled at the end of onCreateView; it starts false, so the
     * form opens read-only.
     */
    boolean editable = false;
    RelativeLayout genderLayout;
    RelativeLayout raceLayout;

    TextView genderLabel;
    TextView raceLabel;
    private TextView religionLabel;
    private TextView permAddr1Label;
    TextView stateLabel;
    TextView cityLabel;
    TextView postcodeLabel;
    private TextView phoneLabel;
    final Calendar calendar = Calendar.getInstance();

    DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);

    /**
     * Shows a notice that back and outside touches can't close. The app typeface is applied after
     * show(), since the dialog's text views exist only then; a missing view makes the cast or
     * setTypeface throw, and the empty catch keeps the default font.
     */
    private void showOkuInactiveDialog() {
        AlertDialog warningDialog = new AlertDialog.Builder(getActivity()).create();
        warningDialog.setCancelable(false);
        warningDialog.setCanceledOnTouchOutside(false);
        warningDialog.setMessage(getContext().getResources().getString(R.string.oku_inactive_msg));
        warningDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new OkuInactiveDismissListener(this));
        warningDialog.show();

        try {
            ((TextView)warningDialog.getWindow().findViewById(android.R.id.message)).setTypeface(Typeface.create(((GlobalClass) getContext().getApplicationContext()).getTypeface(), Typeface.NORMAL));
            // The title view has no public id, so it is looked up by the name "alertTitle"; if
            // that name is absent, getIdentifier returns 0, the lookup finds no view, and the
            // failure lands in the catch.
            int dividerId = getContext().getResources().getIdentifier("alertTitle", "id", "android");
            ((TextView)warningDialog.getWindow().findViewById(dividerId)).setTypeface(Typeface.create(((GlobalClass) getContext().getApplicationContext()).getTypeface(), Typeface.NORMAL));
        } catch (Exception ex) {}
    }

    /**
     * Attaches one FieldTextWatcher to each required permanent-address field and to the home
     * phone; each watcher gets the field in the slot matching its type and null in the other.
     * populatePermanentAddress calls this after filling the fields, so the first fill doesn't
     * trigger the watchers; each further call adds another watcher to each field.
     */
    private void attachTextWatchers() {
        FieldTextWatcher txtWatcher = new FieldTextWatcher(permAddr1Input, null, permAddr1Label, missingAddr1Label);
        permAddr1Input.addTextChangedListener(txtWatcher);

        txtWatcher = new FieldTextWatcher(null, stateInput, stateLabel, missingStateLabel);
        stateInput.addTextChangedListener(txtWatcher);

        txtWatcher = new FieldTextWatcher(null, cityInput, cityLabel, missingCityLabel);
        cityInput.addTextChangedListener(txtWatcher);

        txtWatcher = new FieldTextWatcher(null, postcodeInput, postcodeLabel, missingPostcodeLabel);
        postcodeInput.addTextChangedListener(txtWatcher);

        // The phone has no error label, so an empty phone recolours its label and joins
        // missingFieldKeys as "user_phone" without showing an error text.
        txtWatcher = new FieldTextWatcher(phoneInput, null, phoneLabel, null);
        phoneInput.addTextChangedListener(txtWatcher);
    }

    /**
     * Besides clearing cookies, the session cookie is set to "", the same value loadOkuStatus
     * treats as an expired session before it sends any request.
     */
    private void showSessionExpiredDialog() {
        ((GlobalClass)getContext().getApplicationContext()).clearCookies(getContext());
        ((GlobalClass)getContext().getApplicationContext()).setSessionCookie("");
        AlertDialog mssDialog = new AlertDialog.Builder(getContext()).create();
        mssDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + getContext().getResources().getString(R.string.app_error) + "</font>"));
        mssDialog.setCancelable(false);
        mssDialog.setCanceledOnTouchOutside(false);
        mssDialog.setMessage(getContext().getResources().getString(R.string.session_expired));
        mssDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new ReturnToMainClickListener(this));
        mssDialog.show();

        try {
            ((TextView)mssDialog.getWindow().findViewById(android.R.id.message)).setTypeface(Typeface.create(((GlobalClass) getContext().getApplicationContext()).getTypeface(), Typeface.NORMAL));

            int dividerId = getContext().getResources().getIdentifier("alertTitle", "id", "android");
            ((TextView)mssDialog.getWindow().findViewById(dividerId)).setTypeface(Typeface.create(((GlobalClass) getContext().getApplicationContext()).getTypeface(), Typeface.NORMAL));
        } catch (Exception ex) {}
    }

    /**
     * Both country requests use getCountries and differ only in the argument, "name" or "code";
     * they run asynchronously, so their callbacks may arrive in either order.
     */
    private void loadCountryNames() {
        GlobalClass globs = (GlobalClass) getContext().getApplicationContext();
        globs.apiService.getCountries("name").enqueue(new CountryListCallback(this));
    }

    private void loadCountryCodes() {
        GlobalClass globs = (GlobalClass) getContext().getApplicationContext();
        globs.apiService.getCountries("code").enqueue(new CountryCallback(this));
    }

    /**
     * The language value is turned into a String by concatenating it to "", so the request gets
     * its text form whatever type getLanguage returns.
     */
    private void loadGenders() {
        GlobalClass globs = (GlobalClass) getContext().getApplicationContext();
        globs.apiService.getGenders(""+((GlobalClass) getContext().getApplicationContext()).getLanguage()).enqueue(new GenderListCallback(this));
    }

    private void loadRaces() {
        GlobalClass globs = (GlobalClass) getContext().getApplicationContext();
        globs.apiService.getRaces(""+ ((GlobalClass) getContext().getApplicationContext()).getLanguage()).enqueue(new RaceListCallback(this));
    }

    private void loadReligions() {
        GlobalClass globs = (GlobalClass) getContext().getApplicationContext();
        globs.apiService.getReligions(""+((GlobalClass) getContext().getApplicationContext()).getLanguage()).enqueue(new ReligionCallback(this));
    }

    //**********
    //Fills the state, city and postcode fields of the permanent address
    //**********
    final void populatePermanentAddress() {
        // Fills state, city and postcode from the stored permanent address and records which are
        // missing. For a Malaysian address each value comes from an object with a name and an id;
        // any exception, such as a null address or sub-object, clears the field and adds its tag
        // to missingFieldKeys. For other countries the stored free text is shown and names and ids
        // are reset; there only an exception marks a field missing, so stored empty text still
        // counts as present.
        if (permanentCountryName.contains("Malaysia")) {
            try {
                stateName = user.getAddress().getPermanentAddressState().getStateName();
                stateId = user.getAddress().getPermanentAddressState().getStateId();
                stateInput.setText(stateName);
                // The tags set in onCreateView are the keys used here, so onCreateView must have
                // run before this method.
                removeMissingField((stateInput.getTag().toString()));
            } catch (Exception ex) {
                stateName = "";
                stateInput.setText(stateName);
                addMissingField((stateInput.getTag().toString()));
            }

            try {
                cityName = user.getAddress().getPermanentAddressCity().getCityName();
                cityId = user.getAddress().getPermanentAddressCity().getCityId();
                cityInput.setText(cityName);
                removeMissingField((cityInput.getTag().toString()));
            } catch (Exception ex) {
                cityName = "";
                cityInput.setText(cityName);
                addMissingField((cityInput.getTag().toString()));
            }

            try {
                postcodeValue = user.getAddress().getPermanentAddressPostcode().getPostCode();
                postcodeId = user.getAddress().getPermanentAddressPostcode().getPostcodeId();
                postcodeInput.setText(postcodeValue);
                removeMissingField((postcodeInput.getTag().toString()));
            } catch (Exception ex) {
                postcodeValue = "";
                postcodeInput.setText(postcodeValue);
                addMissingField((postcodeInput.getTag().toString()));
            }
        } else {
            try {
                // The ids are cleared so they never keep a value from an earlier Malaysian
                // address; in this mode submitUpdate reads the typed text instead.
                stateName = "";
                stateId = "";
                stateInput.setText(user.getAddress().getOptionalPermanentAddressState());
                removeMissingField((stateInput.getTag().toString()));
            } catch (Exception ex) {
                stateName = "";
                stateInput.setText(stateName);
                addMissingField((stateInput.getTag().toString()));
            }

            try {
                cityName = "";
                cityId = "";
                cityInput.setText(user.getAddress().getOptionalPermanentAddressCity());
                removeMissingField((cityInput.getTag().toString()));
            } catch (Exception ex) {
                cityName = "";
                cityInput.setText(cityName);
                addMissingField((cityInput.getTag().toString()));
            }

            try {
                postcodeValue = "";
                postcodeId = "";
                postcodeInput.setText(user.getAddress().getOptionalPermanentAddressPostcode());
                removeMissingField((postcodeInput.getTag().toString()));
            } catch (Exception ex) {
                postcodeValue = "";
                postcodeInput.setText(postcodeValue);
                addMissingField((postcodeInput.getTag().toString()));
            }
        }

        //Attach the TextWatchers
        attachTextWatchers();

        // Each call replaces the three adapters with new empty ones; with a threshold of 1 the
        // suggestion dropdown can open after a single typed character.
        stateAdapter = new ValueLabelAdapter(getContext(),
                android.R.layout.simple_spinner_item,
                new ArrayList<>());
        stateInput.setAdapter(stateAdapter);
        stateInput.setThreshold(1);

        cityAdapter = new ValueLabelAdapter(getContext(),
                android.R.layout.simple_spinner_item,
                new ArrayList<>());
        cityInput.setAdapter(cityAdapter);
        cityInput.setThreshold(1);

        postcodeAdapter = new ValueLabelAdapter(getContext(),
                android.R.layout.simple_spinner_item,
                new ArrayList<>());
        postcodeInput.setAdapter(postcodeAdapter);
        postcodeInput.setThreshold(1);

        // Malaysian state, city and postcode can't take focus, so no keyboard opens for them; for
        // other countries they become focusable again so the user can type free text.
        if (!permanentCountryName.contains("Malaysia")) {
            stateInput.setFocusable(true);
            stateInput.setFocusableInTouchMode(true);
            cityInput.setFocusable(true);
            cityInput.setFocusableInTouchMode(true);
            postcodeInput.setFocusable(true);
            postcodeInput.setFocusableInTouchMode(true);
        } else {
            stateInput.setFocusable(false);
            stateInput.setFocusableInTouchMode(false);
            cityInput.setFocusable(false);
            cityInput.setFocusableInTouchMode(false);
            postcodeInput.setFocusable(false);
            postcodeInput.setFocusableInTouchMode(false);

            GlobalClass globs = (GlobalClass) getContext().getApplicationContext();
            // The state list is requested only in Malaysian mode, with this fragment handed to
            // AddressStateCallback.
            globs.apiService.getStates().enqueue(new AddressStateCallback(this));
        }
    }

    /**
     * Mirrors populatePermanentAddress for the correspondence address, with one difference: it
     * never adds or removes missing-field tags and attaches no text watchers, so nothing here can
     * block the update button.
     */
    final void populateCorrespondingAddress() {
        if (corrCountryName.contains("Malaysia")) {
            try {
                corrStateName = user.getAddress().getCorrespondingAddressState().getStateName();
                corrStateId = user.getAddress().getCorrespondingAddressState().getStateId();
                corrStateInput.setText(corrStateName);
            } catch (Exception ex) {
                corrStateName = "";
                corrStateInput.setText(corrStateName);
            }

            try {
                corrCityName = user.getAddress().getCorrespondingAddressCity().getCityName();
                corrCityId = user.getAddress().getCorrespondingAddressCity().getCityId();
                corrCityInput.setText(corrCityName);
            } catch (Exception ex) {
                corrCityName = "";
                corrCityInput.setText(corrCityName);
            }

            try {
                corrPostcodeValue = user.getAddress().getCorrespondingAddressPostcode().getPostCode();
                corrPostcodeId = user.getAddress().getCorrespondingAddressPostcode().getPostcodeId();
                corrPostcodeInput.setText(corrPostcodeValue);
            } catch (Exception ex) {
                corrPostcodeValue = "";
                corrPostcodeInput.setText(corrPostcodeValue);
            }
        } else {
            try {
                corrStateName = "";
                corrStateId = "";
                corrStateInput.setText(user.getAddress().getOptionalCorrespondingAddressState());
            } catch (Exception ex) {
                corrStateName = "";
                corrStateInput.setText(corrStateName);
            }

            try {
                corrCityName = "";
                corrCityId = "";
                corrCityInput.setText(user.getAddress().getOptionalCorrespondingAddressCity());
            } catch (Exception ex) {
                corrCityName = "";
                corrCityInput.setText(corrCityName);
            }

            try {
                corrPostcodeValue = "";
                corrPostcodeId = "";
                corrPostcodeInput.setText(user.getAddress().getOptionalCorrespondingAddressPostcode());
            } catch (Exception ex) {
                corrPostcodeValue = "";
                corrPostcodeInput.setText(corrPostcodeValue);
            }
        }

        corrStateAdapter = new ValueLabelAdapter(getContext(),
                android.R.layout.simple_spinner_item,
                new ArrayList<>());
        corrStateInput.setAdapter(corrStateAdapter);
        corrStateInput.setThreshold(1);

        corrCityAdapter = new ValueLabelAdapter(getContext(),
                android.R.layout.simple_spinner_item,
                new ArrayList<>());
        corrCityInput.setAdapter(corrCityAdapter);
        corrCityInput.setThreshold(1);

        corrPostcodeAdapter =  new ValueLabelAdapter(getContext(),
                android.R.layout.simple_spinner_item,
                new ArrayList<>());
        corrPostcodeInput.setAdapter(corrPostcodeAdapter);
        corrPostcodeInput.setThreshold(1);

        // The same focus rule and state request as for the permanent address, driven by
        // corrCountryName and answered through CorrespondingStateCallback.
        if (!corrCountryName.contains("Malaysia")) {
            corrStateInput.setFocusable(true);
            corrStateInput.setFocusableInTouchMode(true);
            corrCityInput.setFocusable(true);
            corrCityInput.setFocusableInTouchMode(true);
            corrPostcodeInput.setFocusable(true);
            corrPostcodeInput.setFocusableInTouchMode(true);
        } else {
            corrStateInput.setFocusable(false);
            corrStateInput.setFocusableInTouchMode(false);
            corrCityInput.setFocusable(false);
            corrCityInput.setFocusableInTouchMode(false);
            corrPostcodeInput.setFocusable(false);
            corrPostcodeInput.setFocusableInTouchMode(false);

            GlobalClass globs = (GlobalClass) getContext().getApplicationContext();
            globs.apiService.getStates().enqueue(new CorrespondingStateCallback(this));
        }
    }

    /**
     * Re-sends the five list requests on every resume, then applies any mobile number left in the
     * global pendingSearch. That value has the form "dialcode*number": "12*3456" splits into "12"
     * and "3456", the first entry of phoneCodeAdapter containing "+12 " gives the index set on the
     * mobile code spinner, and "3456" goes into the mobile field.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadGenders();
        loadRaces();
        loadReligions();
        loadCountryNames();
        loadCountryCodes();

        if (user != null) {
            if (!((GlobalClass) getContext().getApplicationContext()).pendingSearch.equals("")) {
                user.setMobilePhoneNo(((GlobalClass) getContext().getApplicationContext()).pendingSearch);
                ((GlobalClass) getContext().getApplicationContext()).pendingSearch = "";
                Log.d("MYCHECK", "setting the mobile num to: " + user.getMobilePhoneNo());

                // If no entry matches, index 0 is used. A value without "*", or a phoneCodeAdapter
                // not yet set, throws and is ignored; pendingSearch has already been cleared by
                // then, so the value is not tried again. The loop stops before the hidden hint
                // item because getCount excludes it.
                try {
                    String[] numbers = user.getMobilePhoneNo().split("\\*");
                    int foundIndex = 0;
                    for (int codeIndex = 0; codeIndex < phoneCodeAdapter.getCount(); codeIndex++) {
                        if (phoneCodeAdapter.getItem(codeIndex).toString().contains("+" + numbers[0] + " ")) {
                            foundIndex = codeIndex;
                            break;
                        }
                    }
                    mobilePhoneCodeSpinner.setSelection(foundIndex);
                    mobileInput.setText(numbers[1]);
                } catch (Exception ex) {}
            }
        }
    }

    /**
     * Shows the indicator and hands the file, name, extension and this fragment to ProfileManager;
     * onImageUploaded, which takes the result, hides the indicator again.
     */
    void uploadProfileImage() {
        progressIndicator.setVisibility(View.VISIBLE);

        ProfileManager profileMgr = new ProfileManager(getActivity(), getContext());
        profileMgr.uploadProfileImage(imageFile, imageFileName, imageExtension, this);
    }

    /**
     * Writes the edited form back into user and hands it to ProfileManager. Each section sits in
     * its own try, so an exception ends only that section and keeps the writes made before it, and
     * the update is sent even then.
     */
    void submitUpdate() {
        progressIndicator.setVisibility(View.VISIBLE);

        ProfileManager profileMgr = new ProfileManager(getActivity(), getContext());
        if (!newDateOfBirth.equals("")) {
            user.setDateOfBirth(newDateOfBirth);
        }

        try {
            // Missing gender, race or religion objects are created empty so the code setters below
            // have an object to write into.
            if (user.getGender() == null) user.setGender(new GenderListItem());
            if (user.getRace() == null) user.setRace(new RaceListItem());
            if (user.getReligion() == null) user.setReligion(new ReligionListItem());
            // A new code is applied only while the spinner shows a real entry (selectedGender and
            // the others hold the shown entry). The blank entry leaves the item as it was.
            if (!newGenderCode.equals("") && !selectedGender.equals("")) user.getGender().setGenderCode(newGenderCode);
            if (!newRaceCode.equals("") && !selectedRace.equals(""))  user.getRace().setRaceCode(newRaceCode);
            if (!newReligionCode.equals("") && !selectedReligion.equals(""))  user.getReligion().setReligionCode(newReligionCode);
        } catch (Exception ex) {}

        //Permanent and corresponding addresses
        try {
            if (user.getAddress() == null) {
                user.setAddress(new UserAddress());
            }

            user.getAddress().setAddressId(user.getAddress().getAddressId());
            user.getAddress().setPermanentAddress1(permAddr1Input.getText().toString());
            user.getAddress().setPermanentAddress2(permAddr2Input.getText().toString());
            user.getAddress().setPermanentAddress3(permAddr3Input.getText().toString());


            // A fresh country object replaces the stored one on every submit, and goes out without
            // an id if none was chosen; state, city and postcode objects are replaced the same
            // way.
            user.getAddress().setPermanentAddressCountry(new AddressCountry());
            if (!newCountryId.equals("") && !permanentCountryName.equals(""))  user.getAddress().getPermanentAddressCountry().setCountryId(newCountryId);
            user.getAddress().setPermanentAddressState(new AddressState());
            user.getAddress().setPermanentAddressCity(new AddressCity());
            user.getAddress().setPermanentAddressPostcode(new AddressPostcode());
            // In Malaysian mode only ids are written, and the stored free text is left as it was;
            // in other modes only the typed text is written, and the new objects get no ids.
            if (permanentCountryName.contains("Malaysia")) {
                if (!stateId.equals("") && !stateName.equals("")) user.getAddress().getPermanentAddressState().setStateId(stateId);
                if (!cityId.equals("") && !cityName.equals(""))  user.getAddress().getPermanentAddressCity().setCityId(cityId);
                if (!postcodeId.equals("") && !postcodeValue.equals(""))  user.getAddress().getPermanentAddressPostcode().setPostcodeId(postcodeId);
            } else {
                user.getAddress().setOptionalPermanentAddressState(stateInput.getText().toString());
                user.getAddress().setOptionalPermanentAddressCity(cityInput.getText().toString());
                user.getAddress().setOptionalPermanentAddressPostcode(postcodeInput.getText().toString());
            }


            user.getAddress().setCorrespondingAddress1(corrAddr1Input.getText().toString());
            user.getAddress().setCorrespondingAddress2(corrAddr2Input.getText().toString());
            user.getAddress().setCorrespondingAddress3(corrAddr3Input.getText().toString());

            user.getAddress().setCorrespondingAddressCountry(new AddressCountry());
            // With the same-address box checked, the correspondence country, state, city and
            // postcode take the permanent ids without checking that they are non-empty; otherwise
            // each correspondence id is used only together with its label.
            if (sameAddressCheckBox.isChecked()) {
                user.getAddress().getCorrespondingAddressCountry().setCountryId(newCountryId);
            } else if (!corrCountryId.equals("") && !corrCountryName.equals(""))  {
                user.getAddress().getCorrespondingAddressCountry().setCountryId(corrCountryId);
            }
            // This choice follows corrCountryName even when the box is checked, so permanent
            // state, city and postcode ids are copied only if the correspondence country name also
            // contains "Malaysia".
            if (corrCountryName.contains("Malaysia")) {
                user.getAddress().setCorrespondingAddressState(new AddressState());
                if (sameAddressCheckBox.isChecked()) {
                    user.getAddress().getCorrespondingAddressState().setStateId(stateId);
                } else if (!corrStateId.equals("") && !corrStateName.equals(""))  {
                    user.getAddress().getCorrespondingAddressState().setStateId(corrStateId);
                }

                user.getAddress().setCorrespondingAddressCity(new AddressCity());
                if (sameAddressCheckBox.isChecked()) {
                    user.getAddress().getCorrespondingAddressCity().setCityId(cityId);
                } else if (!corrCityId.equals("") && !corrCityName.equals(""))  {
                    user.getAddress().getCorrespondingAddressCity().setCityId(corrCityId);
                }

                user.getAddress().setCorrespondingAddressPostcode(new AddressPostcode());
                if (sameAddressCheckBox.isChecked()) {
                    user.getAddress().getCorrespondingAddressPostcode().setPostcodeId(postcodeId);
                } else if (!corrPostcodeId.equals("") && !corrPostcodeValue.equals(""))  {
                    user.getAddress().getCorrespondingAddressPostcode().setPostcodeId(corrPostcodeId);
                }
            } else {
                user.getAddress().setOptionalCorrespondingAddressState(corrStateInput.getText().toString());
                user.getAddress().setOptionalCorrespondingAddressCity(corrCityInput.getText().toString());
                user.getAddress().setOptionalCorrespondingAddressPostcode(corrPostcodeInput.getText().toString());
            }
        } catch (Exception ex) {}

        //Same-address flag and home phone numbers
        try {
            // Phones are stored as prefix, "*", number: the prefix "12" and the typed "3456" give
            // "12*3456", the same form onResume splits. A "" prefix leaves the stored phone as it
            // was.
            user.getAddress().setSameAddressFlag(sameAddressCheckBox.isChecked());
            if (!permPhoneNo.equals("")) user.getAddress().setPermanentAddressHomePhoneNo(permPhoneNo + "*" + phoneInput.getText().toString());
            if (!corrPhoneNo.equals(""))user.getAddress().setCorrespondingAddressHomePhoneNo(corrPhoneNo + "*" + corrPhoneInput.getText().toString());
        } catch (Exception ex) {}
        profileMgr.updateUserProfile(user, this);
    }

    /**
     * Switches the form between editing and read-only. Identity fields, OKU details and the mobile
     * number stay disabled in both modes. The date field follows the mode but is never focusable,
     * so it takes clicks and no typing. Malaysian address parts are never focusable, while
     * free-text ones follow the mode.
     */
    void setFormEnabled(boolean isEnabled) {
        nameInput.setEnabled(false); nameInput.setFocusable(false);
        okuRegNumInput.setEnabled(false);  okuRegNumInput.setFocusable(false);
        okuTypeInput.setEnabled(false); okuTypeInput.setFocusable(false);
        okuStatusInput.setEnabled(false); okuStatusInput.setFocusable(false);
        nameInput.setFocusableInTouchMode(false);
        nationalityInput.setEnabled(false); nationalityInput.setFocusable(false); nationalityInput.setFocusableInTouchMode(false);
        dobInput.setEnabled(isEnabled); dobInput.setFocusable(false); dobInput.setFocusableInTouchMode(false);

        regDateInput.setEnabled(false); regDateInput.setFocusable(false); regDateInput.setFocusableInTouchMode(false);
        passportInput.setEnabled(false); passportInput.setFocusable(false); passportInput.setFocusableInTouchMode(false);
        idNumInput.setEnabled(false); idNumInput.setFocusable(false); idNumInput.setFocusableInTouchMode(false);
        emailInput.setEnabled(false); emailInput.setFocusable(false); emailInput.setFocusableInTouchMode(false);

        okuCheckBox.setEnabled(isEnabled);
        genderSpinner.setEnabled(isEnabled);
        raceSpinner.setEnabled(isEnabled);
        religionSpinner.setEnabled(isEnabled);
        permAddr1Input.setEnabled(isEnabled);
        permAddr2Input.setEnabled(isEnabled);
        permAddr3Input.setEnabled(isEnabled);
        countrySpinner.setEnabled(isEnabled);
        if (permanentCountryName.contains("Malaysia")) {
            stateInput.setFocusable(false);
            stateInput.setFocusableInTouchMode(false);
            cityInput.setFocusable(false);
            cityInput.setFocusableInTouchMode(false);
            postcodeInput.setFocusable(false);
            postcodeInput.setFocusableInTouchMode(false);
        } else {
            stateInput.setFocusable(isEnabled);
            stateInput.setFocusableInTouchMode(isEnabled);
            cityInput.setFocusable(isEnabled);
            cityInput.setFocusableInTouchMode(isEnabled);
            postcodeInput.setFocusable(isEnabled);
            postcodeInput.setFocusableInTouchMode(isEnabled);
        }
        stateInput.setEnabled(isEnabled);
        cityInput.setEnabled(isEnabled);
        postcodeInput.setEnabled(isEnabled);
        phoneCodeSpinner.setEnabled(isEnabled);
        phoneInput.setEnabled(isEnabled);
        mobileInput.setEnabled(false);
        mobilePhoneCodeSpinner.setEnabled(false);

        sameAddressCheckBox.setEnabled(isEnabled);
        corrAddr1Input.setEnabled(isEnabled);
        corrAddr2Input.setEnabled(isEnabled);
        corrAddr3Input.setEnabled(isEnabled);
        corrCountrySpinner.setEnabled(isEnabled);
        if (corrCountryName.contains("Malaysia")) {
            corrStateInput.setFocusable(false);
            corrStateInput.setFocusableInTouchMode(false);
            corrCityInput.setFocusable(false);
            corrCityInput.setFocusableInTouchMode(false);
            corrPostcodeInput.setFocusable(false);
            corrPostcodeInput.setFocusableInTouchMode(false);
        } else {
            corrStateInput.setFocusable(isEnabled);
            corrStateInput.setFocusableInTouchMode(isEnabled);
            corrCityInput.setFocusable(isEnabled);
            corrCityInput.setFocusableInTouchMode(isEnabled);
            corrPostcodeInput.setFocusable(isEnabled);
            corrPostcodeInput.setFocusableInTouchMode(isEnabled);
        }
        corrStateInput.setEnabled(isEnabled);
        corrCityInput.setEnabled(isEnabled);
        corrPostcodeInput.setEnabled(isEnabled);
        corrPhoneCodeSpinner.setEnabled(isEnabled);
        corrPhoneInput.setEnabled(isEnabled);

        // In editing mode the update button also needs missingFieldKeys to be empty; read-only
        // mode turns off both buttons and hides the delete-image control.
        if (isEnabled) {
            updateImageButton.setEnabled(true);
            updateImageButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton3));

            editButtonLayout.setBackground(getResources().getDrawable(R.drawable.roundedview_green_btn));
            if (missingFieldKeys.size() == 0) {
                updateButton.setEnabled(true);
                updateButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton3));
            } else {
                updateButton.setEnabled(false);
                updateButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton5));
            }

            deleteImageLayout.setVisibility(View.VISIBLE);
        } else {

            editButtonLayout.setBackground(getResources().getDrawable(R.drawable.roundedview_red_btn));
            updateButton.setEnabled(false);
            updateButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton5));

            updateImageButton.setEnabled(false);
            updateImageButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton5));

            deleteImageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Edit toggle; its click listener is set in onCreateView, and onImageRemoved and
     * onImageUploaded run that listener through callOnClick after a successful image change.
     */
    private LinearLayout editButtonLayout;

    /**
     * Takes the result of removing the profile image: the indicator is hidden either way, and only
     * on success is the edit toggle clicked and the placeholder image shown.
     */
    public void onImageRemoved(boolean success) {
        progressIndicator.setVisibility(View.GONE);
        if (success) {
            editButtonLayout.callOnClick();
            Bitmap decodedByte = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.profile_img_empty);
            profileImage.setImageBitmap(decodedByte);
        }
    }

    /**
     * On success the toggle is clicked and the image is shown from imageUri, which onImagePicked
     * sets only after a file passes its checks; on failure only the indicator is hidden.
     */
    public void onImageUploaded(boolean success) {
        progressIndicator.setVisibility(View.GONE);
        if (success) {
            editButtonLayout.callOnClick();
            if (imageUri != null) {
                profileImage.setImageURI(imageUri);
            }
        }
    }

    /**
     * Drops fieldId from the list, then enables the update button only if the list is now empty
     * and the date field is enabled, which setFormEnabled ties to editing mode. Example: with only
     * "user_state" listed, removing it in editing mode enables the button, while in read-only mode
     * the button stays off.
     */
    void removeMissingField(String fieldId) {
        for (int mItemIndex = 0; mItemIndex < missingFieldKeys.size(); mItemIndex++) {
            if (missingFieldKeys.get(mItemIndex).equals(fieldId)) {
                missingFieldKeys.remove(mItemIndex);
            }
        }

        if ((missingFieldKeys.size() == 0) && dobInput.isEnabled()) {
            updateButton.setEnabled(true);
            updateButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton3));
        } else {
            updateButton.setEnabled(false);
            updateButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton5));
        }
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; data comes
     * in through the arguments that newInstance sets.
     */
    public PersonalDetailsFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {super.onCreate(savedInstanceState);}

    /**
     * The JSON is kept in the argument Bundle under "TAB_USER", the key onCreateView reads, so it
     * is still there when the system recreates the fragment.
     */
    public static PersonalDetailsFragment newInstance(String userJson) {
        PersonalDetailsFragment fragment = new PersonalDetailsFragment();
        Bundle args = new Bundle();
        args.putString("TAB_USER", userJson);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * After the add, the list holds at least fieldId, so this method always leaves the update
     * button disabled.
     */
    void addMissingField(String fieldId) {
        if (!missingFieldKeys.contains(fieldId)) missingFieldKeys.add(fieldId);

        if (missingFieldKeys.size() == 0) {
            updateButton.setEnabled(true);
            updateButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton3));
        } else {
            updateButton.setEnabled(false);
            updateButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton5));
        }
    }

    /**
     * Copies the picked image into the cache, checks it and uploads it. Any failed step shows a
     * message, sets imageFile to null and stops before the upload; imageUri changes only when
     * every check passes.
     */
    public void onImagePicked(Uri selectedImage) {
        try {
            imageFileName = getFileName(selectedImage);
            if (imageFileName == null) {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.app_error), Toast.LENGTH_LONG).show();
                imageFile = null;
                return;
            }

            // The display name is joined to the cache directory, and the canonical path must still
            // lie inside it: a name like "../pic.png" resolves outside and is rejected.
            File cacheDir = getActivity().getCacheDir();
            imageFile = new File(cacheDir, imageFileName);
            if (!imageFile.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.app_error), Toast.LENGTH_LONG).show();
                imageFile = null;
                return;
            }
            // createNewFile does nothing if a file of that name already exists; FileOutputStream
            // then truncates and overwrites it.
            imageFile.createNewFile();

            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                // The picked content is copied into the cache before its type and size are
                // checked. A failed copy is reported and the picked image is dropped.
                inputStream = getActivity().getContentResolver().openInputStream(selectedImage);
                outputStream = new FileOutputStream(imageFile);
                int data;
                byte[] buffer = new byte[1024];
                // Copies the stream in chunks of up to 1024 bytes until read returns -1 at the end
                // of the content.
                while ((data = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, data);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.app_error), Toast.LENGTH_LONG).show();
                imageFile = null;
                return;
            } finally {
                if (inputStream != null) try { inputStream.close(); } catch (IOException ioe) {}
                if (outputStream != null) try { outputStream.close(); } catch (IOException ioe) {}
            }

            // The extension is the text after the last '.': "Photo.JPG" gives "JPG", which is
            // accepted after trimming and lowercasing; a name without a dot yields the whole name
            // and is rejected.
            imageExtension = "";
            try {
                String[] ext = imageFileName.split("\\.");
                imageExtension = ext[ext.length - 1];
            } catch (Exception ex) {}

            boolean isExtensionValid = false;
            if (imageExtension.trim().toLowerCase().equals("png") || imageExtension.trim().toLowerCase().equals("jpeg") ||
                    imageExtension.trim().toLowerCase().equals("jpg")) {
                isExtensionValid = true;
            }
            if (!isExtensionValid) {
                AlertDialog errorDialog = new AlertDialog.Builder(getActivity()).create();
                errorDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + getActivity().getResources().getString(R.string.error_title) + "</font>"));
                errorDialog.setCancelable(false);
                errorDialog.setCanceledOnTouchOutside(false);
                errorDialog.setMessage(getActivity().getResources().getString(R.string.update_img_err2));
                errorDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DismissCancelListener(this));
                errorDialog.show();

                try {
                    ((TextView) errorDialog.getWindow().findViewById(android.R.id.message)).setTypeface(Typeface.create(((GlobalClass) getContext().getApplicationContext()).getTypeface(), Typeface.NORMAL));

                    int dividerId = getActivity().getResources().getIdentifier("alertTitle", "id", "android");
                    ((TextView) errorDialog.getWindow().findViewById(dividerId)).setTypeface(Typeface.create(((GlobalClass) getActivity().getApplicationContext()).getTypeface(), Typeface.NORMAL));
                } catch (Exception ex) {}
                imageFile = null;
                return;
            }


            // The size is the byte length divided by 1024 with integer division, so 410,000 bytes
            // gives 400 and passes, while 410,624 bytes gives 401 and is rejected; the largest
            // file that passes has 410,623 bytes.
            int maxSizeKb = 400; int calculatedSize = Integer.parseInt(String.valueOf(imageFile.length()/1024));
            if (calculatedSize > maxSizeKb) {
                AlertDialog errorDialog = new AlertDialog.Builder(getActivity()).create();
                errorDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + getActivity().getResources().getString(R.string.error_title) + "</font>"));
                errorDialog.setCancelable(false);
                errorDialog.setCanceledOnTouchOutside(false);
                errorDialog.setMessage(getActivity().getResources().getString(R.string.update_img_err));
                errorDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DismissClickListener(this));
                errorDialog.show();

                try {
                    ((TextView) errorDialog.getWindow().findViewById(android.R.id.message)).setTypeface(Typeface.create(((GlobalClass) getContext().getApplicationContext()).getTypeface(), Typeface.NORMAL));

                    int dividerId = getActivity().getResources().getIdentifier("alertTitle", "id", "android");
                    ((TextView) errorDialog.getWindow().findViewById(dividerId)).setTypeface(Typeface.create(((GlobalClass) getActivity().getApplicationContext()).getTypeface(), Typeface.NORMAL));
                } catch (Exception ex) {}
                imageFile = null;
                return;
            }
            imageUri = selectedImage;
            uploadProfileImage();
        } catch (Exception ex) {ex.printStackTrace();}
    }

    /**
     * Returns the display name the content provider reports for a content URI. When that is
     * unavailable, or for other schemes, it falls back to the part of the URI path after the last
     * '/': the path "/x/y/pic.png" gives "pic.png". A URI without a scheme makes equals throw,
     * which the outer catch in onImagePicked absorbs.
     */
    private String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) cursor.close();
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    /**
     * The same request serves both addresses; only the isPermanent flag handed to PostcodeCallback
     * differs.
     */
    void fetchPostcodes(String cityId, boolean isPermanent) {
        GlobalClass globs = (GlobalClass) getContext().getApplicationContext();
        globs.apiService.getPostcodes(cityId).enqueue(new PostcodeCallback(this, isPermanent));
    }

    /**
     * Parses the user from the arguments, binds and tags the views, fills the form from user and
     * ends by applying the editing mode. The tags set here are the keys that addMissingField and
     * removeMissingField store.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personal_details_tab, container, false);

        Gson gson = new Gson();
        try {
            String userJson = getArguments().getString("TAB_USER");
            this.user = gson.fromJson(userJson, User.class);
        } catch (Exception ex) {
            Toast.makeText(getContext(), "Error: Extracting user's details failed.", Toast.LENGTH_LONG).show();
        }

        missingDobLabel = view.findViewById(R.id.missing_dop);
        missingGenderLabel = view.findViewById(R.id.missing_gender);
        missingRaceLabel = view.findViewById(R.id.missing_race);
        missingAddr1Label = view.findViewById(R.id.missing_addr1);
        missingCountryLabel = view.findViewById(R.id.missing_country);
        missingStateLabel = view.findViewById(R.id.missing_state);
        missingCityLabel = view.findViewById(R.id.missing_city);
        missingPostcodeLabel = view.findViewById(R.id.missing_code);

        genderLayout = view.findViewById(R.id.linear_gender);
        raceLayout = view.findViewById(R.id.linear_race);
        icNumArea = view.findViewById(R.id.ic_num_area);
        idNumArea = view.findViewById(R.id.id_num_area);


        okuRegNumInput = view.findViewById(R.id.oku_reg_num);
        okuTypeInput = view.findViewById(R.id.oku_type);
        okuStatusInput = view.findViewById(R.id.oku_status);
        nameInput = view.findViewById(R.id.user_name);
        nationalityInput = view.findViewById(R.id.user_nation);
        dobInputLayout = view.findViewById(R.id.user_dop_input);
        dobInput = view.findViewById(R.id.user_dop);
        dobInput.setTag("user_dop");
        // For the date field both label slots hold missingDobLabel, so that label is the one
        // recoloured and shown when the field is empty.
        dobInput.setOnFocusChangeListener(new FieldFocusListener(dobInput, null, missingDobLabel, missingDobLabel));

        regDateInput = view.findViewById(R.id.user_reg_date);
        passportInput = view.findViewById(R.id.user_passport);
        idNumInput = view.findViewById(R.id.user_id_num);
        emailInput = view.findViewById(R.id.user_email);

        okuCheckBox = view.findViewById(R.id.is_oku);
        genderSpinner = view.findViewById(R.id.user_gender); genderSpinner.setTag("user_gender");
        raceSpinner = view.findViewById(R.id.user_race); raceSpinner.setTag("user_race");
        religionSpinner = view.findViewById(R.id.user_religion);
        editButtonLayout = view.findViewById(R.id.edit_btn);
        genderLabel = view.findViewById(R.id.tvgender);
        raceLabel = view.findViewById(R.id.tvrace);
        religionLabel = view.findViewById(R.id.tvreligion);
        permAddr1Label = view.findViewById(R.id.perm_addr1_lbl);
        stateLabel = view.findViewById(R.id.tvstate);
        cityLabel = view.findViewById(R.id.tvcity);
        postcodeLabel = view.findViewById(R.id.tvpostcode);
        phoneLabel = view.findViewById(R.id.tvuserphone);


        permAddr1Input = view.findViewById(R.id.perm_addr1); permAddr1Input.setTag("perm_addr1");
        permAddr1Input.setOnFocusChangeListener(new FieldFocusListener(permAddr1Input, null, permAddr1Label, missingAddr1Label));

        permAddr2Input = view.findViewById(R.id.perm_addr2);
        permAddr3Input = view.findViewById(R.id.perm_addr3);
        countrySpinner = view.findViewById(R.id.user_country);
        stateInput = view.findViewById(R.id.user_state); stateInput.setTag("user_state");
        stateInput.setOnFocusChangeListener(new FieldFocusListener(null, stateInput, stateLabel, missingStateLabel));
        cityInput = view.findViewById(R.id.user_city); cityInput.setTag("user_city");
        cityInput.setOnFocusChangeListener(new FieldFocusListener(null, cityInput, cityLabel, missingCityLabel));
        postcodeInput = view.findViewById(R.id.user_postcode); postcodeInput.setTag("user_postcode");
        postcodeInput.setOnFocusChangeListener(new FieldFocusListener(null, postcodeInput, postcodeLabel, missingPostcodeLabel));
        phoneCodeSpinner = view.findViewById(R.id.user_countrycode);
        phoneInput = view.findViewById(R.id.user_phone); phoneInput.setTag("user_phone");

        corrAddressLayout = view.findViewById(R.id.corr_add_lay);
        sameAddressCheckBox = view.findViewById(R.id.copy_add);
        corrAddr1Input = view.findViewById(R.id.corr_addr1);
        corrAddr2Input = view.findViewById(R.id.corr_addr2);
        corrAddr3Input = view.findViewById(R.id.corr_addr3);
        corrCountrySpinner = view.findViewById(R.id.user_country_corr);
        corrStateInput = view.findViewById(R.id.user_state_corr);
        corrCityInput = view.findViewById(R.id.user_city_corr);
        corrPostcodeInput = view.findViewById(R.id.user_postcode_corr);
        corrPhoneCodeSpinner = view.findViewById(R.id.user_countrycode_corr);
        corrPhoneInput = view.findViewById(R.id.user_phone_corr);
        mobilePhoneCodeSpinner = view.findViewById(R.id.mobile_countrycode);
        mobileInput = view.findViewById(R.id.user_mobile);
        progressIndicator = view.findViewById(R.id.progress);
        updateButton = view.findViewById(R.id.update_btn);

        profileImage = view.findViewById(R.id.profile_img);
        deleteImageLayout = view.findViewById(R.id.del_img_lay);
        deleteImageLayout.setOnClickListener(new InboxDialogClickListener(this));
        updateImageButton = view.findViewById(R.id.update_img_btn);
        updateImageButton.setOnClickListener(new ProfileBackClickListener(this));
        updateButton.setOnClickListener(new RefreshClickListener(this));

        // The image URL is the configured base, then the user id (or the passport number when the
        // id is empty), then "/" and the image name, with spaces replaced by %20: id "A1" and name
        // "my pic.png" end in "A1/my%20pic.png". Any exception here skips the download.
        try {
            if (user.getUserImage() != null) {
                String imgUrl = ((GlobalClass) getContext().getApplicationContext()).getProfileImageUrl() +
                        (user.getUserId().length() > 0 ? user.getUserId() : user.getPassportNo()) + "/" +
                        user.getUserImage().getUserImageName();
                new ImageDownloadTask(profileImage, imgUrl.replace(" ", "%20")).execute();
            }
        } catch (Exception ex) {}

        nameInput.setText(user.getFullName());
        nationalityInput.setText(user.getCountry().getCountryName());
        // The user type is compared in upper case against two values; a match shows the
        // identification number, and any other type shows the passport number in the other area.
        if (user.getUserType().getUserType().toUpperCase().equals("CITIZEN") || user.getUserType().getUserType().toUpperCase().equals("WARGANEGARA")) {
            icNumArea.setVisibility(View.GONE);
            idNumArea.setVisibility(View.VISIBLE);
            idNumInput.setText(user.getIdentificationNo());
        } else {
            icNumArea.setVisibility(View.VISIBLE);
            idNumArea.setVisibility(View.GONE);
            passportInput.setText(user.getPassportNo());
        }
        emailInput.setText(user.getEmail());

        // The stored state is set before the listener is attached, so loading it doesn't run
        // CheckedChangeListener; the same order is kept for the same-address box below.
        okuCheckBox.setChecked(user.isOku());
        okuCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
        if (user.isOku()) {
            if (user.getOkuRegistrationNo() != null) okuRegNumInput.setText(user.getOkuRegistrationNo());
            if (user.getOkuType() != null) okuTypeInput.setText(user.getOkuType());
            if (user.getOkuStatus() != null) okuStatusInput.setText(user.getOkuStatus());
        }

        //Load permanent address
        try {
            permAddr1Input.setText(user.getAddress().getPermanentAddress1());
            if (permAddr1Input.getText().toString().equals("")) throw new Exception();
            removeMissingField((permAddr1Input.getTag().toString()));
        } catch (Exception ex) {
            permAddr1Input.setText("");
            addMissingField((permAddr1Input.getTag().toString()));
        }
        // The second and third lines are optional: a failed read blanks them without touching
        // missingFieldKeys.
        try {permAddr2Input.setText(user.getAddress().getPermanentAddress2());} catch (Exception ex) {permAddr2Input.setText("");}
        try {permAddr3Input.setText(user.getAddress().getPermanentAddress3());} catch (Exception ex) {permAddr3Input.setText("");}

        //Load correspondence area
        try {
            sameAddressCheckBox.setChecked(user.getAddress().isSameAddressFlag());
        } catch (Exception ex) {
            sameAddressCheckBox.setChecked(false);
        }
        sameAddressCheckBox.setOnCheckedChangeListener(new CorrespondenceCheckListener(this));
        try {corrAddr1Input.setText(user.getAddress().getCorrespondingAddress1());} catch (Exception ex) {corrAddr1Input.setText("");}
        try {corrAddr2Input.setText(user.getAddress().getCorrespondingAddress2());} catch (Exception ex) {corrAddr2Input.setText("");}
        try {corrAddr3Input.setText(user.getAddress().getCorrespondingAddress3());} catch (Exception ex) {corrAddr3Input.setText("");}

        phoneCodeSpinner.setOnItemSelectedListener(new PhoneCodeSelectListener(this));
        corrPhoneCodeSpinner.setOnItemSelectedListener(new DialCodeSelectListener(this));
        mobilePhoneCodeSpinner.setOnItemSelectedListener(new PrefixSelectListener(this));

        // If reading the date throws, the default date is tried; only if that throws too is the
        // field cleared and marked missing.
        try {
            dobInput.setText(user.getDateOfBirth());
            missingDobLabel.setVisibility(View.GONE);
            removeMissingField((dobInput.getTag().toString()));
        } catch (Exception ex) {
            try {
                dobInput.setText(user.getDefaultDoB());
                missingDobLabel.setVisibility(View.GONE);
                removeMissingField((dobInput.getTag().toString()));
            } catch (Exception exx) {
                dobInput.setText("");
                missingDobLabel.setVisibility(View.VISIBLE);
                addMissingField((dobInput.getTag().toString()));
            }
        }

        try {
            regDateInput.setText(user.getRegistrationDate());
        } catch (Exception exx) {
            regDateInput.setText("N/A");
        }

        // setFormEnabled must come last: it reads permanentCountryName and corrCountryName, may
        // read missingFieldKeys, and needs every view bound.
        dobInput.setOnClickListener(new BirthDateClickListener(this));
        editButtonLayout.setOnClickListener(new ToggleClickListener(this));
        setFormEnabled(editable);
        return view;
    }

    /**
     * Same pattern as fetchPostcodes, using a city lookup by code.
     */
    void fetchCities(String stateId, boolean isPermanent) {
        GlobalClass globs = (GlobalClass) getContext().getApplicationContext();
        globs.apiService.getCities(stateId).enqueue(new CityCallback(this, isPermanent));
    }

    /**
     * Three outcomes: an active record checks the box and shows its details; an inactive one
     * clears them and shows the notice; a null result also disables the three detail fields.
     * setChecked runs the listener attached in onCreateView whenever the box changes state.
     */
    public void applyOkuStatus(OkuResource okuDetails) {
        if (okuDetails != null) {
            if (okuDetails.isOku()) {
                okuCheckBox.setChecked(okuDetails.isOku());
                okuRegNumInput.setText(okuDetails.getOkuRegistrationNumber());
                okuTypeInput.setText(okuDetails.getOkuType());
                okuStatusInput.setText(okuDetails.getOkuStatus());
            } else {
                okuCheckBox.setChecked(false);
                okuRegNumInput.setText("");
                okuTypeInput.setText("");
                okuStatusInput.setText("");
                showOkuInactiveDialog();
            }
        } else {
            okuCheckBox.setChecked(false);
            okuRegNumInput.setEnabled(false);
            okuTypeInput.setEnabled(false);
            okuStatusInput.setEnabled(false);
            okuRegNumInput.setText("");
            okuTypeInput.setText("");
            okuStatusInput.setText("");
            showOkuInactiveDialog();
        }
    }

    /**
     * The indicator comes from the caller and is passed on to AppStatusCallback, not the
     * fragment's own field. An empty session cookie counts as expired: the expired dialog is shown
     * and no request is made.
     */
    public void loadOkuStatus(AVLoadingIndicatorView progressIndicator) {
        String sessionCookie = ((GlobalClass) getContext().getApplicationContext()).getSessionCookie();
        if (sessionCookie.equals("")) {
            showSessionExpiredDialog();
            return;
        }

        progressIndicator.setVisibility(View.VISIBLE);

        GlobalClass globs = (GlobalClass) getContext().getApplicationContext();
        globs.apiService.getOkuStatus(sessionCookie).enqueue(new AppStatusCallback(this, progressIndicator));
    }

    //*****
    //Retrieve profile image
    //****
    public class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {
        private ImageView imageView;
        private String imageUrl;
        public ImageDownloadTask(ImageView imageView, String imageUrl) {
            this.imageView = imageView; this.imageUrl = imageUrl;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap mIcon11;
            try {
                // An IOException yields null, and decodeStream also returns null for data it can't
                // decode; either way the placeholder stays.
                HttpURLConnection httpConn = (HttpURLConnection) new URL(imageUrl).openConnection();
                httpConn.connect();
                InputStream in = httpConn.getInputStream();
                BufferedInputStream imgIn = new BufferedInputStream(in);
                mIcon11 = BitmapFactory.decodeStream(imgIn); imgIn.close(); in.close();
            } catch (IOException e) {
                mIcon11 = null;
                Log.e("OUT", "Error getting the image from server : " + e.getMessage());
            }
            return mIcon11;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Bitmap decodedByte = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.profile_img_empty);
            imageView.setImageBitmap(decodedByte);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (result != null && result.getWidth() > 0) imageView.setImageBitmap(result);
        }
    }


    //****
    //Spinner adapter whose last item is shown as the hint;
    //items may carry an id after '#'
    //****
    class HintSpinnerAdapter extends ArrayAdapter<String> {
        private String lastId = "";
        public HintSpinnerAdapter(Context context, int textViewResourceId, List<String> objects) {super(context, textViewResourceId, objects);}

        /**
         * This works through a side effect of getItem, which stores the part after '#' in
         * lastId. If the item has no '#', lastId is not reset and still holds the id from
         * an earlier lookup, or "" if there has been none.
         */
        public String idAt(int position) {
            getItem(position);
            return lastId;
        }

        @Override
        public int getCount() {
            // The last backing item is the hint, so it is left out of the count: with four items
            // the dropdown offers positions 0 to 2, and item 3 serves only as the hint.
            return super.getCount() - 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            // Reached only when the closed spinner shows the hidden last position; its text is
            // emptied and the hint item set as hint text, so it appears in the hint style.
            if(position == getCount()) {
                ((TextView)view.findViewById(android.R.id.text1)).setText("");
                ((TextView)view.findViewById(android.R.id.text1)).setHint(getItem(getCount())); //"Hint to be displayed"
            }
            return view;
        }

        @Override
        public String getItem(int position) {
            String baseItem = super.getItem(position);

            // Only one leading space is removed. Each item is "label#id": " Malaysia#458" gives
            // the label "Malaysia" and stores the id "458". Any text after a second '#' is
            // dropped.
            baseItem = baseItem.replaceAll("^ ", "");
            if (baseItem.contains("#")) {
                String[] parts = baseItem.split("#");
                baseItem = parts[0];
                lastId = parts[1];
            }
            return baseItem;
        }
    }

    /**
     * Parses "label#id" items the same way as HintSpinnerAdapter but has no hint item, so every
     * item is counted; the state, city and postcode autocomplete fields use it.
     */
    class ValueLabelAdapter extends ArrayAdapter<String> {
        private String lastId = "";
        public ValueLabelAdapter(Context context, int textViewResourceId, List<String> objects) {super(context, textViewResourceId, objects);}

        /**
         * Same side-effect contract as HintSpinnerAdapter.idAt. The id comes from lastId,
         * which getItem(position) sets only when the item contains '#'.
         */
        public String idAt(int position) {
            getItem(position);
            return lastId;
        }

        @Override
        public String getItem(int position) {
            String baseItem = super.getItem(position);

            // Same parsing as HintSpinnerAdapter: one leading space is stripped, the label is kept
            // before '#' and the id after it is stored.
            baseItem = baseItem.replaceAll("^ ", "");
            if (baseItem.contains("#")) {
                String[] parts = baseItem.split("#");
                baseItem = parts[0];
                lastId = parts[1];
            }
            return baseItem;
        }
    }

    /**
     * beforeTextChanged clears the error style and drops the tag before every edit, and
     * afterTextChanged puts both back if the text ends empty. Deleting the last character
     * therefore removes the tag and then adds it again, while typing into an empty field clears
     * the error. Each step also updates the update button through the missing-field methods.
     */
    class FieldTextWatcher implements TextWatcher {
        private EditText editText;
        private TextView labelView;
        private AutoCompleteTextView autoCompleteText;
        private TextView errorLabel;

        public FieldTextWatcher(EditText editText, AutoCompleteTextView autoCompleteText, TextView labelView, TextView errorLabel) {
            this.editText = editText;
            this.autoCompleteText = autoCompleteText;
            this.labelView = labelView;
            this.errorLabel = errorLabel;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each watcher gets either editText or autoCompleteText, with the other null, so only
            // one of the two blocks runs.
            if (s.toString().equals("")){
                if (editText != null) {
                    labelView.setTextColor(getResources().getColor(R.color.SeaRed));
                    editText.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder4));
                    addMissingField((editText.getTag().toString()));
                    if (errorLabel != null) errorLabel.setVisibility(View.VISIBLE);
                }

                if (autoCompleteText != null) {
                    labelView.setTextColor(getResources().getColor(R.color.SeaRed));
                    autoCompleteText.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder4));
                    addMissingField((autoCompleteText.getTag().toString()));
                    if (errorLabel != null) errorLabel.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            if (editText != null) {
                labelView.setTextColor(getResources().getColor(R.color.Black));
                editText.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder3));
                removeMissingField((editText.getTag().toString()));
                if (errorLabel != null) errorLabel.setVisibility(View.GONE);
            }

            if (autoCompleteText != null) {
                labelView.setTextColor(getResources().getColor(R.color.Black));
                autoCompleteText.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder3));
                removeMissingField((autoCompleteText.getTag().toString()));
                if (errorLabel != null) errorLabel.setVisibility(View.GONE);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }
    }

    /**
     * Reacts only when a field gains focus: an empty field then gets the error style and its tag
     * is added. Losing focus does nothing, and this listener never clears an error.
     */
    class FieldFocusListener implements View.OnFocusChangeListener {
        private EditText editText;
        private TextView labelView;
        private AutoCompleteTextView autoCompleteText;
        private TextView errorLabel;

        public FieldFocusListener(EditText editText, AutoCompleteTextView autoCompleteText, TextView labelView, TextView errorLabel) {
            this.editText = editText;
            this.autoCompleteText = autoCompleteText;
            this.labelView = labelView;
            this.errorLabel = errorLabel;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                if (editText != null) {
                    if (editText.getText().toString().equals("")) {
                        labelView.setTextColor(getResources().getColor(R.color.SeaRed));
                        editText.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder4));
                        addMissingField((editText.getTag().toString()));
                        if (errorLabel != null) errorLabel.setVisibility(View.VISIBLE);
                    }
                }

                if (autoCompleteText != null) {
                    if (autoCompleteText.getText().toString().equals("")) {
                        labelView.setTextColor(getResources().getColor(R.color.SeaRed));
                        autoCompleteText.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder4));
                        addMissingField((autoCompleteText.getTag().toString()));
                        if (errorLabel != null) errorLabel.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
