/*
 * Shows one feedback category. The category arrives as JSON in the MYINFO extra. Its description
 * is rendered as styled HTML in a WebView, and its subcategories, if any, are listed in a
 * RecyclerView through CategoryAdapter. Malformed JSON shows an error dialog whose close button is
 * handled by FeedbackExitListener, and setup stops after the WebView is configured. A
 * FeedbackDialog registered through setUploadDialog receives files chosen in the system picker.
 * The picker opens once READ_EXTERNAL_STORAGE is granted, with a rationale dialog first when
 * Android asks for one.
 */
package malaysia.gov.my.gosgstag;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentCategoryResourceItem;
import malaysia.gov.my.gosgstag.Adapters.CategoryAdapter;
import malaysia.gov.my.gosgstag.Helpers.FeedbackDialog;

public class NewFeedbackActivity extends ThemedActivity {
    /**
     * Stays null when extras are missing or hold no usable JSON, and onCreate then returns before
     * filling the screen.
     */
    private ContentCategoryResourceItem categoryItem;
    private WebView webView;
    private RecyclerView recyclerView;
    private CategoryAdapter subCategoryAdapter;
    private TextView toolbarTitle;
    /**
     * Dialog waiting for a picked file. It is set by setUploadDialog and cleared by
     * dismissUploadDialog.
     */
    private FeedbackDialog uploadDialog;

    private String buildHtmlHeader() {
        int fontSize, fontSize2;
        try {
            boolean xlarge = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= 3);
            fontSize2 = (xlarge) ? 20 : 14;
        } catch (Exception e) {
            fontSize2 = 14;
        }
        fontSize = fontSize2;

        fontSize2 = fontSize2 - 4;

        return "<head>" +
                "<style>" +
                "img{\n" +
                "  border-radius: 25px;\n" +
                "  display: block !important; margin-left: auto !important; margin-right: auto !important; max-width: 100% !important; height: auto !important; border-collapse: collapse !important;}" +

                "table{max-width: 100% !important; width:auto !important; font-size: 3vw !important; "
                + "height: auto !important; border-collapse: collapse !important;} td,th{border: 1px solid !important} " +
                "div{text-align: justify; font-size: " + fontSize + "px; text-justify: inter-word; } " +
                ".inner{ padding-right: 50px; } " +
                "a{color:#00BDBB; text-decoration:none} " +
                ".imgcenter{border-radius: 0px !important; display: block !important; margin-left: auto !important; margin-right: auto !important;} " +

                ".button3 {background-color: #e6436e; color: white; padding: 3px 10px; font-size: " + fontSize2 + "px; border-radius: 20px; border: 0;}" +

                "@font-face " +
                "{font-family: MyFont; src: url(\"file:///android_asset/fonts/"
                + ((GlobalClass) getApplicationContext()).getFontFileName() + "\")" +
                "} " +
                "body{background-color:#F3F2F2; font-family: \"MyFont\" !important;}" +
                "</style>" +
                "</head>";
    }

    private void openFilePicker() {
        Intent intent = new Intent();
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "image/jpeg", "image/jpg", "image/png"});
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 101);
    }

    public void setUploadDialog(FeedbackDialog d) {
        uploadDialog = d;
    }

    /**
     * Requires a dialog to be set. Clearing the reference stops onActivityResult from forwarding
     * later picks.
     */
    public void dismissUploadDialog() {
        uploadDialog.dismiss();
        uploadDialog = null;
    }

    public FeedbackDialog getUploadDialog() {
        return uploadDialog;
    }

    /**
     * Below Android 6.0 permissions are granted at install, so the picker opens at once.
     * Otherwise, when the permission is missing, either a rationale dialog is shown, with OK
     * handled by FeedbackPermissionListener, or the permission is requested under code 1101 and
     * answered in onRequestPermissionsResult.
     */
    public void checkStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            openFilePicker();

        } else {

            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder al = new AlertDialog.Builder(this);
                    al.setMessage(getResources().getString(R.string.image_perm));
                    al.setPositiveButton("OK", new FeedbackPermissionListener(this));

                    AlertDialog ad = al.create();
                    ad.show();

                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1101);
                }

            } else {

                openFilePicker();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick from openFilePicker is handled. A cancelled picker returns a
        // result other than RESULT_OK and is ignored.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // Get the Uri of the selected file
            Uri uri = data.getData();

            // The file is dropped when no upload dialog is registered, for example after
            // dismissUploadDialog.
            if (uploadDialog != null)
                uploadDialog.onFileSelected(uri);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_feedback);

        Toolbar t;
        t = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(t);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);

        recyclerView = (RecyclerView) findViewById(R.id.mlist);

        webView = (WebView) findViewById(R.id.my_webview);

        Gson gson = new Gson();
        Bundle extras = getIntent().getExtras();
        // Gson returns null for a null string, so a missing MYINFO key leaves categoryItem null
        // without the error dialog. Only malformed JSON reaches the catch.
        if (extras != null) {

            try {
                categoryItem = gson.fromJson(extras.getString("MYINFO"), ContentCategoryResourceItem.class);
            } catch (Exception e) {


                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle(getResources().getString(R.string.error_title));
                builder.setMessage(getResources().getString(R.string.connection_error));
                // This replaces the error title set just above with an empty one, so the dialog
                // shows only the message.
                builder.setTitle("");

                builder.setNeutralButton(getResources().getString(R.string.close_btn), new FeedbackExitListener(this));
                Dialog final_dialog = builder.create();
                // show runs first because the message and title views are looked up through the
                // dialog's window after it is shown. Styling failures are swallowed.
                try {
                    final_dialog.show();
                    TextView textView = (TextView) final_dialog.getWindow().findViewById(android.R.id.message);
                    Typeface face = Typeface.create(((GlobalClass) getApplicationContext()).getTypeface(), Typeface.NORMAL);
                    textView.setTypeface(face);

                    int textViewId = androidx.appcompat.R.id.alertTitle;
                    TextView tv = (TextView) final_dialog.getWindow().findViewById(textViewId);
                    tv.setTypeface(face);
                } catch (Exception af) {

                }

            }

        }
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setLoadsImagesAutomatically(true);

        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebViewClient(new ScrollingContentActivity.ContentWebViewClient());

        // Nothing to show without a category; the error dialog stays open
        if (categoryItem == null) {
            return;
        }

        toolbarTitle.setText(categoryItem.getCategoryName());
        try {
            // The description is inserted as raw HTML inside a paragraph. The asset base URL lets
            // the font URL in the header resolve, and load failures are swallowed.
            webView.loadDataWithBaseURL("file:///android_asset/", "<html>" + buildHtmlHeader() + "<body><p>" + categoryItem.getCategoryDescription() + "</p></body></html>", "text/html", "UTF-8", null);
        } catch (Exception e) {

        }

        // getSubCategoryList must be non-null here. An empty list hides the RecyclerView instead
        // of showing it empty.
        if (categoryItem.getSubCategoryList().size() > 0) {
            subCategoryAdapter = new CategoryAdapter(categoryItem.getSubCategoryList(), this, this);

            recyclerView.setAdapter(subCategoryAdapter);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

            divider.setDrawable(getResources().getDrawable(R.drawable.divider));
            recyclerView.addItemDecoration(divider);
            recyclerView.setVisibility(View.VISIBLE);
        } else {

            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        // 1101 matches the request in checkStoragePermission. An empty results array, as when the
        // request is interrupted, counts as a denial and shows a toast.
        if (requestCode == 1101) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                openFilePicker();

            } else {
                Toast.makeText(this, getResources().getString(R.string.permi_denied), Toast.LENGTH_LONG).show();
            }
        }

    }
}
