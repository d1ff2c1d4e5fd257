// Stand-in for the video SDK's source list: the addresses a video can be fetched from, tried in turn, each counting
// its failures and timeouts.
package com.bykv.vk.openvk.component.video.cache3;

import java.util.ArrayList;
import java.util.List;

public class DataSource {
    public final class Entry {
        public final String url;
        public final String key;
        public final List<String> urls;
        public int failures;
        public int timeouts;

        Entry(String url) {
            this.url = url;
            this.key = url;
            this.urls = DataSource.this.urls;
        }

        public void fail() {
            failures++;
        }

        public void timeout() {
            timeouts++;
        }

        @Override
        public String toString() {
            return url;
        }
    }

    public final List<String> urls;
    private final List<Entry> entries = new ArrayList<>();
    private int index;

    public DataSource(List<String> urls) {
        this.urls = urls == null ? new ArrayList<String>() : urls;
        for (String url : this.urls) {
            entries.add(new Entry(url));
        }
    }

    public boolean hasNext() {
        return index < entries.size();
    }

    public Entry next() {
        return entries.get(index++);
    }
}
