/*
 * Plain report data holder with nested item, note and tag types, each rendering itself as
 * newline-separated text in toString. Labels come from StringHelper, text fields go through
 * UiStringHelper.appendThreeStrings with a newline, and the parent's output embeds each child's
 * own toString. Null lists and null list entries are skipped, but null scalar strings are still
 * appended.
 */
package app.download.core;

import java.util.List;

public class ReportInfo2 {
    public String title;
    public String subtitle;
    public String author;
    public String publisher;
    public int status;
    public boolean finished;
    public String message;
    public List<ReportItem> reportItems;
    public List<ReportTag> reportTags;
    public String footer;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        sb.append(StringHelper.getString(""));
        UiStringHelper.appendThreeStrings(sb, title, "\n", "");
        UiStringHelper.appendThreeStrings(sb, subtitle, "\n", "");
        UiStringHelper.appendThreeStrings(sb, author, "\n", "");
        UiStringHelper.appendThreeStrings(sb, publisher, "\n", "");
        // The int status and the boolean finished are appended as decimal and true/false text.
        sb.append(status);
        sb.append("\n");
        sb.append(StringHelper.getString(""));
        sb.append(finished);
        sb.append("\n");
        sb.append(StringHelper.getString(""));
        // StringBuilder writes a null message or footer as the text null rather than skipping it.
        sb.append(message);
        sb.append("\n");
        // Only non-null entries are written, one per line; a list of [itemA, null, itemB] yields
        // two lines.
        if (reportItems != null) {
            for (ReportItem item : reportItems) {
                if (item != null) {
                    sb.append(item.toString());
                    sb.append("\n");
                }
            }
        }
        if (reportTags != null) {
            for (ReportTag tag : reportTags) {
                if (tag != null) {
                    sb.append(tag.toString());
                    sb.append("\n");
                }
            }
        }
        sb.append(StringHelper.getString("")).append(footer).append("\n");
        sb.append(StringHelper.getString(""));
        return sb.toString();
    }

    /**
     * Single report entry; its optional detail note is embedded through the note's own toString.
     */
    public static class ReportItem {
        public String name;
        public String value;
        public String unit;
        public long timestamp;
        public ReportNote detail;
        public String remark;

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(StringHelper.getString(""));
            sb.append(StringHelper.getString(""));
            UiStringHelper.appendThreeStrings(sb, name, "\n", "");
            UiStringHelper.appendThreeStrings(sb, value, "\n", "");
            UiStringHelper.appendThreeStrings(sb, unit, "\n", "");
            sb.append(timestamp);
            sb.append("\n");
            // The detail line is left out entirely when no note is set.
            if (detail != null) {
                sb.append(detail.toString());
                sb.append("\n");
            }
            sb.append(StringHelper.getString("")).append(remark).append("\n");
            sb.append(StringHelper.getString(""));
            return sb.toString();
        }
    }

    /**
     * Wraps one note string, rendered between label strings.
     */
    public static class ReportNote {
        public String note;

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(StringHelper.getString(""));
            sb.append(StringHelper.getString("")).append(note).append("\n");
            sb.append(StringHelper.getString(""));
            return sb.toString();
        }
    }

    /**
     * Wraps one tag string, rendered the same way as ReportNote.
     */
    public static class ReportTag {
        public String tag;

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(StringHelper.getString(""));
            sb.append(StringHelper.getString("")).append(tag).append("\n");
            sb.append(StringHelper.getString(""));
            return sb.toString();
        }
    }
}
