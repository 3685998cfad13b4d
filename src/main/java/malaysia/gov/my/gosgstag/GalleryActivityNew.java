/*
 * Shows a four-tab gallery where each tab is a GalleryTabFragment that sends its own request
 * through GlobalClass.apiService as soon as its view is built. onCreate fills the static title and
 * count lists, builds TabPagerAdapter, attaches it to the ViewPager and TabLayout, and gives each
 * tab a custom title view. The adapter's constructor also sets the static context the fragments
 * use to build requests, so it must run before any fragment loads. Gallery types 2 to 5 reach the
 * fragments through their arguments bundles.
 */
package malaysia.gov.my.gosgstag;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.GalleryResponse;
import malaysia.gov.my.gosgstag.Adapters.GalleryAdapter;
import retrofit2.Call;

public class GalleryActivityNew extends ThemedActivity {
    private static ArrayList<String> tabTitles;
    /**
     * Index-aligned with tabTitles: each count is shown in parentheses after the title at the same
     * position, so both lists must hold the same number of entries.
     */
    static ArrayList<String> tabCounts;
    /**
     * Set by the TabPagerAdapter constructor; GalleryTabFragment reads context to reach
     * GlobalClass when it builds a request, so it is null until that constructor has run.
     */
    static Context context;
    static Activity activity;

    static TabPagerAdapter pagerAdapter;
    static GalleryAdapter adapter;
    static TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_new);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The order of these adds fixes the tab order: 0 images, 1 audio, 2 video, 3 media,
        // matching the fragments getItem returns. Every count starts at "0".
        tabTitles = new ArrayList<>();
        tabCounts = new ArrayList<>();
        tabTitles.add(getResources().getString(R.string.gallery_images));
        tabCounts.add("0");
        tabTitles.add(getResources().getString(R.string.gallery_audio));
        tabCounts.add("0");
        tabTitles.add(getResources().getString(R.string.gallery_video));
        tabCounts.add("0");
        tabTitles.add(getResources().getString(R.string.gallery_media));
        tabCounts.add("0");

        // Built before any fragment view exists, so the static context and activity are already
        // set when a fragment's onCreateView calls loadData.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // With four pages, a limit of 3 keeps every other page attached beside the current one, so
        // a tab's view is not rebuilt on each swipe, and neither is the request its onCreateView
        // starts.
        viewPager.setOffscreenPageLimit(3);
        // setupWithViewPager creates one tab per page from getPageTitle. Each tab then gets a
        // custom view from getTabView, which also caches it by position.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(pagerAdapter.getTabView(i));
        }

        // The first tab starts selected, so its title is switched to the bold form of the app
        // typeface; getTabView created it with normal weight.
        TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        View tabView = firstTab.getCustomView();
        TextView mTab = (TextView) tabView.findViewById(R.id.tab_title);
        firstTab.select();

        viewPager.setCurrentItem(0);

        Typeface tf = Typeface.create(((GlobalClass) getApplicationContext()).getTypeface(), Typeface.BOLD);
        mTab.setTypeface(tf);

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new GalleryTabListener(this, viewPager));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates one fragment per tab in its constructor and reuses them for every getItem call; it
     * also caches the inflated tab title views by position.
     */
    public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        ArrayList<View> tabViews;
        GalleryTabFragment imagesFragment;
        GalleryTabFragment audioFragment;
        GalleryTabFragment videoFragment;
        GalleryTabFragment mediaFragment;

        public TabPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
            tabViews = new ArrayList<>();
            context = GalleryActivityNew.this;
            activity = GalleryActivityNew.this;

            imagesFragment = GalleryTabFragment.newInstance(2);
            audioFragment = GalleryTabFragment.newInstance(3);
            videoFragment = GalleryTabFragment.newInstance(4);
            mediaFragment = GalleryTabFragment.newInstance(5);

            // Four null slots let getTabView call set(position) on first use; calling set on an
            // index the list does not yet have would throw.
            tabViews.add(null);
            tabViews.add(null);
            tabViews.add(null);
            tabViews.add(null);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position) + " (" + tabCounts.get(position) + ")";
        }

        @Override
        public Fragment getItem(int position) {
            GalleryTabFragment toReturn = null;
            switch (position) {
                case 0:
                    toReturn = imagesFragment;
                    break;
                case 1:
                    toReturn = audioFragment;
                    break;
                case 2:
                    toReturn = videoFragment;
                    break;
                case 3:
                    toReturn = mediaFragment;
                    break;
            }

            // Only reached for a position outside 0 to 3. The new fragment gets type position + 2,
            // the same mapping as the fixed fragments: for example, position 1 gives type 3.
            if (toReturn == null) {
                toReturn = GalleryTabFragment.newInstance(position + 2);
            }

            return toReturn;
        }

        /**
         * Returns the cached view with its text refreshed from the current count, or inflates,
         * styles and caches a new one. For position 0 with a count of 5, the text is the images
         * title followed by " (5)".
         */
        public View getTabView(int position) {
            View cached = tabViews.get(position);
            if (cached != null) {
                TextView textView = (TextView) cached.findViewById(R.id.tab_title);
                if (textView != null) {
                    textView.setText(tabTitles.get(position) + " (" + tabCounts.get(position) + ")");
                }

                return cached;
            } else {
                View toReturn = LayoutInflater.from(GalleryActivityNew.this).inflate(R.layout.custom_tab, null);
                TextView mTab = (TextView) toReturn.findViewById(R.id.tab_title);
                Typeface tf = Typeface.create(((GlobalClass)getApplicationContext()).getTypeface(), Typeface.NORMAL);
                mTab.setTypeface(tf);
                mTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tab_text_size));
                mTab.setText(tabTitles.get(position) + " (" + tabCounts.get(position) + ")");
                tabViews.set(position, toReturn);
                return toReturn;
            }
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }
    }

    /**
     * Lists one gallery type. The type comes from the arguments set by newInstance, and
     * currentPage selects which page loadPage asks for.
     */
    public static class GalleryTabFragment extends Fragment {
        AVLoadingIndicatorView progressBar;
        private TextView noResultView;
        ListView mlist;
        LinearLayout pageLayout;
        TextView infoText;
        private FloatingActionButton prevButton;
        private FloatingActionButton nextButton;
        private FloatingActionButton firstButton;
        private FloatingActionButton lastButton;

        int currentPage = 1;
        int totalPages = -1;

        // Type 5 (media) is loaded without paging.
        final void loadData() {
            // Uses progressBar, so it is only valid after onCreateView has bound the views.
            if (getArguments().getInt("") == 5) {
                loadMedia();
            } else {
                loadPage(getArguments().getInt(""));
            }
        }

        /**
         * Asks for the type 5 details in one call using the app language. The reply goes to
         * GalleryFirstPageCallback, which holds this fragment.
         */
        public void loadMedia() {
            GlobalClass app = (GlobalClass) context.getApplicationContext();
            Call<GalleryResponse> call = GlobalClass.apiService.getGalleryDetails(
                    ((GlobalClass) context.getApplicationContext()).getLanguage(),
                    5
            );

            progressBar.setVisibility(View.VISIBLE);
            call.enqueue(new GalleryFirstPageCallback(this));
        }

        /**
         * Stores the type in the arguments bundle. The framework keeps that bundle when it
         * recreates the fragment, which a constructor field would not survive.
         */
        public static GalleryTabFragment newInstance(int type) {
            GalleryTabFragment f = new GalleryTabFragment();
            Bundle args = new Bundle();
            args.putInt("", type);
            f.setArguments(args);
            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.fragment_gallery_activity_new, container, false);
            progressBar = (AVLoadingIndicatorView) root.findViewById(R.id.progress);
            noResultView = (TextView) root.findViewById(R.id.no_res);
            mlist = (ListView) root.findViewById(R.id.list_items);
            pageLayout = (LinearLayout) root.findViewById(R.id.page_lay);
            infoText = (TextView) root.findViewById(R.id.info);
            prevButton = (FloatingActionButton) root.findViewById(R.id.btn_prev);
            nextButton = (FloatingActionButton) root.findViewById(R.id.btn_nxt);
            firstButton = (FloatingActionButton) root.findViewById(R.id.btn_first);
            lastButton = (FloatingActionButton) root.findViewById(R.id.btn_lst);

            prevButton.setOnClickListener(new GalleryPrevClickListener(this));
            nextButton.setOnClickListener(new GalleryNextClickListener(this));
            firstButton.setOnClickListener(new GalleryFirstClickListener(this));
            lastButton.setOnClickListener(new GalleryLastClickListener(this));

            // Resetting here means a rebuilt view starts again from page 1 before loadData sends
            // its request.
            currentPage = 1;
            totalPages = -1;

            loadData();

            return root;
        }

        /**
         * Requests page currentPage of the given type, 20 items per page, newest startDate first.
         * GalleryPageCallback receives this fragment and the type.
         */
        public void loadPage(int type) {
            GlobalClass g2 = (GlobalClass) context.getApplicationContext();
            Call<GalleryResponse> call = GlobalClass.apiService.getGalleries(
                    ((GlobalClass) context.getApplicationContext()).getLanguage(),
                    type,
                    currentPage,
                    20,
                    "startDate,desc"
            );

            progressBar.setVisibility(View.VISIBLE);
            call.enqueue(new GalleryPageCallback(this, type));
        }
    }
}
