package com.sa.cookwithclover.uimodals;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Fades the first view out, then fades the second view in, each over the same duration.
 */
public class CrossFader
{
    private View mView1;
    private View mView2;
    private int mDuration;

    public CrossFader(View view1, View view2, int fadeDuration)
    {
        mView1 = view1;
        mView2 = view2;
        mDuration = fadeDuration;
    }

    public void start()
    {
        // A fade-out still running on the second view is stopped without its listener, so it
        // cannot hide the view after this fade-in (a reply within the first fade's time).
        mView2.animate().setListener(null).cancel();
        // The second view starts transparent but visible so its fade-in can be seen.
        mView2.setAlpha(0);
        mView2.setVisibility(View.VISIBLE);

        mView1.animate()
                .alpha(0)
                .setDuration(mDuration)
                .setListener(new AnimatorListenerAdapter()
                {
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        // GONE frees the first view's layout space before the second view fades
                        // in.
                        mView1.setVisibility(View.GONE);

                        mView2.animate()
                                .alpha(1)
                                .setDuration(mDuration)
                                .setListener(null);
                    }
                });
    }
}
