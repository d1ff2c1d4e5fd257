/*
 * Keeps one shared Charset, looked up by name when the class loads. The static block also looks up
 * five more charsets, keeps none of them, and only null-checks each lookup.
 */
package app.download.core;

import java.nio.charset.Charset;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class AppCharsets {
    @JvmField
    @NotNull
    public static final Charset defaultCharset;

    static {
        // Charset.forName throws for an unknown or illegal name, so a bad name makes class
        // initialization fail on first use of this class.
        Charset defaultCs = Charset.forName(StringHelper.getString(""));
        KotlinChecks.checkNotNullField(defaultCs, StringHelper.getString(""));
        defaultCharset = defaultCs;
        KotlinChecks.checkNotNullField(Charset.forName(StringHelper.getString("")), StringHelper.getString(""));
        KotlinChecks.checkNotNullField(Charset.forName(StringHelper.getString("")), StringHelper.getString(""));
        KotlinChecks.checkNotNullField(Charset.forName(StringHelper.getString("")), StringHelper.getString(""));
        KotlinChecks.checkNotNullField(Charset.forName(StringHelper.getString("")), StringHelper.getString(""));
        KotlinChecks.checkNotNullField(Charset.forName(StringHelper.getString("")), StringHelper.getString(""));
    }
}
