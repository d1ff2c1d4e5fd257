/*
 * Data holder for a task description with optional Header, Section and DetailItem parts, filled by
 * field assignment. Each toString builds debug text. Nested ones start with two StringHelper
 * strings, pass fields to UiStringHelper.appendThreeStrings with a newline and end with the last
 * field and a closing string. The top-level toString embeds the nested texts and returns what
 * appendDecodedAndBuild makes of the builder.
 */
package app.download.core;

import java.util.List;

public class TaskInfoModel {

    public boolean enabled;
    public String tag;
    public String label;
    public String source;
    public String title;
    public String subtitle;
    public String summary;
    public String footer;
    public String version;

    public Header header;
    public Section detail;

    public List<DetailItem> items;

    public static class Header {
        public String name;

        public String value;

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(StringHelper.getString(""));
            sb.append(StringHelper.getString(""));
            UiStringHelper.appendThreeStrings(sb, name, "\n", "");
            // value is appended by StringBuilder directly, so a null value prints as "null".
            return sb.append(value).append("\n").append(StringHelper.getString("")).toString();
        }
    }

    public static class Section {

        public String heading;

        public String content;

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(StringHelper.getString(""));
            sb.append(StringHelper.getString(""));
            UiStringHelper.appendThreeStrings(sb, heading, "\n", "");
            return sb.append(content).append("\n").append(StringHelper.getString("")).toString();
        }
    }

    public static class DetailItem {
        public String label;
        public String text;
        public String suffix;
        public String hint;

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(StringHelper.getString(""));
            sb.append(StringHelper.getString(""));
            UiStringHelper.appendThreeStrings(sb, label, "\n", "");
            UiStringHelper.appendThreeStrings(sb, text, "\n", "");
            UiStringHelper.appendThreeStrings(sb, hint, "\n", "");
            return sb.append(suffix).append("\n").append(StringHelper.getString("")).toString();
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        sb.append(StringHelper.getString(""));
        
        UiStringHelper.appendThreeStrings(sb, title, "\n", "");
        
        UiStringHelper.appendThreeStrings(sb, subtitle, "\n", "");
        UiStringHelper.appendThreeStrings(sb, summary, "\n", "");
        // footer and label are appended directly, so null values print as "null".
        sb.append(footer).append("\n");
        // A null header or detail is left out of the text entirely.
        if (header != null) sb.append(header.toString()).append("\n");
        sb.append(StringHelper.getString("")).append(label).append("\n");
        if (detail != null) sb.append(detail.toString()).append("\n");
        sb.append(StringHelper.getString(""));
        UiStringHelper.appendThreeStrings(sb, tag, "\n", "");
        UiStringHelper.appendThreeStrings(sb, source, "\n", "");
        UiStringHelper.appendThreeStrings(sb, version, "\n", "");
        // enabled prints as true or false.
        sb.append(enabled).append("\n");
        // A null list and null entries within it are skipped.
        if (items != null) {
            for (DetailItem it : items) {
                if (it != null) sb.append(it.toString()).append("\n");
            }
        }
        // The result comes from appendDecodedAndBuild, not from sb.toString().
        String result = UiStringHelper.appendDecodedAndBuild(
                "",
                sb
        );
        return result;
    }
}
