/*
 * Holds three static lookup tables that are filled once, when the class is first initialized: a
 * list of names, a map from string to integer code, and a list of aliases. Every entry comes from
 * StringHelper.getString at load time, so the tables are complete before any caller of isListed or
 * getCode runs. The collections are public and mutable, so code that adds or removes entries
 * changes what both lookups return for every caller.
 */
package app.download.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LookupTables {
    /**
     * Twelve entries are added below; the capacity argument only presizes the list and sets no
     * limit.
     */
    public static final List<String> names = new ArrayList<>(12);
    /**
     * Fifty-three put calls fill this map. If two keys come out equal, the later put replaces the
     * earlier code, so the map can end up with fewer entries than calls.
     */
    public static final Map<String, Integer> codeMap = new HashMap<>(53);
    /**
     * Four entries are added below, and neither lookup method in this class reads this list.
     */
    public static final List<String> aliases = new ArrayList<>(4);

    static {
        // Entries are appended in call order, so each entry's index follows the order of these
        // calls.
        names.add(StringHelper.getString(""));
        names.add(StringHelper.getString(""));
        names.add(StringHelper.getString(""));
        names.add(StringHelper.getString(""));
        names.add(StringHelper.getString(""));
        names.add(StringHelper.getString(""));
        names.add(StringHelper.getString(""));
        names.add(StringHelper.getString(""));
        names.add(StringHelper.getString(""));
        names.add(StringHelper.getString(""));
        names.add(StringHelper.getString(""));
        names.add(StringHelper.getString(""));
        // Order matters only for equal keys. For example, if the key here equals the key in the
        // next call, the stored code ends up as 30 rather than 31.
        codeMap.put(StringHelper.getString(""), 31);
        codeMap.put(StringHelper.getString(""), 30);
        codeMap.put(StringHelper.getString(""), 26);
        codeMap.put(StringHelper.getString(""), 26);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 21);
        codeMap.put(StringHelper.getString(""), 19);
        codeMap.put(StringHelper.getString(""), 18);
        codeMap.put(StringHelper.getString(""), 14);
        codeMap.put(StringHelper.getString(""), 34);
        codeMap.put(StringHelper.getString(""), 33);
        codeMap.put(StringHelper.getString(""), 33);
        codeMap.put(StringHelper.getString(""), 33);
        codeMap.put(StringHelper.getString(""), 33);
        codeMap.put(StringHelper.getString(""), 33);
        codeMap.put(StringHelper.getString(""), 33);
        codeMap.put(StringHelper.getString(""), 31);
        codeMap.put(StringHelper.getString(""), 31);
        codeMap.put(StringHelper.getString(""), 31);
        codeMap.put(StringHelper.getString(""), 29);
        codeMap.put(StringHelper.getString(""), 29);
        codeMap.put(StringHelper.getString(""), 29);
        codeMap.put(StringHelper.getString(""), 28);
        codeMap.put(StringHelper.getString(""), 26);
        codeMap.put(StringHelper.getString(""), 26);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        codeMap.put(StringHelper.getString(""), 23);
        aliases.add(StringHelper.getString(""));
        aliases.add(StringHelper.getString(""));
        aliases.add(StringHelper.getString(""));
        aliases.add(StringHelper.getString(""));
    }

    /**
     * Returns whether the value is contained in {@link #names}.
     */
    public static boolean isListed(@NonNull String manufacturer) {
        // The membership test is delegated to PermissionUtils.contains over the names list; the
        // aliases list is not consulted.
        return PermissionUtils.contains(names, manufacturer);
    }

    /**
     * Returns the code mapped to the value, or 0 if there is none.
     */
    public static int getCode(@NonNull String manufacturer) {
        // A missing key makes the map return null, which is mapped to 0 rather than unboxed, so 0
        // also serves as the no-match result.
        Integer code = codeMap.get(manufacturer);
        return code == null ? 0 : code;
    }
}
