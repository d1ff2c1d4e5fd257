// Stand-in for the mediation SDK's state of an ad network adapter in a load: its status name.
package com.bytedance.msdk.api;

public class AdapterStatus {
    private final String status;

    public AdapterStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
