/*
 * Touch handler for a scrollable title that stops the title's parent from intercepting touch
 * events.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.view.MotionEvent;
import android.view.View;

class DisallowInterceptTouchListener implements View.OnTouchListener {

    final ContentAdapter.ParticipationViewHolder holder;
    final ContentAdapter adapter;

    DisallowInterceptTouchListener(ContentAdapter adapter, ContentAdapter.ParticipationViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        holder.titleText.getParent().requestDisallowInterceptTouchEvent(true);
        // Returning false leaves the event to the TextView's own handling, so its scrolling still
        // works.
        return false;
    }
}
