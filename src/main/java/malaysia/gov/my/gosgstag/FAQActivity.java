/*
 * Screen that shows FAQ entries in an expandable list. onCreate sets up the toolbar with a white
 * back arrow, a bottom navigation bar with white icons and the styled list. It then calls
 * loadFaqs, which shows the loading indicator and queues the FAQ request; the callback receives
 * this activity. Up/Home in the action bar acts like Back.
 */
package malaysia.gov.my.gosgstag;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wang.avi.AVLoadingIndicatorView;

import malaysia.gov.my.gosgstag.Helpers.HtmlSectionListAdapter;
import retrofit2.Call;

public class FAQActivity extends ThemedActivity {

    ExpandableListView faqList;
    HtmlSectionListAdapter faqHelper;
    AVLoadingIndicatorView loadingIndicator;

    private void loadFaqs() {
        loadingIndicator.setVisibility(View.VISIBLE);
        // Requests FAQ entries in the app's current language; "1" and "99" are passed to the API
        // as strings.
        Call call = ((GlobalClass) getApplicationContext()).apiService
                .getFaqs(((GlobalClass) getApplicationContext()).getLanguage(), "1", "99");
        call.enqueue(new FaqResponseCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_ATOP);

        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        // One empty state set matches every state, so the navigation icons stay white whether
        // selected or not.
        ColorStateList navigationColors = new ColorStateList(
                new int[][]{
                        new int[0]
                },
                new int[]{
                        Color.parseColor("#FFFFFF")
                }
        );
        navigation.setItemIconTintList(navigationColors);
        navigation.setOnNavigationItemSelectedListener(new FaqBottomNavListener(this));

        faqList = (ExpandableListView) findViewById(R.id.mList);
        // The list starts hidden while the request is in flight.
        faqList.setVisibility(View.GONE);
        // Groups get white dividers and children sea-green ones, both 2 px high.
        faqList.setDivider(getResources().getDrawable(R.color.colorWhite));
        faqList.setChildDivider(getResources().getDrawable(R.color.SeaGreen2));
        faqList.setDividerHeight(2);
        // Null indicators remove the default expand and collapse arrows.
        faqList.setGroupIndicator(null);
        faqList.setChildIndicator(null);
        faqList.setOnGroupClickListener(new FaqGroupClickListener(this));

        // The indicator must be looked up before loadFaqs, which makes it visible.
        loadingIndicator = (AVLoadingIndicatorView)(findViewById(R.id.progress));
        loadFaqs();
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
}
