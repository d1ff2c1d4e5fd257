// Stand-in for the plug-in loader's binary XML namespace stack: the namespaces declared at each element depth.
package com.bytedance.pangle.host.binary;

import java.util.ArrayList;
import java.util.List;

public class StateTracker {
    private final List<List<int[]>> levels = new ArrayList<>();

    /** Opens a new element depth. */
    public void init() {
        levels.add(new ArrayList<int[]>());
    }

    /** Closes the current element depth and the namespaces declared in it. */
    public void applyPending() {
        if (!levels.isEmpty()) {
            levels.remove(levels.size() - 1);
        }
    }

    public void push(int prefixRef, int uriRef) {
        if (levels.isEmpty()) {
            init();
        }
        levels.get(levels.size() - 1).add(new int[]{prefixRef, uriRef});
    }

    public boolean pop() {
        if (levels.isEmpty()) {
            return false;
        }
        List<int[]> current = levels.get(levels.size() - 1);
        if (current.isEmpty()) {
            return false;
        }
        current.remove(current.size() - 1);
        return true;
    }

    public int getDepth() {
        return levels.size();
    }

    /** The number of namespaces declared at the current depth. */
    public int getIndex() {
        return levels.isEmpty() ? 0 : levels.get(levels.size() - 1).size();
    }

    public void clear() {
        levels.clear();
    }
}
