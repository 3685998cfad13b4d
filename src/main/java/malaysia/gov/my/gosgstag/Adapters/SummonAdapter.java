/*
 * Lists traffic summons in a RecyclerView, one row per SummonDetailsItem showing its number,
 * offence location with district code, and vehicle registration. Tapping a row's container passes
 * the item to SummonClickListener. That listener needs this adapter's context to be a
 * TrafficSummons.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.PDRM.SummonDetailsItem;
import malaysia.gov.my.gosgstag.R;

public class SummonAdapter extends RecyclerView.Adapter<SummonAdapter.SummonViewHolder> {
    /**
     * Must be the TrafficSummons screen, since SummonClickListener casts it to call
     * showSummonDetails.
     */
    Context context;

    public SummonAdapter(ArrayList<SummonDetailsItem> summons, Context context) {
        this.summons = summons;
        this.context = context;
    }

    private ArrayList<SummonDetailsItem> summons;

    public class SummonViewHolder extends RecyclerView.ViewHolder {
        TextView numText,locationText,codeText;
        LinearLayout container;

        public SummonViewHolder(View view) {
            super(view);
            numText = view.findViewById(R.id.num_txt);
            locationText=view.findViewById(R.id.school_name);
            codeText=view.findViewById(R.id.kod_txt);
            container = view.findViewById(R.id.child_lay);
        }
    }

    @Override
    public void onBindViewHolder(SummonViewHolder holder, int position) {

        final SummonDetailsItem item = summons.get(position);

        // Number 3 is shown as "3."; location and district are joined by ", "; the registration is
        // trimmed of leading and trailing spaces.
        holder.numText.setText(item.getNum() + ".");
        holder.locationText.setText(item.getOffence_location()+", "+item.getDistrict_code());
        holder.codeText.setText(item.getVehicle_registration_number().trim());

        // A fresh listener on each bind ties the click to the item now at this position.
        holder.container.setOnClickListener(new SummonClickListener(this,item));

    }

    @Override
    public SummonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.schools_row_item, parent, false);
        return new SummonViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return summons.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when the list shifts.
        return position;
    }

}
