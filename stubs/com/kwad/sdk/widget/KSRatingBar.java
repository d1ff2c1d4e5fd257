// Stand-in for the ad SDK's star rating view: a platform rating bar of five stars
package com.kwad.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class KSRatingBar extends RatingBar {
    public KSRatingBar(Context context) {
        super(context);
    }

    public KSRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        setNumStars(5);
        setRating(Math.max(0f, Math.min(5f, star)));
    }
}
