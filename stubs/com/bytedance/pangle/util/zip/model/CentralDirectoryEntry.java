// Stand-in for the ad SDK's CentralDirectoryEntry: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.util.zip.model;

public class CentralDirectoryEntry {
    public java.lang.Object getCompressedSize() { return null; }
    public java.lang.Object getCompressionMethod() { return null; }
    public java.lang.Object getCrc() { return null; }
    public java.lang.Object getExtraFieldLength() { return null; }
    public java.lang.String getLocalHeaderOffset() { return null; }
    public java.lang.Object getName() { return null; }
    public java.lang.Object getUncompressedSize() { return null; }
    public void setFileNameLength(int p0) {}
    public void setName(java.lang.String p0) {}
}
