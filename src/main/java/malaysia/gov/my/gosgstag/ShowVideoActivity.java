/*
 * Plays the video or audio link passed in the LINK extra inside a dialog-themed window, and can
 * save the file to a GOSG folder in public DCIM storage. onCreate reads the extras and restores
 * the playback position from saved state or the VIDEOPOSITION preference. It then applies portrait
 * or landscape styling and wires a VideoView, a media controller and helper listeners for the
 * chosen mode. Download taps go through startDownload, which handles the runtime storage
 * permission and starts DownloadTask; the task's UI callbacks switch between progress text and
 * download button. Shared preferences carry the VideoIsShowing, RESTART, INITORI and VIDEOPOSITION
 * state between this activity and the rest of the app.
 */
package malaysia.gov.my.gosgstag;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import malaysia.gov.my.gosgstag.Helpers.LocaleContextWrapper;

public class ShowVideoActivity  extends Activity {

    VideoView videoView;
    private MediaController mediaController;
    MediaPlayer mediaPlayer;

    /**
     * A second stop flag, checked in the download loop next to isCancelled. onCreate resets it.
     */
    boolean cancelRequested = false;
    Handler handler = new Handler();

    LinearLayout audioConfigLayout;
    LinearLayout videoConfigLayout;

    FrameLayout anchorLayout;
    View muteButton;
    private View downloadAudioButton;
    private View downloadVideoButton;
    private View fullscreenButton;
    private TextView audioProgressText;
    TextView videoProgressText;
    /**
     * Playback position to resume from, in milliseconds. A value of 0 means none was saved and
     * triggers the fallback to the preference.
     */
    int savedPosition = 0;
    private RelativeLayout videoLayout, audioLayout;

    boolean isPrepared = false;

    /**
     * The current or most recent download. onPause cancels it, and startDownload replaces it only
     * when its progress text is hidden.
     */
    private DownloadTask downloadTask;
    private String videoLink = "";
    /**
     * The last path segment of the link with %20 replaced by underscores. It is used as the name
     * of the saved file.
     */
    private String fileName = "";

    /**
     * Chooses between the video and audio layouts. Most later branches, including the download UI
     * callbacks, depend on it.
     */
    boolean isVideo = true;

    /**
     * Taken once in onCreate from the current configuration. It selects the theme, the controller
     * type and the layout margins.
     */
    boolean isPortrait = true;

    AVLoadingIndicatorView progressIndicator;

    Runnable pendingRunnable = new HideControlsRunnable(this);


    @Override
    protected void attachBaseContext(Context base) {
        // Reads the language from the unwrapped base before attaching. A value of 1 gives "en" and
        // anything else gives "ms".
        int language =
                base.getSharedPreferences("MySettingsPrefs", MODE_PRIVATE).getInt("app_lang", 2);
        String langCode = "ms";
        if (language == 1) langCode = "en";
        final ContextWrapper newBase = LocaleContextWrapper.wrapLocaleWithFontScale(base, langCode);
        LocaleContextWrapper.wrapLocale(newBase, langCode);
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // get all the captured variables passed from the previous intent
        Bundle extrasv = getIntent().getExtras();
        // Fields are reset before the extras are read, so the defaults hold when no extras arrive.
        cancelRequested = false;
        videoLink = "";
        fileName = "";
        isVideo=true;


        if (extrasv != null) {
            // For example, a link whose last segment is my%20clip.mp4 gives the file name
            // my_clip.mp4. A missing ISVIDEO extra reads as false, which selects audio mode.
            videoLink = extrasv.getString("LINK");
            isVideo=extrasv.getBoolean("ISVIDEO");
            fileName = new File(videoLink).getName().replace("%20", "_");
        } else {
            // With no extras, RESTART is cleared and the activity is asked to finish. finish
            // returns at once, so the rest of onCreate still runs with an empty link.
            getSharedPreferences("MySettingsPrefs", MODE_PRIVATE).edit().putBoolean("RESTART", false).commit();
            finish();
        }

        SharedPreferences settings = getSharedPreferences("MySettingsPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor2 = settings.edit();
        // Marks playback as showing. onDestroy clears the mark unless RESTART is set.
        editor2.putBoolean("VideoIsShowing", true).commit();
        savedPosition = 0;

        // A position from the saved state wins. The preference is used when nothing was saved or
        // the saved value was 0.
        if (savedInstanceState != null) {
            savedPosition = savedInstanceState.getInt("pos");
        }
        if (savedPosition == 0) {
            savedPosition = settings.getInt("VIDEOPOSITION", 0);
        }

        // The theme has to be chosen before setContentView. In landscape the status bar is also
        // hidden.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setTheme(R.style.videoDialogPortrait);
            isPortrait=true;
        } else {
            setTheme(R.style.videoDialogLand);
            isPortrait=false;
            try {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            } catch (Exception xxx) {
            }
        }


        setContentView(R.layout.activity_show_video);

        try {
            WindowManager.LayoutParams wmlp = getWindow().getAttributes();

            // Removes the dimming behind the dialog-themed window.
            wmlp.dimAmount = 0.0f;
            getWindow().setAttributes(wmlp);
        } catch (Exception xx) {
        }

        Uri uri = Uri.parse(videoLink);

        // shared
        progressIndicator = (AVLoadingIndicatorView) findViewById(R.id.progress);


        // video specific
        videoLayout = (RelativeLayout) findViewById(R.id.video_lay);
        audioLayout = (RelativeLayout) findViewById(R.id.audio_lay);


        if (isVideo) {

            videoLayout.setVisibility(View.VISIBLE);
            audioLayout.setVisibility(View.GONE);

            videoConfigLayout = (LinearLayout) findViewById(R.id.config_lay_video);
            videoConfigLayout.setVisibility(View.GONE);

            downloadVideoButton = findViewById(R.id.download_video);
            fullscreenButton = findViewById(R.id.fullscreen_btn);

            videoProgressText = (TextView) findViewById(R.id.prog_txt_video);
            videoProgressText.setVisibility(View.GONE);


            fullscreenButton.setOnClickListener(new VideoRestartClickListener(this));
            downloadVideoButton.setOnClickListener(new VideoClickListener(this));

            videoView = (VideoView) findViewById(R.id.simpleVideoView);

            videoView.setVideoURI(uri);

            videoView.setOnCompletionListener(new VideoCompletionListener(this));

            anchorLayout = (FrameLayout) findViewById(R.id.anchor_lay);

            // Portrait uses a VideoMediaController placed at the bottom of anchorLayout, which
            // starts hidden. Landscape uses a plain MediaController anchored to the VideoView
            // itself.
            if (isPortrait) {

                fullscreenButton.setBackground(getResources().getDrawable(R.drawable.baseline_fullscreen_black_48));

                mediaController = new VideoMediaController(this, this);
                RelativeLayout.LayoutParams lp;
                lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins((int) getResources().getDimension(R.dimen.config_lay_left_portrait), (int) getResources().getDimension(R.dimen.config_lay_top_portrait), 0, 0);
                videoConfigLayout.setLayoutParams(lp);


                videoView.setMediaController(mediaController);
                mediaController.setMediaPlayer(videoView);

                videoView.setMediaController(mediaController);

                FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);

                lp2.gravity = Gravity.BOTTOM;
                mediaController.setLayoutParams(lp2);

                // move the controller into the anchor layout
                ViewGroup parent2 = (ViewGroup) (mediaController.getParent());
                // A view can have only one parent, so the controller is detached before it is
                // added to the anchor layout.
                parent2.removeView(mediaController);
                anchorLayout.addView(mediaController);


                anchorLayout.setVisibility(View.GONE);


                videoView.setOnTouchListener(new VideoTouchShowListener(this));


            } else {
                fullscreenButton.setBackground(getResources().getDrawable(R.drawable.baseline_fullscreen_exit_black_48));

                mediaController = new MediaController(this);
                anchorLayout.setVisibility(View.GONE);

                videoView.setMediaController(mediaController);
                mediaController.setMediaPlayer(videoView);

                videoView.setMediaController(mediaController);
                mediaController.setAnchorView(videoView);

                RelativeLayout.LayoutParams lp;
                lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins((int) getResources().getDimension(R.dimen.config_lay_left_land), (int) getResources().getDimension(R.dimen.config_lay_top_land), 0, 0);
                videoConfigLayout.setLayoutParams(lp);

                // Landscape uses a different touch listener from portrait, matching its different
                // controller setup.
                videoView.setOnTouchListener(new VideoTouchControlsListener(this));

            }

            videoView.setOnPreparedListener(new VideoPreparedListener(this, videoView));

        } else {
            // audio

            videoLayout.setVisibility(View.GONE);
            audioLayout.setVisibility(View.VISIBLE);


            audioConfigLayout = (LinearLayout) findViewById(R.id.audio_conts);

            audioProgressText = (TextView) findViewById(R.id.prog_txt);
            audioProgressText.setVisibility(View.GONE);
            audioConfigLayout.setVisibility(View.GONE);

            videoView = (VideoView) findViewById(R.id.simpleAudioView);

            videoView.setVideoURI(uri);

            videoView.setOnCompletionListener(new AudioCompletionListener(this));

            // Audio uses a ShowVideoController, which is moved into the audio anchor layout in the
            // same way as the portrait video controller.
            mediaController = new ShowVideoController(this, this);


            videoView.setMediaController(mediaController);
            mediaController.setMediaPlayer(videoView);

            videoView.setMediaController(mediaController);


            FrameLayout anchorLayoutAudio = (FrameLayout) findViewById(R.id.anchor_lay_audio);

            FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);

            lp2.gravity = Gravity.BOTTOM;
            mediaController.setLayoutParams(lp2);

            // move the controller into the anchor layout
            ViewGroup parent2 = (ViewGroup) (mediaController.getParent());
            parent2.removeView(mediaController);
            anchorLayoutAudio.addView(mediaController);


            // The audio controls start hidden. The prepared listener receives this layout together
            // with the view.
            anchorLayoutAudio.setVisibility(View.GONE);

            videoView.setOnPreparedListener(new ShowVideoPreparedListener(this, videoView, anchorLayoutAudio));


            muteButton = findViewById(R.id.mute_btn);
            downloadAudioButton = findViewById(R.id.download_btn);

            // The download button goes through the click listener rather than calling
            // startDownload directly.
            downloadAudioButton.setOnClickListener(new ShowVideoPlayClickListener(this));
            muteButton.setOnClickListener(new ShowVideoMuteClickListener(this));

        }



    }





    @Override
    protected void onDestroy() {
        super.onDestroy();

        SharedPreferences settings = getSharedPreferences("MySettingsPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor2 = settings.edit();

        // While RESTART is true, VideoIsShowing and VIDEOPOSITION are kept so a following instance
        // can resume. Otherwise both are reset.
        if(!settings.getBoolean("RESTART", false)) {

            editor2.putBoolean("VideoIsShowing", false).commit();
            editor2.putInt("VIDEOPOSITION", 0).commit();

        }
    }

    @Override
    protected void onPause() {
        // Leaving the screen cancels any download. The task's onCancelled then restores the
        // download button.
        if (downloadTask != null) {
            downloadTask.cancel(true);

        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 11011 matches the request code that startDownload passes to requestPermissions.
            case 11011: {

                // Check if the only required permission has been granted
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A new task starts only when none exists or its progress text is hidden,
                    // meaning no download is visibly running. This blocks duplicate downloads from
                    // repeated requests.
                    if (downloadTask == null || (!isVideo && audioProgressText.getVisibility() == View.GONE) || (isVideo && videoProgressText.getVisibility() == View.GONE)) {
                        downloadTask = new DownloadTask();
                        downloadTask.execute();
                    }

                } else {
                    Toast.makeText(ShowVideoActivity.this, getResources().getString(R.string.permi_denied), Toast.LENGTH_LONG).show();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        SharedPreferences settings = getSharedPreferences("MySettingsPrefs", MODE_PRIVATE);

        if (isVideo) { // video
            // INITORI values LAND and PORT lock the screen to that orientation while still
            // allowing the sensor to flip it. Any other value lets the sensor decide. Audio
            // ignores the sensor.
            String initOri = settings.getString("INITORI", "");

            if (initOri.equals("LAND")) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else if (initOri.equals("PORT")) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        } else { // audio
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        }

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save UI state changes to the savedInstanceState.
        // This bundle will be passed to onCreate if the process is
        // killed and restarted.
        if (videoView.isPlaying()) {
            outState.putInt("pos", videoView.getCurrentPosition());
        }
    }

    /**
     * Below Android M the storage permission is granted at install, so the task starts directly.
     * From M on it is checked at runtime, with an explanation dialog shown first when the system
     * asks for one. The result returns through onRequestPermissionsResult.
     */
    public void startDownload() {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion < Build.VERSION_CODES.M){
            if (downloadTask == null || (!isVideo && audioProgressText.getVisibility() == View.GONE) || (isVideo && videoProgressText.getVisibility() == View.GONE)) {
                downloadTask = new DownloadTask();
                downloadTask.execute();
            }
        }
        else {

            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    dialogBuilder.setMessage(getResources().getString(R.string.write_perm));
                    dialogBuilder.setPositiveButton("OK", new WriteStoragePermissionListener(this));

                    dialogBuilder.create().show();

                } else {

                    // No explanation needed, we can request the permission.

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            11011);
                }
            } else {
                // permission already granted
                if (downloadTask == null || (!isVideo && audioProgressText.getVisibility() == View.GONE) || (isVideo && videoProgressText.getVisibility() == View.GONE)) {
                    downloadTask = new DownloadTask();
                    downloadTask.execute();
                }

            }
        }
    }

    /**
     * Runs the download off the main thread. It returns null on failure or cancellation, EXISTS
     * when the file is already present and DONE on success, and onPostExecute turns these results
     * into toasts.
     */
    class DownloadTask extends AsyncTask<String, Integer, String> {

        // Output File
        File outputFile;

        @Override
        protected String doInBackground(String... arg0) {
            HttpURLConnection c = null;
            FileOutputStream fos = null;
            try {
                // An empty link or file name means there is nothing to fetch.
                if (videoLink.equals("") || fileName.equals(""))
                    return null;

                File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File dir = new File(sdCard.getAbsolutePath() + File.separator + "GOSG");
                dir.mkdirs();


                // Output file
                outputFile = new File(dir, fileName);
                // An existing file with the same name ends the task before any network access.
                if (outputFile.exists()) {
                    return "EXISTS";
                }

                // Download the file
                URL url = new URL(videoLink);
                c = (HttpURLConnection) url.openConnection();
                // getResponseCode already opens the connection, so the later connect call has no
                // further effect.
                int responseCode = c.getResponseCode();
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    System.out.println("No file to download. Server replied HTTP code: " + responseCode);
                    return null;
                }


                c.connect();
                fos = new FileOutputStream(outputFile);

                //Get the InputStream
                InputStream is = c.getInputStream();
                // The content length is -1 when the server sends none. Progress is then not
                // published.
                int fileLength = c.getContentLength();
                //Create a byte buffer array to read data from the connection
                byte[] buffer = new byte[1024];
                int len = 0;
                long total = 0;

                //And start reading the buffer
                while ((len = is.read(buffer)) > 0) {

                    // stop and remove the partial file when cancelled
                    if (isCancelled() || cancelRequested) {
                        // Checked after each read of up to 1024 bytes. The partial file is deleted
                        // so a later attempt does not report EXISTS.
                        is.close();

                        outputFile.delete();
                        return null;
                    }

                    fos.write(buffer, 0, len);
                    total += len;
                    // For example, 512000 of 2048000 bytes gives 25. total is a long, so total*100
                    // stays within range for large files.
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                }
                fos.close();

                return "DONE";
            } catch (Exception e) {
                e.printStackTrace();
                // remove the partial file
                if (fos != null) {
                    // The file is deleted only when the output stream was opened, which is the
                    // point at which the file was created.
                    outputFile.delete();
                }
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception ignored) {
                    }
                }
                if (c != null) {
                    c.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onCancelled(String sie) {
            super.onCancelled(sie);

            // Runs instead of onPostExecute after a cancel. It restores the download button and
            // hides the progress views for the active mode.
            if (!isVideo) {
                audioProgressText.setVisibility(View.GONE);
                downloadAudioButton.setVisibility(View.VISIBLE);
            } else {
                videoConfigLayout.setVisibility(View.GONE);
                videoProgressText.setVisibility(View.GONE);
                downloadVideoButton.setVisibility(View.VISIBLE);
            }
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Hides the button while the task runs. The progress text it shows is what
            // startDownload and the permission callback check before allowing a new task.
            if (!isVideo) {
                audioProgressText.setVisibility(View.VISIBLE);
                downloadAudioButton.setVisibility(View.GONE);
                audioProgressText.setText(getResources().getString(R.string.downloading));
            } else {
                videoConfigLayout.setVisibility(View.VISIBLE);
                videoProgressText.setVisibility(View.VISIBLE);
                downloadVideoButton.setVisibility(View.GONE);
                videoProgressText.setText(getResources().getString(R.string.downloading));
            }


        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            if (!isVideo) {
                // The localized "downloading" string followed by the percent from publishProgress.
                audioProgressText.setText(getResources().getString(R.string.downloading) + " " + progress[0] + "%");
            } else {
                videoProgressText.setText(getResources().getString(R.string.downloading) + " " + progress[0] + "%");
            }

        }

        @Override
        protected void onPostExecute(String sie) {
            super.onPostExecute(sie);

            // Both endings restore the idle UI before the result is reported.
            if (!isVideo) {
                audioProgressText.setVisibility(View.GONE);
                downloadAudioButton.setVisibility(View.VISIBLE);
            } else {
                videoConfigLayout.setVisibility(View.GONE);
                videoProgressText.setVisibility(View.GONE);
                downloadVideoButton.setVisibility(View.VISIBLE);
            }

            // A null result shows no message, whether it came from a failure, an HTTP error or an
            // empty link.
            if (sie != null && sie.equals("EXISTS"))
                Toast.makeText(ShowVideoActivity.this, getResources().getString(R.string.file_exist), Toast.LENGTH_LONG).show();


            if (sie != null && sie.equals("DONE")) {
                Toast.makeText(ShowVideoActivity.this, getResources().getString(R.string.file_saved), Toast.LENGTH_LONG).show();


                try {
                    // scan immediately to be able to display
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // The scan broadcast makes the new file visible to media apps right away.
                    // Failures are ignored, because the file is already saved.
                    Uri contentUri = Uri.fromFile(outputFile);
                    intent.setData(contentUri);
                    sendBroadcast(intent);
                } catch (Exception xx) {
                }

            }
        }


    }
}
