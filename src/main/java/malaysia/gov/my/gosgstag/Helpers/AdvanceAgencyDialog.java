/*
 * Shows a modal dialog where the user picks a ministry and a letter from two spinners, each filled
 * by a request made through the app-wide API service held by GlobalClass. Selection, reset, close
 * and submit behaviour sit in separate listener and callback classes, each given this dialog.
 * CodeSpinnerAdapter reads items written as label#extra, hands out the label and keeps the extra
 * part in a field. The fields here are the state those classes share, and ministryCode is sent
 * with the letters request.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

public class AdvanceAgencyDialog extends Dialog {
    private ImageView closeImage;
    private Button submitButton, resetButton;
    Spinner ministrySpinner, letterSpinner;
    Activity activity;
    ArrayList<String> ministries = new ArrayList<>();
    ArrayList<String> letters = new ArrayList<>();
    /**
     * All four start empty, so the letters request made from onCreate sends an empty ministryCode.
     */
    String ministryCode = "", selectedMinistryLabel = "",
            selectedLetterLabel = "", selectedLetterCode = "";

    public AdvanceAgencyDialog(Activity a) {
        super(a);
        activity = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advance_agency_dialog);
        // With both flags off, neither the back button nor a touch outside the dialog closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        ministrySpinner = findViewById(R.id.ministry_spin);
        ministrySpinner.setOnItemSelectedListener(new FirstSpinnerListener(this));

        letterSpinner = findViewById(R.id.letter_spin);
        letterSpinner.setOnItemSelectedListener(new AgencyLetterSelectedListener(this));

        closeImage = findViewById(R.id.close_img);
        submitButton = findViewById(R.id.submit_btn);
        resetButton = findViewById(R.id.reset_btn);

        resetButton.setOnClickListener(new AgencyDialogResetClickListener(this));
        closeImage.setOnClickListener(new AgencyDialogCloseClickListener(this));
        submitButton.setOnClickListener(new AgencySelectClickListener(this));

        // Both requests are asynchronous, so calling ministries first does not fix the order in
        // which the replies arrive.
        loadMinistries();
        loadLetters();
    }

    class CodeSpinnerAdapter extends ArrayAdapter<String> {
        /**
         * There is one value for the whole adapter: it holds the extra part of the last item read
         * through getItem that contained '#'.
         */
        private String extraValue = "";

        public CodeSpinnerAdapter(Context context,
                                  int textViewResourceId, List<String> objects) {
            super(context, textViewResourceId, objects);
        }

        /**
         * The result comes only from getItem's side effect: for an item such as Sales#S1, getItem
         * yields Sales and leaves S1 in extraValue. An item without '#' leaves the earlier value
         * in place.
         */
        public String getItemExtra(int position){
            // getItem stores the part after '#' in extraValue
            String str = getItem(position);

            return extraValue;
        }

        @Override
        public int getCount(){
            return super.getCount();
        }

        @Override
        public String getItem(int position){
            String str = super.getItem(position);

            // split drops trailing empty parts, so Sales# gives one element and index 1 throws,
            // which the catch turns into an empty extra. Sales#S1#X keeps only S1.
            if(str != null && str.contains("#")) {
                String[] subStrings = str.split("#");
                str = subStrings[0];

                try {
                extraValue = subStrings[1];
                }catch(Exception e){
                    extraValue = "";
                }
            }

            return str;
        }
    }

    final void loadLetters(){
        GlobalClass global = ((GlobalClass) activity.getApplicationContext());

        global.apiService.getMinistryAgencyLetters(((GlobalClass)activity.getApplicationContext()).getLanguage(), ministryCode)
                .enqueue(new LettersCallback(this));
    }

    private void loadMinistries() {
        GlobalClass global = ((GlobalClass) activity.getApplicationContext());

        global.apiService.getMinistries(((GlobalClass)activity.getApplicationContext()).getLanguage() + "")
                .enqueue(new MinistriesCallback(this));
    }

    CodeSpinnerAdapter ministryAdapter, letterAdapter;
}
