/*
 * Shows life-event categories as list rows. The constructor splits items into those whose type is
 * citizen and all others, and setFilter chooses which list backs the view. Each row loads its
 * category image in an ImageLoadTask held in the row's view holder and cancels it when the row is
 * recycled. Rows with an empty category name are hidden, and the constructor pads the citizen list
 * with such a row. loadContent issues the matching API call, whose reply ContentCategoryCallback
 * turns into a ScrollingContentActivity launch.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentCategoryResourceItem;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

public class LifeEventAdapter extends BaseAdapter {

    private ArrayList<ContentCategoryResourceItem> citizenItems;
    private ArrayList<ContentCategoryResourceItem> otherItems;
    private int selectedPosition = -1;
    /**
     * Any value other than citizen makes getCount and getItem read otherItems.
     */
    private String categoryFilter = "citizen";

    int[] eventColors = new int[]{R.color.event1,
                                          R.color.event2,
                                          R.color.event3,
                                          R.color.event4,
                                          R.color.event5,
                                          R.color.event6,
                                          R.color.event7};
    Context context;

    /**
     * Decoded once in the constructor and shared by every ImageLoadTask as the fallback image.
     */
    private Bitmap placeholderBitmap;

    private static class LifeEventViewHolder {
        RelativeLayout layout;
        TextView titleText;
        ImageView eventImage;
        ImageView eventImageSmall;
        ImageLoadTask imageTask;
    }

    public LifeEventAdapter(ArrayList<ContentCategoryResourceItem> items,
                            Context context) {
        this.context = context;
        citizenItems = new ArrayList<>();
        otherItems = new ArrayList<>();
        placeholderBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.housing);
        for (ContentCategoryResourceItem item : items) {
            // The split calls equals on getMyType, so each item must have a non-null type. Only an
            // exact match with citizen goes to citizenItems.
            if (item.getMyType().equals("citizen")) {
                citizenItems.add(item);
            } else {
                otherItems.add(item);
            }
        }
        // When the count is not a multiple of three, put an empty item before the last one
        if (citizenItems.size() % 3 != 0) {
            // The last item is copied onto the end and its old slot is replaced by an item built
            // from an empty string, leaving one blank just before the last item. For example,
            // [A,B,C,D] becomes [A,B,C,blank,D]. Only one blank is added, so five items become six
            // but four become five. An empty citizen list is left alone because 0 % 3 is 0.
            ContentCategoryResourceItem overflowItem = new ContentCategoryResourceItem("");
            citizenItems.add(citizenItems.get(citizenItems.size() - 1));
            citizenItems.set(citizenItems.size() - 2, overflowItem);
        }
    }


    @Override
    public int getCount() {
        // The filter picks which list the count and items come from, and setFilter triggers a
        // rebind when it changes.
        if (categoryFilter.equals("citizen"))
            return citizenItems.size();
        else
            return otherItems.size();
    }

    @Override
    public ContentCategoryResourceItem getItem(int i) {
        if (categoryFilter.equals("citizen"))
            return citizenItems.get(i);
        else
            return otherItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ContentCategoryResourceItem categoryItem = getItem(position);

        LifeEventViewHolder holder;
        if (convertView == null) {
            holder = new LifeEventViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.lifeevent_item2, parent, false);
            holder.layout = convertView.findViewById(R.id.item_lay);
            holder.titleText = convertView.findViewById(R.id.title_txt);
            holder.eventImage = convertView.findViewById(R.id.event_img);
            holder.eventImageSmall = convertView.findViewById(R.id.event_img_small);
            convertView.setTag(holder);
        } else {
            holder = (LifeEventViewHolder) convertView.getTag();
        }

        // This cancels the download started for the row's previous item so its result does not
        // land in this recycled row.
        if (holder.imageTask != null) {
            holder.imageTask.cancel(true);
            holder.imageTask = null;
        }

        // Padding items, and any item whose category name is empty, are hidden but still take a
        // position.
        if (categoryItem.getCategoryName().equals("")) {
            holder.layout.setVisibility(View.GONE);
        } else {
            holder.layout.setVisibility(View.VISIBLE);
            holder.titleText.setText(categoryItem.getCategoryName());

            // The image's drawing is clipped to its view's outline.
            holder.eventImage.setClipToOutline(true);

            try {
                // Spaces in the media file name are encoded as %20 before the task builds the URL.
                String imagePath = ((GlobalClass) context.getApplicationContext()).getImagesUrl() + categoryItem.getImage().getMediaFile();
                ImageLoadTask contentTask = new ImageLoadTask(holder.titleText,
                        holder.eventImage,
                        holder.eventImageSmall,
                        imagePath.replace(" ", "%20"));
                contentTask.execute();
                holder.imageTask = contentTask;
            } catch (Exception e) {
                // If the item's image path cannot be built, for example when it has no image
                // object, a fixed file under the images URL is requested instead. Its name already
                // uses %20, so no replace is applied.
                String imagePath =  ((GlobalClass) context.getApplicationContext()).getImagesUrl() + "MENGURUS%20PERNIAGAAN.png";
                ImageLoadTask contentTask = new ImageLoadTask(holder.titleText,
                        holder.eventImage,
                        holder.eventImageSmall,
                        imagePath);
                contentTask.execute();
                holder.imageTask = contentTask;
            }

            // Only rows with a category name get a click listener, which receives this adapter and
            // the bound item.
            holder.layout.setOnClickListener(new LifeEventCategoryClickListener(this, categoryItem));
        }

        return convertView;
    }

    /**
     * Looks up the item at this position in the list the current filter selects and requests it as
     * a CAT category by its category code.
     */
    public void openCategory(int position) {
        ContentCategoryResourceItem categoryItem = getItem(position);
        loadContent("CAT", categoryItem.getCategoryCode());
    }

    /**
     * Triggers a full rebind so getCount and getItem read the newly chosen list.
     */
    public void setFilter(String myType) {
        categoryFilter = myType;
        notifyDataSetChanged();
    }

    /**
     * Downloads one image like AgencyImageLoadTask, but on completion it swaps between the large
     * and small image views instead of hiding the area.
     */
    public class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

        private ImageView imageView;
        private ImageView smallImageView;
        private String url;
        TextView titleView;

        public ImageLoadTask(TextView titleView, ImageView imageView, ImageView smallImageView, String url) {
            this.imageView = imageView;
            this.smallImageView = smallImageView;
            this.url = url;
            this.titleView = titleView;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {

            Bitmap imageBitmap = null;
            HttpURLConnection con = null;
            InputStream input = null;
            try {

                URL url = new URL(this.url);
                con = (HttpURLConnection) url.openConnection();
                // Outside environment 1, the connection is cast to HttpsURLConnection and given
                // the socket factory supplied by GlobalClass.
                if (GlobalClass.appEnvironment != 1) {
                    ((HttpsURLConnection) con).setSSLSocketFactory(((GlobalClass) context.getApplicationContext()).getTrustAllSocketFactory());
                }
                con.connect();
                input = con.getInputStream();
                BufferedInputStream bis = new BufferedInputStream(input);
                imageBitmap = BitmapFactory.decodeStream(bis);
                bis.close();
                input.close();

            } catch (IOException e) {
                // Errors are logged and null is returned, which onPostExecute turns into the
                // placeholder.
                Log.e("OUT", "Error getting the image from server : " + e.getMessage());
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
                if (con != null) {
                    con.disconnect();
                }
            }

            return imageBitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // A decoded image goes into the small view, scaled to a fixed 170 by 170 pixels and
            // fit-centered, and the large view is hidden. A failed download shows the shared
            // placeholder, center-cropped into the large view, and turns the title black.
            if (result != null && result.getWidth() > 0) {
                smallImageView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);

                smallImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Bitmap mutableBitmap = Bitmap.createScaledBitmap(result, 170, 170, true);
                smallImageView.setImageBitmap(mutableBitmap);
            } else {
                imageView.setVisibility(View.VISIBLE);
                smallImageView.setVisibility(View.GONE);

                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageBitmap(placeholderBitmap);
                titleView.setTextColor(context.getResources().getColor(R.color.Black));
            }
        }
    }

    /**
     * type chooses the endpoint: CONT calls getContent, CAT calls getServiceCategory, and any
     * other value calls getSubcategory. Each call uses mytype as its key and the app language from
     * GlobalClass. The reply is handled asynchronously by ContentCategoryCallback, which receives
     * type to pass on.
     */
    final void loadContent(final String type, final String mytype) {
        retrofit2.Call<ServiceResponse> serviceResponseCall;

        if (type.equals("CONT")) {
            serviceResponseCall = GlobalClass.apiService.getContent(mytype, ((GlobalClass) context.getApplicationContext()).getLanguage());
        } else if (type.equals("CAT")) {
            serviceResponseCall = GlobalClass.apiService.getServiceCategory(mytype, ((GlobalClass) context.getApplicationContext()).getLanguage());
        } else {
            serviceResponseCall = GlobalClass.apiService.getSubcategory(mytype, ((GlobalClass) context.getApplicationContext()).getLanguage());
        }

        serviceResponseCall.enqueue(new ContentCategoryCallback(this, type));
    }
}
