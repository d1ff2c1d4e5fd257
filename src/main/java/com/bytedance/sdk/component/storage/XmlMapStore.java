/*
 * Persists a String-keyed map of values to an XML file and reads it back. save first passes the
 * map through MapConverter.convertForWrite with the stored codec and strict flag. It then writes
 * one element per entry under a root tag, choosing the tag and layout through writeValue by the
 * value's Java type. load pull-parses the file, uses readValue to turn each recognised element
 * back into a value, and returns the result of MapConverter.convertForRead with the same codec and
 * flag. Both directions catch their own exceptions and report failure only through the log or a
 * partial result.
 */
package com.bytedance.sdk.component.storage;

import android.util.Xml;

import app.download.core.StringHelper;
import com.bytedance.sdk.component.service.codec.KeyCodec;
import com.bytedance.sdk.component.storage.MapFileStore;
import com.bytedance.sdk.component.storage.MapStore;
import com.bytedance.sdk.component.storage.convert.MapConverter;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * 以xml文件读写键值数据
 */
public class XmlMapStore implements MapStore, MapFileStore {
    /**
     * Passed unchanged to MapConverter on every load and save, so reading and writing use the same
     * codec.
     */
    public final KeyCodec config;
    /**
     * Forwarded to both MapConverter calls; the one-argument constructor leaves it false.
     */
    public final boolean strictMode;

    public XmlMapStore(KeyCodec config) {
        this.config = config;
        this.strictMode = false;
    }

    public XmlMapStore(KeyCodec config, boolean strictMode) {
        this.config = config;
        this.strictMode = strictMode;
    }

    /**
     * Selects one of six value kinds from the tag name and returns null for any other tag, which
     * makes load drop that entry. String values come from the element's text via nextText, which
     * also moves the parser to the end tag. Numbers and booleans come from an attribute, and sets
     * come from child elements.
     */
    private Object readValue(XmlPullParser xpp, String name) throws IOException, XmlPullParserException {
        // 按标签名选择值的类型
        char c;
        // The hash only narrows the candidates and equals confirms the match, so an unknown name
        // whose hash collides still ends at 65535, the "unknown" sentinel that falls to the
        // default branch below.
        switch (name.hashCode()) {
            case -891985903:
                if (name.equals(StringHelper.getString(""))) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case 104431:
                if (name.equals(StringHelper.getString(""))) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 113762:
                if (name.equals(StringHelper.getString(""))) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case 3327612:
                if (name.equals(StringHelper.getString(""))) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 64711720:
                if (name.equals(StringHelper.getString(""))) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case 97526364:
                if (name.equals(StringHelper.getString(""))) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                return xpp.nextText();
            case 1:
                // A missing or malformed attribute makes the int, long and float parses throw. The
                // exception reaches load's catch, which ends parsing with the entries gathered so
                // far. Boolean.parseBoolean never throws: anything other than "true" (ignoring
                // case), including null, gives false.
                return Integer.parseInt(xpp.getAttributeValue(null, StringHelper.getString("")));
            case 2:
                return Long.parseLong(xpp.getAttributeValue(null, StringHelper.getString("")));
            case 3:
                return Float.parseFloat(xpp.getAttributeValue(null, StringHelper.getString("")));
            case 4:
                return Boolean.parseBoolean(xpp.getAttributeValue(null, StringHelper.getString("")));
            case 5:
                return readStringSet(xpp);
            default:
                return null;
        }
    }

    private String escapeXml(String str) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = null;
        int len = str.length();
        for (int i = 0; i < len; ++i) {
            char c = str.charAt(i);

            // Tab, newline, carriage return and the two BMP ranges pass through unchanged.
            // Everything else, including the surrogate range 0xD800–0xDFFF, goes to the
            // replacement logic below.
            if ((c >= 32 && c <= 0xD7FF) || (c >= 0xE000 && c <= 0xFFFD)
                    || c == 0x09 || c == 0x0A || c == 0x0D) {
                if (sb != null) {
                    sb.append(c);
                }
                continue;
            }

            // The prefix is copied only on the first out-of-range character, because before that
            // no characters were appended.
            if (sb == null) {
                sb = new StringBuilder();
                if (i > 0) {
                    sb.append(str.substring(0, i));
                }
            }

            switch (c) {
                case '<':
                    sb.append(StringHelper.getString(""));
                    break;
                case '>':
                    sb.append(StringHelper.getString("SWBEPA=="));
                    break;
                case '&':
                    sb.append(StringHelper.getString(""));
                    break;
                case '"':
                    sb.append(StringHelper.getString(""));
                    break;
                case '\'':
                    sb.append(StringHelper.getString(""));
                    break;
                default:
                    // A high surrogate followed by a low surrogate is copied through as a pair,
                    // and i++ skips the low half so it is not processed again.
                    if (Character.isHighSurrogate(c) && i + 1 < len) {
                        char next = str.charAt(i + 1);
                        if (Character.isLowSurrogate(next)) {
                            sb.append(c);
                            sb.append(next);
                            i++;
                        }
                    } else {
                        // Writes the character's code as a decimal number between two fixed
                        // strings; for example, 0x0B appends the prefix, "11", then the suffix.
                        sb.append(StringHelper.getString(""));
                        sb.append((int) c);
                        sb.append(StringHelper.getString(""));
                    }
                    break;
            }
        }
        return sb != null ? sb.toString() : str;
    }

    /**
     * Starts at the set element's start tag and scans events until that element's end tag, adding
     * the text of each child item element. Because the result is a HashSet, duplicate items
     * collapse and the written order is not kept.
     */
    private Set<String> readStringSet(XmlPullParser xpp) throws IOException, XmlPullParserException {
        Set<String> values = new HashSet<String>();
        int event = xpp.getEventType();
        while (!(event == XmlPullParser.END_TAG && StringHelper.getString("").equals(xpp.getName()))) {
            if (event == XmlPullParser.START_TAG && StringHelper.getString("").equals(xpp.getName())) {
                values.add(xpp.nextText());
            }
            event = xpp.next();
        }
        return values;
    }

    /**
     * Each scalar writer emits one empty element with the key as one attribute and the value's
     * toString form as another. This matches readValue, which reads the value from an attribute
     * rather than from text.
     */
    private void writeBoolean(String key, Boolean value, XmlSerializer xmlSerializer) throws IOException {
        xmlSerializer.startTag(null, StringHelper.getString(""));
        xmlSerializer.attribute(null, StringHelper.getString(""), key);
        xmlSerializer.attribute(null, StringHelper.getString(""), Boolean.toString(value));
        xmlSerializer.endTag(null, StringHelper.getString(""));
    }

    private void writeDouble(String key, Double value, XmlSerializer xmlSerializer) throws IOException {
        xmlSerializer.startTag(null, StringHelper.getString(""));
        xmlSerializer.attribute(null, StringHelper.getString(""), key);
        xmlSerializer.attribute(null, StringHelper.getString(""), Double.toString(value));
        xmlSerializer.endTag(null, StringHelper.getString(""));
    }

    private void writeFloat(String key, Float value, XmlSerializer xmlSerializer) throws IOException {
        xmlSerializer.startTag(null, StringHelper.getString(""));
        xmlSerializer.attribute(null, StringHelper.getString(""), key);
        xmlSerializer.attribute(null, StringHelper.getString(""), Float.toString(value));
        xmlSerializer.endTag(null, StringHelper.getString(""));
    }

    private void writeInt(String key, Integer value, XmlSerializer xmlSerializer) throws IOException {
        xmlSerializer.startTag(null, StringHelper.getString(""));
        xmlSerializer.attribute(null, StringHelper.getString(""), key);
        xmlSerializer.attribute(null, StringHelper.getString(""), Integer.toString(value));
        xmlSerializer.endTag(null, StringHelper.getString(""));
    }

    private void writeLong(String key, Long value, XmlSerializer xmlSerializer) throws IOException {
        xmlSerializer.startTag(null, StringHelper.getString(""));
        xmlSerializer.attribute(null, StringHelper.getString(""), key);
        xmlSerializer.attribute(null, StringHelper.getString(""), Long.toString(value));
        xmlSerializer.endTag(null, StringHelper.getString(""));
    }

    /**
     * Values of any type not listed here, and null values, produce no element, so they are absent
     * from the file after a save.
     */
    private void writeValue(String key, Object value, XmlSerializer xmlSerializer) throws IOException {
        if (value instanceof String) {
            xmlSerializer.startTag(null, StringHelper.getString(""));
            xmlSerializer.attribute(null, StringHelper.getString(""), key);
            // Escaping happens before text() so characters outside the allowed XML ranges are
            // replaced before the serializer writes them.
            xmlSerializer.text(escapeXml((String) value));
            xmlSerializer.endTag(null, StringHelper.getString(""));
        } else if (value instanceof Integer) {
            writeInt(key,(Integer)value,xmlSerializer);
        } else if (value instanceof Long) {
            writeLong(key,(Long)value,xmlSerializer);
        } else if (value instanceof Float) {
            writeFloat(key,(Float)value,xmlSerializer);
        } else if (value instanceof Double) {
            writeDouble(key,(Double)value,xmlSerializer);
        } else if (value instanceof Boolean) {
            writeBoolean(key,(Boolean)value,xmlSerializer);
        } else if (value instanceof Set) {
            writeStringSet(key,(Set<String>)value,xmlSerializer);
        }
    }

    /**
     * Unlike the scalar writers, this writes an outer element carrying the key, with one escaped
     * child element per set entry. readStringSet walks these children when loading.
     */
    private void writeStringSet(String key, Set<String> values, XmlSerializer xmlSerializer) throws IOException {
        xmlSerializer.startTag(null, StringHelper.getString(""));
        xmlSerializer.attribute(null, StringHelper.getString(""), key);

        // Write the Set of String values
        for (String value : values) {
            xmlSerializer.startTag(null, StringHelper.getString(""));
            xmlSerializer.text(escapeXml(value));
            xmlSerializer.endTag(null, StringHelper.getString(""));
        }

        xmlSerializer.endTag(null, StringHelper.getString(""));
    }

    @Override
    public Map<String,Object> load(File file) {
        Map<String, Object> data = new HashMap<>();
        // A missing or unreadable file returns a fresh empty map directly, without passing through
        // convertForRead.
        if (!file.exists()) {
            return data;
        }
        if (!file.canRead()) {
            LogUtils.error(StringHelper.getString(""), StringHelper.getString("") + file);
            return data;
        }
        InputStream mInputStream = null;
        try {
            mInputStream = new FileInputStream(file);
            XmlPullParser xmlPullParser = Xml.newPullParser();
            // A null encoding lets the parser determine the encoding from the document itself.
            xmlPullParser.setInput(mInputStream, null);
            int event = xmlPullParser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String name = xmlPullParser.getName();
                    // Only the six value tags are handled; the root element and the set's child
                    // item elements fall through and are skipped by next().
                    if (StringHelper.getString("").equals(name)
                            || StringHelper.getString("").equals(name)
                            || StringHelper.getString("").equals(name)
                            || StringHelper.getString("").equals(name)
                            || StringHelper.getString("").equals(name)
                            || StringHelper.getString("").equals(name)
                    ) {
                        String key = xmlPullParser.getAttributeValue(null, StringHelper.getString(""));
                        Object value = readValue(xmlPullParser, name);
                        // Entries without a key attribute or with an unrecognised type are
                        // dropped. A repeated key overwrites the earlier value.
                        if (key != null && value != null) {
                            data.put(key, value);
                        }
                    }
                }
                event = xmlPullParser.next();
            }
        } catch (Exception e) {
        } finally {
            if (mInputStream != null) {
                try {
                    mInputStream.close();
                } catch (IOException e) {
                }
            }
        }
        // This conversion still runs after a parse error, so callers receive whatever entries were
        // read before the failure.
        return new MapConverter().convertForRead(data, config, strictMode);
    }

    @Override
    public void save(Map<String, Object> data, File file) {
        // A null file returns without writing. A null map is replaced by an empty one, so the file
        // gets just an empty root element.
        if(file == null)return;
        if (data == null) {
            data = new HashMap<>();
        }

        file.getParentFile().mkdirs();
        // 不存在会生成新文件，已存在什么都不做
        try {
            file.createNewFile();
        } catch (IOException e) {
        }

        // Conversion happens before the file is opened; the FileOutputStream then truncates any
        // existing content.
        Map<String, Object> convertedMap = new MapConverter().convertForWrite(data, config, strictMode);

        FileOutputStream mFileOutputStream = null;
        try {
            mFileOutputStream = new FileOutputStream(file);
            final XmlSerializer xmlSerializer = Xml.newSerializer();
            xmlSerializer.setOutput(mFileOutputStream,StringHelper.getString(""));
            // The XML declaration is marked standalone.
            xmlSerializer.startDocument(null, Boolean.valueOf(true));
            xmlSerializer.setFeature(StringHelper.getString(""),true);
            xmlSerializer.startTag(null,StringHelper.getString(""));

            // The element order follows the converted map's iteration order, and null keys are
            // skipped because the key becomes an attribute value.
            for (String key: convertedMap.keySet()) {
                if (key != null) {
                    writeValue(key,convertedMap.get(key),xmlSerializer);
                }
            }

            xmlSerializer.endTag(null,StringHelper.getString(""));
            xmlSerializer.endDocument();
        } catch (Exception e) {
            // Failures are logged and not rethrown, so callers of save cannot tell that the write
            // failed.
            LogUtils.error(StringHelper.getString(""), StringHelper.getString("") , e);
        } finally {
            if (mFileOutputStream != null) {
                try {
                    mFileOutputStream.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
