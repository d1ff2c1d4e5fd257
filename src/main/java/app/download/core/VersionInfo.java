/*
 * Pairs an API level with a name; current holds this device's SDK level and release string.
 */
package app.download.core;

import android.os.Build;

public final class VersionInfo {
    public static final VersionInfo current = new VersionInfo(Build.VERSION.SDK_INT, Build.VERSION.RELEASE);

    public final int code;
    public final String name;

    public VersionInfo(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public static VersionInfo forCode(int code) {
        // Only this device's own level gets the release name; for any other code the name is the
        // code as text, e.g. 30 gives name "30".
        return code == current.code ? current : new VersionInfo(code, String.valueOf(code));
    }
}
