/*
 * Screen that lists the user's family members one page at a time. onResume asks the pagination
 * helper for the current page. showResults replaces the shown rows, numbers them across pages,
 * switches between the list and the empty message, and fills the page info line. It then queues a
 * request for family relations. The page buttons and the add button have their own listeners,
 * which share currentPage, pageSize and totalPages with this activity.
 */
package malaysia.gov.my.gosgstag;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.FamilyMemberItem;
import malaysia.gov.my.gosgstag.Adapters.FamilyMemberAdapter;
import malaysia.gov.my.gosgstag.Helpers.FamilyMemberRequestHelper;
import retrofit2.Call;

public class FamilyMembersActivity extends ThemedActivity {

    FamilyMemberAdapter membersAdapter;
    LinearLayout addButton;
    RecyclerView membersList;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    ArrayList<FamilyMemberItem> members = new ArrayList<>();
    /**
     * Page count parsed in showPageInfo; -1 means not yet known or not a number.
     */
    int totalPages = -1;
    /**
     * One-based page used both for fetching and for numbering rows.
     */
    int currentPage = 1;
    int pageSize = 15;
    FamilyMemberRequestHelper paginationHelper;
    TextView noResultsView, infoText;
    private FloatingActionButton prevButton, nextButton, firstButton, lastButton;
    AVLoadingIndicatorView loadingIndicator;
    private LinearLayout headerLayout;
    private LinearLayout pageLayout;

    /**
     * Shows the loading indicator and queues the family relations request in the app's language;
     * the callback receives this activity.
     */
    public void loadMembers() {

        loadingIndicator.setVisibility(View.VISIBLE);

        Call call2 = ((GlobalClass) getApplicationContext()).apiService.getFamilyRelations(((GlobalClass) getApplicationContext()).getLanguage());
        call2.enqueue(new FamilyListCallback(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_members);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Created before the views are looked up, since onResume depends on it.
        paginationHelper = new FamilyMemberRequestHelper(this, this, null);
        loadingIndicator = (AVLoadingIndicatorView)(findViewById(R.id.progress));
        noResultsView = (TextView) findViewById(R.id.no_res);
        addButton = (LinearLayout) findViewById(R.id.add_btn);
        membersList = (RecyclerView) findViewById(R.id.mlist);

        pageLayout = (LinearLayout) findViewById(R.id.page_lay);
        headerLayout = (LinearLayout) findViewById(R.id.header_lay);
        // Page controls stay hidden until showPageInfo first runs.
        pageLayout.setVisibility(View.GONE);
        infoText = (TextView) findViewById(R.id.info);
        prevButton = (FloatingActionButton) findViewById(R.id.btn_prev);
        nextButton = (FloatingActionButton) findViewById(R.id.btn_nxt);
        firstButton = (FloatingActionButton) findViewById(R.id.btn_first);
        lastButton = (FloatingActionButton) findViewById(R.id.btn_lst);

        addButton.setOnClickListener(new FamilyMembersAddListener(this));

        // The adapter gets the same members list that showResults refills.
        membersAdapter = new malaysia.gov.my.gosgstag.Adapters.FamilyMemberAdapter(members, this, this);
        membersList.setAdapter(membersAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        membersList.setLayoutManager(mLayoutManager);
        membersList.setItemAnimator(new DefaultItemAnimator());

        prevButton.setOnClickListener(new FamilyMembersPrevListener(this));

        nextButton.setOnClickListener(new NextPageClickListener(this));

        firstButton.setOnClickListener(new FamilyFirstTabListener(this));

        lastButton.setOnClickListener(new FamilyLastTabListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home: // Respond to the action bar's Up/Home button
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first start after onCreate, so the current page is
        // fetched again each time the screen returns.
        paginationHelper.fetchPage(loadingIndicator, currentPage, pageSize);
    }

    /**
     * Parses the total as a double first, so "3.0" still gives 3; any parse failure sets
     * totalPages to -1.
     */
    private void showPageInfo(String page, String of, String inTotal) {
        try {
            totalPages =  (int)Double.parseDouble(of);
        }catch (Exception e) {
            totalPages = -1;
        }
        // Three bold numbers are set between localized words, rendered with Html.fromHtml.
        infoText.setText(Html.fromHtml("<html>" + getResources().getString(R.string.search_page) + " <b>" + page + "</b> " + getResources().getString(R.string.search_of) + " <b>" + of + "</b> " + getResources().getString(R.string.search_in) + " <b>" + inTotal + "</b></html>"));
        infoText.setVisibility(View.VISIBLE);
        pageLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the list from one page of results; an empty page hides the list and header and
     * shows the no-results text.
     */
    public void showResults(ArrayList<FamilyMemberItem> items, int page, int inTotal, int pageSize) {
        members.clear();
        int i = 1;
        for(FamilyMemberItem item: items) {
            // Numbering uses currentPage and this activity's pageSize, not the argument: on page 2
            // with 15 per page the first row gets 15 * 1 + 1 = 16.
            item.setNum(this.pageSize * (currentPage-1) + i);
            members.add(item);
            i++;
        }
        if(members.size() == 0) {
            membersList.setVisibility(View.GONE);
            noResultsView.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.GONE);
        }else {
            membersList.setVisibility(View.VISIBLE);
            noResultsView.setVisibility(View.GONE);
            headerLayout.setVisibility(View.VISIBLE);
        }
        // Arguments map by position: inTotal fills the "of" slot and sets totalPages, and the
        // pageSize argument appears in the last slot.
        showPageInfo(page + "", inTotal+"", pageSize+"");
        membersAdapter.notifyDataSetChanged();
        // Each time results are shown, the family relations request is also queued.
        loadMembers();
    }
}
