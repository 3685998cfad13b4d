/*
 * Binds inbox messages to RecyclerView rows and tracks which rows the user has checked. Checked
 * message ids live in selectedIds, and each bind restores checkbox state from that list rather
 * than from recycled views. The row buttons and the checkbox get listener objects built with this
 * adapter and the bound item. clearSelection and getSelectedIds let the hosting InboxActivity
 * reset and read the selection.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Inbox.InboxListItem;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.InboxActivity;
import malaysia.gov.my.gosgstag.R;

public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.InboxViewHolder> {

    private ArrayList<InboxListItem> items;
    Context context;
    /**
     * Cast to InboxActivity in clearSelection, and used to reach GlobalClass through its
     * application context.
     */
    Activity activity;

    /**
     * Ids of checked messages in the order they were added, package-visible for the listener
     * classes.
     */
    ArrayList<String> selectedIds;

    public InboxAdapter(ArrayList<InboxListItem> items, Context context, Activity activity) {
        this.items = items;
        this.context = context;
        this.activity = activity;
        selectedIds = new ArrayList<>();
    }

    public class InboxViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView numText;
        TextView fromText;
        TextView subjectText;
        TextView dateText;

        LinearLayout viewButton;
        LinearLayout deleteButton;

        public InboxViewHolder(@NonNull View itemView) {
            super(itemView);

            numText = itemView.findViewById(R.id.num_txt);
            checkBox = itemView.findViewById(R.id.check);
            fromText = itemView.findViewById(R.id.from_txt);
            subjectText = itemView.findViewById(R.id.subj_txt);
            dateText = itemView.findViewById(R.id.date_txt);
            viewButton = itemView.findViewById(R.id.view_btn);
            deleteButton = itemView.findViewById(R.id.delete_btn);

        }
    }

    /**
     * Empties the selection, disables the activity's delete action and rebinds every row so all
     * checkboxes clear. The activity must be an InboxActivity.
     */
    public void clearSelection() {
        selectedIds.clear();
        ((InboxActivity)activity).setDeleteEnabled(false);
        notifyDataSetChanged();
    }

    // Comma-separated list of the selected inbox ids
    public String getSelectedIds() {
        // Each id is appended with a comma and the last comma is cut. Ids 12 and 15 give 12,15,
        // and with nothing selected the result is an empty string.
        String ids = "";
        if (selectedIds.size() > 0) {
            for (int i=0; i<selectedIds.size(); i++) {
                ids+= selectedIds.get(i) + ",";
            }
            return ids.substring(0, ids.length() - 1);
        }
        return "";
    }

    @Override
    public InboxAdapter.InboxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_row_item, parent, false);
        return new InboxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InboxViewHolder holder, int position) {
        InboxListItem item = items.get(position);

        holder.numText.setText(item.getNum()+"");
        // The sender column always shows the support email from GlobalClass, not a value from the
        // message.
        holder.fromText.setText(((GlobalClass) activity.getApplicationContext()).getSupportEmail());
        holder.subjectText.setText(item.getSubject());
        // If reading the submission date throws, N/A is shown instead.
        try {
            holder.dateText.setText(item.getSubmissionDate());
        } catch (Exception e) {
            holder.dateText.setText("N/A");
        }

        holder.viewButton.setOnClickListener(new InboxOpenListener(this, item));

        holder.deleteButton.setOnClickListener(new InboxShareListener(this, item));

        // Read messages use the normal weight of the app typeface and unread ones use bold. All
        // three fields are set in both branches so a recycled row does not keep the previous
        // message's weight.
        if (item.isRead()) {
            holder.fromText.setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.NORMAL));
            holder.subjectText.setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.NORMAL));
            holder.dateText.setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.NORMAL));
        } else {
            holder.fromText.setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.BOLD));
            holder.subjectText.setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.BOLD));
            holder.dateText.setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.BOLD));
        }
        // The checked state comes from selectedIds on each bind, because a recycled holder's
        // checkbox may still show another message's state.
        holder.checkBox.setChecked(selectedIds.contains(item.getInboxId()));
        holder.checkBox.setOnClickListener(new InboxSelectListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position){
        // The position serves as the id.
        return position;
    }
}
