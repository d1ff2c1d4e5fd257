/*
 * Turns a URL template into an ActionGroup.Action. It resolves expressions against a JSON data
 * object, then splits the resulting URI into scheme, host, key and a query map whose values are
 * resolved as well.
 */
package com.bytedance.adsdk.ugeno.action;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.expr.ExpressionResolver;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class UrlParser {

    public static ActionGroup.Action parseAction(String url, JSONObject data) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        ActionGroup.Action action = new ActionGroup.Action();

        url = ExpressionResolver.resolve(url, data);
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return null;
        }
        action.setUrl(url);
        if (!TextUtils.isEmpty(uri.getScheme())) {
            action.setScheme(uri.getScheme());
        }

        String host = uri.getAuthority();
        action.setHost(TextUtils.isEmpty(host) ? uri.getPath(): host);
        action.setKey(action.getScheme() + StringHelper.getString("VSgf") + action.getHost());

        Map<String, String> query = new HashMap<>();
        Set<String> keySet = uri.getQueryParameterNames();
        if (keySet != null && keySet.size() > 0) {
            for (String s: keySet) {
                String value = uri.getQueryParameter(s);
                // Each query value is resolved again after URI parsing; for a repeated name only
                // the first value is kept, since getQueryParameter returns the first.
                query.put(s, ExpressionResolver.resolve(value, data));
            }
        }

        action.setQuery(query);
        return action;
    }
}
