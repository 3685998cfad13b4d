/*
 * Hosts a two-page form for one family member, a details page and a health page, in a paging view
 * with a tab strip. If the launching intent's ISEDIT extra is true, the MYINFO extra is parsed
 * from JSON and the resulting member is handed to both pages, swiping is allowed and a tab
 * listener is attached. Otherwise swiping is turned off, the health tab is drawn grey and each
 * child of the tab strip gets a ConsumeTouchListener. The adapter reads the static tabTitles list,
 * so onCreate fills that list before it creates the adapter.
 */
package malaysia.gov.my.gosgstag;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.FamilyMemberItem;
import malaysia.gov.my.gosgstag.Helpers.CustomViewPager;
import malaysia.gov.my.gosgstag.forms.AddFamilyMemberFragment;
import malaysia.gov.my.gosgstag.forms.HealthFragment;

public class AddFamilyMemberActivity  extends ThemedActivity {

    /**
     * Stays false unless the intent asks for edit mode and the member JSON parses; it drives
     * paging, tab colours and tab listeners.
     */
    private boolean isEdit = false;
    /**
     * Null in add mode; passed whole to the details page and as its id to the health page.
     */
    private FamilyMemberItem familyMember;

    CustomViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_family_member);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Gson gson = new Gson();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            try {
                isEdit = bundle.getBoolean("ISEDIT");
                if (isEdit) {
                    FamilyMemberItem item = gson.fromJson(bundle.getString("MYINFO"), FamilyMemberItem.class);
                    familyMember = item;
                }

            } catch (Exception ex) {
                // A parse failure drops back to add mode with familyMember left null, so the rest
                // of onCreate runs as if no member was given.
                isEdit = false;
            }
        }

        // Static and shared by every instance; the order fixes the pages, index 0 details and
        // index 1 health, and getCount returns its size.
        tabTitles = new ArrayList<String>();
        tabTitles.add(this.getResources().getString(R.string.family_profile_details));
        tabTitles.add(this.getResources().getString(R.string.family_profile_health));

        pagerAdapter = new FamilyMemberPagerAdapter(this.getSupportFragmentManager());

        viewPager = (CustomViewPager) findViewById(R.id.container);
        // With two pages, a limit of 2 keeps both fragments alive, so switching between them does
        // not recreate either.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The strip is hidden but still bound to the pager, so it has tabs whose custom views are
        // set below.
        tabLayout.setVisibility(View.GONE);
        tabLayout.setupWithViewPager(viewPager);

        if(isEdit)
            viewPager.setPagingEnabled(true);
        else
            viewPager.setPagingEnabled(false);

        // Ends with enabled true for every tab except index 1 in add mode: add mode gives tab 0
        // true and tab 1 false, and edit mode gives both true.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            boolean enabled = isEdit;
            if(! enabled && i ==1)
                enabled = false;
            else
                enabled = true;
            tabLayout.getTabAt(i).setCustomView(pagerAdapter.createTabView(i, enabled));
        }

        // Bolds the first tab's title; the cast assumes the application object is a GlobalClass.
        TextView tv = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab_title);
        tv.setTypeface(Typeface.create(((GlobalClass)this.getApplicationContext()).getTypeface(), Typeface.BOLD));

        if(isEdit) {
            tabLayout.setOnTabSelectedListener(new AddFamilyTabListener(this));
        }
        if(!isEdit) {
            // The tab strip's first child holds one view per tab, and in add mode each of them
            // gets the touch listener.
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            if (vg != null) {
                int tabsCount = vg.getChildCount();
                for (int j = 0; j < tabsCount; j++) {
                    View tabViewChild = vg.getChildAt(j);
                    tabViewChild.setOnTouchListener(new ConsumeTouchListener(this));
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private FamilyMemberPagerAdapter pagerAdapter;
    private static ArrayList<String> tabTitles;
    public class FamilyMemberPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        private Map<Integer, String> fragmentTags;
        private androidx.fragment.app.FragmentManager fragmentManager;

        public FamilyMemberPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
            fragmentTags = new HashMap<Integer, String>();
        }

        /**
         * The base class finds the existing fragment or makes one through getItem; its fragment
         * manager tag is then recorded under the position.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object obj = super.instantiateItem(container, position);
            if (obj instanceof Fragment){
                Fragment f = (Fragment) obj;
                String tag = f.getTag();
                this.fragmentTags.put(position, tag);
            }
            return obj;
        }

        @Override
        public Fragment getItem(int position) {
            // Page 0 gets the whole member, null in add mode; any other position gets the member
            // id as text, or "" when there is no member.
            if (position == 0) {
                return AddFamilyMemberFragment.newInstance(familyMember);
            } else {
               return HealthFragment.newInstance(familyMember !=null ? familyMember.getId()+"" :"");
            }
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        /**
         * Builds a tab's custom view: black text when enabled, grey when not, with the size read
         * in pixels from the tab_text_size dimension.
         */
        public View createTabView(final int position,  boolean enabled) {
            View tabView = LayoutInflater.from(AddFamilyMemberActivity.this).inflate(R.layout.custom_tab, null);
            // Set Tab Title
            TextView tv = (TextView) tabView.findViewById(R.id.tab_title);
            LinearLayout layout = (LinearLayout) tabView.findViewById(R.id.tab_lay);
            if(enabled)
                tv.setTextColor(getResources().getColor(R.color.Black));
            else
                tv.setTextColor(getResources().getColor(R.color.Gray));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tab_text_size));

            String tabTitleValue = tabTitles.get(position);
            if(tabTitleValue !=null) {
                // Titles over 30 characters become the first 29 plus "...", so a 40-character
                // title shows as 32 characters; a null title leaves the view's default text.
                if(tabTitleValue.length() > 30)
                    tabTitleValue = tabTitleValue.substring(0,29) + "...";
                tv.setText(tabTitleValue);
            }
            return tabView;
        }
    }
}
