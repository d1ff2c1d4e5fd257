// Stand-in for the conversion SDK's saved state: the three ids and their kind, as stored.
package com.bytedance.ads.convert.flat.report;

public class ConvertState {
    public final String firstId;
    public final String secondId;
    public final String thirdId;
    public final IdType idType;

    public ConvertState(String firstId, String secondId, String thirdId, IdType idType) {
        this.firstId = firstId;
        this.secondId = secondId;
        this.thirdId = thirdId;
        this.idType = idType;
    }
}
