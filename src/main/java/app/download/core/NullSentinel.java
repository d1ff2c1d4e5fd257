/*
 * Provides a shared INSTANCE that can serve as a reference-compared marker; its toString returns a
 * string from StringHelper.
 */
package app.download.core;

import org.jetbrains.annotations.NotNull;

/**
 * 空对象标记
 */
public final class NullSentinel {

    @NotNull
    public static final NullSentinel INSTANCE = new NullSentinel();

    @Override
    @NotNull
    public String toString() {
        return StringHelper.getString("");
    }
}
