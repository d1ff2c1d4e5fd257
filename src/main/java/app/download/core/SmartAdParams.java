package app.download.core;

/**
 * One ad request's parameters: the slot it is for, the cache style it was asked with, the slot's strategies from the
 * ad config, and the state of the ad source chain that serves it (readers name the slot category or slotId).
 */
public class SmartAdParams {

    public String slotId;
    public String category;
    public String slotName;
    public String label;
    public String adName;
    public String adCode;
    public String adUnitId;
    public final int size;
    public int cacheStrategy;
    public int loadStrategy;
    public int id;
    public int mode;
    public int state;
    /** The index of the source in the slot's flow that is being asked (Prefs.loadNextSource). */
    public int sourceIndex;

    public SmartAdParams(String slotId, int size) {
        this.slotId = slotId;
        this.category = slotId;
        this.size = size;
    }

    public void setStrategies(int cacheStrategy, int loadStrategy) {
        this.cacheStrategy = cacheStrategy;
        this.loadStrategy = loadStrategy;
    }
}
