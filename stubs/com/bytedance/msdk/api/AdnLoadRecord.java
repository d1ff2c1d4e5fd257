// Stand-in for the mediation SDK's record of one ad network's load in a request: its network, slot, slot type,
// sub-platform and error; it is the network's adapter state in the load.
package com.bytedance.msdk.api;

public class AdnLoadRecord extends AdapterStatus {
    public String adnId;
    public String slotId;
    public String ritType;
    public String subPlatform;
    public int errorCode;
    public String errorMessage;

    public AdnLoadRecord() {
        super(null);
    }

    public AdnLoadRecord setAdnId(String adnId) {
        this.adnId = adnId;
        return this;
    }

    public AdnLoadRecord setSlotId(String slotId) {
        this.slotId = slotId;
        return this;
    }

    public AdnLoadRecord setRitType(String ritType) {
        this.ritType = ritType;
        return this;
    }

    public AdnLoadRecord setSubPlatform(String subPlatform) {
        this.subPlatform = subPlatform;
        return this;
    }

    public AdnLoadRecord setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public AdnLoadRecord setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }
}
