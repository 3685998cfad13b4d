/*
 * Shows a layout and, when launched with ACTION_SEARCH, prints the query from SearchManager.QUERY
 * to standard output; other actions only show the layout.
 */
package malaysia.gov.my.gosgstag;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SearchableActivity extends AppCompatActivity {

    private void logSearchQuery(String query) {
        System.out.println("My search query: " + query);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchable);

        // Get the intent, verify the action and get the query
        Intent intent = getIntent();
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            // If the extra is missing, getStringExtra returns null and the concatenation prints
            // "null".
            String query = intent.getStringExtra(SearchManager.QUERY);
            logSearchQuery(query);
        }
    }
}
