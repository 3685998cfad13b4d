/*
 * Gallery screen that lists media items below a media type spinner. onCreate sets up the toolbar,
 * views and spinner adapter, then loads gallery details for type 0. That first load asks for the
 * media type list to be rebuilt and passes a video media type taken from a saved preference. The
 * callbacks and the spinner listener receive this activity and work through its shared fields.
 * loadPageOfType fetches one page of items for a given type.
 */
package malaysia.gov.my.gosgstag;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.GalleryResponse;
import malaysia.gov.my.gosgstag.Adapters.GalleryAdapter;
import retrofit2.Call;

public class GalleryActivity extends ThemedActivity {

    /**
     * Raw spinner entries, some in the form label#extra; the adapter reads this same list.
     */
    ArrayList<String> mediaTypes;
    MediaTypeAdapter mediaTypeAdapter;
    ListView listView;
    Spinner mediaTypeSpinner;
    AVLoadingIndicatorView loadingIndicator;
    GalleryAdapter galleryAdapter;
    TextView noResultsText;
    private int currentYear;
    String searchText= "";
    String currentFilter = "";
    // Label and code of the media type picked in the spinner; both are cleared when nothing is
    // selected.
    String selectedTypeName = "";
    String selectedTypeCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);


        currentYear = Calendar.getInstance().get(Calendar.YEAR);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_ATOP);

        noResultsText = (TextView)(findViewById(R.id.no_res));
        loadingIndicator = (AVLoadingIndicatorView)(findViewById(R.id.progress));
        listView = (ListView)findViewById(R.id.list_items);

        mediaTypeSpinner = (Spinner)findViewById(R.id.media_type);
        mediaTypeSpinner.setOnItemSelectedListener(new GalleryItemSelectedListener(this));

        mediaTypes = new ArrayList<>();
        mediaTypeAdapter = new MediaTypeAdapter(this, android.R.layout.simple_spinner_item, mediaTypes);
        mediaTypeAdapter.setDropDownViewResource(R.layout.spinner_item2);
        mediaTypeSpinner.setAdapter(mediaTypeAdapter);

        // Reads the VideoIsShowing flag from MySettingsPrefs: true passes 2, false passes 0.
        loadGalleryItems(0, true, getSharedPreferences("MySettingsPrefs", MODE_PRIVATE).getBoolean("VideoIsShowing", false) ? 2 : 0);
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

    public void loadPageOfType(int type) {
        // Always requests page 1 with 20 items, sorted by startDate descending, in the app's
        // language; the callback is told which type was requested.
        Call<GalleryResponse> call = ((GlobalClass)getApplicationContext()).apiService.getGalleries(((GlobalClass)getApplicationContext()).getLanguage(), type, 1, 20, "startDate,desc");
        loadingIndicator.setVisibility(View.VISIBLE);
        call.enqueue(new GalleryListCallback(this, type));
    }

    /**
     * Queues a gallery detail request for currentType and hands the rebuild flag, the video media
     * type and the type, unchanged, to the callback.
     */
    public void loadGalleryItems(int currentType, boolean clearMediaTypes, final int videoMediaType) {

        Call<GalleryResponse> call = ((GlobalClass) getApplicationContext()).apiService.getGalleryDetails(((GlobalClass) getApplicationContext()).getLanguage(), currentType);
        loadingIndicator.setVisibility(View.VISIBLE);
        call.enqueue(new GalleryDataCallback(this, clearMediaTypes, videoMediaType, currentType));
    }

    /**
     * Spinner adapter that shows only the part of each entry before "#" and stores the part after
     * it in one field shared by all positions.
     */
    class MediaTypeAdapter extends ArrayAdapter<String> {
        private String extra = "";

        public MediaTypeAdapter(Context context, int textViewResourceId,
                             List<String> objects) {
            super(context, textViewResourceId, objects);
        }

        /**
         * getItem is called only for its side effect on extra; an entry without "#" leaves extra
         * as the last one set, or "" if none was.
         */
        public String getExtra(int position) {
            getItem(position);
            return extra;
        }

        @Override
        public String getItem(int position) {
            String item = super.getItem(position);

            // Items of the form "label#extra" show only the label; the extra part is remembered.
            if (item!=null && item.contains("#")) {
                // Example: "Photos#5" shows "Photos" and stores "5"; with more than one "#", only
                // the text between the first two is kept.
                String[] arr = item.split("#");
                item = arr[0];
                extra = arr[1];
            }
            return item;
        }
    }
}
