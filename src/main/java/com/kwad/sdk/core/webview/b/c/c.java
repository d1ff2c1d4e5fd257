/*
 * Holds a fixed list of fifteen strings, filled once by the static initializer when the class
 * loads, and answers whether a given string is in it.
 */
package com.kwad.sdk.core.webview.b.c;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;

public final class c {
    /**
     * Public and mutable, so any caller can change the set of strings that fd checks against.
     */
    public static final List<String> aKZ = new ArrayList<>();

    static {
        aKZ.add(StringHelper.getString(""));
        aKZ.add(StringHelper.getString(""));
        aKZ.add(StringHelper.getString(""));
        aKZ.add(StringHelper.getString(""));
        aKZ.add(StringHelper.getString(""));
        aKZ.add(StringHelper.getString(""));
        aKZ.add(StringHelper.getString(""));
        aKZ.add(StringHelper.getString(""));
        aKZ.add(StringHelper.getString(""));
        aKZ.add(StringHelper.getString(""));
        aKZ.add(StringHelper.getString(""));
        aKZ.add(StringHelper.getString(""));
        aKZ.add(StringHelper.getString(""));
        aKZ.add(StringHelper.getString(""));
        aKZ.add(StringHelper.getString(""));
    }

    /**
     * Scans the list with equals, so matching is exact and case-sensitive, and duplicate entries
     * do not change the answer.
     */
    public static boolean fd(String str) {
        return aKZ.contains(str);
    }
}
