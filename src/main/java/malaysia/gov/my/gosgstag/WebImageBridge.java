/*
 * JavaScript bridge for a WebView. showHTML shows the given string in a dialog, and showImg posts
 * an AsyncLoadRunnable to the UI thread. ImageDownloadTask builds and shows the image dialog in
 * its constructor and downloads the bitmap in the background. It displays the bitmap only if it is
 * under 2000px wide, and then remembers it in the static lastBitmap and lastImageName. The
 * download button goes through checkStoragePermission to saveLastImage, which writes a PNG to
 * DCIM. configLayout is shared: each task's constructor replaces it, so saving always re-shows the
 * most recently built dialog's layout.
 */
package malaysia.gov.my.gosgstag;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.wang.avi.AVLoadingIndicatorView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class WebImageBridge {
    /**
     * Static, so it is shared by all bridge instances. It is set only when an image is actually
     * displayed.
     */
    private static Bitmap lastBitmap;
    /**
     * Stays empty until an image is displayed. Until then lastBitmap is null, and saving does
     * nothing.
     */
    private static String lastImageName = "";
    /**
     * True from onPreExecute until onPostExecute.
     */
    boolean downloading;
    Activity activity;
    /**
     * Set by each ImageDownloadTask constructor, so it refers to the newest image dialog.
     */
    private LinearLayout configLayout;

    public WebImageBridge(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void showHTML(String html) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("HTML");
        builder.setMessage(html);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setCancelable(false);
        Dialog dialog = builder.create();
        dialog.show();
    }

    @JavascriptInterface
    public void showImg(final String imageUrl) {
        // JavascriptInterface methods run on a WebView background thread, so UI work is posted to
        // the UI thread.
        activity.runOnUiThread(new AsyncLoadRunnable(this, imageUrl));
    }

    /**
     * The layout is shown again when the file was written or already existed. Errors are only
     * logged.
     */
    public void saveLastImage() {
        try {
            boolean saved = saveBitmapToDcim(lastBitmap, lastImageName);
            if (saved) {
                configLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the PNG was written or a file with the same name already exists. Returns
     * false when bitmap is null or writing fails.
     */
    private boolean saveBitmapToDcim(Bitmap bitmap, String fileName) {
        boolean result = false;
        if (bitmap != null) {
            // Saves into the top level of the public DCIM directory. mkdirs creates it when
            // missing, and its result is not checked.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator);
            file.mkdirs();
            File output = new File(file, fileName);
            // do not save if exist
            if (output.exists()) {
                Toast.makeText(activity, activity.getResources().getString(R.string.file_exist), Toast.LENGTH_LONG).show();
                return true;
            }
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(output);
                // Use the compress method on the BitMap object to write image to the OutputStream
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                Toast.makeText(activity, activity.getResources().getString(R.string.file_saved), Toast.LENGTH_LONG).show();
                // The media scan broadcast lets gallery apps list the new file.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(output);
                mediaScanIntent.setData(contentUri);
                activity.sendBroadcast(mediaScanIntent);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is closed on both the success and failure paths. A failing close is
                // only logged.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Must be constructed on the UI thread, because the constructor inflates and shows the dialog.
     */
    class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {
        final WebImageBridge bridge = WebImageBridge.this;
        String fileName;
        ImageViewTouch imageView;
        String imageUrl;
        AVLoadingIndicatorView loadingView;
        View downloadButton;
        AlertDialog.Builder dialogBuilder;
        LinearLayout errorLayout;

        public ImageDownloadTask(String url) {
            imageUrl = url;
            File file2 = new File(imageUrl);
            // The file name is the text after the URL's last slash, with "%20" turned into "_".
            // Example: "/img/my%20pic.png" gives "my_pic.png".
            fileName = file2.getName().replace("%20", "_");
            dialogBuilder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.image_dialog, null);
            dialogBuilder.setView(dialogView);
            loadingView = dialogView.findViewById(R.id.progress);
            // Replaces the bridge's shared configLayout, which saveLastImage later shows.
            configLayout = dialogView.findViewById(R.id.config_lay);
            downloadButton = dialogView.findViewById(R.id.download_btn);
            // The save controls stay hidden until an image has been displayed.
            configLayout.setVisibility(View.GONE);
            imageView = dialogView.findViewById(R.id.the_img);
            errorLayout = dialogView.findViewById(R.id.error_img);
            imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            dialogBuilder.setPositiveButton(activity.getResources().getString(R.string.close_btn), new AdapterDialogDismissListener(this, WebImageBridge.this));
            Dialog dialog = dialogBuilder.create();
            dialog.show();
            // Font tweaks for the dialog's message and title. If either view is missing, the
            // exception is ignored.
            try {
                TextView textView = (TextView) dialog.getWindow().findViewById(android.R.id.message);
                textView.setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                int alertTitle = activity.getResources().getIdentifier("alertTitle", "id", "android");
                TextView alertTitleTV = (TextView) dialog.getWindow().findViewById(alertTitle);
                alertTitleTV.setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.NORMAL));
            } catch (Exception ignored) {
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            downloading = true;
            loadingView.smoothToShow();
            errorLayout.setVisibility(View.GONE);
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            Bitmap bm = null;
            try {
                URL aURL = new URL(imageUrl);
                URLConnection conn = aURL.openConnection();
                InputStream is = conn.getInputStream();
                try {
                    // decodeStream returns null for data it cannot decode. That null reaches
                    // onPostExecute and is shown as an error.
                    bm = BitmapFactory.decodeStream(is);
                } finally {
                    is.close();
                }
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return bm;
        }


        @Override
        protected void onPostExecute(Bitmap bitmap) {
            downloading = false;
            loadingView.setVisibility(View.GONE);
            if (bitmap != null) {
                Log.d("MYCHECK", "Image width: " + bitmap.getWidth() + ", Image height: " + bitmap.getHeight());
                // Only images narrower than 2000px are shown and kept: a width of 1999 is
                // displayed, 2000 shows the error layout.
                if (bitmap.getWidth() < 2000) {
                    imageView.setImageBitmap(bitmap);
                    errorLayout.setVisibility(View.GONE);
                    configLayout.setVisibility(View.VISIBLE);
                    // Stored only after a successful display, so a save always refers to the last
                    // image shown.
                    lastImageName = fileName;
                    lastBitmap = bitmap;
                    // The download button is wired only when the image was accepted.
                    downloadButton.setOnClickListener(new ActionClickListener(this));
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                    configLayout.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.app_error2), Toast.LENGTH_SHORT).show();
                errorLayout.setVisibility(View.VISIBLE);
                configLayout.setVisibility(View.GONE);
            }


        }

        final void checkStoragePermission() {
            // Before API 23, storage permission is granted at install time, so saving goes ahead
            // directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                saveLastImage();
            } else {
                int hasWriteStoragePermission = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                    // When the system asks for an explanation, a dialog shows first and
                    // StoragePermissionListener handles its OK. Otherwise the permission is
                    // requested at once.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(activity.getResources().getString(R.string.write_perm));
                        builder.setPositiveButton("OK", new StoragePermissionListener(this));
                        builder.create().show();
                    } else {
                        // The request code 11011 identifies this request in the activity's
                        // permission-result callback.
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11011);
                    }
                } else {
                    saveLastImage();
                }
            }
        }
    }
}
