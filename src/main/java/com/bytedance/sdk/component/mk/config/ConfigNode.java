/*
 * Builds one node of a flow graph from a JSON object: an id, a level, a name, string attributes
 * and three lists of NodeLink edges. The constructor hands the JSON straight to load, which fills
 * every field in one pass, with each key fetched through StringHelper. links holds the node's
 * direct successors, while inputs and outputs come from a nested contexts object; ScriptConfig
 * reads them to find the nodes that RequestExecutor's listeners run around this one. Each NodeLink
 * pairs a target node id with an optional condition string.
 */
package com.bytedance.sdk.component.mk.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class ConfigNode {
    public int level;
    public String nodeId;
    public String nodeName;

    /**
     * Filled in load with each attribute value passed through optString, so non-string JSON values
     * are stored as their string form.
     */
    public final Map<String, String> attributes = new HashMap<>();
    /**
     * Unlike the other lists this one is not final, so the whole list can be replaced after
     * loading.
     */
    public List<NodeLink> links = new ArrayList<>();

    public final List<NodeLink> inputs = new ArrayList<>();
    public final List<NodeLink> outputs = new ArrayList<>();

    public ConfigNode(JSONObject item) {
        load(item);
    }

    public String getNodeId() {
        return nodeId;
    }
    public String getNodeName() {
        return nodeName;
    }
    public List<NodeLink> getLinks() {
        return links;
    }
    public List<NodeLink> getInputs() {
        return inputs;
    }
    public List<NodeLink> getOutputs() {
        return outputs;
    }
    public Map<String, String> getAttributes() {
        return attributes;
    }

    /**
     * A null item leaves every field at its default. load only appends to the maps and lists, so
     * calling it twice on one node duplicates links while repeated attribute keys overwrite the
     * earlier values.
     */
    public void load(JSONObject item) {
        if (item == null) {
            return;
        }

        // Missing keys give defaults rather than failing: optString yields an empty string and
        // optInt yields 0.
        this.nodeId = item.optString(StringHelper.getString(""));
        this.level = item.optInt(StringHelper.getString(""));
        this.nodeName = item.optString(StringHelper.getString(""));
        JSONObject attrs = item.optJSONObject(StringHelper.getString(""));
        Iterator<String> keys = attrs.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            attributes.put(key, attrs.optString(key));
        }

        // Links come either as an array or as a single object
        JSONArray l = item.optJSONArray(StringHelper.getString(""));
        // When an array is present, each object element becomes a link and non-object elements are
        // skipped. Only when no array is found is a single object tried, which gives at most one
        // link.
        if (l != null) {
            for (int i = 0; i < l.length(); i++) {
                JSONObject object = l.optJSONObject(i);
                if (object == null) {
                    continue;
                }

                NodeLink link = new NodeLink(
                        object.optString(StringHelper.getString("")),
                        object.optString(StringHelper.getString("")));
                links.add(link);
            }

        } else {
            JSONObject object = item.optJSONObject(StringHelper.getString(""));
            if (object != null) {
                NodeLink link = new NodeLink(
                        object.optString(StringHelper.getString("")),
                        object.optString(StringHelper.getString("")));
                links.add(link);
            }
        }

        // A missing contexts object is replaced by an empty one, and each missing list by an empty
        // array, so the loops below just run zero times.
        JSONObject contexts = item.optJSONObject(StringHelper.getString(""));
        if (contexts == null) {
            contexts = new JSONObject();
        }

        JSONArray inputLinks = contexts.optJSONArray(StringHelper.getString(""));
        if (inputLinks == null) {
            inputLinks = new JSONArray();
        }
        // Entries that are not JSON objects are skipped. Each remaining entry gives a target id
        // and a condition, and a missing value becomes an empty string.
        for (int i = 0; i < inputLinks.length(); i++) {
            JSONObject object = inputLinks.optJSONObject(i);
            if (object == null) {
                continue;
            }

            NodeLink link = new NodeLink(
                    object.optString(StringHelper.getString("")),
                    object.optString(StringHelper.getString("")));
            inputs.add(link);
        }

        JSONArray outputLinks = contexts.optJSONArray(StringHelper.getString(""));
        if (outputLinks == null) {
            outputLinks = new JSONArray();
        }
        for (int i = 0; i < outputLinks.length(); i++) {
            JSONObject object = outputLinks.optJSONObject(i);
            if (object == null) {
                continue;
            }

            NodeLink link = new NodeLink(
                    object.optString(StringHelper.getString("")),
                    object.optString(StringHelper.getString("")));
            outputs.add(link);
        }
    }

    /**
     * An edge to another node by id. Its condition is tested by ScriptConfig.checkCondition, where
     * an empty condition always passes.
     */
    public static class NodeLink {
        public String targetId;
        public String condition;

        public NodeLink(String targetId, String condition) {
            this.targetId = targetId;
            this.condition = condition;
        }

        public String getTargetId() {
            return targetId;
        }

        public String getCondition() {
            return condition;
        }
    }
}
