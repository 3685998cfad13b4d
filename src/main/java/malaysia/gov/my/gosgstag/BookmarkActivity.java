/*
 * Lists the bookmarks held by the application object, or shows an empty layout and hides the edit
 * button when there are none. The edit button and its listener switch the adapter into selection
 * mode through showEditBar and hideEditBar. Leaving selection mode saves the bookmarks through the
 * application object and clears the selection. onStop always leaves edit mode, so the bookmarks
 * are saved whenever the screen stops with a list present.
 */
package malaysia.gov.my.gosgstag;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import malaysia.gov.my.gosgstag.Adapters.BookmarksAdapter;

public class BookmarkActivity extends ThemedActivity {
    private ListView bookmarkList;
    private LinearLayout emptyLayout;
    private RelativeLayout editLayout;
    private Button deleteButton, shareButton;
    private Toolbar toolbar;
    private TextView toolbarTitle;
    /**
     * Created only when bookmarks exist, so it stays null on the empty screen and both edit-bar
     * methods then do nothing.
     */
    BookmarksAdapter adapter;
    TextView editButton;

    /**
     * Turns off selection mode and slides the edit bar out. It then saves the bookmarks and clears
     * the selection, so every exit from edit mode saves whatever the adapter changed.
     */
    public void hideEditBar()
    {
        if (adapter != null)
        {
            adapter.setSelectionMode(false);
            editLayout.setVisibility(View.GONE);
            Animation bottomDown = AnimationUtils.loadAnimation(this, R.anim.slide_top_bottom_out);
            editLayout.startAnimation(bottomDown);

            ((GlobalClass) getApplicationContext()).saveBookmarks();

            adapter.clearSelection();
        }
    }

    /**
     * Turns on selection mode and slides the edit bar up from the bottom; nothing is saved until
     * hideEditBar runs.
     */
    public void showEditBar()
    {
        if (adapter != null)
        {
            adapter.setSelectionMode(true);
            editLayout.setVisibility(View.VISIBLE);
            Animation bottomUp = AnimationUtils.loadAnimation(this, R.anim.up_from_bottom);
            editLayout.startAnimation(bottomUp);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getResources().getString(R.string.title_bookmarks));
        toolbarTitle.setVisibility(View.VISIBLE);

        // OFFLINEVIEW defaults to false when the intent has no extras, and the flag is passed on
        // to the adapter.
        Bundle extras = getIntent().getExtras();
        boolean isOfflineView = false;
        if (extras != null)
            isOfflineView = extras.getBoolean("OFFLINEVIEW");

        editButton = (TextView) toolbar.findViewById(R.id.bookmark_edit);
        editButton.setVisibility(View.VISIBLE);
        editButton.setOnClickListener(new EditDoneClickListener(this));

        bookmarkList = (ListView) findViewById(R.id.list_items);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_lay);
        editLayout = (RelativeLayout) findViewById(R.id.edit_lay);
        deleteButton = (Button) findViewById(R.id.del_img);
        shareButton = (Button) findViewById(R.id.share_img);

        shareButton.setOnClickListener(new ShareBookmarksClickListener(this));
        deleteButton.setOnClickListener(new DeleteBookmarksClickListener(this));

        // A null or empty bookmark list takes the empty branch, so the adapter is built only over
        // a non-empty list.
        if (((GlobalClass)getApplicationContext()).getBookmarks() != null &&
                ((GlobalClass)getApplicationContext()).getBookmarks().size() > 0)
        {
            bookmarkList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // The argument means hidden, so false shows the edit button and true hides it.
            setEditVisible(false);

            adapter = new BookmarksAdapter(((GlobalClass)getApplicationContext()).getBookmarks() ,BookmarkActivity.this);
            adapter.setOffline(isOfflineView);
            bookmarkList.setAdapter(adapter);
        }
        else
        {
            bookmarkList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            setEditVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen always ends edit mode and resets the button text. That way a return
        // never shows a stale done label, and any pending changes are saved.
        hideEditBar();
        editButton.setText(getResources().getString(R.string.edit));
    }

    /**
     * Parameter true hides the edit button and false shows it; there is no third state.
     */
    public void setEditVisible(boolean hidden)
    {
        if (hidden)
            editButton.setVisibility(View.GONE);
        else
            editButton.setVisibility(View.VISIBLE);

    }
}
