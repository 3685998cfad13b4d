/*
 * Shows life-event categories in a grid with citizen and non-citizen tabs. onCreateView binds the
 * views, attaches the tab and grid listeners, styles the citizen tab as active with three columns
 * and then requests the data. LifeEventsCallback fills the grid and hides the progress bar when
 * the response arrives. The package-visible fields are state that the listeners and the callback
 * read and write directly, so they must be bound before loadLifeEvents runs.
 */
package malaysia.gov.my.gosgstag.forms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.wang.avi.AVLoadingIndicatorView;

import malaysia.gov.my.gosgstag.APIDataResponse.LifeEventsResponse;
import malaysia.gov.my.gosgstag.Adapters.LifeEventAdapter;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;

public class LifeEventsFragment extends Fragment {


    private ListView itemList;
    Button citizenButton, nonCitizenButton;
    /**
     * Null until the first successful response, which is why the tab code checks it before
     * filtering.
     */
    LifeEventAdapter adapter;
    AVLoadingIndicatorView progressBar;
    GridView optionsGrid;

    public static LifeEventsFragment newInstance() {
        return new LifeEventsFragment();
    }

    private void loadLifeEvents() {
        // Needs an attached context, which is available here because this is called from
        // onCreateView.
        GlobalClass global = (GlobalClass) getContext().getApplicationContext();

        // The request carries the app's current language and runs asynchronously, with the result
        // handled by LifeEventsCallback.
        Call<LifeEventsResponse> call = GlobalClass.apiService.getLifeEvents(global.getLanguage());
        call.enqueue(new LifeEventsCallback(LifeEventsFragment.this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second_tab, container,
                false);

        progressBar = (AVLoadingIndicatorView) view.findViewById(R.id.progress);
        itemList = (ListView) view.findViewById(R.id.list_items);
        optionsGrid = (GridView) view.findViewById(R.id.gridview_options);
        optionsGrid.setFocusable(false);
        optionsGrid.setClickable(false);
        optionsGrid.setFocusableInTouchMode(false);

        citizenButton = (Button) view.findViewById(R.id.citizen_btn);
        citizenButton.setOnClickListener(new CitizenTabClickListener(LifeEventsFragment.this));
        nonCitizenButton = (Button) view.findViewById(R.id.non_citizen_btn);
        nonCitizenButton.setOnClickListener(new NonCitizenButtonListener(LifeEventsFragment.this));
        optionsGrid.setOnItemClickListener(new LifeEventItemClickListener(LifeEventsFragment.this));


        //by default show the citizen tab as selected
        citizenButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.lifeevent_btn_pressed_view));
        citizenButton.setTextColor(getContext().getResources().getColor(R.color.White));
        nonCitizenButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.lifeevent_btn_view));
        nonCitizenButton.setTextColor(getContext().getResources().getColor(R.color.SeaGreen));

        // NonCitizenButtonListener switches this to two columns with its own spacing.
        optionsGrid.setNumColumns(3);//by default show 3 columns
        optionsGrid.setHorizontalSpacing((int) getResources().getDimension(R.dimen.horizontal_space_citizen));


        // On first creation adapter is null. When the view is recreated while the fragment still
        // holds an earlier adapter, the filter is reset to match the citizen tab shown as
        // selected.
        if (adapter != null)
            adapter.setFilter("citizen");

        // Called on every view creation, so coming back to this fragment requests the list again
        // and a new adapter replaces the old one.
        loadLifeEvents();
        return view;
    }
}
