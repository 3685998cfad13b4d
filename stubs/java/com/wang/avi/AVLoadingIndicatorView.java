/*
 * Stand-in for the AVLoadingIndicatorView library (com.wang.avi), which no registry here serves.
 * A plain busy indicator: a ProgressBar that shows and hides itself, with the calls the app makes.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void smoothToShow() {
        show();
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
