/*
 * Reads one shape object from a JSON reader into ShapePathData. The loop matches each key against
 * shapeKeys by position and stores name, shape keyframes, color, merge mode, two strokes, fill
 * type and the hidden flag. Unknown keys are skipped. Keys absent from the JSON keep their
 * defaults: null, false and winding fill.
 */
package app.download.core;

import android.graphics.Path;

public class ShapeParser {
    /**
     * selectName returns a key's position in this list, so the switch cases in parseShape depend
     * on this order.
     */
    public static final JsonReader2.JsonNames shapeKeys = JsonReader2.JsonNames.of(
            StringHelper.getString("AWo="), StringHelper.getString("CA=="), StringHelper.getString("AA=="), StringHelper.getString("Gw=="), StringHelper.getString("HA=="), StringHelper.getString("Cg=="), StringHelper.getString("HQ=="), StringHelper.getString("B2M="));

    /**
     * These keys are read inside the case 1 array: position 0 sets ind and position 1 reads the
     * keyframes.
     */
    public static final JsonReader2.JsonNames fillKeys = JsonReader2.JsonNames.of(StringHelper.getString("Hw=="), StringHelper.getString("BA=="));

    public static ShapePathData parseShape(JsonReader2 reader, LottieComposition composition) {
        String name = null;
        MergeMode mergePaths = null;
        ShapeKeyframeAnimation shape = null;
        IntegerPageListFactory color = null;
        ShapeStroke startStroke = null;
        ShapeStroke endStroke = null;
        boolean hidden = false;
        Path.FillType fillType = Path.FillType.WINDING;

        while (reader.hasNext()) {
            switch (reader.selectName(shapeKeys)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // ind starts at -1 and only takes effect if its key comes before the keyframes
                    // key, because KeyframeOptions is built at the moment the keyframes are read.
                    int ind = -1;
                    reader.beginArray();
                    while (reader.hasNext()) {
                        switch (reader.selectName(fillKeys)) {
                            case 0:
                                ind = reader.nextInt();
                                break;
                            case 1:
                                // When the array holds several keyframe entries, the last one read
                                // replaces earlier ones.
                                shape = new ShapeKeyframeAnimation(SdkUtils.createLoaderList(reader, composition, new KeyframeOptions(ind)));
                                break;
                            default:
                                reader.skipValue();
                                // Unmatched entries are skipped so the loop can move on to the
                                // next key.
                                reader.skipName();
                        }
                    }
                    reader.endArray();
                    break;
                case 2:
                    color = SdkUtils.createPageListFactory(reader, composition);
                    break;
                case 3:
                    // Only 1 selects PRIMARY; any other number, such as 0 or 2, gives SECONDARY.
                    mergePaths = reader.nextInt() == 1 ? MergeMode.PRIMARY : MergeMode.SECONDARY;
                    break;
                case 4:
                    startStroke = SdkUtils.createStroke(reader, composition);
                    break;
                case 5:
                    endStroke = SdkUtils.createStroke(reader, composition);
                    break;
                case 6:
                    // Only 1 keeps WINDING; any other number selects EVEN_ODD.
                    fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
                    reader.skipName();
            }
        }

        // Shape, color, merge mode and both strokes stay null when their keys were absent.
        return new ShapePathData(name, mergePaths, fillType, shape, color, startStroke, endStroke, null, null, hidden);
    }
}
