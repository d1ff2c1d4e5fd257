// Stand-in for the ad SDK's ZipArchive: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.util.zip.model;

public class ZipArchive {
    public ZipArchive(java.lang.String p0) {}
    public ZipArchive() {}
    public java.lang.Object getCentralDirectory() { return null; }
    public java.lang.Object getEndOfCentralDirectory() { return null; }
    public java.lang.Object getStream() { return null; }
    public void setCentralDirectory(com.bytedance.pangle.util.zip.model.CentralDirectory p0) {}
    public void setEndOfCentralDirectory(com.bytedance.pangle.util.zip.model.EndOfCentralDirectory p0) {}
}
