/*
 * A shared singleton whose methods each pass their String arguments, with a label, to
 * KotlinChecks.checkArgumentNotNull and do nothing else. The class also holds two string
 * constants.
 */
package app.download.core;

import org.jetbrains.annotations.NotNull;

public final class SafeChecks {
    public static final String primaryKey = StringHelper.getString("");
    public static final String secondaryKey = StringHelper.getString("");

    public static final SafeChecks INSTANCE;


    /**
     * Only the null check runs. Empty strings pass.
     */
    public final void checkKey(@NotNull String key) {
        KotlinChecks.checkArgumentNotNull(key, StringHelper.getString(""));
    }

    public final void checkPair(@NotNull String key, @NotNull String value) {
        KotlinChecks.checkArgumentNotNull(key, StringHelper.getString(""));
        KotlinChecks.checkArgumentNotNull(value, StringHelper.getString(""));
    }

    public final void checkToken(@NotNull String token) {
        KotlinChecks.checkArgumentNotNull(token, StringHelper.getString(""));
    }

    public final void checkName(@NotNull String name) {
        KotlinChecks.checkArgumentNotNull(name, StringHelper.getString(""));
    }

    static {
        // Built once in the static initializer. The class has no mutable state, so one instance
        // serves all callers.
        INSTANCE = new SafeChecks();
    }
}
