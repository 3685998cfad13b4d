/*
 * Shows the user's inbox one page at a time. onCreate binds the views, attaches a listener object
 * to each button, builds the adapter over the shared inboxItems list and asks the ServiceRequester
 * for page 1. Each page is handed to showPage, which refills that same list, numbers the rows from
 * currentPage and pageSize, and fills the pager text through updatePageInfo. showItemDialog
 * renders one message as HTML in WebViews and keeps a third WebView for printing.
 * showDeleteConfirm asks for confirmation before a delete. The listeners receive this activity, so
 * the fields they can reach are shared page state.
 */
package malaysia.gov.my.gosgstag;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Inbox.InboxListItem;
import malaysia.gov.my.gosgstag.Helpers.ServiceRequester;

public class InboxActivity extends ThemedActivity {

    malaysia.gov.my.gosgstag.Adapters.InboxAdapter adapter;
    /**
     * The adapter is given this same instance. showPage clears and refills it in place and then
     * notifies the adapter, rather than assigning a new list.
     */
    ArrayList<InboxListItem> inboxItems = new ArrayList<>();
    ServiceRequester pagingHelper;
    RecyclerView recyclerView;
    AVLoadingIndicatorView progressIndicator;
    /**
     * A value of -1 means the page count is unknown. updatePageInfo sets it from the server's page
     * count and sets it back to -1 when that count cannot be parsed.
     */
    int totalPages = -1;
    /**
     * Current page, counted from 1. It is sent with the first load, and showPage reads it to
     * number the rows.
     */
    public int currentPage = 1;
    /**
     * Rows per page. It is sent with each load request and also used to work out row numbers.
     */
    int pageSize = 15;
    TextView toolbarTitle, infoText, noResultText;
    private LinearLayout headerLayout;
    private LinearLayout pageLayout, refreshButton;

    private Button deleteButton;
    private FloatingActionButton prevButton, nextButton, firstButton, lastButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Performs the inbox requests. It must exist before the button listeners or loadPage use
        // it.
        pagingHelper = new ServiceRequester(InboxActivity.this, this);
        toolbarTitle = findViewById(R.id.toolbar_title);
        progressIndicator = findViewById(R.id.progress);
        refreshButton = findViewById(R.id.refresh_btn);
        deleteButton = findViewById(R.id.del_btn);
        refreshButton.setOnClickListener(new InboxRefreshClickListener(this));
        deleteButton.setOnClickListener(new InboxConfirmDialogListener(this));


        recyclerView = findViewById(R.id.mlist);
        pageLayout = findViewById(R.id.page_lay);
        headerLayout = findViewById(R.id.header_lay);
        // The pager stays hidden until updatePageInfo has real page numbers to show.
        pageLayout.setVisibility(View.GONE);
        infoText = findViewById(R.id.info);
        noResultText = findViewById(R.id.no_res);
        prevButton = findViewById(R.id.btn_prev);
        nextButton = findViewById(R.id.btn_nxt);
        firstButton = findViewById(R.id.btn_first);
        lastButton = findViewById(R.id.btn_lst);
        adapter = new malaysia.gov.my.gosgstag.Adapters.InboxAdapter(inboxItems, this, InboxActivity.this);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        prevButton.setOnClickListener(new InboxPreviousPageListener(this));

        nextButton.setOnClickListener(new InboxNextClickListener(this));

        firstButton.setOnClickListener(new InboxFirstPageClickListener(this));

        lastButton.setOnClickListener(new InboxPagingClickListener(this));

        // First request, for page 1 with 15 rows per page.
        pagingHelper.loadPage(progressIndicator, currentPage, pageSize);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow acts the same as the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The background drawable is swapped as well, so a disabled delete button also looks
     * different.
     */
    public void setDeleteEnabled(boolean enabled) {
        deleteButton.setEnabled(enabled);
        if (enabled) {
            deleteButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton4));
        } else {
            deleteButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton5));
        }
    }

    public void setProgressMessage(String msg) {
        pagingHelper.getInboxItem(progressIndicator, msg);
    }

    public void showItemDialog(InboxListItem item) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.inbox_item_dialog, null);
        dialogBuilder.setView(dialogView);
        WebView detailTxt = dialogView.findViewById(R.id.details_txt);
        WebView messageTxt = dialogView.findViewById(R.id.msg_txt);
        // This WebView is never added to the dialog's layout. It only holds the combined details
        // and message HTML for PrintClickListener.
        WebView vwMain = new WebView(this);
        messageTxt.setWebViewClient(new MessageWebViewClient(InboxActivity.this));
        Button printBtn = dialogView.findViewById(R.id.print_btn);
        ImageView closeImg = dialogView.findViewById(R.id.close_img);
        String messageStr, detailsStr;
        String webviewHeader;
        // Text is 14px by default and 20px on screens classed as large or bigger. The try block
        // keeps the default size if reading the configuration fails.
        int webviewTextSize = 14;
        boolean isTablet;
        try {
            // The mask keeps only the screen-size bits of screenLayout, so the value can be
            // compared with SCREENLAYOUT_SIZE_LARGE.
            int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            isTablet = (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE);
            if (isTablet)
                webviewTextSize = 20;
        } catch (Exception ignored) {

        }
        // Both WebViews share this style block. It loads the app's font file from assets and
        // applies the same pixel size to div and pre text.
        webviewHeader = "<head><style> div{text-align: justify; font-size:" + webviewTextSize + "px; text-justify: inter-word; }@font-face {" +
                "font-family: MyFont; " +
                "src: url(\"file:///android_asset/fonts/" + ((GlobalClass) getApplicationContext()).getFontFileName() + "\")" +
                "} pre{font-size:" + webviewTextSize + "px !important;font-family: \"MyFont\" !important;} " +
                "body{background-color:#FFFFFF; font-family: \"MyFont\" !important;}" +
                "</style></head>";
        // The "from" line always shows the app's support email, whatever the item is.
        detailsStr = "<html>" + webviewHeader + "<body><p><div>" + getResources().getString(R.string.inbox_from) + ": " + ((GlobalClass) getApplicationContext()).getSupportEmail() + "<br/>";
        // If building the date line throws, the line is left out and the dialog still opens.
        try {
            detailsStr += getResources().getString(R.string.inbox_date) + ": " + Html.escapeHtml(String.valueOf(item.getSubmissionDate())) + "<br/>";
        } catch (Exception ignored) {
        }

        // The subject is HTML-escaped. The content on the next line is placed into the pre block
        // without escaping, so any markup it contains is rendered.
        detailsStr += getResources().getString(R.string.inbox_subj) + ": " + Html.escapeHtml(String.valueOf(item.getSubject())) + "</div></p></body></html>";
        messageStr = "<html>" + webviewHeader + "<body><p><div><pre>" + item.getContent() + "</pre></div></p></body></html>";
        // The base URL under android_asset lets the @font-face url in the header load the font
        // file.
        detailTxt.loadDataWithBaseURL("file:///android_asset/", detailsStr, "text/html", "UTF-8", null);
        messageTxt.loadDataWithBaseURL("file:///android_asset/", messageStr, "text/html", "UTF-8", null);
        // webview for print
        vwMain.loadDataWithBaseURL("file:///android_asset/", detailsStr + messageStr, "text/html", "UTF-8", null);
        printBtn.setOnClickListener(new PrintClickListener(this, vwMain));

        final AlertDialog alertDialog = dialogBuilder.create();
        // The title feature has to be removed before show() is called.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        closeImg.setOnClickListener(new InboxDetailCloseListener(this, alertDialog));
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        alertDialog.show();
    }

    /**
     * params is passed unchanged to InboxDeleteConfirmListener, which runs when the user taps yes.
     */
    public void showDeleteConfirm(final String params) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // Back and outside taps are ignored, so the dialog closes only through the yes or no
        // button.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        String message = getResources().getString(R.string.inbox_conf_msg2);
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.yes_btn), new InboxDeleteConfirmListener(this, params));
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.no_btn), new InboxDismissListener(this));
        alertDialog.setOnShowListener(new AlertDialogColorListener(this, alertDialog));
        alertDialog.show();
        // The fonts are applied after show(), because the message and title views exist only then.
        // If any lookup fails, the exception is swallowed and the default font stays.
        try {
            final Typeface tf = ((GlobalClass) getApplicationContext()).getTypeface();
            TextView textView = alertDialog.getWindow().findViewById(android.R.id.message);
            textView.setTypeface(Typeface.create(tf, Typeface.NORMAL));
            // below code is to change title of the alertdialog to match the typeface
            int alertTitle = getResources().getIdentifier("alertTitle", "id", "android");
            TextView alertTitleTV = alertDialog.getWindow().findViewById(alertTitle);
            alertTitleTV.setTypeface(Typeface.create(tf, Typeface.NORMAL));
        } catch (Exception ignored) {
        }
    }

    /**
     * numOfPages is parsed as a double, so "5" and "5.0" both give 5. Unparsable text sets
     * totalPages to -1, but the raw strings are still shown.
     */
    private void updatePageInfo(String page, String numOfPages, String totalCount) {
        try {
            totalPages = (int) Double.parseDouble(numOfPages);
        } catch (Exception e) {
            totalPages = -1;
        }
        // Example: page "2", numOfPages "5" and totalCount "73" appear in bold, each after its
        // localized label.
        infoText.setText(Html.fromHtml("<html>" + getResources().getString(R.string.search_page) + " <b>"
                + page + "</b> " + getResources().getString(R.string.search_of) + " <b>" + numOfPages
                + "</b> " + getResources().getString(R.string.search_in) + " <b>" + totalCount + "</b></html>"));
        infoText.setVisibility(View.VISIBLE);
        pageLayout.setVisibility(View.VISIBLE);
    }

    /**
     * requiredExam is the total item count shown third in the page info.
     */
    public void showPage(ArrayList<InboxListItem> items, int current, int numOfPages, int requiredExam) {
        inboxItems.clear();
        int counter = 1;
        for (InboxListItem item : items) {
            // Row numbers come from the currentPage field, not from the current parameter, so the
            // field must be updated before this call. Example: pageSize 15 and currentPage 3 give
            // rows 31, 32 and onward.
            item.setNum(pageSize * (currentPage - 1) + counter);
            inboxItems.add(item);
            counter++;
        }
        adapter.notifyDataSetChanged();
        // An empty page hides the list and header and shows the no-result text. updatePageInfo
        // still shows the pager afterwards.
        if (inboxItems.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            noResultText.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noResultText.setVisibility(View.GONE);
            headerLayout.setVisibility(View.VISIBLE);
        }
        updatePageInfo("" + current, "" + numOfPages, "" + requiredExam);
    }
}
