/*
 * Filters file names against one pattern, compiled from a looked-up string when the filter is
 * constructed.
 */
package com.bytedance.sdk.openadsdk.core.appenv;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

import app.download.core.StringHelper;

public final class RegexFileFilter implements FilenameFilter {
    public Pattern pattern;

    public RegexFileFilter() {
        pattern = Pattern.compile(StringHelper.getString(""));
    }

    @Override
    public boolean accept(File dir, String name) {
        // matches() requires the whole name to fit the pattern; a partial hit is rejected.
        boolean isMatch = pattern.matcher(name).matches();
        return isMatch;
    }
}
