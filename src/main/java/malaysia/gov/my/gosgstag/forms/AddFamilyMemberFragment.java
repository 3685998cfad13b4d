package malaysia.gov.my.gosgstag.forms;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.FamilyMemberItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.FamilyProfile.OkuResource;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.Helpers.FamilyMemberRequestHelper;
import malaysia.gov.my.gosgstag.R;

// Form for adding or editing a family member
public class AddFamilyMemberFragment extends Fragment {
    /**
     * STATIC VARIABLES
     **/
    // member data passed to this fragment through newInstance(); null when adding a new member
    static FamilyMemberItem existingMember;
    // set to true when newInstance() receives a member, i.e. the form is in edit mode
    static boolean hasExistingMember;
    /**
     * OTHER VARS
     **/
    // When true, the next afterTextChanged() call of the input watchers is consumed; in edit mode
    // that call is skipped
    private boolean ignoreNextChange = true;
    // separate listeners for the ID and name edit texts because we need references to them
    // so we can unregister them temporarily
    InputValidationWatcher idWatcher, nameWatcher;
    // Tags of the fields that currently hold invalid input. The save button can only be enabled
    // while this list is empty. Tags come from View.getTag(), e.g. 'user_id_txt'.
    private ArrayList<String> invalidFields = new ArrayList<>();
    // Shorthand object for the current date and time
    final Calendar calendar = Calendar.getInstance();
    // when users press OK to finish picking the date of birth then this will run
    DatePickerDialog.OnDateSetListener dateSetListener = new BirthDateSetListener(this);
    /**
     * Cleared at the start of onResume(). fillFormWhenReady() fills the edit form once this holds exactly
     * seven entries.
     */
    ArrayList<Boolean> loadedFlags = new ArrayList<>();
    // must be non-empty for the save button to be enabled
    String pendingSelection = "";
    /**
     * form values kept alongside the spinners and text fields
     **/
    String selectedRaceName = "", dateOfBirthMillis = "", selectedGenderName = "", selectedReligionName = "", selectedGenderCode = "", selectedRaceCode = "", selectedReligionCode = "";
    String selectedCountryName = "", selectedCountryId = "", selectedStateId = "", selectedStatusName = "", selectedStateName = "", selectedDeathStatusCode = "", citizenshipCode = "";
    String selectedDialCode = "", selectedRelationName = "", selectedRelationCode = "", selectedCountryDialCode = "";
    private String raceCode = "";
    /**
     * UI COMPONENTS
     **/
    Spinner citizenshipSpinner, stateSpinner, relationSpinner, genderSpinner, religionSpinner, raceSpinner, countrySpinner, mobileCodeSpinner;
    private Spinner statusSpinner;
    RelativeLayout genderContainer, countryRow, stateContainer, raceContainer, relationRow, religionRow;
    private CheckBox okuCheckBox;
    // gets the birth date from the date picker dialog
    EditText dobEditText;
    AVLoadingIndicatorView progressBar, secondaryProgressBar;
    RelativeLayout rootLayout;
    // TextViews used as field labels for each EditText.
    // These TextViews are set to red if the field does not contain valid input such as an empty string
    TextView idLabel, emailLabel, countryLabel, genderLabel, relationLabel;
    private TextView nameLabel;
    // TextViews with the missing prefix are normally hidden; when shown, they contain messages
    // that explain what is wrong with the corresponding field
    TextView missingEmailText, missingIdText, missingDobText, missingCountryText, missingGenderText, missingRelationText;
    private TextView missingNameText;
    // the save button is only enabled while all of the input data is valid
    private Button resetButton, saveButton;
    // EditText views that define user input
    EditText idEditText, nameEditText, emailEditText, mobileEditText, certificateEditText, reasonEditText;
    private EditText okuRegNumEditText, okuTypeEditText, okuStatusEditText;
    LinearLayout certificateLayout, deathStatusLayout, stateCertificateLayout, countryLayout, idLayout, okuLayout;
    // Spinners are used to select personal data
    private Spinner deathStatusSpinner;
    HintSpinnerAdapter citizenshipAdapter, genderAdapter, countryAdapter, stateAdapter, religionAdapter, raceAdapter, relationAdapter, mobileCodeAdapter;
    ValueSpinnerAdapter statusAdapter, deathStatusAdapter;
    private Handler handler = new Handler();
    private Runnable enableWatchersTask = new ResetLoadingRunnable(this);
    FamilyMemberRequestHelper fragmentHelper;

    private void loadGenders() {
        GlobalClass globalClass = ((GlobalClass) getContext().getApplicationContext());
        // Requests genders in the app language. The "+ \"\"" turns getLanguage() into a String.
        GlobalClass.apiService.getGenders(globalClass.getLanguage() + "").enqueue(new GenderCallback(this));
    }

    private void loadRaces() {
        GlobalClass globalClass = ((GlobalClass) getContext().getApplicationContext());
        GlobalClass.apiService.getRaces(globalClass.getLanguage() + "").enqueue(new RaceCallback(this));
    }

    private void loadReligions() {
        GlobalClass globalClass = ((GlobalClass) getContext().getApplicationContext());
        GlobalClass.apiService.getReligions(globalClass.getLanguage() + "").enqueue(new FamilyMemberReligionCallback(this));
    }

    private void loadStates() {
        GlobalClass globalClass = ((GlobalClass) getContext().getApplicationContext());
        GlobalClass.apiService.getStates().enqueue(new StateListCallback(this));
    }

    private void loadIdentityTypes() {
        GlobalClass globalClass = ((GlobalClass) getContext().getApplicationContext());
        GlobalClass.apiService.getUserTypes(globalClass.getLanguage() + "").enqueue(new UserTypeCallback(this));
    }

    /**
     * Displays the OKU notification when the user's status is inactive
     */
    private void showOkuInactiveDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(
                getActivity()).create();
        // Setting Dialog Message
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setMessage(getContext().getResources().getString(R.string.oku_inactive_msg));

        // Setting OK Button
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DismissListener(this));

        // Showing Alert Message
        alertDialog.show();
        // The message and title views only exist after show(). The whole lookup is guarded because
        // getIdentifier() returns 0 when no such id exists, and that lookup then finds no view.
        try {
            TextView textView = alertDialog.getWindow().findViewById(android.R.id.message);
            textView.setTypeface(Typeface.create(((GlobalClass) getContext().getApplicationContext()).getTypeface(), Typeface.NORMAL));
            int dividerId = getContext().getResources().getIdentifier("alertTitle", "id", "android");
            textView = alertDialog.getWindow().findViewById(dividerId);
            textView.setTypeface(Typeface.create(((GlobalClass) getContext().getApplicationContext()).getTypeface(), Typeface.NORMAL));
        } catch (Exception ex) {
        }


    }

    /**
     * Creates new text change and focus listeners and binds them to the ID and name fields.
     */
    private void bindTextWatchers() {
        // New watcher objects are created on every bind. unbindListeners() removes whichever pair
        // was stored last.
        idWatcher = new InputValidationWatcher(idEditText, idLabel, missingIdText);
        idEditText.addTextChangedListener(idWatcher);
        nameWatcher = new InputValidationWatcher(nameEditText, nameLabel, missingNameText);
        nameEditText.addTextChangedListener(nameWatcher);

        idEditText.setOnFocusChangeListener(new EmptyFieldFocusListener(idEditText, idLabel, missingIdText));
        nameEditText.setOnFocusChangeListener(new EmptyFieldFocusListener(nameEditText, nameLabel, missingNameText));
    }

    /**
     * Fills the form once seven data lists have been loaded and a member is being edited
     */
    final void fillFormWhenReady() {
        // loadedFlags is cleared in onResume(), and the form is filled only when its size is exactly 7
        // and a member is being edited.
        if (loadedFlags.size() == 7 && existingMember != null) {
            populateForm();
        }
    }

    /**
     * Fills the entire form with the data of the member being edited
     */
    private void populateForm() {
        if (existingMember == null)
            return;
        rootLayout.setEnabled(false);
        secondaryProgressBar.setVisibility(View.VISIBLE);
        // The watchers are removed before the fields are filled, so the setText calls below cannot
        // mark fields invalid or autofill the date of birth.
        unbindListeners();
        if (existingMember.getUserType() != null && existingMember.getUserType().getUserTypeCode() != null) {
            // Only user type "1" uses the ID-number path with birth certificate, death status,
            // OKU, religion, state and race. Every other type uses the passport number and birth
            // country.
            if (!existingMember.getUserType().getUserTypeCode().equals("1")) {
                // indexOfValue returns -1 when no item carries this code.
                citizenshipSpinner.setSelection(citizenshipAdapter.indexOfValue(existingMember.getUserType().getUserTypeCode()));
                idEditText.setText(existingMember.getPassportNo());
                deathStatusLayout.setVisibility(View.GONE);
                okuLayout.setVisibility(View.GONE);

                for (int i = 0; i < countryAdapter.getCount(); ++i) {
                    countryAdapter.getItem(i);
                    // The birth country, gender and relationship are read without null checks, so
                    // the member must have them. Religion, state and race are optional.
                    if (countryAdapter.extraAt(i).equals(existingMember.getBirthCountry().getCountryId())) {
                        countrySpinner.setSelection(i);
                        break;
                    }
                }
            } else {
                citizenshipSpinner.setSelection(citizenshipAdapter.indexOfValue(existingMember.getUserType().getUserTypeCode()));
                idEditText.setText(existingMember.getIdentificationNo());
                certificateEditText.setText(existingMember.getBirthCertificate());

                // The first death-status item is "yes" and the second is "no".
                deathStatusSpinner.setSelection(existingMember.isDecease() ? 0 : 1);
                deathStatusLayout.setVisibility(View.VISIBLE);
                okuLayout.setVisibility(View.VISIBLE);
                okuCheckBox.setChecked(existingMember.isOku());

                if (existingMember.isOku()) {
                    if (existingMember.getOkuRegistrationNo() != null)
                        okuRegNumEditText.setText(existingMember.getOkuRegistrationNo());

                    if (existingMember.getOkuType() != null)
                        okuTypeEditText.setText(existingMember.getOkuType());

                    if (existingMember.getOkuStatus() != null)
                        okuStatusEditText.setText(existingMember.getOkuStatus());
                }

                if (existingMember.getReligion() != null) {
                    for (int i = 0; i < religionAdapter.getCount(); ++i) {
                        religionAdapter.getItem(i);
                        if (religionAdapter.extraAt(i).equals(existingMember.getReligion().getReligionCode())) {
                            religionSpinner.setSelection(i);
                            break;
                        }
                    }
                }
                if (existingMember.getBirthState() != null) {
                    for (int i = 0; i < stateAdapter.getCount(); ++i) {
                        stateAdapter.getItem(i);
                        if (stateAdapter.extraAt(i).equals(existingMember.getBirthState().getStateId())) {
                            stateSpinner.setSelection(i);
                            break;
                        }
                    }
                }
                if (existingMember.getRace() != null) {
                    for (int i = 0; i < raceAdapter.getCount(); ++i) {
                        raceAdapter.getItem(i);
                        if (raceAdapter.extraAt(i).equals(existingMember.getRace().getRaceCode())) {
                            raceSpinner.setSelection(i);
                            break;
                        }
                    }
                }
            }
        } else {
            addInvalidField(citizenshipSpinner.getTag().toString());
        }

        for (int i = 0; i < genderAdapter.getCount(); ++i) {
            genderAdapter.getItem(i);
            if (genderAdapter.extraAt(i).equals(existingMember.getGender().getGenderCode())) {
                genderSpinner.setSelection(i);
                break;
            }
        }
        // Status item 0 is active and item 1 is inactive. A justification is only shown for an
        // inactive member.
        if (existingMember.isActive()) {
            statusSpinner.setSelection(0);
            reasonEditText.setText("");
        } else {
            statusSpinner.setSelection(1);
            reasonEditText.setText(existingMember.getFamilyMembersStatusJustification());
        }
        for (int i = 0; i < relationAdapter.getCount(); ++i) {
            relationAdapter.getItem(i);
            if (relationAdapter.extraAt(i).equals(existingMember.getFamilyRelationship().getCode())) {
                relationSpinner.setSelection(i);
                break;
            }
        }
        nameEditText.setText(existingMember.getFullName());
        dateOfBirthMillis = existingMember.getDateOfBirth();
        // Create a date format, then a date object with our date format
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        // getDateOfBirth() must be a numeric epoch-millisecond string, otherwise parseLong throws.
        date.setTime(Long.parseLong(dateOfBirthMillis));
        // Get the date out of that date object
        dobEditText.setText(sdf.format(date));
        missingDobText.setVisibility(View.GONE);
        removeInvalidField(dobEditText.getTag().toString());

        emailEditText.setText(existingMember.getEmail());
        // The watchers are rebound straight after this post, not when the one-second delay
        // expires.
        handler.postDelayed(enableWatchersTask, 1000);
        bindTextWatchers();
    }

    /**
     * Removes the text watchers and focus listeners of the ID and name fields.
     */
    private void unbindListeners() {
        // Exceptions are swallowed here, so this can run before the watchers and views exist.
        try {
            idEditText.removeTextChangedListener(idWatcher);
            nameEditText.removeTextChangedListener(nameWatcher);


            idEditText.setOnFocusChangeListener(null);
            nameEditText.setOnFocusChangeListener(null);
        } catch (Exception e) {

        }


    }

    /**
     * Clears the form and marks the required fields as invalid again
     */
    final void resetForm() {
        // The clears below run with the watchers removed, so this flag is still set when the first
        // edit after the reset reaches a watcher.
        ignoreNextChange = true;
        unbindListeners();
        citizenshipSpinner.setSelection(citizenshipAdapter.getPosition(""));

        try {
            // "+60 MY#152" must match a raw adapter entry exactly, because getPosition() compares
            // whole strings including the '#' part.
            mobileCodeSpinner.setSelection(mobileCodeAdapter.getPosition("+60 MY#152"));
        } catch (Exception e) {
            mobileCodeSpinner.setSelection(mobileCodeAdapter.getPosition(""));
        }

        mobileEditText.setText("");
        idEditText.setText("");
        nameEditText.setText("");
        dobEditText.setText("");
        dateOfBirthMillis = "";
        relationSpinner.setSelection(relationAdapter.getPosition(""));
        religionSpinner.setSelection(religionAdapter.getPosition(""));


        raceSpinner.setSelection(raceAdapter.getPosition(""));
        genderSpinner.setSelection(genderAdapter.getPosition(""));
        stateSpinner.setSelection(stateAdapter.getPosition(""));
        countrySpinner.setSelection(countryAdapter.getPosition(""));
        certificateEditText.setText("");
        emailEditText.setText("");
        statusSpinner.setSelection(0);
        reasonEditText.setText("");

        // Tags are re-added after rebinding, so the save button ends up disabled in add mode.
        bindTextWatchers();
        addInvalidField(citizenshipSpinner.getTag().toString());
        addInvalidField(nameEditText.getTag().toString());
        addInvalidField(idEditText.getTag().toString());
        addInvalidField(relationSpinner.getTag().toString());
        addInvalidField(genderSpinner.getTag().toString());
        addInvalidField(dobEditText.getTag().toString());

    }

    private void loadCountryNames() {
        GlobalClass globalClass = ((GlobalClass) getContext().getApplicationContext());
        GlobalClass.apiService.getCountries("name").enqueue(new FamilyMemberCountryCallback(this));
    }

    private void loadCountryCodes() {
        GlobalClass globalClass = ((GlobalClass) getContext().getApplicationContext());
        GlobalClass.apiService.getCountries("code").enqueue(new FamilyMemberDialCodeCallback(this));

    }

    /**
     * Requests all the spinner options from the server
     */
    @Override
    public void onResume() {
        // Eight requests are started here, and each callback receives this fragment.
        super.onResume();
        loadedFlags.clear();
        loadIdentityTypes();
        loadCountryNames();
        loadGenders();
        loadRaces();
        loadRelationshipOptions();
        loadStates();
        loadReligions();
        loadCountryCodes();
    }

    public void loadRelationshipOptions() {
        GlobalClass globalClass = ((GlobalClass) getContext().getApplicationContext());
        // Requests the family relationships for the relation spinner.
        GlobalClass.apiService.getFamilyRelations(((GlobalClass) getContext().getApplicationContext()).getLanguage()).enqueue(new FamilyRelationCallback(this));
    }

    /*
       ValidateEmailID return true in case of valid pattern and false in case
       of invalid pattern.
       if the string is empty then return false
    */
    public static boolean isValidEmail(String email) {

        String EMAIL_PATTERN = "^[A-Z0-9._%+-]+@[A-Z0-9-]+(\\.[A-Z]+){1,2}$";

        Pattern pattern = Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE);
        // Match the given string with the pattern
        Matcher m = pattern.matcher(email);
        // check whether match is found
        boolean matchFound = m.matches();

        if (!TextUtils.isEmpty(email) && matchFound && Patterns.EMAIL_ADDRESS.matcher(email).matches())
            return true;
        else
            return false;
    }

    /**
     * Adds a field tag to the invalidFields list if it is not already there, marking that field as
     * holding invalid input, and updates the save button. Does nothing in edit mode.
     *
     * @param tag the field's View.getTag() value, e.g. user_name_txt
     */
    void addInvalidField(String tag) {
        // In edit mode, neither the list nor the save button is touched.
        if (hasExistingMember) {
            return;
        }

        if (!invalidFields.contains(tag)) {
            invalidFields.add(tag);
        }

        // This does not check dobEditText.isEnabled(), unlike removeInvalidField. In practice the
        // list is never empty here, because a tag was just added.
        if (invalidFields.size() == 0 && pendingSelection.length() > 0) {
            saveButton.setEnabled(true);
            saveButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton3));

        } else {
            saveButton.setEnabled(false);
            saveButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton5));
        }

    }

    class InputValidationWatcher implements TextWatcher {

        private EditText editText;
        private TextView label;
        private TextView errorText;

        /**
         * Updates an EditText so its corresponding label or error field is turned red
         *
         * @param editText
         * @param label
         * @param errorText
         */
        public InputValidationWatcher(EditText editText, TextView label, TextView errorText) {
            this.editText = editText;
            this.label = label;
            this.errorText = errorText;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (editText != null) {
                label.setTextColor(getResources().getColor(R.color.Black));
                editText.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder3));
                removeInvalidField(editText.getTag().toString());
                errorText.setTextColor(getActivity().getResources().getColor(R.color.SeaRed));
                errorText.setVisibility(View.GONE);
            }

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Checks whether a string contains characters other than letters, spaces, @, `, ' and .
         *
         * @param pattern
         * @return
         */
        private boolean hasInvalidNameChars(String pattern) {
            // Any single character outside that set makes find() return true. This means digits,
            // accented letters and hyphens all count as invalid.
            Pattern p = Pattern.compile("[^a-zA-Z@ \\`\\'\\.]");
            Matcher m = p.matcher(pattern);
            return m.find();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The flag is shared by both watchers, and whichever fires first consumes it. In edit
            // mode the skipped call neither marks nor clears the field.
            if (ignoreNextChange) {
                ignoreNextChange = false;
                if (hasExistingMember) {
                    return;
                }
            }
            // In edit mode no check runs after the change, but beforeTextChanged has still reset
            // the field's look and removed its tag.
            if (hasExistingMember) {
                return;
            }

            if (editable.toString().equals("")) {
                if (editText != null) {
                    label.setTextColor(getResources().getColor(R.color.SeaRed));
                    editText.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder4));
                    addInvalidField(editText.getTag().toString());
                    if (editText.getTag().equals("user_id_txt")) {
                        if (citizenshipCode.equals("1")) {
                            errorText.setText(getActivity().getResources().getString(R.string.profile_id_num_miss));
                        } else {
                            errorText.setText(getActivity().getResources().getString(R.string.profile_passport_miss));
                        }
                    }
                    if (editText.getTag().equals("user_name_txt")) {

                        errorText.setText(getActivity().getResources().getString(R.string.profile_name_miss));
                    }

                    errorText.setVisibility(View.VISIBLE);
                }
            } else {
                //user_id_txt
                if (editText.getTag().equals("user_id_txt")) {
                    if (citizenshipCode.equals("1")) {
                        // A citizen ID must have 12 characters once dashes are removed. For
                        // example, "900101-14-5678" becomes "900101145678", which is 12
                        // characters.
                        if (editable.toString().replaceAll("-", "").length() != 12) {
                            label.setTextColor(getResources().getColor(R.color.SeaRed));
                            editText.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder4));
                            errorText.setText(getActivity().getResources().getString(R.string.profile_id_num_invalid2));
                            addInvalidField(editText.getTag().toString());
                            errorText.setVisibility(View.VISIBLE);

                        } else {
                            if (!isValidBirthDatePrefix(editable.toString().replaceAll("-", ""))) {
                                label.setTextColor(getResources().getColor(R.color.SeaRed));
                                editText.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder4));
                                errorText.setText(getActivity().getResources().getString(R.string.profile_id_num_invalid1));
                                addInvalidField(editText.getTag().toString());
                                errorText.setVisibility(View.VISIBLE);

                            } else {
                                label.setTextColor(getResources().getColor(R.color.Black));
                                editText.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder3));
                                removeInvalidField(editText.getTag().toString());
                                errorText.setText(getActivity().getResources().getString(R.string.profile_id_num_valid));
                                errorText.setTextColor(getActivity().getResources().getColor(R.color.SeaBlue));
                                errorText.setVisibility(View.VISIBLE);
                                okuLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        // This runs for every non-empty citizen ID, whatever its length. A valid
                        // first six characters fill the date of birth even while the full ID is
                        // still marked invalid.
                        autofillDateOfBirth(editable.toString().replaceAll("-", ""));
                    } else {
                        // Passport numbers are only checked for length. Five or fewer characters
                        // are invalid; six or more stay valid because of beforeTextChanged.
                        if (editable.toString().length() < 6) {
                            label.setTextColor(getResources().getColor(R.color.SeaRed));
                            editText.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder4));
                            errorText.setText(getActivity().getResources().getString(R.string.profile_passport_invalid));
                            addInvalidField(editText.getTag().toString());
                            errorText.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (editText.getTag().equals("user_name_txt")) {
                        // A name needs at least two characters and may contain only ASCII letters,
                        // spaces, @, `, ' and '.'.
                        if (editable.toString().length() < 2 || hasInvalidNameChars(editable.toString())) {
                            label.setTextColor(getResources().getColor(R.color.SeaRed));
                            editText.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder4));
                            errorText.setText(getActivity().getResources().getString(R.string.profile_name_invalid));
                            addInvalidField(editText.getTag().toString());
                            errorText.setVisibility(View.VISIBLE);
                        }


                    }

                }

            }

        }

    }

    /**
     * Checks that the first 6 characters of a user ID number are numeric, with a month of 1-12
     * and a day of 1-31 in the yyMMdd layout
     *
     * @param prefix
     * @return
     */
    private boolean isValidBirthDatePrefix(String prefix) {
        boolean valid = false;
        // IDs shorter than 6 characters are rejected before substring() could throw.
        if (prefix.length() < 6) {
            return valid;
        } else {
            try {
                // The year part is only parsed, so non-numeric input throws and falls through to
                // false. Any two-digit year is accepted.
                Double.parseDouble(prefix.substring(0, 2));
                int num1 = (int) Double.parseDouble(prefix.substring(2, 4));
                // Month 00 and day 00 fail this check, so "900000" is not a valid prefix.
                if (num1 < 1 || num1 > 12) {
                    return valid;
                }
                int num2 = (int) Double.parseDouble(prefix.substring(4, 6));
                if (num2 < 1 || num2 > 31) {
                    return valid;
                }
                return true;
            } catch (Exception e) {
            }
            return valid;
        }
    }

    /**
     * Inserts dashes into a user ID number after the 6th and 8th characters, unless it already
     * contains a dash
     *
     * @param prefix
     * @return
     */
    String formatIdNumber(String prefix) {
        if (prefix.contains("-")) {
            return prefix;
        } else {
            // The second dash goes at index 9 because the first insert shifts the text by one. For
            // example, "900101145678" becomes "900101-14-5678". The input needs at least 8
            // characters, otherwise insert() throws.
            StringBuilder sb = new StringBuilder(prefix);
            sb.insert(6, "-");
            sb.insert(9, "-");
            return sb.toString();
        }
    }

    /**
     * Removes a field tag from the invalidFields list, marking that field as holding valid input,
     * and updates the save button.
     *
     * @param tag the field's View.getTag() value, e.g. user_name_txt
     */
    void removeInvalidField(String tag) {
        for (int i = 0; i < invalidFields.size(); ++i) {
            if (invalidFields.get(i).equals(tag)) {
                invalidFields.remove(i);
            }
        }

        // Saving additionally needs the date-of-birth field to be enabled and pendingSelection to
        // be non-empty. Clearing the last invalid tag is not enough on its own.
        if (invalidFields.size() == 0 && dobEditText.isEnabled() && pendingSelection.length() > 0) {
            saveButton.setEnabled(true);
            saveButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton3));
        } else {
            saveButton.setEnabled(false);
            saveButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton5));

        }

    }

    /**
     * Autofills the date of birth if the user enters a valid ID key
     *
     * @param key a user's ID number; its first 6 characters hold the date of birth
     */
    private void autofillDateOfBirth(String key) {
        // clears the date of birth and marks it invalid if the ID number does not start with a valid date
        if (!isValidBirthDatePrefix(key)) {
            dobEditText.setText("");
            dateOfBirthMillis = "";
            missingDobText.setVisibility(View.VISIBLE);
            addInvalidField(dobEditText.getTag().toString());
            return;
        } else {
            try {

                // The two-digit year resolves to the one within the 100 years before now, so
                // "900101" is shown as 01/01/1990. The parser is strict, so a date that does not
                // exist, such as "900231", clears the field.
                SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
                sdf.setLenient(false);
                Calendar start = Calendar.getInstance();
                start.add(Calendar.YEAR, -100);
                sdf.set2DigitYearStart(start.getTime());
                //format of the destination
                SimpleDateFormat destFormat = new SimpleDateFormat("dd/MM/yyyy");

                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(sdf.parse(key.substring(0, 6)).getTime());
                dobEditText.setText(destFormat.format(c.getTime()));
                // The date of birth is stored as epoch milliseconds in a string. The save path and
                // populateForm read it in that form.
                dateOfBirthMillis = c.getTime().getTime() + "";
                missingDobText.setVisibility(View.GONE);
                removeInvalidField(dobEditText.getTag().toString());


            } catch (Exception e) {
                dobEditText.setText("");
                dateOfBirthMillis = "";
                missingDobText.setVisibility(View.VISIBLE);
                addInvalidField(dobEditText.getTag().toString());
            }
        }
    }

    // This method must be used to pass member data to this fragment when modifying an existing member
    public static AddFamilyMemberFragment newInstance(FamilyMemberItem existingMember) {
        // These fields are static, so they are shared by every instance of this fragment. Passing
        // null clears existingMember and hasExistingMember.
        AddFamilyMemberFragment.existingMember = existingMember;
        if (existingMember != null) {
            hasExistingMember = true;
        } else {
            hasExistingMember = false;
        }
        return new AddFamilyMemberFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.add_member, container,
                false);
        fragmentHelper = new FamilyMemberRequestHelper(getActivity(), getContext(), this);
        rootLayout = (RelativeLayout) layout.findViewById(R.id.root_lay);
        stateCertificateLayout = layout.findViewById(R.id.state_cer_layout);
        countryLayout = layout.findViewById(R.id.country_layout);
        idLayout = layout.findViewById(R.id.id_layout);
        deathStatusLayout = layout.findViewById(R.id.linear_death_stat);
        deathStatusSpinner = layout.findViewById(R.id.user_death_stat);

        /**===================Progress=========================**/
        progressBar = layout.findViewById(R.id.progress);
        secondaryProgressBar = layout.findViewById(R.id.progress2);

        /**===================TextView=========================**/
        idLabel = (TextView) layout.findViewById(R.id.user_id_lbl);
        emailLabel = (TextView) layout.findViewById(R.id.user_email_lbl);
        missingEmailText = (TextView) layout.findViewById(R.id.missing_email);
        missingIdText = layout.findViewById(R.id.missing_id);
        nameLabel = (TextView) layout.findViewById(R.id.user_name_lbl);
        missingNameText = (TextView) layout.findViewById(R.id.missing_name);
        missingDobText = (TextView) layout.findViewById(R.id.missing_dop);

        relationLabel = layout.findViewById(R.id.tvrelation);
        missingRelationText = (TextView) layout.findViewById(R.id.missing_relation);


        okuCheckBox = (CheckBox) layout.findViewById(R.id.is_oku);
        okuRegNumEditText = (EditText) layout.findViewById(R.id.oku_reg_num);
        okuTypeEditText = (EditText) layout.findViewById(R.id.oku_type);
        okuStatusEditText = (EditText) layout.findViewById(R.id.oku_status);


        genderLabel = layout.findViewById(R.id.tvgender);
        missingGenderText = (TextView) layout.findViewById(R.id.missing_gender);
        countryLabel = layout.findViewById(R.id.tvcountry);
        missingCountryText = (TextView) layout.findViewById(R.id.missing_country);


        /**===================EditText=========================**/
        idEditText = (EditText) layout.findViewById(R.id.user_id_txt);
        nameEditText = (EditText) layout.findViewById(R.id.user_name_txt);
        dobEditText = (EditText) layout.findViewById(R.id.user_dop);
        certificateEditText = (EditText) layout.findViewById(R.id.user_cer_txt);
        emailEditText = layout.findViewById(R.id.user_email_txt);
        mobileEditText = layout.findViewById(R.id.user_mobile);
        reasonEditText = layout.findViewById(R.id.reason_txt);
        relationRow = (RelativeLayout) layout.findViewById(R.id.linear_relation);
        religionRow = (RelativeLayout) layout.findViewById(R.id.linear_religion);
        okuLayout = (LinearLayout) layout.findViewById(R.id.oku_lay);

        genderContainer = (RelativeLayout) layout.findViewById(R.id.linear_gender);
        countryRow = (RelativeLayout) layout.findViewById(R.id.linear_country);
        stateContainer = (RelativeLayout) layout.findViewById(R.id.linear_state);
        raceContainer = (RelativeLayout) layout.findViewById(R.id.linear_race);
        certificateLayout = (LinearLayout) layout.findViewById(R.id.linear_cer);
        /**===================Spinner=========================**/
        citizenshipSpinner = (Spinner) layout.findViewById(R.id.user_citizen);
        countrySpinner = (Spinner) layout.findViewById(R.id.user_country);
        stateSpinner = (Spinner) layout.findViewById(R.id.user_state);
        relationSpinner = (Spinner) layout.findViewById(R.id.user_relation);
        genderSpinner = (Spinner) layout.findViewById(R.id.user_gender);
        raceSpinner = (Spinner) layout.findViewById(R.id.user_race);
        religionSpinner = layout.findViewById(R.id.user_religion);

        mobileCodeSpinner = layout.findViewById(R.id.mobile_countrycode);
        statusSpinner = layout.findViewById(R.id.user_status);


        /**===================Buttom=========================**/
        resetButton = (Button) layout.findViewById(R.id.reset_btn);
        saveButton = (Button) layout.findViewById(R.id.save_btn);

        okuCheckBox.setOnCheckedChangeListener(new FamilyMemberOkuCheckListener(this));


        resetButton.setOnClickListener(new ResetProfileClickListener(this));

        saveButton.setOnClickListener(new SaveMemberClickListener(this));


        emailEditText.addTextChangedListener(new EmailValidationWatcher(this));

        dobEditText.setOnClickListener(new DatePickerClickListener(this));

        ArrayList<String> phoneTypes = new ArrayList<String>();
        // Both items carry the value "0", so the selected position, not extraAt(), tells the
        // choices apart.
        phoneTypes.add(getResources().getString(R.string.user_death_status_yes) + "#0");
        phoneTypes.add(getResources().getString(R.string.user_death_status_no) + "#0");

        deathStatusAdapter = new ValueSpinnerAdapter(getContext(),
                android.R.layout.simple_spinner_item,
                phoneTypes);

        deathStatusAdapter.setDropDownViewResource(R.layout.spinner_item2);
        deathStatusSpinner.setAdapter(deathStatusAdapter);
        deathStatusSpinner.setOnItemSelectedListener(new ProfileSpinnerListener(this));

        if (existingMember == null) {
            deathStatusSpinner.setEnabled(false);
            deathStatusLayout.setVisibility(View.GONE);
            okuLayout.setVisibility(View.GONE);

        } else {
            // The death-status spinner is disabled in both modes. In edit mode only its layout
            // becomes visible.
            deathStatusSpinner.setEnabled(false);
            deathStatusLayout.setVisibility(View.VISIBLE);
            okuLayout.setVisibility(View.VISIBLE);
        }


        // Initializing an ArrayAdapter
        ArrayList<String> phoneTypes2 = new ArrayList<String>();
        // Both status items also carry "0", so position 0 means active and position 1 means
        // inactive.
        phoneTypes2.add(getResources().getString(R.string.profile_status_act) + "#0");
        phoneTypes2.add(getResources().getString(R.string.profile_status_inact) + "#0");

        statusAdapter = new ValueSpinnerAdapter(getContext(),
                android.R.layout.simple_spinner_item,
                phoneTypes2);

        statusAdapter.setDropDownViewResource(R.layout.spinner_item2);
        statusSpinner.setAdapter(statusAdapter);
        if (existingMember == null) {
            statusSpinner.setSelection(0);
        }
        statusSpinner.setOnItemSelectedListener(
                new ProfileStatusListener(this));

        mobileCodeSpinner.setOnItemSelectedListener(new PhoneCodeItemSelectedListener(this));


        // The watchers read the tags when they fire, so binding before setTag() is fine as long as
        // no text changes in between.
        bindTextWatchers();

        // Tags must be set before the addInvalidField calls below, which call getTag().toString().
        // saveButton must also already be assigned, because addInvalidField updates it.
        citizenshipSpinner.setTag("user_citizen");
        dobEditText.setTag("user_dop");
        idEditText.setTag("user_id_txt");
        genderSpinner.setTag("user_gender");
        countrySpinner.setTag("user_country");
        nameEditText.setTag("user_name_txt");
        relationSpinner.setTag("user_relation");


        if (existingMember == null) {
            addInvalidField(citizenshipSpinner.getTag().toString());
            addInvalidField(nameEditText.getTag().toString());
            addInvalidField(idEditText.getTag().toString());
            addInvalidField(relationSpinner.getTag().toString());
            addInvalidField(genderSpinner.getTag().toString());
            addInvalidField(dobEditText.getTag().toString());
        }


        rootLayout.requestFocus();
        return layout;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void fillOkuDetails(OkuResource mOkuResource) {
        if (mOkuResource != null) {
            if (mOkuResource.isOku()) {
                okuCheckBox.setChecked(mOkuResource.isOku());
                okuRegNumEditText.setText(mOkuResource.getOkuRegistrationNumber());
                okuTypeEditText.setText(mOkuResource.getOkuType());
                okuStatusEditText.setText(mOkuResource.getOkuStatus());
            } else {
                okuCheckBox.setChecked(false);
                okuRegNumEditText.setText("");
                okuTypeEditText.setText("");
                okuStatusEditText.setText("");
                showOkuInactiveDialog();
            }
        } else {
            okuCheckBox.setChecked(false);
            // Only a null resource disables the three OKU fields. An inactive resource clears them
            // but leaves them editable.
            okuRegNumEditText.setEnabled(false);
            okuTypeEditText.setEnabled(false);
            okuStatusEditText.setEnabled(false);
            okuRegNumEditText.setText("");
            okuTypeEditText.setText("");
            okuStatusEditText.setText("");
            showOkuInactiveDialog();
        }
    }

    //This spinner adapter uses its last item as a hint to show what information the user should enter into the spinner/dropdown menu
    class HintSpinnerAdapter extends ArrayAdapter<String> {

        private String selectedExtra = "";

        public HintSpinnerAdapter(Context context, int resource, List<String> objects) {
            super(context, resource, objects);
        }

        /**
         * Returns the value after the '#' of the item at position i
         *
         * @param i
         * @return
         */
        public String extraAt(int i) {
            // getItem() updates selectedExtra
            getItem(i);
            return selectedExtra;
        }

        @Override
        public int getCount() {
            // The last item in the list is the hint, so it is hidden from the count. Loops bounded
            // by getCount() therefore never reach the hint item.
            return super.getCount() - 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = super.getView(position, convertView, parent);
            // Position getCount() is the hidden hint item. When the spinner is left on it, the row
            // shows the hint text in grey instead of a real choice.
            if (position == getCount()) {
                ((TextView) v.findViewById(android.R.id.text1)).setText("");
                ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(getCount()));
            }
            return v;
        }

        @Override
        public String getItem(int i) {
            // Strips one leading space, then splits on '#': "male#1" gives the label "male" and
            // sets selectedExtra to "1". With more than one '#', only the text between the first
            // and second '#' becomes the extra. An item without '#' resets selectedExtra to "".
            String item = super.getItem(i).replaceAll("^ ", "");
            if (item.contains("#")) {
                String[] split = item.split("#");
                item = split[0];
                selectedExtra = split[1];
            } else {
                selectedExtra = "";
            }
            return item;
        }

        /**
         * searches through a spinner to find a 'value' in its label#value pair
         *
         * @param prefix
         * @return the position of the item, or -1 if none has this value
         */
        public int indexOfValue(String prefix) {
            for (int i = 0; i < this.getCount(); ++i) {
                if (extraAt(i).equals(prefix)) {
                    return i;
                }
            }
            return -1;
        }


    }

    //this spinner adapter keeps the value after the '#' of its items. It does NOT use a hint
    class ValueSpinnerAdapter extends ArrayAdapter<String> {

        private String selectedExtra = "";

        public ValueSpinnerAdapter(Context context, int resource, List<String> objects) {
            super(context, resource, objects);
        }

        /**
         * Returns the value after the '#' of the item at position i
         *
         * @param i
         * @return
         */
        public String extraAt(int i) {
            // getItem() updates selectedExtra
            getItem(i);
            return selectedExtra;
        }

        @Override
        public String getItem(int i) {
            // Unlike HintSpinnerAdapter, an item without '#' leaves selectedExtra holding the
            // extra of the last item that had one.
            String item = super.getItem(i).replaceAll("^ ", "");
            //spinner item has a value like "male#1"
            if (item.contains("#")) {
                String[] split = item.split("#");
                item = split[0];
                selectedExtra = split[1];
            }
            return item;
        }


    }

    /**
     * Marks an EditText as invalid when it gains focus while still empty
     */
    class EmptyFieldFocusListener implements View.OnFocusChangeListener {

        private EditText editText;
        private TextView label;
        private TextView errorText;

        public EmptyFieldFocusListener(EditText editText, TextView label, TextView errorText) {
            this.editText = editText;
            this.label = label;
            this.errorText = errorText;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                if (editText != null) {
                    // Focusing a field that is still empty marks it invalid at once, even before
                    // anything is typed.
                    if (editText.getText().toString().equals("")) {
                        label.setTextColor(getResources().getColor(R.color.SeaRed));
                        editText.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder4));
                        addInvalidField(editText.getTag().toString());
                        if (errorText != null) {
                            errorText.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }


}
