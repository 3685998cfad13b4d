/*
 * Modal filter dialog for searching institutions. It links six spinners in a chain: category,
 * type, state, second type, district and a special option. Each spinner is backed by a
 * LabelValueAdapter over entries written as "label#code", with a trailing blank entry that is
 * hidden from the list. onCreate binds the views, attaches the listeners and seeds every list with
 * the blank entry, then starts by requesting the categories. The listener and callback classes
 * read and write the shared code and label fields. They then call applyInstitutionFilter,
 * fetchResults and fetchFilteredResults to enable or disable the later spinners and to load their
 * entries. An empty code means no choice and is sent to the server as "A".
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

public class SchoolFilterDialog extends Dialog {

    private Button resetButton;
    private ImageView closeImage;
    LinearLayout showHideLayout;
    RelativeLayout typeLayout, stateLayout, catLayout;
    TextView catLabel, typeLabel2, stateLabel;
    TextView missingStateText,missingTypeText, missingCatText;
    Button submitButton;
    Spinner categorySpinner, institutionTypeSpinner, institutionStateSpinner,
            institutionType2Spinner, institutionDistSpinner, institutionSpecSpinner;
    private RelativeLayout institutionDistLayout, institutionSpecLayout;
    LabelValueAdapter categoryAdapter, typeAdapter, stateAdapter, type2Adapter,
            distAdapter, specAdapter;

    /**
     * Backing lists of the adapters. Each ends with a "" placeholder that getCount hides, and
     * entries may hold "label#code".
     */
    ArrayList<String> categoryItems = new ArrayList<>(), typeItems = new ArrayList<>(),
            stateItems = new ArrayList<>(), type2Items = new ArrayList<>(),
            distItems = new ArrayList<>();
    private ArrayList<String> specItems = new ArrayList<>();

    /**
     * The current selection of each spinner. An empty code means nothing is chosen, and the fetch
     * methods then send "A" in its place.
     */
    String categoryCode = "", categoryLabel = "", typeCode = "", typeLabel = "",
            stateCode = "", stateLabel2 = "", type2Code = "", type2Label = "",
            distCode = "", distLabel = "" , specCode = "", specLabel = "";

    Activity activity;

    public SchoolFilterDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advance_search_dialog4);
        // The dialog cannot be cancelled by back or an outside touch, so it only closes through
        // the close image, which hides it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        catLabel = (TextView) findViewById(R.id.cat_label);
        catLayout = (RelativeLayout) findViewById(R.id.linear_cat);
        typeLabel2 = (TextView) findViewById(R.id.type_label);
        typeLayout = (RelativeLayout) findViewById(R.id.linear_type);
        stateLabel = (TextView) findViewById(R.id.state_label);
        stateLayout = (RelativeLayout) findViewById(R.id.linear_state);
        missingStateText = (TextView) findViewById(R.id.missing_state);
        missingCatText = (TextView) findViewById(R.id.missing_cat);
        missingTypeText = (TextView) findViewById(R.id.missing_type);

        showHideLayout = (LinearLayout) findViewById(R.id.show_hide_lay);
        // The extra panel starts hidden and stays hidden until a listener shows it.
        showHideLayout.setVisibility(View.GONE);

        categorySpinner = (Spinner) findViewById(R.id.category);
        institutionTypeSpinner = (Spinner) findViewById(R.id.inist_type);
        institutionStateSpinner = (Spinner) findViewById(R.id.inist_state);
        institutionType2Spinner = (Spinner) findViewById(R.id.inist_type2);
        institutionDistSpinner = (Spinner) findViewById(R.id.inist_dist);
        institutionSpecSpinner = (Spinner) findViewById(R.id.inist_spec);
        institutionDistLayout = (RelativeLayout) findViewById(R.id.inist_dist_lay);
        institutionSpecLayout = (RelativeLayout) findViewById(R.id.inist_spec_lay);

        // The first three spinners get a touch listener as well as a selection listener. The last
        // three react to selection only.
        categorySpinner.setOnTouchListener(new FirstSpinnerTouchListener(this));
        categorySpinner.setOnItemSelectedListener(new FirstSpinnerItemSelectedListener(this));

        institutionTypeSpinner.setOnTouchListener(new SecondSpinnerTouchListener(this));
        institutionTypeSpinner.setOnItemSelectedListener(new SecondSpinnerItemSelectedListener(this));

        institutionStateSpinner.setOnTouchListener(new SpinnerTouchListener(this));
        institutionStateSpinner.setOnItemSelectedListener(new CategorySpinnerListener(this));

        institutionType2Spinner.setOnItemSelectedListener(new SecondSpinnerListener(this));
        institutionDistSpinner.setOnItemSelectedListener(new ThirdSpinnerListener(this));
        institutionSpecSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));

        closeImage = (ImageView) findViewById(R.id.close_img);
        submitButton = (Button) findViewById(R.id.submit_btn);
        resetButton = (Button) findViewById(R.id.reset_btn);
        resetButton.setOnClickListener(new ResetFiltersClickListener(this));
        closeImage.setOnClickListener(new SchoolFilterHideListener(this));
        submitButton.setOnClickListener(new SearchSubmitClickListener(this));

        //default selection
        categoryItems.add("");
        // Each spinner starts with a single blank entry. Because getCount subtracts one, its
        // visible list is empty until real entries arrive.
        categoryAdapter = new LabelValueAdapter(activity,
                android.R.layout.simple_spinner_item, categoryItems);
        categoryAdapter.setDropDownViewResource(R.layout.spinner_item2);
        categorySpinner.setAdapter(categoryAdapter);
        categoryLabel = "";
        categoryCode = "";

        typeItems.add("");
        typeAdapter = new LabelValueAdapter(activity,
                android.R.layout.simple_spinner_item, typeItems);
        typeAdapter.setDropDownViewResource(R.layout.spinner_item2);
        institutionTypeSpinner.setAdapter(typeAdapter);
        typeLabel = "";
        typeCode = "";

        stateItems.add("");
        stateAdapter = new LabelValueAdapter (activity,
                android.R.layout.simple_spinner_item, stateItems);
        stateAdapter.setDropDownViewResource(R.layout.spinner_item2);
        institutionStateSpinner.setAdapter(stateAdapter);
        stateLabel2 = "";
        stateCode = "";

        type2Items.add("");
        type2Adapter = new LabelValueAdapter (activity,
                android.R.layout.simple_spinner_item, type2Items);
        type2Adapter.setDropDownViewResource(R.layout.spinner_item2);
        institutionType2Spinner.setAdapter(type2Adapter);
        type2Label = "";
        type2Code = "";

        distItems.add("");
        distAdapter = new LabelValueAdapter (activity,
                android.R.layout.simple_spinner_item, distItems);
        distAdapter.setDropDownViewResource(R.layout.spinner_item2);
        institutionDistSpinner.setAdapter(distAdapter);
        distLabel = "";
        distCode = "";

        // The special option list is fixed. "Semua#A" shows the label "Semua" and stores the code
        // "A", and the same split applies to the other two.
        specItems.add("Semua#A");
        specItems.add("Ada#Y");
        specItems.add("Tiada#N");
        specItems.add("");
        specAdapter = new LabelValueAdapter (activity,
                android.R.layout.simple_spinner_item, specItems);
        specAdapter.setDropDownViewResource(R.layout.spinner_item2);
        institutionSpecSpinner.setAdapter(specAdapter);
        // getPosition searches the backing list, so the blank entry is found at index 3. The
        // spinner therefore starts on the hidden blank and not on "Semua".
        institutionSpecSpinner.setSelection(specAdapter.getPosition(""));
        specLabel = "";
        specCode = "";

        // Loading starts with the categories, and the later spinners are filled by the callbacks
        // and listeners that follow each choice.
        loadCategories();

    }

    /**
     * Adapter that shows the label part of "label#code" entries and hides the last entry of its
     * list.
     */
    class LabelValueAdapter extends ArrayAdapter<String> {

        /**
         * Holds the code of the most recent item read through getItem, so it is shared by every
         * position of this adapter.
         */
        private String secondaryValue = "";

        public LabelValueAdapter(Context context, int textViewResourceId, List<String> objects) {
            super(context, textViewResourceId, objects);
        }

        public String getSecondaryValue(int position) {
            // The call to getItem stores the item's code in secondaryValue. For an entry without
            // '#', the code from an earlier call is returned instead.
            getItem(position);
            return secondaryValue;
        }

        // the last item is a blank placeholder and is not counted
        @Override
        public int getCount() {
            // One entry is subtracted to hide the trailing blank, and the count is kept at zero or
            // above. For example, 4 entries give 3, and 0 entries give 0.
            return ((super.getCount()-1) >= 0) ? super.getCount()-1 : 0;
        }

        // items of the form "label#code" show the label and remember the code
        @Override
        public String getItem(int position) {

            String value = super.getItem(position);

            if (value != null && value.contains("#")) {
                // split("#") keeps only the first two pieces, so "Ada#Y" shows "Ada" and stores
                // "Y". A lone trailing "#" leaves no second piece, and array[1] then throws.
                String[] array = value.split("#");
                value = array[0];
                secondaryValue = array[1];
            }

            return value;
        }
    }

    /**
     * Decides which later spinners apply to the chosen institution category label.
     */
    final void applyInstitutionFilter (String selection) {

        // Both spinners are enabled again and given the normal border first, so a restriction from
        // an earlier choice does not stay in place.
        institutionDistSpinner.setEnabled(true);
        institutionSpecSpinner.setEnabled(true);
        institutionDistLayout.setBackground (activity.getResources().
                getDrawable(R.drawable.roundedview_boarder2));
        institutionSpecLayout.setBackground (activity.getResources().
                getDrawable(R.drawable.roundedview_boarder2));

        switch (selection) {
            // For these two categories, only the district spinner is disabled and shown with the
            // greyed border.
            case "Pra Universiti":
                institutionDistSpinner.setEnabled(false);
                institutionDistLayout.setBackground(activity.getResources().
                        getDrawable(R.drawable.roundedview_boarder3));
                break;

            case "Pendidikan Tinggi":
                institutionDistSpinner.setEnabled(false);
                institutionDistLayout.setBackground(activity.getResources().
                        getDrawable(R.drawable.roundedview_boarder3));
                break;

            // This category disables both the district and the special option spinners.
            case "Institut Latihan Kemahiran":
                institutionDistSpinner.setEnabled(false);
                institutionDistLayout.setBackground(activity.getResources().
                        getDrawable(R.drawable.roundedview_boarder3));

                institutionSpecSpinner.setEnabled(false);
                institutionSpecLayout.setBackground(activity.getResources().
                        getDrawable(R.drawable.roundedview_boarder3));

                break;

            // Any other label, including an empty one, leaves both spinners enabled.
            default:
                break;
        }
    }

    /**
     * Requests the list of school types for the current category, state and type. Each empty code
     * is replaced by "A"; for example, categoryCode "" and typeCode "T" send "A" and "T". The
     * arguments go in the order category, state, type, and the reply goes to InstitutionCallback.
     */
    final void fetchResults () {
        String category = !categoryCode.equals("") ? categoryCode : "A";
        String type = !typeCode.equals("") ? typeCode : "A";
        String state = !stateCode.equals("") ? stateCode : "A";

        GlobalClass apiClient = ((GlobalClass)activity.getApplicationContext());
        apiClient.apiService.
                getSchoolTypes(category, state, type).enqueue(new InstitutionCallback(this));
    }

    /**
     * Works like fetchResults but also sends the second type code, with "A" when it is empty. It
     * calls getSchoolsByPpd and hands the reply to InistCatCallback.
     */
    final void fetchFilteredResults () {
        String category = !categoryCode.equals("") ? categoryCode : "A";
        String type = !typeCode.equals("") ? typeCode : "A";
        String state = !stateCode.equals("") ? stateCode : "A";
        String type2 = !type2Code.equals("") ? type2Code : "A";

        GlobalClass apiClient = ((GlobalClass)activity.getApplicationContext());
        apiClient.apiService.
                getSchoolsByPpd(category, state, type, type2).enqueue(new InistCatCallback(this));
    }

    /**
     * Starts the chain by fetching the category list, which CategoryCallback handles with this
     * dialog.
     */
    private void loadCategories() {

        GlobalClass apiClient = ((GlobalClass)activity.getApplicationContext());
        apiClient.apiService.getSchoolCategories().enqueue(new CategoryCallback(this));

    }
}
