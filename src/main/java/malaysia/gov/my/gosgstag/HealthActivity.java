/*
 * Shows and edits the user's health profile: blood type, weight, height, a computed BMI with its
 * category, and a paged list of illness records. onCreate wires the views and listeners, starts
 * the form read-only and loads the blood types. bindUserHealth then fills the form and list from a
 * server response and attaches the input watchers. While the inputs are enabled, each change to
 * weight or height is validated, the BMI is recomputed and its category is requested through
 * ApiRequestHelper. Save is enabled only when neither field shows its missing-value label, and
 * record add, update and delete calls go through the same helper with the shared progress
 * indicator.
 */
package malaysia.gov.my.gosgstag;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import malaysia.gov.my.gosgstag.Helpers.ApiRequestHelper;
import malaysia.gov.my.gosgstag.Helpers.HealthAddDialog;
import retrofit2.Call;

public class HealthActivity extends ThemedActivity {

    private LinearLayout addButton, headerLayout, pageLayout, editButton;
    private Button updateButton;
    private FloatingActionButton nextButton, prevButton, firstButton, lastButton;
    private EditText bmiText;
    private TextView weightLabel, heightLabel, infoText, missingWeightText, noResultText;

    TextView missingHeightText;
    ApiRequestHelper healthRecordHelper;
    MedicAdapter medicAdapter;
    Spinner bloodTypeSpinner;
    BloodTypeAdapter bloodTypeAdapter;
    EditText weightInput, heightInput;
    ValidationTextWatcher weightWatcher, heightWatcher;
    AVLoadingIndicatorView progressView;
    RecyclerView medicList;
    /**
     * Backing list shared with medicAdapter; bindUserHealth clears and refills it in place and
     * then notifies the adapter, so the reference must not be replaced.
     */
    ArrayList<MedicListItem> medicItems = new ArrayList<>();
    /**
     * Selected blood type as "name#id", the same form the spinner entries use; reset to empty when
     * the stored id is not in the list.
     */
    String bloodTypeValue = "";
    String bloodTypeId = "";
    /**
     * BMI text shown before the category name in bmiText; set from the server value on bind and
     * from calculateBmi after each valid edit.
     */
    String bmiValue = "";
    /**
     * Total page count parsed in showPageInfo; -1 means not known yet or not parseable.
     */
    int totalPages=-1;
    int currentPage=1;
    /**
     * Rows per page, used to number list items across pages; on page 2 the first row is numbered
     * 15*1+1 = 16.
     */
    int pageSize=15;
    /**
     * Field read by updateSubmitState; setFormEnabled works from its own argument and does not
     * change this field.
     */
    boolean editMode = false;


    /**
     * Creates fresh watchers and focus listeners for both inputs and keeps the watchers in fields
     * so bindUserHealth can detach them before filling the inputs. It is first called from
     * bindUserHealth, so no text validation runs before the first data bind.
     */
    private void attachInputListeners() {
        weightWatcher = new ValidationTextWatcher(weightInput, weightLabel, missingWeightText);
        heightWatcher = new ValidationTextWatcher(heightInput, heightLabel, missingHeightText);
        weightInput.addTextChangedListener(weightWatcher);
        heightInput.addTextChangedListener(heightWatcher);
        weightInput.setOnFocusChangeListener(new HealthActivity.EmptyFieldFocusListener(weightInput, weightLabel, missingWeightText));
        heightInput.setOnFocusChangeListener(new HealthActivity.EmptyFieldFocusListener(heightInput, heightLabel, missingHeightText));

    }

    /**
     * Reads both inputs and returns weight divided by height squared, rounded to two places; for
     * 70 and 1.75 this is 70/3.0625 = 22.857, returned as 22.86. Any parse failure, including an
     * empty field, yields 0, which afterTextChanged treats as no BMI.
     */
    final double calculateBmi() {
        try {
            double weight = Double.parseDouble(weightInput.getText().toString());
            double height = Double.parseDouble(heightInput.getText().toString());
            return roundToPlaces(weight / (height * height), 2);
        }catch (Exception ex){
            return 0.00;
        }
    }

    /**
     * Clears the BMI text and shows a modal dialog that cannot be dismissed by back or outside
     * touch; its OK button is handled by HealthDismissListener.
     */
    final void showValueErrorDialog(){
        bmiText.setText("");
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        Spanned titleSpan = Html.fromHtml("<font color='#FF7F27'>" + getResources().getString(R.string.app_error) + "</font>");
        alertDialog.setTitle(titleSpan);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setMessage(getResources().getString(R.string.health_value_error));
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new HealthDismissListener(this));
        alertDialog.show();
        // Applies the app typeface to the message and title views, which exist only after show();
        // any lookup failure is swallowed and the default font stays.
        try{
            TextView textView = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
            textView.setTypeface(Typeface.create(((GlobalClass) getApplicationContext()).getTypeface(), Typeface.NORMAL));
            int dividerId = getResources().getIdentifier("alertTitle", "id", "android");
            textView = (TextView) alertDialog.getWindow().findViewById(dividerId);
            textView.setTypeface(Typeface.create(((GlobalClass) getApplicationContext()).getTypeface(), Typeface.NORMAL));
        }catch(Exception ex){

        }
    }

    /**
     * Save is enabled only in edit mode with both missing-value labels hidden; the background
     * drawable switches with the enabled state so the two always match.
     */
    private void updateSubmitState() {
        if(editMode && missingHeightText.getVisibility() == View.GONE && missingWeightText.getVisibility() == View.GONE) {
            updateButton.setEnabled(true);
            updateButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton3));
        }else{
            updateButton.setEnabled(false);
            updateButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton5));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflate the layout that will be hosted by this Activity
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        healthRecordHelper = new ApiRequestHelper(this, null, this);
        // Assign the component views
        bloodTypeSpinner = findViewById(R.id.user_blood_type);
        updateButton = findViewById(R.id.update_btn);
        addButton = findViewById(R.id.add_btn);
        bmiText = findViewById(R.id.bmi_cat);
        weightLabel = findViewById(R.id.user_weight_lbl);
        heightLabel = findViewById(R.id.user_height_lbl);
        missingWeightText = findViewById(R.id.missing_weight);
        missingHeightText = findViewById(R.id.missing_height);
        heightInput = findViewById(R.id.user_height);
        // The tags tell the shared ValidationTextWatcher which field it is checking and so which
        // range rule and zero-height handling apply.
        heightInput.setTag("user_height");
        weightInput = findViewById(R.id.user_weight);
        weightInput.setTag("user_weight");
        medicList = findViewById(R.id.mlist);
        editButton = findViewById(R.id.edit_btn);
        progressView = findViewById(R.id.progress);
        headerLayout = findViewById(R.id.header_lay);
        pageLayout = findViewById(R.id.page_lay);
        // Paging controls stay hidden until showPageInfo runs after data arrives.
        pageLayout.setVisibility(View.GONE);
        noResultText = findViewById(R.id.no_res);
        infoText = findViewById(R.id.info);
        prevButton = findViewById(R.id.btn_prev);
        nextButton = findViewById(R.id.btn_nxt);
        firstButton = findViewById(R.id.btn_first);
        lastButton = findViewById(R.id.btn_lst);

        // Add event handler to the components
        addButton.setOnClickListener(new HealthSearchClickListener(this));



        // The adapter is created before setFormEnabled below, because setFormEnabled toggles row
        // actions only when the adapter exists.
        medicAdapter = new MedicAdapter(medicItems, this, this, null, false);
        medicList.setAdapter(medicAdapter);
        RecyclerView.LayoutManager healthLayoutManager = new LinearLayoutManager(this);
        medicList.setLayoutManager(healthLayoutManager);
        medicList.setItemAnimator(new DefaultItemAnimator());

        prevButton.setOnClickListener(new HealthPrevPageListener(this));
        nextButton.setOnClickListener(new HealthNextPageListener(this));
        firstButton.setOnClickListener(new HealthFirstPageListener(this));
        lastButton.setOnClickListener(new HealthLastPageListener(this));


        editButton.setOnClickListener(new HealthToggleClickListener(this));

        // Starts read-only: spinner, inputs and save disabled, edit button red and add button
        // gray.
        setFormEnabled(editMode);

        updateButton.setOnClickListener(new HealthSaveClickListener(this));

        // Runs last; it shows the progress indicator and hands the result to
        // HealthBloodTypeCallback asynchronously.
        loadBloodTypes();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow behaves as a back press.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }


    public void loadBloodTypes(){
        GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        Call<BloodTypeResponse> call = GlobalClass.apiService.getBloodTypes(((GlobalClass) getApplicationContext()).getLanguage());
        progressView.setVisibility(View.VISIBLE);

        call.enqueue(new HealthBloodTypeCallback(this));
    }


    /**
     * Parses the page count through double so "3.0" still becomes 3; unparseable input sets
     * totalPages to -1. The text is built as HTML so the numbers render bold, then the paging row
     * is shown.
     */
    private void showPageInfo(String pageNumber, String pageCount, String total){
        try {
            totalPages = (int) Double.parseDouble(pageCount);
        }catch(Exception ex){
            totalPages=-1;
        }
        infoText.setText(Html.fromHtml("<html>" +
                getResources().getString(R.string.search_page)+" <b>"+ pageNumber+"</b> "+getResources().getString(R.string.search_of)+" <b>"+
                pageCount+ "</b> "+getResources().getString(R.string.search_in)+" <b>"+total+ "</b></html>"));
        infoText.setVisibility(View.VISIBLE);

        pageLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Opens HealthAddDialog for the given record id, title and medications, with the soft keyboard
     * kept hidden when it appears.
     */
    public void showInfoDialog(String healthRecordid, String healthTitle, String healthMedications){
        Dialog cdd = new HealthAddDialog(HealthActivity.this,null, healthRecordid, healthTitle, healthMedications);
        cdd.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        cdd.show();
    }

    /**
     * Enables or disables the spinner, both inputs and the list row actions together, and colours
     * the edit and add buttons green when on, red and gray when off. The argument shadows the
     * editMode field, and updateSubmitState reads the field, so the field must already be true for
     * save to become enabled here.
     */
    void setFormEnabled(boolean editMode) {
        bloodTypeSpinner.setEnabled(editMode);
        weightInput.setEnabled(editMode);
        heightInput.setEnabled(editMode);
        if (medicAdapter != null) {
            medicAdapter.setActionsEnabled(editMode);
        }

        if (editMode) {
            editButton.setBackground(getResources().getDrawable(R.drawable.roundedview_green_btn));
            updateSubmitState();
        } else {
            editButton.setBackground(getResources().getDrawable(R.drawable.roundedview_red_btn));
            updateButton.setEnabled(false);
            updateButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton5));
        }

        if (editMode) {
            addButton.setBackgroundColor(getResources().getColor(R.color.SeaGreen));
        } else {
            addButton.setBackgroundColor(getResources().getColor(R.color.Gray));
        }
    }

    /**
     * Builds a payload without an id, marked not deleted, and submits it through the helper
     * together with progressView.
     */
    public void addHealthRecord(String healthTitle, String healthMedications){
        HealthRecordPayload healthRecordModel = new HealthRecordPayload();
        healthRecordModel.setIllnessType(healthTitle);
        healthRecordModel.setMedicines(healthMedications);
        healthRecordModel.setDelete(false);
        healthRecordHelper.submitHealthRecord(progressView, healthRecordModel);
    }


    /**
     * Same payload as addHealthRecord plus the record id, sent through the helper's update call.
     */
    public void updateHealthRecord(String healthRecordid, String healthTitle, String healthMedications){
        HealthRecordPayload healthRecordModel = new HealthRecordPayload();
        healthRecordModel.setId(healthRecordid);
        healthRecordModel.setIllnessType(healthTitle);
        healthRecordModel.setMedicines(healthMedications);
        healthRecordModel.setDelete(false);
        healthRecordHelper.updateUserHealth(progressView, healthRecordModel);
    }


    /**
     * Deletion goes by id only; no payload is built.
     */
    public void deleteHealthRecord(String healthRecordid){
        healthRecordHelper.deleteUserHealth(progressView, healthRecordid);
    }

    /**
     * Fills the form from a server response; bloodTypeAdapter must already be set, since the
     * matching loop reads it. Watchers are detached while the inputs are filled, so programmatic
     * text neither validates nor requests a BMI category, and new ones are attached afterwards.
     * Each part has its own try block, so a missing value clears only that part.
     */
    public void bindUserHealth(UserHealthResponse healthResponse){
        try {
            // A missing blood type object throws here and falls to the catch, which clears both
            // values.
            bloodTypeValue = healthResponse.getBloodType().getBloodType() + "#" + healthResponse.getBloodType().getId();
            bloodTypeId = healthResponse.getBloodType().getId();
            boolean matchFound = false;
            // The first entry whose id equals the stored id wins. If none matches, both
            // values are cleared.
            for(int i=0;i<bloodTypeAdapter.getCount();i++){
                String bloodType = bloodTypeAdapter.getItem(i);
                String bloodTypeIdValue = bloodTypeAdapter.getIdAt(i);
                if(bloodTypeId.equals(bloodTypeIdValue)){
                    matchFound = true;
                    bloodTypeSpinner.setSelection(i);
                    break;
                }
            }

            if (!matchFound) {
                bloodTypeValue = "";
                bloodTypeId = "";
                bloodTypeSpinner.setSelection(bloodTypeAdapter.getPosition(bloodTypeValue));
            }

        }catch (Exception ex){
            bloodTypeValue = "";
            bloodTypeId = "";
            bloodTypeSpinner.setSelection(bloodTypeAdapter.getPosition(bloodTypeValue));
        }

        // Watchers exist only after an earlier bind; on the first call there is nothing to remove.
        if (weightWatcher != null) {
            weightInput.removeTextChangedListener(weightWatcher);
            heightInput.removeTextChangedListener(heightWatcher);
        }

        try {
            weightInput.setText(healthResponse.getWeight() + "");
        }catch (Exception ex){
            weightInput.setText("");
        }

        try {
            heightInput.setText(healthResponse.getHeight() + "");
        }catch (Exception ex){
            heightInput.setText("");
        }

        attachInputListeners();

        try{
            // If the category is missing, the exception comes before bmiValue is assigned, so
            // bmiText is cleared and bmiValue keeps its previous content.
            bmiText.setText(healthResponse.getBmiValue() + " " + healthResponse.getBmiCategory().getName());
            bmiValue = healthResponse.getBmiValue() + "";  //bmi value
        }catch (Exception ex){
            bmiText.setText("");
        }

        medicItems.clear();
        int counter = 1;
        for(MedicListItem health : healthResponse.getList()){
            // Numbers rows across pages as pageSize*(currentPage-1)+counter, so with currentPage 3
            // the rows start at 31.
            health.setNum(pageSize*(currentPage-1) + counter);
            medicItems.add(health);
            counter+=1;
        }

        medicAdapter.notifyDataSetChanged();

        // An empty page hides the list; the header is made visible only when there are rows.
        if(medicItems.size() ==0){
            medicList.setVisibility(View.GONE);
        }else {
            medicList.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.VISIBLE);
        }

        // Page number, count and total are passed as strings and rendered by showPageInfo.
        showPageInfo(healthResponse.getPageNumber()+"", healthResponse.getTotalPages()+"", healthResponse.getTotalElements()+"" );

    }

    /**
     * Rounds by scaling: 22.857 with 2 places becomes Math.round(2285.7) = 2286, then 22.86. A
     * negative place count throws IllegalArgumentException.
     */
    private double roundToPlaces(double val, int decimal_places)
    {

        if (decimal_places < 0)
        {
            throw new IllegalArgumentException();
        }
        long factor = (long)Math.pow((double)10, (double)decimal_places);
        long new_val = Math.round(val * factor);

        return (double)new_val / factor;
    }


    /**
     * Shows the stored bmiValue with the given category name; a null category falls back to the
     * ideal-BMI label.
     */
    public void showBmiCategory(BmiCategory selectedCategory){
        try{
            bmiText.setText(bmiValue + " " + selectedCategory.getName());

        }catch (Exception ex){
            bmiText.setText(bmiValue + " " + getResources().getString(R.string.health_bmi_ideal));
        }
    }


    /**
     * On gaining focus, an empty input is marked missing: red label, error border, missing label
     * shown, save state recomputed and BMI text cleared. Losing focus changes nothing.
     */
    class EmptyFieldFocusListener implements View.OnFocusChangeListener {

        private EditText inputField;
        private TextView labelView;
        private TextView missingView;


        public EmptyFieldFocusListener(EditText editText, TextView textView, TextView textView2) {
            this.inputField = editText;
            this.labelView = textView;
            this.missingView = textView2;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if(hasFocus) {
                // Display err message
                if (this.inputField != null && this.inputField.getText().toString().equals("")) {
                    this.labelView.setTextColor(getResources().getColor(R.color.SeaRed));
                    this.inputField.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder4));
                    if (this.missingView != null) {
                        this.missingView.setVisibility(View.VISIBLE);
                    }
                    updateSubmitState();
                    bmiText.setText("");
                }
            }
        }

    }

    /**
     * Validates one numeric input per instance, with its rule chosen by the field's tag.
     */
    class ValidationTextWatcher implements TextWatcher {

        final HealthActivity activity = HealthActivity.this;
        private EditText inputField;
        private TextView labelView;
        private TextView missingView;

        public ValidationTextWatcher(EditText editText, TextView textView, TextView textView2) {
            this.inputField = editText;
            this.labelView = textView;
            this.missingView = textView2;
        }



        /**
         * Each edit first clears the error styling and hides the missing label, so
         * afterTextChanged decides afresh whether to show it.
         */
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            // Remove error message
            if (this.inputField != null) {
                this.labelView.setTextColor(getResources().getColor(R.color.Black));
                this.inputField.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder3));
                if (this.missingView != null) {
                    this.missingView.setVisibility(View.GONE);
                }
                updateSubmitState();
            }
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

        }

        /**
         * Empty or non-numeric text is marked missing. A height of 0 is replaced by 0.01 after one
         * second, which runs this watcher again. Out-of-range values clear the field, which
         * re-enters this method through the empty branch, and then show the error dialog.
         * Otherwise the BMI is recomputed from both fields.
         */
        @Override
        public void afterTextChanged(final Editable s) {
            // Display err message
            if (s.toString().equals("")) {
                if (this.inputField != null) {
                    this.labelView.setTextColor(getResources().getColor(R.color.SeaRed));
                    this.inputField.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder4));
                    if (this.missingView != null) {
                        this.missingView.setVisibility(View.VISIBLE);
                    }

                    updateSubmitState();
                    bmiText.setText("");
                }
            }else{
                double value;
                try {
                    value = Double.parseDouble(this.inputField.getText().toString());
                } catch (NumberFormatException ex) {
                    this.labelView.setTextColor(getResources().getColor(R.color.SeaRed));
                    this.inputField.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder4));
                    if (this.missingView != null) {
                        this.missingView.setVisibility(View.VISIBLE);
                    }
                    updateSubmitState();
                    bmiText.setText("");
                    return;
                }
                // Returns without range checks; the delayed setText of "0.01" triggers a new
                // check, which 0.01 passes as the lowest allowed height.
                if(this.inputField.getTag().equals("user_height") && value==0){
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        public void run() {
                            inputField.setText("0.01");
                        }
                    };
                    handler.postDelayed(r, 1000);
                    return;
                }

                boolean valid = true;
                try {
                    // Weight must lie within 1 to 999 and height within 0.01 to 4, both bounds
                    // inclusive; a height of 4.5 fails.
                    boolean weightError = ((this.inputField.getTag().equals("user_weight")) && (value < 1 || value > 999));
                    boolean heightError = ((this.inputField.getTag().equals("user_height")) && (value < 0.01 || value > 4));
                    if (weightError || heightError) {
                        valid = false;
                        this.inputField.setText("");
                        this.inputField.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder4));
                        this.missingView.setVisibility(View.VISIBLE);
                        showValueErrorDialog();
                    }

                }catch(Exception ex){
                    valid = false;
                    this.inputField.setText("");
                    this.inputField.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder4));
                    this.missingView.setVisibility(View.VISIBLE);
                    showValueErrorDialog();
                }

                if(valid) {
                    //Calculate BMI
                    double mybmi = calculateBmi();
                    // A zero result means the other field is empty or invalid, so no category is
                    // requested; bmiValue is stored after the request is started.
                    if (mybmi > 0) {
                        healthRecordHelper.getBmiCategory(mybmi);
                        bmiValue = mybmi + "";
                    } else {
                        bmiText.setText("");
                    }
                }
            }
        }
    }


    /**
     * Spinner adapter over entries of the form "name#id"; getItem returns the name and remembers
     * the id.
     */
    class BloodTypeAdapter extends ArrayAdapter<String> {

        /**
         * Id of the last entry read through getItem; it keeps its old value when an entry has no
         * "#".
         */
        private String selectedId = "";
        public BloodTypeAdapter(Context context, int textViewResourceId,
                              List<String> objects) {
            super(context, textViewResourceId, objects);
        }

        /**
         * Calls getItem only to refresh selectedId, then returns it.
         */
        public String getIdAt(int position) {
            getItem(position);
            return selectedId;
        }

        /**
         * Reports one fewer than the backing list holds, so the spinner never shows the last entry
         * and the id loop in bindUserHealth never visits it.
         */
        @Override
        public int getCount() {
            int count = super.getCount();
            return count-1;
        }

        @Override
        public String getItem(int position) {
            String selectedStr = super.getItem(position);
            // Drops one leading space, so " X#7" gives the name "X" and the id "7".
            selectedStr = selectedStr.replaceAll("^ ","");
            if(selectedStr.contains("#")) {
                String ids[] = selectedStr.split("#");
                selectedStr = ids[0];
                selectedId = ids[1];
            }
            return selectedStr;
        }

    }

}
