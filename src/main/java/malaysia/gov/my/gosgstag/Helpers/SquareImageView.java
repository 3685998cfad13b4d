/*
 * ImageView drawn as a square whose side is its measured width less a spacing dimension taken from
 * resources.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import malaysia.gov.my.gosgstag.R;

public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int margin = (int) getResources().getDimension(R.dimen.vertical_space2); // margin subtracted from the measured width

        // The measured height is ignored and the width is reused for both sides, so a width of 300
        // and a margin of 16 give a 284 by 284 view.
        setMeasuredDimension(getMeasuredWidth()-margin, getMeasuredWidth()-margin);
    }
}
