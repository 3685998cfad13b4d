/*
 * Shows SchoolItem rows in a RecyclerView with a numbered label, the institution name and the
 * trimmed program code. Tapping a row hands its item to the hosting SchoolSearch activity through
 * SchoolClickListener, so the context passed in must be a SchoolSearch.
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

import malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices.SchoolItem;
import malaysia.gov.my.gosgstag.R;

public class SchoolAdapter extends RecyclerView.Adapter<SchoolAdapter.SchoolViewHolder> {

    Context context;
    private ArrayList<SchoolItem> items;

    public SchoolAdapter(ArrayList<SchoolItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public SchoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.schools_row_item, parent, false);
        return new SchoolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SchoolViewHolder holder, final int position) {
        final SchoolItem item = items.get(position);

        //Set values
        holder.numText.setText(item.getNumber() + ".");
        holder.schoolNameText.setText(item.getInstitusi());
        // Trimming removes spaces around the program code, e.g. " A12 " is shown as "A12".
        holder.codeText.setText(item.getProgram().trim());

        // A new listener is made on each bind, so a recycled row reports the item it now shows.
        holder.childLayout.setOnClickListener(new SchoolClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable across changes to the list.
        return position;
    }

    /**
     * Looks up the row's views once when the holder is created, so binding only sets their values.
     */
    public class SchoolViewHolder extends RecyclerView.ViewHolder {

        TextView numText, schoolNameText, codeText;
        LinearLayout childLayout;

        public SchoolViewHolder(View itemView) {
            super(itemView);
            this.numText = itemView.findViewById(R.id.num_txt);
            this.schoolNameText = itemView.findViewById(R.id.school_name);
            this.codeText = itemView.findViewById(R.id.kod_txt);
            this.childLayout = itemView.findViewById(R.id.child_lay);
        }
    }
}
