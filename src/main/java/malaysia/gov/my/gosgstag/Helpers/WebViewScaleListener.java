package malaysia.gov.my.gosgstag.Helpers;

import android.view.ScaleGestureDetector;

/**
 * Keeps the parents of a TouchyWebView from taking touches for as long as a pinch lasts.
 */
class WebViewScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final TouchyWebView webView;

    WebViewScaleListener(TouchyWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        webView.requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        webView.requestDisallowInterceptTouchEvent(true);
        return true;
    }
}
