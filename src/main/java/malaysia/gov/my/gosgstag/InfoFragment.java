/*
 * Shows a menu list headed by an image for one category, "myinfo" or "myinitiative". newInstance
 * stores the category both in the field and in the arguments. onCreate reads it back from the
 * arguments, so a recreated fragment keeps it. onCreateView then picks the image and the
 * GlobalClass menu list for that category. Any other category leaves the image and list unset.
 */
package malaysia.gov.my.gosgstag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.wang.avi.AVLoadingIndicatorView;

import malaysia.gov.my.gosgstag.Adapters.MenuAdapter;

public class InfoFragment extends Fragment {

    /**
     * Hidden as soon as the view is created; no code here shows it again.
     */
    AVLoadingIndicatorView loadingIndicator;
    ListView listView;
    MenuAdapter adapter;

    /**
     * Must be non-null by onCreateView, which calls equals on it.
     */
    private String category;

    /**
     * The category is also kept in the arguments, so a fragment recreated by the system
     * still has it.
     */
    public static InfoFragment newInstance(String category){
        InfoFragment infoFragment = new InfoFragment();
        infoFragment.category = category;
        Bundle args = new Bundle();
        args.putString("category", category);
        infoFragment.setArguments(args);
        return infoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_my_info, container, false);

        loadingIndicator = (AVLoadingIndicatorView)v.findViewById(R.id.progress);
        loadingIndicator.hide();

        listView = (ListView) v.findViewById(R.id.list_items);

        ImageView img = (ImageView) v.findViewById(R.id.myimg);



        if (category.equals("myinfo")){
            img.setImageResource(R.drawable.myinfo);

            // "myinfo" lists GlobalClass.mainMenuItems, while "myinitiative" below lists
            // footerMenuItems; both use the hosting activity as context.
            adapter = new MenuAdapter(((GlobalClass)getActivity().getApplicationContext()).mainMenuItems,getActivity());
            listView.setAdapter(adapter);
        }else if (category.equals("myinitiative")){
            img.setImageResource(R.drawable.myinisiatif);

            adapter = new MenuAdapter(((GlobalClass)getActivity().getApplicationContext()).footerMenuItems,getActivity());
            listView.setAdapter(adapter);

        }
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            category = getArguments().getString("category");
        }
    }
}
