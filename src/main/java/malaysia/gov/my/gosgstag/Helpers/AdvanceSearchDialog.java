/*
 * A non-cancelable dialog collects a category, a search radius and a location (the user's own or
 * one picked on a map) before a school search. onCreate wires each control to a listener class
 * that is handed the dialog itself, fills the radius spinner locally and requests the categories
 * through the API, whose callback receives the dialog. The location lives in longitude, latitude
 * and locationReady. setMapLocation and updateLocationButton change it, and they enable the submit
 * button only when a location is ready and both missing-field messages are hidden. The host
 * activity must be a SchoolSearch, because onCreate casts it.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;
import malaysia.gov.my.gosgstag.SchoolSearch;

public class AdvanceSearchDialog extends Dialog {

    Activity activity;
    double longitude;
    double latitude;
    boolean firstRun = true;
    /**
     * Only updateLocationButton sets this; it becomes true when a location result arrives and
     * false when one fails.
     */
    boolean locationReady = false;
    RelativeLayout radiusLayout;
    RelativeLayout categoryLayout;

    ArrayList<String> categoryItems = new ArrayList<String>();
    private ArrayList<String> radiusItems = new ArrayList<String>();

    SuffixSpinnerAdapter categoryAdapter;
    SuffixSpinnerAdapter radiusAdapter;

    Spinner categorySpinner;
    Spinner radiusSpinner;

    /**
     * These selections start empty, matching the empty placeholder entry in each spinner.
     */
    String selectedCategoryValue = "";
    String selectedCategoryText = "";
    String selectedRadiusText = "";
    String selectedRadiusValue = "";

    TextView radiusLabel;
    TextView categoryLabel;

    Button userLocButton;
    Button mapLocButton;
    private ImageView closeImage;
    Button submitButton;
    private Button resetButton;
    AVLoadingIndicatorView loader;

    TextView missingCategoryText;
    TextView missingRadiusText;

    /**
     * Longitude comes before latitude here, as its callers pass them; -1 means no location.
     */
    public AdvanceSearchDialog(Activity activity, double longitude, double latitude) {
        super(activity);
        this.activity = activity;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advance_search_dialog3);
        // The back key and touches outside the dialog do not close it, so it closes only through
        // its own controls, such as the close image.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        loader = (AVLoadingIndicatorView) findViewById(R.id.progress);

        this.radiusLayout = (RelativeLayout) this.findViewById(R.id.linear_rad);
        this.categoryLayout = (RelativeLayout) this.findViewById(R.id.linear_cat);

        radiusLabel = (TextView) findViewById(R.id.rad_label);
        categoryLabel = (TextView) findViewById(R.id.cat_lable);

        mapLocButton = (Button)this.findViewById(R.id.map_loc_btn);
        userLocButton = (Button)this.findViewById(R.id.user_loc_btn);

        // Both location buttons start in the unselected style, and no location counts as ready
        // until one is reported.
        userLocButton.setBackground(activity.getResources().getDrawable(R.drawable.roundedbutton5));
        mapLocButton.setBackground(activity.getResources().getDrawable(R.drawable.roundedbutton5));
        locationReady = false;

        mapLocButton.setOnClickListener(new MapClickListener(this));
        userLocButton.setOnClickListener(new SchoolSearchClickListener(this));

        missingCategoryText = (TextView)this.findViewById(R.id.missing_cat);
        missingRadiusText = (TextView)this.findViewById(R.id.missing_rad);
        categorySpinner = (Spinner)this.findViewById(R.id.category);
        categorySpinner.setOnTouchListener(new PrimaryFieldTouchListener(this));
        categorySpinner.setOnItemSelectedListener(new LocationCategorySelectedListener(this));
        radiusSpinner = (Spinner)this.findViewById(R.id.set_radius);
        radiusSpinner.setOnTouchListener(new SecondaryFieldTouchListener(this));
        radiusSpinner.setOnItemSelectedListener(new LocationRadiusSelectedListener(this));


        closeImage = (ImageView) this.findViewById(R.id.close_img);
        submitButton = (Button)this.findViewById(R.id.submit_btn);
        resetButton = (Button)this.findViewById(R.id.reset_btn);

        resetButton.setOnClickListener(new ClearFormListener(this));
        closeImage.setOnClickListener(new HideClickListener(this));
        submitButton.setOnClickListener(new SearchClickListener(this));

        // The list holds only this placeholder here, so getCount reports zero and the dropdown
        // shows no rows yet.
        categoryItems.add("");

        categoryAdapter = new SuffixSpinnerAdapter(this.activity,android.R.layout.simple_spinner_item,categoryItems);
        categoryAdapter.setDropDownViewResource(R.layout.spinner_item2);
        categorySpinner.setAdapter(categoryAdapter);
        selectedCategoryValue = "";
        selectedCategoryText = "";

        // Each entry is "label#value in metres"
        radiusItems.add("3 KM#" + String.valueOf(Math.round(3000)));
        // Math.round of an int literal yields the same int, so this entry is "5 KM#5000": it
        // displays "5 KM" and has the value "5000".
        radiusItems.add("5 KM#" + String.valueOf(Math.round(5000)));
        radiusItems.add("10 KM#" + String.valueOf(Math.round(10000)));
        radiusItems.add("15 KM#" + String.valueOf(Math.round(15000)));
        radiusItems.add("20 KM#" + String.valueOf(Math.round(20000)));
        // The trailing placeholder is hidden from the dropdown by getCount. getPosition searches
        // the full list, so it still finds it at index 5 and the next lines can show a blank
        // selection.
        radiusItems.add("");

        radiusAdapter = new SuffixSpinnerAdapter(this.activity,android.R.layout.simple_spinner_item,radiusItems);
        radiusAdapter.setDropDownViewResource(R.layout.spinner_item2);
        radiusSpinner.setAdapter(radiusAdapter);
        radiusSpinner.setSelection(radiusAdapter.getPosition(""));
        selectedRadiusText = "";
        selectedRadiusValue = "";
        // Categories are requested first. If the activity reports no selected location,
        // callOnClick runs the user-location listener at once, as if the button had been tapped.
        this.loadData();
        boolean locked = ((SchoolSearch)activity).isLocationSelected();
        if(!locked) {
            userLocButton.callOnClick();
        }

    }

    /**
     * This only stores the coordinates; it changes neither locationReady nor any button.
     */
    public void setLocation(double longitude,double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * Takes the location picked on the map. It is marked ready like the user location, but the map
     * button is the one highlighted.
     */
    public void setMapLocation(double longitude, double latitude) {
        setLocation(longitude, latitude);
        // Order matters: updateLocationButton(true) highlights the user button, and the lines
        // after it swap the styles so the map button shows as chosen.
        updateLocationButton(true);
        try {
            userLocButton.setBackground(activity.getResources().getDrawable(R.drawable.roundedbutton5));
            mapLocButton.setBackground(activity.getResources().getDrawable(R.drawable.roundedbutton6));
        } catch(Exception e) {

        }
    }

    /**
     * In both branches the user button is re-enabled and the loader hidden. Any exception, such as
     * views still null before onCreate, is ignored.
     */
    public void updateLocationButton(boolean result) {
        try {
            userLocButton.setEnabled(true);
            loader.setVisibility(View.GONE);
            if (result) {
                userLocButton.setBackground(activity.getResources().getDrawable(R.drawable.roundedbutton6));
                mapLocButton.setBackground(activity.getResources().getDrawable(R.drawable.roundedbutton5));
                this.locationReady = true;
                // A ready location enables submit only when neither field-missing message is
                // visible; otherwise submit keeps its current state.
                if (missingCategoryText.getVisibility() == View.GONE && missingRadiusText.getVisibility() == View.GONE) {
                    submitButton.setBackground(activity.getResources().getDrawable(R.drawable.roundedbutton3));
                    submitButton.setEnabled(true);
                }

            } else {
                userLocButton.setBackground(activity.getResources().getDrawable(R.drawable.roundedbutton5));
                this.locationReady = false;
                submitButton.setBackground(activity.getResources().getDrawable(R.drawable.roundedbutton5));
                submitButton.setEnabled(false);
            }
        } catch(Exception e) {

        }
    }


    /**
     * Shows the part before "#" of each entry and keeps the part after it as the value.
     * The last entry is a hidden placeholder and is not counted.
     */
    class SuffixSpinnerAdapter extends ArrayAdapter<String> {

        /**
         * This holds the value part of the last entry read through getItem and is shared by every
         * lookup on this adapter.
         */
        private String value = "";
        public SuffixSpinnerAdapter(Context context, int textViewResourceId, List<String> objects) {
            super(context, textViewResourceId, objects);
        }

        /**
         * This works only through getItem's side effect. For position 1, "5 KM#5000" stores
         * "5000", which is then returned. An entry without "#" leaves whatever an earlier read
         * stored.
         */
        public String getValue(int position) {
            // getItem stores the value part of the entry
            this.getItem(position);
            return this.value;
        }

        @Override
        public int getCount() {
            // Subtracting one hides the trailing placeholder, so six radius entries show as five.
            // An empty list stays at zero.
            int count = super.getCount();
            return count > 0 ? count - 1 : count;
        }

        @Override
        public String getItem(int position) {
            String item = super.getItem(position);
            // Entries without "#", such as the empty placeholder, come back unchanged and leave
            // value untouched.
            if(item != null && item.contains("#")) {
                String []parts = item.split("#");
                item = parts[0];
                this.value = parts[1];
            }
            return item;
        }

    }

    private void loadData()  {
        GlobalClass globalVariable = (GlobalClass) this.activity.getApplicationContext();
        // Runs asynchronously; LocationSearchCategoryCallback receives the result.
        GlobalClass.apiService.getSchoolCategories().enqueue(new LocationSearchCategoryCallback(this));
    }
}
