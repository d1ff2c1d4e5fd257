/*
 * Mutable settings for one ad slot request; only the slot id and the fixed size are set at
 * construction.
 */
package app.download.core;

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
    public int sourceIndex;

    public SmartAdParams(String slotId, int size) {
        this.slotId = slotId;
        // The category starts equal to the slot id until a caller reassigns it.
        this.category = slotId;
        this.size = size;
    }

    public void setStrategies(int cacheStrategy, int loadStrategy) {
        this.cacheStrategy = cacheStrategy;
        this.loadStrategy = loadStrategy;
    }
}
