/*
 * Drives two integers for a detection overlay, an alpha and a radius, with ValueAnimators. It
 * keeps their latest values so a view can read getAlpha and getRadius from inside its update
 * listener. animateBorder pulses the alpha without end, finishBorderAnimation stops the pulse and
 * raises the alpha to 255 once, and animateClip grows the radius once. Durations are in
 * milliseconds, and the setters affect only animators started after the setter is called.
 */
package com.renrolia.norsavio.ux;

import android.animation.ValueAnimator;

/**
 * Manager for the different values related to the border and clip animations.
 */
class AnimatorManager {
    private static final int ALPHA_END = 255;

    private int finalBorderRadius = 200;
    private int clipAnimationTime = 300;
    private int borderAnimationTime = 500;
    private int resultAnimationTime = 600;
    /**
     * Starting clip radius in pixels. animateClip always starts from the current value, so a
     * second call continues from where the first one ended.
     */
    private int radius = 139;
    private int alpha = 0;

    private float displayDensity;

    //Holds the border animator so we can cancel it when the
    //border animation is finished.
    private ValueAnimator borderAnimator;

    AnimatorManager(float displayDensity) {
        this.displayDensity = displayDensity;
    }

    /**
     * Pulses from the current alpha up to 255 and back again, forever, with each leg taking
     * borderAnimationTime. The stored alpha is updated before the caller's listener runs, so a
     * redraw sees the new value.
     */
    void animateBorder(final ValueAnimator.AnimatorUpdateListener listener) {
        borderAnimator = ValueAnimator.ofInt(alpha, ALPHA_END);
        borderAnimator.setDuration(borderAnimationTime);
        borderAnimator.setRepeatCount(ValueAnimator.INFINITE);
        borderAnimator.setRepeatMode(ValueAnimator.REVERSE);
        borderAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                alpha = (int) valueAnimator.getAnimatedValue();
                listener.onAnimationUpdate(valueAnimator);

            }
        });
        borderAnimator.start();
    }

    void animateClip(final ValueAnimator.AnimatorUpdateListener listener) {

        // The end radius is scaled by display density. For example, 200 at density 2.0 gives 400
        // pixels, so the clip grows from 139 to 400.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(radius, (int) (finalBorderRadius * displayDensity));
        valueAnimator.setDuration(clipAnimationTime);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                radius = (int) valueAnimator.getAnimatedValue();
                listener.onAnimationUpdate(valueAnimator);
            }
        });
        valueAnimator.start();
    }

    void finishBorderAnimation(final ValueAnimator.AnimatorUpdateListener listener) {
        // Does nothing unless animateBorder has run, since otherwise there is no pulse to end.
        if (borderAnimator != null) {
            borderAnimator.cancel();

            // Starts from wherever the pulse was cancelled. For example, alpha 80 rises to 255
            // over resultAnimationTime, so the border ends fully opaque without a jump.
            ValueAnimator alphaAnim = ValueAnimator.ofInt(alpha, ALPHA_END);
            alphaAnim.setDuration(resultAnimationTime);
            alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    alpha = (int) valueAnimator.getAnimatedValue();
                    listener.onAnimationUpdate(valueAnimator);
                }

            });
            alphaAnim.start();
        }
    }

    int getAlpha() {
        return alpha;
    }

    int getRadius() {
        return radius;
    }

    void setBorderAnimationTime(int borderAnimationTime) {
        this.borderAnimationTime = borderAnimationTime;
    }

    void setClipAnimationTime(int clipAnimationTime) {
        this.clipAnimationTime = clipAnimationTime;
    }

    void setFinalBorderRadius(int finalBorderRadius) {
        this.finalBorderRadius = finalBorderRadius;
    }

    void setResultAnimationTime(int resultAnimationTime) {
        this.resultAnimationTime = resultAnimationTime;
    }
}
