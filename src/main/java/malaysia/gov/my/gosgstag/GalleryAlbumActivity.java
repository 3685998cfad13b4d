/*
 * Shows the files of one gallery album in a vertical RecyclerView. onCreate reads the title, album
 * code and type from the launching intent, builds GalleryAlbumAdapter over albumItems, and then
 * calls loadAlbums, whose GalleryAlbumCallback receives this activity. When a permission result
 * arrives with request code 11011 and the permission was granted, the adapter is asked to save its
 * current image.
 */
package malaysia.gov.my.gosgstag;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.GalleryAlbumListItem;
import malaysia.gov.my.gosgstag.Adapters.GalleryAlbumAdapter;

public class GalleryAlbumActivity extends ThemedActivity {
    RecyclerView recyclerView;
    AVLoadingIndicatorView progressBar;
    ArrayList<GalleryAlbumListItem> albumItems;
    private TextView titleText;
    GalleryAlbumAdapter adapter;
    private TextView toolbarTitle;
    private int type;
    private String code;

    /**
     * These defaults are used when the intent has no extras: type 0 and an empty code. albumItems
     * exists before onCreate hands it to the adapter.
     */
    public GalleryAlbumActivity() {
        albumItems = new ArrayList<>();
        type = 0;
        code = "";
    }

    /**
     * Fetches only the first page, up to 50 files, ordered by galleryCode ascending, for the
     * current code and type. The progress indicator is shown before the request is queued.
     */
    private void loadAlbums() {
        progressBar.setVisibility(View.VISIBLE);
        GlobalClass app = (GlobalClass) getApplicationContext();
        GlobalClass.apiService.getGalleryAlbumFiles(
                code,
                ((GlobalClass) getApplicationContext()).getLanguage(),
                type,
                1,
                50,
                "galleryCode,asc"
        ).enqueue(new GalleryAlbumCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_album);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        recyclerView = (RecyclerView) findViewById(R.id.mlist);
        progressBar = (AVLoadingIndicatorView) findViewById(R.id.progress);
        titleText = (TextView) findViewById(R.id.text_view);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String myTitle = extras.getString("MYTITLE");
            // A missing or empty title leaves the layout's own text in both views.
            if (myTitle != null && myTitle.length() > 0) {
                toolbarTitle.setText(myTitle);
                titleText.setText(myTitle);
            }
            // If CODE is absent, getString returns null and replaces the empty default. getInt
            // gives 0 when TYPE is missing.
            code = extras.getString("CODE");
            type = extras.getInt("TYPE");
        }

        // Built after the extras are read, so the adapter receives the intent's type instead of
        // the constructor's 0.
        adapter = new GalleryAlbumAdapter(albumItems, this, this, type);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        loadAlbums();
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request code 11011 is handled. The first grant result decides the outcome: if
        // granted, the adapter saves its current image; otherwise a long toast reports the denial.
        if (requestCode == 11011) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (adapter != null) {
                    adapter.saveCurrentImage();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.permi_denied), Toast.LENGTH_LONG).show();
            }
        }
    }
}
