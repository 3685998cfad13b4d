package malaysia.gov.my.gosgstag.forms;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Calendar;

import malaysia.gov.my.gosgstag.Adapters.HomeAdapter;
import malaysia.gov.my.gosgstag.R;

public class HomeFragment extends Fragment {

    private GridView optionsGrid;
    private HomeAdapter optionsAdapter;
    private TextView rightsText;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    private void showRightsText() {
        try {
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);

            rightsText.setText("\u00A9 "+year+" "+getActivity().getResources().getString(R.string.mampu_rights));
        } catch (Exception e) {
            rightsText.setText("");
        }
    }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        optionsGrid = (GridView) rootView.findViewById(R.id.gridview_options);
        rightsText =  (TextView) rootView.findViewById(R.id.rights_txt);

        // The grid itself takes neither focus nor clicks; any response to a tap comes from the
        // views that HomeAdapter supplies.
        optionsGrid.setFocusable(false);
        optionsGrid.setClickable(false);
        optionsGrid.setFocusableInTouchMode(false);

        // The order of the adds is the order of the cells in the grid. Every icon is decoded into
        // a fresh bitmap each time the view is created.
        ArrayList<HomeAdapter.HomeItem> items = new ArrayList<>();
        // With no context the list stays empty and no adapter is set, but the rights line below is
        // still filled.
        if (getContext() != null) {
            items.add(new HomeAdapter.HomeItem(getContext().getResources().getString(R.string.home_item1),
                    BitmapFactory.decodeResource(getContext().getResources(), R.drawable.life_event_icon)));

            items.add(new HomeAdapter.HomeItem(getContext().getResources().getString(R.string.home_item2),
                    BitmapFactory.decodeResource(getContext().getResources(), R.drawable.perkhidmatan_digital)));

            items.add(new HomeAdapter.HomeItem(getContext().getResources().getString(R.string.home_item3),
                    BitmapFactory.decodeResource(getContext().getResources(), R.drawable.direktori_agensi)));

            items.add(new HomeAdapter.HomeItem(getContext().getResources().getString(R.string.home_item4),
                    BitmapFactory.decodeResource(getContext().getResources(), R.drawable.kalendar)));

            items.add(new HomeAdapter.HomeItem(getContext().getResources().getString(R.string.home_item5),
                    BitmapFactory.decodeResource(getContext().getResources(), R.drawable.myinisiatif)));

            items.add(new HomeAdapter.HomeItem(getContext().getResources().getString(R.string.home_item6),
                    BitmapFactory.decodeResource(getContext().getResources(), R.drawable.myinfo)));

            items.add(new HomeAdapter.HomeItem(getContext().getResources().getString(R.string.gallery),
                    BitmapFactory.decodeResource(getContext().getResources(), R.drawable.galeri)));

            items.add(new HomeAdapter.HomeItem(getContext().getResources().getString(R.string.publications),
                    BitmapFactory.decodeResource(getContext().getResources(), R.drawable.penerbitan)));


            optionsAdapter = new HomeAdapter(items, getContext(), getActivity());
            optionsGrid.setAdapter(optionsAdapter);
        }


        showRightsText();

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
