/*
 * Shows album items in a RecyclerView and handles their taps. onBindViewHolder picks each row's
 * picture and click listener from displayMode, and ImageLoadTask fetches remote pictures off the
 * main thread. Tapping a photo builds a zoom dialog through showImageDialog. That dialog stores
 * its bitmap and file name in adapter fields. The save button reads those fields through
 * checkStoragePermission, saveCurrentImage and saveBitmap, so a save writes the image of the
 * dialog opened last.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import java.net.HttpURLConnection;

import malaysia.gov.my.gosgstag.APIDataResponse.models.GalleryAlbumListItem;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

/**
 * Binds album items by displayMode. Mode 2 loads images that open a zoom dialog with a save
 * button. Modes 3 (audio) and 4 (video) open the item's link externally, or play its media file
 * when it has no link. Any other mode binds nothing and sets no click listener.
 */
public class GalleryAlbumAdapter extends RecyclerView.Adapter<GalleryAlbumAdapter.AlbumViewHolder> {
    private ArrayList<GalleryAlbumListItem> items;
    /**
     * Shown while a remote picture loads, and in mode 2 when an item has no usable photo.
     */
    private Bitmap photoPlaceholder;
    /**
     * Picture for every mode 3 row.
     */
    private Bitmap audioIcon;
    /**
     * Picture for mode 4 rows that have no thumbnail path or whose load setup throws.
     */
    private Bitmap playIconBitmap;
    Context context;
    /**
     * Set in the constructor. The values 2, 3 and 4 choose photo, audio or video binding.
     */
    int displayMode;
    Activity activity;
    /**
     * Bitmap of the dialog opened last. showImageDialog writes it together with fileName, and
     * saveCurrentImage reads both.
     */
    Bitmap dialogBitmap;
    String fileName = "";
    /**
     * Panel of the dialog opened last, made visible when a save succeeds or the file already
     * exists. It is null until the first dialog opens.
     */
    private LinearLayout configLayout;

    public GalleryAlbumAdapter(ArrayList<GalleryAlbumListItem> item_data, Context cntx, Activity act, int mode) {
        super();
        items = item_data;
        context = cntx;
        activity = act;
        displayMode = mode;

        // The three icons are decoded once here and shared by all rows, rather than decoded on
        // each bind.
        this.playIconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.baseline_play_circle_outline_black_48);
        this.photoPlaceholder = BitmapFactory.decodeResource(context.getResources(), R.drawable.baseline_photo_black_48);
        this.audioIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.audio_icon_new);
    }

    /* PERMISSION CLICK DIALOG CLASS */
    class PermissionClickListener implements DialogInterface.OnClickListener {
        final GalleryAlbumAdapter adapter;

        PermissionClickListener(GalleryAlbumAdapter adptr) {
            adapter = adptr;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The rationale dialog closes before the system prompt appears. Request code 11011
            // matches the one in checkStoragePermission, so the activity's permission callback
            // sees one code for both paths.
            dialog.dismiss();
            ActivityCompat.requestPermissions(adapter.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11011);
        }
    }
    /* CLICK CLASS DEFINITION END */

    final void checkStoragePermission() {
        // Before API 23 (M), storage permission is granted at install, so the image is saved at
        // once.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion < Build.VERSION_CODES.M) {
            saveCurrentImage();
        } else {
            // From M on, a granted permission saves directly. In the branches that ask the user,
            // this call saves nothing.
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // A rationale dialog is shown when the system reports that one should be. Its OK
                // button then makes the same request.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    builder.setMessage(activity.getResources().getString(R.string.write_perm));
                    builder.setPositiveButton("OK", new PermissionClickListener(this));
                    androidx.appcompat.app.AlertDialog alert11 = builder.create();
                    alert11.show();
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11011);
                }
            } else {
                saveCurrentImage();
            }
        }
    }

    public void saveCurrentImage() {
        try {
            // saveBitmap returns false for a null bitmap or a failed write, which leaves the panel
            // hidden. Any exception here is only logged.
            if (saveBitmap(this.dialogBitmap, this.fileName)) {
                this.configLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* CLICK CLASS DEFINITION START */
    class DrawableClickListener implements View.OnClickListener {
        final GalleryAlbumAdapter adapter;
        final AlbumViewHolder holder;

        DrawableClickListener(GalleryAlbumAdapter adptr, AlbumViewHolder hld) {
            adapter = adptr;
            holder = hld;
        }

        @Override
        public void onClick(View v) {
            // The dialog shows and saves whatever drawable the row displays right now. Tapping
            // while the placeholder is still up therefore opens the placeholder.
            Drawable drawable = holder.itemImage.getDrawable();
            String name = holder.originalFileName;
            // An item without a file name opens nothing. The substring from the last dot is the
            // extension, e.g. "photo_1.jpg" gives ".jpg", which becomes the dialog title; a name
            // without a dot gives an empty title.
            if (name == null) {
                return;
            }
            int dot = name.lastIndexOf(".");
            showImageDialog(drawable, dot >= 0 ? name.substring(dot) : "", name);
        }
    }
    /* CLICK CLASS DEFINITION END */

    /* CLICK CLASS DEFINITION START */
    class VideoClickListener implements View.OnClickListener {
        final GalleryAlbumAdapter adapter;
        final GalleryAlbumListItem item;

        VideoClickListener(GalleryAlbumAdapter adptr, GalleryAlbumListItem galleryItem) {
            adapter = adptr;
            item = galleryItem;
        }

        @Override
        public void onClick(View v) {
            // A link of more than five characters opens in a viewer; an item without one plays its
            // media file in the app's player.
            if (item.getLinkUrl() != null && item.getLinkUrl().length() > 5) {
                // ACTION_VIEW lets the system choose an app for the link. For example, a
                // five-character link does not get here and goes to the player branch instead.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(item.getLinkUrl()));
                activity.startActivity(i);
            } else {
                // Passes the same click to the package-level VideoClickListener with this adapter
                // and item. The fully qualified name is needed because this inner class shadows
                // it.
                new malaysia.gov.my.gosgstag.Adapters.VideoClickListener(adapter, item).onClick(v);
            }
        }
    }
    /* CLICK CLASS DEFINITION END */


    /* DISMISS CLICK DIALOG CLASS */
    class DismissClickListener implements DialogInterface.OnClickListener {
        final GalleryAlbumAdapter adapter;

        DismissClickListener(GalleryAlbumAdapter adptr) {
            adapter = adptr;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only closes the dialog. dialogBitmap and fileName keep their values.
            dialog.dismiss();
        }
    }
    /* CLICK CLASS DEFINITION END */

    /* CLICK CLASS DEFINITION START */
    class ActionClickListener implements View.OnClickListener {
        final GalleryAlbumAdapter adapter;

        ActionClickListener(GalleryAlbumAdapter adptr) {
            adapter = adptr;
        }

        @Override
        public void onClick(View v) {
            // Save button pressed
            adapter.checkStoragePermission();
        }
    }
    /* CLICK CLASS DEFINITION END */

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row container that receives the click listener.
         */
        LinearLayout itemLayout;
        /**
         * Shows the row's picture. ImageLoadTask also uses its tag to tell whether the holder was
         * rebound.
         */
        ImageView itemImage;
        /**
         * Set only for mode 2 items with a non-empty media file. Otherwise it is null.
         */
        String originalFileName;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            this.itemLayout = (LinearLayout) itemView.findViewById(R.id.item_lay);
            this.itemImage = (ImageView) itemView.findViewById(R.id.item_img);
        }
    }

    /**
     * An AsyncTask to fetch bitmap from an HTTPS Url
     */
    public class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

        private String url;
        private ImageView target;

        public ImageLoadTask(ImageView view, String url) {
            this.target = view;
            // Tagging the view with its latest task lets onPostExecute drop results from older
            // tasks once the holder is bound again.
            view.setTag(this);
            this.url = url;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            try {
                // Built by onBindViewHolder as the base URL plus the item's path, with spaces
                // encoded as %20.
                URL url = new URL(this.url);
                // Any http(s) connection of the configured server. Only IOException is caught below.
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // Connect to server
                connection.connect();

                // Get the image content
                InputStream input = connection.getInputStream();
                BufferedInputStream bis = new BufferedInputStream(input);

                // Decode to bitmap
                Bitmap bm = BitmapFactory.decodeStream(bis);
                bis.close();
                input.close();
                return bm;

            } catch (IOException e) {
                Log.e("OUT", "Error getting the image from server : " + e.getMessage());
            }
            // Null marks a failed download, and onPostExecute then keeps the placeholder.
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the download, so each row shows the placeholder until
            // its own picture arrives.
            this.target.setImageBitmap(photoPlaceholder);
        }

        @Override
        protected void onPostExecute(Bitmap result) {

            // A result applies only when decoding gave a bitmap of positive width and the view
            // still carries this task as its tag. For example, if a holder is rebound from item A
            // to item B, A's late bitmap is ignored.
            if (result != null && result.getWidth() > 0 && this.target.getTag() == this) {
                this.target.setVisibility(View.VISIBLE);
                target.setScaleType(ImageView.ScaleType.FIT_CENTER);
                this.target.setImageBitmap(result);
            }
        }
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, final int position) {
        final GalleryAlbumListItem item = items.get(position);
        // Clearing the tag first stops a task still running for the holder's previous item from
        // overwriting what this bind shows.
        holder.itemImage.setTag(null);
        if (displayMode == 2) {
            // Reset so a recycled holder does not keep the previous item's file name. It stays
            // null when the item has no media file.
            holder.originalFileName = null;
            try {
                if (item.getMediaFile() != null && item.getMediaFile().length() > 0) {
                    GlobalClass mc = (GlobalClass) context.getApplicationContext();
                    // The photo URL is the app's base URL followed by the item's media file path.
                    String anImageUrl = mc.getBaseUrl() + item.getMediaFile();
                    // The save name turns "%20" and spaces into underscores, e.g. "my
                    // photo%202.jpg" becomes "my_photo_2.jpg".
                    holder.originalFileName = item.getOriginalFile().replace("%20", "_").replace(" ", "_");
                    // Only spaces are encoded for the download, e.g. "a b.jpg" becomes
                    // "a%20b.jpg". Other characters pass unchanged.
                    ImageLoadTask loader = new ImageLoadTask(holder.itemImage, anImageUrl.replace(" ", "%20"));
                    loader.execute();
                } else {
                    holder.itemImage.setImageBitmap(photoPlaceholder);
                }
            } catch (Exception e) {
                // Any exception while preparing the load falls back to the placeholder.
                holder.itemImage.setImageBitmap(photoPlaceholder);
            }
            // Set even when there is no file. DrawableClickListener then does nothing if
            // originalFileName is null.
            holder.itemLayout.setOnClickListener(new DrawableClickListener(this, holder));
        } else if (displayMode == 3 || displayMode == 4) {
            if (displayMode == 4) {
                // video
                try {
                    // Video thumbnails use the same base-URL-plus-path scheme as photos, with the
                    // play icon standing in when there is no path.
                    if (item.getThumbNail() != null && item.getThumbNail().length() > 0) {
                        GlobalClass mc = (GlobalClass) context.getApplicationContext();
                        String anImageUrl = mc.getBaseUrl() + item.getThumbNail();
                        ImageLoadTask loader = new ImageLoadTask(holder.itemImage, anImageUrl.replace(" ", "%20"));
                        loader.execute();
                    } else {
                        holder.itemImage.setImageBitmap(playIconBitmap);
                    }
                } catch (Exception e) {
                    holder.itemImage.setImageBitmap(playIconBitmap);
                }

            } else {
                // audio
                holder.itemImage.setImageBitmap(audioIcon);
            }
            // Audio and video both open the item's link URL, or the in-app player without one.
            holder.itemLayout.setOnClickListener(new VideoClickListener(this, item));
        }
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gallery_album_list_item, parent, false);

        return new AlbumViewHolder(v);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when the list shifts.
        return position;
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, which is kept by reference and not copied.
        return items.size();
    }

    private boolean saveBitmap(Bitmap bmp, String fileName) {
        java.io.FileOutputStream out = null;
        if (bmp != null) {
            // Images go to a GOSG folder under the public DCIM directory, and mkdirs creates it on
            // the first save.
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "GOSG");
            dir.mkdirs();
            File file = new File(dir, fileName);
            // An existing file with the same name is not overwritten. The user is told, and the
            // call still counts as success, so the panel appears.
            if (file.exists()) {
                Toast.makeText(activity, activity.getResources().getString(R.string.file_exist), Toast.LENGTH_LONG).show();
                return true;
            }
            try {
                out = new java.io.FileOutputStream(file);
                // PNG is lossless and ignores the quality argument.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                Toast.makeText(activity, activity.getResources().getString(R.string.file_saved), Toast.LENGTH_LONG).show();
                // The media-scanner broadcast makes the new file appear in gallery apps.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(file);
                mediaScanIntent.setData(contentUri);
                activity.sendBroadcast(mediaScanIntent);
                return true;
            } catch (Exception e) {
                // A failed write falls through to return false once the stream has been closed.
                e.printStackTrace();
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Also reached with a null bitmap, where nothing is written.
        return false;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned as it is, so the save reuses the bitmap
        // already shown in the row.
        if (drawable instanceof BitmapDrawable) {
            final BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        Bitmap bitmap;
        // Drawables without an intrinsic size report -1, and these are drawn into a 1x1 bitmap.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); // Single color bitmap will be created of 1x1 pixel
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        final Canvas canvas = new Canvas(bitmap);
        // The bounds match the canvas so the drawable fills the whole new bitmap, e.g. a 48x48
        // drawable yields a 48x48 bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    void showImageDialog(Drawable d, String type, final String name) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.image_dialog, null);
        alertDialog.setView(dialogView);

        // Kept on the adapter because the save button's listener reads them after this method
        // returns.
        dialogBitmap = drawableToBitmap(d);
        fileName = name;

        // Replaced by each new dialog's panel, so a save reveals the panel of the dialog opened
        // last.
        this.configLayout = (LinearLayout) dialogView.findViewById(R.id.config_lay);
        View saveButton = dialogView.findViewById(R.id.download_btn);
        saveButton.setOnClickListener(new ActionClickListener(this));

        AVLoadingIndicatorView progressView = (AVLoadingIndicatorView) dialogView.findViewById(R.id.progress);
        // The loading indicator is hidden because the image is already in memory.
        progressView.setVisibility(View.GONE);
        ImageViewTouch imgView = (ImageViewTouch) dialogView.findViewById(R.id.the_img);
        // FIT_TO_SCREEN fits the whole image to the view before the user zooms.
        imgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        imgView.setImageDrawable(d);

        // The title is the file extension shown in black, e.g. ".png".
        alertDialog.setTitle(Html.fromHtml("<font color='#000000'>" + type + "</font>"));
        alertDialog.setPositiveButton(activity.getResources().getString(R.string.close_btn), new DismissClickListener(this));
        AlertDialog alert = alertDialog.create();
        alert.show();
        // Fonts are restyled after show(), once the dialog's views are in place. Any exception
        // here is swallowed, and the default fonts remain.
        try {
            TextView textView = (TextView) alert.getWindow().findViewById(android.R.id.message);
            Typeface face = Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.NORMAL);
            textView.setTypeface(face);
            // The title view is looked up by the platform's internal id name alertTitle.
            int alertTitleId = activity.getResources().getIdentifier("alertTitle", "id", "android");
            TextView alertTitle = (TextView) alert.getWindow().findViewById(alertTitleId);
            alertTitle.setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.NORMAL));

        } catch (Exception exx) {
        }
    }
}
