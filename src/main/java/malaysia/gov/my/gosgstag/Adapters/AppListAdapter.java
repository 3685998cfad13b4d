/*
 * Shows AppListItem rows in a RecyclerView, keeps the rows the user has ticked as transaction ids,
 * and turns each row's status code into a description from a separately supplied StatusItem list.
 * Row buttons and the checkbox are handled by listener classes that receive this adapter and the
 * row's item. A viewMode of "1" shows the status and reference number and can show a view button;
 * any other value hides them. The activity passed in must be an ApplicationMngtActivity, because
 * clearSelection casts it to turn off deleting.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ApplicationMngt.AppListItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ApplicationMngt.StatusItem;
import malaysia.gov.my.gosgstag.ApplicationMngtActivity;
import malaysia.gov.my.gosgstag.R;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppListViewHolder> {

    String viewMode;
    Context context;
    Activity activity;
    private ArrayList<AppListItem> items;
    /**
     * Transaction ids of the ticked rows, used both to restore checkbox state when a row is
     * rebound and by getSelectedIds.
     */
    ArrayList<String> selectedIds;
    /**
     * Empty until setStatusItems is called, so until then every row's status reads "N/A".
     */
    private ArrayList<StatusItem> statusItems = new ArrayList<>();

    public AppListAdapter(ArrayList<AppListItem> items, Context context, Activity activity, String viewMode) {
        this.items = items;
        this.context = context;
        this.activity = activity;
        this.viewMode = viewMode;
        selectedIds = new ArrayList<>();
    }

    /**
     * Notifying after clearing makes every visible row rebind, and because onBindViewHolder reads
     * selectedIds, every checkbox comes back unticked.
     */
    public void clearSelection() {
        selectedIds.clear();
        ((ApplicationMngtActivity) activity).setDeleteEnabled(false);
        notifyDataSetChanged();
    }

    /**
     * Joins the ids with commas. Example: ids "12" and "15" build "12,15," and the last comma is
     * cut to give "12,15". With no selection the result is "".
     */
    public String getSelectedIds() {
        String idsStr = "";
        if (selectedIds.size() > 0) {
            for (int i = 0; i < selectedIds.size(); i++) {
                idsStr += selectedIds.get(i) + ",";
            }
            //Remove last character
            return idsStr.substring(0, idsStr.length() - 1);
        } else {
            return idsStr;
        }
    }

    public void setStatusItems(ArrayList<StatusItem> statusItems) {
        this.statusItems = statusItems;
        // Descriptions are looked up at bind time, so rebinding the existing rows is enough to
        // show the new descriptions. When there are no rows, no refresh is done.
        if (this.items != null && this.items.size() > 0) {
            notifyDataSetChanged();
        }
    }

    @Override
    public AppListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.appmngt_row_item, parent, false);
        return new AppListViewHolder(view);
    }

    /**
     * Linear scan where the first matching code wins. Returns "N/A" when no StatusItem has the
     * code.
     */
    private String lookupStatusDescription(String statusCode) {
        for (int i = 0; i < this.statusItems.size(); i++) {
            if (this.statusItems.get(i).getStatusCode().equals(statusCode)) {
                return this.statusItems.get(i).getStatusDescription();
            }
        }
        return "N/A";
    }

    @Override
    public void onBindViewHolder(final AppListViewHolder holder, int position) {
        final AppListItem item = items.get(position);

        //Set values
        String numStr = "" + item.getNum();
        holder.numText.setText(numStr);
        holder.appNameText.setText(item.getSubmissionName());
        holder.appNumText.setText(item.getSubmissionRefno());
        holder.agencyNameText.setText(item.getAgencyName());
        holder.statusText.setText(lookupStatusDescription(item.getStatus()));
        try {
            holder.dateText.setText(item.getSubmissionDatetime());
        } catch (Exception ex) {
            // Any exception while setting the date leaves "N/A" in the date field instead.
            holder.dateText.setText("N/A");
        }
        // Hidden at the start of every bind because holders are recycled; a row that showed the
        // button for a previous item would otherwise keep it.
        holder.viewButton.setVisibility(View.GONE);
        if (viewMode.equals("1")) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.appNumText.setVisibility(View.VISIBLE);

            //View button only for agency ref code 337
            if (item.getAgencyRefCode().equals("337")) {
                holder.viewButton.setVisibility(View.VISIBLE);
            }
        } else {
            holder.statusText.setVisibility(View.GONE);
            holder.appNumText.setVisibility(View.GONE);
        }

        // New listeners are made on each bind so that they carry the item now in the row, not the
        // item the recycled holder showed before.
        holder.viewButton.setOnClickListener(new PerhilitanClickListener(this, item));
        holder.deleteButton.setOnClickListener(new TransactionClickListener(this, item));

        holder.checkBox.setVisibility(View.VISIBLE);
        holder.deleteButton.setVisibility(View.VISIBLE);
        // Restores the ticked state from selectedIds, since a recycled checkbox still holds the
        // previous row's state.
        holder.checkBox.setChecked(selectedIds.contains(item.getTransactionId()));

        holder.checkBox.setOnClickListener(new SelectionClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up the row's views once when the holder is created, so binding only sets their values.
     */
    public class AppListViewHolder extends RecyclerView.ViewHolder {

        TextView numText, appNameText, appNumText, agencyNameText, statusText, dateText;
        LinearLayout deleteButton, viewButton;
        CheckBox checkBox;

        public AppListViewHolder(View itemView) {
            super(itemView);
            this.numText = itemView.findViewById(R.id.num_txt);
            this.checkBox = itemView.findViewById(R.id.check);
            this.appNameText = itemView.findViewById(R.id.app_name);
            this.appNumText = itemView.findViewById(R.id.app_num);
            this.agencyNameText = itemView.findViewById(R.id.agency_name);
            this.statusText = itemView.findViewById(R.id.app_status);
            this.dateText = itemView.findViewById(R.id.date_txt);
            this.deleteButton = itemView.findViewById(R.id.delete_btn);
            this.viewButton = itemView.findViewById(R.id.view_btn);
        }
    }
}
