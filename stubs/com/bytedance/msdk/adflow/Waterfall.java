// Stand-in for the ad mediation SDK's Waterfall: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.adflow;

public class Waterfall {
    public boolean getBidStatus() { return false; }
    public java.lang.Object getCurrentLevel() { return null; }
    public java.lang.Object getLevels() { return null; }
    public int getRemainingCount(int p0) { return 0; }
    public int getSourceType() { return 0; }
    public boolean hasClientBidResult() { return false; }
    public boolean hasServerBidResult() { return false; }
    public java.lang.String isAllLevelsFinished() { return null; }
    public boolean isBiddingComplete() { return false; }
    public boolean isBiddingFinished() { return false; }
    public boolean isDone() { return false; }
    public boolean isLevelComplete(int p0) { return false; }
    public boolean isLevelLoading(int p0) { return false; }
    public boolean isLevelReached(int p0) { return false; }
    public boolean isLevelTimeout(int p0) { return false; }
    public boolean isLoadFinished() { return false; }
    public boolean isNormalComplete() { return false; }
    public boolean isTimedOut() { return false; }
    public boolean isTimeout() { return false; }
    public void onLevelTimeout(int p0) {}
    public void onTotalTimeout() {}
    public void release() {}
    public void setBidState(int p0) {}
    public void setClientBidCount(int p0) {}
    public void setLevelSize(int p0, int p1) {}
    public void setLevels(java.util.List<java.lang.Integer> p0) {}
    public void setServerBidCount(int p0) {}
    public void startLevel(int p0) {}
}
