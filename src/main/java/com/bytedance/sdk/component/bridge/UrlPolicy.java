/*
 * Decides which Verdict a page URL earns for calling a named bridge method, where null means
 * refusal. decide combines up to three local sources: a method list granting BASIC, a host list
 * granting TRUSTED on an exact or suffix match, and an optional interceptor that can block or
 * trust. It then asks the UrlRuleRegistry, and a non-null answer from there replaces the local
 * result. Listener registration goes to the static MethodRegistry captured at construction.
 */
package com.bytedance.sdk.component.bridge;

import android.net.Uri;

import com.bytedance.component.sdk.annotation.MainThread;

import java.util.LinkedHashSet;
import java.util.Set;

import app.download.core.StringHelper;

public class UrlPolicy {
    public final UrlRuleRegistry rules;
    /**
     * Read once when the policy is built; later changes to BridgeClient.defaultProvider do not
     * reach this instance.
     */
    public final MethodRegistry delegate = com.bytedance.sdk.component.bridge.BridgeClient.defaultProvider;
    public final Set<String> allowedHosts;
    public final Set<String> allowedMethods;
    public BridgeEnvironment.UrlInterceptor interceptor;

    public UrlPolicy(UrlRuleRegistry rules, Set<String> hosts, Set<String> methods) {
        this.rules = rules;
        // Copies keep insertion order, and a null or empty input becomes a new empty set.
        allowedHosts = hosts == null || hosts.isEmpty() ? new LinkedHashSet<String>() : new LinkedHashSet<>(hosts);
        allowedMethods = methods == null || methods.isEmpty() ? new LinkedHashSet<String>() : new LinkedHashSet<>(methods);
    }

    public void addListener(MethodRegistry.RegistryListener dispatcher) {
        if (delegate != null) {
            delegate.addListener(dispatcher);
        }
    }

    public void setInterceptor(BridgeEnvironment.UrlInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * Consults the registry only when out is true, so checkRules always yields null. Denied names
     * win over allowed names, and an allowed name gets TRUSTED whatever its level. Otherwise the
     * URL's level must not sort before method.getPermission(), or null is returned.
     */
    private Verdict evaluate(String url, BridgeMethod<?, ?> method, boolean out) {
        if (out) {
            if (rules != null) {
                // May throw RulesNotLoadedException, which reaches BridgeDispatcher.dispatch and
                // defers the message.
                UrlRuleRegistry.UrlVerdict ur = rules.decideForUrl(url, allowedHosts);
                if (ur.deniedAuthorities.contains(method.getName())) {
                    return null;
                }
                if (ur.allowedAuthorities.contains(method.getName())) {
                    return Verdict.TRUSTED;
                }
                if (ur.verdict.compareTo(method.getPermission()) < 0) {
                    return null;
                }
                return ur.verdict;
            }
        }
        return null;
    }

    @MainThread
    public final synchronized Verdict check(String url, BridgeMethod<?, ?> method) {
        return evaluate(url, method, true);
    }

    public final synchronized Verdict checkRules(String url, BridgeMethod<?, ?> method) {
        return evaluate(url, method, false);
    }

    public void removeListener(MethodRegistry.RegistryListener dispatcher) {
        if (delegate != null) {
            delegate.removeListener(dispatcher);
        }
    }

    @MainThread
    public final Verdict decide(boolean out, String url, BridgeMethod<?, ?> method) {
        synchronized (this) {
            Uri uri;
            Verdict allowed = null;
            uri = Uri.parse(url);
            String host = uri.getHost();
            // URLs without a host, such as about:blank, are refused before any list is checked.
            if (host == null) {
                return null;
            }
            if (allowedMethods.contains(method.getName())) {
                allowed = Verdict.BASIC;
            }
            // A host match overrides a BASIC grant from the method list; matching is either the
            // exact host or a suffix made of a fixed prefix followed by the entry.
            for (String hosts : allowedHosts) {
                if (uri.getHost().equals(hosts) || host.endsWith(StringHelper.getString("QQ==") + hosts)) {
                    allowed = Verdict.TRUSTED;
                    break;
                }
            }
            // An interceptor that handles the URL may block the method or grant it full access.
            if (allowed == null && interceptor != null && interceptor.shouldIntercept(url)) {
                if (interceptor.isBlocked(url, method.getName())) {
                    return null;
                } else {
                    allowed = Verdict.TRUSTED;
                }
            }
            // Only a non-null registry verdict overrides the local result, so a refusal from the
            // rules still leaves a local grant in place.
            if (out) {
                Verdict v = check(url, method);
                if (v != null) {
                    return v;
                }
            } else {
                Verdict v = checkRules(url, method);
                if (v != null) {
                    return v;
                }
            }
            return allowed;
        }
    }
}
