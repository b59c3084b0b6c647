/*
 * Static helpers that start an animation on a view right away. rotateView and showScaleAnimation
 * use the older view animations, which move only the drawing, while showAnimation and
 * showAlphaAnimation use property animators that change translationY and alpha themselves.
 */
package com.garnevex.common.tools;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

/**
 * View animations.
 */
public class AnimationTools {

    /** Spins v about its centre until clearAnimation. */
    public static void rotateView(View v, long duration, float from, float to) {
        // Example: rotateView(v, 1000, 0, 360) turns v once a second, repeating until
        // clearAnimation is called.
        RotateAnimation a = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        a.setDuration(duration);
        a.setRepeatCount(Animation.INFINITE);
        v.startAnimation(a);
    }

    /** Slides v vertically from fromY to toY. */
    public static AnimatorSet showAnimation(View v, long duration, float fromY, float toY) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(v, "translationY", fromY, toY));
        set.setDuration(duration);
        set.start();
        // Returned so the caller can cancel it or add a listener.
        return set;
    }

    public static void showAlphaAnimation(View v, long duration, float from, float to) {
        ObjectAnimator.ofFloat(v, "alpha", from, to).setDuration(duration).start();
    }

    /** Scales v about its centre and keeps the end size. */
    public static void showScaleAnimation(View v, long duration, float from, float to) {
        ScaleAnimation a = new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        a.setDuration(duration);
        // Without fillAfter the view would jump back to its normal size at the end.
        a.setFillAfter(true);
        v.startAnimation(a);
    }
}
