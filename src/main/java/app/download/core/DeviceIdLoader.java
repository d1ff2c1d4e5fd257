/*
 * Runs at most once per ReportManager, guarded by its sending flag, to give it a userId: an ID
 * already held is kept, a usable ID in Prefs is reused, and otherwise a new ID is derived from
 * Build properties and saved back to Prefs. The derived ID is a UUID built from two string hash
 * codes, so the same device inputs always give the same ID.
 */
package app.download.core;

import android.os.Build;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceIdLoader implements Runnable {
    public static final DeviceIdLoader instance = new DeviceIdLoader();

    @Override
    public final void run() {
        ReportManager reportManager = ReportManager.getInstance();
        // The flag is set and never cleared here, so later runs do nothing even if no ID was
        // produced.
        if (!reportManager.sending) {
            reportManager.sending = true;
            String msg = StringHelper.getString("");
            AppLog.logChunkedError(ReportManager.logTag, msg);
            if (TextUtils.isEmpty(reportManager.userId)) {
                String idKey = StringHelper.getString("");
                String storedId = "";
                // A failed read is treated like a missing value, which leads to a fresh ID instead
                // of an exception.
                try {
                    storedId = Prefs.prefs.getString(idKey, null);
                } catch (Exception e) {
                    storedId = "";
                }
                // A stored value that is empty or equals one specific sentinel string is treated
                // as absent and replaced.
                if (TextUtils.isEmpty(storedId) || TextUtils.equals(StringHelper.getString(""), storedId)) {
                    StringBuilder sb = new StringBuilder();
                    String prefix = StringHelper.getString("");
                    sb.append(prefix);
                    UiStringHelper.appendLengthModulo(Build.BOARD, 10, sb);
                    UiStringHelper.appendLengthModulo(Build.BRAND, 10, sb);
                    UiStringHelper.appendLengthModulo(Build.CPU_ABI, 10, sb);
                    UiStringHelper.appendLengthModulo(Build.DEVICE, 10, sb);
                    UiStringHelper.appendLengthModulo(Build.DISPLAY, 10, sb);
                    UiStringHelper.appendLengthModulo(Build.HOST, 10, sb);
                    UiStringHelper.appendLengthModulo(Build.HARDWARE, 10, sb);
                    UiStringHelper.appendLengthModulo(Build.MANUFACTURER, 10, sb);
                    UiStringHelper.appendLengthModulo(Build.MODEL, 10, sb);
                    UiStringHelper.appendLengthModulo(Build.PRODUCT, 10, sb);
                    UiStringHelper.appendLengthModulo(Build.TAGS, 10, sb);
                    UiStringHelper.appendLengthModulo(Build.TYPE, 10, sb);
                    // USER contributes only the last digit of its length; a 13-character value
                    // appends 3.
                    String deviceInfo = sb.append(Build.USER.length() % 10).toString();
                    String generatedId = deviceInfo;
                    try {
                        // The second hash comes from a Build field looked up by name through
                        // reflection; if that lookup or its toString fails, a fixed fallback
                        // string's hash is used instead.
                        String fieldValue = Build.class.getField(StringHelper.getString("")).get(null).toString();
                        int idHash1 = generatedId.hashCode();
                        int idHash2 = fieldValue.hashCode();
                        // The int hash codes are widened to long with sign extension, so a hash of
                        // -1 becomes the 64-bit value with all bits set.
                        generatedId = new UUID(idHash1, idHash2).toString();
                    } catch (Exception e2) {
                        String fallback = StringHelper.getString("");
                        int idHash1 = generatedId.hashCode();
                        int idHash2 = fallback.hashCode();
                        generatedId = new UUID(idHash1, idHash2).toString();
                    }
                    reportManager.userId = generatedId;
                    String idKey2 = StringHelper.getString("");
                    String userId = reportManager.userId;
                    // apply() writes asynchronously, so the in-memory userId is set first and is
                    // what the log line below reports.
                    Prefs.prefs.edit().putString(idKey2, userId).apply();
                } else {
                    reportManager.userId = storedId;
                }
                String msg2 = StringHelper.getString("") + reportManager.userId;
                AppLog.logChunkedError(ReportManager.logTag, msg2);
            }
        }
    }
}
