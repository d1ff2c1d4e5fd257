// Stand-in for the mediation SDK's waterfall of one ad request: the levels it reached, in order, and which of them,
// and its bidding and normal parts, are complete; and the kind of source it was built from. It also counts each level's
// finished ads, its timeouts and the bid's state.
package com.bytedance.msdk.adflow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Waterfall {
    private final List<Integer> levels = new ArrayList<>();
    private final Set<Integer> completedLevels = new HashSet<>();
    private boolean biddingComplete;
    private boolean normalComplete;
    private int sourceType;
    // The slot's level order, each level's ad count and its finished ads, the timed-out levels and the bid state
    // (-1 none, 0 running, 1 got ads, 2 failed).
    private final List<Integer> plannedLevels = new ArrayList<>();
    private final Map<Integer, Integer> levelSizes = new HashMap<>();
    private final Map<Integer, Set<String>> finishedAds = new HashMap<>();
    private final Set<Integer> timedOutLevels = new HashSet<>();
    private boolean totalTimeout;
    private int bidState = -1;
    private int maxAdCount;
    private int serverBidCount;
    private int clientBidCount;
    private List<?> bidAds;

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
        plannedLevels.clear();
        levelSizes.clear();
        finishedAds.clear();
        timedOutLevels.clear();
        totalTimeout = false;
        bidState = -1;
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

    public synchronized void setLevels(List<Integer> levels) {
        plannedLevels.clear();
        if (levels != null) {
            plannedLevels.addAll(levels);
        }
    }

    public synchronized void setMaxAdCount(int count) {
        maxAdCount = count;
    }

    public synchronized void setServerBidCount(int count) {
        serverBidCount = count;
    }

    public synchronized void setClientBidCount(int count) {
        clientBidCount = count;
    }

    public synchronized int getBidStatus() {
        return bidState;
    }

    // A bid that answered (with ads or without) completes the bidding part.
    public synchronized void setBidState(int state) {
        bidState = state;
        if (state == 1 || state == 2) {
            biddingComplete = true;
        }
    }

    public synchronized void setBidAds(List<?> ads, List<?> serverBidAds, List<?> multiBidAds) {
        bidAds = ads;
    }

    public synchronized boolean hasServerBidResult() {
        return serverBidCount == 0 || bidState == 1 || bidState == 2;
    }

    public synchronized boolean hasClientBidResult() {
        return clientBidCount == 0 || bidState == 1 || bidState == 2;
    }

    public synchronized void startLevel(int level) {
        reachLevel(level);
    }

    public synchronized void setLevelSize(int level, int size) {
        levelSizes.put(level, size);
    }

    public synchronized void markAdFinished(int level, String adnSlotId) {
        Set<String> finished = finishedAds.get(level);
        if (finished == null) {
            finished = new HashSet<>();
            finishedAds.put(level, finished);
        }
        finished.add(adnSlotId);
        if (getRemainingCount(level) == 0) {
            completeLevel(level);
        }
        normalComplete = isAllLevelsFinished();
    }

    public synchronized int getRemainingCount(int level) {
        Integer size = levelSizes.get(level);
        Set<String> finished = finishedAds.get(level);
        int remaining = (size == null ? 0 : size) - (finished == null ? 0 : finished.size());
        return Math.max(remaining, 0);
    }

    public synchronized boolean isLevelLoading(int level) {
        return levels.contains(level) && !completedLevels.contains(level) && !timedOutLevels.contains(level);
    }

    public synchronized void onLevelTimeout(int level) {
        timedOutLevels.add(level);
        normalComplete = isAllLevelsFinished();
    }

    public synchronized boolean isLevelTimeout(int level) {
        return timedOutLevels.contains(level);
    }

    public synchronized void onTotalTimeout() {
        totalTimeout = true;
    }

    public synchronized boolean isTimeout() {
        return totalTimeout;
    }

    // Every level of the slot is complete or timed out.
    public synchronized boolean isAllLevelsFinished() {
        for (Integer level : plannedLevels) {
            if (!completedLevels.contains(level) && !timedOutLevels.contains(level)) {
                return false;
            }
        }
        return true;
    }
}
