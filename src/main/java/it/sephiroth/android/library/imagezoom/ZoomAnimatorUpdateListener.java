/*
 * Feeds each frame of a ValueAnimator into an image zoom: the animated value is the scale, applied
 * about one fixed point, and a redraw is then scheduled.
 */
package it.sephiroth.android.library.imagezoom;

import android.animation.ValueAnimator;

class ZoomAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ImageViewTouchBase imageView;
    final float targetX;
    final float targetY;

    ZoomAnimatorUpdateListener(ImageViewTouchBase imageView, float targetX, float targetY) {
        this.imageView = imageView;
        this.targetX = targetX;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must yield floats, or this cast throws.
        float scale = (float) animation.getAnimatedValue();
        imageView.zoomTo(scale, targetX, targetY);
        imageView.postInvalidateOnAnimation();
    }
}
