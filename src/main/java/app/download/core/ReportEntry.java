/*
 * Formats a report as text: fixed lead strings, then header and body, each passed with a newline
 * to UiStringHelper.appendThreeStrings, then the footer on its own line and a closing string.
 */
package app.download.core;

public class ReportEntry {
   public String footer;
   public String header;
   public String body;

   @Override
   public String toString() {
      StringBuilder stringBuilder = new StringBuilder(StringHelper.getString(""));
      stringBuilder.append(StringHelper.getString(""));
      UiStringHelper.appendThreeStrings(stringBuilder, this.header, "\n", "");
      UiStringHelper.appendThreeStrings(stringBuilder, this.body, "\n", "");
      // A null footer is appended as the text null.
      stringBuilder.append(this.footer).append("\n");
      stringBuilder.append(StringHelper.getString(""));
      return stringBuilder.toString();
   }

}
