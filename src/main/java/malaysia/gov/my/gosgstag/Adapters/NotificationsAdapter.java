/*
 * Backs a list of notifications. Each NotifItem holds a title, body and time. getView fills a
 * reused row with shortened text and a time label, then attaches a NotificationClickListener for
 * the item. The label is worked out on each getDate call, so it reflects the clock at the moment
 * the row is bound.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import malaysia.gov.my.gosgstag.R;

public class NotificationsAdapter extends BaseAdapter {
    private ArrayList<NotifItem> items;
    Context context;


    public NotificationsAdapter(ArrayList<NotifItem> item_data, Context cntx) {
        super();
        context = cntx;
        items = item_data;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public NotifItem getItem(int position) {
        return items.get(position);
    }

    public static class NotifItem implements Serializable {
        private String title = "";
        private String body = "";
        private Date date = new Date();
        /**
         * Shared by every getDate call on this item. formatTimestamp swaps its pattern each time,
         * so this one instance serves all four label styles.
         */
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a");

        public NotifItem(String newTitle, String newBody, Date newDate) {
            this.title = newTitle;
            this.body = newBody;
            this.date = newDate;
        }

        private SimpleDateFormat formatTimestamp(Date date) {
            Date now = new Date();
            long current = now.getTime();
            long timestamp = date.getTime();
            // Age in whole seconds.
            long difference = (current - timestamp) / 1000;

            Calendar calMessage = Calendar.getInstance();
            Calendar calCurrent = Calendar.getInstance();
            calCurrent.setTime(now);
            calMessage.setTime(date);

            boolean sameDay = calCurrent.get(Calendar.YEAR) == calMessage.get(Calendar.YEAR) &&
                    calCurrent.get(Calendar.DAY_OF_YEAR) ==
                            calMessage.get(Calendar.DAY_OF_YEAR);

            // Over 86,400 seconds (one day) shows a date. Over 31,536,000 seconds (365 days) also
            // shows the year, e.g. an item 400 days old gets "yyyy.MM.dd 'at' h:mm a".
            if (difference > 24 * 60 * 60) {
                if (difference > 365 * 24 * 60 * 60) {
                    simpleDateFormat.applyPattern("yyyy.MM.dd 'at' h:mm a");
                } else {
                    simpleDateFormat.applyPattern("d MMM 'at' h:mm a");
                }
            } else {
                // Within a day, the calendar day picks the label. For example, a message from
                // 23:50 read at 00:10 is 20 minutes old but falls on another day, so it shows
                // Yesterday.
                if (sameDay) {
                    simpleDateFormat.applyPattern("'Today' h:mm a");
                } else {
                    simpleDateFormat.applyPattern("'Yesterday' h:mm a");
                }
            }
            return simpleDateFormat;
        }

        public String getBody() {
            return body;
        }

        public String getDate() {
            return String.valueOf(formatTimestamp(this.date).format(this.date));
        }

        public String getTitle() {
            return title;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions.
        return position;
    }

    private static class NotificationViewHolder {
        LinearLayout itemLayout;
        TextView titleView;
        TextView bodyView;
        TextView dateView;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        final NotifItem item = getItem(position);
        NotificationViewHolder holder;

        // A row is inflated only when there is none to reuse. Its views are cached in a holder
        // stored in the row's tag.
        if (contentView == null) {
            holder = new NotificationViewHolder();
            LayoutInflater inflater = LayoutInflater.from(this.context);
            contentView = inflater.inflate(R.layout.notification_item, parent, false);

            holder.itemLayout = (LinearLayout) contentView.findViewById(R.id.notif_item);
            holder.titleView = (TextView) contentView.findViewById(R.id.item_title);
            holder.bodyView = (TextView) contentView.findViewById(R.id.item_desc);
            holder.dateView = (TextView) contentView.findViewById(R.id.item_date);

            contentView.setTag(holder);
        } else {
            holder = (NotificationViewHolder) contentView.getTag();
        }
        // Titles of 30 or more characters show their first 30 plus "...". Bodies of 65 or more
        // show their first 64 plus "...", so a 100-character body shows 64 characters then the
        // dots.
        holder.titleView.setText((item.getTitle().length() < 30) ? item.getTitle() : item.getTitle().substring(0, 30) + "...");
        holder.bodyView.setText(item.getBody().length() < 65 ? item.getBody() : item.getBody().substring(0, 64) + "...");
        holder.dateView.setText(item.getDate());
        // A new listener is set on every bind so a reused row acts on the item it now shows.
        holder.itemLayout.setOnClickListener(new NotificationClickListener(this, item));
        return contentView;
    }
}
