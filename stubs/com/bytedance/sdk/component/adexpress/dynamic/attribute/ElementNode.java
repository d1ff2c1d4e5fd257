// Stand-in for the ad SDK's dynamic-template element node: its id, name, place and size, visibility, mode, data,
// attributes, parent and children (flat and by row).
package com.bytedance.sdk.component.adexpress.dynamic.attribute;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ElementNode {
    public String id;
    public String name;
    public float x;
    public float y;
    public float width;
    public float height;
    public int visibility;
    public String mode;
    public boolean complete;
    public JSONArray childrenJson;
    public ElementDataSource dataSource;
    public ElementNode parent;
    public List<ElementNode> children;
    public List<List<ElementNode>> childRows;
    public final Map<String, String> attributes = new HashMap<>();

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setChildrenJson(JSONArray childrenJson) {
        this.childrenJson = childrenJson;
    }

    public ElementDataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(ElementDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setParent(ElementNode parent) {
        this.parent = parent;
    }

    public void setChildren(List<ElementNode> children) {
        this.children = children;
    }

    public void setChildRows(List<List<ElementNode>> childRows) {
        this.childRows = childRows;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }
}
