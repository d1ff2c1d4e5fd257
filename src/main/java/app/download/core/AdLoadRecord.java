/*
 * Holds the result of one ad load for a slot: price, time, size, raw JSON, extra text and error
 * details.
 */
package app.download.core;

import org.json.JSONObject;

public class AdLoadRecord {
    public final String slotId;
    public long timestamp;
    public double ecpm;
    public JSONObject json;
    public String extra;
    public int errorCode;

    public int width;
    public int height;

    public String errorMessage;

    public int retryCount;

    /**
     * Every numeric field except retryCount starts at -1 to mean not set; retryCount keeps its
     * default of 0.
     */
    public AdLoadRecord(String slotId) {
        this.slotId = slotId;
        this.ecpm = -1d;
        this.timestamp = -1L;
        this.extra = null;
        this.errorCode = -1;
        this.width = -1;
        this.height = -1;
        this.json = null;
        this.errorMessage = null;
    }

}
