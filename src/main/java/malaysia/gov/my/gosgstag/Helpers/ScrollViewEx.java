/*
 * ScrollView that reports its scroll position to listeners for bottom reached, top reached and top
 * left. Each scroll change compares the last child's bottom edge with the visible bottom, then
 * checks the offset against a 30-pixel top zone before passing the event on to ScrollView.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class ScrollViewEx extends ScrollView {

	public interface OnBottomReachedListener {
        void onBottomReached();
    }

    public interface OnTopLeavedListener {
        void onTopLeaved();
    }

    public interface OnTopReachedListener {
        void onTopReached();
    }

	OnBottomReachedListener bottomReachedListener;

	OnTopLeavedListener topLeavedListener;

	OnTopReachedListener topReachedListener;

	public ScrollViewEx(Context context) {
		super(context);
	}

	public ScrollViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollViewEx(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	
	public OnBottomReachedListener getOnBottomReachedListener() {
		return bottomReachedListener;
	}

	public OnTopLeavedListener getOnTopLeavedListener() {
		return topLeavedListener;
	}

	public OnTopReachedListener getOnTopReachedListener() {
		return topReachedListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		View view = getChildAt(getChildCount() - 1);
		// The diff is zero only on an exact match. For example, a child bottom of 2000, a height
		// of 800 and a scrollY of 1200 gives 0 and fires onBottomReached.
		int diff = (view.getBottom() - (getHeight() + getScrollY()));

		if (diff == 0) {
			if (bottomReachedListener != null)
				bottomReachedListener.onBottomReached();
		}
		
		// These run on every scroll change, not just when the offset crosses the limit. A scrollY
		// from 0 to 30 calls onTopReached, and a larger value calls onTopLeaved. Unlike the bottom
		// listener, both must be set before any scrolling.
		if(getScrollY() <= 30)
			topReachedListener.onTopReached();
		else
			topLeavedListener.onTopLeaved();
		
		super.onScrollChanged(l, t, oldl, oldt);
		
	}

	public void setOnBottomReachedListener(
			OnBottomReachedListener onBottomReachedListener) {
		this.bottomReachedListener = onBottomReachedListener;
	}

	public void setOnTopLeavedListener(
			OnTopLeavedListener onTopLeavedListener) {
		this.topLeavedListener = onTopLeavedListener;
	}

	public void setOnTopReachedListener(
			OnTopReachedListener onTopReachedListener) {
		this.topReachedListener = onTopReachedListener;
	}

}
