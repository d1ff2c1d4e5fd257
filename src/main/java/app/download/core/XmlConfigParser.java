/*
 * Reads a compiled XML file from the app's assets into an AdConfig3 by walking it with a pull
 * parser. Each start tag is matched by name against the tag constants, and a matching tag copies
 * its attributes into the config: a label, a priority level, size entries, a flag option, toggles
 * and key-value pairs. The tag and attribute names come from StringHelper once, when the class
 * loads.
 */
package app.download.core;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public final class XmlConfigParser {
    /**
     * Resolved once when the class loads, then compared with element and attribute names in
     * parseXmlConfig.
     */
    public static final String PARSER_NAME = StringHelper.getString("");
    public static final String NAMESPACE = StringHelper.getString("");
    public static final String LABEL_TAG = StringHelper.getString("");
    public static final String SETTINGS_TAG = StringHelper.getString("");
    public static final String ENTRY_TAG = StringHelper.getString("");
    public static final String ENTRY_TAG_ALT = StringHelper.getString("");
    public static final String ENTRY_TAG_SECOND = StringHelper.getString("");
    public static final String FLAG_TAG = StringHelper.getString("");
    public static final String SWITCH_TAG = StringHelper.getString("");
    public static final String SWITCH_TAG_ALT = StringHelper.getString("");
    public static final String KEY_VALUE_TAG = StringHelper.getString("");
    public static final String LABEL_ATTR = StringHelper.getString("");
    public static final String NAME_ATTR = StringHelper.getString("");
    public static final String OFFSET_ATTR = StringHelper.getString("");
    public static final String LEVEL_ATTR = StringHelper.getString("");
    public static final String LENGTH_ATTR = StringHelper.getString("");
    public static final String ENABLED_ATTR = StringHelper.getString("");
    public static final String ENABLED_ATTR_ALT = StringHelper.getString("");
    public static final String VALUE_ATTR = StringHelper.getString("");

    @NonNull
    public static AdConfig3 parseXmlConfig(@NonNull Context context, int i) throws IOException, XmlPullParserException {
        AdConfig3 config;
        config = new AdConfig3();
        try (XmlResourceParser openXmlResourceParser = context.getAssets().openXmlResourceParser(i, PARSER_NAME)) {
            while (true) {
                // Event type 2 is XmlPullParser.START_TAG, and all other events are skipped. The
                // tag checks are separate ifs rather than else-ifs, so a name that matches several
                // constants fills several fields.
                if (openXmlResourceParser.getEventType() == 2) {
                    String name = openXmlResourceParser.getName();
                    if (TextUtils.equals(LABEL_TAG, name)) {
                        // A later label tag overwrites an earlier one, and so do later settings
                        // and flag tags. Entries, switches and key-value pairs instead accumulate
                        // in document order.
                        config.tag = openXmlResourceParser.getAttributeValue(null, LABEL_ATTR);
                    }
                    if (TextUtils.equals(SETTINGS_TAG, name)) {
                        AdConfig3.Priority priority = new AdConfig3.Priority();
                        // A missing level attribute reads as 0.
                        priority.level = openXmlResourceParser.getAttributeIntValue(NAMESPACE, LEVEL_ATTR, 0);
                        config.settings = priority;
                    }
                    if (TextUtils.equals(ENTRY_TAG, name) || TextUtils.equals(ENTRY_TAG_ALT, name) || TextUtils.equals(ENTRY_TAG_SECOND, name)) {
                        List<AdConfig3.SizeEntry> list = config.entries;
                        AdConfig3.SizeEntry entry = new AdConfig3.SizeEntry();
                        entry.name = openXmlResourceParser.getAttributeValue(NAMESPACE, NAME_ATTR);
                        // A missing offset reads as Integer.MAX_VALUE, not 0, while a missing
                        // length reads as 0.
                        entry.offset = openXmlResourceParser.getAttributeIntValue(NAMESPACE, OFFSET_ATTR, Integer.MAX_VALUE);
                        entry.length = openXmlResourceParser.getAttributeIntValue(NAMESPACE, LENGTH_ATTR, 0);
                        list.add(entry);
                    }
                    if (TextUtils.equals(FLAG_TAG, name)) {
                        AdConfig3.FlagOption flagOption = new AdConfig3.FlagOption();
                        openXmlResourceParser.getAttributeValue(NAMESPACE, NAME_ATTR);
                        // Flags read ENABLED_ATTR and switches read ENABLED_ATTR_ALT. Both default
                        // to false when the attribute is missing.
                        flagOption.enabled = openXmlResourceParser.getAttributeBooleanValue(NAMESPACE, ENABLED_ATTR, false);
                        config.flags = flagOption;
                    }
                    if (TextUtils.equals(SWITCH_TAG, name) || TextUtils.equals(SWITCH_TAG_ALT, name)) {
                        List<AdConfig3.ToggleOption> list2 = config.switches;
                        AdConfig3.ToggleOption toggle = new AdConfig3.ToggleOption();
                        openXmlResourceParser.getAttributeValue(NAMESPACE, NAME_ATTR);
                        toggle.enabled = openXmlResourceParser.getAttributeBooleanValue(NAMESPACE, ENABLED_ATTR_ALT, false);
                        list2.add(toggle);
                    }
                    if (TextUtils.equals(KEY_VALUE_TAG, name)) {
                        List<AdConfig3.KeyValue> list3 = config.keyValues;
                        AdConfig3.KeyValue keyValue = new AdConfig3.KeyValue();
                        // Either attribute is null when absent, and the pair is still added.
                        keyValue.key = openXmlResourceParser.getAttributeValue(NAMESPACE, NAME_ATTR);
                        keyValue.value = openXmlResourceParser.getAttributeValue(NAMESPACE, VALUE_ATTR);
                        list3.add(keyValue);
                    }
                }
                // The current event is handled before next advances. The loop ends when next
                // returns END_DOCUMENT (1), and the config is returned with whatever was found.
                int nextToken = openXmlResourceParser.next();
                if (nextToken == 1) {
                    break;
                }
            }
        }
        return config;
    }
}
