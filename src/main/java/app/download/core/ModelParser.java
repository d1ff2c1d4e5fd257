/*
 * Reads one JSON object into a Font, mapping the four names in NAMES by index to family, name,
 * version and size.
 */
package app.download.core;

public class ModelParser {
    public static final JsonReader2.JsonNames NAMES = JsonReader2.JsonNames.of(StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""));

    public static Font parse(JsonReader2 reader) {
        String family = null;
        String name = null;
        String version = null;
        float size = 0f;

        reader.beginObject();
        while (reader.hasNext()) {
            // selectName yields the index of the name in NAMES. Any other result lands in default,
            // where the name and value are both skipped to keep the reader aligned.
            switch (reader.selectName(NAMES)) {
                case 0:
                    family = reader.nextString();
                    break;
                case 1:
                    name = reader.nextString();
                    break;
                case 2:
                    version = reader.nextString();
                    break;
                case 3:
                    size = (float) reader.nextDouble();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        // Fields absent from the input stay null and size stays 0, while a repeated key keeps its
        // last value.
        return new Font(family, name, version, size);
    }

}
