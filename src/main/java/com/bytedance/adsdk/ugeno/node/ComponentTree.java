/*
 * Turns a JSON template description into a tree of TreeNode objects for rendering. The constructor
 * splits the input into a main style object, a map of named child templates and naming metadata,
 * and decides whether the template is dynamic. buildNode then walks the style JSON recursively: it
 * copies each object's keys into a node's data, merges cached data into certain nodes, and
 * replaces placeholder children with entries from the children map, using ExpressionResolver and
 * the runtime context to pick them. In dynamic mode getRootNode wraps the built tree in a
 * synthetic root whose data includes the size from setSize and values read from the context, so
 * setSize must be called before getRootNode for the size to be used.
 */
package com.bytedance.adsdk.ugeno.node;

import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.expr.ExpressionResolver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bytedance.sdk.component.utils.LogUtils;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class ComponentTree {
    public String name;
    public JSONObject styleJson;
    /**
     * Named child templates keyed by a resolved tag; placeholder children in buildNode and every
     * entry in parseChildren are built from here.
     */
    public JSONObject childrenJson;
    /**
     * Set only by the constructor when the input has a particular key; it makes createRootNode add
     * a synthetic root and buildNode change the tag of matching nodes.
     */
    public boolean dynamic;

    public String label;
    public JSONObject context;
    public JSONObject cacheJson;
    /**
     * Width and height stay 0 until setSize is called, and createRootNode writes each into the
     * root data only when it is greater than zero.
     */
    public float width;
    public float height;

    /**
     * 解析模板结构
     *
     * @param styleJson  解析模板结构，即渲染结构
     * @param context    运行时上下文
     * @param cacheJson  数据
     */
    public ComponentTree(JSONObject styleJson, JSONObject context, JSONObject cacheJson) {
        // With a null styleJson every field keeps its default, context and cacheJson included, so
        // getRootNode then returns null because buildNode receives a null style object.
        if (styleJson != null) {
            // The main style object is read from one of two keys, chosen by whether the first key
            // is present.
            this.styleJson = styleJson.optJSONObject(styleJson.has(StringHelper.getString("")) ? StringHelper.getString("") : StringHelper.getString(""));
            this.childrenJson = styleJson.optJSONObject(StringHelper.getString(""));

            JSONObject nameJson = styleJson.optJSONObject(StringHelper.getString(!styleJson.has(StringHelper.getString("")) ? "" : ""));
            // Dynamic mode depends only on whether a key is present, not on its value.
            boolean isDynamic = styleJson.has(StringHelper.getString(""));
            if (nameJson != null) {
                if (isDynamic) {
                    dynamic = true;
                    name = nameJson.optString(StringHelper.getString(""));
                    // In dynamic mode a missing or empty name falls back to a fixed default, while
                    // the non-dynamic branch keeps optString's result as is.
                    if (TextUtils.isEmpty(name)) {
                        name = StringHelper.getString("");
                    }
                } else {
                    name = nameJson.optString(StringHelper.getString(""));
                }
                // label is assigned only when its key exists, so it otherwise stays null and every
                // node then gets a null id.
                if (nameJson.has(StringHelper.getString(""))) {
                    label = nameJson.optString(StringHelper.getString(""));
                }
            } else if (isDynamic) {
                dynamic = true;
                name = StringHelper.getString("");
            }
            this.context = context;
            this.cacheJson = cacheJson;
        }
    }

    public ComponentTree(JSONObject styleJson, JSONObject contextJson) {
        this(styleJson, contextJson, null);
    }

    /**
     * 节点及其数据是否存在
     */
    public static boolean hasData(TreeNode node) {
        return node != null && node.getData() != null;
    }

    /**
     * 解析模板结构， 生成节点
     */
    private TreeNode buildNode(JSONObject json, TreeNode parent) {
        // Returns null for null input, which callers use to drop missing child templates;
        // otherwise it builds one node, then recurses into its children array with the new node as
        // their parent.
        if (json == null) {
            return null;
        }
        // The tag is read from one of two keys, depending on which one the object has.
        String tplKey = json.has(StringHelper.getString("")) ? StringHelper.getString("") : StringHelper.getString("");
        String tag = json.optString(tplKey);
        String type = json.optString(StringHelper.getString(""));

        JSONObject data = new JSONObject();
        // Every key except one is copied into data. Values are put by reference, so nested objects
        // and arrays in data are the same instances as in json. A put that throws is logged, and
        // that key is left out.
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            String item = it.next();
            if (!TextUtils.equals(item, StringHelper.getString(""))) {
                try {
                    data.put(item, json.opt(item));
                } catch (JSONException e) {
                    LogUtils.d(e);
                }
            }
        }
        TreeNode treeNode = new TreeNode();
        treeNode.setType(type);
        // In dynamic mode a node whose tag equals one fixed value gets a suffix appended, so its
        // stored tag differs from the raw template value.
        if (dynamic && TextUtils.equals(StringHelper.getString(""), tag)) {
            treeNode.setTag(UiStringHelper.newBuilderWithString(tag).append(StringHelper.getString("")).toString());
        } else {
            treeNode.setTag(tag);
        }
        treeNode.setData(data);
        treeNode.setParent(parent);

        // Every node built by this tree carries the tree-level name and label rather than values
        // of its own.
        treeNode.setNodeName(name);
        treeNode.setId(label);
        // style is taken from data only when that key exists; otherwise it stays null.
        if (data.has(StringHelper.getString(""))) {
            treeNode.setStyle(data.optJSONObject(StringHelper.getString("")));
        }


        // mergeData runs before the children array is read below, so any change it makes to json
        // is seen by that read.
        if (TextUtils.equals(tag, StringHelper.getString(""))) {
            mergeData(json, treeNode.getData());
        }

        JSONArray childrenArray = json.optJSONArray(StringHelper.getString(""));
        // Counts the children appended at the end, so the remaining children are inserted in their
        // own order ahead of them. For example, with children [A, T, B] where T passes hasTypeTag:
        // A goes in at 0, giving [A]; T is appended, giving [A, T] with skipIndex 1; B goes in at
        // 2 - 1 = 1, giving [A, B, T].
        int skipIndex = 0;

        if (childrenArray != null && childrenArray.length() > 0) {
            for (int i = 0; i < childrenArray.length(); i++) {
                JSONObject child = childrenArray.optJSONObject(i);
                String childTplKey = child.has(StringHelper.getString("")) ? StringHelper.getString("") : StringHelper.getString("");
                String childName = child.optString(childTplKey);
                // The child's value is resolved against the runtime context and is used only as
                // the key into childrenJson when the child is a placeholder.
                String tabTag = ExpressionResolver.resolve(child.optString(StringHelper.getString("")), context);

                TreeNode childNode = null;
                // A placeholder child is replaced by the named template from childrenJson; without
                // that map, or without a matching entry, the result is null and the child is
                // dropped.
                if (TextUtils.equals(childName, StringHelper.getString(""))) {
                    if (childrenJson == null) {
                        childNode = null;
                    } else {
                        childNode = buildNode(childrenJson.optJSONObject(tabTag), treeNode);
                    }
                } else {
                    childNode = buildNode(child, treeNode);
                }

                if (childNode != null) {
                    // clickable and visible are each taken from a check of one field in the
                    // child's data.
                    childNode.setClickable(isContainerNode(childNode));
                    childNode.setVisible(isTextNode(childNode));
                }

                // hasTypeTag returns false for null, so a null child falls through both branches
                // and is not added.
                if (hasTypeTag(childNode)) {
                    ++skipIndex;
                    treeNode.appendChild(childNode);
                } else if (childNode != null) {
                    treeNode.insertChild(i - skipIndex, childNode);
                }
            }
        }

        return treeNode;
    }

    /**
     * 合并数据
     *
     * @param component  组件
     * @param rawData    原始数据
     */
    private void mergeData(JSONObject component, JSONObject rawData) {
        // Does nothing without cacheJson. The cached entry is looked up by a template name read
        // from rawData and must be JSON text; a missing or empty entry returns early.
        if (cacheJson != null && rawData != null) {
            String templateName = rawData.optString(StringHelper.getString(""));
            try {
                String value = cacheJson.optString(templateName);
                if (TextUtils.isEmpty(value)) {
                    return;
                }
                // Malformed cached text throws a JSONException, which is logged below, and
                // component is left unchanged.
                JSONObject sourceJson = new JSONObject(value);
                JSONObject dataJson = rawData.optJSONObject(StringHelper.getString(""));
                if (dataJson != null) {
                    Iterator<String> it = dataJson.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        Object o = dataJson.opt(key);
                        // One key is combined into sourceJson's existing array through
                        // ArrayResolver.mergeArrays, and a non-array value for it is ignored. If
                        // sourceJson lacks the array's key, that key is put like any other, and
                        // every other key overwrites sourceJson's value.
                        if (TextUtils.equals(key, StringHelper.getString("")) && sourceJson.has(StringHelper.getString(""))) {
                            if (o instanceof JSONArray) {
                                JSONArray target = sourceJson.optJSONArray(StringHelper.getString(""));
                                com.bytedance.adsdk.ugeno.parse.ArrayResolver.mergeArrays(target, (JSONArray) o);
                            }
                        } else {
                            sourceJson.put(key, o);
                        }
                    }
                    // sourceJson is appended to an array taken from component, or to a new one,
                    // and that array is put on component only when component lacks a key, so an
                    // existing entry is not replaced.
                    JSONArray children = component.optJSONArray(StringHelper.getString(""));
                    if (children == null) {
                        children = new JSONArray();
                    }
                    children.put(sourceJson);
                    if (!component.has(StringHelper.getString(""))) {
                        component.put(StringHelper.getString(""), children);
                    }
                }
            } catch (JSONException e) {
                LogUtils.d(e);
            }
        }
    }

    /**
     * 创建根节点
     *
     */
    private TreeNode createRootNode() {
        // Non-dynamic templates return the built style tree itself as the root. Dynamic ones get a
        // synthetic root with fixed data and the real tree as its only child.
        if (!isDynamic()) {
            return buildNode(styleJson, null);
        }
        JSONObject rootData = new JSONObject();
        // A JSONException, such as one from parsing the context text, is swallowed, and the root
        // keeps whatever values were put before it.
        try {
            rootData.put(StringHelper.getString(""), StringHelper.getString(""));
            rootData.put(StringHelper.getString(""), StringHelper.getString(""));
            rootData.put(StringHelper.getString(""), StringHelper.getString(""));
            rootData.put(StringHelper.getString(""), false);
            rootData.put(StringHelper.getString(""), StringHelper.getString(""));
            rootData.put(StringHelper.getString(""), StringHelper.getString(""));
            /* set layout sturct */
            if (width > 0) {
                rootData.put(StringHelper.getString(""), width);
            }
            if (height > 0) {
                rootData.put(StringHelper.getString(""), height);
            }
            // A context entry, when non-empty, is parsed as JSON, and two integers from it are
            // copied into the root data only when they are greater than zero.
            String contentStr = context.optString(StringHelper.getString(""));
            if (!TextUtils.isEmpty(contentStr)) {
                JSONObject contenJson = new JSONObject(contentStr);
                if (contenJson.optInt(StringHelper.getString("")) > 0) {
                    rootData.put(StringHelper.getString(""), contenJson.optInt(StringHelper.getString("")));
                }
                if (contenJson.optInt(StringHelper.getString("")) > 0) {
                    rootData.put(StringHelper.getString(""), contenJson.optInt(StringHelper.getString("")));
                }
            }
        } catch (JSONException e) {
        }

        TreeNode treeNode = new TreeNode();
        treeNode.setTag(StringHelper.getString(""));
        treeNode.setType(StringHelper.getString(""));
        treeNode.setData(rootData);
        treeNode.setParent(null);

        treeNode.setNodeName(name);
        treeNode.setId(label);
        // The real tree is built with this synthetic node as its parent.
        treeNode.addChild(buildNode(styleJson, treeNode));
        return treeNode;
    }

    /**
     * 解析子组件
     *
     * @return {@link List<TreeNode>}
     */
    public List<TreeNode> parseChildren() {
        // Returns null, not an empty list, when there is no children map. Each entry is built as a
        // standalone tree without a parent, and entries that are not objects yield null and are
        // skipped.
        if (childrenJson == null) {
            return null;
        }

        List<TreeNode> childrenList = new ArrayList<>();
        Iterator<String> it = childrenJson.keys();
        while (it.hasNext()) {
            String key = it.next();
            TreeNode node = buildNode(childrenJson.optJSONObject(key), null);
            if (node != null) {
                childrenList.add(node);
            }
        }
        return childrenList;
    }

    /**
     * 节点是否有类型
     *
     * @param node TreeNode
     * @return boolean
     */
    public boolean hasTypeTag(TreeNode node) {
        if (node == null) {
            return false;
        }
        JSONObject nodeData = node.getData();
        if (nodeData == null) {
            return false;
        }
        // True only when one field of the node's data equals a fixed value; a null node or null
        // data gives false.
        return TextUtils.equals(nodeData.optString(StringHelper.getString("")), StringHelper.getString(""));
    }

    /**
     * 是否是动态数据
     *
     * @return boolean
     */
    public boolean isDynamic() {
        return dynamic;
    }

    /**
     * 获取虚拟的根节点，或者真正的根节点
     *
     * @return TreeNode
     */
    public TreeNode getRootNode() {
        // Builds a fresh tree on each call, with nothing cached, so each call rereads width,
        // height and context, and mergeData appends to the template JSON again.
        return createRootNode();
    }

    /**
     * set view size
     */
    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public boolean isTextNode(TreeNode treeNode) {
        if (treeNode == null) {
            return false;
        }
        JSONObject nodeData = treeNode.getData();
        if (nodeData == null) {
            return false;
        }
        // The same kind of field check as hasTypeTag, using another field and value; buildNode
        // uses the result as the node's visible flag.
        return TextUtils.equals(nodeData.optString(StringHelper.getString("")), StringHelper.getString(""));
    }

    public String getTemplateName() {
        return name;
    }

    /**
     * 组件节点
     */
    public static class TreeNode {
        /**
         * children is created lazily by the first insert, append or add, so getChildren returns
         * null for a node that never received a child.
         */
        public JSONObject data;
        public String tag;
        public String type;
        public LinkedList<TreeNode> children;
        public TreeNode parent;

        public String nodeName;
        public String id;

        public JSONObject style;

        public boolean clickable;
        public boolean visible;
        public void insertChild(int pos, TreeNode child) {
            if (children == null) {
                children = new LinkedList<>();
            }
            // pos must lie between 0 and the current size, or LinkedList.add throws
            // IndexOutOfBoundsException.
            children.add(pos, child);
        }

        public void appendChild(TreeNode child) {
            if (children == null) {
                children = new LinkedList<>();
            }
            children.addLast(child);
        }

        public void addChild(TreeNode child) {
            if (children == null) {
                children = new LinkedList<>();
            }
            children.add(child);
        }

        public List<TreeNode> getChildren() {
            return children;
        }

        public void setData(JSONObject json) {
            this.data = json;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setStyle(JSONObject json){
            this.style = json;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(StringHelper.getString(""));
            UiStringHelper.appendCharAndDecodedString(sb, type, '\'', "");
            return UiStringHelper.appendTwoCharsAndBuild(sb, tag, '\'', '}');
        }

        public String getTag() {
            return tag;
        }

        public JSONObject getData() {
            return data;
        }

        public String getType() {
            return type;
        }

        public String getNodeName() {
            return nodeName;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * These setters return the argument rather than this node, so they cannot be chained.
         */
        public TreeNode setParent(TreeNode parent) {
            this.parent = parent;
            return parent;
        }

        public String setId(String id) {
            this.id = id;
            return id;
        }

        public String setNodeName(String name) {
            nodeName = name;
            return name;
        }

        public JSONObject getStyle(){
            return style;
        }

        // Copies one attribute of the node's data into its style.
        public void applyAttribute(String name) {
            // Does nothing when data is missing or lacks the key; style is created on demand, and
            // a failed put is ignored.
            if (data == null || !data.has(name)) {
                return;
            }
            try {
                if (style == null) {
                    style = new JSONObject();
                }
                style.put(name, data.opt(name));
            } catch (org.json.JSONException ignored) {
            }
        }

        public void setClickable(boolean clickable) {
            this.clickable = clickable;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }

    public boolean isContainerNode(TreeNode treeNode) {
        if(treeNode == null)
            return false;
        JSONObject nodeData = treeNode.getData();
        if(nodeData == null)
            return false;
        // buildNode uses the result of this field check as the node's clickable flag.
        return TextUtils.equals(nodeData.optString(StringHelper.getString("")), StringHelper.getString(""));
    }
}
