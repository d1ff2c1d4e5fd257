// Stand-in for the device-security SDK's in-memory settings: the id, its signed info, keys and tokens of this run.
package com.alipay.apmobilesecuritysdk.info;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class InfoSettings {

    private static String signedInfo = "";

    private static String altId = "";

    private static String altKey = "";

    private static String serverAltId = "";

    private static String storedUmid = "";

    private static String userKey = "";

    private static final Map<String, String> tokens = new HashMap<>();

    public static synchronized void refresh() {
    }

    public static synchronized String getSignedInfo() {
        return signedInfo;
    }

    public static synchronized void setSignedInfo(String value) {
        signedInfo = value;
    }

    public static synchronized String getAltId() {
        return altId;
    }

    public static synchronized void setAltId(String value) {
        altId = value;
    }

    public static synchronized String getAltKey() {
        return altKey;
    }

    public static synchronized void setAltKey(String value) {
        altKey = value;
    }

    public static synchronized void setServerAltId(String value) {
        serverAltId = value;
    }

    public static synchronized boolean isUpToDate(Context context, String tid) {
        return tokens.containsKey(tid);
    }

    public static synchronized String getToken(String tid) {
        return tokens.get(tid);
    }

    public static synchronized void putToken(String tid, String token) {
        tokens.put(tid, token);
    }

    public static synchronized String getStoredUmid() {
        return storedUmid;
    }

    public static synchronized void setStoredUmid(String value) {
        storedUmid = value;
    }

    public static synchronized String getUserKey() {
        return userKey;
    }

    public static synchronized InfoRecord getRecord() {
        return new InfoRecord(storedUmid);
    }

    public static synchronized void storeRecord(InfoRecord record) {
        storedUmid = record.value;
    }

    public static synchronized void storeEntry(InfoEntry entry) {
        storedUmid = entry.value;
        signedInfo = entry.signedInfo;
        userKey = entry.userKey;
    }
}
