// Stand-in for the ad SDK's row of an app's tags: one text view a tag
package com.kwad.components.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class KsAppTagsView extends LinearLayout {
    public KsAppTagsView(Context context) {
        super(context);
    }

    public KsAppTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppTags(List<String> tags) {
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            TextView view = new TextView(getContext());
            view.setText(tag);
            addView(view);
        }
    }
}
