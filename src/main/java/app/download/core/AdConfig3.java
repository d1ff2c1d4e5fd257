/*
 * Mutable holder for one ad configuration: an optional priority level, a tag, an optional flag,
 * and three lists of size entries, toggles and key/value pairs. The lists are final and start
 * empty, so callers add to them rather than replace them. The nested classes carry only public
 * fields, apart from the size limit in SizeEntry.
 */
package app.download.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class AdConfig3 {

    @Nullable
    public Priority settings;

    public String tag;

    @Nullable
    public FlagOption flags;

    @NonNull
    public final List<SizeEntry> entries = new ArrayList<>();

    @NonNull
    public final List<ToggleOption> switches = new ArrayList<>();

    @NonNull
    public final List<KeyValue> keyValues = new ArrayList<>();

    public static final class Priority {
        public int level;
    }

    public static final class FlagOption {
        public boolean enabled;
    }

    public static final class ToggleOption {
        public boolean enabled;
    }

    public static final class SizeEntry {
        public static final int MAX_SIZE;

        public int offset;
        public int length;

        public String name;

        static {
            // Loading SizeEntry runs Bootstrap.ensureInitialized before MAX_SIZE is set to 64 *
            // 1024 = 65536.
            Bootstrap.ensureInitialized();
            MAX_SIZE = 64 * 1024;
        }
    }

    public static final class KeyValue {
        public String key;
        public String value;

    }
}
