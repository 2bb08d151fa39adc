/*
 * Plays short alpha animations on an ImageView: a white flash that fades out, a fade-in/fade-out
 * pair run twice, and an endlessly restarting fade-in. Each method acts only when the given
 * Context is an Activity, and it builds and attaches the animation inside runOnUiThread. With any
 * other Context the call does nothing. The methods share no state, so calls are independent of
 * each other.
 */
package com.drateria.sdk.imaging;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class AnimationHelper{

    /**
     * Shows a white overlay at full opacity and fades it to transparent over 500 ms. The view ends
     * up GONE, so it should be an overlay the caller is willing to have hidden.
     */
    public static void startCameraFlashAnimation(final Context mContext, final ImageView iv_flashAnimation) {

        if (mContext instanceof Activity) {
            final Activity act = (Activity) mContext;
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Animation fadeAnimation = new AlphaAnimation(1, 0);
                    fadeAnimation.setDuration(500);
                    fadeAnimation.setInterpolator(new LinearInterpolator());
                    iv_flashAnimation.setVisibility(View.VISIBLE);
                    iv_flashAnimation.setBackgroundResource(android.R.color.white);
                    iv_flashAnimation.startAnimation(fadeAnimation);
                    // The hide delay matches the 500 ms fade, so the view is reset to transparent
                    // and GONE at about the moment the fade completes. Without this step the view
                    // would stay visible with a white background once the animation ends.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            iv_flashAnimation.setBackgroundResource(android.R.color.transparent);
                            iv_flashAnimation.setVisibility(View.GONE);
                        }
                    }, 500);
                }

            });
        }
    }

    /**
     * Durations are in milliseconds, and one pass lasts fadeInDuration + timeBetween +
     * fadeOutDuration.
     */
    public static void fadeInAndOutAnimation(final Context mContext, final ImageView imageView, final int fadeInDuration, final int fadeOutDuration, final int timeBetween){
        if (mContext instanceof Activity) {
            final Activity act = (Activity) mContext;
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Fade in defined animation duration
                    Animation fadeInAnimation = new AlphaAnimation(0, 1);
                    fadeInAnimation.setInterpolator(new DecelerateInterpolator());
                    fadeInAnimation.setDuration(fadeInDuration);

                    // Fade out after gap defined animation duration
                    Animation fadeOutAnimation = new AlphaAnimation(1, 0);
                    fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
                    // The offset counts from the start of the set. For example, with fadeIn 300,
                    // gap 200 and fadeOut 400, the fade-out begins at 500 ms and the pass ends at
                    // 900 ms.
                    fadeOutAnimation.setStartOffset(fadeInDuration + timeBetween);
                    fadeOutAnimation.setDuration(fadeOutDuration);

                    // Combine both animations, each keeping its own interpolator
                    AnimationSet animation = new AnimationSet(false);
                    animation.addAnimation(fadeInAnimation);
                    animation.addAnimation(fadeOutAnimation);

                    // Repeat once
                    animation.setRepeatCount(1);
                    // An AnimationSet ignores its repeat count, so the second pass is started here.
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        // This flag belongs to a single call, so the end callback restarts the set
                        // only once, giving two passes in total.
                        private boolean repeated;

                        @Override
                        public void onAnimationStart(Animation a) {
                        }

                        @Override
                        public void onAnimationEnd(final Animation a) {
                            if (!repeated) {
                                repeated = true;
                                // The restart is posted to the view's queue, so it runs as a later
                                // message rather than inside the end callback itself.
                                imageView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        imageView.startAnimation(a);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation a) {
                        }
                    });

                    // Attaches the set without calling startAnimation; the second pass uses
                    // startAnimation on the same set.
                    imageView.setAnimation(animation);
                }
            });
        }
    }

    /**
     * The caller's listener receives this animation's callbacks, including a repeat callback on
     * each restart, because the fade never ends on its own.
     */
    public static void fadeInAnimationWithListener(final Context mContext, final ImageView imageView, final int fadeInDuration,
                                       final Animation.AnimationListener animationListener){
        if (mContext instanceof Activity) {
            final Activity act = (Activity) mContext;
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Fade in defined animation duration
                    Animation fadeInAnimation = new AlphaAnimation(0, 1);
                    fadeInAnimation.setInterpolator(new DecelerateInterpolator());
                    fadeInAnimation.setDuration(fadeInDuration);
                    fadeInAnimation.setFillAfter(true);

                    // Restart the fade in endlessly
                    fadeInAnimation.setRepeatMode(Animation.RESTART);
                    // INFINITE combined with RESTART makes alpha jump back to 0 at each cycle
                    // instead of reversing.
                    fadeInAnimation.setRepeatCount(Animation.INFINITE);
                    fadeInAnimation.setAnimationListener(animationListener);
                    imageView.setAnimation(fadeInAnimation);
                }
            });
        }


    }

}
