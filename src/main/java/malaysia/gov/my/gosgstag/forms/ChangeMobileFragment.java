/*
 * Lets the user view and change a mobile number stored as a country code and digits joined by "*".
 * onCreateView splits the number from newInstance into a spinner choice and the text field; both
 * inputs stay locked until EditToggleClickListener flips editEnabled. While the user types,
 * MobileTextWatcher and MobileFocusListener restyle the field and enable or disable the update
 * button. CountryCodeSelectedListener keeps selectedCountryCode in step with the spinner.
 * MobileUpdateClickListener sends selectedCountryCode + "*" + digits and then switches edit mode.
 */
package malaysia.gov.my.gosgstag.forms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import malaysia.gov.my.gosgstag.R;

public class ChangeMobileFragment extends Fragment{

    //Fields on Mobile Tab
    Spinner countryCodeSpinner;
    EditText mobileField;
    LinearLayout editButtonContainer;
    Button updateButton;
    TextView phoneLabel;

    TextView missingNumberHint;
    TextView smallNumberHint;

    /**
     * Edit-mode flag shared with the listeners: EditToggleClickListener flips it, and the text
     * watcher restyles the field only while it is true.
     */
    boolean editEnabled = false;

    ArrayAdapter countryCodeAdapter;
    /**
     * The code without its plus sign, e.g. "44". CountryCodeSelectedListener writes it, and sets
     * it to "" when nothing is selected.
     */
    String selectedCountryCode;

    /**
     * Holds the raw "code*digits" string from the arguments until it is split below.
     */
    String savedPhone = "";

    public static ChangeMobileFragment newInstance(String phoneNumber) {
        ChangeMobileFragment changeMobileFragment = new ChangeMobileFragment();

        Bundle b = new Bundle();
        b.putString("TAB_PHONE", phoneNumber);
        changeMobileFragment.setArguments(b);

        return changeMobileFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.change_mobile_tab, container, false);

        //Restore mobile field
        savedPhone = getArguments().getString("TAB_PHONE");

        //Initialize fields
        phoneLabel = v.findViewById(R.id.tel_lbl);
        missingNumberHint = v.findViewById(R.id.missing_number);
        smallNumberHint = v.findViewById(R.id.small_number);
        editButtonContainer = v.findViewById(R.id.edit_btn);
        mobileField = v.findViewById(R.id.user_mobile);
        countryCodeSpinner = v.findViewById(R.id.mobile_countrycode);
        updateButton = v.findViewById(R.id.update_btn);

        //Button State Handlers
        updateButton.setOnClickListener(new MobileUpdateClickListener(this));

        //Focus of field
        mobileField.setOnFocusChangeListener(new MobileFocusListener(this));

        //Dynamic Hints
        mobileField.addTextChangedListener(new MobileTextWatcher(this));

        //Disable for default
        mobileField.setEnabled(false);
        mobileField.setFocusable(false);
        mobileField.setFocusableInTouchMode(false);
        countryCodeSpinner.setEnabled(false);
        countryCodeSpinner.setFocusable(false);
        countryCodeSpinner.setFocusableInTouchMode(false);
        // The edit container is the only way to unlock these inputs; each tap flips editEnabled.
        editButtonContainer.setOnClickListener(new EditToggleClickListener(this));

        //Load mobile country code data
        String[] items = getResources().getStringArray(R.array.CountryCodes);
        List<String> newItems = new ArrayList<>();
        for(String item : items){
            // Each CountryCodes entry is split on commas and only its first two parts are used, so
            // an entry "44,UK" becomes "+44 UK".
            String[] codes = item.split("[,]");
            String countryCode = "+" + codes[0] + " " + codes[1];
            newItems.add(countryCode);
        }
        // Sorts by the country word rather than by the code. The spinner index searched for below
        // refers to this sorted order.
        Collections.sort(newItems, new CountryCodeComparator());
        countryCodeAdapter = new ArrayAdapter(getActivity(),android.R.layout.simple_spinner_item,newItems);
        countryCodeAdapter.setDropDownViewResource(R.layout.spinner_item);
        countryCodeSpinner.setAdapter(countryCodeAdapter);
        countryCodeSpinner.setOnItemSelectedListener(new CountryCodeSelectedListener(this));

        //Set to previous value
        try {
            try {
                // For example, "44*7911123456" gives ["44", "7911123456"]. A null saved value
                // throws here, and one with no "*" throws at restoreData[1]; either way the catch
                // leaves the field empty.
                String[] restoreData = savedPhone.split("\\*");

                //Set spinner value
                int selectedIndex = 0;
                for(int i = 0; i < countryCodeAdapter.getCount();i++){
                    // The trailing space stops a short code from matching a longer one: "+4 " is
                    // not found in "+44 UK". With no match, the first sorted entry stays selected.
                    if(countryCodeAdapter.getItem(i).toString().contains("+" + restoreData[0] + " ")){
                        selectedIndex = i;
                        break;
                    }
                }
                countryCodeSpinner.setSelection(selectedIndex);

                //Set mobile value
                mobileField.setText(restoreData[1]);

            } catch (Exception ex) {
                mobileField.setText("");
            }
        } catch (Exception ex) {
            mobileField.setText("");
        }

        return v;
    }

    /**
     * Orders "+code name" labels by their second space-separated word only.
     */
    class CountryCodeComparator implements Comparator<String> {

        public CountryCodeComparator() {
        }

        @Override
        public int compare(String t1, String t2) {

            int retval = 0;
            // A null on either side counts as equal.
            if (t1 == null || t2 == null) {
                return retval;
            }

            String[] k1 = t1.split(" ");
            String[] k2 = t2.split(" ");

            // Only the first word of the name is compared, so "+1 United States" and "+44 United
            // Kingdom" tie at "United". Collections.sort is stable, so tied labels keep their
            // array order.
            retval = k1[1].compareTo(k2[1]);

            return  retval;

        }
    }

}
