/*
 * Builds gallery list rows in one of several modes fixed when the adapter is created. Album, audio
 * and video modes show a cover image and a shortened title, and agency mode shows a name with
 * photo, audio and video buttons. Cover images come in on background tasks that build their URL
 * from the app's trimmed base URL plus the item's cover path. Row clicks go to listener classes
 * that get this adapter and the item, and openLink lets them open a web link in the browser
 * through the held Activity.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

import java.net.HttpURLConnection;

import malaysia.gov.my.gosgstag.APIDataResponse.models.GalleryListItem;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

public class GalleryAdapter extends BaseAdapter {

    Context context;
    Activity activity;
    private ArrayList<GalleryListItem> items;
    private SimpleDateFormat dateFormat;
    private Bitmap photoIcon, audioIcon, playIcon;
    private int thumbSize;
    /**
     * Display mode passed in by the caller; getView only handles 2, 3, 4 and 5.
     */
    int mode;

    public GalleryAdapter(ArrayList<GalleryListItem> plist, Context context, Activity act, int mode) {
        this.activity = act;
        this.mode = mode;
        this.items = plist;
        this.context = context;
        // The three icons are decoded once per adapter and reused as fallback images for every
        // row.
        playIcon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.baseline_play_circle_outline_black_48);
        photoIcon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.baseline_photo_black_48);
        audioIcon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.audio_icon_new);
        dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kuala_Lumpur"));

        // Masks out the screen-size bits of the configuration; large and extra-large screens allow
        // 90 title characters, all others 60.
        boolean isLarge = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        thumbSize = isLarge ? 90 : 60;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GalleryListItem item = getItem(position);
        // Every call inflates a new row and fills a new holder, so the convertView passed in is
        // not reused.
        GalleryViewHolder holder = new GalleryViewHolder();

        LayoutInflater inflater = LayoutInflater.from(context);
        convertView = inflater.inflate(R.layout.gallery_list_item, parent, false);

        holder.itemLayout = convertView.findViewById(R.id.item_lay);
        holder.itemImage = convertView.findViewById(R.id.item_img);
        holder.itemTitle = convertView.findViewById(R.id.item_title);

        holder.itemLayout2 = convertView.findViewById(R.id.item_lay2);
        holder.agencyName = convertView.findViewById(R.id.agency_name);
        holder.agencyImageLayout = convertView.findViewById(R.id.agency_img_lay);
        holder.agencyImage = convertView.findViewById(R.id.agency_img);
        holder.agencyAudioLayout = convertView.findViewById(R.id.agency_audio_lay);
        holder.agencyAudioIcon = convertView.findViewById(R.id.agency_audio);
        holder.agencyVideoLayout = convertView.findViewById(R.id.agency_video_lay);
        holder.agencyVideoIcon = convertView.findViewById(R.id.agency_video);

        convertView.setTag(holder);

        String title = item.getTitle();
        // With a limit of 60, a 75-character title keeps its first 59 characters plus "...", so 62
        // characters are shown; titles of 60 or fewer stay whole.
        title = title.length() > thumbSize ? title.substring(0, thumbSize-1) + "..." : title;
        // The item's file count goes in front, as in "(12) " followed by the title.
        holder.itemTitle.setText("(" + item.getFileCount() + ") " + title);

        // modes: 2 photo albums, 3 audio, 4 video, 5 agencies
        if(mode == 2) {
            // Album and media modes use the first layout and hide the agency layout.
            holder.itemLayout.setVisibility(View.VISIBLE);
            holder.itemLayout2.setVisibility(View.GONE);
            // photo icon
            try {
                // A null or empty cover path shows the photo icon, and any exception while
                // starting the load also falls back to it.
                if (item.getCoverFile() != null && item.getCoverFile().length() > 0) {
                    GlobalClass global = (GlobalClass) context.getApplicationContext();
                    // Only spaces are percent-encoded; other characters in the cover path go into
                    // the URL unchanged.
                    String url = GlobalClass.getBaseUrlTrimmed() + item.getCoverFile();
                    new ImageLoadTask(holder.itemImage, url.replace(" ", "%20")).execute();
                } else
                    holder.itemImage.setImageBitmap(photoIcon);
            } catch (Exception ex) {
                holder.itemImage.setImageBitmap(photoIcon);
            }
            // Album rows open through AlbumOpenClickListener, while audio and video rows use
            // AlbumOpenAltClickListener below.
            holder.itemLayout.setOnClickListener(new AlbumOpenClickListener(this, item));
        } else if(mode == 3 || mode == 4) {
            holder.itemLayout.setVisibility(View.VISIBLE);
            holder.itemLayout2.setVisibility(View.GONE);
            // media icons
            if (mode == 4) {
                // Video rows load their cover the same way as albums but fall back to the play
                // icon; audio rows always show the audio icon.
                try {
                    if (item.getCoverFile() != null && item.getCoverFile().length() > 0) {
                        GlobalClass global = (GlobalClass) context.getApplicationContext();
                        String url = GlobalClass.getBaseUrlTrimmed() + item.getCoverFile();
                        new ImageLoadTask(holder.itemImage, url.replace(" ", "%20")).execute();
                    } else
                        holder.itemImage.setImageBitmap(playIcon);
                } catch (Exception ex) {
                    holder.itemImage.setImageBitmap(playIcon);
                }
            } else {
                holder.itemImage.setImageBitmap(audioIcon);
            }
            holder.itemLayout.setOnClickListener(new AlbumOpenAltClickListener(this, item));
        }
        else if(mode == 5) {
            // Agency mode swaps to the second layout; any mode other than 2 to 5 leaves both
            // layouts as inflated and sets no listeners.
            holder.itemLayout.setVisibility(View.GONE);
            holder.itemLayout2.setVisibility(View.VISIBLE);

            holder.agencyName.setText(item.getAgencyName());

            // Listeners are attached to all three buttons, but a button whose URL is null or empty
            // is disabled below so taps on it don't fire, and its icon is removed from the layout.
            holder.agencyImageLayout.setOnClickListener(new AgencyPhotoClickListener(this, item));
            holder.agencyAudioLayout.setOnClickListener(new AgencyAudioClickListener(this, item));
            holder.agencyVideoLayout.setOnClickListener(new AgencyVideoClickListener(this, item));

            if(item.getAgencyPhotoUrl() != null && !item.getAgencyPhotoUrl().equals("")) {
                holder.agencyImageLayout.setEnabled(true);
                holder.agencyImage.setVisibility(View.VISIBLE);
            } else {
                holder.agencyImageLayout.setEnabled(false);
                holder.agencyImage.setVisibility(View.GONE);
            }
            if(item.getAgencyAudioUrl() != null && !item.getAgencyAudioUrl().equals("")) {
                holder.agencyAudioLayout.setEnabled(true);
                holder.agencyAudioIcon.setVisibility(View.VISIBLE);
            } else {
                holder.agencyAudioLayout.setEnabled(false);
                holder.agencyAudioIcon.setVisibility(View.GONE);
            }
            if(item.getAgencyVideoUrl() != null && !item.getAgencyVideoUrl().equals("")) {
                holder.agencyVideoLayout.setEnabled(true);
                holder.agencyVideoIcon.setVisibility(View.VISIBLE);
            } else {
                holder.agencyVideoLayout.setEnabled(false);
                holder.agencyVideoIcon.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public GalleryListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Downloads one image on a background thread and puts it into the given ImageView. The photo
     * icon is shown while loading, even for video rows, and stays if the download or decode fails.
     */
    public class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

        private String url;
        private ImageView imageView;

        public ImageLoadTask(ImageView imageView, String url) {
            this.imageView = imageView;
            this.url = url;
        }

        /**
         * The execute parameters are ignored; the URL set in the constructor is used.
         */
        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap logo = null;
            HttpURLConnection connection = null;

            try {
                URL urlConnection = new URL(url);
                // Any http(s) connection of the configured server.
                connection = (HttpURLConnection) urlConnection.openConnection();
                connection.connect();
                InputStream inputStream = connection.getInputStream();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                // decodeStream returns null for data it can't decode, which onPostExecute treats
                // like a failed download.
                logo = BitmapFactory.decodeStream(bufferedInputStream);
                bufferedInputStream.close();
                inputStream.close();
            } catch (IOException ex) {
                // I/O errors are only logged and the result stays null, so the placeholder image
                // remains.
                Log.e("OUT", "Error getting the image from server : " + ex.getMessage());
            } finally {
                // The connection is closed whether or not the download worked.
                if (connection != null) {
                    connection.disconnect();
                }
            }

            return logo;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            imageView.setImageBitmap(photoIcon);
        }

        @Override
        protected void onPostExecute(Bitmap logo) {
            // The bitmap replaces the placeholder only if it is non-null and has a positive width,
            // and the view is made visible in case it was hidden.
            if (logo != null) {
                if(logo.getWidth() > 0) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setImageBitmap(logo);
                }
            }
        }
    }

    /**
     * Opens a link in the browser through the held Activity; links that contain neither "www" nor
     * "http" are ignored.
     */
    final void openLink(String link) {
        if (link.contains("www") || link.contains("http")) {
            if (!link.startsWith("https://") && !link.startsWith("http://")) {
                link = "http://" + link;
            }
            Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            activity.startActivity(browser);
        }
    }

    /**
     * Holds views for both layouts, since the mode decides which one is shown.
     */
    private static class GalleryViewHolder {
        LinearLayout itemLayout, itemLayout2;
        ImageView itemImage;
        ImageView agencyImage, agencyAudioIcon, agencyVideoIcon;
        TextView itemTitle;
        TextView agencyName;
        LinearLayout agencyImageLayout, agencyAudioLayout, agencyVideoLayout;
    }
}
