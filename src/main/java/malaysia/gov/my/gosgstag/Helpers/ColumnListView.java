package malaysia.gov.my.gosgstag.Helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that follows the item under the finger itself: the item shows as pressed after the tap
 * timeout, and a long press goes to the item long-click listener. Item clicks stay with ListView;
 * a long press that the listener consumes takes the place of the click.
 */
public class ColumnListView extends ListView {

    enum TouchState { REST, DOWN, SCROLL, LONG_PRESS }

    /**
     * The item that was under the finger when the touch went down.
     */
    static class PressedItem {
        final View view;
        final int position;
        final long id;

        PressedItem(View view, int position, long id) {
            this.view = view;
            this.position = position;
            this.id = id;
        }
    }

    /**
     * Set by ColumnListObserver when the adapter data changes, cleared on the next layout.
     */
    boolean dataChanged;
    PressedItem pressedItem;
    TouchState touchState = TouchState.REST;

    private final int touchSlop;
    private float downX;
    private float downY;
    private ListAdapter observedAdapter;
    private ColumnListObserver observer;
    private ColumnPressRunnable pendingPress;
    private LongPressRunnable pendingLongPress;

    public ColumnListView(Context context) {
        this(context, null);
    }

    public ColumnListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public ColumnListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (observedAdapter != null && observer != null) {
            observedAdapter.unregisterDataSetObserver(observer);
        }
        resetState();
        super.setAdapter(adapter);
        observedAdapter = adapter;
        if (adapter != null) {
            observer = new ColumnListObserver(this);
            adapter.registerDataSetObserver(observer);
        }
    }

    /**
     * Long presses are detected here, so ListView's own detection is switched off.
     */
    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        super.setOnItemLongClickListener(listener);
        setLongClickable(false);
    }

    @Override
    protected void layoutChildren() {
        // After a data change the pressed view may show another item.
        if (dataChanged) {
            resetState();
            dataChanged = false;
        }
        super.layoutChildren();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                resetState();
                downX = ev.getX();
                downY = ev.getY();
                int position = pointToPosition((int) downX, (int) downY);
                if (position != INVALID_POSITION && getAdapter() != null && getAdapter().isEnabled(position)) {
                    pressedItem = new PressedItem(getChildAt(position - getFirstVisiblePosition()), position, getItemIdAtPosition(position));
                    touchState = TouchState.DOWN;
                    pendingPress = new ColumnPressRunnable(this);
                    postDelayed(pendingPress, ViewConfiguration.getTapTimeout());
                    if (getOnItemLongClickListener() != null) {
                        pendingLongPress = new LongPressRunnable(this);
                        postDelayed(pendingLongPress, ViewConfiguration.getLongPressTimeout());
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchState == TouchState.DOWN
                        && (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop)) {
                    resetState();
                    touchState = TouchState.SCROLL;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchState == TouchState.LONG_PRESS) {
                    // The consumed long press replaces the click, so ListView sees a cancel.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    resetState();
                    return true;
                }
                if (touchState == TouchState.DOWN && pressedItem != null && pressedItem.view != null) {
                    // A quick tap still shows the pressed state for a moment.
                    pressedItem.view.setPressed(true);
                    postDelayed(new PressResetRunnable(this, pressedItem.view), ViewConfiguration.getPressedStateDuration());
                    pressedItem = null;
                }
                resetState();
                break;
            case MotionEvent.ACTION_CANCEL:
                resetState();
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Drops the pending press callbacks, clears the pressed view and returns to REST.
     */
    void resetState() {
        if (pendingPress != null) {
            removeCallbacks(pendingPress);
            pendingPress = null;
        }
        if (pendingLongPress != null) {
            removeCallbacks(pendingLongPress);
            pendingLongPress = null;
        }
        if (pressedItem != null && pressedItem.view != null) {
            pressedItem.view.setPressed(false);
        }
        pressedItem = null;
        touchState = TouchState.REST;
    }
}
