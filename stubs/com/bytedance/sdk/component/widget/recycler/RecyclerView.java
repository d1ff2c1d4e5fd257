// Stand-in for the SDK's recycler list widget (obfuscated names): AndroidX's RecyclerView under the names that the template list calls.
package com.bytedance.sdk.component.widget.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }

    /** The adapter position of a child view. */
    public int an(View child) {
        return getChildAdapterPosition(child);
    }

    public void d(gb decoration) {
        addItemDecoration(decoration);
    }

    public void d(OnScrollListener listener) {
        addOnScrollListener(listener);
    }

    /** A layout manager: items in a vertical line. */
    public static class tt extends androidx.recyclerview.widget.LinearLayoutManager {
        public tt(Context context) {
            super(context);
        }
    }

    /** The list's state while offsets are asked for. */
    public static class jh {
        public final State state;

        public jh(State state) {
            this.state = state;
        }
    }

    /** An item decoration: d gives the offsets of an item's view. */
    public static class gb extends ItemDecoration {
        public void d(Rect outRect, View view, RecyclerView parent, jh state) {
            outRect.set(0, 0, 0, 0);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, androidx.recyclerview.widget.RecyclerView parent, State state) {
            if (parent instanceof RecyclerView) {
                d(outRect, view, (RecyclerView) parent, new jh(state));
            } else {
                super.getItemOffsets(outRect, view, parent, state);
            }
        }
    }
}
