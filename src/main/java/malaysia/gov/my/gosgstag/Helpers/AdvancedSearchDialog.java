/*
 * Full-screen dialog that either builds a keyword search with field exclusions and expandable
 * filter groups (modes 0 and 1) or offers a choice of four domains (mode 2). The constructor fixes
 * the mode and seeds a KeywordMap with the search text. onCreate wires the views, fills
 * filterTitles and filterItems from the Aggregation according to the mode, and only then builds
 * the SearchExpandableAdapter over those two collections. Listener classes get this dialog so they
 * can reach its package-visible fields and methods. updateSubmitButton enables or disables submit
 * from the visible panels' input, and submitSearch turns the radio, text and checkbox state into
 * the KeywordMap and hands it to SearchTabsActivity.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI.Aggregation;
import malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI.FilterCategory;
import malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI.KeywordMap;
import malaysia.gov.my.gosgstag.R;
import malaysia.gov.my.gosgstag.SearchTabsActivity;

public class AdvancedSearchDialog extends SearchFilterDialog  {
    LinearLayout keywordSettings;
    LinearLayout specificationsSettings;
    EditText searchInput;

    private RelativeLayout keywordTab, specificationsTab, filterTab;
    ImageView keywordIcon,specificationsIcon, filterIcon;
    RadioButton radioButton1,radioButton2,radioButton3;
    private RadioButton radioButton4,keywordRadio1,keywordRadio2,keywordRadio3;
    private RadioGroup radioGroup,keywordRadioGroup;
    private ImageView closeImage;
    private LinearLayout buttonsLayout;
    private Button submitButton, resetButton;
    private KeywordMap keywordMap;
    private String keyword;
    /**
     * 0 and 1 choose the filter groups and checkbox texts. Any other value gets the domain layout
     * in onCreate's last branch, but the title, reset button and preselected domain react only to
     * exactly 2.
     */
    int mode = 0;
    private TextView titleView;
    ExpandableListView resultsList;
    private Aggregation aggregation;
    /**
     * Group titles in display order. filterItems is keyed by the title text, so two groups with
     * the same title would share one entry.
     */
    private List<String> filterTitles;
    private HashMap<String, List<SearchExpandableAdapter.ChildItem>> filterItems;
    /**
     * Replaced by the constructor argument; in mode 2 it picks which domain radio starts checked.
     */
    private String domain= "gov.my";
    View.OnClickListener checkboxListener = new ValidationClickListener(this);
    private View.OnClickListener radioListener = new SearchFilterOkListener(this);
    private SimpleDateFormat apiDateFormat;
    SimpleDateFormat displayDateFormat;


    public AdvancedSearchDialog(Activity a,String search,Aggregation agg,int m, String domain) {
        super(a,R.style.full_screen_dialog2);
        this.activity = a;
        aggregation = agg;
        mode = m;
        filterTitles = new ArrayList<>();
        filterItems = new HashMap<>();
        this.domain = domain;

        // Histogram keys are read with the "+08:00" text matched literally and the clock time
        // taken as GMT, then shown as month and year in Kuala Lumpur time. For example
        // "2020-03-01T00:00:00.000+08:00" becomes 08:00 on 1 March local time and shows as "March
        // 2020" in an English locale.
        TimeZone tz = TimeZone.getTimeZone("GMT");
        apiDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'+08:00'");
        apiDateFormat.setTimeZone(tz);

        displayDateFormat = new SimpleDateFormat("MMMM yyyy");
        TimeZone tzKL = TimeZone.getTimeZone("Asia/Kuala_Lumpur");
        displayDateFormat.setTimeZone(tzKL);

        keyword = search;
        // Mode 0 searches as "Local"; every other mode, including the domain layout, uses
        // "Agency".
        if (m==0)
            keywordMap = new KeywordMap("Local",search);
        else
            keywordMap = new KeywordMap("Agency",search);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.advance_search_dialog);
        // Neither the back key nor a tap outside dismisses it, so leaving goes through the views
        // wired below.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        titleView = (TextView) findViewById(R.id.dialog_title);
        if (mode==2){
            titleView.setText(activity.getResources().getString(R.string.specifications_filter));
        }
        else
            titleView.setText(activity.getResources().getString(R.string.adv_search));

        buttonsLayout = (LinearLayout) findViewById(R.id.btns_lay);
        keywordTab = (RelativeLayout) findViewById(R.id.keyword_txt);
        keywordIcon = (ImageView) findViewById(R.id.keyword_txt_icon);
        keywordTab.setOnClickListener(new SearchPanelToggleListener(this));
        specificationsTab = (RelativeLayout) findViewById(R.id.specifications_txt);
        specificationsIcon = (ImageView) findViewById(R.id.specifications_icon);
        specificationsTab.setOnClickListener(new SecondaryPanelToggleListener(this));

        // checkbox1 to checkbox4 are fields of SearchFilterDialog, and all four share one
        // listener.
        checkbox1 = (CheckBox) findViewById(R.id.chk1);
        checkbox2 = (CheckBox) findViewById(R.id.chk2);
        checkbox3 = (CheckBox) findViewById(R.id.chk3);
        checkbox4 = (CheckBox) findViewById(R.id.chk4);
        checkbox1.setOnClickListener(checkboxListener);
        checkbox2.setOnClickListener(checkboxListener);
        checkbox3.setOnClickListener(checkboxListener);
        checkbox4.setOnClickListener(checkboxListener);

        // Only modes 0 and 1 relabel the boxes; submitSearch maps the same boxes to different
        // field names per mode.
        if (mode==0){
            checkbox1.setText(activity.getResources().getString(R.string.specifications_content1));
            checkbox2.setText(activity.getResources().getString(R.string.specifications_content2));
            checkbox3.setText(activity.getResources().getString(R.string.specifications_content3));
            checkbox4.setText(activity.getResources().getString(R.string.specifications_content4));
        }

        if (mode==1){
            checkbox1.setText(activity.getResources().getString(R.string.specifications_agency1));
            checkbox2.setText(activity.getResources().getString(R.string.specifications_agency2));
            checkbox3.setText(activity.getResources().getString(R.string.specifications_agency3));
            checkbox4.setText(activity.getResources().getString(R.string.specifications_agency4));
        }

        filterTab = (RelativeLayout) findViewById(R.id.filter_txt);
        filterIcon = (ImageView) findViewById(R.id.filter_txt_icon);
        filterTab.setOnClickListener(new PrimaryPanelToggleListener(this));

        keywordSettings = (LinearLayout) findViewById(R.id.keyword_settings);
        specificationsSettings = (LinearLayout) findViewById(R.id.specifications_settings);

        keywordRadioGroup = (RadioGroup) findViewById(R.id.radio_group_key);
        keywordRadio1 = (RadioButton) findViewById(R.id.radio1_key);
        keywordRadio2 = (RadioButton) findViewById(R.id.radio2_key);
        keywordRadio3 = (RadioButton) findViewById(R.id.radio3_key);

        searchInput = (EditText) findViewById(R.id.exclude_words);
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        resultsList = (ExpandableListView) findViewById(R.id.adv_list);

        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        radioButton1 = (RadioButton) findViewById(R.id.radio1);
        radioButton2 = (RadioButton) findViewById(R.id.radio2);
        radioButton3 = (RadioButton) findViewById(R.id.radio3);
        radioButton4 = (RadioButton) findViewById(R.id.radio4);

        radioButton1.setOnClickListener(radioListener);
        radioButton2.setOnClickListener(radioListener);
        radioButton3.setOnClickListener(radioListener);
        radioButton4.setOnClickListener(radioListener);

        // Preselects the radio whose domain equals the given string exactly. A domain matching
        // none of the four leaves every radio unchecked.
        if (mode==2){

            if (domain.equals("gov.my"))
                radioButton1.setChecked(true);
            if (domain.equals("edu.my"))
                radioButton2.setChecked(true);
            if (domain.equals("org.my"))
                radioButton3.setChecked(true);
            if (domain.equals(".my"))
                radioButton4.setChecked(true);
        }

        closeImage = (ImageView) findViewById(R.id.close_img);
        submitButton = (Button) findViewById(R.id.submit_btn);
        resetButton = (Button) findViewById(R.id.reset_btn);

        if (mode==2)
            resetButton.setVisibility(View.GONE);
        else
            resetButton.setVisibility(View.VISIBLE);

        resetButton.setOnClickListener(new SearchDialogClickListener(this));
        closeImage.setOnClickListener(new AdvancedSearchCloseClickListener(this));

        // Runs once here so the button starts in the state that matches the initial panel
        // visibility and the empty input.
        updateSubmitButton();
        submitButton.setOnClickListener(new SearchConfirmListener(this));

        // Loader order sets group order: month, topics and sub-topics for mode 0, then ministry
        // and agency for mode 1.
        if (mode==0){
            radioGroup.setVisibility(View.GONE);

            loadHistogramFilter();
            loadTopicFilter();
            loadSubTopicFilter();
        }
        else if (mode==1){
            radioGroup.setVisibility(View.GONE);

            loadMinistryFilter();
            loadAgencyFilter();
        }
        else{

            resultsList.setVisibility(View.GONE);
            radioGroup.setVisibility(View.VISIBLE);

            keywordTab.setVisibility(View.GONE);
            specificationsTab.setVisibility(View.GONE);
            specificationsSettings.setVisibility(View.GONE);
            filterTab.setVisibility(View.GONE);
        }

        // Built after the loaders over the same title list and map, so it sees the loaded groups;
        // mode 2 passes empty collections.
        adapter = new SearchExpandableAdapter(activity,activity,filterTitles, filterItems);
        resultsList.setAdapter(adapter);
        // A row is 50dp in pixels plus the divider height. For example, at density 2 with a 2px
        // divider that is 100 + 2 = 102 px, and the list is set to 408 px.
        int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, activity.getResources().getDisplayMetrics());

        int height=pixels + resultsList.getDividerHeight();
        ViewGroup.LayoutParams params = resultsList.getLayoutParams();
        // For a positive height, three rows are always below four, so the list ends at four row
        // heights.
        params.height = height*3;
        if (params.height<height*4)
            params.height = height*4;
        resultsList.setLayoutParams(params);

        resultsList.setOnGroupClickListener(new GroupClickListener(this));
    }

    /**
     * Each entry of each map in the agency aggregation becomes a child labelled by its key, with
     * its value turned to text by concatenation, so a null value shows as "null". The children are
     * stored under the title just appended.
     */
    private void loadAgencyFilter() {
        filterTitles.add(
                activity.getResources().getString(R.string.filter_agency));

        List<SearchExpandableAdapter.ChildItem> children = new ArrayList<>();

        for (Map<String, ?> dict: aggregation.getAgencyAgg()) {
            Set<String> keys = dict.keySet();
            for (String s : keys) {
                children.add(new SearchExpandableAdapter.ChildItem(s, ""+dict.get(s)));
            }
        }
        filterItems.put(filterTitles.get(filterTitles.size()-1), children);
    }

    /**
     * Same shape as loadAgencyFilter, reading the ministry aggregation.
     */
    private void loadMinistryFilter() {
        filterTitles.add(
                activity.getResources().getString(R.string.filter_ministry));

        List<SearchExpandableAdapter.ChildItem> children = new ArrayList<>();

        for (Map<String, ?> dict: aggregation.getMinistryAgg()) {
            Set<String> keys = dict.keySet();
            for (String s : keys) {
                children.add(new SearchExpandableAdapter.ChildItem(s, ""+dict.get(s)));
            }
        }
        filterItems.put(filterTitles.get(filterTitles.size()-1), children);
    }

    private void loadHistogramFilter() {
        filterTitles.add(
                activity.getResources().getString(R.string.filter_month));

        List<SearchExpandableAdapter.ChildItem> children = new ArrayList<>();

        for (Map<String, ?> dict: aggregation.getHistogram()) {
            Set<String> keys = dict.keySet();
            for (String s : keys) {
                String formatstring= "";
                // A key that fails to parse still adds a child, with an empty label and its count.
                try {
                    Date date = apiDateFormat.parse(s);
                    formatstring =  displayDateFormat.format(date);
                } catch (Exception e) {
                }

                children.add(new SearchExpandableAdapter.ChildItem(formatstring, ""+dict.get(s)));
            }
        }
        filterItems.put(filterTitles.get(filterTitles.size()-1), children);
    }

    private void loadSubTopicFilter() {
        filterTitles.add(
                activity.getResources().getString(R.string.filter_sub_topics));
        // Only the first FilterCategory is read. A null or empty list is caught and leaves
        // subtopics null, so the method returns after the title is added and that title gets no
        // entry in filterItems.
        FilterCategory subtopics = null;
        List<SearchExpandableAdapter.ChildItem> children = new ArrayList<>();
        try {
            subtopics = aggregation.getFilter_sub_topic_category().get(0);
        }catch(Exception e){}

        if (subtopics==null)
            return;

        for (Map<String, ?> dict:subtopics.getActive_cat()) {
            Set<String> keys = dict.keySet();
            for (String s : keys) {
                children.add(new SearchExpandableAdapter.ChildItem(s, ""+dict.get(s)));
            }
        }

        filterItems.put(filterTitles.get(filterTitles.size()-1), children);
    }

    /**
     * Same as loadSubTopicFilter, reading the first parent-topic category.
     */
    private void loadTopicFilter() {
        filterTitles.add(
                activity.getResources().getString(R.string.filter_topics));

        FilterCategory topics = null;
        List<SearchExpandableAdapter.ChildItem> children = new ArrayList<>();
        try {
            topics = aggregation.getFilter_topic_parent_category().get(0);
        }catch(Exception e){}

        if (topics==null)
            return;

        for (Map<String, ?> dict:topics.getActive_cat()) {
            Set<String> keys = dict.keySet();
            for (String s : keys) {
                children.add(new SearchExpandableAdapter.ChildItem(s, ""+dict.get(s)));
            }
        }
        filterItems.put(filterTitles.get(filterTitles.size()-1), children);
    }

    final void submitSearch(){

        // The single text field is used as the exclusion text.
        String excludeString = searchInput.getText().toString();


        // Radio 1 puts the keyword in exact, radio 2 in all and radio 3 in any, clearing the other
        // two lists. With no keyword radio checked, the keyword lists and exclusions keep their
        // earlier values.
        if (keywordRadio1.isChecked()||keywordRadio2.isChecked()){
            // Non-empty text replaces notExact with that one string and clears not; empty text
            // leaves both as they were.
            if (!excludeString.equals("")){
                ArrayList<String> excludes = new ArrayList<>();
                excludes.add(excludeString);
                keywordMap.setNotExact(excludes);
                ArrayList<String> none = new ArrayList<>();
                keywordMap.setNot(none);
            }
            ArrayList<String> ex = new ArrayList<>();

            ex.add(keyword);

            if (keywordRadio1.isChecked()){
                keywordMap.setAny(new ArrayList<String>());
                keywordMap.setExact(ex);
                keywordMap.setAll(new ArrayList<String>());
            }
            else{
                keywordMap.setAny(new ArrayList<String>());
                keywordMap.setExact(new ArrayList<String>());
                keywordMap.setAll(ex);
            }
        }
        else if (keywordRadio3.isChecked()){
            if (!excludeString.equals("")){
                ArrayList<String> excludes = new ArrayList<>();
                excludes.add(excludeString);
                keywordMap.setNotExact(excludes);
                keywordMap.setNot(new ArrayList<String>());
            }
            ArrayList<String> ex = new ArrayList<>();
            ex.add(keyword);
            keywordMap.setAny(ex);
            keywordMap.setExact(new ArrayList<String>());
            keywordMap.setAll(new ArrayList<String>());
        }

        // Checked boxes name the fields set as notFields. For example, mode 0 with boxes 1 and 3
        // checked gives [category_topic, content_title], and mode 2 gives an empty list.
        ArrayList<String> fields = new ArrayList<>();

        if (mode==0){
            if (checkbox1.isChecked())
                fields.add("category_topic");
            if (checkbox2.isChecked())
                fields.add("category_sub_topic");
            if (checkbox3.isChecked())
                fields.add("content_title");
            if (checkbox4.isChecked())
                fields.add("content_description");
        }
        if (mode==1){
            if (checkbox1.isChecked())
                fields.add("ministry_name");
            if (checkbox2.isChecked())
                fields.add("agency_name");
            if (checkbox3.isChecked())
                fields.add("title");
            if (checkbox4.isChecked())
                fields.add("description");
        }
        // The map is then stored on the host activity, which must be a SearchTabsActivity or the
        // cast throws.
        keywordMap.setNotFields(fields);

        ((SearchTabsActivity)activity).setKeywordMap(keywordMap);
    }

    /**
     * Shows the button row while the keyword panel, the specification panel or the filter list is
     * visible, then re-checks submit.
     */
    final void updateFilterVisibility(){
        if (keywordSettings.getVisibility()==View.VISIBLE||
                specificationsSettings.getVisibility()==View.VISIBLE||resultsList.getVisibility()==View.VISIBLE)
            buttonsLayout.setVisibility(View.VISIBLE);
        else
            buttonsLayout.setVisibility(View.GONE);

        updateSubmitButton();
    }

    /**
     * Submit is disabled when the keyword panel is visible with empty text, or when the
     * specification panel is visible with empty text or no box checked. For example, an open
     * specification panel with text "abc" and no box checked gives disabled. Both panels test the
     * same input field.
     */
    void updateSubmitButton(){
        boolean validated1 = true;
        if (keywordSettings.getVisibility()==View.VISIBLE&&
                searchInput.getText().toString().equals(""))
            validated1 = false;
        else
            validated1 = true;

        boolean validated2 = true;
        if (specificationsSettings.getVisibility()==View.VISIBLE&&
                searchInput.getText().toString().equals(""))
            validated2 = false;
        else
            validated2 = true;

        boolean validated3 = true;
        if (!checkbox1.isChecked()&&
                !checkbox2.isChecked()&&!checkbox3.isChecked()&&!checkbox4.isChecked())
            validated3 = false;
        else
            validated3 = true;

        if (specificationsSettings.getVisibility()==View.VISIBLE&&!validated3){
            validated2 = false;
        }
        // The enabled and disabled states also swap the background drawable.
        if (validated1&&validated2){
            submitButton.setEnabled(true);
            submitButton.setBackground(activity.getResources().getDrawable(R.drawable.roundedbutton3));
        }
        else{
            submitButton.setEnabled(false);
            submitButton.setBackground(activity.getResources().getDrawable(R.drawable.roundedbutton5));
        }
    }
}
