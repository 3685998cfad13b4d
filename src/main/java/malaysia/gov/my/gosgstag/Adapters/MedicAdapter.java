/*
 * Binds health records to RecyclerView rows showing a number, the illness, the medicines, and copy
 * and delete buttons. The actionsEnabled flag decides the button colours, and the listeners check
 * it when clicked. The listeners send actions to HealthActivity when an activity was given,
 * otherwise to the HealthFragment callback. setActionsEnabled rebinds every row so the colours
 * follow the flag.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Health.MedicListItem;
import malaysia.gov.my.gosgstag.R;
import malaysia.gov.my.gosgstag.forms.HealthFragment;

public class MedicAdapter extends RecyclerView.Adapter<MedicAdapter.MedicViewHolder> {

    Context context;
    Activity activity;
    HealthFragment callback;
    private ArrayList<MedicListItem> medics;
    /**
     * Read by the copy and delete listeners at click time, so a change takes effect even before
     * the rows are rebound.
     */
    boolean actionsEnabled = false;

    public MedicAdapter(ArrayList<MedicListItem> medics, Context context, Activity activity, HealthFragment callback, boolean actionsEnabled) {
        this.medics = medics;
        this.context = context;
        this.activity = activity;
        this.actionsEnabled = actionsEnabled;
        this.callback = callback;
    }

    /**
     * notifyDataSetChanged rebinds all rows so the button colours match the new flag.
     */
    public void setActionsEnabled(boolean actionsEnabled) {
        this.actionsEnabled = actionsEnabled;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MedicViewHolder holder, int position) {
        final MedicListItem item = medics.get(position);
        // A record number of 3 is shown as "3.".
        holder.numText.setText(item.getNum() + ".");
        holder.illnessText.setText(item.getIllnessType());
        // Leading and trailing whitespace is trimmed for display only; the copy listener still
        // gets the untrimmed text.
        holder.medicinesText.setText(item.getMedicines().trim());
        // Listeners are replaced on every bind and capture that bind's item, so a recycled holder
        // acts on its current record.
        holder.copyButton.setOnClickListener(new MedicCopyListener(this, item));
        holder.deleteButton.setOnClickListener(new MedicDeleteListener(this, item));
        // Disabled actions turn both buttons gray; the listeners stay attached but do nothing
        // while the flag is off.
        if(!actionsEnabled) {
            holder.copyButton.setBackgroundColor(context.getResources().getColor(R.color.Gray));
            holder.deleteButton.setBackgroundColor(context.getResources().getColor(R.color.Gray));
        } else {
            holder.copyButton.setBackgroundColor(context.getResources().getColor(R.color.SeaOrange2));
            holder.deleteButton.setBackgroundColor(context.getResources().getColor(R.color.SeaRed));
        }
    }

    @Override
    public MedicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.health_row_item, parent, false);

        return new MedicViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return medics.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public class MedicViewHolder extends RecyclerView.ViewHolder {

        TextView numText;
        TextView illnessText;
        TextView medicinesText;
        LinearLayout copyButton;
        LinearLayout deleteButton;

        public MedicViewHolder(View v) {
            super(v);

            numText = v.findViewById(R.id.num_txt);
            illnessText = v.findViewById(R.id.prob_txt);
            medicinesText = v.findViewById(R.id.med_txt);
            copyButton = v.findViewById(R.id.copy_btn);
            deleteButton = v.findViewById(R.id.delete_btn);
        }
    }
}
