// Stand-in for the mediation SDK's copy log under this package: the log com.bytedance.msdk.helper.ListUtils.
package com.bytedance.msdk.util;

import java.util.List;

public class ListUtils extends com.bytedance.msdk.helper.ListUtils {
    public static void addChecked(List<String> list, String name) {
        add(list, name);
    }
}
