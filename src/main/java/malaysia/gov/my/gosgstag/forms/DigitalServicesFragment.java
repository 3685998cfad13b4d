/*
 * Lists digital services fetched for the app's current language. onCreateView finds the views,
 * shows both the empty and main layouts, then starts the request. The request's result goes to a
 * DigitalServicesCallback built on this fragment. isItemAllowed decides per item whether it
 * passes, from its persistent ID or, on a first run, from its URL.
 */
package malaysia.gov.my.gosgstag.forms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.wang.avi.AVLoadingIndicatorView;

import malaysia.gov.my.gosgstag.APIDataResponse.DigitalServicesList;
import malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices.DetailsItem;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;

public class DigitalServicesFragment extends Fragment{

    AVLoadingIndicatorView progressIndicator;
    RelativeLayout mainLayout;
    ListView itemList;
    private LinearLayout emptyLayout;
    TextView hintText;

    public static DigitalServicesFragment newInstance() {
        return new DigitalServicesFragment();
    }

    /**
     * Needs progressIndicator already assigned, so it must run after the findViewById calls. The
     * indicator is shown before the call is queued.
     */
    private void loadDigitalServices() {
        GlobalClass global = (GlobalClass) getActivity().getApplicationContext();
        Call<DigitalServicesList> servicesCall = global.apiService.getDigitalServices(((GlobalClass)getActivity().getApplicationContext()).getLanguage());
        progressIndicator.show();
        servicesCall.enqueue(new DigitalServicesCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_third_tab, container, false);
        emptyLayout = v.findViewById(R.id.empty_lay);
        hintText = v.findViewById(R.id.msg_hint);
        mainLayout = v.findViewById(R.id.mainList);
        progressIndicator = v.findViewById(R.id.progress);
        itemList = v.findViewById(R.id.list_items);
        emptyLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.VISIBLE);
        // Called after all views are found, because loadDigitalServices shows progressIndicator.
        loadDigitalServices();
        hintText.setVisibility(View.GONE);
        return v;
    }

    /**
     * A persistent ID longer than 10 characters passes at once. An ID that is null or 10
     * characters or fewer passes only on a first run, and only when the URL contains one of the
     * four listed fragments. Outside a first run, such items are rejected.
     */
    boolean isItemAllowed(DetailsItem item){

        if(item.getMobilePersistentId() != null && (item.getMobilePersistentId().length() > 10)){ //Proper Persistent ID
            return true;
        }else if(((GlobalClass)getActivity().getApplicationContext()).firstRun){
            if(item.getUrl().contains("status-position[REMOVEME]") || item.getUrl().contains("examresult")||
                 item.getUrl().contains("police-report")||item.getUrl().contains("summon-traffic")){
                return true;
            }else{
                return false;
            }
        }
        return false;
    }
}
