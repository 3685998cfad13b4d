/*
 * Shows a two-level list of services in a RecyclerView, where parent rows are numbered headings
 * and child rows are links or downloads. One layout holds both forms, and onBindViewHolder shows
 * one form and hides the other based on the item's parent flag. ServiceItem is the row model,
 * which the caller fills with title, number, link and downloadable flag. Tapping a child row opens
 * its link in a browser when the link looks like a web address.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.R;

public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.ServiceViewHolder> {
    private ArrayList<ServiceItem> items;
    Context context;

    public ServiceListAdapter(ArrayList<ServiceItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {
        final ServiceItem item = items.get(position);
        // Parent rows show only number and title; the icon, link and click handling apply to child
        // rows only.
        if (item.parent) {
            holder.parentLayout.setVisibility(View.VISIBLE);
            holder.childLayout.setVisibility(View.GONE);
            // The number is shown with a trailing ". ", so 3 becomes "3. ".
            holder.numText.setText(item.getNumber() + ". ");
            holder.titleText.setText(item.getTitle());
        } else {
            holder.parentLayout.setVisibility(View.GONE);
            holder.childLayout.setVisibility(View.VISIBLE);
            holder.childTitleText.setText(item.getTitle());
            // The downloadable flag chooses the download icon over the link icon.
            if (item.isDownloadable()) {
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.downloadable));
            } else {
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.valid_link));
            }
            holder.childLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setLink must be called before a child item is tapped, because a link left
                    // null makes this check throw a NullPointerException. Only links containing
                    // "www" or "http" are opened.
                    if (item.getLink().contains("www") || item.getLink().contains("http")) {
                        String finalString = item.getLink();
                        if (!finalString.startsWith("https://") && !finalString.startsWith("http://")){
                            finalString = "http://" + finalString;
                        }
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalString));
                        context.startActivity(browserIntent);
                    }
                }
            });
        }
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_services_child2, parent, false);

        return new ServiceViewHolder(itemView);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Plain row model. The parent flag is fixed at construction, while number, link and
     * downloadable are set afterwards and default to 0, null and false.
     */
    public static class ServiceItem {
        private boolean parent;
        private boolean downloadable;
        private String link;
        private String title;
        int number;

        public ServiceItem(String title, boolean isParent) {
            this.title = title;
            this.parent = isParent;
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public boolean isDownloadable() {
            return downloadable;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int num) {
            this.number = num;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setDownloadable(boolean input) {
            this.downloadable = input;
        }
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder {
        LinearLayout parentLayout;
        TextView numText;
        TextView titleText;
        TextView childTitleText;
        ImageView icon;
        RelativeLayout childLayout;

        public ServiceViewHolder(View view) {
            super(view);
            parentLayout = (LinearLayout) view.findViewById(R.id.parent_lay);
            numText = (TextView) view.findViewById(R.id.par_num);
            titleText = (TextView) view.findViewById(R.id.par_title);
            childTitleText = (TextView) view.findViewById(R.id.child_title);
            icon = (ImageView) view.findViewById(R.id.icon);
            childLayout = (RelativeLayout) view.findViewById(R.id.child_lay);
        }
    }
}
