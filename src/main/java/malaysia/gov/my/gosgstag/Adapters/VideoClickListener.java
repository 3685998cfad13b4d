/*
 * Starts ShowVideoActivity for a gallery item, using the app's trimmed base URL followed by the
 * item's media file path as the link. Before that it writes an empty "INITORI" and a zero
 * "VIDEOPOSITION" into the "MySettingsPrefs" store.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.models.GalleryAlbumListItem;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.ShowVideoActivity;

class VideoClickListener implements View.OnClickListener {
    final GalleryAlbumAdapter adapter;
    final GalleryAlbumListItem item;

    VideoClickListener(GalleryAlbumAdapter adapter, GalleryAlbumListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences appPrefsRemember = adapter.activity.getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appPrefsRemember.edit();
        // Each value is committed on its own, and commit writes to storage synchronously before
        // returning.
        editor.putString("INITORI", "").commit();
        editor.putInt("VIDEOPOSITION", 0).commit();
        GlobalClass global = (GlobalClass) adapter.context.getApplicationContext();
        String videoPath = global.getBaseUrlTrimmed() + item.getMediaFile();

        Intent intent = new Intent(adapter.activity, ShowVideoActivity.class);
        // Only spaces are escaped, so "media/my clip.mp4" becomes "media/my%20clip.mp4"; other
        // reserved characters pass through unchanged.
        intent.putExtra("LINK", videoPath.replace(" ","%20"));
        // ISVIDEO is true only when the adapter's display mode is 4.
        intent.putExtra("ISVIDEO", adapter.displayMode == 4);
        adapter.activity.startActivity(intent);
    }
}
