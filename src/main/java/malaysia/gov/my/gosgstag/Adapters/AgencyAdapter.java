/*
 * Binds a list of Agency records to list rows. Each row shows the agency name, an image fetched
 * from the network, and up to four link buttons that open browser intents. getView reuses inflated
 * rows through a view holder kept in the view's tag. It also stores the running image download in
 * that holder, so a recycled row cancels the previous row's download before starting its own. The
 * image URL is the images base URL from GlobalClass joined with the agency's media file name.
 * Clicks go to separate listener classes, which receive this adapter and the bound Agency and
 * start activities with the adapter's context.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import malaysia.gov.my.gosgstag.APIDataResponse.models.Agency;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

public class AgencyAdapter extends BaseAdapter {

    /**
     * The backing list, held as passed in (the constructor does not copy it) and read by index in
     * getCount and getItem.
     */
    private ArrayList<Agency> agencies;

    /**
     * The position bound most recently in getView, compared with the next position to choose the
     * animation direction. It starts at -1, so the first row bound, position 0, counts as moving
     * down.
     */
    private int lastPosition = -1;

    /**
     * Package-visible so the listener classes can start activities with it. Its application
     * context is cast to GlobalClass, so the application must be a GlobalClass.
     */
    Context context;

    private SimpleDateFormat dateFormat;

    /**
     * Cached child views of one inflated row, plus the image task currently loading into them.
     */
    private static class AgencyViewHolder {
        TextView titleText;
        ImageView agencyImage;
        Button archiveButton;
        Button policyButton;
        Button linkButton;
        Button rssButton;
        AVLoadingIndicatorView progressIndicator;
        RelativeLayout imageLayout;
        /**
         * Set once a download starts and cancelled when the row is rebound. A cancelled AsyncTask
         * does not reach onPostExecute, so a late image for an earlier agency never lands in this
         * row.
         */
        AgencyImageLoadTask imageTask;
    }

    public AgencyAdapter(ArrayList<Agency> agencies, Context context) {
        this.agencies = agencies;
        this.context = context;
        dateFormat =new SimpleDateFormat("' 'MMM d, yyyy");
    }

    @Override
    public int getCount() {
        return agencies.size();
    }

    @Override
    public Agency getItem(int i) {
        return agencies.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order rather than agencies.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Agency item = getItem(position);

        AgencyViewHolder holder;
        // Children are looked up only for a newly inflated row; recycled rows reuse the holder
        // stored in their tag.
        if (convertView == null) {
            holder = new AgencyViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.agency_item, parent, false);
            holder.titleText = convertView.findViewById(R.id.title_txt);
            holder.imageLayout = convertView.findViewById(R.id.img_lay);
            holder.agencyImage = convertView.findViewById(R.id.agency_img);
            holder.archiveButton = convertView.findViewById(R.id.archive);
            holder.policyButton = convertView.findViewById(R.id.policy);
            holder.linkButton = convertView.findViewById(R.id.link);
            holder.rssButton = convertView.findViewById(R.id.rss);
            holder.progressIndicator = convertView.findViewById(R.id.progress);
            convertView.setTag(holder);
        } else {
            holder = (AgencyViewHolder) convertView.getTag();
        }

        //animate
        Animation animation = position > lastPosition ?
                AnimationUtils.loadAnimation(context, R.anim.up_from_bottom) : AnimationUtils.loadAnimation(context, R.anim.down_from_top);
        // A row bound at a higher position than the last one slides up from the bottom, and any
        // other row drops from the top. For example, after binding 5, binding 6 uses
        // up_from_bottom and binding 4 uses down_from_top.
        convertView.startAnimation(animation);
        lastPosition = position;

        holder.titleText.setText(item.getAgencyName());

        // The title opens the agency website and gets this listener on every bind.
        holder.titleText.setOnClickListener(new AgencyWebsiteClickListener(this, item));

        // This stops a download that a previous agency started for this recycled row before a new
        // one begins.
        if (holder.imageTask != null) {
            holder.imageTask.cancel(true);
            holder.imageTask = null;
        }

        try {
            // Spaces in the path are encoded as %20 before the task builds the URL. Any exception
            // while assembling the path, such as an agency with no image object, hides the image
            // area instead.
            String imagePath = ((GlobalClass) context.getApplicationContext()).getImagesUrl() + item.getAgencyImage().getMediaFile();
            AgencyImageLoadTask contentTask = new AgencyImageLoadTask(holder.progressIndicator,
                    holder.agencyImage,
                    imagePath.replace(" ", "%20"),
                    holder.imageLayout);
            contentTask.execute();
            holder.imageTask = contentTask;


        } catch (Exception e) {
            holder.imageLayout.setVisibility(View.GONE);
        }

        // Each of the four buttons is shown only when its URL is non-null and non-empty.
        // Visibility is set in both branches because a recycled row may still carry the previous
        // agency's state.
        if (item.getAgencyEparticipationArchiveUrl() == null || item.getAgencyEparticipationArchiveUrl().equals("")) {
            holder.archiveButton.setVisibility(View.GONE);
        } else {
            holder.archiveButton.setVisibility(View.VISIBLE);
            holder.archiveButton.setOnClickListener(new AgencyArchiveClickListener(this, item));
        }

        if (item.getAgencyRss() == null || item.getAgencyRss().equals("")) {
            holder.rssButton.setVisibility(View.GONE);
        } else {
            holder.rssButton.setVisibility(View.VISIBLE);
            holder.rssButton.setOnClickListener(new AgencyRssClickListener(this, item));
        }

        if (item.getAgencyEparticipationUrl() == null || item.getAgencyEparticipationUrl().equals("")) {
            holder.linkButton.setVisibility(View.GONE);
        } else {
            holder.linkButton.setVisibility(View.VISIBLE);
            holder.linkButton.setOnClickListener(new AgencyEparticipationClickListener(this, item));
        }

        if (item.getAgencyEparticipationPolicyUrl() == null || item.getAgencyEparticipationPolicyUrl().equals("")) {
            holder.policyButton.setVisibility(View.GONE);
        } else {
            holder.policyButton.setVisibility(View.VISIBLE);
            holder.policyButton.setOnClickListener(new AgencyPolicyClickListener(this, item));
        }

        return convertView;
    }

    /**
     * Downloads and decodes one image off the UI thread. The target URL comes from the
     * constructor, not from execute's arguments.
     */
    public class AgencyImageLoadTask extends AsyncTask<String, Void, Bitmap> {

        private ImageView imageView;
        private RelativeLayout imageLayout;
        private AVLoadingIndicatorView progressIndicator;
        private String url;

        public AgencyImageLoadTask(AVLoadingIndicatorView progressIndicator, ImageView imageView, String url, RelativeLayout imageLayout) {
            this.progressIndicator = progressIndicator;
            this.imageView = imageView;
            this.url = url;
            this.imageLayout = imageLayout;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {

            Bitmap imageBitmap = null;
            HttpURLConnection con = null;
            InputStream input = null;
            try {

                URL url = new URL(this.url);
                con = (HttpURLConnection) url.openConnection();
                // When appEnvironment is not 1, the connection is cast to HttpsURLConnection and
                // given the socket factory supplied by GlobalClass.
                if (GlobalClass.appEnvironment != 1) {
                    ((HttpsURLConnection) con).setSSLSocketFactory(((GlobalClass) context.getApplicationContext()).getTrustAllSocketFactory());
                }
                con.connect();
                input = con.getInputStream();
                BufferedInputStream bis = new BufferedInputStream(input);
                // decodeStream yields null for bytes it cannot decode, and onPostExecute handles
                // that like a failed download.
                imageBitmap = BitmapFactory.decodeStream(bis);
                bis.close();
                input.close();

            } catch (IOException e) {
                // Network errors are only logged, and the method then returns null.
                Log.e("OUT", "Error getting the image from server : " + e.getMessage());
            } finally {
                // Closing again here covers the path where an exception skipped the closes above,
                // and the connection is always released.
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

            // This runs on the UI thread before the download, so the indicator shows while the
            // image loads.
            progressIndicator.smoothToShow();
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // A decoded bitmap with positive width reveals the image area, and a null result hides
            // it. The indicator is hidden in both cases.
            if (result != null && result.getWidth() > 0) {
                imageLayout.setVisibility(View.VISIBLE);

                imageView.setImageBitmap(result);
            } else {
                imageLayout.setVisibility(View.GONE);
            }
            progressIndicator.hide();
        }
    }
}
