package it.sephiroth.android.library.imagezoom;

import android.animation.ValueAnimator;

/**
 * Applies each animated value together with the two floats fixed at construction.
 */
class d implements ValueAnimator.AnimatorUpdateListener {

    final ImageViewTouchBase c;
    final float a;
    final float b;

    d(ImageViewTouchBase imageView, float targetX, float targetY) {
        this.c = imageView;
        this.a = targetX;
        this.b = targetY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must yield Float values, or this cast throws.
        float scale = (float) animation.getAnimatedValue();
        c.zoomTo(scale, a, b);
        c.postInvalidateOnAnimation();
    }
}
