/*
 * Holds remote URL rules grouped by domain and turns a URL into a UrlVerdict: a level plus method
 * names explicitly allowed or denied. Rules come from a JSON config through update and loadRules,
 * which set ready. Until then, any lookup that reaches rulesFor throws RulesNotLoadedException.
 * decideForUrl drops the query and fragment, answers at once for a missing authority or an
 * allow-listed host, then serves from an LRU cache or checks each rule's pattern. The rule map is
 * concurrent and ready is volatile, so a worker thread can load rules while the main thread reads.
 */
package com.bytedance.sdk.component.bridge;

import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.component.sdk.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class UrlRuleRegistry {
    public final String name;
    /**
     * Keys are the domain aliases from the config; each list is rebuilt on every load.
     */
    public final Map<String, List<UrlRule>> rulesByAuthority = new ConcurrentHashMap<>();
    public final LruCache<String, UrlVerdict> cache;
    public final BridgeEnvironment.RulesListener listener;
    public volatile boolean ready = false;

    @WorkerThread
    public UrlRuleRegistry(String name, int cacheSize, BridgeEnvironment.RulesListener listener,
                    Executor executor, JSONObject config) {
        this.name = name;

        // A size of zero or below falls back to 16 entries; for example, 0 gives 16 and 50 gives
        // 50.
        if (cacheSize <= 0) {
            cache = new LruCache<>(16);
        } else {
            cache = new LruCache<>(cacheSize);
        }

        this.listener = listener;
        // Without a config no rules load and ready stays false until update runs.
        if (config == null) {
            namespaceOf(name);
            new Object() {
            };
        } else {
            update(config);
        }
    }

    private List<UrlRule> rulesFor(String domainName) {
        if (!ready) {
            throw new RulesNotLoadedException(StringHelper.getString(""));
        }
        return rulesByAuthority.get(domainName);
    }

    public static String namespaceOf(String name) {
        return StringHelper.getString("") + name;
    }

    /**
     * Returns BASIC when scheme, authority or domain is missing. A domain with no rules gets a
     * fresh default that is not cached. Otherwise every matching rule raises the level to the
     * highest seen and merges its lists, and the result is cached.
     */
    private UrlVerdict evaluateUri(String uriStr) {
        UrlVerdict evaluate = new UrlVerdict();
        Uri uri = Uri.parse(uriStr);
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        String domainName = extractDomain(authority);
        if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(authority)
                || domainName == null) {
            evaluate.verdict = Verdict.BASIC;
            return evaluate;
        }
        List<UrlRule> rules = rulesFor(domainName);
        // No rules, then no limits.
        if (rules == null) {
            return evaluate;
        }
        for (UrlRule rule : rules) {
            // find() lets a pattern match anywhere in the URL unless the pattern anchors itself.
            if (rule.pattern.matcher(uriStr).find()) {
                // The >= comparison keeps the highest level by enum order, so a later rule of
                // equal level still applies.
                if (rule.verdict.compareTo(evaluate.verdict) >= 0) {
                    evaluate.verdict = rule.verdict;
                }
                evaluate.allowedAuthorities.addAll(rule.allowList);
                evaluate.deniedAuthorities.addAll(rule.denyList);
            }
        }
        cache.put(uriStr, evaluate);
        return evaluate;
    }

    @WorkerThread
    private void loadRules(JSONObject config) {
        // The map is cleared first, and each alias list is stored before parsing. A JSONException
        // partway through therefore keeps earlier aliases and a partial list, and ready is still
        // set afterwards.
        rulesByAuthority.clear();
        try {
            JSONObject allRules = config.getJSONObject(StringHelper.getString(""));
            Iterator<String> ali = allRules.keys();
            while (ali.hasNext()) {
                String alias = ali.next();
                JSONArray rules = allRules.getJSONArray(alias);

                List<UrlRule> parsedRules = new LinkedList<>();
                rulesByAuthority.put(alias, parsedRules);
                for (int i = 0; i < rules.length(); ++i) {
                    parsedRules.add(parseRule(rules.getJSONObject(i)));
                }
            }
        } catch (JSONException e) {
            DebugLog.logWarning(new StringBuilder(StringHelper.getString("")).append(config.toString()).toString(), e);
        }
        ready = true;
    }

    @WorkerThread
    public static UrlRule parseRule(JSONObject loaded) throws JSONException {
        UrlRule r = new UrlRule();
        r.pattern = Pattern.compile(loaded.getString(StringHelper.getString("")));
        r.verdict = Verdict.parse(loaded.getString(StringHelper.getString("")));
        r.allowList = new ArrayList<>();
        JSONArray allow = loaded.optJSONArray(StringHelper.getString(""));
        if (allow != null) {
            for (int i = 0; i < allow.length(); i++) {
                r.allowList.add(allow.getString(i));
            }
        }
        r.denyList = new ArrayList<>();
        JSONArray deny = loaded.optJSONArray(StringHelper.getString(""));
        if (deny != null) {
            for (int i = 0; i < deny.length(); i++) {
                r.denyList.add(deny.getString(i));
            }
        }
        return r;
    }

    /**
     * Splits the authority by a fixed pattern. Fewer than two parts yields null, exactly two
     * returns the authority unchanged, and three or more keeps only the last two joined again.
     */
    public static String extractDomain(String authority) {
        if (authority == null) {
            return null;
        }
        String[] parts = authority.split(StringHelper.getString(""));
        if (parts.length < 2) {
            return null;
        } else {
            if (parts.length == 2) {
                return authority;
            } else {
                return parts[parts.length - 2] + StringHelper.getString("") + parts[parts.length - 1];
            }
        }
    }

    public UrlVerdict decideForUrl(String url, Set<String> list) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        String path = uri.getPath();
        // Keeps only scheme, authority and path, so URLs that differ only in query or fragment
        // share one cache entry.
        String uriWithoutParams = new Uri.Builder().scheme(scheme).authority(authority).path(path)
                .toString();

        UrlVerdict evaluate = new UrlVerdict();
        if (authority == null || authority.isEmpty()) {
            evaluate.verdict = Verdict.BASIC;
            return evaluate;
        }
        for (String s : list) {
            // The authority, not the host, is compared, so a port in the URL becomes part of the
            // match.
            if (authority.equals(s) || authority.endsWith(StringHelper.getString("") + s)) {
                evaluate.verdict = Verdict.TRUSTED;
                return evaluate;
            }
        }
        // A cache hit returns before rulesFor runs, so it does not check ready.
        UrlVerdict ev = cache.get(uriWithoutParams);
        if (ev != null) {
            return ev;
        } else {
            return evaluateUri(uriWithoutParams);
        }
    }

    public void update(JSONObject config) {
        loadRules(config);
        namespaceOf(name);
    }

    public static final class UrlRule {
        public Pattern pattern;
        public Verdict verdict;
        public List<String> allowList;
        public List<String> denyList;

        private UrlRule() {
        }
    }

    /**
     * Defaults to BASIC with empty sets; cached instances are handed out as is, so changing one
     * alters later lookups for that URL.
     */
    public static final class UrlVerdict {
        public Verdict verdict;
        public Set<String> allowedAuthorities;
        public Set<String> deniedAuthorities;

        public UrlVerdict() {
            this.verdict = Verdict.BASIC;
            this.allowedAuthorities = new HashSet<>();
            this.deniedAuthorities = new HashSet<>();
        }
    }

    /**
     * Unchecked, so it passes through UrlPolicy up to dispatch, which catches it and defers the
     * message.
     */
    public static class RulesNotLoadedException extends IllegalStateException {
        public RulesNotLoadedException(String msg) {
            super(msg);
        }
    }
}
