/*
 * A dialog for entering a health problem and its medication, used both to add a record and, when
 * given a record id, to edit one. Focus and text listeners on the two fields mark an empty field
 * red and show its missing-value hint. Every change re-runs updateDoneButton, which enables Done
 * only when both fields hold text and neither hint is visible. Done and Cancel go through
 * SubmitClickListener and CancelClickListener, which read the package-visible fields and hide the
 * keyboard before dismissing.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import malaysia.gov.my.gosgstag.R;
import malaysia.gov.my.gosgstag.forms.HealthFragment;

public class HealthAddDialog extends Dialog{
    private TextView problemLabel, missingProblemLabel, medLabel, missingMedLabel;
    /**
     * Package-visible so SubmitClickListener can read their text.
     */
    EditText problemText, medText;
    private LinearLayout doneButton, dismissButton;
    /**
     * Empty means a new record; SubmitClickListener chooses add or update from this.
     */
    String recordId = "";
    private String initialProblem = "", initialMed = "";
    Activity activity;
    /**
     * When null, submit goes to the activity, which must then be a HealthActivity.
     */
    HealthFragment callback;

    public HealthAddDialog(Activity a, HealthFragment hf, String problem, String med, String id) {
        super(a);
        activity = a;
        callback = hf;
        recordId = id;
        initialProblem = problem;
        initialMed = med;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_add_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        ImageView imageView;
        imageView = (ImageView)findViewById(R.id.close_img);
        imageView.setOnClickListener(new DialogDismissClickListener(this));
        problemLabel = (TextView)findViewById(R.id.problem_lbl);
        missingProblemLabel = (TextView)findViewById(R.id.missing_prob);
        medLabel = (TextView)findViewById(R.id.med_lbl);
        missingMedLabel = (TextView)findViewById(R.id.missing_med);
        problemText = (EditText)findViewById(R.id.problem_txt);
        medText = (EditText)findViewById(R.id.med_txt);

        problemText.setOnFocusChangeListener(new FieldFocusListener(problemText, problemLabel, missingProblemLabel));
        medText.setOnFocusChangeListener(new FieldFocusListener(medText, medLabel, missingMedLabel));

        problemText.addTextChangedListener(new FieldTextWatcher(problemText, problemLabel, missingProblemLabel));
        medText.addTextChangedListener(new FieldTextWatcher(medText, medLabel, missingMedLabel));

        doneButton = (LinearLayout)findViewById(R.id.done_btn);
        dismissButton = (LinearLayout)findViewById(R.id.dismiss_btn);

        doneButton.setOnClickListener(new SubmitClickListener(this));
        // The initial texts are set after the watchers are attached, so the watchers run for them;
        // updateDoneButton then fixes Done's starting state.
        problemText.setText(initialProblem);
        medText.setText(initialMed);
        dismissButton.setOnClickListener(new CancelClickListener(this));

        updateDoneButton();
    }

    private void updateDoneButton() {
        // Example: problem "Asthma" with an empty medication leaves Done disabled and gray; typing
        // into the medication field hides its hint and turns Done SeaGreen and enabled.
        if(missingMedLabel.getVisibility() == View.GONE && missingProblemLabel.getVisibility() == View.GONE &&
                !problemText.getText().toString().equals("") && !medText.getText().toString().equals("")) {
            doneButton.setEnabled(true);
            doneButton.setBackgroundColor(activity.getResources().getColor(R.color.SeaGreen));
        } else {
            doneButton.setEnabled(false);
            doneButton.setBackgroundColor(activity.getResources().getColor(R.color.Gray));
        }
    }

    /**
     * Clears the soft keyboard from both fields' windows; the listeners call it before dismiss.
     */
    final void hideKeyboard() {
        InputMethodManager imm;

        imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(problemText.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(medText.getWindowToken(), 0);
    }

    /**
     * Flags a field as missing the moment it gains focus while empty; losing focus, or focusing a
     * filled field, changes nothing.
     */
    class FieldFocusListener implements View.OnFocusChangeListener {
        private EditText field;
        private TextView label, missingLabel;
        public FieldFocusListener(EditText et, TextView tv, TextView tv2) {
            field = et;
            label = tv;
            missingLabel = tv2;
        }
        @Override
        public void onFocusChange(View view, boolean b) {
            if(b && (field != null && field.getText().toString().equals(""))) {
                label.setTextColor(activity.getResources().getColor(R.color.SeaRed));
                field.setBackground(activity.getResources().getDrawable(R.drawable.roundedview_boarder4));
                if(missingLabel != null) {
                    missingLabel.setVisibility(View.VISIBLE);
                }
                updateDoneButton();
            }
        }
    }

    class FieldTextWatcher implements TextWatcher {
        private EditText field;
        private TextView label, missingLabel;
        public FieldTextWatcher(EditText et, TextView tv, TextView tv2) {
            field = et;
            label = tv;
            missingLabel = tv2;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Any edit first clears the red state and hint; afterTextChanged flags the field again
            // if the edit left it empty.
            if(field != null) {
                label.setTextColor(activity.getResources().getColor(R.color.Black));
                field.setBackground(activity.getResources().getDrawable(R.drawable.roundedview_boarder2));
                if(missingLabel != null) {
                    missingLabel.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Done is evaluated once the new text is in the field.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(field != null) {
                updateDoneButton();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: deleting the last character clears the hint in beforeTextChanged, disables
            // Done in onTextChanged, then brings back the red label and hint here.
            if(s.toString().equals("") && field != null) {
                label.setTextColor(activity.getResources().getColor(R.color.SeaRed));
                field.setBackground(activity.getResources().getDrawable(R.drawable.roundedview_boarder4));
                if(missingLabel != null) {
                    missingLabel.setVisibility(View.VISIBLE);
                }
                updateDoneButton();
            }
        }
    }



}
