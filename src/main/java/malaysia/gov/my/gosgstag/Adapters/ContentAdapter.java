/*
 * Shows ContentItem entries in participation_item rows: a title, the agency name or the item's
 * description, an agency image downloaded in the background, an open or closed status badge, and
 * the open and close dates. The constructor switches the app's locale according to the "app_lang"
 * setting, so resource strings read later come in that language. getView binds recycled rows
 * through a holder stored in the view's tag. Each row's button calls fetchContent, which picks an
 * API call by content type code and hands the reply to EparticipationContentCallback. Each image
 * task is stored as the ImageView's tag, so a result that arrives after the row has been reused is
 * dropped.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.wang.avi.AVLoadingIndicatorView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentItem;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;

public class ContentAdapter extends BaseAdapter {

    Context context;
    private ArrayList<ContentItem> items;
    /**
     * Last position bound, used to choose the direction of the row animation. -1 makes the first
     * row slide up.
     */
    private int lastPosition = -1;
    /**
     * One formatter shared by all rows. getView runs on the UI thread, so it is not used from two
     * threads at once.
     */
    private SimpleDateFormat dateFormat;

    public ContentAdapter(ArrayList<ContentItem> items, Context context) {
        this.items = items;
        this.context = context;
        // The quoted space puts a leading space before the abbreviated month, day and four-digit
        // year. The formatter is built before Locale.setDefault below, so it uses the default
        // locale that was in effect at this point.
        this.dateFormat = new SimpleDateFormat("' 'MMM d, yyyy");
        Configuration config = this.context.getResources().getConfiguration();
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE);
        Locale myLocale;
        // A value of 1 picks English. Any other value, including the default of 2 when no setting
        // is stored, picks "ms".
        if (sharedPreferences.getInt("app_lang", 2) == 1) {
            myLocale = new Locale("en");
        } else {
            myLocale = new Locale("ms");
        }
        Locale.setDefault(myLocale);
        config.locale = myLocale;
        // Pushing the locale into the resources' configuration makes later getString calls, such
        // as the status and button labels, use the chosen language.
        this.context.getResources().updateConfiguration(config, this.context.getResources().getDisplayMetrics());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ContentItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ParticipationViewHolder holder;
        ContentItem item = getItem(position);
        if (convertView == null) {
            holder = new ParticipationViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.participation_item, parent, false);
            holder.titleText = (TextView) v.findViewById(R.id.title_txt);
            holder.agencyNameText = (TextView) v.findViewById(R.id.agency_name);
            holder.openDateText = (TextView) v.findViewById(R.id.open_date);
            holder.statusText = (TextView) v.findViewById(R.id.status);
            holder.datesLayout = (LinearLayout) v.findViewById(R.id.dates_lay);
            holder.closeDateText = (TextView) v.findViewById(R.id.close_date);
            holder.resultButton = (Button) v.findViewById(R.id.result_btn);
            holder.imageLayout = (RelativeLayout) v.findViewById(R.id.img_lay);
            holder.progressIndicator = (AVLoadingIndicatorView) v.findViewById(R.id.progress);
            holder.agencyImage = (ImageView) v.findViewById(R.id.agency_img);
            v.setTag(holder);
            convertView = v;
        } else {
            holder = (ParticipationViewHolder) convertView.getTag();
        }
        Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        convertView.startAnimation(animation);
        lastPosition = position;

        //Check image
        try {
            // Any null along the agency, image or media-file chain throws here and is caught
            // below, which hides the image area. Spaces become %20 so the URL can be opened, e.g.
            // "logo a.png" becomes "logo%20a.png".
            String filePath = ((GlobalClass) context.getApplicationContext()).getImagesUrl() + item.getAgency().getAgencyImage().getMediaFile();
            ImageLoadTask task = new ImageLoadTask(holder.progressIndicator, holder.agencyImage, filePath.replace(" ", "%20"), holder.imageLayout);
            // The tag must be set before execute so onPostExecute can check it. The catch sets the
            // tag to null, so an older task still running for this recycled row no longer matches
            // and leaves the row alone.
            holder.agencyImage.setTag(task);
            task.execute();
        } catch (Exception ex) {
            holder.agencyImage.setTag(null);
            holder.imageLayout.setVisibility(View.GONE);
        }

        //Set values
        holder.titleText.setText(item.getContentTitle());
        // Lets a long title scroll inside its own view. The touch listener stops the parent list
        // from taking the drag first.
        holder.titleText.setMovementMethod(new ScrollingMovementMethod());
        holder.titleText.setOnTouchListener(new DisallowInterceptTouchListener(this, holder));
        // When the item has an agency, its name and the result label are shown. When reading the
        // agency throws, the description is rendered as HTML instead, or left blank if it contains
        // "href", and the button reads "more".
        try {
            holder.agencyNameText.setText(item.getAgency().getAgencyName());
            holder.resultButton.setText(context.getResources().getString(R.string.result_btn));
        } catch (Exception ex) {
            if (!item.getContentDescription().contains("href")) {
                holder.agencyNameText.setText(Html.fromHtml("<html>" + item.getContentDescription() + "</html>"));
            } else {
                holder.agencyNameText.setText("");
            }
            holder.resultButton.setText(context.getResources().getString(R.string.more));
        }
        holder.resultButton.setOnClickListener(new ContentClickListener(this, item));

        //Status and dates
        try {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.datesLayout.setVisibility(View.VISIBLE);
            // Status is compared in lower case against English and Malay words: "CLOSE" or "Tutup"
            // gives the red closed badge, "Open" or "buka" gives the green open badge, and
            // anything else shows "N/A" on red. A null status throws and the outer catch hides
            // both the status and the dates.
            if (item.getStatus().toLowerCase().equals("close") || item.getStatus().toLowerCase().equals("tutup")) {
                holder.statusText.setText(context.getResources().getString(R.string.closed_status));
                holder.statusText.setBackground(ContextCompat.getDrawable(context, R.drawable.red_bg));
            } else if (item.getStatus().toLowerCase().equals("open") || item.getStatus().toLowerCase().equals("buka")) {
                holder.statusText.setText(context.getResources().getString(R.string.open_status));
                holder.statusText.setBackground(ContextCompat.getDrawable(context, R.drawable.green_bg));
            } else {
                holder.statusText.setText("N/A");
                holder.statusText.setBackground(ContextCompat.getDrawable(context, R.drawable.red_bg));
            }
            try {
                Calendar openCal = Calendar.getInstance();
                Calendar closeCal = Calendar.getInstance();
                // Both dates are stored as strings of epoch milliseconds. If either one fails to
                // parse, both fields show "N/A".
                openCal.setTimeInMillis(Long.parseLong(item.getPublishDate()));
                closeCal.setTimeInMillis(Long.parseLong(item.getEndDate()));

                String strOpenDate = dateFormat.format(openCal.getTime());
                String strCloseDate = dateFormat.format(closeCal.getTime());
                holder.openDateText.setText(strOpenDate);
                holder.closeDateText.setText(strCloseDate);
            } catch (Exception ex) {
                holder.openDateText.setText("N/A");
                holder.closeDateText.setText("N/A");
            }
        } catch (Exception ex) {
            holder.statusText.setVisibility(View.GONE);
            holder.datesLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * "CONT" calls getContent, "CAT" calls getServiceCategory, and any other code calls
     * getSubcategory, each with the category code and the app's current language. The request runs
     * asynchronously and the callback is given the same type code. ContentClickListener is the
     * caller shown here, and it passes "CONT".
     */
    final void fetchContent(String contentTypeCode, String categoryCode) {
        Call<ServiceResponse> call;
        if (contentTypeCode.equals("CONT")) {
            call = ((GlobalClass) context.getApplicationContext()).apiService.getContent(categoryCode, ((GlobalClass) context.getApplicationContext()).getLanguage());
        } else if (contentTypeCode.equals("CAT")) {
            call = ((GlobalClass) context.getApplicationContext()).apiService.getServiceCategory(categoryCode, ((GlobalClass) context.getApplicationContext()).getLanguage());
        } else {
            call = ((GlobalClass) context.getApplicationContext()).apiService.getSubcategory(categoryCode, ((GlobalClass) context.getApplicationContext()).getLanguage());
        }
        call.enqueue(new EparticipationContentCallback(this, contentTypeCode));
    }

    /**
     * Downloads one image from a URL off the UI thread, showing the progress indicator while the
     * download runs. It then shows the image, or hides the container, only if the row still
     * belongs to this task.
     */
    public class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

        private AVLoadingIndicatorView progressView;
        private ImageView imageView;
        private String url;
        private RelativeLayout container;

        public ImageLoadTask(AVLoadingIndicatorView progressView, ImageView imageView, String url, RelativeLayout container) {
            this.progressView = progressView;
            this.imageView = imageView;
            this.url = url;
            this.container = container;
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            try {
                URL filePath = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) filePath.openConnection();

                connection.connect();
                InputStream is = connection.getInputStream();

                BufferedInputStream bufferedInputStream = new BufferedInputStream(is);
                Bitmap bitmap = BitmapFactory.decodeStream(bufferedInputStream);
                bufferedInputStream.close();
                is.close();

                return bitmap;
            } catch (IOException e) {
                Log.e("OUT", "Error getting the image from server : " + e.getMessage());
            }
            return null;
        }

        /**
         * Runs on the UI thread before the download starts, so the spinner appears straight away.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            progressView.smoothToShow();
        }

        protected void onPostExecute(Bitmap result) {
            // A task whose row has since been bound to another item leaves the row alone.
            if (imageView.getTag() != this) {
                return;
            }
            // A null result, from a failed download or data that cannot be decoded, or a bitmap of
            // zero width hides the whole image area.
            if (result != null && result.getWidth() > 0) {
                container.setVisibility(View.VISIBLE);
                imageView.setImageBitmap(result);
            } else {
                container.setVisibility(View.GONE);
            }
            progressView.hide();
        }
    }

    /**
     * Caches the row's views in the row's tag so that recycled rows skip findViewById.
     */
    static class ParticipationViewHolder {
        TextView titleText, statusText, agencyNameText, openDateText, closeDateText;
        Button resultButton;
        LinearLayout datesLayout;
        RelativeLayout imageLayout;
        AVLoadingIndicatorView progressIndicator;
        ImageView agencyImage;
    }
}
