// Stand-in for the mediation SDK's list sorter: sorts a list of comparable values in their natural order.
package com.bytedance.msdk.core.util;

import java.util.Collections;
import java.util.List;

public class ListSorter {
    public static <T extends Comparable<? super T>> void sortList(List<T> list) {
        if (list != null && list.size() > 1) {
            Collections.sort(list);
        }
    }
}
