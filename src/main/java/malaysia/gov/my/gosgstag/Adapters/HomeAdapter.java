/*
 * Shows home menu tiles, each a title and an optional bitmap, reusing row views through
 * HomeViewHolder. Each tile gets a HomeItemClickListener keyed by its list position, which decides
 * what a tap does. loadItems picks a Retrofit API call by category code and passes the reply to
 * ContentCallback, which opens the content screen. Both need the application context to be a
 * GlobalClass.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceResponse;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.Helpers.SquareImageView;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;

public class HomeAdapter extends BaseAdapter {

    Context context;
    Activity activity;
    private DisplayMetrics metrics;
    private ArrayList<HomeItem> items;
    private Bitmap placeholderBitmap;
    private int selectedPosition = -1;

    public HomeAdapter(ArrayList<HomeItem> list, Context context, Activity act) {
        this.context = context;
        this.activity = act;
        metrics = this.context.getResources().getDisplayMetrics();
        items = list;
        // Decoded once and shown on any tile whose HomeItem has no bitmap.
        placeholderBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.housing);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeItem item = getItem(position);
        HomeViewHolder holder;
        if (convertView == null) {
            holder = new HomeViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.home_item, parent, false);
            holder.itemLayout = convertView.findViewById(R.id.item_lay);
            holder.titleText = convertView.findViewById(R.id.title_txt);
            holder.thumbImage = convertView.findViewById(R.id.event_img_small);

            convertView.setTag(holder);
        } else {
            holder = (HomeViewHolder) convertView.getTag();
        }

        // On screens smaller than large, titles of 24 characters or fewer get a trailing newline,
        // e.g. "Health" becomes "Health\n"; longer titles and all titles on large screens are left
        // unchanged.
        boolean isLarge = (activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        String separator = isLarge ? "" : "\n";
        String titlestr = item.getTitle();
        titlestr = titlestr.length() > 24 ? titlestr : titlestr + separator;
        holder.titleText.setText(titlestr);
        holder.thumbImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A null bitmap shows the placeholder, so a recycled row never keeps the previous tile's
        // image.
        if(item.getBitmap() != null)
            holder.thumbImage.setImageBitmap(item.getBitmap());
        else
            holder.thumbImage.setImageBitmap(placeholderBitmap);
        // A new listener is set on each bind, so a reused row always acts for its current
        // position.
        holder.itemLayout.setOnClickListener(new HomeItemClickListener(this, position));

        return convertView;
    }

    /**
     * "CONT" calls getContent, "CAT" calls getServiceCategory, and any other code calls
     * getSubcategory, each with the id and the app's current language. enqueue runs the request
     * asynchronously, and ContentCallback gets the same code to pass on as MYTYPE.
     */
    final void loadItems(final String cat, String id) {
        Call<ServiceResponse> call;
        if(cat.equals("CONT"))
            call = ((GlobalClass) context.getApplicationContext()).apiService.getContent(id, ((GlobalClass) context.getApplicationContext()).getLanguage());
        else if(cat.equals("CAT"))
            call = ((GlobalClass) context.getApplicationContext()).apiService.getServiceCategory(id, ((GlobalClass) context.getApplicationContext()).getLanguage());
        else
            call = ((GlobalClass) context.getApplicationContext()).apiService.getSubcategory(id, ((GlobalClass) context.getApplicationContext()).getLanguage());

        call.enqueue(new ContentCallback(this, cat));
    }

    @Override
    public HomeItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static class HomeViewHolder {
        FrameLayout itemLayout;
        TextView titleText;
        SquareImageView thumbImage;
    }

    /**
     * Plain value pair of title and bitmap with no setters; the bitmap may be null.
     */
    public static class HomeItem {
        private String title;
        private Bitmap bitmap;

        public HomeItem(String title, Bitmap bitmap) {
            this.title = title;
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
        public String getTitle() {
            return title;
        }
    }
}
