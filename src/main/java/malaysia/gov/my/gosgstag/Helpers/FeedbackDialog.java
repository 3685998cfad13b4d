package malaysia.gov.my.gosgstag.Helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Html;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.models.FeedbackPayload;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The feedback form: type and subject pickers, name, email, comment and one optional attachment.
 * Spinner items are "label#code" strings; the blank item "" stands for no choice. A successful
 * post swaps the form for the done view.
 */
public class FeedbackDialog extends Dialog {
    Activity activity;
    Context context;
    /**
     * HTML shown above the form.
     */
    private String description;

    RelativeLayout formLayout;
    LinearLayout forumLayout, doneLayout;
    AVLoadingIndicatorView progressIndicator;

    TextView typeLabel, subjectLabel;
    /**
     * Carry the required-field error of each spinner. Their tags name the field.
     */
    TextView typeTextField, subjectTextField;
    RelativeLayout typeLayout, subjectLayout;
    Spinner typeSpinner, subjectSpinner;
    FeedbackSpinnerAdapter typeAdapter, subjectAdapter;
    ArrayList<String> typeItems = new ArrayList<>();
    ArrayList<String> subjectItems = new ArrayList<>();
    String selectedType = "", selectedTypeId = "", selectedSubject = "", selectedSubjectId = "";

    EditText fullNameField, emailField, commentField;
    TextView fileNameView;
    /**
     * The picked file, or null when nothing is attached.
     */
    Uri attachedFile;

    public FeedbackDialog(Activity a, Context c, String description) {
        super(a, R.style.full_screen_dialog2);
        activity = a;
        context = c;
        this.description = description;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_dialog);
        // Only the close button ends the form, so the activity's reference to it is cleared too.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        formLayout = (RelativeLayout) findViewById(R.id.root_lay);
        forumLayout = (LinearLayout) findViewById(R.id.feedback_lay);
        doneLayout = (LinearLayout) findViewById(R.id.result_view);
        progressIndicator = (AVLoadingIndicatorView) findViewById(R.id.progress);
        doneLayout.setVisibility(View.GONE);
        progressIndicator.setVisibility(View.GONE);

        TextView descriptionText = (TextView) findViewById(R.id.details_txt);
        descriptionText.setText(Html.fromHtml(description));

        typeLabel = (TextView) findViewById(R.id.type_label);
        typeTextField = (TextView) findViewById(R.id.type_error);
        typeLayout = (RelativeLayout) findViewById(R.id.linear_type);
        typeSpinner = (Spinner) findViewById(R.id.type_spin);
        subjectLabel = (TextView) findViewById(R.id.subject_label);
        subjectTextField = (TextView) findViewById(R.id.subject_error);
        subjectLayout = (RelativeLayout) findViewById(R.id.subject_lay);
        subjectSpinner = (Spinner) findViewById(R.id.subject_spin);

        fullNameField = (EditText) findViewById(R.id.user_name);
        emailField = (EditText) findViewById(R.id.user_email);
        commentField = (EditText) findViewById(R.id.comment_txt);
        fileNameView = (TextView) findViewById(R.id.file_name);

        // Both adapters exist from the start, so a reset before the lists arrive still finds the
        // blank item. They are put on the spinners only when their lists load.
        typeItems.add("");
        typeAdapter = new FeedbackSpinnerAdapter(activity, android.R.layout.simple_spinner_item, typeItems, typeSpinner);
        subjectItems.add("");
        subjectAdapter = new FeedbackSpinnerAdapter(activity, android.R.layout.simple_spinner_item, subjectItems, subjectSpinner);

        typeSpinner.setOnItemSelectedListener(new FeedbackTypeSelectedListener(this));
        subjectSpinner.setOnItemSelectedListener(new DropdownItemSelectedListener(this));

        ImageView closeImage = (ImageView) findViewById(R.id.close_img);
        closeImage.setOnClickListener(new FeedbackClearClickListener(this));
        Button attachButton = (Button) findViewById(R.id.upload_btn);
        attachButton.setOnClickListener(new FeedbackAttachClickListener(this));
        ImageView clearFileImage = (ImageView) findViewById(R.id.del_img);
        clearFileImage.setOnClickListener(new ClearClickListener(this));
        Button resetButton = (Button) findViewById(R.id.reset_btn);
        resetButton.setOnClickListener(new ResetFormClickListener(this, formLayout));
        Button submitButton = (Button) findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(new FeedbackSubmitClickListener(this));
        Button doneButton = (Button) findViewById(R.id.done_btn);
        doneButton.setOnClickListener(new FeedbackResetClickListener(this));

        ScrollView scrollView = (ScrollView) findViewById(R.id.main_scrollview);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new KeyboardHideListener(this, formLayout));

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        loadFeedbackTypes();
    }

    /**
     * Requests the feedback types in the app language; FeedbackTypeCallback fills the spinner.
     */
    void loadFeedbackTypes() {
        GlobalClass.apiService.getFeedbackTypes(((GlobalClass) activity.getApplicationContext()).getLanguage() + "")
                .enqueue(new FeedbackTypeCallback(this));
    }

    /**
     * Requests the subjects of one feedback type; FeedbackSubjectCallback fills the spinner.
     */
    void loadSubjects(String typeCode) {
        GlobalClass.apiService.getFeedbackSubjects(typeCode, ((GlobalClass) activity.getApplicationContext()).getLanguage() + "")
                .enqueue(new FeedbackSubjectCallback(this));
    }

    /**
     * Requests the digital services; DigitalServicesCallback fills the subject spinner with them.
     */
    void loadDigitalServices() {
        GlobalClass.apiService.getDigitalServices(((GlobalClass) activity.getApplicationContext()).getLanguage())
                .enqueue(new DigitalServicesCallback(this));
    }

    void markFieldValid(String tag) {
        setFieldState(tag, R.color.Black, R.drawable.roundedview_boarder2);
    }

    void markFieldInvalid(String tag) {
        setFieldState(tag, R.color.SeaRed, R.drawable.roundedview_boarder4);
    }

    /**
     * Colours the label and frames the spinner of the field whose error view carries this tag.
     * An unknown tag changes nothing.
     */
    private void setFieldState(String tag, int colorId, int backgroundId) {
        TextView label;
        RelativeLayout layout;
        if (tag.equals(typeTextField.getTag().toString())) {
            label = typeLabel;
            layout = typeLayout;
        } else if (tag.equals(subjectTextField.getTag().toString())) {
            label = subjectLabel;
            layout = subjectLayout;
        } else {
            return;
        }
        label.setTextColor(activity.getResources().getColor(colorId));
        layout.setBackground(activity.getResources().getDrawable(backgroundId));
    }

    static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Words are runs of non-whitespace, so "a  b\nc" has 3 and a blank text has 0.
     */
    int countWords(String text) {
        String trimmed = text.trim();
        if (trimmed.equals("")) return 0;
        return trimmed.split("\\s+").length;
    }

    /**
     * Attaches the picked file and shows its name. A file that cannot be read is not attached.
     */
    public void onFileSelected(Uri uri) {
        String name = getFileName(uri);
        if (name == null) {
            showError(R.string.g4_file_error, new DismissListener(this));
            return;
        }
        attachedFile = uri;
        fileNameView.setText(name);
    }

    /**
     * The display name the file provider reports, else the last path segment; null when the file
     * cannot be queried.
     */
    private String getFileName(Uri uri) {
        String name = null;
        try {
            Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (cursor.moveToFirst() && index >= 0) name = cursor.getString(index);
                cursor.close();
            }
            if (name == null) name = uri.getLastPathSegment();
        } catch (Exception e) {
            name = null;
        }
        return name;
    }

    /**
     * Posts the form as a multipart request: the fields as JSON in "feedbackData" and the
     * attachment, if any, as "photo". PostCommentCallback shows the done view on success.
     */
    void submitFeedback() {
        GlobalClass global = (GlobalClass) activity.getApplicationContext();
        RequestBody feedbackData;
        MultipartBody.Part photo = null;
        try {
            // The payload parses both codes as numbers; the "-" subject of a type without subjects
            // has no code and goes as 0.
            FeedbackPayload payload = new FeedbackPayload(fullNameField.getText().toString(),
                    emailField.getText().toString(), commentField.getText().toString(),
                    selectedTypeId, selectedSubjectId.equals("") ? "0" : selectedSubjectId, global.getLanguage());
            feedbackData = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(payload));
            if (attachedFile != null) photo = readAttachment(attachedFile);
        } catch (Exception e) {
            showError(R.string.g4_submit_error, new FeedbackErrorDismissListener(this));
            return;
        }
        progressIndicator.setVisibility(View.VISIBLE);
        GlobalClass.apiService.postFeedback(global.getFeedbackUrl(), photo, feedbackData, global.getLanguage())
                .enqueue(new PostCommentCallback(this));
    }

    private MultipartBody.Part readAttachment(Uri uri) throws Exception {
        ContentResolver resolver = activity.getContentResolver();
        String mimeType = resolver.getType(uri);
        if (mimeType == null) mimeType = "application/octet-stream";
        InputStream in = resolver.openInputStream(uri);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) out.write(buffer, 0, count);
        } finally {
            in.close();
        }
        RequestBody body = RequestBody.create(MediaType.parse(mimeType), out.toByteArray());
        return MultipartBody.Part.createFormData("photo", fileNameView.getText().toString(), body);
    }

    private void showError(int messageId, android.content.DialogInterface.OnClickListener closeListener) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.app_error))
                .setMessage(activity.getResources().getString(messageId))
                .setNeutralButton(activity.getResources().getString(R.string.close_btn), closeListener)
                .create()
                .show();
    }

    /**
     * Spinner adapter over "label#code" items: it shows the label and gives the code by position.
     * The item the spinner has selected is drawn in green in the drop-down list.
     */
    class FeedbackSpinnerAdapter extends ArrayAdapter<String> {
        private final Spinner spinner;

        FeedbackSpinnerAdapter(Context context, int resource, List<String> items, Spinner spinner) {
            super(context, resource, items);
            this.spinner = spinner;
        }

        /**
         * "Aduan#3" gives "Aduan"; an item without '#' is returned whole.
         */
        @Override
        public String getItem(int position) {
            String item = super.getItem(position);
            if (item != null && item.contains("#")) item = item.split("#", 2)[0];
            return item;
        }

        /**
         * "Aduan#3" gives "3"; an item without '#' has no code and gives "".
         */
        private String getCode(int position) {
            String item = super.getItem(position);
            if (item != null && item.contains("#")) return item.split("#", 2)[1];
            return "";
        }

        String getTypeId(int position) {
            return getCode(position);
        }

        String getSubjectId(int position) {
            return getCode(position);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View view = super.getDropDownView(position, convertView, parent);
            int colorId = (position == spinner.getSelectedItemPosition()) ? R.color.SeaGreen : R.color.Black;
            ((TextView) view).setTextColor(activity.getResources().getColor(colorId));
            return view;
        }
    }
}
