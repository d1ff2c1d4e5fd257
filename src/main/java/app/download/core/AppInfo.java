/*
 * Holds descriptive fields for one app package: label, icon, package name, version, summary, an
 * int code and an enabled flag. toString writes every field into one string, joining them with
 * StringHelper-provided separators.
 */
package app.download.core;

import android.graphics.drawable.Drawable;

public class AppInfo {
    public String label;
    public Drawable icon;
    public String packageName;
    public String version;
    public String summary;
    public int code;
    public boolean enabled;

    public AppInfo(String packageName, String label, Drawable icon, String version, String summary, int code, boolean enabled) {
        this.label = label;
        this.icon = icon;
        this.packageName = packageName;
        this.version = version;
        this.summary = summary;
        this.code = code;
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        StringHelper.getString(sb, packageName, "");
        sb.append(icon);
        sb.append(StringHelper.getString(""));
        StringHelper.getString(sb, label, "");
        StringHelper.getString(sb, version, "");
        StringHelper.getString(sb, summary, "");
        // The int code is appended through UiStringHelper instead of through StringHelper like the
        // text fields.
        UiStringHelper.appendIntAndDecodedTail(sb, code, "");
        sb.append(enabled);
        sb.append(StringHelper.getString(""));
        return sb.toString();
    }
}
