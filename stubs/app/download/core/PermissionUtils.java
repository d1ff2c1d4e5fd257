// Stand-in for the permission library's list helpers (renamed).
package app.download.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionUtils {

    public static boolean contains(List<String> list, String value) {
        return list != null && value != null && list.contains(value);
    }

    public static ArrayList<String> toArrayList(String... values) {
        return values == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(values));
    }
}
