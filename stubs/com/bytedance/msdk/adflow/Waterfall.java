// Stand-in for the mediation SDK's waterfall of one ad request: the levels it reached, in order, and which of them,
// and its bidding and normal parts, are complete; and the kind of source it was built from.
package com.bytedance.msdk.adflow;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Waterfall {
    private final List<Integer> levels = new ArrayList<>();
    private final Set<Integer> completedLevels = new HashSet<>();
    private boolean biddingComplete;
    private boolean normalComplete;
    private int sourceType;

    public synchronized void reachLevel(int level) {
        if (!levels.contains(level)) {
            levels.add(level);
        }
    }

    public synchronized void completeLevel(int level) {
        completedLevels.add(level);
    }

    public synchronized void setBiddingComplete(boolean complete) {
        biddingComplete = complete;
    }

    public synchronized void setNormalComplete(boolean complete) {
        normalComplete = complete;
    }

    public synchronized boolean isLevelReached(int level) {
        return levels.contains(level);
    }

    public synchronized boolean isLevelComplete(int level) {
        return completedLevels.contains(level);
    }

    public synchronized boolean isBiddingComplete() {
        return biddingComplete;
    }

    public synchronized boolean isNormalComplete() {
        return normalComplete;
    }

    public synchronized List<Integer> getLevels() {
        return new ArrayList<>(levels);
    }

    public synchronized int getCurrentLevel() {
        return levels.isEmpty() ? 0 : levels.get(levels.size() - 1);
    }

    public synchronized void release() {
        levels.clear();
        completedLevels.clear();
        biddingComplete = false;
        normalComplete = false;
    }

    // The kind of source this waterfall was built from.
    public synchronized int getSourceType() {
        return sourceType;
    }

    public synchronized void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    // Done once both its bidding and its normal parts are complete.
    public synchronized boolean isDone() {
        return biddingComplete && normalComplete;
    }
}
