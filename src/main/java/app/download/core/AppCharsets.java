package app.download.core;

import java.nio.charset.Charset;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class AppCharsets {
    @JvmField
    @NotNull
    public static final Charset defaultCharset;

    static {
        Charset defaultCs = Charset.forName(StringHelper.getString(""));
        NullChecks.checkNotNullField(defaultCs, StringHelper.getString(""));
        defaultCharset = defaultCs;
        NullChecks.checkNotNullField(Charset.forName(StringHelper.getString("")), StringHelper.getString(""));
        NullChecks.checkNotNullField(Charset.forName(StringHelper.getString("")), StringHelper.getString(""));
        NullChecks.checkNotNullField(Charset.forName(StringHelper.getString("")), StringHelper.getString(""));
        NullChecks.checkNotNullField(Charset.forName(StringHelper.getString("")), StringHelper.getString(""));
        NullChecks.checkNotNullField(Charset.forName(StringHelper.getString("")), StringHelper.getString(""));
    }
}
