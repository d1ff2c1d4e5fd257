/*
 * Splits text by a regex compiled once at construction.
 */
package app.download.core;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public final class TextSplitter {
    public final Pattern pattern;

    public TextSplitter(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    public List<String> split(CharSequence input, int limit) {
        // A limit of 0 becomes -1, so trailing empty strings are kept: "a,b,," split on "," gives
        // [a, b, "", ""] rather than [a, b]. The returned list is fixed-size.
        return Arrays.asList(pattern.split(input, limit == 0 ? -1 : limit));
    }
}
