// Stand-in for the plug-in framework's zip end record: the entry count and where the central directory starts.
package com.bytedance.pangle.util.zip.model;

public class EndOfCentralDirectory {
    private int totalEntries;
    private long centralDirectoryOffset;

    public int getTotalEntries() {
        return totalEntries;
    }

    public void setTotalEntries(int totalEntries) {
        this.totalEntries = totalEntries;
    }

    public long getCentralDirectoryOffset() {
        return centralDirectoryOffset;
    }

    public void setCentralDirectoryOffset(long centralDirectoryOffset) {
        this.centralDirectoryOffset = centralDirectoryOffset;
    }
}
