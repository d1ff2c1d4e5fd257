/*
 * Holds two flags and an IdSourceType detail; toString appends each flag through UiStringHelper,
 * then the detail (null shows as "null"), then a closing brace.
 */
package app.download.core;

public class StatusInfo2 {
    public boolean firstFlag = false;
    public boolean secondFlag = false;
    public IdSourceType detail;

    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append(StringHelper.getString(""));
        UiStringHelper.appendBooleanAndDecodedString(sb, firstFlag, "");
        UiStringHelper.appendBooleanAndDecodedString(sb, secondFlag, "");

        sb.append(detail);
        sb.append('}');
        return sb.toString();
    }
}
