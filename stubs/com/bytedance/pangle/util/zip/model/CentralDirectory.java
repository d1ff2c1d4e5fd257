// Stand-in for the ad SDK's CentralDirectory: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.util.zip.model;

public class CentralDirectory {
    public void setEntries(java.util.List<com.bytedance.pangle.util.zip.model.CentralDirectoryEntry> p0) {}
}
