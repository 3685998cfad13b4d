/*
 * A GridView that grows to the full height of its rows instead of scrolling within a fixed height.
 */
package malaysia.gov.my.gosgstag.CustomCalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class CalendarGridView extends GridView {
    public CalendarGridView(Context context) {
        super(context);
    }

    public CalendarGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CalendarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int xHeightSpec;
        // An AT_MOST bound far larger than any screen lets the grid measure every row; the value
        // still fits within a MeasureSpec's size bits.
        xHeightSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, xHeightSpec);
    }
}
