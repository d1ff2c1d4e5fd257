// Stand-in for the video cache's RandomAccessWriter: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache3;

public class RandomAccessWriter {
    public RandomAccessWriter(java.io.File p0, java.lang.String p1) {}
    public RandomAccessWriter() {}
    public void close() {}
    public java.lang.Object read(byte[] p0) { return null; }
    public void seek(long p0) {}
    public java.lang.String write(byte[] p0, int p1, int p2) { return null; }
    public static class WriteException extends java.lang.RuntimeException {
        public WriteException() {}
        public WriteException(java.lang.String p0) {}
    }
}
