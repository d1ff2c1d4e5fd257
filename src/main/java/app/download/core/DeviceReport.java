/*
 * Assembles a plain-text diagnostic report from several sections. The constructor computes the
 * session id, the app and signature summary, the counter, the ids and the device values once, and
 * stores each in a public field. appendLog and appendErrorLog add event lines to two buffers while
 * holding the instance lock. formatReport pulls three values out of an encoded post body, then
 * formats every stored section and both buffers into one string. The static helpers supply
 * timestamps, the signature summary, throwable text and sanitize, which most values pass through
 * before formatting.
 */
package app.download.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Builder for a multi-section report text made of session, app, counter,
 * id, device, parameter and log sections.
 */
public class DeviceReport {

    /* ============================================================
     * Construction-time fields, computed once on construction.
     * ============================================================ */

    /** Session id built from a random UUID and the current date. */
    public String sessionId;

    /** Package name plus version and signature summary. */
    public String appInfo;

    /** Two fixed labels plus the report counter. */
    public String counterInfo;

    /** Ids taken from {@link SessionStore} and {@link DeviceIdProvider}. */
    public String idInfo;

    /** Locale, OS version, model and further device values. */
    public String deviceInfo;

    /**
     * Fixed marker set at the end of the constructor; formatReport places it just before the
     * pending event-log section.
     */
    public String headerMarker;

    /**
     * Fixed text set at the end of the constructor and passed as the last format argument, after
     * the error-log section.
     */
    public String trailer;

    /**
     * Entries accumulated by {@link #appendLog(String, String, String)}
     * and written into the report by {@link #formatReport(String)}.
     */
    public String pendingLog = "";

    /** Entries accumulated by {@link #appendErrorLog(String, String, String)}. */
    public String pendingErrorLog = "";

    /** Parameter section built by the last call to {@link #formatReport(String)}. */
    public String parsedParams;

    /* ============================================================
     * Param-extraction keys.
     * ============================================================ */
    static {
        // Decoded values are not kept.
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
    }

    /**
     * These keys are compared case-insensitively with each entry key in formatReport. The lead,
     * middle and last keys take their value directly. The JSON key's value is URL-decoded and
     * parsed to read the middle key. The fallback key fills the last value only while it is still
     * empty.
     */
    public static final String keyLastParam     = StringHelper.getString("");
    public static final String keyMiddleParam   = StringHelper.getString("");
    public static final String keyLeadParam     = StringHelper.getString("");
    public static final String keyJsonParam     = StringHelper.getString("");
    public static final String keyLastFallback  = StringHelper.getString("");

    /**
     * Builds the once-per-report header fragments.
     *
     * @param context application context (may be null)
     * @param isErrorOnly when set, the report counter is not read and 0 is used
     */
    public DeviceReport(Context context, boolean isErrorOnly) {
        // A null context stays null, so the app-info block below is skipped and the default
        // package and signature texts are kept.
        Context ctx = context == null ? null : context.getApplicationContext();

        final String dateText;
        {
            // No Locale is passed, so the date text follows the device's default locale.
            SimpleDateFormat sdf = new SimpleDateFormat(StringHelper.getString(""));
            dateText = sdf.format(new Date());
        }
        String uuidText;
        try {
            uuidText = UUID.randomUUID().toString();
        } catch (Throwable e) {
            // The fallback keeps sessionId non-null even if UUID generation throws.
            uuidText = StringHelper.getString("");
        }
        sessionId = String.format(StringHelper.getString(""), uuidText, dateText);

        // app info
        String pkgName = StringHelper.getString("");
        String sigInfo = StringHelper.getString("");
        // pkgName is assigned before getPackageInfo runs, so a failure there leaves the real
        // package name paired with the default signature text.
        if (ctx != null) {
            try {
                Context appCtx = ctx.getApplicationContext();
                pkgName = appCtx.getPackageName();
                PackageManager pm = appCtx.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
                String ver = pi.versionName;
                // sigInfo becomes the version name, then a separator, then the signature count and
                // short hashes from signatureSummary.
                sigInfo = signatureSummary(pi);
                sigInfo = ver + StringHelper.getString("") + sigInfo;
            } catch (Throwable ignore) {
                /* keep defaults */
            }
        }
        this.appInfo = String.format(StringHelper.getString(""), sanitize(pkgName), sanitize(sigInfo));

        // counter section
        long postId = isErrorOnly ? 0L : LogHelper.Counter.nextId(ctx);
        String leadLabel = sanitize(StringHelper.getString(""));
        String tailLabel = sanitize(StringHelper.getString(""));
        // The counter value is the third argument. It is 0 for error-only reports, because
        // LogHelper.Counter.nextId is then never called; otherwise it is whatever nextId returned.
        this.counterInfo = String.format(
                StringHelper.getString(""),
                leadLabel, tailLabel, UiStringHelper.appendDecodedLongAndBuild("", new StringBuilder(), postId));

        // id section
        String appId = sanitize(SessionStore.getInstance(
                DeviceIdProvider.getInstance().appContext).appId);
        // The app id is looked up through DeviceIdProvider's stored context rather than ctx, so it
        // does not depend on the context passed to this constructor.
        String utdid = sanitize(DeviceIdProvider.getInstance().getUtdid());
        this.idInfo = String.format(StringHelper.getString(""), appId, utdid);

        // device section
        this.deviceInfo = String.format(
                StringHelper.getString(""),
                sanitize(DeviceInfo.getLocale(ctx)),
                StringHelper.getString(""),
                sanitize(Build.VERSION.RELEASE),
                sanitize(Build.MODEL),
                StringHelper.getString(""),
                sanitize(DeviceInfo.getInstance(ctx).getSdkVersion()),
                sanitize(DeviceInfo.getNetworkType(ctx).typeName),
                StringHelper.getString(""),
                sanitize(DeviceInfo.getInstance(ctx).getPlatform()));

        this.headerMarker = StringHelper.getString("");
        this.trailer = StringHelper.getString("");
    }

    /* ============================================================
     * Public formatter
     * ============================================================ */

    /**
     * Renders the full report text.
     *
     * @param postParam the encoded post body; its key/value entries are
     *                  scanned for the param keys above
     */
    public String formatReport(String postParam) {
        // --- post params extraction ------------------------------------
        String leadValue   = null;
        String middleValue = null;
        String lastValue   = null;

        // A null body is treated as empty, so no key matches and all three values become empty
        // strings after sanitize.
        String safeParam = postParam == null ? "" : postParam;
        // String.split takes a regular expression, both here and for the key/value split below.
        String[] entries = safeParam.split(StringHelper.getString(""));
        if (entries != null) {
            for (String entry : entries) {
                String[] kv = entry.split(StringHelper.getString(""));
                // Only entries that split into exactly a key and a value are used. An entry with
                // an empty value is skipped, because split drops trailing empty strings. An entry
                // with the separator inside its value is skipped too.
                if (kv == null || kv.length != 2) continue;

                String key = kv[0];
                String val = kv[1];

                // Direct keys overwrite any earlier value, so for a repeated key the last
                // occurrence wins. Each value also has one fixed substring removed.
                if (key.equalsIgnoreCase(keyLastParam)) {
                    lastValue = val.replace(StringHelper.getString(""), "");
                } else if (key.equalsIgnoreCase(keyMiddleParam)) {
                    middleValue = val.replace(StringHelper.getString(""), "");
                } else if (key.equalsIgnoreCase(keyLeadParam)) {
                    leadValue = val.replace(StringHelper.getString(""), "");
                } else if (key.equalsIgnoreCase(keyJsonParam)) {
                    // If the JSON lacks the middle key, getString throws and the catch leaves
                    // middleValue unchanged. A later direct middle key still overwrites a value
                    // taken from the JSON.
                    try {
                        String decode = PackageUtils.urlDecode(null, val);
                        JSONObject jsonObject = new JSONObject(decode);
                        if (TextUtils.isEmpty(middleValue)) {
                            middleValue = jsonObject.getString(keyMiddleParam);
                        }
                    } catch (Throwable e) {
                    }
                } else if (key.equalsIgnoreCase(keyLastFallback)) {
                    // Example: the entries fallback=X then last=Y give Y, and last=Y then
                    // fallback=X also give Y, because the fallback only applies while lastValue is
                    // empty.
                    try {
                        if (TextUtils.isEmpty(lastValue)) {
                            lastValue = val;
                        }
                    } catch (Throwable e) {
                    }
                }
            }
        }

        // sanitize turns values that were never found into empty strings before they are
        // formatted.
        lastValue = sanitize(lastValue);
        middleValue = sanitize(middleValue);
        leadValue = sanitize(leadValue);

        // parsedParams is overwritten on every call, so it reflects the body passed most recently.
        this.parsedParams = String.format(
                StringHelper.getString(""),
                leadValue, middleValue, lastValue);

        // --- render full body -----------------------------------------
        String pendNow = this.pendingLog;
        // An empty buffer is replaced by a fixed default text before formatting; the error buffer
        // below is handled the same way.
        if (TextUtils.isEmpty(pendNow)) pendNow = StringHelper.getString("");

        String pendErr = this.pendingErrorLog;
        if (TextUtils.isEmpty(pendErr)) pendErr = StringHelper.getString("");

        // The buffers are read here but not cleared, so earlier entries appear again in every
        // later report from this instance. The ten values fill the format in this order: session,
        // parameters, app, counter, ids, device, marker, event log, error log, trailer.
        return String.format(
                StringHelper.getString(""),
                sessionId,
                parsedParams,
                appInfo,
                counterInfo,
                idInfo,
                deviceInfo,
                headerMarker,
                pendNow,
                pendErr,
                trailer);
    }

    /* ============================================================
     * Log-accumulator helpers
     * ============================================================ */

    /** Appends one event line to the pending log buffer. */
    public final synchronized void appendLog(String type, String details, String obj) {
        // The raw, unsanitized values go to TagLogger; only the copy stored in pendingLog is
        // sanitized and timestamped.
        String objInputStr = String.format(StringHelper.getString(""), type, details, obj);
        TagLogger.log(StringHelper.getString(""), objInputStr);

        String joined = this.pendingLog;
        // A separator is added only between entries, so the first entry starts the buffer without
        // one.
        if (!TextUtils.isEmpty(joined)) joined += StringHelper.getString("");

        // An empty type is replaced by a default label, and details, object and timestamp each
        // pass through sanitize.
        String objFormat = String.format(
                StringHelper.getString(""),
                TextUtils.isEmpty(type) ? StringHelper.getString("") : sanitize(type),
                sanitize(details),
                sanitize(obj),
                sanitize(currentTimestamp()));
        joined += objFormat;
        this.pendingLog = joined;
    }

    /** Appends one event line to the pending error-log buffer. */
    public final synchronized void appendErrorLog(String type, String excepcion, String obj) {
        String objInputStr = String.format(StringHelper.getString(""), type, excepcion, obj);
        TagLogger.log(StringHelper.getString(""), objInputStr);

        String joined = this.pendingErrorLog;
        if (!TextUtils.isEmpty(joined)) joined += StringHelper.getString("");

        // Unlike appendLog, the type and exception text are inserted unsanitized, while an empty
        // obj becomes a default label.
        joined += String.format(
                StringHelper.getString(""),
                type,
                excepcion,
                TextUtils.isEmpty(obj) ? StringHelper.getString("") : sanitize(obj),
                sanitize(currentTimestamp()));
        this.pendingErrorLog = joined;
    }

    public static String currentTimestamp() {
        // A fresh SimpleDateFormat is created per call, because instances are not thread-safe and
        // this static method can be called from any thread.
        SimpleDateFormat sdf =
                new SimpleDateFormat(StringHelper.getString(""), Locale.getDefault());
        return sdf.format(new Date());
    }

    /* ============================================================
     * Internal helpers
     * ============================================================ */

    /**
     * Signature count followed by a short hash of each signature.
     */
    public static String signatureSummary(PackageInfo pi) {
        // pi must be non-null: this check sits outside the try, so a null argument throws
        // NullPointerException.
        if (pi.signatures == null || pi.signatures.length == 0) {
            return StringHelper.getString("");
        }
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(pi.signatures.length);
            for (Signature sign : pi.signatures) {
                String h = StringHelper.getString("");
                try {
                    // Each signature's extracted key material is hex-digested and cut to its first
                    // 8 characters. The default text is kept if the extraction is empty or
                    // anything throws, including a digest shorter than 8 characters.
                    String encodedSignature = PackageUtils.extractRsaPublicKeyModulus(
                            null, sign.toByteArray());
                    h = TextUtils.isEmpty(encodedSignature)
                            ? StringHelper.getString("")
                            : PackageUtils.digestHex(encodedSignature).substring(0, 8);
                } catch (Throwable ignore) { /* keep default */ }
                sb.append(StringHelper.getString("")).append(h);
            }
            // Example: two signatures give the count 2, followed by a separator and a hash for
            // each signature, in order.
            return sb.toString();
        } catch (Throwable ignore) {
            return StringHelper.getString("");
        }
    }

    /**
     * Class name, message and the first stack frames of a throwable.
     */
    public static String throwableToString(Throwable e) {
        // Only the first six stack frames are kept: index counts the appended frames and the loop
        // stops once it exceeds 5.
        if (e == null) return "";
        StringBuffer strb = new StringBuffer();
        try {
            strb.append(e.getClass().getName());
            strb.append(StringHelper.getString(""));
            // A null message is appended by StringBuffer as the text null.
            strb.append(e.getMessage());
            strb.append(StringHelper.getString(""));
            StackTraceElement[] stackTrace = e.getStackTrace();
            if (stackTrace != null) {
                int index = 0;
                for (StackTraceElement element : stackTrace) {
                    strb.append(element.toString());
                    strb.append(StringHelper.getString(""));
                    index++;
                    if (index > 5) {
                        break;
                    }
                }
            }
        } catch (Throwable ignore) {}
        // If an exception occurs while building, the text appended before it is still returned.
        return strb.toString();
    }

    /** Replaces a fixed set of substrings; null or empty becomes "". */
    public static String sanitize(String s) {
        // The seven replacements run in sequence, so each one sees the output of the earlier ones.
        // Their order matters whenever a replacement produces text that a later pattern matches.
        if (TextUtils.isEmpty(s)) return "";
        return s.replace(StringHelper.getString(""), StringHelper.getString(""))
                .replace(StringHelper.getString(""), StringHelper.getString(""))
                .replace(StringHelper.getString(""), StringHelper.getString(""))
                .replace(StringHelper.getString(""), StringHelper.getString(""))
                .replace(StringHelper.getString(""), StringHelper.getString(""))
                .replace(StringHelper.getString(""), StringHelper.getString(""))
                .replace(StringHelper.getString(""), StringHelper.getString(""));
    }
}
