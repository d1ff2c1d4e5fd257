/*
 * Decides whether a WebView request URL should be intercepted, using regex rule sets held in
 * static sets and an action looked up for the URL path. shouldInterceptRequest takes the request's
 * URL and passes it to shouldInterceptUrl. That method first tries resolveUrl and
 * handleOpenAction, then checks the block and allow lists, reports fallback matches, and finally
 * applies matchRule at the ad's intercept level, reporting any hit. parseConfig fills the rule
 * sets and configEnabled from a JSON config, registerConfig saves them to a key-value store and
 * loadConfig restores them; these, along with urlCache and loaded, are static and shared by every
 * call. createInterceptor supplies an HTTP interceptor that reports responses carrying rule
 * headers or status code 8848.
 */
package com.bytedance.sdk.openadsdk.core.sy;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.bytedance.sdk.component.http.client.Interceptor2;
import com.bytedance.sdk.component.http.client.Response2;
import com.bytedance.sdk.component.net.cache.PostRequest;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.tt.cache.BaseRequest;
import com.bytedance.sdk.component.tt.callback.ResponseCallback;
import com.bytedance.sdk.component.utils.ThreadUtils;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;
import com.bytedance.sdk.openadsdk.core.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.appenv.CacheFactory;
import com.bytedance.sdk.openadsdk.core.jh.report.EventRequest;
import com.bytedance.sdk.openadsdk.core.jh.report.ReportParams;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.request.AdCoreLoader;
import com.bytedance.sdk.openadsdk.core.settings2.dc;
import com.bytedance.sdk.openadsdk.event.task.EventTask;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * All state is static except the version field, which the constructor and writeToJson read and
 * write for a config JSON.
 */
@SuppressWarnings("all")
public class z {
    /**
     * Regex rules; any match makes shouldInterceptUrl return false before fallback reporting or
     * rule matching.
     */
    public static final Set<String> blockUrls = new HashSet<>();
    /**
     * Regex rules that skip interception in shouldInterceptUrl and suppress the rule report in
     * createInterceptor; parseConfig replaces them and loadConfig adds to them.
     */
    public static final Set<String> allowUrls = new CopyOnWriteArraySet<>();
    /**
     * Regex rules checked first at intercept levels 2 and 3; a match's regex becomes the control
     * type, so the URL is intercepted.
     */
    public static final Set<String> hostRules = new CopyOnWriteArraySet<>();
    /**
     * The only rule set checked at level 1, and the second one at levels 2 and 3 after hostRules.
     */
    public static final Set<String> pathRules = new CopyOnWriteArraySet<>();
    /**
     * A match here only triggers reportRequest; it never decides whether the URL is intercepted.
     */
    public static final Set<String> fallbackRules = new CopyOnWriteArraySet<>();
    /**
     * Only exposed through getDomainWhitelist; none of the matching in this class reads it.
     */
    public static final Set<String> domainWhitelist = new CopyOnWriteArraySet<>();
    /**
     * Regex rules read only by reportIntercept to decide its reported flag while the config is
     * enabled.
     */
    public static final Set<String> tagRules = new CopyOnWriteArraySet<>();

    static {
        // Seeds four whitelist entries and six host rules; parseConfig clears these only when the
        // matching JSON array is non-empty, and loadConfig only adds to them.
        domainWhitelist.addAll(Arrays.asList(
                StringHelper.getString(""),
                StringHelper.getString(""),
                StringHelper.getString(""),
                StringHelper.getString("")
        ));
        hostRules.addAll(Arrays.asList(
                StringHelper.getString(""),
                StringHelper.getString(""),
                StringHelper.getString(""),
                StringHelper.getString(""),
                StringHelper.getString(""),
                StringHelper.getString("")
        ));
    }

    /**
     * False until parseConfig completes or loadConfig reads true; while false, level 1 returns
     * null, level 2 intercepts only when start is set, and level 3 always intercepts.
     */
    public static boolean configEnabled = false;

    public static boolean isEnabled() {
        return configEnabled;
    }

    /**
     * Maps a URL path to the action string from the server or the persisted store; trimmed by 200
     * entries once it holds more than 1000.
     */
    public static final Map<String, String> urlCache = new HashMap<>();
    public static final Set<String> loggedUrls = new CopyOnWriteArraySet<>();
    /**
     * Read from the config JSON by the constructor (0 when the key is missing) and written back
     * under a key by writeToJson.
     */
    public int version;
    /**
     * True from the first stored server answer until the delayed persistence runs; while true,
     * resolveUrl skips reloading the persisted entries on a cache miss.
     */
    public static volatile boolean loaded = false;

    public z(JSONObject config) {
        this.version = config.optInt(StringHelper.getString(""));
    }

    public static Set getAllowUrls() {
        return allowUrls;
    }

    public static Map getUrlCache() {
        return urlCache;
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public void writeToJson(JSONObject out) {
        try {
            out.put(StringHelper.getString(""), this.version);
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
    }

    /**
     * Returns 0 when either the model or the config object it holds is null, otherwise that
     * config's version.
     */
    public static int getVersion(dc model) {
        if (model == null) return 0;
        z config = model.sl();
        if (config == null) return 0;
        return config.version;
    }


    /**
     * isAppDschemaUrl is true only when contract is set and the URL starts with neither prefix; at
     * levels 2 and 3 with the config enabled, such a URL returns a fixed marker before any rule is
     * tried. A null result means no interception, and any level other than 1 to 3 returns null.
     */
    public static String matchRule(String url, int level, boolean start, boolean contract) {
        boolean isAppDschemaUrl = contract && !url.startsWith(StringHelper.getString("")) && !url.startsWith(StringHelper.getString(""));
        switch (level) {
            case 1:
                if (!configEnabled) return null;
                return matchPattern(url, pathRules);
            // While disabled, a fixed marker is returned only during start, so only start-time
            // requests are intercepted.
            case 2:
                if (!configEnabled) {
                    return start ? StringHelper.getString("") : null;
                }
                if (isAppDschemaUrl) return StringHelper.getString("");
                String rule = matchPattern(url, hostRules);
                if (!TextUtils.isEmpty(rule)) return rule;
                String rule3 = matchPattern(url, pathRules);
                if (!TextUtils.isEmpty(rule3)) return rule3;
                return null;
            case 3:
                // The marker is concatenated with configEnabled, so it is never empty: with start
                // true or the config disabled, level 3 always intercepts. For example, start=true
                // and configEnabled=true gives a non-empty string, and shouldInterceptUrl returns
                // true.
                if (start || !configEnabled)
                    return StringHelper.getString("") + configEnabled;
                if (isAppDschemaUrl) return StringHelper.getString("");
                String rule1 = matchPattern(url, hostRules);
                if (!TextUtils.isEmpty(rule1)) return rule1;
                String rule2 = matchPattern(url, pathRules);
                if (!TextUtils.isEmpty(rule2)) return rule2;
                return null;
            default:
                return null;
        }
    }

    /**
     * Returns the first rule regex that matches, or null; callers test the result with
     * TextUtils.isEmpty.
     */
    public static String matchPattern(String url, Set rules) {
        return findMatch(url, rules);
    }

    public static Set<String> getDomainWhitelist() {
        return domainWhitelist;
    }

    /**
     * The ad model's fields, the URL and the control type are read inside buildRequest, not at
     * this call; the feedback object is nested as a JSON string, not as an object.
     */
    public static void reportEvent(dc model, String url, String controlType) {
        AdStatsReporter.getInstance().report(new EventTask() {
            @Override
            public EventRequest buildRequest() throws JSONException {
                JSONObject extra = new JSONObject();
                extra.putOpt(StringHelper.getString(""), url);

                JSONObject feedback = new JSONObject();
                feedback.put(StringHelper.getString(""), model.eh());
                feedback.put(StringHelper.getString(""), model.dr());
                feedback.put(StringHelper.getString(""), model.nz());
                feedback.put(StringHelper.getString(""), com.bytedance.sdk.openadsdk.core.fs.mt.mk(model));
                extra.putOpt(StringHelper.getString(""), feedback.toString());
                extra.putOpt(StringHelper.getString(""), controlType);
                return ReportParams.create()
                        .setType(StringHelper.getString(""))
                        .setCategory(model.xq())
                        .setDetail(extra.toString());
            }
        }, StringHelper.getString(""));
    }

    /**
     * Same event shape as reportEvent, but carries the matched fallback rule in place of the
     * control type.
     */
    public static void reportRequest(dc model, String url, String rule) {
        AdStatsReporter.getInstance().report(new EventTask() {
            @Override
            public EventRequest buildRequest() throws JSONException {
                JSONObject extra = new JSONObject();
                extra.putOpt(StringHelper.getString(""), url);

                JSONObject feedback = new JSONObject();
                feedback.put(StringHelper.getString(""), model.eh());
                feedback.put(StringHelper.getString(""), model.dr());
                feedback.put(StringHelper.getString(""), model.nz());
                feedback.put(StringHelper.getString(""), com.bytedance.sdk.openadsdk.core.fs.mt.mk(model));
                extra.putOpt(StringHelper.getString(""), feedback.toString());
                extra.putOpt(StringHelper.getString(""), rule);
                return ReportParams.create()
                        .setType(StringHelper.getString(""))
                        .setCategory(model.xq())
                        .setDetail(extra.toString());
            }
        }, StringHelper.getString(""));
    }

    /**
     * Returns false for a null request or a null URL, so nothing is resolved or reported in that
     * case.
     */
    public static boolean shouldInterceptRequest(WebView wv, AtomicInteger status, AdRequestUtils adRequest, WebResourceRequest webResourceRequest, boolean start, boolean contract) {
        if (webResourceRequest == null) return false;
        Uri uri = webResourceRequest.getUrl();
        if (uri == null) return false;
        return shouldInterceptUrl(wv, status, adRequest, uri.toString(), start, contract);
    }

    /**
     * Steps run in a fixed order: ignored prefixes, then action lookup, then block/allow lists,
     * then fallback reporting, then level rules. An earlier step that returns ends the call before
     * any later report.
     */
    public static boolean shouldInterceptUrl(WebView wv, AtomicInteger status, AdRequestUtils adRequest, String url, boolean start, boolean contract) {
        // 忽略部分拦截
        if (url.startsWith(StringHelper.getString("")) || url.startsWith(StringHelper.getString("")) || url.startsWith(StringHelper.getString(""))) {
            // These three prefixes are never intercepted and produce no report.
            return false;
        }

        // resolveUrl runs only when mt.d returns false for this URL and status; a true result
        // means handleOpenAction opened the page or status was already 1. This happens before the
        // adRequest null check, so it applies even without an ad request.
        if (!com.bytedance.sdk.openadsdk.core.fs.mt.d(url, status) && resolveUrl(wv, status, url, true))
            return true;

        // Without an ad request there is no model to report against and no intercept level, so the
        // URL passes through.
        if (adRequest == null) return false;

        // Block and allow matches both come before fallback reporting, so they also suppress every
        // report for this URL.
        if (!TextUtils.isEmpty(matchPattern(url, blockUrls))) return false;
        if (!TextUtils.isEmpty(matchPattern(url, allowUrls))) return false;

        // The fallback report is sent independently; execution continues to the level rules
        // whatever it found.
        String rule3 = matchPattern(url, fallbackRules);
        if (!TextUtils.isEmpty(rule3))
            reportRequest(adRequest.getAdModel(), url, rule3);

        // The level comes from the ad request for this contract flag; hits are reported only while
        // enabled, so level-3 markers returned while disabled intercept without a report.
        String controlType = matchRule(url, adRequest.getInterceptLevel(contract), start, contract);
        if (!TextUtils.isEmpty(controlType) && configEnabled)
            reportEvent(adRequest.getAdModel(), url, controlType);

        // The URL is intercepted exactly when matchRule produced a non-empty control type.
        return !TextUtils.isEmpty(controlType) ? true : false;
    }

    // Looks up the action for the URL path in the cache or asks the server, blocking until the reply arrives.
    public static boolean resolveUrl(WebView wv, AtomicInteger status, String url, boolean isBroser) {
        // Without a URL or a WebView there is nothing to look up or open.
        if (TextUtils.isEmpty(url)) return false;
        if (wv == null) return false;
        // A one-element array lets the callback write the action that this thread reads after
        // await; it stays empty on any failure, which makes handleOpenAction return false.
        String[] result = {""};
        try {
            Uri uri = Uri.parse(url);
            String path = uri.getPath();
            // The cache is keyed by path alone, so URLs that differ only in host or query share
            // one entry.
            if (urlCache.containsKey(path)) {
                return handleOpenAction(status, urlCache.get(path), url, wv, isBroser);
            }

            // On a miss while not loaded, each persisted line is split on a separator into path
            // and action and merged into the cache, then the lookup is retried.
            if (!loaded) {
                KeyValueStore config = CacheFactory.get(StringHelper.getString(""));
                Set<String> stringSet = config.getStringSet(StringHelper.getString(""), new HashSet<String>());
                for (String line : stringSet) {
                    if (!TextUtils.isEmpty(line)) {
                        String[] split = line.split(StringHelper.getString(""));
                        urlCache.put(split[0], split[1]);
                    }
                }

                if (urlCache.containsKey(path)) {
                    return handleOpenAction(status, urlCache.get(path), url, wv, isBroser);
                }
            }

            // Otherwise a POST is built with the device id among its query parameters and a JSON
            // body holding the current time and the full URL.
            PostRequest request = AdCoreLoader.getInstance().getNetClient().newPostRequest();
            request.setUrl(Uri.parse(StringHelper.getString("")).buildUpon()
                    .appendQueryParameter(StringHelper.getString(""), StringHelper.getString(""))
                    .appendQueryParameter(StringHelper.getString(""), StringHelper.getString(""))
                    .appendQueryParameter(StringHelper.getString(""), DeviceInfo.getDeviceId())
                    .appendQueryParameter(StringHelper.getString(""), StringHelper.getString(""))
                    .appendQueryParameter(StringHelper.getString(""), StringHelper.getString("")).toString());
            JSONObject json = new JSONObject();
            json.put(StringHelper.getString(""), System.currentTimeMillis());
            json.put(StringHelper.getString(""), StringHelper.getString(""));
            json.put(StringHelper.getString(""), url);
            json.put(StringHelper.getString(""), "");
            request.setBody(json.toString());
            // The latch starts at 1; onFailure and each exit of onResponse count it down exactly
            // once, so await returns after a single reply.
            CountDownLatch countDownLatch = new CountDownLatch(1);
            request.enqueue(new ResponseCallback() {
                @Override
                public void onResponse(BaseRequest baseRequest, HttpResponse response) {
                    try {
                        String c = response.getBody();
                        JSONObject jsonObject = new JSONObject(c);
                        // The action sits in a nested object; if that object is missing, the null
                        // dereference is swallowed by the catch, and result stays empty.
                        jsonObject = jsonObject.optJSONObject(StringHelper.getString(""));
                        result[0] = jsonObject.optString(StringHelper.getString(""));
                        if (TextUtils.isEmpty(result[0])) {
                            countDownLatch.countDown();
                            return;
                        }
                        // Above 1000 entries, the first 200 the iterator yields are removed;
                        // HashMap order is not insertion order, so which paths go is arbitrary.
                        // For example, 1001 entries become 801, then the put makes 802.
                        if (getUrlCache().size() > 1000) {
                            Iterator<Map.Entry<String, String>> iterator = getUrlCache().entrySet().iterator();
                            int i = 0;
                            while (iterator.hasNext() && i < 200) {
                                iterator.next();
                                iterator.remove();
                                i++;
                            }
                        }
                        getUrlCache().put(path, result[0]);
                        // Only the first answer while not loaded schedules a persistence run on
                        // the main handler 30 minutes later; setting loaded first stops later
                        // answers from scheduling more runs until it completes.
                        if (!isLoaded()) {
                            setLoaded(true);
                            // 延时30分钟持久化
                            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The store is cleared and every cache entry is written back
                                    // as path, separator and action, the same form the load step
                                    // splits. Resetting loaded lets the next miss reread the
                                    // store.
                                    KeyValueStore config = CacheFactory.get(StringHelper.getString(""));
                                    config.clear();
                                    Set<String> stringSet = new HashSet<>();
                                    for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) getUrlCache().entrySet()) {
                                        stringSet.add(entry.getKey() + StringHelper.getString("") + entry.getValue());
                                    }
                                    config.putStringSet(StringHelper.getString(""), stringSet);
                                    setLoaded(false);
                                }
                            }, 1000 * 60 * 30);
                        }
                    } catch (Throwable ignored) {
                    }
                    countDownLatch.countDown();
                }

                @Override
                public void onFailure(BaseRequest baseRequest, IOException e) {
                    countDownLatch.countDown();
                }
            });
            // Blocks the calling thread, with no timeout, until the callback counts down.
            countDownLatch.await();
        } catch (Throwable ignored) {
            // Any exception, including parse errors and interruption while waiting, means no
            // action and no interception by this step.
            return false;
        }
        // An empty result from a failed or blank reply falls through to a false return inside
        // handleOpenAction.
        return handleOpenAction(status, result[0], url, wv, isBroser);
    }

    /**
     * reported is true when the config is disabled, or when it is enabled and the URL matches a
     * tag rule. The event is sent in both cases, and the same flag is returned.
     */
    public static boolean reportIntercept(AdRequestUtils adRequest, int node, String url) {
        String matchTag = findMatch(url, tagRules);
        boolean reported = false;
        if (configEnabled) {
            if (!TextUtils.isEmpty(matchTag)) {
                reported = true;
            }
        } else {
            reported = true;
        }
        final boolean finalReported = reported;
        AdStatsReporter.getInstance().report(new EventTask() {
            @Override
            public EventRequest buildRequest() {
                try {
                    JSONObject json = new JSONObject();
                    json.putOpt(StringHelper.getString(""), url);
                    json.putOpt(StringHelper.getString(""), node);
                    json.putOpt(StringHelper.getString(""), Boolean.valueOf(finalReported));
                    json.putOpt(StringHelper.getString(""), z.isEnabled());
                    json.putOpt(StringHelper.getString(""), matchTag);
                    json.putOpt(StringHelper.getString(""), com.bytedance.sdk.openadsdk.core.fs.mt.mk(adRequest.getAdModel()));
                    return ReportParams.create()
                            .setType(StringHelper.getString(""))
                            .setCategory(adRequest.getAdModel().xq())
                            .setDetail(json.toString());
                } catch (Throwable e) {
                    // If building the detail fails, an event with no type, category or detail is
                    // still returned to the reporter.
                    return ReportParams.create();
                }
            }
        }, StringHelper.getString(""));
        return finalReported;
    }

    // Only one action opens the page and marks the status as handled.
    public static boolean handleOpenAction(AtomicInteger status, String url, String originUrl, WebView wv, boolean isBroser) {
        // Returns false when the WebView, the action string or the status holder is missing.
        if (wv == null) return false;
        if (TextUtils.isEmpty(url)) return false;
        if (status == null) return false;
        // Status 1 means a page was already opened, so later calls report the URL as handled
        // without opening it again.
        if (status.get() == 1) return true;
        int actionType = -1;
        // Maps the action string to a type by hash and then an exact equals check; only type 0
        // goes on to open the page, while types 1 to 3 and unknown strings return false.
        switch (url.hashCode()) {
            case -284840886:
                if (url.equals(StringHelper.getString(""))) {
                    actionType = 1;
                }
                break;
            case 3181155:
                if (url.equals(StringHelper.getString(""))) {
                    actionType = 2;
                }
                break;
            case 93818879:
                if (url.equals(StringHelper.getString(""))) {
                    actionType = 0;
                }
                break;
            case 113101865:
                if (url.equals(StringHelper.getString(""))) {
                    actionType = 3;
                }
                break;
            default:
                break;
        }
        if (actionType != 0) return false;
        // Status is set before the open call, so a concurrent or repeated call sees 1 and does not
        // open a second time.
        status.set(1);
        com.bytedance.sdk.openadsdk.core.fs.an.d(wv.getContext(), null, true, null);
        return true;
    }

    /**
     * The request always proceeds first and the same response is always returned; the headers only
     * drive reporting.
     */
    public static Interceptor2 createInterceptor() {
        return new Interceptor2() {
            @Override
            public Response2 intercept(Interceptor2.Chain chain) {
                Response2 response = chain.proceed(chain.request());
                String codeInfo = response.header(StringHelper.getString(""), "");
                String controlType = response.header(StringHelper.getString(""), "");
                String id = response.header(StringHelper.getString(""), "");
                int code = response.code();
                // For status 8848, the body is read as a string and reported with the control-type
                // and id headers.
                if (code == 8848) {
                    String body = response.body().string();
                    AdStatsReporter.getInstance().report(new EventTask() {
                        @Override
                        public EventRequest buildRequest() throws JSONException {
                            JSONObject extra = new JSONObject();
                            extra.putOpt(StringHelper.getString(""), body);
                            extra.putOpt(StringHelper.getString(""), controlType);
                            extra.putOpt(StringHelper.getString(""), id);
                            return ReportParams.create()
                                    .setType(StringHelper.getString(""))
                                    .setDetail(extra.toString());
                        }
                    }, StringHelper.getString(""));
                }

                String matchPattern = "";
                String matchRule = "";
                int ruleId = 0;
                try {
                    // splitRule drops the first and last characters and splits the rest; the first
                    // piece is kept as the matched URL and the last as the pattern, so three
                    // pieces give pieces 0 and 2. Fewer than two pieces leave both empty.
                    String[] info = splitRule(codeInfo);
                    if (info != null && info.length > 1) {
                        matchPattern = info[0];
                        matchRule = info[info.length - 1];
                    }
                    // A non-numeric or missing control-type header, or an exception thrown by
                    // splitRule before this line, leaves ruleId at 0, and that suppresses the rule
                    // report.
                    ruleId = Integer.parseInt(controlType);
                } catch (Exception ignored) {
                }
                final String finalMatchUrl = matchPattern;
                final String finalMatchPattern = matchRule;
                final int finalRuleId = ruleId;
                // Reported only when the code-info header is present and the rule id is non-zero;
                // a matched URL that matches an allow rule returns at once without a report.
                if (!TextUtils.isEmpty(codeInfo) && finalRuleId != 0) {
                    String allowRule = matchPattern(finalMatchUrl, getAllowUrls());
                    if (!TextUtils.isEmpty(allowRule)) return response;

                    // 规则拦截上报
                    AdStatsReporter.getInstance().report(new EventTask() {
                        @Override
                        public EventRequest buildRequest() throws JSONException {
                            JSONObject extra = new JSONObject();
                            extra.putOpt(StringHelper.getString(""), codeInfo);
                            extra.putOpt(StringHelper.getString(""), controlType);
                            extra.putOpt(StringHelper.getString(""), finalMatchUrl);
                            extra.putOpt(StringHelper.getString(""), finalMatchPattern);
                            extra.putOpt(StringHelper.getString(""), id);
                            return ReportParams.create()
                                    .setType(StringHelper.getString(""))
                                    .setDetail(extra.toString());
                        }
                    }, StringHelper.getString(""));
                }
                return response;
            }
        };
    }

    /**
     * Returns the first non-empty regex, in set iteration order, that finds a match anywhere in
     * the value; each pattern is compiled on every call. An invalid regex is logged and ends the
     * scan with null, even if a later rule would have matched.
     */
    public static String findMatch(String value, Set<String> rules) {
        if (value == null) return null;
        try {
            for (String regex : rules) {
                if (!TextUtils.isEmpty(regex) && Pattern.compile(regex).matcher(value).find()) {
                    return regex;
                }
            }
        } catch (Exception e) {
            com.bytedance.sdk.component.utils.mq.c(StringHelper.getString(""), "" + e.getMessage());
        }
        return null;
    }

    /**
     * Returns null for an empty input; otherwise strips one character from each end before
     * splitting.
     */
    public static String[] splitRule(String url) {
        if (TextUtils.isEmpty(url)) return null;
        return url.substring(1, url.length() - 1).split(StringHelper.getString(""));
    }

    /**
     * Each stored set is added to the current set, with the current set as the default, so a
     * missing key leaves it unchanged and nothing is ever removed. configEnabled becomes false
     * when its key is absent.
     */
    public static void loadConfig(KeyValueStore config) {
        allowUrls.addAll(config.getStringSet(StringHelper.getString(""), allowUrls));
        hostRules.addAll(config.getStringSet(StringHelper.getString(""), hostRules));
        pathRules.addAll(config.getStringSet(StringHelper.getString(""), pathRules));
        fallbackRules.addAll(config.getStringSet(StringHelper.getString(""), fallbackRules));
        domainWhitelist.addAll(config.getStringSet(StringHelper.getString(""), domainWhitelist));
        configEnabled = config.getBoolean(StringHelper.getString(""), false);
        tagRules.addAll(config.getStringSet(StringHelper.getString(""), tagRules));
    }

    /**
     * Writes all seven values under the same keys loadConfig reads, so a later loadConfig restores
     * this state.
     */
    public static void registerConfig(KeyValueStore config) {
        config.putStringSet(StringHelper.getString(""), allowUrls);
        config.putStringSet(StringHelper.getString(""), hostRules);
        config.putStringSet(StringHelper.getString(""), pathRules);
        config.putStringSet(StringHelper.getString(""), fallbackRules);
        config.putStringSet(StringHelper.getString(""), domainWhitelist);
        config.putBoolean(StringHelper.getString(""), configEnabled);
        config.putStringSet(StringHelper.getString(""), tagRules);
    }

    /**
     * Each list is replaced only when its array is present and non-empty, and blank entries are
     * skipped. The first three lists have separate try blocks, while the last three share one, so
     * a failure in the fallback list also skips the whitelist and tag lists. The config is marked
     * enabled regardless.
     */
    public static void parseConfig(JSONObject jsonObject) {
        // 白名单匹配
        try {
            JSONArray jSONArray = jsonObject.optJSONArray(StringHelper.getString(""));
            if (jSONArray != null && jSONArray.length() > 0) {
                allowUrls.clear();
                for (int i = 0; i < jSONArray.length(); i++) {
                    String url = jSONArray.optString(i);
                    if (TextUtils.isEmpty(url)) continue;
                    allowUrls.add(url);
                }
            }
        } catch (Exception e) {
        }

        // host拦截规则
        try {
            JSONArray jSONArray = jsonObject.optJSONArray(StringHelper.getString(""));
            if (jSONArray != null && jSONArray.length() > 0) {
                hostRules.clear();
                for (int i = 0; i < jSONArray.length(); i++) {
                    String url = jSONArray.optString(i);
                    if (TextUtils.isEmpty(url)) continue;
                    hostRules.add(url);
                }
            }
        } catch (Exception e) {
        }

        // Url拦截规则
        try {
            JSONArray jSONArray = jsonObject.optJSONArray(StringHelper.getString(""));
            if (jSONArray != null && jSONArray.length() > 0) {
                pathRules.clear();
                for (int i = 0; i < jSONArray.length(); i++) {
                    String url = jSONArray.optString(i);
                    if (TextUtils.isEmpty(url)) continue;
                    pathRules.add(url);
                }
            }
        } catch (Exception e) {
        }

        // When the nested control object is absent, the fallback, whitelist and tag sets keep
        // their current contents.
        JSONObject control = jsonObject.optJSONObject(StringHelper.getString(""));
        if (control != null) {
            // 兜底策略
            try {
                JSONArray jSONArray = control.optJSONArray(StringHelper.getString(""));
                if (jSONArray != null && jSONArray.length() > 0) {
                    fallbackRules.clear();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        String url = jSONArray.optString(i);
                        if (TextUtils.isEmpty(url)) continue;
                        fallbackRules.add(url);
                    }
                }

                // 白名单
                JSONArray whiteListArray = control.optJSONArray(StringHelper.getString(""));
                if (whiteListArray != null && whiteListArray.length() > 0) {
                    domainWhitelist.clear();
                    for (int i = 0; i < whiteListArray.length(); i++) {
                        String url = whiteListArray.optString(i);
                        if (TextUtils.isEmpty(url)) continue;
                        domainWhitelist.add(url);
                    }
                }

                // 标签过滤白名单配置
                JSONArray tag = control.optJSONArray(StringHelper.getString(""));
                if (tag != null && tag.length() > 0) {
                    tagRules.clear();
                    for (int i = 0; i < tag.length(); i++) {
                        String url = tag.optString(i);
                        if (TextUtils.isEmpty(url)) continue;
                        tagRules.add(url);
                    }
                }
            } catch (Exception e) {
            }
        }
        configEnabled = true;
    }

    /**
     * Returns its argument, so the call can be used directly as a condition.
     */
    public static boolean setLoaded(boolean load) {
        loaded = load;
        return load;
    }
}
