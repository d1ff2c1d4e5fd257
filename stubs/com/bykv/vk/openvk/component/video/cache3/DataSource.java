// Stand-in for the video cache's DataSource: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache3;

public class DataSource {
    public DataSource(java.util.List<java.lang.String> p0) {}
    public DataSource(java.lang.Object p0) {}
    public DataSource() {}
    public boolean hasNext() { return false; }
    public com.bykv.vk.openvk.component.video.cache3.DataSource.Entry next() { return null; }
    public static class Entry {
        public java.lang.Object urls;
        public void fail() {}
        public void timeout() {}
    }
    public static class Source {
        public java.lang.String key;
        public java.lang.String url;
    }
}
