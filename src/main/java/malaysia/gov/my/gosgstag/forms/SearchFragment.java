/*
 * Runs the search screen: a text box with suggestions, a search button, and four rows for popular
 * searches requested when the view is created. The listener and callback classes are each given
 * this fragment. performSearch hides the keyboard and strips the query down to letters, digits,
 * spaces, '!' and '@'. It then opens SearchTabsActivity with the cleaned text, or shows an error
 * dialog when the query is empty or has no letter or digit left. searchRemote and
 * loadPopularSearches send their requests through GlobalClass.apiService.
 */
package malaysia.gov.my.gosgstag.forms;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;
import malaysia.gov.my.gosgstag.SearchTabsActivity;

public class SearchFragment extends Fragment
{

    //widgets
    private Button searchButton;
    AutoCompleteTextView searchText;

    ArrayAdapter<String> suggestionAdapter;
    /**
     * Holds the four row layouts in screen order, first to fourth. A new list is built on every
     * onCreateView.
     */
    ArrayList<LinearLayout> resultRows;
    AVLoadingIndicatorView loadingIndicator;

    ArrayList<String> recentSearches = new ArrayList<>();

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment SearchFragment.
     */
    public static SearchFragment newInstance()
    {
        return new SearchFragment();
    }

    /**
     * Inflates the layout, collects the result rows, attaches the listeners to the search box and
     * button, picks the grid column count from the screen size and requests the popular searches
     * before returning the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View mainView = inflater.inflate(R.layout.fragment_search, container, false);

        // init the buttons array
        resultRows = new ArrayList<LinearLayout>();

        loadingIndicator = mainView.findViewById(R.id.progress);

        // first row
        LinearLayout firstRow = mainView.findViewById(R.id.first_row);
        resultRows.add(firstRow);

        // second row
        LinearLayout secondRow = mainView.findViewById(R.id.second_row);
        resultRows.add(secondRow);

        // third row
        LinearLayout thirdRow = mainView.findViewById(R.id.third_row);
        resultRows.add(thirdRow);

        // fourth row
        LinearLayout fourthRow = mainView.findViewById(R.id.fourth_row);
        resultRows.add(fourthRow);

        // close search icon
        ImageView closeButton = mainView.findViewById(R.id.close_img);
        closeButton.setVisibility(View.GONE);

        // search edit box
        searchText = mainView.findViewById(R.id.search_txt);
        searchText.setOnItemClickListener(new SuggestionClickListener(this));
        searchText.addTextChangedListener(new SearchTextWatcher(this));
        searchText.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchText.setOnTouchListener(new ClearTextTouchListener(this));

        // search button
        searchButton = mainView.findViewById(R.id.search_btn);
        searchButton.setOnClickListener(new SearchClickListener(this));

        // load first 10 items
        int gridCols = 3;
        // If getContext() is null or the lookup throws, the error is swallowed and the default of
        // 3 columns stays.
        try{
            // Masking screenLayout with SCREENLAYOUT_SIZE_MASK gives the size class, so large and
            // larger screens get 5 columns and all others get 3.
            int screenCols = getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            boolean isLarge = screenCols >= Configuration.SCREENLAYOUT_SIZE_LARGE;

            if (isLarge)
                gridCols = 5;
            else
                gridCols = 3;
        }catch(Exception e){}

        // The column count is passed on to ItemsCallback along with the request for 10 items.
        loadPopularSearches(10, gridCols);

        return mainView;
    }

    /**
     * There are three outcomes. A query with a letter or digit left after stripping opens
     * SearchTabsActivity. Text that is exactly empty shows the empty-search dialog. Anything else
     * shows the symbol dialog.
     */
    void performSearch(String search){

        // Nothing is done without getActivity(), since the keyboard, dialogs and next activity all
        // go through it.
        if (getActivity() == null) return;

        //hide the soft keyboard
        InputMethodManager imm = (InputMethodManager) getActivity().getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the query is checked, so it also closes when an error
        // dialog follows.
        imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);

        if(!search.equals("") ){
            // strip the unwanted symbols
            search = search.replaceAll("[^a-zA-Z\\d!@ ]", "");
            // The stripped text must still hold at least one letter or digit. Input such as "!@ "
            // survives the stripping but fails here.
            Pattern p = Pattern.compile("[a-zA-Z\\d]+");
            Matcher m = p.matcher(search);

            if(!search.equals("") && m.find()){

                Intent intent = new Intent(getActivity(), SearchTabsActivity.class);
                // The cleaned query, not the raw text, is passed under the SEARCHSTR extra.
                intent.putExtra("SEARCHSTR", search);
                getActivity().startActivity(intent);
            }else{

                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();

                alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" +
                        getActivity().getResources().getString(R.string.error_title)
                        + "</font>"));

                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setMessage(getActivity().getResources().getString(R.string.search_symbol_str));
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new SymbolSearchDismissListener(this));

                final AlertDialog dialog = alertDialog;

                // The message and title views are looked up only after show(), because the dialog
                // builds its content when it is first shown.
                alertDialog.show();

                try{

                    // msg text
                    TextView textView = (TextView) dialog.getWindow().findViewById(android.R.id.message);
                    Typeface typeface = Typeface.create(((GlobalClass) getActivity().getApplicationContext()).getTypeface(), Typeface.NORMAL);
                    textView.setTypeface(typeface);

                    // alert title
                    int alertTitleId = getResources().getIdentifier("alertTitle", "id", "android");
                    TextView alertTitle = (TextView) dialog.getWindow().findViewById(alertTitleId);
                    Typeface tf = Typeface.create(((GlobalClass) getActivity().getApplicationContext()).getTypeface(), Typeface.NORMAL);
                    alertTitle.setTypeface(tf);
                }catch(Exception ex){}
            }

        }else {

            // Reached only when the raw text is exactly empty. Whitespace-only input is not empty,
            // so it gets the symbol message instead.
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();

            alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" +
                    getActivity().getResources().getString(R.string.error_title)
                    + "</font>"));

            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setMessage(getActivity().getResources().getString(R.string.search_empty_str));
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new ErrorDialogDismissListener(this));

            final AlertDialog dialog = alertDialog;

            alertDialog.show();

            try{

                // msg text
                TextView textView = (TextView) dialog.getWindow().findViewById(android.R.id.message);
                Typeface typeface = Typeface.create(((GlobalClass) getActivity().getApplicationContext()).getTypeface(), Typeface.NORMAL);
                textView.setTypeface(typeface);

                // alert title
                int alertTitleId = getResources().getIdentifier("alertTitle", "id", "android");
                TextView alertTitle = (TextView) dialog.getWindow().findViewById(alertTitleId);
                Typeface tf = Typeface.create(((GlobalClass) getActivity().getApplicationContext()).getTypeface(), Typeface.NORMAL);
                alertTitle.setTypeface(tf);
            }catch(Exception ex){}
        }
    }

    void searchRemote(String query){

        // Unlike performSearch, this does not check getActivity(), so it must only be called while
        // the fragment is attached.
        GlobalClass gc = (GlobalClass) getActivity().getApplicationContext();

        // The query is sent with the language from GlobalClass.getLanguage(), and
        // SearchResultCallback handles the reply.
        gc.apiService.getSearchSuggestions(((GlobalClass) getActivity().getApplicationContext()).getLanguage(), query)
                .enqueue(new SearchResultCallback(this));
    }

    // load first 10 items
    private void loadPopularSearches(int totalItems, int totalCols)
    {
        // The size is sent as a string value in the map, so 10 goes out as "10".
        Map<String, String> map = new HashMap<>();
        map.put("size", "" + totalItems);

        GlobalClass gc = (GlobalClass) getActivity().getApplicationContext();
        // Like searchRemote, this needs an attached activity. It is called from onCreateView,
        // where one is present.
        gc.apiService.postPopularSearch(map).enqueue(new ItemsCallback(this, totalCols));

    }

    static class SearchRowHolder
    {
        Button button;

    }


}
