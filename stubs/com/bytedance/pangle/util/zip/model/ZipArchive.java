// Stand-in for the plug-in framework's zip archive: the file path, its records as read, and the stream that reads and writes them.
package com.bytedance.pangle.util.zip.model;

import com.bytedance.pangle.util.zip.archive.LittleEndianStream;

public class ZipArchive {
    private final String path;
    private final LittleEndianStream stream = new LittleEndianStream();
    private EndOfCentralDirectory endOfCentralDirectory;
    private CentralDirectory centralDirectory;

    public ZipArchive(String path) {
        this.path = path;
    }

    public LittleEndianStream getStream() {
        return stream;
    }

    public EndOfCentralDirectory getEndOfCentralDirectory() {
        return endOfCentralDirectory;
    }

    public void setEndOfCentralDirectory(EndOfCentralDirectory endOfCentralDirectory) {
        this.endOfCentralDirectory = endOfCentralDirectory;
    }

    public CentralDirectory getCentralDirectory() {
        return centralDirectory;
    }

    public void setCentralDirectory(CentralDirectory centralDirectory) {
        this.centralDirectory = centralDirectory;
    }
}
