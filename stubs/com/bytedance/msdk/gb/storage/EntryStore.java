// Stand-in for the ad mediation SDK's EntryStore: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.gb.storage;

public class EntryStore {
    public static java.lang.Object getInstance() { return null; }
}
