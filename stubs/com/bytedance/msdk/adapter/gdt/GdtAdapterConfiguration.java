// Stand-in for the ad mediation SDK's GDT adapter configuration: keeps what the adapter's start reports (success, failure, start time).
package com.bytedance.msdk.adapter.gdt;

public class GdtAdapterConfiguration {
    public boolean initSuccess;
    public String failMessage;
    public int initResult = -1;
    public long initStartTime;
    public long initEndTime;

    public void setInitSuccess(boolean initSuccess) {
        this.initSuccess = initSuccess;
    }

    public void notifySuccess() {
        failMessage = null;
    }

    public void notifyFail(String message) {
        initSuccess = false;
        failMessage = message;
    }

    /** result 0: the SDK's start failed, 1: it succeeded. */
    public void notifyInitTime(int result, long startTime, long endTime) {
        initResult = result;
        initStartTime = startTime;
        initEndTime = endTime;
    }
}
