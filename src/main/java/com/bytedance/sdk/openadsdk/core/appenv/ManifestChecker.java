/*
 * Runs a debug-only audit of how the host app's manifest is set up and logs what it finds.
 * checkManifest walks the content providers registered for the app's process. It checks the
 * authority of one SDK provider, matched by class name. For the provider matched by authority
 * (package name plus a suffix) it checks the exported flag, grantUriPermissions and the path
 * entries in the XML resource named by its metadata. Those entries are parsed by parseEntries and
 * matched against defaultEntries and optionalEntries. Requested and runtime permissions are
 * checked next, and missing providers are reported last; each stage catches its own Throwable so
 * later checks still run.
 */
package com.bytedance.sdk.openadsdk.core.appenv;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ProcessUtil;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.permission.PermissionSettings;
import com.bytedance.sdk.openadsdk.tools.AdLog;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class ManifestChecker {
    /**
     * Builds a new mutable list on every call because checkManifest removes matched entries from
     * it. A shared list would stay emptied after the first run. Matching goes through
     * ProviderEntry.equals, so only name and value count.
     */
    public static List<ProviderEntry> defaultEntries() {
        List<ProviderEntry> list = new ArrayList<>();
        list.add(new ProviderEntry(StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString("")));
        list.add(new ProviderEntry(StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString("")));
        list.add(new ProviderEntry(StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString("")));
        list.add(new ProviderEntry(StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString("")));
        return list;
    }

    /**
     * Fresh list of one entry, consumed the same way as defaultEntries. Any entry left in it after
     * matching is warned about just like a missing default entry.
     */
    public static List<ProviderEntry> optionalEntries() {
        List<ProviderEntry> list = new ArrayList<>();
        list.add(new ProviderEntry(StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString("")));
        return list;
    }

    /**
     * Returns the current process name, or a fixed fallback string if the lookup throws for any
     * reason.
     */
    public static String getAppName(Context context) {
        try {
            return ProcessUtil.getProcessName(context);
        } catch (Throwable t) {
            return StringHelper.getString("");
        }
    }

    /**
     * Walks the XML resource event by event and turns each start tag into at most one
     * ProviderEntry. Returns null when anything throws (after closing the parser) and an empty
     * list when no tag qualifies; checkManifest handles both the same way. Example: a tag carrying
     * both matched attributes yields one entry, while a tag missing either one is skipped.
     */
    public static List<ProviderEntry> parseEntries(Context context, int resId) {
        List<ProviderEntry> arrayList;
        XmlResourceParser xmlResourceParser = null;
        try {
            arrayList = new ArrayList<>();
            xmlResourceParser = context.getResources().getXml(resId);
            int eventType = xmlResourceParser.getEventType();
            // 1 = END_DOCUMENT, 2 = START_TAG
            while (eventType != 1) {
                if (eventType == 2) {
                    // The tag name itself, not an attribute, becomes the entry's name.
                    String name = xmlResourceParser.getName();
                    int attributeCount = xmlResourceParser.getAttributeCount();
                    String value = null;
                    String authority = null;
                    // If a matched attribute appears more than once on a tag, the last value read
                    // wins.
                    for (int index = 0; index < attributeCount; index++) {
                        String attributeName = xmlResourceParser.getAttributeName(index);
                        if (attributeName.equals(StringHelper.getString(""))) {
                            authority = xmlResourceParser.getAttributeValue(index);
                        } else if (attributeName.equals(StringHelper.getString(""))) {
                            value = xmlResourceParser.getAttributeValue(index);
                        }
                    }
                    // All three parts must be non-empty, so partial tags never reach the
                    // comparison in checkManifest.
                    if (!(TextUtils.isEmpty(name) || TextUtils.isEmpty(authority) || TextUtils.isEmpty(value))) {
                        arrayList.add(new ProviderEntry(name, authority, value));
                    }
                }
                // Advances to the next event; the loop ends once the parser reports END_DOCUMENT.
                eventType = xmlResourceParser.next();
            }
        } catch (Throwable t) {
            if (xmlResourceParser != null) {
                xmlResourceParser.close();
            }
            return null;
        }
        // The success path closes the parser here, because the catch block only closes it on
        // failure.
        xmlResourceParser.close();
        return arrayList;
    }

    public static void checkManifest() {
        Context context = SdkContext.getContext();
        // Does nothing outside debug logging or before the SDK context is set.
        if (context != null && LogUtils.isDebug()) {
            getAppName(context);
            String packageName = context.getPackageName();
            int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
            PackageManager packageManager = context.getPackageManager();
            boolean hasFileProvider = false;
            boolean hasSdkProvider = false;
            // Lists the providers for the app's own process name and uid, passing MATCH_ALL as the
            // flags.
            for (ProviderInfo providerInfo : packageManager.queryContentProviders(context.getApplicationInfo().processName, context.getApplicationInfo().uid, PackageManager.MATCH_ALL)) {
                // The SDK provider is recognised by its class name, and its authority must equal
                // the package name plus a decoded suffix.
                if (StringHelper.getString("").equals(providerInfo.name)) {
                    hasSdkProvider = true;
                    String expectedAuthority = UiStringHelper.appendDecodedAndBuild("", UiStringHelper.newBuilderWithString(packageName));
                    String status;
                    // An empty expected authority also counts as a mismatch, so it is reported
                    // rather than silently accepted.
                    if (TextUtils.isEmpty(expectedAuthority) || !expectedAuthority.equals(providerInfo.authority)) {
                        LogUtils.warn(StringHelper.getString(""), StringHelper.getString(""));
                        status = StringHelper.getString("");
                    } else {
                        status = StringHelper.getString("");
                    }
                    AdLog.log(3, status);
                } else if (providerInfo.authority.equals(UiStringHelper.newBuilderWithString(packageName).append(StringHelper.getString("")).toString())) {
                    hasFileProvider = true;
                    String status;
                    // Below API 24 the remaining file-provider checks are skipped, and an info
                    // line with the target and device SDK levels is logged instead.
                    if (targetSdkVersion < 24) {
                        String tag = StringHelper.getString("");
                        StringBuilder sb = new StringBuilder(StringHelper.getString(""));
                        UiStringHelper.appendIntAndDecodedTail(sb, targetSdkVersion, "");
                        sb.append(Build.VERSION.SDK_INT);
                        sb.append(StringHelper.getString(""));
                        LogUtils.info(tag, sb.toString());
                        status = StringHelper.getString("");
                    } else {
                        // The exported and grantUriPermissions checks are independent, so both
                        // warnings can appear for one provider.
                        if (providerInfo.exported) {
                            LogUtils.warn(StringHelper.getString(""), StringHelper.getString(""));
                            AdLog.log(3, StringHelper.getString(""));
                        }
                        if (!providerInfo.grantUriPermissions) {
                            LogUtils.warn(StringHelper.getString(""), StringHelper.getString(""));
                            AdLog.log(3, StringHelper.getString(""));
                        }
                        try {
                            // The provider is fetched again with GET_META_DATA so its metaData is
                            // filled in. The value is turned into a string and parsed as a
                            // resource id. A missing key gives the text "null", and that parse
                            // failure, like a null metaData, lands in the catch below.
                            int xmlResId = Integer.valueOf(String.valueOf(packageManager.getProviderInfo(new ComponentName(packageName, providerInfo.name), PackageManager.GET_META_DATA).metaData.get(StringHelper.getString("")))).intValue();
                            List<ProviderEntry> entries = parseEntries(context, xmlResId);
                            String result;
                            if (entries == null || entries.isEmpty()) {
                                LogUtils.warn(StringHelper.getString(""), StringHelper.getString(""));
                                result = StringHelper.getString("");
                            } else {
                                // Each parsed entry is removed from both expected lists; whatever
                                // remains is missing. Example: the XML holds three of the four
                                // defaults plus the optional one, so one default is left and gets
                                // one warning. remove drops only the first equal element, so
                                // duplicate XML entries do no harm.
                                List<ProviderEntry> defaultEntries = defaultEntries();
                                List<ProviderEntry> optionalEntries = optionalEntries();
                                for (ProviderEntry providerEntry : entries) {
                                    if (providerEntry != null) {
                                        defaultEntries.remove(providerEntry);
                                        optionalEntries.remove(providerEntry);
                                    }
                                }
                                if (defaultEntries.isEmpty() && optionalEntries.isEmpty()) {
                                    result = StringHelper.getString("");
                                } else {
                                    for (ProviderEntry missingEntry : defaultEntries) {
                                        LogUtils.warn(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(missingEntry.toString()).toString());
                                    }
                                    for (ProviderEntry missingEntry : optionalEntries) {
                                        LogUtils.warn(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(missingEntry.toString()).toString());
                                    }
                                    result = StringHelper.getString("");
                                }
                            }
                            AdLog.log(3, result);
                            // the paths check has been reported; skip the generic status below
                            continue;
                        } catch (Throwable t) {
                            // A failure while reading the metadata or resolving the resource falls
                            // through to the generic status logged after the branch.
                            LogUtils.error(StringHelper.getString(""), StringHelper.getString(""), t);
                            status = StringHelper.getString("");
                        }
                    }
                    // Reached for the pre-24 case and the metadata-failure case; the successful
                    // paths check logs its own result and skips this line.
                    AdLog.log(3, status);
                }
            }
            try {
                // Diffs the manifest's requested permissions against requiredPermissions. Example:
                // eight are required and six are requested, so two warnings follow. If the app
                // requests no permissions at all, a single warning is logged instead.
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
                String[] requestedPermissions = packageInfo.requestedPermissions;
                if (requestedPermissions != null && requestedPermissions.length > 0) {
                    List<String> requiredPermissions = requiredPermissions();
                    for (String permission : requestedPermissions) {
                        if (permission != null) {
                            requiredPermissions.remove(permission);
                        }
                    }
                    if (!requiredPermissions.isEmpty()) {
                        for (String missingPermission : requiredPermissions) {
                            LogUtils.warn(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(missingPermission).append(StringHelper.getString("")).toString());
                        }
                    }
                } else {
                    LogUtils.warn(StringHelper.getString(""), StringHelper.getString(""));
                }
            } catch (Throwable t) {
                LogUtils.error(StringHelper.getString(""), StringHelper.getString(""), t);
            }
            try {
                // Runtime permission grants only apply from API 23, so older targets just get an
                // info line with both SDK levels.
                if (targetSdkVersion < 23) {
                    LogUtils.info(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(targetSdkVersion).append(StringHelper.getString("")).append(Build.VERSION.SDK_INT).append(StringHelper.getString("")).toString());
                } else {
                    // All four grants are queried before any warning is logged, and each missing
                    // grant is warned about separately.
                    boolean granted1 = PermissionSettings.getInstance().hasPermission(context, StringHelper.getString(""));
                    boolean granted2 = PermissionSettings.getInstance().hasPermission(context, StringHelper.getString(""));
                    boolean granted3 = PermissionSettings.getInstance().hasPermission(context, StringHelper.getString(""));
                    boolean granted4 = PermissionSettings.getInstance().hasPermission(context, StringHelper.getString(""));
                    if (!granted1) {
                        LogUtils.warn(StringHelper.getString(""), StringHelper.getString(""));
                    }
                    if (!granted2) {
                        LogUtils.warn(StringHelper.getString(""), StringHelper.getString(""));
                    }
                    if (!granted3) {
                        LogUtils.warn(StringHelper.getString(""), StringHelper.getString(""));
                    }
                    if (!granted4) {
                        LogUtils.warn(StringHelper.getString(""), StringHelper.getString(""));
                    }
                }
            } catch (Throwable t) {
                LogUtils.error(StringHelper.getString(""), StringHelper.getString(""), t);
            }
            // These flags are set only inside the provider loop, so an app without the matching
            // provider gets a warning here.
            if (!hasSdkProvider) {
                LogUtils.warn(StringHelper.getString(""), StringHelper.getString(""));
            }
            if (!hasFileProvider) {
                LogUtils.warn(StringHelper.getString(""), StringHelper.getString(""));
            }
        }
    }

    /**
     * New list on each call because checkManifest removes every permission the app already
     * requests.
     */
    public static List<String> requiredPermissions() {
        List<String> list = new ArrayList<>();
        list.add(StringHelper.getString(""));
        list.add(StringHelper.getString(""));
        list.add(StringHelper.getString(""));
        list.add(StringHelper.getString(""));
        list.add(StringHelper.getString(""));
        list.add(StringHelper.getString(""));
        list.add(StringHelper.getString(""));
        list.add(StringHelper.getString(""));
        return list;
    }

    /**
     * One expected or parsed provider path entry, compared by name and value.
     */
    public static class ProviderEntry {
        public String name;
        public String authority;
        public String value;

        public ProviderEntry(String name, String authority, String value) {
            this.name = name;
            this.authority = authority;
            this.value = value;
        }

        @Override
        public boolean equals(Object obj) {
            // A non-ProviderEntry argument falls back to identity equality.
            if (!(obj instanceof ProviderEntry)) {
                return super.equals(obj);
            }
            ProviderEntry providerEntry = (ProviderEntry) obj;
            // authority is ignored. A null name or value makes the entry unequal to everything,
            // itself included, so remove in checkManifest can never match such an entry.
            if (this.name == null || !this.name.equals(providerEntry.name) || this.value == null || !this.value.equals(providerEntry.value)) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            try {
                // Joins all three fields with fixed separators for the missing-entry warnings. If
                // building the text throws, the default Object text is returned instead.
                return new StringBuilder(StringHelper.getString("")).append(this.name).append(StringHelper.getString("")).append(this.authority).append(StringHelper.getString("")).append(this.value).append(StringHelper.getString("")).toString();
            } catch (Throwable t) {
                return super.toString();
            }
        }
    }
}
