/*
 * Reads one JSON object into a FontCharacter. Each key is matched against a fixed list with
 * selectName, and the returned index chooses which local to fill. Keys may come in any order and
 * unknown keys are skipped. Missing keys keep their defaults: '\0', 0.0, null or an empty list.
 * Index 5 holds a nested object whose single recognised key is an array of content entries, and
 * ContentParser parses each entry with the composition.
 */
package app.download.core;

import java.util.ArrayList;
import java.util.List;

public class PayInfoParser {

    /**
     * The order of this list fixes the indices the switch below uses, so reordering it changes
     * which local each key fills.
     */
    public static final JsonReader2.ReaderOptions rootKeys = JsonReader2.ReaderOptions.of(
            StringHelper.getString(""),
            StringHelper.getString(""),
            StringHelper.getString(""),
            StringHelper.getString(""),
            StringHelper.getString(""),
            StringHelper.getString("")
    );

    public static final JsonReader2.ReaderOptions itemKeys = JsonReader2.ReaderOptions.of(StringHelper.getString(""));

    public static FontCharacter parsePayInfo(JsonReader2 reader, LottieComposition composition) {
        char firstChar = '\0';
        double firstValue = 0.0d;
        double secondValue = 0.0d;
        String firstText = null;
        String secondText = null;
        final List<ContentFactory> list = new ArrayList<>();

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(rootKeys)) {
                case 0:
                    // Only the first character is kept, so this string must have at least one
                    // character.
                    firstChar = reader.nextString().charAt(0);
                    break;
                case 1:
                    firstValue = reader.nextDouble();
                    break;
                case 2:
                    secondValue = reader.nextDouble();
                    break;
                case 3:
                    firstText = reader.nextString();
                    break;
                case 4:
                    secondText = reader.nextString();
                    break;
                case 5:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(itemKeys)) {
                            case 0:
                                reader.beginArray();
                                while (reader.hasNext()) {
                                    // Items are appended in array order. Every array met under
                                    // index 5 adds to this same list.
                                    list.add(ContentParser.parse(reader, composition));
                                }
                                reader.endArray();
                                break;
                            default:
                                // skipName and then skipValue discard the unmatched key and its
                                // whole value, so the next hasNext sees the following key.
                                reader.skipName();
                                reader.skipValue();
                                break;
                        }
                    }
                    reader.endObject();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return new FontCharacter(list, firstChar, firstValue, secondValue, firstText, secondText);
    }
}
