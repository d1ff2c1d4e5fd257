package com.bytedance.sdk.openadsdk.core.sy;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.bytedance.sdk.component.tt.hc_2;
import com.bytedance.sdk.openadsdk.core.fs_2;
import com.bytedance.sdk.openadsdk.core.jh_2;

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

@SuppressWarnings("all")
public class z {
    public static final Set<String> blockUrls = new HashSet<>();
    public static final Set<String> allowUrls = new CopyOnWriteArraySet<>();
    public static final Set<String> hostRules = new CopyOnWriteArraySet<>();
    public static final Set<String> pathRules = new CopyOnWriteArraySet<>();
    public static final Set<String> fallbackRules = new CopyOnWriteArraySet<>();
    public static final Set<String> domainWhitelist = new CopyOnWriteArraySet<>();
    public static final Set<String> tagRules = new CopyOnWriteArraySet<>();

    static {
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

    public static boolean configEnabled = false;

    public static boolean isEnabled() {
        return configEnabled;
    }

    public static final Map<String, String> urlCache = new HashMap<>();
    public static final Set<String> loggedUrls = new CopyOnWriteArraySet<>();
    public int version;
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

    public static int getVersion(dc model) {
        if (model == null) return 0;
        z config = model.sl();
        if (config == null) return 0;
        return config.version;
    }


    public static String matchRule(String url, int level, boolean start, boolean contract) {
        boolean isAppDschemaUrl = contract && !url.startsWith(StringHelper.getString("")) && !url.startsWith(StringHelper.getString(""));
        switch (level) {
            case 1:
                if (!configEnabled) return null;
                return matchPattern(url, pathRules);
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

    public static String matchPattern(String url, Set rules) {
        return findMatch(url, rules);
    }

    public static Set<String> getDomainWhitelist() {
        return domainWhitelist;
    }

    public static void reportEvent(dc model, String url, String controlType) {
        com.bytedance.sdk.openadsdk.core.jh.k.d().hc(new com.bytedance.sdk.openadsdk.mq.d.d() {
            @Override
            public com.bytedance.sdk.openadsdk.core.jh.d.d d() throws JSONException {
                JSONObject extra = new JSONObject();
                extra.putOpt(StringHelper.getString(""), url);

                JSONObject feedback = new JSONObject();
                feedback.put(StringHelper.getString(""), model.eh());
                feedback.put(StringHelper.getString(""), model.dr());
                feedback.put(StringHelper.getString(""), model.nz());
                feedback.put(StringHelper.getString(""), com.bytedance.sdk.openadsdk.core.fs.mt.mk(model));
                extra.putOpt(StringHelper.getString(""), feedback.toString());
                extra.putOpt(StringHelper.getString(""), controlType);
                return com.bytedance.sdk.openadsdk.core.jh.d.hc.hc()
                        .d(StringHelper.getString(""))
                        .gb(model.xq())
                        .hc(extra.toString());
            }
        }, StringHelper.getString(""));
    }

    public static void reportRequest(dc model, String url, String rule) {
        com.bytedance.sdk.openadsdk.core.jh.k.d().hc(new com.bytedance.sdk.openadsdk.mq.d.d() {
            @Override
            public com.bytedance.sdk.openadsdk.core.jh.d.d d() throws JSONException {
                JSONObject extra = new JSONObject();
                extra.putOpt(StringHelper.getString(""), url);

                JSONObject feedback = new JSONObject();
                feedback.put(StringHelper.getString(""), model.eh());
                feedback.put(StringHelper.getString(""), model.dr());
                feedback.put(StringHelper.getString(""), model.nz());
                feedback.put(StringHelper.getString(""), com.bytedance.sdk.openadsdk.core.fs.mt.mk(model));
                extra.putOpt(StringHelper.getString(""), feedback.toString());
                extra.putOpt(StringHelper.getString(""), rule);
                return com.bytedance.sdk.openadsdk.core.jh.d.hc.hc()
                        .d(StringHelper.getString(""))
                        .gb(model.xq())
                        .hc(extra.toString());
            }
        }, StringHelper.getString(""));
    }

    public static boolean shouldInterceptRequest(WebView wv, AtomicInteger status, fs_2 adRequest, WebResourceRequest webResourceRequest, boolean start, boolean contract) {
        if (webResourceRequest == null) return false;
        Uri uri = webResourceRequest.getUrl();
        if (uri == null) return false;
        return shouldInterceptUrl(wv, status, adRequest, uri.toString(), start, contract);
    }

    public static boolean shouldInterceptUrl(WebView wv, AtomicInteger status, fs_2 adRequest, String url, boolean start, boolean contract) {
        // 忽略部分拦截
        if (url.startsWith(StringHelper.getString("")) || url.startsWith(StringHelper.getString("")) || url.startsWith(StringHelper.getString(""))) {
            return false;
        }

        if (!com.bytedance.sdk.openadsdk.core.fs.mt.d(url, status) && resolveUrl(wv, status, url, true))
            return true;

        if (adRequest == null) return false;

        if (!TextUtils.isEmpty(matchPattern(url, blockUrls))) return false;
        if (!TextUtils.isEmpty(matchPattern(url, allowUrls))) return false;

        String rule3 = matchPattern(url, fallbackRules);
        if (!TextUtils.isEmpty(rule3))
            reportRequest(adRequest.gb(), url, rule3);

        String controlType = matchRule(url, adRequest.u(contract), start, contract);
        if (!TextUtils.isEmpty(controlType) && configEnabled)
            reportEvent(adRequest.gb(), url, controlType);

        return !TextUtils.isEmpty(controlType) ? true : false;
    }

    // Looks up the action for the URL path in the cache or asks the server, blocking until the reply arrives.
    public static boolean resolveUrl(WebView wv, AtomicInteger status, String url, boolean isBroser) {
        if (TextUtils.isEmpty(url)) return false;
        if (wv == null) return false;
        String[] result = {""};
        try {
            Uri uri = Uri.parse(url);
            String path = uri.getPath();
            if (urlCache.containsKey(path)) {
                return handleOpenAction(status, urlCache.get(path), url, wv, isBroser);
            }

            if (!loaded) {
                com.bytedance.sdk.component.c.d.hc config = com.bytedance.sdk.openadsdk.core.fs.s.d(StringHelper.getString(""));
                Set<String> stringSet = config.hc(StringHelper.getString(""), new HashSet<String>());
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

            com.bytedance.sdk.component.tt.hc.u request = com.bytedance.sdk.openadsdk.core.v.u.d().hc().hc();
            request.d(Uri.parse(StringHelper.getString("")).buildUpon()
                    .appendQueryParameter(StringHelper.getString(""), StringHelper.getString(""))
                    .appendQueryParameter(StringHelper.getString(""), StringHelper.getString(""))
                    .appendQueryParameter(StringHelper.getString(""), jh_2.b())
                    .appendQueryParameter(StringHelper.getString(""), StringHelper.getString(""))
                    .appendQueryParameter(StringHelper.getString(""), StringHelper.getString("")).toString());
            JSONObject json = new JSONObject();
            json.put(StringHelper.getString(""), System.currentTimeMillis());
            json.put(StringHelper.getString(""), StringHelper.getString(""));
            json.put(StringHelper.getString(""), url);
            json.put(StringHelper.getString(""), "");
            request.d(json);
            CountDownLatch countDownLatch = new CountDownLatch(1);
            request.d(new com.bytedance.sdk.component.tt.d.d() {
                @Override
                public void d(com.bytedance.sdk.component.tt.hc.c baseRequest, hc_2 response) {
                    try {
                        String c = response.c();
                        JSONObject jsonObject = new JSONObject(c);
                        jsonObject = jsonObject.optJSONObject(StringHelper.getString(""));
                        result[0] = jsonObject.optString(StringHelper.getString(""));
                        if (TextUtils.isEmpty(result[0])) {
                            countDownLatch.countDown();
                            return;
                        }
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
                        if (!isLoaded()) {
                            setLoaded(true);
                            // 延时30分钟持久化
                            com.bytedance.sdk.component.utils.gb.d().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    com.bytedance.sdk.component.c.d.hc config = com.bytedance.sdk.openadsdk.core.fs.s.d(StringHelper.getString(""));
                                    config.d();
                                    Set<String> stringSet = new HashSet<>();
                                    for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) getUrlCache().entrySet()) {
                                        stringSet.add(entry.getKey() + StringHelper.getString("") + entry.getValue());
                                    }
                                    config.d(StringHelper.getString(""), stringSet);
                                    setLoaded(false);
                                }
                            }, 1000 * 60 * 30);
                        }
                    } catch (Throwable ignored) {
                    }
                    countDownLatch.countDown();
                }

                @Override
                public void d(com.bytedance.sdk.component.tt.hc.c baseRequest, IOException e) {
                    countDownLatch.countDown();
                }
            });
            countDownLatch.await();
        } catch (Throwable ignored) {
            return false;
        }
        return handleOpenAction(status, result[0], url, wv, isBroser);
    }

    public static boolean reportIntercept(fs_2 adRequest, int node, String url) {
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
        com.bytedance.sdk.openadsdk.core.jh.k.d().hc(new com.bytedance.sdk.openadsdk.mq.d.d() {
            @Override
            public com.bytedance.sdk.openadsdk.core.jh.d.d d() {
                try {
                    JSONObject json = new JSONObject();
                    json.putOpt(StringHelper.getString(""), url);
                    json.putOpt(StringHelper.getString(""), node);
                    json.putOpt(StringHelper.getString(""), Boolean.valueOf(finalReported));
                    json.putOpt(StringHelper.getString(""), z.isEnabled());
                    json.putOpt(StringHelper.getString(""), matchTag);
                    json.putOpt(StringHelper.getString(""), com.bytedance.sdk.openadsdk.core.fs.mt.mk(adRequest.gb()));
                    return com.bytedance.sdk.openadsdk.core.jh.d.hc.hc()
                            .d(StringHelper.getString(""))
                            .gb(adRequest.gb().xq())
                            .hc(json.toString());
                } catch (Throwable e) {
                    return com.bytedance.sdk.openadsdk.core.jh.d.hc.hc();
                }
            }
        }, StringHelper.getString(""));
        return finalReported;
    }

    // Only one action opens the page and marks the status as handled.
    public static boolean handleOpenAction(AtomicInteger status, String url, String originUrl, WebView wv, boolean isBroser) {
        if (wv == null) return false;
        if (TextUtils.isEmpty(url)) return false;
        if (status == null) return false;
        if (status.get() == 1) return true;
        int actionType = -1;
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
        status.set(1);
        com.bytedance.sdk.openadsdk.core.fs.an.d(wv.getContext(), null, true, null);
        return true;
    }

    public static com.bytedance.sdk.component.hc.d.tt createInterceptor() {
        return new com.bytedance.sdk.component.hc.d.tt() {
            @Override
            public com.bytedance.sdk.component.hc.d.cb d(com.bytedance.sdk.component.hc.d.tt.d chain) {
                com.bytedance.sdk.component.hc.d.cb response = chain.d(chain.d());
                String codeInfo = response.d(StringHelper.getString(""), "");
                String controlType = response.d(StringHelper.getString(""), "");
                String id = response.d(StringHelper.getString(""), "");
                int code = response.b();
                if (code == 8848) {
                    String body = response.u();
                    com.bytedance.sdk.openadsdk.core.jh.k.d().hc(new com.bytedance.sdk.openadsdk.mq.d.d() {
                        @Override
                        public com.bytedance.sdk.openadsdk.core.jh.d.d d() throws JSONException {
                            JSONObject extra = new JSONObject();
                            extra.putOpt(StringHelper.getString(""), body);
                            extra.putOpt(StringHelper.getString(""), controlType);
                            extra.putOpt(StringHelper.getString(""), id);
                            return com.bytedance.sdk.openadsdk.core.jh.d.hc.hc()
                                    .d(StringHelper.getString(""))
                                    .hc(extra.toString());
                        }
                    }, StringHelper.getString(""));
                }

                String matchPattern = "";
                String matchRule = "";
                int ruleId = 0;
                try {
                    String[] info = splitRule(codeInfo);
                    if (info != null && info.length > 1) {
                        matchPattern = info[0];
                        matchRule = info[info.length - 1];
                    }
                    ruleId = Integer.parseInt(controlType);
                } catch (Exception ignored) {
                }
                final String finalMatchUrl = matchPattern;
                final String finalMatchPattern = matchRule;
                final int finalRuleId = ruleId;
                if (!TextUtils.isEmpty(codeInfo) && finalRuleId != 0) {
                    String allowRule = matchPattern(finalMatchUrl, getAllowUrls());
                    if (!TextUtils.isEmpty(allowRule)) return response;

                    // 规则拦截上报
                    com.bytedance.sdk.openadsdk.core.jh.k.d().hc(new com.bytedance.sdk.openadsdk.mq.d.d() {
                        @Override
                        public com.bytedance.sdk.openadsdk.core.jh.d.d d() throws JSONException {
                            JSONObject extra = new JSONObject();
                            extra.putOpt(StringHelper.getString(""), codeInfo);
                            extra.putOpt(StringHelper.getString(""), controlType);
                            extra.putOpt(StringHelper.getString(""), finalMatchUrl);
                            extra.putOpt(StringHelper.getString(""), finalMatchPattern);
                            extra.putOpt(StringHelper.getString(""), id);
                            return com.bytedance.sdk.openadsdk.core.jh.d.hc.hc()
                                    .d(StringHelper.getString(""))
                                    .hc(extra.toString());
                        }
                    }, StringHelper.getString(""));
                }
                return response;
            }
        };
    }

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

    public static String[] splitRule(String url) {
        if (TextUtils.isEmpty(url)) return null;
        return url.substring(1, url.length() - 1).split(StringHelper.getString(""));
    }

    public static void loadConfig(com.bytedance.sdk.component.c.d.hc config) {
        allowUrls.addAll(config.hc(StringHelper.getString(""), allowUrls));
        hostRules.addAll(config.hc(StringHelper.getString(""), hostRules));
        pathRules.addAll(config.hc(StringHelper.getString(""), pathRules));
        fallbackRules.addAll(config.hc(StringHelper.getString(""), fallbackRules));
        domainWhitelist.addAll(config.hc(StringHelper.getString(""), domainWhitelist));
        configEnabled = config.hc(StringHelper.getString(""), false);
        tagRules.addAll(config.hc(StringHelper.getString(""), tagRules));
    }

    public static void registerConfig(com.bytedance.sdk.component.c.d.hc config) {
        config.d(StringHelper.getString(""), allowUrls);
        config.d(StringHelper.getString(""), hostRules);
        config.d(StringHelper.getString(""), pathRules);
        config.d(StringHelper.getString(""), fallbackRules);
        config.d(StringHelper.getString(""), domainWhitelist);
        config.d(StringHelper.getString(""), configEnabled);
        config.d(StringHelper.getString(""), tagRules);
    }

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

    public static boolean setLoaded(boolean load) {
        loaded = load;
        return load;
    }
    // Members that callers use and this piece lacks: plain values.
    public static java.lang.String matchRule(java.lang.String p0, boolean p1, boolean p2, boolean p3) { return null; }
    public static java.lang.String matchRule(java.lang.String p0, java.lang.String p1, boolean p2, boolean p3) { return null; }
    // (end of added members)
}
