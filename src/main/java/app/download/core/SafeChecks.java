package app.download.core;

import org.jetbrains.annotations.NotNull;

public final class SafeChecks {
    public static final String primaryKey = TextDecoder2.decode("");
    public static final String secondaryKey = TextDecoder2.decode("");

    public static final SafeChecks INSTANCE;


    public final void checkKey(@NotNull String key) {
        KotlinChecks.checkArgumentNotNull(key, TextDecoder2.decode(""));
    }

    public final void checkPair(@NotNull String key, @NotNull String value) {
        KotlinChecks.checkArgumentNotNull(key, TextDecoder2.decode(""));
        KotlinChecks.checkArgumentNotNull(value, TextDecoder2.decode(""));
    }

    public final void checkToken(@NotNull String token) {
        KotlinChecks.checkArgumentNotNull(token, TextDecoder2.decode(""));
    }

    public final void checkName(@NotNull String name) {
        KotlinChecks.checkArgumentNotNull(name, TextDecoder2.decode(""));
    }

    static {
        INSTANCE = new SafeChecks();
    }
}
