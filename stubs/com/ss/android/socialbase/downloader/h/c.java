// Stand-in for the download library's task builder (obfuscated name): takes the settings of a download and starts none, as no download runs through the stand-in.
package com.ss.android.socialbase.downloader.h;

public class c {

    public c b(String value) {
        return this;
    }

    public c b(int value) {
        return this;
    }

    public c b(boolean value) {
        return this;
    }

    public c b(java.util.List<?> value) {
        return this;
    }

    public c hc(java.util.List<String> value) {
        return this;
    }

    public c hc(String value) {
        return this;
    }

    public c hc(boolean value) {
        return this;
    }

    public c hc(int value) {
        return this;
    }

    public c hc(Object value) {
        return this;
    }

    public c hc(long value) {
        return this;
    }

    public c d(String value) {
        return this;
    }

    public c d(java.util.List<com.ss.android.socialbase.downloader.model.u> value) {
        return this;
    }

    public c d(com.ss.android.socialbase.downloader.c.e value) {
        return this;
    }

    public c d(int value) {
        return this;
    }

    public c d(boolean value) {
        return this;
    }

    public c d(com.ss.android.socialbase.downloader.c.s value) {
        return this;
    }

    public c d(com.ss.android.socialbase.downloader.downloader.tc value) {
        return this;
    }

    public c d(com.ss.android.socialbase.downloader.downloader.tt value) {
        return this;
    }

    public c d(long value) {
        return this;
    }

    public c d(com.ss.android.socialbase.downloader.c.zw value) {
        return this;
    }

    public c d(com.ss.android.socialbase.downloader.downloader.jh value) {
        return this;
    }

    public c d(com.ss.android.socialbase.downloader.c.ba value) {
        return this;
    }

    public c d(org.json.JSONObject value) {
        return this;
    }

    public c d(int[] value) {
        return this;
    }

    public c c(String value) {
        return this;
    }

    public c c(boolean value) {
        return this;
    }

    public c c(int value) {
        return this;
    }

    public c u(String value) {
        return this;
    }

    public c u(boolean value) {
        return this;
    }

    public c u(int value) {
        return this;
    }

    public c an(String value) {
        return this;
    }

    public c an(boolean value) {
        return this;
    }

    public c h(boolean value) {
        return this;
    }

    public c h(String value) {
        return this;
    }

    public c gb(String value) {
        return this;
    }

    public c gb(boolean value) {
        return this;
    }

    public c tt(String value) {
        return this;
    }

    public c tt(boolean value) {
        return this;
    }

    public c tc(boolean value) {
        return this;
    }

    public c tc(String value) {
        return this;
    }

    public c mq(boolean value) {
        return this;
    }

    public c mq(String value) {
        return this;
    }

    public c uo(boolean value) {
        return this;
    }

    public c k(boolean value) {
        return this;
    }

    public c mk(boolean value) {
        return this;
    }

    public c mk(String value) {
        return this;
    }

    public c e(boolean value) {
        return this;
    }

    public c cb(boolean value) {
        return this;
    }

    public c w(boolean value) {
        return this;
    }

    /** Starts the download; the stand-in starts none. */
    public b d() {
        return null;
    }

    public void cb() {
    }
}
