/*
 * Shows and edits a family member's health details: blood type, weight, height, BMI category and a
 * paged list of medical records. The member id is static and set by newInstance before
 * construction; onCreateView wires nothing when it is empty. Startup requests the blood type list,
 * and public methods such as showHealthRecord and showBmiCategory take results back in and write
 * the shared value and paging fields. Weight and height edits pass through a text watcher that
 * blanks bad values, keeps the update button disabled while either field is missing, and asks the
 * helper for a BMI category.
 */
package malaysia.gov.my.gosgstag.forms;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.BloodTypeResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Health.BmiCategory;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Health.HealthRecordPayload;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Health.MedicListItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.UserHealthResponse;
import malaysia.gov.my.gosgstag.Adapters.MedicAdapter;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.Helpers.ApiRequestHelper;
import malaysia.gov.my.gosgstag.Helpers.HealthAddDialog;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;

public class HealthFragment extends Fragment {
    private RelativeLayout rootLayout;
    Spinner bloodTypeSpinner;
    private EditText bmiCategoryInput;
    private TextView weightLabel;
    private TextView heightLabel;
    private Button updateButton;
    private LinearLayout addButton;
    EditText weightInput;
    EditText heightInput;
    RecyclerView medicListView;
    /**
     * Backing list of medicAdapter; showHealthRecord refills it in place.
     */
    ArrayList<MedicListItem> medicList = new ArrayList<>();
    MedicAdapter medicAdapter;
    AVLoadingIndicatorView progressIndicator;
    private TextView noResultLabel;
    private LinearLayout pageLayout;
    private LinearLayout headerLayout;
    private TextView infoLabel;
    private FloatingActionButton prevButton;
    private FloatingActionButton nextButton;
    private FloatingActionButton firstButton;
    private FloatingActionButton lastButton;
    ApiRequestHelper healthHelper;
    private TextView missingWeightLabel;
    private TextView missingHeightLabel;
    /**
     * Blood type as "name#id", and its id alone; both are "" when no type is chosen.
     */
    String bloodTypeValue = "";
    String bloodTypeId = "";
    /**
     * showHealthRecord matches blood type ids against this adapter's codes.
     */
    CodedSpinnerAdapter bloodTypeAdapter;
    /**
     * BMI figure that showBmiCategory shows in front of the category name.
     */
    String bmiValue = "";
    /**
     * Kept so showHealthRecord can detach the watchers before filling the inputs.
     */
    private MeasurementTextWatcher weightTextWatcher;
    private MeasurementTextWatcher heightTextWatcher;

    /**
     * Total page count parsed by showPageInfo; -1 when unknown.
     */
    int currentPageNumber = -1;
    /**
     * One-based page number, used with pageSize to number list rows.
     */
    int pageIndex = 1;
    /**
     * Rows per page, used here only for row numbering.
     */
    int pageSize = 15;

    /**
     * Static, so every instance shares the id last passed to newInstance.
     */
    static String memberId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health, container, false);
        // Without a member id, the plain layout is returned: no view field is assigned, no
        // listener is set and no request is made.
        if (memberId.equals(""))
            return view;
        // Network calls for this screen go through this helper, built with this fragment and its
        // context.
        healthHelper = new ApiRequestHelper(null, this, getContext());
        rootLayout = view.findViewById(R.id.root_lay);
        bloodTypeSpinner = view.findViewById(R.id.user_blood_type);
        updateButton = view.findViewById(R.id.update_btn);
        addButton = view.findViewById(R.id.add_btn);
        bmiCategoryInput = view.findViewById(R.id.bmi_cat);
        weightLabel = view.findViewById(R.id.user_weight_lbl);
        heightLabel = view.findViewById(R.id.user_height_lbl);
        missingWeightLabel = view.findViewById(R.id.missing_weight);
        missingHeightLabel = view.findViewById(R.id.missing_height);
        heightInput = view.findViewById(R.id.user_height);
        // The tags let the shared watcher tell which range check applies.
        heightInput.setTag("user_height");
        weightInput = view.findViewById(R.id.user_weight);
        weightInput.setTag("user_weight");
        medicListView = view.findViewById(R.id.mlist);
        progressIndicator = view.findViewById(R.id.progress);
        headerLayout = view.findViewById(R.id.header_lay);
        pageLayout = view.findViewById(R.id.page_lay);
        pageLayout.setVisibility(View.GONE);
        noResultLabel = view.findViewById(R.id.no_res);
        infoLabel = view.findViewById(R.id.info);
        prevButton = view.findViewById(R.id.btn_prev);
        nextButton = view.findViewById(R.id.btn_nxt);
        firstButton = view.findViewById(R.id.btn_first);
        lastButton = view.findViewById(R.id.btn_lst);
        medicAdapter = new MedicAdapter(medicList, getContext(), null, this, true);
        medicListView.setAdapter(medicAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        medicListView.setLayoutManager(linearLayoutManager);
        medicListView.setItemAnimator(new DefaultItemAnimator());
        prevButton.setOnClickListener(new CounterDecrementListener(this));
        nextButton.setOnClickListener(new NextPageListener(this));
        firstButton.setOnClickListener(new FirstPageListener(this));
        lastButton.setOnClickListener(new LastPageListener(this));
        updateButton.setOnClickListener(new HealthSubmitListener(this));
        addButton.setOnClickListener(new ResetClickListener(this));
        // Enabling the inputs also sets the update button's state from the missing-value labels.
        setInputsEnabled();
        rootLayout.requestFocus();
        loadBloodTypes();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void showPageInfo(String pageNum, String maxNum, String totalRecord) {
        try {
            // Parsed via double, so "3.0" and "3" both give 3; a non-number sets -1.
            currentPageNumber = (int) Double.parseDouble(maxNum);
        } catch (Exception e) {
            currentPageNumber = -1;
        }
        // Shows the page number, the page count and the record total in bold between localized
        // labels.
        infoLabel.setText(Html.fromHtml("<html>" + getResources().getString(R.string.search_page) + " <b>" + pageNum + "</b> " + getResources().getString(R.string.search_of) + " <b>" + maxNum + "</b> " + getResources().getString(R.string.search_in) + " <b>" + totalRecord + "</b></html>"));
        infoLabel.setVisibility(View.VISIBLE);
        pageLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hands the query string and the member id to the helper's deleteFamilyMemberHealth, together
     * with the progress indicator.
     */
    public void searchMedics(String queryStr) {
        healthHelper.deleteFamilyMemberHealth(progressIndicator, queryStr, memberId);
    }

    /**
     * Fills the whole screen from one reply: blood type, measurements, BMI text, the current page
     * of records and the paging line.
     */
    public void showHealthRecord(UserHealthResponse res) {
        boolean bloodTypeFound = false;
        try {
            bloodTypeValue = res.getBloodType().getBloodType() + "#" + res.getBloodType().getId();
            bloodTypeId = res.getBloodType().getId();
            // Finds the adapter entry whose code matches. getCodeAt is read right after getItem
            // for the same index because the code comes from the last item parsed.
            for (int i = 0; i < bloodTypeAdapter.getCount() && !bloodTypeFound; i++) {
                String bloodItem = bloodTypeAdapter.getItem(i);
                String bloodItemCode = bloodTypeAdapter.getCodeAt(i);
                if (bloodTypeId.equals(bloodItemCode)) {
                    bloodTypeSpinner.setSelection(i);
                    bloodTypeFound = true;
                }
            }
            if (!bloodTypeFound) {
                bloodTypeValue = "";
                bloodTypeId = "";
                // An unknown or missing type resets both values and selects the position of the
                // empty string.
                bloodTypeSpinner.setSelection(bloodTypeAdapter.getPosition(bloodTypeValue));
            }
        } catch (Exception e) {
            bloodTypeValue = "";
            bloodTypeId = "";
            bloodTypeSpinner.setSelection(bloodTypeAdapter.getPosition(bloodTypeValue));
        }
        // The watchers come off first, so filling the inputs does not run validation, show dialogs
        // or request a BMI category.
        if (weightTextWatcher != null) weightInput.removeTextChangedListener(weightTextWatcher);
        if (heightTextWatcher != null) heightInput.removeTextChangedListener(heightTextWatcher);
        try {
            weightInput.setText(res.getWeight() + "");
        } catch (Exception e) {
            weightInput.setText("");
        }
        try {
            heightInput.setText(res.getHeight() + "");
        } catch (Exception e) {
            heightInput.setText("");
        }
        // Fresh watchers and focus listeners go back on after the fill.
        attachTextWatchers();
        try {
            // The text is "value category". A missing category blanks it and keeps the old
            // bmiValue.
            bmiCategoryInput.setText(res.getBmiValue() + " " + res.getBmiCategory().getName());
            bmiValue = res.getBmiValue() + "";
        } catch (Exception e) {
            bmiCategoryInput.setText("");
        }
        // The list object is reused because the adapter was built on it; clearing, refilling and
        // notifying refreshes the rows.
        medicList.clear();
        int counter = 1;
        for (MedicListItem medic : res.getList()) {
            // Rows are numbered across pages: with pageSize 15 and pageIndex 2, the first row gets
            // 15 * 1 + 1 = 16.
            medic.setNum(pageSize * (pageIndex - 1) + counter);
            medicList.add(medic);
            counter += 1;
        }
        medicAdapter.notifyDataSetChanged();
        if (medicList.size() == 0) {
            medicListView.setVisibility(View.GONE);
        } else {
            medicListView.setVisibility(View.VISIBLE);
            // The header is made visible only when rows exist; an empty page leaves it as it was.
            headerLayout.setVisibility(View.VISIBLE);
        }
        // The numbers are joined to "" to pass them as strings.
        showPageInfo("" + res.getPageNumber(), "" + res.getTotalPages(), "" + res.getTotalElements());
    }

    public void saveRecord(String problem, String med) {
        HealthRecordPayload message = new HealthRecordPayload();
        message.setIllnessType(problem);
        message.setMedicines(med);
        // Both save and update send delete=false; save omits an id and update carries one.
        message.setDelete(false);
        healthHelper.submitHealthRecordFor(progressIndicator, memberId, message);
    }

    public void updateRecord(String id, String problem, String med) {
        HealthRecordPayload message = new HealthRecordPayload();
        message.setId(id);
        message.setIllnessType(problem);
        message.setMedicines(med);
        message.setDelete(false);
        healthHelper.updateHealthRecord(progressIndicator, memberId, message);
    }

    private void attachTextWatchers() {
        // New watcher objects are made on each call. The fields are updated so the next removal
        // finds the ones actually attached.
        weightTextWatcher = new MeasurementTextWatcher(weightInput, weightLabel, missingWeightLabel);
        heightTextWatcher = new MeasurementTextWatcher(heightInput, heightLabel, missingHeightLabel);
        weightInput.addTextChangedListener(weightTextWatcher);
        heightInput.addTextChangedListener(heightTextWatcher);
        // setOnFocusChangeListener replaces the previous listener, so focus listeners do not pile
        // up.
        weightInput.setOnFocusChangeListener(new MeasurementFocusListener(weightInput, weightLabel, missingWeightLabel));
        heightInput.setOnFocusChangeListener(new MeasurementFocusListener(heightInput, heightLabel, missingHeightLabel));
    }

    private double calculateBmi() {
        try {
            double weight = Double.parseDouble(weightInput.getText().toString());
            double height = Double.parseDouble(heightInput.getText().toString());
            // Weight over height squared: 70 and 1.75 give 22.857..., which is rounded to 22.86.
            // Any parse failure returns 0.0, which callers treat as no BMI.
            return round(weight / (height * height), 2);
        } catch (Exception e) {
            return 0.0;
        }
    }

    private double round(double value, int precision) {
        // A negative precision is refused; precision 2 gives a factor of 100.
        if (precision < 0) throw new IllegalArgumentException();
        // Scales, rounds to a whole number and scales back: 22.857 * 100 = 2285.7, which becomes
        // 2286 and then 22.86.
        long factor = (long) Math.pow(10, precision);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    /**
     * Validates weight or height as it is typed, and restyles that field's label, input and
     * missing-value hint; each field has its own instance.
     */
    class MeasurementTextWatcher implements TextWatcher {
        private EditText input;
        private TextView label;
        private TextView hintLabel;

        public MeasurementTextWatcher(EditText input, TextView label, TextView hintLabel) {
            this.input = input;
            this.label = label;
            this.hintLabel = hintLabel;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Before each change, the field is shown as normal and its hint hidden, which may
            // re-enable the update button. afterTextChanged restores the error look when needed.
            if (input != null) {
                label.setTextColor(getResources().getColor(R.color.Black));
                input.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder2));
                if (hintLabel != null) hintLabel.setVisibility(View.GONE);
                updateUpdateButton();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An emptied field turns red, shows its hint, disables updating and clears the BMI
            // text.
            if (s.toString().equals("")) {
                if (input != null) {
                    label.setTextColor(getResources().getColor(R.color.SeaRed));
                    input.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder4));
                    if (hintLabel != null) hintLabel.setVisibility(View.VISIBLE);
                    updateUpdateButton();
                    bmiCategoryInput.setText("");
                }
            } else {
                boolean valueValidated = true;
                try {
                    double value = Double.parseDouble(input.getText().toString());
                    // The range checks use the tags set in onCreateView: weight must lie in 1..999
                    // and height in 0.01..4. Values outside these ranges fail the same way as
                    // non-numbers.
                    if (input.getTag().equals("user_weight") && (value < 1 || value > 999)) {
                        valueValidated = false;
                    }
                    if (input.getTag().equals("user_height") && (value < 0.01 || value > 4)) {
                        valueValidated = false;
                    }
                    if (!valueValidated) {
                        // Clearing the text re-enters this watcher with an empty string, which
                        // applies the red label and disables the update button before the dialog
                        // opens.
                        input.setText("");
                        input.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder4));
                        hintLabel.setVisibility(View.VISIBLE);
                        showInvalidValueDialog();
                    }
                } catch (Exception e) {
                    valueValidated = false;
                    input.setText("");
                    input.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder4));
                    hintLabel.setVisibility(View.VISIBLE);
                    showInvalidValueDialog();
                }
                if (valueValidated) {
                    // BMI uses both inputs, so a valid weight with an empty height gives 0 and
                    // only clears the category.
                    double bmi = calculateBmi();
                    if (bmi > 0) {
                        healthHelper.getBmiCategory(bmi);
                        // bmiValue is stored for showBmiCategory to place in front of the category
                        // name.
                        bmiValue = bmi + "";
                    } else {
                        bmiCategoryInput.setText("");
                    }
                }
            }
        }

        private void showInvalidValueDialog() {
            // An invalid value also removes any BMI text shown.
            bmiCategoryInput.setText("");
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
            //Setting Dialog Title
            alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + HealthFragment.this.getResources().getString(R.string.app_error) + "</font>"));
            // The dialog can only be closed with its OK button.
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            //Setting Dialog Message
            alertDialog.setMessage(HealthFragment.this.getResources().getString(R.string.health_value_error));
            //Setting OK Button
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogDismissListener(this));
            //Showing Alert Message
            alertDialog.show();
            //apply custom typeface
            try {
                TextView textView = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
                textView.setTypeface(Typeface.create(((GlobalClass) getContext().getApplicationContext()).getTypeface(), Typeface.NORMAL));
                // The title view is looked up by the framework's "alertTitle" id; any failure here
                // leaves the default typeface.
                int alertTitle = getResources().getIdentifier("alertTitle", "id", "android");
                TextView alertTitleView = (TextView) alertDialog.getWindow().findViewById(alertTitle);
                alertTitleView.setTypeface(Typeface.create(((GlobalClass) getContext().getApplicationContext()).getTypeface(), Typeface.NORMAL));
            } catch (Exception e) {
            }
        }
    }

    class MeasurementFocusListener implements View.OnFocusChangeListener {
        private EditText input;
        private TextView label;
        private TextView hintLabel;

        public MeasurementFocusListener(EditText input, TextView label, TextView hintLabel) {
            this.input = input;
            this.label = label;
            this.hintLabel = hintLabel;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // On focus, an empty field is flagged as missing at once, before any typing.
            if (hasFocus) {
                if (input != null && input.getText().toString().equals("")) {
                    label.setTextColor(getResources().getColor(R.color.SeaRed));
                    input.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder4));
                    if (hintLabel != null) hintLabel.setVisibility(View.VISIBLE);
                    updateUpdateButton();
                    bmiCategoryInput.setText("");
                }
            }
        }
    }

    private void setInputsEnabled() {
        bloodTypeSpinner.setEnabled(true);
        weightInput.setEnabled(true);
        heightInput.setEnabled(true);
        updateUpdateButton();
        addButton.setBackgroundColor(getResources().getColor(R.color.SeaGreen));
    }

    private void updateUpdateButton() {
        // Update is enabled only when neither missing-value hint is showing.
        if (missingHeightLabel.getVisibility() == View.GONE && missingWeightLabel.getVisibility() == View.GONE) {
            updateButton.setEnabled(true);
            updateButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton3));
        } else {
            updateButton.setEnabled(false);
            updateButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton5));
        }
    }

    public void loadBloodTypes() {
        GlobalClass global = (GlobalClass) getContext().getApplicationContext();
        // The app's current language is sent with the request.
        Call<BloodTypeResponse> call = GlobalClass.apiService.getBloodTypes(((GlobalClass) getContext().getApplicationContext()).getLanguage());
        // Shows the progress indicator before the request is queued to run asynchronously.
        progressIndicator.setVisibility(View.VISIBLE);
        call.enqueue(new BloodTypeCallback(this));
    }

    public void showBmiCategory(BmiCategory category) {
        try {
            // Combines the stored bmiValue with the category name; a null category blanks the
            // field.
            bmiCategoryInput.setText(bmiValue + " " + category.getName());
        } catch (Exception e) {
            bmiCategoryInput.setText("");
        }
    }

    /**
     * Spinner adapter over "name#code" strings that shows names and leaves the last list entry out
     * of the count.
     */
    class CodedSpinnerAdapter extends ArrayAdapter<String> {
        private String selectedCode = "";

        /**
         * Returns the code from the most recent getItem call that parsed a '#'. Calling
         * getItem(index) first makes that the code of this index when its entry has one.
         */
        public String getCodeAt(int index) {
            String str = getItem(index);
            return selectedCode;
        }

        @Override
        public int getCount() {
            return super.getCount() - 1; // you don't display last item. It is used as hint.
        }

        public CodedSpinnerAdapter(Context context, int textViewResourceId, List<String> objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public String getItem(int position) {
            // Strips one leading space, then for "name#7" returns "name" and records "7" as
            // selectedCode.
            String str = super.getItem(position).replaceAll("^ ", "");
            if (str.contains("#")) {
                String[] strings = str.split("#");
                str = strings[0];
                // Only entries containing '#' change selectedCode.
                selectedCode = strings[1];
            }
            return str;
        }
    }


    public static HealthFragment newInstance(String memberId) {
        // Sets the shared static id that onCreateView checks, then creates the fragment.
        HealthFragment.memberId = memberId;
        return new HealthFragment();
    }

    public void showConfirmDialog(String id, String problem, String med) {
        // Opens HealthAddDialog with this fragment and the record's id, problem and medicines.
        Dialog dr = new HealthAddDialog(getActivity(), this, id, problem, med);
        // Keeps the soft keyboard hidden when the dialog opens.
        dr.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dr.show();
    }
}
