// Stand-in for the ad SDK's response headers: names and values in turn, read by index.
package com.bytedance.sdk.component.http.client;

public class Headers2 {
    private final String[] namesAndValues;

    public Headers2(String[] namesAndValues) {
        this.namesAndValues = namesAndValues == null ? new String[0] : namesAndValues;
    }

    public int size() {
        return namesAndValues.length / 2;
    }

    public String name(int index) {
        return namesAndValues[index * 2];
    }

    public String value(int index) {
        return namesAndValues[index * 2 + 1];
    }
}
