// Stand-in for the ad SDK's RecyclerEventSource, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

import java.util.HashSet;
import java.util.Set;

/** What a list has already reported: its visible range, the items bound once and the item count it asked more for. */
public class RecyclerEventSource {
    public int first = -1;
    public int last = -1;
    public final Set<Integer> boundPositions = new HashSet<>();
    public int refreshedCount = -1;

    /** Whether the visible range differs from the one reported last; keeps the new one. */
    public boolean updateRange(int first, int last) {
        if (first == this.first && last == this.last) {
            return false;
        }
        this.first = first;
        this.last = last;
        return true;
    }

    /** Whether the item at a position is bound for the first time. */
    public boolean markBound(int position) {
        return boundPositions.add(position);
    }

    /** Whether the end of a list with this many items is reached for the first time. */
    public boolean markRefresh(int itemCount) {
        if (itemCount == refreshedCount) {
            return false;
        }
        refreshedCount = itemCount;
        return true;
    }
}
