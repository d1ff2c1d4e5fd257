/*
 * Turns string lists into one bounded string. joinSortedUnique deduplicates and sorts through a
 * TreeSet, filterExcluded removes entries that begin or end with any pattern from a fixed
 * exclusion set, and at most the first 100 survivors are joined with a separator.
 */
package com.bytedance.sdk.component.panglearmor.archive;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import app.download.core.StringHelper;

public class StringListUtils {
    /**
     * The list is modified in place through its iterator, and the same list is returned. Null or
     * empty input is returned as is.
     */
    public static List<String> filterExcluded(List<String> list) {
        if (list != null && !list.isEmpty()) {
            String[] excluded = {StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
                    StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
                    StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
                    StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
                    StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
                    StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
                    StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
                    StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
                    StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
                    StringHelper.getString(""), StringHelper.getString(""),
                    StringHelper.getString(""), StringHelper.getString("")};
            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                String next = it.next();
                // The bound matches the 37 patterns in excluded. Empty patterns are skipped
                // because every string starts with an empty string. On the first match the entry
                // is removed and the scan moves to the next entry.
                for (int i = 0; i < 37; i++) {
                    String str = excluded[i];
                    if (!TextUtils.isEmpty(str) && (next.startsWith(str) || next.endsWith(str))) {
                        it.remove();
                        break;
                    }
                }
            }
        }
        return list;
    }

    /**
     * The TreeSet gives natural ordering without duplicates. Filtering runs after sorting, so the
     * cap of 100 counts only surviving entries: 150 unique names with 10 excluded leave 140, and
     * the first 100 in sorted order are joined. Null or empty input returns "".
     */
    public static String joinSortedUnique(List<String> list) {
        if (list != null && !list.isEmpty()) {
            TreeSet<String> treeSet = new TreeSet<>(list);
            ArrayList<String> sorted = new ArrayList<>(treeSet);
            filterExcluded(sorted);
            return String.join(StringHelper.getString(""), sorted.subList(0, Math.min(sorted.size(), 100)));
        }
        return "";
    }
}
