/*
 * Builds an ElementNode tree from layout, data, dimension and config JSON and runs it through
 * LayoutCalculator. The constructor wraps the data in a DataFlattener, reads the Size and parses
 * the DynamicTemplate. render flattens the data, merges the layout with the config's template, and
 * parses the tree with parseTree. parseTree can swap a node's JSON for an indexed template and
 * recurses through rows of child widgets. parseWidget gives each node position, size, attributes
 * and an ElementDataSource whose text, content and URL are resolved against the data.
 */
package com.bytedance.sdk.component.adexpress.dynamic.measure;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.AdConfig;
import com.bytedance.sdk.component.adexpress.template.manager.AdManager;
import com.bytedance.sdk.component.adexpress.dynamic.attribute.DataFlattener;
import com.bytedance.sdk.component.adexpress.dynamic.attribute.DynamicTemplate;
import com.bytedance.sdk.component.adexpress.dynamic.attribute.ElementDataSource;
import com.bytedance.sdk.component.adexpress.dynamic.attribute.ElementInfo;
import com.bytedance.sdk.component.adexpress.dynamic.attribute.ElementNode;
import com.bytedance.sdk.component.adexpress.dynamic.attribute.LayoutResult;
import com.bytedance.sdk.component.adexpress.render.RenderRequest;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class TemplateRenderer {

    /**
     * Static and shared by every instance: maps a data-source type to the value parseWidget
     * assigns when that node's info has no value of its own.
     */
    public static HashMap<String, String> replacements = new HashMap<>();

    static {
        replacements.put(StringHelper.getString(""), StringHelper.getString(""));
        replacements.put(StringHelper.getString(""), StringHelper.getString(""));
        replacements.put(StringHelper.getString(""), StringHelper.getString(""));
    }

    public DynamicTemplate config;
    public DataFlattener data;
    public JSONObject layoutJson;
    public JSONObject dataJson;
    public Size size;
    /**
     * Replaced by a new TemplateMerger on each template lookup in parseTree.
     */
    public TemplateMerger merger;

    public TemplateRenderer(JSONObject jsonLayout, JSONObject jsonData, JSONObject jsonDim, JSONObject jsonConfig) {
        this.layoutJson = jsonLayout;
        this.dataJson = jsonData;
        this.data = new DataFlattener(jsonData);
        this.size = Size.fromJson(jsonDim);
        this.config = DynamicTemplate.parse(jsonConfig);
    }

    /**
     * Returns an empty string only when data is null; a missing key goes through
     * String.valueOf(null) and yields the text null, which counts as non-empty in parseWidget.
     */
    private String getDefaultText() {
        if (data == null) {
            return "";
        }
        return String.valueOf(data.getValue(StringHelper.getString("")));
    }

    /**
     * String.split treats the separator as a regular expression, and the first listed key that the
     * data holds with a non-empty value wins. For keys k1 and k2 where only k2 maps to "x", the
     * result is "x". Empty input or no match gives an empty string, so a plain literal that is not
     * a data key is lost.
     */
    private String replacePlaceholders(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String[] keys = str.split(StringHelper.getString(""));
        for (String key : keys) {
            if (data.containsKey(key)) {
                String value = String.valueOf(data.getValue(key));
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        }
        return "";
    }

    private void applyTextContent(ElementInfo info) {
        if (info == null) {
            return;
        }
        String text = info.getText();
        // When AdConfig is enabled, a non-empty entry in the locale JSON for the device language
        // replaces the text; one language code is first mapped to another before the lookup.
        if (AdConfig.isEnabled()) {
            String language = DisplayUtils.getLocaleLanguage(AdConfig.getContext());
            if (StringHelper.getString("").equals(language)) {
                language = StringHelper.getString("");
            }
            if (!TextUtils.isEmpty(language) && info.getLocaleJson() != null) {
                String localized = info.getLocaleJson().optString(language);
                if (!TextUtils.isEmpty(localized)) {
                    text = localized;
                }
            }
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Only the first marker pair is handled, and if either marker is missing or they are out
        // of order the text is stored unchanged.
        int start = text.indexOf(StringHelper.getString(""));
        int end = text.indexOf(StringHelper.getString(""));
        if (start < 0 || end < 0 || end < start) {
            info.setText(text);
            return;
        }
        // The offsets skip two characters past each marker index; with start 2 and end 5 the key
        // is the character at 4 and the tail begins at 7. An empty replacement simply removes the
        // placeholder.
        String placeholder = text.substring(start + 2, end);
        String replacement = replacePlaceholders(placeholder);
        StringBuilder sb = new StringBuilder(text.substring(0, start));
        if (!TextUtils.isEmpty(replacement)) {
            sb.append(replacement);
        }
        sb.append(text.substring(end + 2));
        info.setText(sb.toString());
    }

    /**
     * Needs a root with a data source, which parseWidget sets only when the root's JSON has a
     * style object.
     */
    private void applySize(ElementNode root) {
        if (root == null) {
            return;
        }
        // The screen width comes from AdManager's screen config when one exists, otherwise from
        // the device, and is converted to dp.
        int screenWidth = AdManager.getInstance().getScreenConfig() != null
                ? AdManager.getInstance().getScreenConfig().getWidth()
                : DisplayUtils.getScreenWidth(AdConfig.getContext());
        int width = DisplayUtils.pxToDp(AdConfig.getContext(), screenWidth);
        // Without autoFit the width is clamped to the screen, e.g. 400 against a 360 dp screen
        // gives 360.
        float finalWidth = size.autoFit ? size.width : Math.min(size.width, width);
        float finalHeight = size.height;
        root.setWidth(finalWidth);
        // A height of exactly 0 bypasses the screen-height clamp and marks the source with its own
        // value; a NaN height from Size is not equal to 0 and falls through.
        if (finalHeight == 0.0f) {
            root.getDataSource().getInfo().setSource(StringHelper.getString(""));
            root.setHeight(0.0f);
            return;
        }
        int screenHeight = DisplayUtils.getRealScreenHeight(AdConfig.getContext());
        int height = DisplayUtils.pxToDp(AdConfig.getContext(), screenHeight);
        // Math.min with a NaN height returns NaN, so a missing height key stays NaN here.
        finalHeight = size.autoFit ? size.height : Math.min(size.height, height);
        root.setHeight(finalHeight);
        root.getDataSource().getInfo().setSource(StringHelper.getString(""));
    }

    /**
     * styleType 5, 15, 50 or 154 takes the second branch, e.g. 15 goes there and 16 takes the
     * first. Both set the type, value, suffix and content from nested data. The first also copies
     * font settings from the style JSON, may build extra JSON, and ends with normalize. The second
     * ends with applyDefaults.
     */
    private void applyStyle(ElementDataSource ds, int styleType) {
        if (styleType != 5 && styleType != 15 && styleType != 50 && styleType != 154) {
            ds.setType(StringHelper.getString(""));
            String text = DynamicJsonUtils.getNestedString(StringHelper.getString(""));
            ElementInfo info = ds.getInfo();
            info.setValue(text);
            ds.getExtraInfo().setValue(text);
            String suffix = DynamicJsonUtils.getNestedStringByKey(StringHelper.getString(""), StringHelper.getString(""));
            if (!TextUtils.isEmpty(suffix)) {
                info.setSuffix(suffix);
                ds.getExtraInfo().setSuffix(suffix);
            }
            JSONObject style = info.getStyleJson();
            if (style != null) {
                info.setFontName(style.optString(StringHelper.getString("")));
                info.setBold(style.optBoolean(StringHelper.getString("")));
                info.setFontSize(style.optInt(StringHelper.getString("")));
                info.setColor(style.optInt(StringHelper.getString("")));
                info.setMaxLines(style.optInt(StringHelper.getString("")));
            }
            // Content is set before the null check, so a null text still reaches setContent.
            ds.setContent(text);

            if (text != null) {
                // lastIndexOf takes the prefix up to the final separator, and index 0 is excluded
                // so the prefix is never empty.
                int index = text.lastIndexOf(StringHelper.getString(""));
                if (index > 0) {
                    String subText = text.substring(0, index);
                    JSONObject extra = new JSONObject();
                    try {
                        // Each extra entry resolves the prefix joined to a fixed suffix through
                        // replacePlaceholders, so it holds a data value or an empty string.
                        extra.put(StringHelper.getString(""), replacePlaceholders(subText + StringHelper.getString("")));
                        extra.put(StringHelper.getString(""), replacePlaceholders(subText + StringHelper.getString("")));
                    } catch (JSONException e) {
                        LogUtils.logError(e);
                    }
                    ds.setExtra(extra.toString());
                }
            }
            info.normalize();
        } else {
            ds.setType(StringHelper.getString(""));
            String text = DynamicJsonUtils.getNestedString(StringHelper.getString(""));
            ds.getInfo().setValue(text);
            String suffix = DynamicJsonUtils.getNestedStringByKey(StringHelper.getString(""), StringHelper.getString(""));
            if (!TextUtils.isEmpty(suffix)) {
                ds.getInfo().setSuffix(suffix);
                ds.getExtraInfo().setSuffix(suffix);
            }
            ds.getExtraInfo().setValue(text);
            ds.setContent(text);
            ds.getInfo().applyDefaults();
        }
    }

    /**
     * All or nothing: the five attributes are set and the node marked complete only when the four
     * single lookups are non-empty and at least one of the two action lookups exists. None of the
     * lookups depend on the node, so every styled node in one render gets the same values.
     */
    private void fillAttributes(ElementNode node) {
        if (node == null || data == null) {
            return;
        }
        Object titleObj = data.getValue(StringHelper.getString(""));
        if (titleObj == null) {
            return;
        }
        String title = String.valueOf(titleObj);
        if (TextUtils.isEmpty(title)) {
            return;
        }
        Object descObj = data.getValue(StringHelper.getString(""));
        if (descObj == null) {
            return;
        }
        String description = String.valueOf(descObj);
        if (TextUtils.isEmpty(description)) {
            return;
        }
        Object iconObj = data.getValue(StringHelper.getString(""));
        if (iconObj == null) {
            return;
        }
        String iconUrl = String.valueOf(iconObj);
        if (TextUtils.isEmpty(iconUrl)) {
            return;
        }
        Object interactObj = data.getValue(StringHelper.getString(""));
        if (interactObj == null) {
            return;
        }
        String interaction = String.valueOf(interactObj);
        if (TextUtils.isEmpty(interaction)) {
            return;
        }
        Object landingObj = data.getValue(StringHelper.getString(""));
        Object downloadObj = data.getValue(StringHelper.getString(""));
        if (landingObj == null && downloadObj == null) {
            return;
        }
        // The landing value is preferred whenever it is non-null; the download value is used only
        // when it is null.
        Object actionObj = landingObj != null ? landingObj : downloadObj;
        String action = String.valueOf(actionObj);
        if (TextUtils.isEmpty(action)) {
            return;
        }
        node.setAttribute(StringHelper.getString(""), title);
        node.setAttribute(StringHelper.getString(""), description);
        node.setAttribute(StringHelper.getString(""), iconUrl);
        node.setAttribute(StringHelper.getString(""), interaction);
        node.setAttribute(StringHelper.getString(""), action);
        node.setComplete(true);
    }

    /**
     * A config template that fails to parse is logged and null is passed to mergeJson. The
     * calculator gets the Size values with zero padding rather than the clamped root size, lays
     * out from the origin, then computes. A result marker of 65536 turns into a null return, which
     * DynamicRenderer passes to its listener.
     */
    public ElementNode render(double screenWidth, int screenHeight, double displayDensity, String deviceInfo, RenderRequest request) {
        data.flattenJson();
        JSONObject configJson = null;
        try {
            configJson = new JSONObject(config.template);
        } catch (JSONException e) {
            LogUtils.logError(e);
        }
        JSONObject mergedLayout = TemplateMerger.mergeJson(layoutJson, configJson);
        ElementNode rootNode = parseTree(mergedLayout, null);
        applySize(rootNode);

        LayoutCalculator calculator = new LayoutCalculator(screenWidth, screenHeight, displayDensity, deviceInfo, request);
        LayoutCalculator.LayoutConstraints constraints = new LayoutCalculator.LayoutConstraints();
        constraints.width = size.width;
        constraints.height = size.height;
        constraints.padding = 0.0f;
        calculator.setConstraints(constraints);
        calculator.layout(rootNode, 0.0f, 0.0f);
        calculator.compute();
        LayoutResult result = calculator.result;
        if (result.marker == 65536.0F) {
            return null;
        }
        return result.node;
    }

    public ElementNode parseWidget(JSONObject json) {
        final String type = json.optString(StringHelper.getString(""));
        String id = json.optString(StringHelper.getString(""));
        JSONObject style = json.optJSONObject(StringHelper.getString(""));
        // The type's style is merged into nested data before the widget object is read, so
        // mergeNestedJson sees the updated state.
        DynamicJsonUtils.mergeIntoNested(type, style);
        JSONObject widget = DynamicJsonUtils.getFirstNestedObject(json.optJSONArray(StringHelper.getString("")));
        JSONObject merged = DynamicJsonUtils.mergeNestedJson(type, widget, style);

        ElementNode node = new ElementNode();
        // Nodes without an id fall back to their hash code, which is not guaranteed unique.
        node.setId(TextUtils.isEmpty(id) ? String.valueOf(node.hashCode()) : id);

        // A node whose JSON has no style object keeps only its id and parent links: no position,
        // size, attributes or data source.
        if (style != null) {
            fillAttributes(node);
            node.setX((float) style.optDouble(StringHelper.getString("")));
            node.setY((float) style.optDouble(StringHelper.getString("")));
            node.setWidth((float) style.optDouble(StringHelper.getString("")));
            node.setHeight((float) style.optDouble(StringHelper.getString("")));
            node.setVisibility(style.optInt(StringHelper.getString("")));

            ElementDataSource ds = new ElementDataSource();
            ds.setType(type);
            ds.setContent(style.optString(StringHelper.getString("")));
            ds.setUrl(style.optString(StringHelper.getString("")));
            ds.setExtra(style.optString(StringHelper.getString("")));

            ElementInfo defaultInfo = ElementInfo.fromJson(style);
            ds.setDefaultInfo(defaultInfo);

            // The merged info takes precedence; the style-only info is used when merging yields
            // null, and is kept separately as the default.
            ElementInfo info = ElementInfo.fromJson(merged);
            if (info == null) {
                ds.setInfo(defaultInfo);
            } else {
                ds.setInfo(info);
            }

            // Both infos are localized and placeholder-resolved; applyTextContent ignores a null
            // info.
            applyTextContent(defaultInfo);
            applyTextContent(info);

            if (TextUtils.equals(type, StringHelper.getString(""))) {
                if (dataJson != null) {
                    applyStyle(ds, dataJson.optInt(StringHelper.getString("")));
                }
            }

            // Read after applyStyle, which can overwrite the type set above.
            String fullType = ds.getType();
            ElementInfo infoData = ds.getInfo();
            if (replacements.containsKey(fullType) && !infoData.hasValue()) {
                infoData.setValue(replacements.get(fullType));
            }

            String content;
            // Content is used as written when the info already has a value. Otherwise it is
            // treated as a list of data keys, e.g. content "k1" with k1 mapped to "Go" becomes
            // "Go".
            if (infoData.hasValue()) {
                content = ds.getContent();
            } else {
                content = replacePlaceholders(ds.getContent());
            }

            // These overrides run after the general resolution and win over it; later checks
            // replace earlier ones.
            if (AdConfig.isEnabled()) {
                if (TextUtils.equals(fullType, StringHelper.getString(""))
                        || TextUtils.equals(fullType, StringHelper.getString(""))) {
                    content = replacePlaceholders(StringHelper.getString(""));
                }
                if (TextUtils.equals(fullType, StringHelper.getString(""))
                        || TextUtils.equals(fullType, StringHelper.getString(""))
                        || TextUtils.equals(fullType, StringHelper.getString(""))) {
                    content = replacePlaceholders(StringHelper.getString(""));
                }
                if (StringHelper.getString("").equals(fullType) && defaultInfo.isFlagSet()) {
                    content = replacePlaceholders(StringHelper.getString(""));
                }
            }

            // For two types, a non-empty default text is appended after a separator.
            if (!TextUtils.isEmpty(getDefaultText())
                    && (TextUtils.equals(StringHelper.getString(""), type)
                    || TextUtils.equals(StringHelper.getString(""), type))) {
                String combined = UiStringHelper.newBuilderWithString(content)
                        .append(StringHelper.getString(""))
                        .append(getDefaultText())
                        .toString();
                ds.setContent(combined);
            } else {
                ds.setContent(content);
            }

            // The URL is also resolved as a key list, so a URL that is not a data key becomes
            // empty.
            ds.setUrl(replacePlaceholders(ds.getUrl()));
            node.setDataSource(ds);
        }

        return node;
    }

    public ElementNode parseTree(JSONObject json, ElementNode parentNode) {
        if (json == null) {
            return null;
        }
        String type = json.optString(StringHelper.getString(""));
        // For one widget type, the node's JSON is replaced by the config template with the
        // matching index merged with this JSON; without a match the original JSON is kept.
        if (TextUtils.equals(type, StringHelper.getString(""))) {
            int templateIndex = json.optInt(StringHelper.getString(""));
            if (config != null) {
                merger = new TemplateMerger();
                JSONObject template = merger.findTemplate(config.items, templateIndex, json);
                if (template != null) {
                    json = template;
                }
            }
        }

        ElementNode node = parseWidget(json);
        node.setParent(parentNode);

        // Children are nested as an array of rows, each an array of widget objects; entries that
        // are not arrays are skipped as rows.
        JSONArray widgets = json.optJSONArray(StringHelper.getString(""));
        if (widgets == null) {
            node.setChildren(null);
            return node;
        }

        ArrayList<ElementNode> flat = new ArrayList<>();
        ArrayList<List<ElementNode>> rows = new ArrayList<>();
        for (int i = 0; i < widgets.length(); i++) {
            JSONArray rowArray = widgets.optJSONArray(i);
            if (rowArray != null) {
                ArrayList<ElementNode> rowList = new ArrayList<>();
                // For one type the row is capped by the info's count, e.g. count 3 with a row of 5
                // keeps the first 3.
                int count = TextUtils.equals(type, StringHelper.getString(""))
                        ? Math.min(node.getDataSource().getInfo().getCount(), rowArray.length())
                        : rowArray.length();

                for (int j = 0; j < count; j++) {
                    JSONObject childJson = rowArray.optJSONObject(j);
                    // A non-object entry yields a null child that is still added to both lists.
                    ElementNode child = parseTree(childJson, node);
                    // With AdConfig enabled, a node of one type passes its mode to each child
                    // unless the mode is empty or equals one excluded value.
                    if (AdConfig.isEnabled()
                            && StringHelper.getString("").equals(node.getDataSource().getType())
                            && !StringHelper.getString("").equals(node.getMode())
                            && !TextUtils.isEmpty(node.getMode())) {
                        child.setMode(node.getMode());
                    }
                    flat.add(child);
                    rowList.add(child);
                }
                rows.add(rowList);
            }
        }

        // Empty results leave children and rows as they were; only a missing widgets array sets
        // children to null.
        if (flat.size() > 0) {
            node.setChildren(flat);
        }
        if (rows.size() > 0) {
            node.setChildRows(rows);
        }
        return node;
    }

    public static class Size {
        public float width;
        public float height;
        public boolean autoFit;

        /**
         * A null json leaves width, height and autoFit at zero and false; a missing key in a
         * present json gives NaN through optDouble.
         */
        public static Size fromJson(JSONObject json) {
            Size s = new Size();
            if (json != null) {
                s.width = (float) json.optDouble(StringHelper.getString(""));
                s.height = (float) json.optDouble(StringHelper.getString(""));
                s.autoFit = json.optBoolean(StringHelper.getString(""));
            }
            return s;
        }
    }
}
