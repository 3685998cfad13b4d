/*
 * Shows a mixed list of ministry entries and agency entries in a RecyclerView, using one row
 * layout for both kinds. onCreateViewHolder inflates the row, and its holder finds the title, the
 * subtitle and the clickable container. onBindViewHolder then picks, by the item's runtime class,
 * which text view to show and fills it. A row whose latitude getter throws is greyed and disabled.
 * A tap on a row hands the raw item to the hosting AgencyDirectory activity to show it on the map.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.AgencyDirectory;
import malaysia.gov.my.gosgstag.APIDataResponse.models.AgencyDirItem;
import malaysia.gov.my.gosgstag.R;

public class AgencyDirAdapter extends RecyclerView.Adapter<AgencyDirAdapter.AgencyDirViewHolder> {
    /**
     * Holds AgencyDirItem and AgencyDirItem.agencyItem objects. An item of any other class gets no
     * text set, so its holder keeps whatever its last binding showed.
     */
    private ArrayList<Object> items;
    /**
     * Must be an AgencyDirectory, because the click handler casts it to that class.
     */
    Activity activity;
    private int selectedPosition = -1;

    public AgencyDirAdapter(ArrayList<Object> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(final AgencyDirViewHolder holder, int position) {
        final Object item = items.get(position);
        if (item instanceof AgencyDirItem) {

            AgencyDirItem temp = (AgencyDirItem) item;
            // Enabled state and black text are reset on every bind because a recycled holder may
            // still carry the grey, disabled state from an earlier item.
            holder.childLayout.setEnabled(true);
            holder.titleText.setText(temp.getNum() + ". " + temp.getMinistryName());
            holder.titleText.setTextColor(activity.getResources().getColor(R.color.Black));
            holder.titleText.setVisibility(View.VISIBLE);
            holder.subTitleText.setVisibility(View.GONE);
            // The getter's value is not used. The call only tests whether it throws, and if so the
            // ministry row is shown in grey and made unclickable.
            try {
                ((AgencyDirItem)item).getMinistryLatitude();
            } catch (Exception e) {
                holder.titleText.setTextColor(activity.getResources().getColor(R.color.Gray));
                holder.childLayout.setEnabled(false);
            }

        } else if (item instanceof AgencyDirItem.agencyItem) {

            AgencyDirItem.agencyItem temp = (AgencyDirItem.agencyItem) item;
            holder.childLayout.setEnabled(true);
            holder.subTitleText.setText(temp.getAgencyName());
            holder.subTitleText.setTextColor(activity.getResources().getColor(R.color.Black));
            holder.subTitleText.setVisibility(View.VISIBLE);
            holder.titleText.setVisibility(View.GONE);
            // Same throw test as for ministries, applied to the agency's latitude and the subtitle
            // view.
            try {
                ((AgencyDirItem.agencyItem)item).getAgencyLatitude();
            } catch (Exception e) {
                holder.subTitleText.setTextColor(activity.getResources().getColor(R.color.Gray));
                holder.childLayout.setEnabled(false);
            }
        }

        // Set for every bound item, but a view disabled above does not respond to taps. The item
        // is passed untyped, so showAgencyOnMap receives either class.
        holder.childLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AgencyDirectory)activity).showAgencyOnMap(item);
            }
        });

    }

    @Override
    public AgencyDirViewHolder onCreateViewHolder(ViewGroup parent,
                                                  int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.agencydir_row_item, parent, false);

        return new AgencyDirViewHolder(itemView);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AgencyDirViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView subTitleText;
        LinearLayout childLayout;

        public AgencyDirViewHolder(View view) {
            super(view);
            childLayout = (LinearLayout) view.findViewById(R.id.child_lay);
            titleText = (TextView) view.findViewById(R.id.title);
            subTitleText = (TextView) view.findViewById(R.id.sub_title);
        }
    }
}
