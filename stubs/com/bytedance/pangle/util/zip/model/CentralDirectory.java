// Stand-in for the plug-in framework's zip central directory: its entries.
package com.bytedance.pangle.util.zip.model;

import java.util.List;

public class CentralDirectory {
    private List<CentralDirectoryEntry> entries;

    public List<CentralDirectoryEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<CentralDirectoryEntry> entries) {
        this.entries = entries;
    }
}
