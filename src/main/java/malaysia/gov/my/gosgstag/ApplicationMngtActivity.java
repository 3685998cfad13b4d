/*
 * Screen for finding the user's applications through a filter form (submission type, status,
 * application number and date range) above a paged list. The launching intent supplies INTEGCODE,
 * which is passed to every search, and SUBTYPE, which chooses the title and whether the number and
 * status columns show. ApiCallHelper sends the requests. populateSubmissionTypes, populateStatus
 * and showResults are the public entry points that load results into the spinners and list. Each
 * listener object is built with this activity and works on its fields.
 */
package malaysia.gov.my.gosgstag;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import java.util.Calendar;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ApplicationMngt.AppListItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ApplicationMngt.StatusItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ApplicationMngt.SubmissionTypeItem;
import malaysia.gov.my.gosgstag.Adapters.AppListAdapter;
import malaysia.gov.my.gosgstag.Helpers.ApiCallHelper;

public class ApplicationMngtActivity extends ThemedActivity {

	private LinearLayout pageLayout, headerLayout;
	LinearLayout moreOptLayout;
	private FloatingActionButton btnPrev, btnNext;
	private FloatingActionButton btnFirst, btnLast;
	private Button delButton, searchButton, resetButton;

	private Spinner serviceSpinner, statusSpinner;
	EditText appNumEdit, endDateEdit, startDateEdit;
	/**
	 * Both spinner adapters are rebuilt from scratch each time their populate method runs.
	 */
	HintSpinnerAdapter submissionAdapter;
	HintSpinnerAdapter statusAdapter;
	TextView appNumHeader, statusHeader;
	ApiCallHelper loader;

	/**
	 * Backing list shared with listAdapter; showResults refills this same instance, so it must
	 * never be reassigned.
	 */
	ArrayList<AppListItem> items = new ArrayList<>();

	TextView infoText, noResultText, toolbarTitle;
	private LinearLayout statNumLayout;
	RecyclerView recyclerView;
	AVLoadingIndicatorView progressView;
	/**
	 * -1 until showAppPageInfo parses a page count.
	 */
	int totalPages = -1;
	/**
	 * One-based; showResults also uses it to number the rows.
	 */
	public int currentPage = 1;
	int pageSize = 15;
	String selectedService = "";
	String statusCode = "";
	String keyword = "";
	String startDate = null;
	/**
	 * Wide default bounds used when no dates are chosen; resetSearch puts them back.
	 */
	String minDate = "1900-01-01";
	String maxDate = "2900-01-01";
	String subType;
	String integCode;
	AppListAdapter listAdapter;
	final Calendar calendar = Calendar.getInstance();

	DatePickerDialog.OnDateSetListener startDateListener = new ApplicationMngtDateSetListener(
			this);

	DatePickerDialog.OnDateSetListener endDateListener = new ApplicationDateListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_application_mngt);
		Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(myToolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Without extras, integCode and subType stay null.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			this.integCode = bundle.getString("INTEGCODE");
			this.subType = bundle.getString("SUBTYPE");
		}

		loader = new ApiCallHelper(this, this);

		toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
		progressView = (AVLoadingIndicatorView) findViewById(R.id.progress);

		statNumLayout = (LinearLayout) findViewById(R.id.num_stat_lay);
		moreOptLayout = (LinearLayout) findViewById(R.id.more_opt_lay);
		moreOptLayout.setVisibility(View.GONE);
		serviceSpinner = (Spinner) findViewById(R.id.app_dservice);
		statusSpinner = (Spinner) findViewById(R.id.app_status);
		appNumEdit = (EditText) findViewById(R.id.app_num_txt);
		startDateEdit = (EditText) findViewById(R.id.start_date);
		endDateEdit = (EditText) findViewById(R.id.end_date);
		delButton = (Button) findViewById(R.id.del_btn);
		searchButton = findViewById(R.id.search_btn);
		resetButton = findViewById(R.id.reset_btn);
		statusHeader = (TextView) findViewById(R.id.status_txt_header);
		appNumHeader = (TextView) findViewById(R.id.app_num_header);

		delButton
				.setOnClickListener(new ApplicationSubmitListener(this));
		// Only subType "1" shows the number and status layout and their headers. In the other
		// branch appNumEdit keeps its layout visibility.
		if (subType.equals("1")) {
			toolbarTitle.setText(getResources().getString(
					R.string.app_mngt1));
			appNumEdit.setVisibility(View.VISIBLE);
			statNumLayout.setVisibility(View.VISIBLE);
			statusHeader.setVisibility(View.VISIBLE);
			appNumHeader.setVisibility(View.VISIBLE);
		} else {
			toolbarTitle.setText(getResources().getString(
					R.string.app_mngt2));
			statNumLayout.setVisibility(View.GONE);
			statusHeader.setVisibility(View.GONE);
			appNumHeader.setVisibility(View.GONE);
		}
		recyclerView = (RecyclerView) findViewById(R.id.mlist);
		pageLayout = (LinearLayout) findViewById(R.id.page_lay);
		headerLayout = (LinearLayout) findViewById(R.id.header_lay);
		// The header and paging rows stay hidden until showResults has data.
		headerLayout.setVisibility(View.GONE);
		pageLayout.setVisibility(View.GONE);
		infoText = (TextView) findViewById(R.id.info);
		noResultText = (TextView) findViewById(R.id.no_res);
		btnPrev = (FloatingActionButton) findViewById(R.id.btn_prev);
		btnNext = (FloatingActionButton) findViewById(R.id.btn_nxt);

		btnFirst = (FloatingActionButton) findViewById(R.id.btn_first);
		btnLast = (FloatingActionButton) findViewById(R.id.btn_lst);

		searchButton.setOnClickListener(new KeyboardHideClickListener(this));
		resetButton.setOnClickListener(new ResetProfileClickListener(this));
		startDateEdit.setOnClickListener(new DatePickerClickListener(this));
		endDateEdit.setOnClickListener(new ApplicationDatePickerListener(this));
		// showResults refills this items list in place and then calls notifyDataSetChanged.
		listAdapter = new AppListAdapter(items, this, this, subType);
		recyclerView.setAdapter(listAdapter);
		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(
				this);
		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());

		btnPrev.setOnClickListener(new ApplicationPrevClickListener(this));
		btnNext.setOnClickListener(new ApplicationNextClickListener(this));
		btnFirst.setOnClickListener(new FirstPageClickListener(this));
		btnLast.setOnClickListener(new ApplicationLastClickListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			onBackPressed();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so both option lists are fetched again each time the screen
		// returns to the front.
		loader.getSubmissionTypes(subType);
		loader.getDserviceGroups();
	}

	/**
	 * An empty box becomes null, so searchPage gets null rather than "".
	 */
	final String getAppNumberOrNull(){
		return appNumEdit.getText().toString().equals("")?null:appNumEdit.getText().toString();
	}

	/**
	 * Hides the keyboard, clears every form field, restores the date defaults and reloads page 1.
	 * statusAdapter is only set in populateStatus, so that method must have run first. statusCode
	 * is left unchanged and sent as it is.
	 */
	final void resetSearch() {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(appNumEdit.getWindowToken(), 0); // sembunyi
		appNumEdit.setText("");
		// getPosition("") finds the trailing hint entry, so the spinner falls back to showing the
		// hint.
		statusSpinner.setSelection(statusAdapter.getPosition(""));
		startDateEdit.setText("");
		endDateEdit.setText("");
		minDate = "1900-01-01";
		maxDate = "2900-01-01";
		keyword = "";
		startDate = null;
		currentPage = 1;
		loader.searchPage(progressView, currentPage, pageSize, integCode, statusCode, getAppNumberOrNull(), startDate, minDate, maxDate);
	}

	/**
	 * Besides enabling or disabling the button, swaps its background drawable so the state is
	 * visible.
	 */
	public void setDeleteEnabled(boolean flag) {
		delButton.setEnabled(flag);
		if (flag) {
			delButton.setBackground(getResources().getDrawable(
					R.drawable.roundedbutton4));
			;
		} else {
			delButton.setBackground(getResources().getDrawable(
					R.drawable.roundedbutton5));
		}
	}

	/**
	 * Gives the statuses to listAdapter, then builds "description#code" entries plus a trailing ""
	 * hint entry and selects that hint. The parameter hides the items field.
	 */
	public void populateStatus(ArrayList<StatusItem> items) {
		if (listAdapter != null)
			listAdapter.setStatusItems(items);

		List<String> itemList = new ArrayList<>();

		for (StatusItem item : items) {
			itemList.add(item.getStatusDescription() + "#" + item.getStatusCode());
		}
		itemList.add("");
		statusAdapter = new HintSpinnerAdapter(this,
				android.R.layout.simple_spinner_item, itemList);
		statusAdapter.setDropDownViewResource(R.layout.spinner_item2);
		statusSpinner.setAdapter(statusAdapter);
		statusSpinner.setSelection(statusAdapter.getPosition(""));
		statusSpinner
				.setOnItemSelectedListener(new ApplicationMngtSpinnerListener(
						this));
	}

	/**
	 * The dialog cannot be dismissed by back or an outside tap, so one of the two buttons has to
	 * be pressed. The yes listener gets the id to delete.
	 */
	public void showDeleteConfirm(String id) {
		final AlertDialog dlg;

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		dlg = builder.create();

		dlg.setCancelable(false);
		dlg.setCanceledOnTouchOutside(false);
		dlg.setMessage(getResources().getString(R.string.inbox_conf_msg2));
		dlg.setButton(DialogInterface.BUTTON_POSITIVE, getResources()
				.getString(R.string.yes_btn), new ApplicationDeleteListener(this, id));
		dlg.setButton(DialogInterface.BUTTON_NEGATIVE, getResources()
				.getString(R.string.no_btn), new ApplicationDeleteCancelListener(this));

		dlg.setOnShowListener(new DialogButtonColorizer(this, dlg));
		dlg.show();
		// Runs after show(), because the AlertDialog message and title views only exist once it is
		// shown. The title view is found by its platform resource name "alertTitle". Any failure
		// is swallowed, and the dialog keeps its default font.
		try {
			((TextView) dlg.getWindow().findViewById(android.R.id.message))
					.setTypeface(Typeface.create(
							((GlobalClass) (getApplicationContext()))
									.getTypeface(), Typeface.NORMAL));
			int alertTitleId = this.getResources().getIdentifier("alertTitle",
					"id", "android");
			((TextView) dlg.getWindow().findViewById(alertTitleId))
					.setTypeface(Typeface.create(
							((GlobalClass) (getApplicationContext()))
									.getTypeface(), Typeface.NORMAL));
		} catch (Exception ex) {
		}
	}

	/**
	 * Same "label#code" and trailing-hint setup as populateStatus, built from submission type
	 * titles and codes.
	 */
	public void populateSubmissionTypes(ArrayList<SubmissionTypeItem> items) {

		List<String> itemList = new ArrayList<String>();

		for (SubmissionTypeItem item : items) {
			itemList.add(item.getTitle() + "#" + item.getCode());
		}
		itemList.add("");
		submissionAdapter = new HintSpinnerAdapter(this,
				android.R.layout.simple_spinner_item, itemList);
		submissionAdapter.setDropDownViewResource(R.layout.spinner_item2);
		serviceSpinner.setAdapter(submissionAdapter);
		serviceSpinner.setSelection(submissionAdapter.getPosition(""));
		serviceSpinner
				.setOnItemSelectedListener(new ApplicationMngtDropdownListener(
						this));
	}

	/**
	 * The row number counts across pages using the field currentPage, not currentPageNumber. With
	 * page 3 and pageSize 15, the first row is numbered 31. An empty page hides the list and
	 * header and shows the no-result text.
	 */
	public void showResults(ArrayList<AppListItem> items, int currentPageNumber, int totalPages, int totalItems) {

		this.items.clear();
		int cnt = 1;
		for (AppListItem item : items) {
			item.setNum(pageSize * (currentPage - 1) + cnt);
			this.items.add(item);
			cnt++;
		}

		listAdapter.notifyDataSetChanged();

		if (this.items.size() == 0) {
			recyclerView.setVisibility(View.GONE);
			noResultText.setVisibility(View.VISIBLE);
			headerLayout.setVisibility(View.GONE);
		} else {
			recyclerView.setVisibility(View.VISIBLE);
			noResultText.setVisibility(View.GONE);
			headerLayout.setVisibility(View.VISIBLE);
		}
		// The counts are joined into strings here and parsed back in showAppPageInfo; the
		// parameter totalPages hides the field.
		showAppPageInfo("" + currentPageNumber, "" + totalPages, "" + totalItems);
	}

	/**
	 * Same parsing and label as the agency search screen: a non-numeric tpg sets totalPages to -1.
	 */
	private void showAppPageInfo(String pg, String tpg, String count) {
		try {
			totalPages = (int) Double.parseDouble(tpg);
		} catch (Exception ex) {
			totalPages = -1;
		}
		;
		infoText.setText(Html
				.fromHtml("<html>" + getResources().getString(R.string.search_page) + " <b>"
						+ pg + "</b> " + getResources().getString(R.string.search_of)
						+ " <b>" + tpg + "</b> " +  getResources().getString(R.string.search_in)
						+ " <b>" + count + "</b></html>"));
		infoText.setVisibility(View.VISIBLE);
		pageLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Spinner adapter that hides its last entry as a hint: getCount leaves it out of the dropdown,
	 * but the spinner can still select it by position.
	 */
	class HintSpinnerAdapter extends ArrayAdapter<String> {

		private String code = "";

		public HintSpinnerAdapter(Context context, int viewId,
				List<String> list) {
			super(context, viewId, list);
		};

		public String getCodeAt(int pos) {
			String item = getItem(pos);
			return code;
		}

		@Override
		public int getCount() {
			int count = super.getCount();

			// The last entry is the empty hint, so it is not counted.
			return count - 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
			// position == getCount() is the hidden last entry, which is drawn with empty text and
			// the entry's own text as its hint.
			if (position == getCount()) {
				((TextView) view.findViewById(android.R.id.text1)).setText("");
				((TextView) view.findViewById(android.R.id.text1))
						.setHint(getItem(getCount())); // "Hint to be displayed"
			}

			return view;
		}

		// Items are stored as "label#code"; returns the label and remembers the code.
		@Override
		public String getItem(int pos) {
			// Strips one leading space, then splits "Pending#P" into label "Pending" and code "P".
			// parts[1] is read without a guard, so an entry with '#' needs text after it. Every
			// call overwrites code, including calls from getView.
			String item = super.getItem(pos).replaceAll("^ ", "");
			if (item.contains("#")) {
				String parts[] = item.split("#");
				item = parts[0];
				code = parts[1];
			}
			return item;
		}

	}
}
