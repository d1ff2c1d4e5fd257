/*
 * Holds four text parts of a report; toString joins them, each part followed by a newline.
 */
package app.download.core;

public class ReportInfo {

    public String title;
    public String content;

    public String summary;
    public String footer;

    @Override
    public String toString() {
        StringBuilder st = new StringBuilder(StringHelper.getString(""));
        st.append(StringHelper.getString(""));
        // Title, content and summary go through UiStringHelper, but the footer is appended
        // directly, so a null footer prints as "null".
        UiStringHelper.appendThreeStrings(st, title, "\n", "");
        UiStringHelper.appendThreeStrings(st, content, "\n", "");
        UiStringHelper.appendThreeStrings(st, summary, "\n", "");
        st.append(footer).append("\n").append(StringHelper.getString(""));
        return st.toString();
    }
}
