/*
 * Shows a page of search results as list rows and turns a result's link into either a browser
 * launch or a content request. The type string sets the row layout: "Local" shows title, trimmed
 * description, publish date and topic. "Agency" shows the agency name and no date, and any other
 * type hides both. handleLink works out the kind of local item from its path, and fetchContent
 * sends the matching API call. ContentLoadCallback then turns the reply into a detail screen. Row
 * numbers are offset by startIndex so numbering continues from earlier pages.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI.SearchDataItem;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;

public class SearchResultsAdapter extends BaseAdapter {
    /**
     * Number of results before this page, added to each position for the row label. For example,
     * startIndex 20 makes position 0 show "21.".
     */
    private int startIndex;
    Context context;
    private ArrayList<SearchDataItem> items;
    private SimpleDateFormat publishDateFormat;
    private SimpleDateFormat displayDateFormat;
    /**
     * Position of the last row bound, or -1 before any. The next position is compared with it to
     * pick the row's slide direction.
     */
    private int selectedPosition = -1;
    String type;

    public SearchResultsAdapter(ArrayList<SearchDataItem> items, Context c, int startIndex, String type) {
        this.context = c;
        this.startIndex = startIndex;
        this.items = items;
        this.type = type;
        // Parses publish dates as UTC timestamps ending in a literal Z. A date in any other form
        // fails to parse, and the date view is hidden.
        publishDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        publishDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        displayDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Shows the parsed instant as day/month/year in Malaysian time (UTC+8), so a late UTC time
        // moves to the next day. For example, 2020-01-01T20:00 UTC shows 02/01/2020.
        displayDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kuala_Lumpur"));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SearchDataItem getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final SearchDataItem item = getItem(i);
        ResultViewHolder holder;
        View row = convertView;
        // Child views are looked up once per inflated row and kept in the row's tag. Recycled rows
        // reuse that holder.
        if (row == null) {
            holder = new ResultViewHolder();
            row = LayoutInflater.from(context).inflate(R.layout.search_item, viewGroup, false);
            holder.itemLayout = (LinearLayout) row.findViewById(R.id.item_lay);
            holder.numberView = (TextView) row.findViewById(R.id.item_num);
            holder.titleView = (TextView) row.findViewById(R.id.item_title);
            holder.descriptionView = (TextView) row.findViewById(R.id.item_desc);
            holder.topicButton = (Button) row.findViewById(R.id.item_topic);
            holder.dateView = (TextView) row.findViewById(R.id.item_date);
            row.setTag(holder);
        } else {
            holder = (ResultViewHolder) convertView.getTag();
        }
        // A new listener is set on every bind because a recycled row would otherwise keep the
        // previous item's listener.
        holder.itemLayout.setOnClickListener(new SearchClickListener(this, item));
        // A position above the last bound one, as when scrolling down, slides the row up from the
        // bottom. A lower one slides it down from the top.
        Animation animation = AnimationUtils.loadAnimation(context, (i > selectedPosition) ? R.anim.up_from_bottom
                : R.anim.down_from_top);
        row.startAnimation(animation);
        selectedPosition = i;
        if (type.equals("Local")) {
            holder.titleView.setText(item.getContent_title());
            // Descriptions of 200 characters or more are cut to their first 199 characters plus
            // "...". The text is then parsed as HTML, so tags inside it are rendered.
            String message = item.getContent_description().length() < 200
                    ? item.getContent_description() : item.getContent_description().substring(0, 199) + "...";
            holder.descriptionView.setText(Html.fromHtml("<html>" + message + "</html>"));

            try {
                Date date = publishDateFormat.parse(item.getPublish_date());
                holder.dateView.setText(displayDateFormat.format(date.getTime()));
                holder.dateView.setVisibility(View.VISIBLE);
            } catch (Exception pe) {
                holder.dateView.setVisibility(View.GONE);
            }
            holder.numberView.setText((i + 1 + startIndex) + ".");
            // An item with no parent category list, or an empty one, throws here and shows "N/A"
            // instead.
            try {
                holder.topicButton.setText(item.getParent_category().get(0).getTopic());
            } catch (Exception e) {
                holder.topicButton.setText("N/A");
            }
        } else if (type.equals("Agency")) {
            holder.titleView.setText(item.getTitle());
            String message = item.getDescription().length() < 200
                    ? item.getDescription() : item.getDescription().substring(0, 199) + "...";
            holder.descriptionView.setText(Html.fromHtml("<html>" + message + "</html>"));
            holder.numberView.setText((i + 1 + startIndex) + ".");
            holder.topicButton.setText(item.getAgency_name());
            holder.dateView.setVisibility(View.GONE);

        } else {
            holder.titleView.setText(item.getTitle());
            String message = item.getDescription().length() < 200
                    ? item.getDescription() : item.getDescription().substring(0, 199) + "...";
            holder.descriptionView.setText(Html.fromHtml("<html>" + message + "</html>"));
            holder.numberView.setText((i + 1 + startIndex) + ".");
            holder.topicButton.setVisibility(View.GONE);
            holder.dateView.setVisibility(View.GONE);
        }
        return row;
    }

    public void handleLink(String slug) {
        if (slug.contains("www") || slug.contains("http")) {
            if (!slug.startsWith("https://") && !slug.startsWith("http://")) {
                slug = "http://" + slug;
            }
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(slug));
            context.startActivity(i);
        } else {
            // Local content
            if (slug.toLowerCase().contains("content") || slug.toLowerCase().contains("subcategory")
                    || slug.toLowerCase().contains("category")) {
                // The leading slash is removed and the second path segment is used as the ID. For
                // example, /category/42 gives [category, 42] and requests category 42. A slug with
                // only one segment sends no request.
                String[] parts = slug.replaceFirst("^/", "").split("/");
                String tempType = "CAT";
                // subcategory is tested before category because the word subcategory also contains
                // category. Since the outer test admits only slugs with content or category, CONT
                // is chosen only when neither category word appears.
                if(slug.toLowerCase().contains("subcategory")) {
                    tempType = "SUBCAT";
                } else if(slug.toLowerCase().contains("category")) {
                    tempType = "CAT";
                } else {
                    tempType = "CONT";
                }
                if (parts.length > 1) {
                    fetchContent(tempType, parts[1]);
                }
            }
        }

    }

    /**
     * Picks the API call by type: CONT for content, CAT for category, anything else for
     * subcategory, each with the app's current language. The request runs asynchronously, and its
     * reply goes to ContentLoadCallback with the same type.
     */
    private void fetchContent(final String type, String requestID) {

        Call<ServiceResponse> call;
        if (type.equals("CONT")) {
            call = ((GlobalClass) context.getApplicationContext()).apiService.getContent(requestID, ((GlobalClass) context.getApplicationContext()).getLanguage());
        } else if (type.equals("CAT")) {
            call = ((GlobalClass) context.getApplicationContext()).apiService.getServiceCategory(requestID, ((GlobalClass) context.getApplicationContext()).getLanguage());
        } else {
            call = ((GlobalClass) context.getApplicationContext()).apiService.getSubcategory(requestID, ((GlobalClass) context.getApplicationContext()).getLanguage());
        }

        call.enqueue(new ContentLoadCallback(this, type));

    }


    /**
     * Holds a row's child views so rebinding a recycled row needs no further findViewById calls.
     */
    private static class ResultViewHolder {
        LinearLayout itemLayout;
        TextView titleView;
        TextView dateView;
        TextView descriptionView;
        Button topicButton;
        TextView numberView;
    }
}
