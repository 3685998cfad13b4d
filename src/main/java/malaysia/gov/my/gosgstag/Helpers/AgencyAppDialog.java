/*
 * A full-screen, non-cancelable dialog lists agency applications from the list given to its
 * constructor. Tapping a row opens that application's link through AgencyItemClickListener, and
 * the close image dismisses the dialog through DismissClickListener. Both listeners are handed
 * this dialog, and the item listener reads its adapter field.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.AgencyAppItem;
import malaysia.gov.my.gosgstag.Adapters.AgencyApplicationAdapter;
import malaysia.gov.my.gosgstag.R;

public class AgencyAppDialog extends Dialog {
    private ArrayList<AgencyAppItem> agencyApps;
    /**
     * This is package-visible so AgencyItemClickListener can look up the tapped row. It stays null
     * until onCreate runs.
     */
    AgencyApplicationAdapter adapter;
    private Context context;

    private LayoutInflater inflater;

    public AgencyAppDialog(Context ctx, ArrayList<AgencyAppItem> list) {
        super(ctx, R.style.full_screen_dialog2);
        context = ctx;

        agencyApps = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.link_btn_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        ImageView closeImage = (ImageView) this.findViewById(R.id.close_img);
        closeImage.setOnClickListener(new DismissClickListener(this));

        ListView mylist = (ListView) findViewById(R.id.mylist);
        adapter = new AgencyApplicationAdapter(agencyApps, context);
        mylist.setAdapter(adapter);
        // The row position given to the listener indexes this same adapter.
        mylist.setOnItemClickListener(new AgencyItemClickListener(this));
    }
}
