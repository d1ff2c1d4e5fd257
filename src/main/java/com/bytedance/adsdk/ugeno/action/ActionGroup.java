/*
 * Holds one primary action and an ordered list of fallback actions, both built from a JSON config.
 * parse reads one URL string and an array of URL strings and turns each into an Action through
 * UrlParser, using the data object to resolve expressions inside the URLs. Action holds the parsed
 * parts of one URL.
 */
package com.bytedance.adsdk.ugeno.action;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class ActionGroup {
    public Action main;
    public List<Action> alternatives;

    /**
     * Returns null only for a null config. Otherwise alternatives is never null, but main may be
     * null: optString yields an empty string for a missing key, and parseAction rejects empty
     * strings.
     */
    public static ActionGroup parse(JSONObject config, JSONObject data) {
        if (config == null) {
            return null;
        }
        ActionGroup result = new ActionGroup();
        String muneStr = config.optString(StringHelper.getString(""));
        JSONArray backupArray = config.optJSONArray(StringHelper.getString(""));

        result.main = UrlParser.parseAction(muneStr, data);
        // Entries that parse to null are dropped and the rest keep array order, so a three-element
        // array with one empty entry gives two alternatives.
        if (backupArray != null && backupArray.length() > 0) {
            List<Action> actions = new ArrayList<>();

            for (int i = 0; i < backupArray.length(); i++) {
                String domain = backupArray.optString(i);
                Action action = UrlParser.parseAction(domain, data);
                if (action != null) {
                    actions.add(action);
                }
            }

            result.alternatives = actions;
        } else {
            result.alternatives = new ArrayList<>();
        }
        return result;
    }

    public Action getMain() {
        return this.main;
    }

    public List<Action> getAlternatives() {
        return this.alternatives;
    }

    /**
     * scheme starts from a constant default and is replaced only when the parsed URL has its own
     * scheme; UrlParser does not fill params.
     */
    public static class Action {
        public String scheme = StringHelper.getString("");
        public String host;
        public Map<String, String> query;
        public Map<String, Object> params;
        public String key;

        public String url;

        public Map<String, String> getQuery() {
            return query;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getScheme() {
            return scheme;
        }

        public void setQuery(Map<String, String> query) {
            this.query = query;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getKey() {
            return this.key;
        }

        @Override
        public String toString() {
            // Fields are appended in the order scheme, host, query, key, url, params; a map is
            // written through its own toString, and an unset map prints as null.
            final StringBuilder sb = new StringBuilder(StringHelper.getString(""));
            UiStringHelper.appendCharAndDecodedString(sb, scheme, '\'', "");
            UiStringHelper.appendCharAndDecodedString(sb, host, '\'', "");
            sb.append(query);
            sb.append(StringHelper.getString(""));
            UiStringHelper.appendCharAndDecodedString(sb, key, '\'', "");
            UiStringHelper.appendCharAndDecodedString(sb, url, '\'', "");
            sb.append(params);
            sb.append('}');
            return sb.toString();
        }
    }
}
