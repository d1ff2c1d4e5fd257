/*
 * Reads one object's name, point count, ranged value and hidden flag from a JsonReader2 into a
 * ShapeContentSpec, matching names by index in NAMES.
 */
package app.download.core;

public class TransformParser {
  public static JsonReader2.ReaderOptions NAMES = JsonReader2.ReaderOptions.of(
      StringHelper.getString("AWo="),
      StringHelper.getString("BmlU"),
      StringHelper.getString("BHQ="),
      StringHelper.getString("B2M="));

  public static ShapeContentSpec parse(JsonReader2 reader, LottieComposition composition) {
    String name = null;
    // Absent fields keep these defaults: points 0, hidden false, name and rotation null.
    int points = 0;
    ShapeRange rotation = null;
    boolean hidden = false;
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          points = reader.nextInt();
          break;
        case 2:
          // The value is parsed as a list with PathUtils.getDensity() and FloatValueParser, then
          // wrapped in a ShapeRange.
          rotation =
              new ShapeRange(
                  JsonListParser.parseList(
                      reader, composition, PathUtils.getDensity(), FloatValueParser.INSTANCE));
          break;
        case 3:
          hidden = reader.nextBoolean();
          break;
        default:
          // Unknown values are skipped so parsing continues at the next name.
          reader.skipValue();
      }
    }
    return new ShapeContentSpec(name, points, rotation, hidden);
  }
}
