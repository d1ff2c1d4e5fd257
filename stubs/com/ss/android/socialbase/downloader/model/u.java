// Stand-in for the download library's request header (obfuscated name): a name and its value.
package com.ss.android.socialbase.downloader.model;

public class u {
    private final String name;
    private final String value;

    public u(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String d() {
        return name;
    }

    public String hc() {
        return value;
    }
}
