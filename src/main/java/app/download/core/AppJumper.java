/*
 * Launches other apps, their store pages or landing pages from download-ad data. It chooses among
 * an explicit component intent, a package launch intent, a view intent for a URI, and ROM-specific
 * delegate activities or background tasks. Entry points such as openByStrategy, openFromDeepLink
 * and openTarget try the most specific route first and fall back to openUri, which returns an
 * ActionResult pairing a type number with an optional reason code. The landing helpers rebuild
 * URIs from settings values decoded with a shared key, start the activity, then report through
 * reportResult and DownloadActionHandler. All inputs come from AppContext settings, the download
 * cache snapshot and the task's controller, and the class keeps no fields.
 */
package app.download.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.ss.android.downloadlib.activity.JumpKllkActivity;
import com.ss.android.downloadlib.activity.TTDelegateActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bytedance.app.system.RomUtils;

public class AppJumper {

    /**
     * Returns null unless every gate passes: the ad is skippable with a video in mode 2, it has a
     * template, and the resolved download config returns 1 for its key. The template's extra JSON
     * must also supply a non-empty required value, and the fixed activity class inside the package
     * named by deepLink must resolve. openTarget calls this with type 1 and null params.
     * openFromDeepLink calls it with type 2 and the URL, which adds a third extra.
     */
    public static Intent buildDirectIntent(Context context, AdInfo2 adInfo,
            String deepLink, int type, String params) {
        if (!adInfo.isSkippable() || adInfo.getVideoInfo() == null ||
                adInfo.getVideoInfo().getMode() != 2) {
            return null;
        }
        if (adInfo.getTemplate() == null) {
            return null;
        }
        // The config lookup defaults to 0, so a missing setting fails this gate and no direct
        // intent is built.
        if (PackageUtils2.resolveDownloadConfig(adInfo).d(StringHelper.getString(""), 0) != 1) {
            return null;
        }

        DownloadModel adModel = adInfo.getTemplate();
        String requiredExtra = null;
        // A parse failure is only logged. requiredExtra then stays null, and the emptiness check
        // below returns null.
        try {
            if (!TextUtils.isEmpty(adModel.getExtraJson())) {
                JSONObject json = new JSONObject(adModel.getExtraJson());
                requiredExtra = json.optString(StringHelper.getString(""));
            }
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
        // The same extra JSON is parsed a second time for the optional value. A failure here only
        // leaves optionalExtra null, so that extra is omitted and the intent is still built.
        adModel = adInfo.getTemplate();
        String optionalExtra = null;
        try {
            if (!TextUtils.isEmpty(adModel.getExtraJson())) {
                JSONObject json = new JSONObject(adModel.getExtraJson());
                optionalExtra = json.optString(StringHelper.getString(""));
            }
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }

        final Intent intent = new Intent();
        intent.setClassName(deepLink, StringHelper.getString(""));
        // Flags 0 ask only whether the explicit component exists. A null result means the package
        // or that class is not installed, and the method returns null.
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (TextUtils.isEmpty(requiredExtra) || info == null) {
            return null;
        }

        intent.putExtra(StringHelper.getString(""), requiredExtra);
        // startActivity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the flag
        // is added only in that case.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!TextUtils.isEmpty(optionalExtra)) {
            intent.putExtra(StringHelper.getString(""), optionalExtra);
        }
        if (type == 2 && !TextUtils.isEmpty(params)) {
            intent.putExtra(StringHelper.getString(""), params);
        }

        return intent;
    }


    /**
     * Starts the intent and maps the outcome to an ActionResult. It returns type 2 with reason 24
     * when no activity matches. It returns type 1 after a direct start or a delegate handoff. When
     * a direct start throws, it returns type 9 if isCurrentActivity is true and type 2 otherwise.
     * openFromDeepLink treats only type 1 as success and otherwise moves on to its generic intent.
     */
    public static ActionResult startIntentWithFallback(Context context, final Intent intent,
            final AdInfo2 adInfo, final boolean isCurrentActivity, final String appLink) {
        Context ctx = context == null ? AppContext.getContext() : context;
        List<ResolveInfo> resolvedInfo = (ctx == null ? AppContext.getContext() : ctx)
                .getPackageManager().queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        // A null or empty match list counts as not installed, which gives the early 2/24 result.
        boolean installed = resolvedInfo != null && resolvedInfo.size() > 0;

        if (!installed) {
            return new ActionResult(2, 24);
        }

        // The delegate route needs every condition at once: the settings flag equals 0, the
        // validator exists and is valid, API 26 or newer, the ad is muted, and this is not the
        // current-activity attempt. optInt returns 0 for a missing key, so an absent flag also
        // enables this route.
        if (AppContext.getSettings().optInt(StringHelper.getString(""))
                == 0 &&
                AppContext.validator != null && AppContext.validator.isValid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && adInfo.isMuted() && !isCurrentActivity) {
            // The delegate intent is started from the application context, so NEW_TASK is always
            // added. It carries action value 2 and the app link so the delegate can perform the
            // open itself.
            Intent tdActivityIntent = TTDelegateActivity.getLaunchIntent();
            tdActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            tdActivityIntent.putExtra(StringHelper.getString(""), 2);
            tdActivityIntent.putExtra(StringHelper.getString(""), appLink);
            if (AppContext.getContext() != null) {
                AppContext.getContext().startActivity(tdActivityIntent);
            }
            // Type 1 is returned without waiting for the delegate, so a later failure inside it is
            // not reflected here.
            return new ActionResult(1);
        }

        try {
            ctx.startActivity(intent);
        } catch (Exception e) {
            if (isCurrentActivity) {
                String tag = StringHelper.getString("");
                String msg = StringHelper.getString("") + e.getMessage();
                String prefix = "";
                if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(tag)) {
                    prefix = String.format(StringHelper.getString(""), "", tag);
                }
                msg = UiStringHelper.concatStrings(prefix, msg);
                com.bytedance.sdk.component.utils.mq.c(StringHelper.getString(""), msg);
                return new ActionResult(9);
            } else {
                String tag = StringHelper.getString("");
                String msg = StringHelper.getString("") + e.getMessage();
                String prefix = "";
                if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(tag)) {
                    prefix = String.format(StringHelper.getString(""), "", tag);
                }
                msg = UiStringHelper.concatStrings(prefix, msg);
                com.bytedance.sdk.component.utils.mq.c(StringHelper.getString(""), msg);
                return new ActionResult(2);
            }

        }
        return new ActionResult(1);
    }

    /**
     * Fires a view intent for uri. The try is entered only when the ROM check matches or the uri
     * scheme equals a configured scheme; otherwise the result is 6/12. It returns 5 after
     * startActivity. It returns 6/13 when nothing can handle the intent, 6/25 when a downloader
     * setting blocks the launch, and 6/14 on any exception.
     */
    public static ActionResult openUri(final Context context, Uri uri) {
        // The ROM check short-circuits, so on that ROM a null context or uri is not screened here.
        // Such a call fails inside the try and returns 6/14.
        if (RomUtils.isMiui() || (context != null && uri != null && StringHelper.getString("").equals(uri.getScheme()))) {
            try {
                // The returned value is used as a package name: it is checked with isInstalled and
                // passed to setPackage below.
                String romOpenUrl = RomUtils.getRomVersion();
                boolean useBrandPkg = RomUtils.isBrandPrefixed();
                Intent intent;
                // When the brand-prefix flag is set and that package is blank or not installed,
                // the target package is switched to a fixed name and the uri scheme is rewritten.
                // Otherwise the uri is used as given.
                if (useBrandPkg && (TextUtils.isEmpty(romOpenUrl) || !JsonUtils.isInstalled(context, romOpenUrl))) {
                    romOpenUrl = StringHelper.getString("");
                    Uri.Builder uriBuilder = uri.buildUpon();
                    uriBuilder.scheme(StringHelper.getString(""));
                    intent = new Intent(StringHelper.getString(""), uriBuilder.build());

                } else {
                    intent = new Intent(StringHelper.getString(""), uri);
                }
                // Resolution is checked before the package is pinned, so any handler counts here
                // even if the pinned package cannot handle the intent.
                if (!JsonUtils.canHandleIntent(context, intent)) {
                    return new ActionResult(6, 13);
                }
                // The package is pinned only when it is installed, and never on the ROM checked
                // inside.
                if (JsonUtils.isInstalled(context, romOpenUrl)) {
                    if (!RomUtils.isSmartisan()) {
                        intent.setPackage(romOpenUrl);
                    }
                }
                // The downloader setting chooses whether CLEAR_TOP and NEW_TASK are always added.
                // Otherwise NEW_TASK is added only when the context is not an Activity.
                if (com.ss.android.socialbase.downloader.uo.d.b()
                        .d(StringHelper.getString(""))) {
                    int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
                    intent.addFlags(flags);
                } else {
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }
                // A setting value of 1 blocks the launch after the intent is fully prepared. The
                // block is logged and returns 6/25, and no activity is started.
                if (com.ss.android.socialbase.downloader.uo.d.b()
                        .hc(StringHelper.getString("")) == 1) {
                    DownloadLogger.Holder.INSTANCE.log(false, StringHelper.getString(""));
                    return new ActionResult(6, 25);
                }
                intent.putExtra(StringHelper.getString(""), true);
                context.startActivity(intent);
                return new ActionResult(5);
            } catch (Exception e) {
                return new ActionResult(6, 14);
            }
        } else {
            return new ActionResult(6, 12);
        }
    }

    /**
     * Picks a launch route for deepLink; task must be non-null because its model and controller
     * are read. An empty link or null context returns 6/11. One ROM with a specific package
     * installed goes to openInternal. When both model and controller allow deep-link jumps, the
     * ROM and rule branches are tried in order and the first match wins. If none match, the link
     * goes through buildSchemeUri and openUri. Type 7 means the work was handed to an activity or
     * background task whose outcome is reported later.
     */
    public static ActionResult openByStrategy(final Context context, final DownloadRequest2 task,
            String deepLink) {
        if (context == null || TextUtils.isEmpty(deepLink)) {
            return new ActionResult(6, 11);
        }
        if (RomUtils.isSmartisan() && JsonUtils.isInstalled(context, StringHelper.getString(""))) {
            return openInternal(context, deepLink);
        }
        if (task.model.supportsDeepLinkJump() && task.controller.isDeepLinkJumpEnabled()) {
            // The rule array may be missing, in which case null is passed on to every
            // matchesAnyRule call below.
            final JSONArray ruleArray = AppContext.getSettings().optJSONArray(StringHelper.getString(""));
            if (RomUtils.isRomMatched() &&
                    AppInfoHelper.matchesAnyRule(ruleArray, StringHelper.getString(""))) {
                // The jump activity is started with NEW_TASK because the context may not be an
                // Activity. The link and the task id go in as extras.
                Intent intent = new Intent(context, JumpKllkActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(StringHelper.getString(""), deepLink);
                intent.putExtra(StringHelper.getString(""), task.id);
                intent.putExtra(StringHelper.getString(""), true);
                ActionResult result;
                final JSONObject msg = new JSONObject();
                try {
                    context.startActivity(intent);
                    result = new ActionResult(7, StringHelper.getString(""));
                } catch (Throwable e) {
                    reportResult(task, msg, 1, 3, StringHelper.getString("") + deepLink);
                    result = openUri(context, Uri.parse(StringHelper.getString("") + deepLink));
                }
                return result;
            }
            if (RomUtils.matchesRom(StringHelper.getString("")) &&
                    AppInfoHelper.matchesAnyRule(ruleArray, StringHelper.getString(""))) {
                // Passing false to executeMaybeSync queues the task. Type 7 is returned at once,
                // before the task runs.
                ThreadPools3.SingletonHolder.INSTANCE.executeMaybeSync(new DelayedServiceTask(context, deepLink, task),
                        false);
                return new ActionResult(7, StringHelper.getString(""));
            }
            if (RomUtils.isEmui() && AppInfoHelper.matchesAnyRule(ruleArray,
                    StringHelper.getString(""))) {
                ThreadPools3.SingletonHolder.INSTANCE.executeMaybeSync(new DeepLinkOpenTask(deepLink, context, task), false);
                return new ActionResult(7, StringHelper.getString(""));
            }
            // This uses the same ROM test as the first branch with a different rule key, so it is
            // reached only when the first rule missed. It also needs a RequestConfig2 controller
            // with jumps enabled; otherwise the checks continue below.
            if (RomUtils.isRomMatched() &&
                    AppInfoHelper.matchesAnyRule(ruleArray, StringHelper.getString(""))) {
                if (task.controller instanceof RequestConfig2 &&
                        (((RequestConfig2) task.controller).isDeepLinkJumpEnabled())) {
                    Intent intent = new Intent(context, JumpKllkActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(StringHelper.getString(""), true);
                    intent.putExtra(StringHelper.getString(""), deepLink);
                    intent.putExtra(StringHelper.getString(""), task.id);
                    // On API 29 or newer a fixed extra is always added. Below that, the extra
                    // depends on which of two packages is installed. When neither is installed,
                    // the link goes to openUri and the jump activity is never started.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        intent.putExtra(StringHelper.getString(""),
                                StringHelper.getString(""));
                    } else if (JsonUtils.isInstalled(context, StringHelper.getString(""))) {
                        intent.putExtra(StringHelper.getString(""), StringHelper.getString(""));
                    } else if (JsonUtils.isInstalled(context, StringHelper.getString(""))) {
                        intent.putExtra(StringHelper.getString(""), StringHelper.getString(""));
                    } else {
                        return openUri(context, Uri.parse(StringHelper.getString("") + deepLink));
                    }
                    intent.putExtra(StringHelper.getString(""), true);
                    final JSONObject msg = new JSONObject();
                    try {
                        context.startActivity(intent);
                        return new ActionResult(7, StringHelper.getString(""));
                    } catch (Throwable e) {
                        reportResult(task, msg, 1, 3,
                                StringHelper.getString("") + deepLink);
                        return openUri(context,
                                Uri.parse(StringHelper.getString("") + deepLink));
                    }

                }
            }
            if (RomUtils.isEmui() && AppInfoHelper.matchesAnyRule(ruleArray,
                    StringHelper.getString(""))) {
                // compareVersions returning 0 or more means the installed version is at least the
                // configured minimum. When it is lower, this branch is skipped and the later
                // checks run.
                boolean isSafe = JsonUtils.compareVersions(JsonUtils.getVersionName(context, StringHelper.getString("")), StringHelper.getString("")) >= 0;
                if (isSafe) {
                    final JSONObject msg = new JSONObject();
                    String params = StringHelper.getString("");
                    try {
                        TTDelegateActivity.startOpenUrl(deepLink, task.id, params);
                    } catch (Exception e) {
                        // On failure the openUri result is passed to handleStatus and reported as
                        // 9/8. Type 7 is still returned, so the caller sees a handoff either way.
                        DownloadActionHandler.handleStatus(
                                openUri(context, Uri.parse(StringHelper.getString("") + deepLink)),
                                task, true);
                        reportResult(task, msg, 9, 8,
                                StringHelper.getString("") + deepLink);
                    }
                    return new ActionResult(7, StringHelper.getString(""));
                }
            }
            // Both branches use the same ROM test with different rule keys. The else-if runs only
            // when the first rule misses.
            if ((RomUtils.isVivo() || RomUtils.matchesRom(StringHelper.getString(""))) && AppInfoHelper.matchesAnyRule(ruleArray,
                    StringHelper.getString(""))) {
                ThreadPools3.SingletonHolder.INSTANCE.executeMaybeSync(new PendingOpenTask(deepLink, context, task),
                        false);
                return new ActionResult(7, StringHelper.getString(""));
            } else if ((RomUtils.isVivo() || RomUtils.matchesRom(StringHelper.getString(""))) && AppInfoHelper.matchesAnyRule(ruleArray,
                    StringHelper.getString(""))) {
                final JSONObject msg = new JSONObject();
                try {
                    TTDelegateActivity.startPackageAction(deepLink, task.id);
                } catch (Exception e) {
                    DownloadActionHandler.handleStatus(
                            openUri(context, Uri.parse(StringHelper.getString("") + deepLink)),
                            task, true);
                    reportResult(task, msg, 13, 10,
                            StringHelper.getString("") + deepLink);
                }

                return new ActionResult(7, StringHelper.getString(""));
            } else if (task.controller instanceof RequestConfig2) {
                RequestConfig2 downloadExtra = (RequestConfig2) task.controller;
                if (downloadExtra.isDeepLinkJumpEnabled() && ((downloadExtra.policy) != null) &&
                        task.model.getJsonExtra().optInt(StringHelper.getString(""), 0) == 1) {
                    final JSONObject msg = new JSONObject();
                    try {
                        TTDelegateActivity.startAppAction(context, deepLink, task.id);
                    } catch (Exception e) {
                        DownloadActionHandler.handleStatus(
                                openUri(context, Uri.parse(StringHelper.getString("") + deepLink)),
                                task, true);
                        reportResult(task, msg, 14,
                                11, StringHelper.getString("") + deepLink);
                    }
                    return new ActionResult(7, StringHelper.getString(""));
                } else {
                    Uri uri = AdUtils.buildSchemeUri(context, deepLink);
                    return openUri(context, uri);
                }
            } else {
                Uri uri = AdUtils.buildSchemeUri(context, deepLink);
                return openUri(context, uri);
            }
        } else {
            // When jumps are not allowed, buildSchemeUri is skipped and openUri receives the link
            // with a fixed prefix.
            return openUri(context, Uri.parse(StringHelper.getString("") + deepLink));
        }
    }

    /**
     * First tries the explicit intent from buildDirectIntent with type 1, launched as the current
     * activity. That result is returned only when it is type 3. A failure gives 8/23, so control
     * falls to the package launch intent, and a missing launch intent returns 4/22.
     */
    public static ActionResult openTarget(Context context, String target, AdInfo2 adInfo) {
        Intent intent = buildDirectIntent(context, adInfo, target, 1, null);
        if (intent != null) {
            // The formatted text is built but not used.
            String tag = StringHelper.getString("");
            StringHelper.getString("");
            if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(tag)) {
                String.format(StringHelper.getString(""), "", tag);
            }
            ActionResult startActivityResult = launchIntent(intent, true, context, target,
                    adInfo);
            if (startActivityResult.getType() == 3) {
                return startActivityResult;
            }
        }
        intent = JsonUtils.getLaunchIntent(context, target);
        if (intent == null) {
            return new ActionResult(4, 22);
        }
        return launchIntent(intent, false, context, target, adInfo);

    }

    /**
     * Returns 3 after a direct start or a delegate handoff. A failed start returns 8/23 when
     * isCurrActivity is true and 4/23 otherwise. The delegate route needs API 26 or newer, a
     * settings flag equal to 1, a valid validator, a muted ad and a call that is not the
     * current-activity attempt. The delegate receives action value 11 and the target.
     */
    public static ActionResult launchIntent(Intent intent, boolean isCurrActivity, Context context,
            String target, AdInfo2 adInfo) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                AppContext.getSettings().optInt(StringHelper.getString(""))
                        == 1 &&
                AppContext.validator != null && AppContext.validator.isValid()
                && adInfo.isMuted() && !isCurrActivity) {
            Intent tdActivityIntent = TTDelegateActivity.getLaunchIntent();
            tdActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            tdActivityIntent.putExtra(StringHelper.getString(""), 11);
            tdActivityIntent.putExtra(StringHelper.getString(""), target);
            if (AppContext.getContext() != null) {
                AppContext.getContext().startActivity(tdActivityIntent);
            }
            return new ActionResult(3);
        }

        // The same boolean extra is set to true on every launch intent in this class before it is
        // started.
        intent.putExtra(StringHelper.getString(""), true);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            if (isCurrActivity) {
                String tag = StringHelper.getString("");
                String msg = StringHelper.getString("") + e.getMessage();
                String prefix = "";
                if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(tag)) {
                    prefix = String.format(StringHelper.getString(""), "", tag);
                }
                msg = UiStringHelper.concatStrings(prefix, msg);
                com.bytedance.sdk.component.utils.mq.c(StringHelper.getString(""), msg);
                return new ActionResult(8, 23);
            } else {
                String tag = StringHelper.getString("");
                String msg = StringHelper.getString("") + e.getMessage();
                String prefix = "";
                if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(tag)) {
                    prefix = String.format(StringHelper.getString(""), "", tag);
                }
                msg = UiStringHelper.concatStrings(prefix, msg);
                com.bytedance.sdk.component.utils.mq.c(StringHelper.getString(""), msg);
                return new ActionResult(4, 23);
            }
        }

        return new ActionResult(3);
    }

    /**
     * Takes the first regex match in url and splits it into parts, then splits each part that
     * starts with the first configured prefix into sub-parts. It returns the first sub-part that
     * starts with the second prefix, minus its first 7 characters and its last character. For a
     * 20-character sub-part, substring(7, 19) returns 12 characters. That sub-part must be at
     * least 8 characters long, or substring throws. It returns null when nothing matches.
     */
    public static String extractPackageName(String url) {
        final Pattern pattern = Pattern.compile(
                StringHelper.getString(""));
        final Matcher matcher = pattern.matcher(url);
        String extent = "";
        if (matcher.find()) {
            extent = matcher.group();

        }
        // An empty match, or no match at all, ends the method with null before any splitting.
        if (extent.equals(null) || extent.length() <= 0) {
            return null;
        }
        String[] parts = extent.split(StringHelper.getString(""));
        for (String part : parts) {
            if (part.startsWith(StringHelper.getString(""))) {
                String[] packages = part.split(StringHelper.getString(""));
                for (String pkg : packages) {
                    if (pkg.startsWith(StringHelper.getString(""))) {
                        return pkg.substring(7, pkg.length() - 1);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Loads the task snapshot and decodes two settings values with the shared key. When both are
     * non-empty, it appends the url and the two values with separators to the fixed base;
     * otherwise the URI is only the base and the url is not included. It pins the ROM package when
     * installed and starts the activity only if something resolves it. Success reports -1 with
     * reason 10 and shows a notification. Failure reports 2 with reason 10 and passes the openUri
     * result to handleStatus.
     */
    public static void openAdLanding(@NonNull Activity activity, String url, long downloadId) {
        final DownloadRequest2 task= DownloadCache.SingletonHolder.instance.getSnapshot(downloadId);
        final JSONObject msg = new JSONObject();
        boolean success = false;
        JSONObject params = AppContext.getSettings();
        String packParam = params.optString(StringHelper.getString(""));

        String firstValue = PackageUtils2.decodeXorBase64(params.optString(
                StringHelper.getString("")), packParam);
        String secondValue = PackageUtils2.decodeXorBase64(params.optString(
                StringHelper.getString("")), packParam);

        StringBuilder builder = new StringBuilder(StringHelper.getString(""));
        if (!TextUtils.isEmpty(firstValue) && !TextUtils.isEmpty(secondValue)) {
            builder.append(url);
            builder.append(StringHelper.getString(""));
            builder.append(firstValue);
            builder.append(StringHelper.getString(""));
            builder.append(secondValue);
        }
        Uri uri = Uri.parse(builder.toString());
        Intent intent = new Intent(StringHelper.getString(""));
        intent.setData(uri);
        intent.putExtra(StringHelper.getString(""), true);
        String packageName = RomUtils.getRomVersion();
        if (JsonUtils.isInstalled(AppContext.getContext(), packageName)) {
            intent.setPackage(packageName);
        }
        // When nothing resolves, success stays false and no exception occurs, so the same fallback
        // runs as after a throw.
        if (JsonUtils.canHandleIntent(AppContext.getContext(), intent)) {

            try {
                activity.startActivity(intent);
                success = true;
            } catch (Exception e) {
                DownloadLogger.Holder.INSTANCE.logException(true, e, StringHelper.getString(""));
            }
        }
        if (success) {
            reportResult(task, msg, -1, 10,
                    StringHelper.getString("") + url);
            DownloadActionHandler.showNotification(StringHelper.getString(""), msg, task, true);
        } else {
            reportResult(task, msg, 2, 10,
                    StringHelper.getString("") + url);
            DownloadActionHandler.handleStatus(
                    openUri(activity, Uri.parse(StringHelper.getString("") + url)), task, true);
        }
    }
    /**
     * Builds a hierarchical URI from a fixed scheme and authority, with the url as one query
     * parameter. When the decoded parameter name is non-empty, type is added under that name.
     * Launch, pinning and reporting follow openAdLanding with reason 8.
     */
    public static void openAdLandingWithQuery(@NonNull Activity activity, String url, long downloadId, String type) {
        final DownloadRequest2 task= DownloadCache.SingletonHolder.instance.getSnapshot(downloadId);
        final JSONObject msg = new JSONObject();
        JSONObject params = AppContext.getSettings();
        String packParam = params.optString(StringHelper.getString(""));
        String paramName = PackageUtils2.decodeXorBase64(params.optString(
                StringHelper.getString("")), packParam);
        boolean success = false;
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(StringHelper.getString("")).authority(
                StringHelper.getString("")).appendQueryParameter(
                StringHelper.getString(""), url);
        if (!TextUtils.isEmpty(paramName)) {
            builder.appendQueryParameter(paramName, type);
        }
        Uri uri = builder.build();
        Intent intent = new Intent(StringHelper.getString(""));
        intent.setData(uri);
        intent.putExtra(StringHelper.getString(""), true);
        String packageName = RomUtils.getRomVersion();
        if (JsonUtils.isInstalled(AppContext.getContext(), packageName)) {
            intent.setPackage(packageName);
        }
        if (JsonUtils.canHandleIntent(AppContext.getContext(), intent)) {
            try {
                activity.startActivity(intent);
                success = true;
            } catch (Exception e) {
                DownloadLogger.Holder.INSTANCE.logException(true, e, StringHelper.getString(""));
            }
        }
        if (success) {
            reportResult(task, msg, -1, 8,
                    StringHelper.getString("") + url);
            DownloadActionHandler.showNotification(StringHelper.getString(""), msg, task, true);
        } else {
            reportResult(task, msg, 2, 8,
                    StringHelper.getString("") + url);
            DownloadActionHandler.handleStatus(
                    openUri(activity, Uri.parse(StringHelper.getString("") + url)), task, true);
        }
    }

    /**
     * params is parsed into the report payload, and invalid JSON gives an empty object. Each key
     * of the path JSON is copied into a string map. setContextField supplies requireField. When
     * requireField is true and the map is non-empty, startWithExtras decides between open result
     * -1 and 2, both with reason 5. Otherwise no launch is attempted and the link goes straight to
     * the fallback. Any exception, including invalid path JSON, falls back through the application
     * context with open result 4.
     */
    public static void openAdLandingWithParams(@NonNull Activity activity, String url, long downloadId, String path, String params) {
        JSONObject priority;
        try {
            priority = new JSONObject(params);
        } catch (JSONException e) {
            priority = new JSONObject();
        }
        DownloadRequest2 task = DownloadCache.SingletonHolder.instance.getSnapshot(downloadId);
        try {
            JSONObject data = AppContext.getSettings();
            String packParam = data.optString(StringHelper.getString(""));
            boolean requireField = AppInfoHelper.setContextField(data, activity,
                    PackageUtils2.decodeXorBase64(data.optString(
                            StringHelper.getString("")), packParam));
            // A path that is not valid JSON throws here, which skips the map and lands in the
            // outer catch with open result 4.
            JSONObject requestParams = new JSONObject(path);
            HashMap<String, String> map = new HashMap<>();
            try {
                Iterator<String> iterator = requestParams.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    map.put(key, requestParams.optString(key));
                }
            } catch (Exception e) {
                com.bytedance.sdk.component.utils.mq.d(e);
            }
            if (requireField && !map.isEmpty()) {
                if (startWithExtras(activity, url, map)) {
                    reportResult(task, priority, -1, 5,
                            StringHelper.getString("") + url);
                    DownloadActionHandler.showNotification(StringHelper.getString(""), priority, task, true);
                } else {
                    reportResult(task, priority, 2, 5,
                            StringHelper.getString("") + url);
                    DownloadActionHandler.handleStatus(
                            openUri(activity, Uri.parse(StringHelper.getString("") + url)), task, true);
                }
            } else {
                // With requireField true and an empty map the open result is 1. With requireField
                // false it is 3, whatever the map holds.
                reportResult(task, priority, requireField ? map.isEmpty() ? 1 : 2 : 3,
                        5,
                        StringHelper.getString("") + url);
                DownloadActionHandler.handleStatus(
                        openUri(activity, Uri.parse(StringHelper.getString("") + url)), task, true);
            }
        } catch (Exception e) {
            DownloadActionHandler.handleStatus(
                    openUri(AppContext.getContext(), Uri.parse(StringHelper.getString("") + url)),
                    task, true);
            reportResult(task, priority, 4, 5,
                    StringHelper.getString("") + url);
        }

    }

    /**
     * The URI is a fixed format base plus six decoded settings segments, and the intent targets
     * pkgStr. When selfAppLink is true the url and a suffix are appended; otherwise CLEAR_TOP and
     * NEW_TASK are added. The start is scheduled after a configured delay, and success is reported
     * before the launch runs. Any exception, including the thrown ActivityNotFoundException, takes
     * the fallback path. That path resets jumpScheduled, schedules a view intent for the prefixed
     * url on the application context, and reports open result 2 with reason 7.
     */
    public static void openWithPackage(Context context, String url, long downloadId, String pkgStr, boolean selfAppLink) {
        final JSONObject msg = new JSONObject();
        final DownloadRequest2 task= DownloadCache.SingletonHolder.instance.getSnapshot(downloadId);
        try {
            JSONObject params = AppContext.getSettings();
            String packParam = params.optString(StringHelper.getString(""));
            String firstSegment = PackageUtils2.decodeXorBase64(params.optString(
                    StringHelper.getString("")), packParam);
            String secondSegment = PackageUtils2.decodeXorBase64(params.optString(
                    StringHelper.getString("")), packParam);
            String thirdSegment = PackageUtils2.decodeXorBase64(params.optString(
                    StringHelper.getString("")), packParam);
            String fourthSegment = PackageUtils2.decodeXorBase64(params.optString(
                    StringHelper.getString("")), packParam);
            String fifthSegment = PackageUtils2.decodeXorBase64(params.optString(
                    StringHelper.getString("")), packParam);
            String sixthSegment = PackageUtils2.decodeXorBase64(params.optString(
                    StringHelper.getString("")), packParam);
            // String.format gets only the format string, so no argument substitution happens in
            // the base.
            StringBuilder uriBuilder = new StringBuilder(
                    String.format(StringHelper.getString(""))
            );
            uriBuilder.append(firstSegment);
            uriBuilder.append(secondSegment);
            uriBuilder.append(thirdSegment);
            uriBuilder.append(fourthSegment);
            uriBuilder.append(fifthSegment);
            uriBuilder.append(sixthSegment);
            Intent intent = new Intent(StringHelper.getString(""));
            intent.setPackage(pkgStr);
            if (!selfAppLink) {
                int flag = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
                intent.addFlags(flag);
            } else {
                uriBuilder.append(
                        StringHelper.getString("") + url
                );
                uriBuilder.append(
                        StringHelper.getString("")
                );
            }
            JsonUtils.putSafely(msg, StringHelper.getString(""), selfAppLink);
            intent.setData(Uri.parse(uriBuilder.toString()));
            intent.putExtra(StringHelper.getString(""), true);
            JSONObject jsonObject = AppContext.getSettings();
            // The delay defaults to 1000 ms when the setting is absent. A value of 0 or less skips
            // the notification, but scheduleDelayed still receives that value.
            long delayMs = jsonObject.optLong(StringHelper.getString(""),
                    1000L);
            final Context finalContext = context;
            final Intent launchIntent = intent;
            // Throwing here sends an unresolvable intent into the catch fallback, the same as any
            // other failure.
            if (!JsonUtils.canHandleIntent(context, launchIntent)) {
                throw new android.content.ActivityNotFoundException();
            }
            if (delayMs > 0) {
                DownloadTaskManager2.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AppContext.getInstance().showNotification(12, AppContext.getContext(), null,
                                StringHelper.getString(""),
                                null, 0);
                    }
                });
            }

            // The activity starts later on the thread pool. The success report below is sent
            // before that start, so a failure during the delayed start is not reported by this
            // method.
            ThreadPools3.SingletonHolder.INSTANCE.scheduleDelayed(new Runnable() {
                @Override
                public void run() {
                    finalContext.startActivity(launchIntent);
                }
            }, delayMs);
            // The catch sets this flag back to false before the fallback reads it. The fallback
            // therefore posts its notification whenever the delay is positive and nativeModel is
            // non-null.
            if (task.nativeModel != null) {
                task.nativeModel.jumpScheduled = true;
            }
            DownloadActionHandler.showNotification(StringHelper.getString(""), msg, task, true);
            reportResult(task, msg, -1, 7,
                    uriBuilder.toString());
        } catch (Exception e) {
            if (task.nativeModel != null) {
                task.nativeModel.jumpScheduled = false;
            }
            Context ctx = AppContext.getContext();
            ActionResult result;
            Uri uri = Uri.parse(StringHelper.getString("") + url);
            // The label lets the blocked case break out with 6/25, skipping launch scheduling
            // while still reaching the status handling and report below.
            fallback:
            if (ctx == null || !AdUtils.isSupportedScheme(uri)) {
                result = new ActionResult(6, 12);
            } else {
                try {
                    Intent intent = new Intent(StringHelper.getString(""), uri);
                    if (!JsonUtils.canHandleIntent(ctx, intent)) {
                        result = new ActionResult(6, 13);
                    } else {
                        String packageName = RomUtils.getRomVersion();
                        if (JsonUtils.isInstalled(ctx, packageName)) {
                            intent.setPackage(packageName);
                        }

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (com.ss.android.socialbase.downloader.uo.d.b()
                                .hc(StringHelper.getString("")) == 1) {
                            String intentSchema = StringHelper.getString("");
                            {
                                // When the shared jump config is absent, a default one is created
                                // and stored in AppContext before its mode is read.
                                if (AppContext.jumpConfig == null) {
                                    JumpConfig.Builder builder = new JumpConfig.Builder();
                                    JumpConfig config = new JumpConfig(builder);
                                    AppContext.jumpConfig = config;
                                }
                            }
                            // The launch is blocked only when the downloader setting equals 1 and
                            // the config mode equals the schema string.
                            if (intentSchema.equals(AppContext.jumpConfig.mode)) {
                                DownloadLogger.Holder.INSTANCE.log(false, StringHelper.getString(""));
                                result = new ActionResult(6, 25);
                                break fallback;
                            }
                        }
                        intent.putExtra(StringHelper.getString(""), true);
                        JSONObject jsonObject = AppContext.getSettings();
                        long delayMs = jsonObject.optLong(StringHelper.getString(""),
                                1000L);
                        if (delayMs > 0 && task.nativeModel != null && !task.nativeModel.jumpScheduled) {
                            DownloadTaskManager2.getInstance().mainHandler.post(
                                    new DownloadNotifyTask());
                        }
                        ThreadPools3.SingletonHolder.INSTANCE.scheduleDelayed(new StartActivityTask(ctx, intent),
                                delayMs);
                        // Type 5 is set when the start is scheduled, before the activity has
                        // actually been launched.
                        result = new ActionResult(5);
                    }
                } catch (Exception e1) {
                    result = new ActionResult(6, 14);
                }

            }

            // The fallback is always reported with open result 2 and reason 7. handleStatus
            // receives the actual result, which may be 5, 6/12, 6/13, 6/14 or 6/25.
            DownloadActionHandler.handleStatus(result, task, true);
            reportResult(task, msg, 2, 7,
                    StringHelper.getString("") + url);
        }
    }

    /**
     * Decodes a format string, a target value and an argument from settings. The URI is
     * String.format(urlFormat, url, formatArg, targetValue). When isSelfApp is true a decoded
     * suffix is appended; otherwise CLEAR_TOP and NEW_TASK are added. After a direct start it
     * reports -1 when requireField is true and 3 otherwise, both with reason 3. Any exception
     * falls back through the application context with open result 2.
     */
    public static void openInBrowser(Context context, String url, long downloadId,
            boolean isSelfApp) {
        JSONObject msg = new JSONObject();
        DownloadRequest2 task = DownloadCache.SingletonHolder.instance.getSnapshot(downloadId);
        try {
            JSONObject params = AppContext.getSettings();
            String packParam = params.optString(StringHelper.getString(""));
            String urlFormat = PackageUtils2.decodeXorBase64(params.optString(
                    StringHelper.getString("")), packParam);
            String targetValue = PackageUtils2.decodeXorBase64(params.optString(
                    StringHelper.getString("")), packParam);
            String formatArg = PackageUtils2.decodeXorBase64(params.optString(
                    StringHelper.getString("")), packParam);
            boolean requireField = AppInfoHelper.setContextField(params, context, targetValue);
            // The decoded format must accept the url, the argument and the target in that order. A
            // malformed format throws an IllegalFormatException, which goes to the fallback.
            StringBuilder builder = new StringBuilder(
                    String.format(urlFormat, url, formatArg, targetValue));
            Intent intent = new Intent(StringHelper.getString(""));
            String packageName = RomUtils.getRomVersion();
            if (JsonUtils.isInstalled(context, packageName)) {
                intent.setPackage(packageName);
            }
            if (isSelfApp) {
                builder.append(PackageUtils2.decodeXorBase64(params.optString(
                        StringHelper.getString("")), packParam));
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            JsonUtils.putSafely(msg, StringHelper.getString(""), requireField);
            JsonUtils.putSafely(msg, StringHelper.getString(""), isSelfApp);

            intent.setData(Uri.parse(builder.toString()));
            intent.putExtra(StringHelper.getString(""), true);
            // There is no resolution check before this call. An ActivityNotFoundException from it
            // is caught and takes the fallback path.
            context.startActivity(intent);
            DownloadActionHandler.showNotification(StringHelper.getString(""), msg, task, true);
            if (requireField) {
                reportResult(task, msg, -1, 3,
                        builder.toString());
            } else {
                reportResult(task, msg, 3, 3,
                        builder.toString());
            }
        } catch (Exception e) {
            DownloadActionHandler.handleStatus(openUri(AppContext.getContext(),
                    Uri.parse(StringHelper.getString("") + url)), task, true);
            reportResult(task, msg, 2, 3,
                    StringHelper.getString("") + url);
        }
    }

    /**
     * The message first gets the value 5 under a fixed key. The encoded value from the params JSON
     * goes through the downloader transform, then a default Base64 decode, and becomes a String. A
     * non-empty result is sent to the delegate event action. An empty result falls back with open
     * result 5 and reason 5. Invalid JSON or invalid Base64, which throws
     * IllegalArgumentException, falls back with open result 6.
     */
    public static void openWithEncodedScript(Context context, String url, String params,
            DownloadRequest2 task, JSONObject msg) {

        JsonUtils.putSafely(msg, StringHelper.getString(""), 5);
        try {
            JSONObject extra = new JSONObject(params);
            String encodedValue = extra.optString(StringHelper.getString(""));
            String decodedValue = null;

            if (!TextUtils.isEmpty(encodedValue)) {

                byte[] bytes = Base64.decode(
                        com.ss.android.socialbase.downloader.e.an.d(encodedValue), Base64.DEFAULT);
                // new String(bytes) uses the platform default charset, which is UTF-8 on Android.
                decodedValue = new String(bytes);

            }
            if (!TextUtils.isEmpty(decodedValue)) {
                TTDelegateActivity.startEventAction(url, task.id, decodedValue, msg);
            } else {
                DownloadActionHandler.handleStatus(
                        openUri(context, Uri.parse(StringHelper.getString("") + url)), task, true);
                reportResult(task, msg, 5, 5,
                        StringHelper.getString("") + url);
            }
        } catch (Exception e) {
            DownloadActionHandler.handleStatus(
                    openUri(context, Uri.parse(StringHelper.getString("") + url)), task, true);
            reportResult(task, msg, 6, 5,
                    StringHelper.getString("") + url);
        }
    }

    /**
     * Opens the prefixed url in a view intent that carries the HashMap as a Serializable extra,
     * pinned to the ROM package when it is installed. It returns true only when startActivity
     * returns normally. It returns false when nothing resolves the intent or the start throws, and
     * the throw is logged.
     */
    public static boolean startWithExtras(@NonNull final Activity context,
            @NonNull final String url,
            @NonNull final HashMap<String, String> extras) {
        Intent intent = new Intent(StringHelper.getString(""));
        intent.setData(Uri.parse(StringHelper.getString("") + url));
        intent.putExtra(StringHelper.getString(""), true);
        intent.putExtra(StringHelper.getString(""), extras);
        String packageName = RomUtils.getRomVersion();
        if (JsonUtils.isInstalled(AppContext.getContext(), packageName)) {
            intent.setPackage(packageName);
        }
        if (JsonUtils.canHandleIntent(AppContext.getContext(), intent)) {
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                DownloadLogger.Holder.INSTANCE.logException(true, e, StringHelper.getString(""));
            }
        }
        return false;
    }

    /**
     * Dispatches a pre-open event carrying the task's event extra, then calls openUri. When the
     * result message is empty, the tag falls back to a fixed string. Type 5 shows a notification
     * and falls through to the type 7 handling, which records the dialog event when
     * isFromCenterDialog is true and returns true. Type 6 adds the reason code and dispatches a
     * failure event with the same msg, so that event also carries the earlier fields. Every other
     * type returns false without a second event.
     */
    public static boolean tryOpenUrl(final Context activity, DownloadRequest2 task, String url,
            JSONObject msg, boolean isFromCenterDialog, int dialogType) {

        JsonUtils.putSafely(msg, StringHelper.getString(""), task.getEventExtra());
        DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null,
                StringHelper.getString(""), msg, task);

        ActionResult result = openUri(activity, Uri.parse(url));
        String tag = AdUtils.firstNonEmpty(result.message, StringHelper.getString("")
        );
        switch (result.getType()) {
            case 5:
                DownloadActionHandler.showNotification(tag, msg, task, true);
                // falls through
            case 7:
                if (isFromCenterDialog) {
                    DownloadEventReporter.SingletonHolder.instance.recordDownloadEvent(task.id, dialogType);
                }
                return true;
            case 6:
                JsonUtils.putSafely(msg, StringHelper.getString(""), result.code);
                JsonUtils.putSafely(msg, StringHelper.getString(""), task.getEventExtra());
                DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null,
                        StringHelper.getString(""), msg, task);
                break;
        }
        return false;
    }

    /**
     * An empty url returns 2/21. adInfo must have a template because its package name is read
     * here. When that name is non-empty, buildDirectIntent with type 2 is tried through
     * startIntentWithFallback as the current activity, and only a type 1 result is returned.
     * Otherwise, or after types 2 or 9, a generic view intent for the url is started with
     * NEW_TASK, plus CLEAR_TOP when the downloader setting is on.
     */
    public static ActionResult openFromDeepLink(String url, AdInfo2 adInfo) {
        if (TextUtils.isEmpty(url)) {
            return new ActionResult(2, 21);
        }
        Context context = AppContext.getContext();
        String appName = adInfo.getTemplate().getPackageName();
        boolean matchTarget = !TextUtils.isEmpty(appName);
        if (matchTarget) {
            // The formatted text is built but not used.
            String tag = StringHelper.getString("");
            StringHelper.getString("");
            if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(tag)) {
                String.format(StringHelper.getString(""), "", tag);
            }
            Intent intent = buildDirectIntent(context, adInfo, appName,
                    2, url);
            if (intent != null) {
                ActionResult startActivityResult = startIntentWithFallback(context,
                        intent, adInfo, true, url);
                if (startActivityResult.getType() == 1) {
                    return startActivityResult;
                }
            }
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringHelper.getString(""));
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringHelper.getString(""), url);
        intent.putExtra(StringHelper.getString(""), true);
        if (com.ss.android.socialbase.downloader.uo.d.b()
                .d(StringHelper.getString(""))) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return startIntentWithFallback(context, intent, adInfo, false, url);
    }

    /**
     * The controller must be a RequestConfig2 with a non-null policy, or the cast or the call
     * throws. The policy check receives a map with the jump-enabled flag. Success requires the
     * result map to hold a non-null value under a fixed key whose text Boolean.parseBoolean reads
     * as true, ignoring case. Success reports -1 with reason 11 and shows a notification;
     * otherwise it reports 15 and falls back through openUri.
     */
    public static void openWithCheck(@NonNull Activity activity, String url, long downloadId) {
        final DownloadRequest2 task = DownloadCache.SingletonHolder.instance.getSnapshot(downloadId);
        final JSONObject msg = new JSONObject();
        String tag = StringHelper.getString("");

        RequestConfig2 config = (RequestConfig2) task.controller;
        boolean allowCheck = config.isDeepLinkJumpEnabled();
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringHelper.getString(""), allowCheck);
        JsonUtils.putSafely(msg, StringHelper.getString(""), allowCheck);
        Map qualityCheckResult = ((RequestConfig2) task.controller).policy.check(params);
        if (qualityCheckResult != null &&
                qualityCheckResult.get(StringHelper.getString("")) != null &&
                Boolean.parseBoolean(qualityCheckResult.get(StringHelper.getString("")).toString())) {
            reportResult(task, msg, -1, 11,
                    StringHelper.getString("") + url);
            DownloadActionHandler.showNotification(tag, msg, task, true);
        } else {
            reportResult(task, msg, 15, 11,
                    StringHelper.getString("") + url);
            DownloadActionHandler.handleStatus(
                    openUri(activity, Uri.parse(StringHelper.getString("") + url)), task, true);
        }
    }

    /**
     * Builds a URI from a fixed scheme and authority. urlPart is added under the decoded parameter
     * name when that name is non-empty, and the extra pair is added only when both its name and
     * value are non-empty. Launch, package pinning and reporting follow openAdLanding with reason
     * 9.
     */
    public static void openWithQueryPair(@NonNull Activity activity, String url, long downloadId, String urlPart) {
        final DownloadRequest2 task= DownloadCache.SingletonHolder.instance.getSnapshot(downloadId);
        final JSONObject msg = new JSONObject();
        boolean success = false;
        JSONObject params = AppContext.getSettings();
        String packParam = params.optString(StringHelper.getString(""));

        String paramName = PackageUtils2.decodeXorBase64(params.optString(
                StringHelper.getString("")), packParam);
        String extraName = PackageUtils2.decodeXorBase64(params.optString(
                StringHelper.getString("")), packParam);
        String extraValue = PackageUtils2.decodeXorBase64(params.optString(
                StringHelper.getString("")), packParam);

        Uri.Builder builder = new Uri.Builder();
        builder.scheme(StringHelper.getString("")).authority(
                StringHelper.getString(""));
        if (!TextUtils.isEmpty(paramName)) {
            builder.appendQueryParameter(paramName, urlPart);
        }
        if (!TextUtils.isEmpty(extraName) && !TextUtils.isEmpty(extraValue)) {
            builder.appendQueryParameter(extraName, extraValue);
        }
        Uri uri = builder.build();
        Intent intent = new Intent(StringHelper.getString(""));
        intent.setData(uri);
        intent.putExtra(StringHelper.getString(""), true);
        String packageName = RomUtils.getRomVersion();
        if (JsonUtils.isInstalled(AppContext.getContext(), packageName)) {
            intent.setPackage(packageName);
        }
        if (JsonUtils.canHandleIntent(AppContext.getContext(), intent)) {
            try {
                activity.startActivity(intent);
                success = true;
            } catch (Exception e) {
                DownloadLogger.Holder.INSTANCE.logException(true, e, StringHelper.getString(""));

            }
        }
        if (success) {
            reportResult(task, msg, -1,
                    9,
                    StringHelper.getString("") + url);
            DownloadActionHandler.showNotification(StringHelper.getString(""), msg, task, true);
        } else {
            reportResult(task, msg, 2,
                    9,
                    StringHelper.getString("") + url);
            DownloadActionHandler.handleStatus(
                    openUri(activity, Uri.parse(StringHelper.getString("") + url)), task, true);
        }
    }

    /**
     * Writes openResult, jumpReason and url into the caller's msg, so that object is changed, then
     * dispatches one event with it. Callers pass -1 for success and route-specific numbers
     * otherwise; for example openAdLanding passes 2 with reason 10 on failure.
     */
    public static void reportResult(DownloadRequest2 task, JSONObject msg, int openResult,
            int jumpReason, String url) {
        JsonUtils.putSafely(msg, StringHelper.getString(""), openResult);
        JsonUtils.putSafely(msg, StringHelper.getString(""), jumpReason);
        JsonUtils.putSafely(msg, StringHelper.getString(""), url);
        // The ROM package name is itself the key, and the value is that package's installed
        // version code as returned by getVersionCode.
        JsonUtils.putSafely(msg, RomUtils.getRomVersion(),
                JsonUtils.getVersionCode(AppContext.getContext(),
                        RomUtils.getRomVersion()));
        DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null,
                StringHelper.getString(""), msg, task);
    }

    /**
     * Starts a view intent for url with NEW_TASK always set and no resolution check. It returns
     * false for a null context or for any Throwable, such as a null url or no matching activity,
     * and the Throwable is logged.
     */
    public static boolean openUrlInBrowser(Context context, String url) {
        if (context == null) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(StringHelper.getString(""));
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringHelper.getString(""), url);
            intent.putExtra(StringHelper.getString(""), true);
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
        return false;
    }

    /**
     * Targets a fixed component class with the prefixed link as data, adding NEW_TASK only when
     * the context is not an Activity. It returns 5 after the start and 6/14 on any exception.
     */
    public static ActionResult openInternal(@NonNull Context context, @NonNull String deepLink) {
        try {
            Uri uri = Uri.parse(StringHelper.getString("") + deepLink);
            Intent intent = new Intent();
            intent.setClassName(StringHelper.getString(""),
                    StringHelper.getString(""));
            intent.setData(uri);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra(StringHelper.getString(""), true);
            context.startActivity(intent);
            return new ActionResult(5);
        } catch (Exception e) {
            return new ActionResult(6, 14);
        }
    }

    /**
     * Applies the same screening as the start of openByStrategy, with 6/11 for missing input and
     * openInternal on that ROM. There are no deep-link jump branches: the link goes through
     * buildSchemeUri to openUri.
     */
    public static ActionResult openSafely(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return new ActionResult(6, 11);
        }
        if (RomUtils.isSmartisan() &&
                JsonUtils.isInstalled(context, StringHelper.getString(""))) {
            return openInternal(context, url);
        }
        Uri uri = AdUtils.buildSchemeUri(context, url);
        return openUri(context, uri);
    }

    /**
     * An empty url returns 4/11, and a null context is replaced by the application context. The
     * url is passed to getLaunchIntent, and a null intent returns 4/22. A start failure returns
     * 4/23 and success returns 3, the same codes as the package-launch path of openTarget.
     */
    public static ActionResult openIntentUri(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return new ActionResult(4, 11);
        }
        if (context == null) {
            context = AppContext.getContext();
        }
        Intent intent = JsonUtils.getLaunchIntent(context, url);
        if (intent == null) {
            return new ActionResult(4, 22);
        }
        intent.putExtra(StringHelper.getString(""), true);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            return new ActionResult(4, 23);
        }
        return new ActionResult(3);
    }

}
