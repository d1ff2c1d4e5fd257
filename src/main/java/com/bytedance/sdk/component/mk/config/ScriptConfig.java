/*
 * Holds a whole flow script. The first key of the given JSON names it, and the object under that
 * key supplies a name, a lazy flag and the node list. Nodes are parsed into a map by id, either in
 * the constructor or, when lazy is set, on calls to getRootNode or getNode. The traversal methods
 * take a node, the request data and a context map, look up linked targets by id, and keep those
 * whose condition evaluates true against the data merged with the context.
 */
package com.bytedance.sdk.component.mk.config;

import android.text.TextUtils;

import com.bytedance.adsdk.expr.parser.ExpressionParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class ScriptConfig {
    public String name;
    public String rootKey;
    public boolean lazy = false;

    public JSONObject pendingJson;
    public ConfigNode rootNode;
    public final Map<String, ConfigNode> nodes = new HashMap<>();

    public ScriptConfig(JSONObject json) {
        // Only the first key of the outer object is used and any further keys are ignored; an
        // empty object makes keys().next() throw.
        rootKey = json.keys().next();
        JSONObject root = json.optJSONObject(rootKey);
        name = root.optString(StringHelper.getString(""));
        lazy = root.optBoolean(StringHelper.getString(""));
        if (!lazy) {
            parseNodes(root);
        } else {
            this.pendingJson = root;
        }
    }
    public ConfigNode getRootNode() {
        // A lazy config parses the pending JSON here before rootNode is read. rootNode stays null
        // until some node's id matches the start id.
        if (lazy) {
            parseNodes(pendingJson);
        }
        return rootNode;
    }
    public String getRootKey() {
        return this.rootKey;
    }
    /**
     * Unlike resolveLinks, this checks the condition before the lookup and keeps the result even
     * when no node has that id, so the list can hold null. RequestExecutor.runNode skips those
     * entries.
     */
    public List<ConfigNode> collectTargets(
            ConfigNode curNode,
            JSONObject curData,
            Map<String, Object> context) {

        List<ConfigNode.NodeLink> links = curNode.getLinks();
        ArrayList<ConfigNode> targets = new ArrayList<>();
        for (ConfigNode.NodeLink nodeLink : links) {
            if (nodeLink == null) {
                continue;
            }

            boolean b = checkCondition(nodeLink.getCondition(), curData, context);
            if (!b) {
                continue;
            }
            ConfigNode targetNode = getNode(nodeLink.getTargetId());
            targets.add(targetNode);
        }
        return targets;
    }

    public List<ConfigNode> resolveChildren(
            ConfigNode node,
            JSONObject data,
            Map<String, Object> context) {
        List<ConfigNode.NodeLink> outputs = node.getOutputs();
        return resolveLinks(data, context, outputs);
    }

    public List<ConfigNode> resolveNext(
            ConfigNode node,
            JSONObject data,
            Map<String, Object> context) {
        List<ConfigNode.NodeLink> input = node.getInputs();
        return resolveLinks(data, context, input);
    }

    /**
     * Keeps the links' order. A link is dropped when it is null, when its target id is unknown, or
     * when its condition fails.
     */
    private List<ConfigNode> resolveLinks(
            JSONObject data,
            Map<String, Object> context,
            List<ConfigNode.NodeLink> links) {
        ArrayList<ConfigNode> targets = new ArrayList<>();
        if (links.isEmpty()) {
            return targets;
        }
        for (ConfigNode.NodeLink nodeLink : links) {
            if (nodeLink == null) {
                continue;
            }
            ConfigNode targetNode = getNode(nodeLink.getTargetId());
            if (targetNode == null) {
                continue;
            }
            boolean b = checkCondition(nodeLink.getCondition(), data, context);
            if (!b) {
                continue;
            }
            targets.add(targetNode);
        }
        return targets;
    }

    /**
     * An empty condition or a null context passes. Otherwise each context entry with a non-empty
     * key is first written into data, which changes the caller's JSONObject. The condition then
     * passes only if it starts and ends with the two marker strings and the expression's result
     * prints as true, which Boolean.parseBoolean matches ignoring case. An unmarked condition or
     * any exception gives false.
     */
    public static boolean checkCondition(
            String condition,
            JSONObject data,
            Map<String, Object> params) {
        if (TextUtils.isEmpty(condition) || params == null) {
            return true;
        }
        try {
            // Make the context values visible to the expression
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                data.put(key, entry.getValue());
            }

            String exp = StringHelper.getString("");
            String exp1 = StringHelper.getString("");
            if (condition.startsWith(exp) && condition.endsWith(exp1)) {
                // Drops the first two characters and the last one, leaving the bare expression.
                // For example, a 10-character condition becomes substring(2, 9), which is
                // characters 2 to 8.
                condition = condition.substring(2, condition.length() - 1);
                Object result = ExpressionParser.compile(condition)
                        .evaluate(data);
                return Boolean.parseBoolean(result.toString());
            }
        } catch (Throwable ignore) {
        }
        return false;
    }

    public ConfigNode getNode(String nodeId) {
        if (lazy) {
            parseNodes(pendingJson);
        }
        return nodes.get(nodeId);
    }

    /**
     * Each array element becomes a ConfigNode stored by its id, so a repeated id keeps the later
     * node. The start id is read for each element, and the node whose id equals it becomes
     * rootNode.
     */
    private void parseNodes(JSONObject root) {
        JSONArray arr = root.optJSONArray(StringHelper.getString(""));
        for (int i = 0; i < arr.length(); i++) {
            JSONObject object = arr.optJSONObject(i);
            ConfigNode node = new ConfigNode(object);
            nodes.put(node.getNodeId(), node);

            String startNodeId = root.optString(StringHelper.getString(""));
            if (node.getNodeId().equals(startNodeId)) {
                rootNode = node;
            }
        }
    }

}
