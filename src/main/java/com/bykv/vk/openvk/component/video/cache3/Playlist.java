/*
 * Reads a text block from a stream and turns it into a Header (the first line), a list of
 * Attribute name/value pairs (the following lines) and a derived StreamInfo. StreamInfo pulls a
 * key URI, key IV, ordered segment list and a version flag out of the header's middle field, plus
 * an optional byte range from a matching attribute. buildUrl and appendQuery go the other way and
 * encode a key URI, IV and segments into a query string capped at 3072 characters. All malformed
 * input ends in the checked ParseException2.
 */
package com.bykv.vk.openvk.component.video.cache3;

import android.net.Uri;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.proxy.HttpUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 首行解析为 Header，其余各行解析为 Attribute，并由两者得出 StreamInfo
 */
public class Playlist {

    public final Header header;
    public final List<Attribute> attributes;
    public final StreamInfo streamInfo;

    public Playlist(Header header, List<Attribute> attributes, StreamInfo streamInfo) {
        this.header = header;
        this.attributes = attributes;
        this.streamInfo = streamInfo;
    }

    /**
     * 读到空行或流结束为止
     *
     * @throws ParseException2 解析失败时抛出
     */
    public static Playlist parse(InputStream in) throws ParseException2, IOException {
        // Bytes are decoded with HttpUtils.DEFAULT_CHARSET. readLine returns null at end of
        // stream, and TextUtils.isEmpty treats null and a zero-length line alike, so either one
        // ends the loop; a line holding only spaces is not empty and goes on to be parsed.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, HttpUtils.DEFAULT_CHARSET));
        String line;
        Header header = null;
        String trimLine;
        List<Attribute> attributes = new ArrayList<>();
        Attribute attribute;
        while (!TextUtils.isEmpty((line = reader.readLine()))) {
            trimLine = line.trim();
            // Only the first line read becomes the header; every later line must parse as an
            // Attribute, and any one failing line aborts the whole parse with ParseException2.
            if (header == null) {
                header = Header.parse(trimLine);
                continue;
            }
            attribute = Attribute.parse(trimLine);
            attributes.add(attribute);
        }

        // Reached only when the stream is empty or starts with an empty line, since any other
        // first line either parses or throws.
        if (header == null) {
            throw new ParseException2(StringHelper.getString(""));
        }
        StreamInfo streamInfo = StreamInfo.parse(header, attributes);
        return new Playlist(header, attributes, streamInfo);
    }

    /**
     * 结果超过 3072 个字符时逐个去掉末尾的分段；只剩一个分段仍超长时返回 null
     */
    public static String buildUrl(String keyUri, String keyIv, List<String> segments) {
        // A single builder is shared by every attempt; appendQuery clears it before each rebuild.
        StringBuilder stringBuilder = new StringBuilder(512);
        String redirectUrl = null;
        String query = null;
        // The first pass uses every segment; each later pass first removes the last segment from
        // the caller's list in place. For example, 5 segments giving 3500 characters drop to 4; if
        // that gives 2900 characters, the 4-segment string is returned.
        do {
            if (redirectUrl != null) {
                if (segments.size() == 1) {
                    return null;
                }
                segments.remove(segments.size() - 1);
            }
            query = appendQuery(stringBuilder, keyUri, keyIv, segments);
            redirectUrl = query;
        } while (redirectUrl.length() > 3072);
        return redirectUrl;
    }

    /**
     * Overwrites the builder's contents, then writes the encoded key URI, the encoded IV, and each
     * segment tagged with its 0-based list index. Uri.encode escapes reserved characters so values
     * cannot collide with the separators that StreamInfo.parse splits on.
     */
    public static String appendQuery(StringBuilder builder, String keyUri, String keyIv, List<String> segments) {
        builder.delete(0, builder.length());
        builder.append(StringHelper.getString(""));
        builder.append(Uri.encode(keyUri));
        builder.append(StringHelper.getString(""));
        builder.append(Uri.encode(keyIv));
        String item;
        int size = segments.size();
        for (int i = 0; i < size; i++) {
            item = segments.get(i);
            builder.append(StringHelper.getString(""));
            builder.append(i);
            builder.append(StringHelper.getString(""));
            builder.append(Uri.encode(item));
        }
        return builder.toString();
    }

    public static final class Header {
        public final String tag;
        public final String version;
        public final String type;

        public Header(String tag, String version, String type) {
            this.tag = tag;
            this.version = version;
            this.type = type;
        }

        /**
         * 以第一个和最后一个空格分成三段，三段都不能为空
         */
        public static Header parse(String line) throws ParseException2 {
            // The first and last spaces bound the fields, so the version may itself contain
            // spaces: "A B C D" gives tag "A", version "B C", type "D". A line with exactly one
            // space has lastIndexOf equal to indexOf and is rejected.
            int blank0Index = line.indexOf(' ');
            if (blank0Index == -1) {
                throw new ParseException2(StringHelper.getString("") + line);
            }

            int blank1Index = line.lastIndexOf(' ');
            if (blank1Index <= blank0Index) {
                throw new ParseException2(StringHelper.getString("") + line);
            }
            String tag = line.substring(0, blank0Index).trim();
            String version = line.substring(blank0Index + 1, blank1Index).trim();
            String type = line.substring(blank1Index + 1).trim();
            // Trimming can empty a field even when both spaces exist. For example, "A  B" has
            // spaces at 1 and 2, so the version is substring(2, 2) and the line is rejected.
            if (tag.length() == 0 || version.length() == 0 || type.length() == 0) {
                throw new ParseException2(StringHelper.getString("") + line);
            }
            return new Header(tag, version, type);
        }

        @Override
        public String toString() {
            // Each field is wrapped in single quotes and the text ends with a closing brace.
            StringBuilder builder = new StringBuilder(StringHelper.getString(""));
            UiStringHelper.appendCharAndDecodedString(builder, tag, '\'', "");
            UiStringHelper.appendCharAndDecodedString(builder, version, '\'', "");
            return UiStringHelper.appendTwoCharsAndBuild(builder, type, '\'', '}');
        }

    }

    public static final class Attribute {
        public final String name;
        public final String value;

        public Attribute(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * name 和 value 都不能为空
         */
        public static Attribute parse(String line) throws ParseException2 {
            // Only the first separator splits the line, so the value may contain further
            // separators.
            int colonIndex = line.indexOf(StringHelper.getString(""));
            if (colonIndex == -1) {
                throw new ParseException2(StringHelper.getString("") + line);
            }

            String name = line.substring(0, colonIndex).trim();
            String value = line.substring(colonIndex + 1).trim();
            if (name.length() == 0 || value.length() == 0) {
                throw new ParseException2(StringHelper.getString("") + line);
            }
            return new Attribute(name, value);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder(StringHelper.getString(""));
            UiStringHelper.appendCharAndDecodedString(builder, name, '\'', "");
            return UiStringHelper.appendTwoCharsAndBuild(builder, value, '\'', '}');
        }

    }

    public static final class StreamInfo {
        public final int version;
        public final String keyUri;
        public final String keyIv;
        public final int rangeStart;
        public final int rangeEnd;
        public final String rangeText;
        public final List<String> segments;

        public StreamInfo(int version, String keyUri, String keyIv, int rangeStart, int rangeEnd, String rangeText, List<String> segments) {
            this.version = version;
            this.keyUri = keyUri;
            this.keyIv = keyIv;
            this.rangeStart = rangeStart;
            this.rangeEnd = rangeEnd;
            this.rangeText = rangeText;
            this.segments = segments;
        }

        /**
         * Parameters come from the header's version field after its first separator. Each
         * parameter is split into key and value, and parameters that do not split into exactly two
         * parts are skipped silently. String.split treats its argument as a regular expression.
         * Segment keys are matched by prefix, so segments are collected in the order they appear,
         * not by their index. The version becomes 1 only when the value parses to 1; any other
         * value leaves it at 0.
         */
        public static StreamInfo parse(Header header, List<Attribute> attributes) throws ParseException2 {
            String keyUri = null;
            String keyIv = null;
            int version = 0;
            int colonIndex = header.version.indexOf(StringHelper.getString(""));
            if (colonIndex == -1) {
                throw new ParseException2(StringHelper.getString("") + header.version);
            }
            List<String> segments = new ArrayList<>();
            String urlAndQuery = header.version.substring(colonIndex + 1);
            String[] params = urlAndQuery.split(StringHelper.getString(""));
            for (String param : params) {
                String[] parts = param.split(StringHelper.getString(""));
                if (parts.length == 2) {
                    if (StringHelper.getString("").equals(parts[0])) {
                        keyUri = Uri.decode(parts[1]);
                    } else if (StringHelper.getString("").equals(parts[0])) {
                        keyIv = Uri.decode(parts[1]);
                    } else if (parts[0].startsWith(StringHelper.getString(""))) {
                        segments.add(Uri.decode(parts[1]));
                    } else if (StringHelper.getString("").equals(parts[0])) {
                        if (HttpUtils.parseIntOrZero(parts[1]) == 1) {
                            version = 1;
                        }
                    }
                }
            }
            // Both the key URI and the IV must be present and non-empty, because buildUrl always
            // writes both.
            if (TextUtils.isEmpty(keyUri) || TextUtils.isEmpty(keyIv)) {
                throw new ParseException2(StringHelper.getString("") + header.version);
            }

            int rangeStart = 0;
            int rangeEnd = 0;
            String rangeText = null;
            // Attribute names are matched ignoring case. When several attributes match, each later
            // one overwrites rangeEnd and rangeText.
            if (attributes != null) {
                for (Attribute attribute : attributes) {
                    if (attribute == null) {
                        continue;
                    }
                    if (StringHelper.getString("").equalsIgnoreCase(attribute.name)) {
                        colonIndex = attribute.value.indexOf(StringHelper.getString(""));
                        if (colonIndex == -1) {
                            throw new ParseException2(StringHelper.getString("") + attribute.value);
                        }
                        // The value must have a unit before its separator, the unit must match the
                        // expected one, and the numeric part must not contain the excluded token.
                        String unit = attribute.value.substring(0, colonIndex).trim();
                        if (!StringHelper.getString("").equalsIgnoreCase(unit)) {
                            throw new ParseException2(StringHelper.getString("") + attribute.value);
                        }
                        String numberString = attribute.value.substring(colonIndex + 1);
                        if (numberString.contains(StringHelper.getString(""))) {
                            throw new ParseException2(StringHelper.getString("") + attribute.value);
                        }
                        colonIndex = numberString.indexOf(StringHelper.getString(""));
                        if (colonIndex == -1) {
                            throw new ParseException2(StringHelper.getString("") + attribute.value);
                        }
                        String startString = numberString.substring(0, colonIndex).trim();
                        String endString = numberString.substring(colonIndex + 1).trim();
                        // An empty start or end keeps the value at 0. For example, start "100" and
                        // empty end give rangeStart 100 and rangeEnd 0. Start is compared with end
                        // only when an end is given. Non-numeric text becomes a ParseException2.
                        try {
                            if (startString.length() > 0) {
                                rangeStart = Integer.parseInt(startString);
                            }
                            if (endString.length() > 0) {
                                rangeEnd = Integer.parseInt(endString);
                                if (rangeStart > rangeEnd) {
                                    throw new ParseException2(StringHelper.getString("") + attribute.value);
                                }
                            }
                        } catch (NumberFormatException nfe) {
                            throw new ParseException2(StringHelper.getString("") + attribute.value);
                        }
                        // Keeps the raw attribute text next to the parsed bounds.
                        rangeText = attribute.value;
                    }
                }
            }


            // Checked after the range so that a bad range attribute is reported before a missing
            // segment list.
            if (segments.isEmpty()) {
                throw new ParseException2(StringHelper.getString("") + header.version);
            }
            return new StreamInfo(version, keyUri, keyIv, rangeStart, rangeEnd, rangeText, segments);
        }

        @Override
        public String toString() {
            // Prints version, quoted key URI and IV, both range bounds and the segment list, then
            // a closing brace.
            StringBuilder builder = new StringBuilder(StringHelper.getString(""));
            UiStringHelper.appendIntAndDecodedTail(builder, version, "");
            UiStringHelper.appendCharAndDecodedString(builder, keyUri, '\'', "");
            UiStringHelper.appendCharAndDecodedString(builder, keyIv, '\'', "");
            UiStringHelper.appendIntAndDecodedTail(builder, rangeStart + 0, "");
            UiStringHelper.appendIntAndDecodedTail(builder, rangeEnd + 0, "");
            return builder.append(segments)
                    .append('}')
                    .toString();
        }
    }

    @Override
    public String toString() {
        // Combines the toString output of the header, attribute list and stream info.
        return StringHelper.getString("") + header +
                StringHelper.getString("") + attributes +
                StringHelper.getString("") + streamInfo +
                '}';
    }

    /**
     * A checked exception raised by every parse path in this class, carrying the offending line or
     * value in its message.
     */
    public static final class ParseException2 extends Exception {

        public ParseException2(String message) {
            super(message);
        }
    }


}
