/*
 * Holds one server-supplied ServerCommonConfig in static fields, and the ad decisions in this
 * class read it. fetchConfig fills `config` from the cached JSON when memory is empty. It then
 * downloads a fresh payload in the background, decodes and parses it, and stores it back under
 * `cacheKey`. Until that finishes, the other methods see whatever `config` holds, including null,
 * and each has its own fallback for null. showRewardAd picks one of two AdTarget callbacks, either
 * from a stored choice or from a network reply, and records the outcome through reportAdShow or
 * reportAdFail.
 */
package app.download.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.dl.leidian.loud.speaker.bean.ServerCommonConfig;
import com.google.gson.Gson;
import com.sdk.globals.payment.bean.UserInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class AdConfigManager2 {
    /**
     * Preference key for the raw decoded config text: it is written after each decoded download
     * and read only when `config` is still null at fetch time.
     */
    public static final String cacheKey =
            StringHelper.getString("");
    /**
     * Last parsed config. It stays null until the cache or a download parses, and a download whose
     * parse throws leaves the previous value in place.
     */
    public static ServerCommonConfig config = null;
    /**
     * Set only after a response body is decoded; once true, fetchConfig without `force` no longer
     * goes to the network.
     */
    public static boolean configLoaded = false;
    /**
     * Start time of the last fetch that passed the throttle, compared against the clock to enforce
     * the 10-second gap.
     */
    public static long lastFetchTime = 0;

    /**
     * Posts the JSON from buildRequestParams to baseUrl plus fixed segments around the device id;
     * reportAdFail builds the same body with a different handler.
     */
    public static void reportAdShow(String baseUrl) {
        AdUtils.uploadFile(new StringBuilder(baseUrl).append(StringHelper.getString(""))
                .append(getDeviceId()).append(StringHelper.getString("")).toString(), buildRequestParams(), new DebugLogCallback());
    }

    public static void reportAdFail(String baseUrl) {
        AdUtils.uploadFile(new StringBuilder(baseUrl).append(StringHelper.getString("")).append(getDeviceId())
                .append(StringHelper.getString("")).toString(), buildRequestParams(), new ConsoleLogHandler());
    }

    /**
     * Collects device id, user id and the SettingsStore value into one JSON object. When no user
     * is signed in, a fixed fallback goes under the user key. If a put throws, the keys added so
     * far are still returned.
     */
    public static String buildRequestParams() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringHelper.getString(""), getDeviceId());
            String userIdKey = StringHelper.getString("");
            UserInfo userInfo = UserSession.getUserInfo();
            json.put(userIdKey, userInfo == null ?
                    StringHelper.getString("") : userInfo.getUserId());
            json.put(StringHelper.getString(""),
                    SettingsStore.getInstance().getValue());
        } catch (Exception ignored) {
        }
        return json.toString();
    }

    /**
     * Uses the device clock only once a server time has been recorded (serverTime > 0), otherwise
     * TimeUtil.now(); a zero result also falls back to TimeUtil.now().
     */
    public static long getNowMillis() {
        long now = SdkGlobals.Holder.INSTANCE.serverTime > 0 ? System.currentTimeMillis() : TimeUtil.now();
        return now == 0 ? TimeUtil.now() : now;
    }

    /**
     * Returns the config's tt directory, or a fixed string when there is no config or the value is
     * empty; the result prefixes the reward request and report URLs.
     */
    public static String getTtDir() {
        ServerCommonConfig serverCommonConfig = config;
        return serverCommonConfig == null ? StringHelper.getString("") : TextUtils.isEmpty(serverCommonConfig.getTtDir()) ? StringHelper.getString("") : config.getTtDir();
    }

    /**
     * Tries a Settings.Secure value first, then the signed-in user's id, then a random string, so
     * without both sources each call can yield a different id.
     */
    public static String getDeviceId() {
        String secureValue = Settings.Secure.getString(AppInitializer.Holder.INSTANCE.getContext().getContentResolver(),
                StringHelper.getString(
                        ""));
        if (!TextUtils.isEmpty(secureValue)) {
            return secureValue;
        }
        UserInfo userInfo = UserSession.getUserInfo();
        return userInfo == null ? DeviceIdUtils.randomString() : userInfo.getUserId();
    }

    /**
     * Any one of the three checks is enough to skip ads; isAdBlocked runs first.
     */
    public static boolean shouldSkipAds() {
        return isAdBlocked() || PaymentState.isVip() || BlackListManager.isBlocked();
    }

    /**
     * Two rules start as "blocked", and ads stay blocked if either rule remains so. A stored flag
     * returns unblocked at once. With a null config on a special channel, both rules stay blocked.
     */
    public static boolean isAdBlocked() {
        ServerCommonConfig serverCommonConfig;
        boolean blocked = false;
        if (Prefs.getBoolean(StringHelper.getString(""), false)) {
            return false;
        }
        boolean blockedByChannel = true;
        boolean blockedByTime = true;
        serverCommonConfig = config;
        if (serverCommonConfig != null) {
            try {
                ArrayList<String> adShowTime = serverCommonConfig.getAdShowTime();
                if (AppLog.enabled) {
                    AppLog.logDebugMessage(StringHelper.getString("") + adShowTime);
                }
                // With no time windows configured, only non-special channels have the time rule
                // cleared.
                if (adShowTime == null || adShowTime.isEmpty()) {
                    if (!Prefs.isSpecialChannel()) {
                        blockedByTime = false;
                    }
                } else {
                    long now = getNowMillis();
                    Iterator<String> iterator = adShowTime.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        // Each entry is a start and end date joined by a fixed delimiter and
                        // parsed with DateFormats.dateFormat. A malformed entry throws into the
                        // catch, which stops checking later windows and leaves the time rule as it
                        // stood.
                        String[] split = iterator.next().split(StringHelper.getString(""));
                        long time = DateFormats.dateFormat.parse(split[0]).getTime();
                        long time2 = DateFormats.dateFormat.parse(split[1]).getTime();
                        if (AppLog.enabled) {
                            AppLog.logDebugMessage(StringHelper.getString("") + split[0] + StringHelper.getString("")
                                    + split[1] + StringHelper.getString("") + now);
                            AppLog.logDebugMessage(StringHelper.getString("") + time + StringHelper.getString("") + time2);
                            AppLog.logDebugMessage(StringHelper.getString("") + now);
                        }
                        // Both bounds are exclusive. Example: for a window from 10:00 to 12:00,
                        // now 11:00 clears the rule, but exactly 10:00 does not.
                        if (now > time && now < time2) {
                            if (AppLog.enabled) {
                                AppLog.logDebugMessage(StringHelper.getString(""));
                            }
                            blockedByTime = false;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                AppLog.logDebugMessage(StringHelper.getString("") + e.getMessage());
            }
        }
        String channel = AppInitializer.Holder.INSTANCE.channel;
        StringBuilder builder = new StringBuilder();
        // Builds the channel-plus-version key; for channel "abc" and versionCode 12 it is "abc12",
        // since appending "" adds nothing.
        builder.append(AppInitializer.Holder.INSTANCE.channel).append("");
        Context context = AppInitializer.Holder.INSTANCE.getContext();
        PackageManager packageManager = context.getPackageManager();
        int versionCode;
        try {
            versionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, version 0 is used, so the key becomes the channel
            // followed by 0.
            versionCode = 0;
        }
        String channelVersion = builder.append(versionCode).toString();
        serverCommonConfig = config;
        // A missing close list clears the channel rule only for non-special channels.
        if (serverCommonConfig == null || serverCommonConfig.getAdCloseChannelList() == null) {
            if (!Prefs.isSpecialChannel()) {
                blockedByChannel = false;
            }
        } else {
            Iterator<String> channelIterator = config
                    .getAdCloseChannelList().iterator();
            // A match with either the plain channel or the channel-version key breaks with the
            // rule still blocked; running off the end of the list clears it.
            while (true) {
                if (!channelIterator.hasNext()) {
                    blockedByChannel = false;
                    break;
                }
                String closedChannel = channelIterator.next();
                if (TextUtils.equals(channel, closedChannel) || TextUtils.equals(channelVersion, closedChannel)) {
                    break;
                }
            }
        }
        AppLog.logDebugMessage(StringHelper.getString("") + blockedByTime + StringHelper.getString("") + blockedByChannel);
        if (blockedByTime || blockedByChannel) {
            blocked = true;
        }
        Prefs.getBoolean(StringHelper.getString(""), !blocked);
        return blocked;
    }


    /**
     * A stored 1 calls reportPurchase and a stored 2 calls logInit, with no request. Any other
     * value sends a request, and the callback stores 1 or 2, so every later call reuses that first
     * decision.
     */
    public static void showRewardAd(final AdTarget target) {
        int loadInt = Prefs.getInt(StringHelper.getString(""), -1);
        if (loadInt == 1) {
            ((AdTarget) target).reportPurchase();
        } else if (loadInt == 2) {
            ((AdTarget) target).logInit();
        } else {
            final String channelName;
            if (Prefs.isSpecialChannel()) {
                channelName = StringHelper.getString("");
            } else {
                channelName = ChannelUtils.getChannel();
            }
            AuthRequest gdtAuth = new AuthRequest(StringHelper.getString(""));
            // The request id is the tt directory, fixed parts and the channel name, which is fixed
            // for special channels; the signature field carries "5000".
            gdtAuth.appId =
                    getTtDir() + StringHelper.getString("") + channelName + StringHelper.getString("");
            gdtAuth.appSecret = StringHelper.getString("");
            gdtAuth.signature = String.valueOf(5000L);
            AppLog.logDebugIfNotEmpty(StringHelper.getString(""), StringHelper.getString("") + gdtAuth.appId);
            UploadClientProvider.Holder.INSTANCE.getRequestManager().execute(gdtAuth, new XmlParseResponse(), new HttpCallback() {

                @Override
                public void onSuccess(BaseTask task, HttpResponseBase response) {
                    int klRate;
                    XmlParseResponse xmlParseResponse = (XmlParseResponse) response;
                    List<ReportInfo2.ReportItem> reportItems = xmlParseResponse.result.reportItems;
                    // An empty item list always takes the reportPurchase path and reports it as
                    // shown.
                    if (reportItems.isEmpty()) {
                        AppLog.logDebugIfNotEmpty(StringHelper.getString(""),
                                StringHelper.getString(""));
                        Prefs.putInt(StringHelper.getString(""), 1);
                        ((AdTarget) target).reportPurchase();
                        reportAdShow(getTtDir() + StringHelper.getString("") + channelName);
                    } else {
                        // The divisor is the item count minus one, while `matched` counts over all
                        // items, so `percent` can exceed 100. With one item, the division is 0/0
                        // or 1/0, and the int cast turns these into 0 or Integer.MAX_VALUE.
                        int size = reportItems.size() - 1;
                        int matched = 0;
                        for (ReportInfo2.ReportItem reportItem : reportItems) {
                            if (reportItem.name.contains(StringHelper.getString(""))) {
                                matched++;
                            }
                        }
                        // Without a config the rate defaults to 60, which makes the threshold 40.
                        if (config == null) {
                            klRate = 60;
                        } else {
                            klRate = config.getTtKlRate();
                        }
                        // Example: 11 items give size 10; 3 matches give 30; with klRate 60 the
                        // threshold is 40, and since 30 <= 40 the result is reportPurchase plus
                        // reportAdShow.
                        int percent = (int) (((1.0f * matched) / size) * 100.0f);
                        AppLog.logDebugIfNotEmpty(StringHelper.getString(""),
                                StringHelper.getString("") + size +
                                        StringHelper.getString("") + matched +
                                        StringHelper.getString("") + percent +
                                        StringHelper.getString("") + (100 - klRate));
                        if (percent <= 100 - klRate) {
                            Prefs.putInt(StringHelper.getString(""), 1);
                            ((AdTarget) target).reportPurchase();
                            reportAdShow(getTtDir() + StringHelper.getString("") + channelName);
                        } else {
                            Prefs.putInt(StringHelper.getString(""), 2);
                            ((AdTarget) target).logInit();
                            reportAdFail(getTtDir() + StringHelper.getString("") + channelName);
                        }
                    }
                }

                @Override
                public void onFailure(BaseTask task, ApiException2 clientException, ServiceException2 serverException) {
                    AppLog.logDebugIfNotEmpty(StringHelper.getString(""),
                            StringHelper.getString("") + clientException.getMessage());
                    boolean useFirst = true;
                    // On a failed request, the choice is random: nextInt yields 0..99, and logInit
                    // wins when klRate >= draw. With the default 60, draws 0..60 pick logInit,
                    // which is 61 of 100 cases.
                    int klRate = config == null ? 60 : config.getTtKlRate();
                    int nextInt = new Random().nextInt(100);
                    AppLog.logDebugMessage(StringHelper.getString("") + nextInt +
                            StringHelper.getString("") + klRate);
                    if (klRate >= nextInt) {
                        useFirst = false;
                    }
                    // The choice is stored before the callback runs, so a failure inside the
                    // callback still leaves the decision cached.
                    if (useFirst) {
                        Prefs.putInt(StringHelper.getString(""), 1);
                    } else {
                        Prefs.putInt(StringHelper.getString(""), 2);
                    }
                    if (useFirst) {
                        Prefs.putInt(StringHelper.getString(""), 1);
                        ((AdTarget) target).reportPurchase();
                        reportAdShow(getTtDir() + StringHelper.getString("") + channelName);
                        return;
                    }
                    Prefs.putInt(StringHelper.getString(""), 2);
                    ((AdTarget) target).logInit();
                    reportAdFail(getTtDir() +
                            StringHelper.getString("") + channelName);
                }
            });
        }
    }

    /**
     * When isVipDisabled holds, only users on the audit list or VIPs get true; otherwise the
     * result is always true.
     */
    public static boolean canShowAd() {
        return isVipDisabled() ? AuditChecker.isInAuditList() ||
                PaymentState.isVip() : true;
    }

    /**
     * The server-time request is sent on every call. A non-forced call downloads only if at least
     * 10 s have passed since the last start and no download has completed yet; Math.abs makes a
     * clock moved backwards count by distance. Example: a second call 5 s later logs and returns.
     */
    public static void fetchConfig(boolean force) {
        AdUtils.requestServerTime(null);
        long currentTimeMillis = System.currentTimeMillis();
        if (force || Math.abs(lastFetchTime - currentTimeMillis) >= 10000) {
            if (force || !configLoaded) {
                AppLog.logDebug(StringHelper.getString(""));
                lastFetchTime = currentTimeMillis;
                // The cache is read only into an empty config, so a forced refresh does not
                // replace a config already in memory with older cached text.
                if (config == null) {
                    try {
                        config = new Gson().fromJson(PrefsStore3.getDefault().getString(cacheKey, null),
                                        ServerCommonConfig.class);
                    } catch (Exception ignored) {
                    }
                }
                // Fresh client with 15-second timeouts and retry; FORCE_NETWORK skips the HTTP
                // cache. The URL ends in a fixed part for special channels, otherwise in the
                // channel name.
                new OkHttpClient.Builder()
                        .retryOnConnectionFailure(true).connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS).build()
                        .newBuilder().build()
                        .newCall(new Request.Builder()
                                .url(StringHelper.getString("")
                                        + (Prefs.isSpecialChannel() ? StringHelper.getString("") : StringHelper.getString("")
                                        + ChannelUtils.getChannel()))
                                .cacheControl(CacheControl.FORCE_NETWORK)
                                .build()).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                AppLog.logDebug(StringHelper.getString("") + response);
                                try {
                                    // The body is decoded before parsing. The decoded text is
                                    // cached and `configLoaded` is set even if Gson fails, but an
                                    // error while reading or decoding skips both.
                                    String decodeText = Prefs.decodePayload(response.body().string());
                                    AppLog.logDebug(StringHelper.getString("") + decodeText);
                                    try {
                                        config = new Gson().fromJson(decodeText, ServerCommonConfig.class);
                                    } catch (Exception ignored) {
                                    }
                                    PrefsStore3.getDefault().putString3(cacheKey, decodeText);
                                    configLoaded = true;
                                } catch (Exception e) {
                                    AppLog.logDebug(StringHelper.getString("") + e.getMessage());
                                }
                            }
                        });
                return;
            }
            AppLog.logDebug(StringHelper.getString(""));
            return;
        }
        AppLog.logDebug(StringHelper.getString(""));
    }

    /**
     * True only when the config's close list contains the current channel; a null config, a null
     * list or an empty list gives false.
     */
    public static boolean isTtEventClosed() {
        boolean closed = false;
        String channel = ChannelUtils.getChannel();
        if (config != null) {
            if (!(config.isCloseTtEvent() == null || config.isCloseTtEvent().isEmpty())) {
                Iterator<String> iterator = config.isCloseTtEvent().iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    } else if (TextUtils.equals(channel, iterator.next())) {
                        closed = true;
                        break;
                    }
                }
            }
        }
        return closed;
    }


    /**
     * Reflects audit-list membership only and does not consult PaymentState.
     */
    public static boolean isVip() {
        return AuditChecker.isInAuditList();
    }

    /**
     * The two outcomes showRewardAd chooses between; reportPurchase pairs with reportAdShow and
     * logInit with reportAdFail.
     */
    public interface AdTarget {
        void reportPurchase();

        void logInit();
    }

    /**
     * True when there is no config yet or vipOpen equals 1; canShowAd restricts ads to audit-list
     * and VIP users in that case.
     */
    public static boolean isVipDisabled() {
        return config == null || config.getVipOpen() == 1;
    }
}
