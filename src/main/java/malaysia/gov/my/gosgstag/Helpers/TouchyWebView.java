/*
 * WebView that passes each touch to a pinch detector and keeps its parent from taking touches
 * during two-finger gestures or while zoomed past the first scale. The detector is built with a
 * WebViewScaleListener in every constructor. Both scale values are changed only through
 * setInitScale and setCurrScale.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.webkit.WebView;

public class TouchyWebView extends WebView {

	private ScaleGestureDetector scaleDetector;
	
	/**
	 * -1 marks an unset value; the zoom test in onTouchEvent is skipped while initScale is still
	 * -1.
	 */
	private float initScale = -1 , currScale = -1;
	
	private Context context;
	
    public TouchyWebView(Context context) {
        super(context);
        this.context = context;
        this.setupScaleDetector();
    }
    
    public TouchyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setupScaleDetector();
    }

    public TouchyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.setupScaleDetector();
    }

    private void setupScaleDetector()
    {
    	this.scaleDetector = new ScaleGestureDetector(context, new WebViewScaleListener(this));
    }
    
    public float getCurrScale()
    {
    	return currScale;
    }
    
    public float getInitScale()
    {
    	return initScale;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) 
    {
        // keep the parent from intercepting while pinching or while zoomed in
        if ((ev.getPointerCount() == 2) || ((initScale != -1) && (initScale < currScale)))
            requestDisallowInterceptTouchEvent(true);
        
        // The detector sees every event before the WebView's own handling, and the WebView's
        // result is what gets returned.
        this.scaleDetector.onTouchEvent(ev);
        
        return super.onTouchEvent(ev);
    }
    
    public void setCurrScale(float scale)
    {
    	this.currScale = scale;
    }
    
    public void setInitScale(float initScale)
    {
    	this.initScale = initScale;
    }
}
