/*
 * Parses a shape data object from a streaming JSON reader into a KeyframeBounds. The outer object
 * is scanned for the single key in NAME_KEYS. Its nested object supplies two integer keyframe
 * animations and two keyframe data values through PAIR_KEYS, and other keys are skipped. When that
 * key never appears, the result is a KeyframeBounds with all four fields null.
 */
package app.download.core;

public class ShapeDataParser2 {
  public static JsonReader2.JsonNames NAME_KEYS = JsonReader2.JsonNames.of(StringHelper.getString("Dg=="));

  public static JsonReader2.JsonNames PAIR_KEYS;

  static {
    // Positions map in order to cp1, cp2, vertexA and vertexB in the inner switch.
    PAIR_KEYS = JsonReader2.JsonNames.of(StringHelper.getString("CWQ="), StringHelper.getString("HGQ="), StringHelper.getString("HHA="), StringHelper.getString("Gw=="));
  }

  public static KeyframeBounds parseShapeData(JsonReader2 reader, LottieComposition composition) {
    KeyframeBounds result = null;

    // Unlike the fill parser, this method opens and closes the object itself.
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(NAME_KEYS)) {
        case 0 -> {
          reader.beginObject();
          IntegerKeyframeAnimationFactory cp1 = null;
          IntegerKeyframeAnimationFactory cp2 = null;
          KeyframeData vertexA = null;
          KeyframeData vertexB = null;

          while (reader.hasNext()) {
            switch (reader.selectName(PAIR_KEYS)) {
              case 0 -> cp1 = SdkUtils.createIntegerKeyframeLoader(reader, composition);
              case 1 -> cp2 = SdkUtils.createIntegerKeyframeLoader(reader, composition);
              case 2 -> vertexA = SdkUtils.createKeyframeDataLoaderDefault(reader, composition);
              case 3 -> vertexB = SdkUtils.createKeyframeDataLoaderDefault(reader, composition);
              default -> {
                reader.skipName();
                reader.skipValue();
              }
            }
          }
          // Closes the nested object before building the result; inner keys that were missing stay
          // null.
          reader.endObject();

          // If the key appears more than once, the last occurrence replaces earlier ones.
          result = new KeyframeBounds(cp1, cp2, vertexA, vertexB);
        }
        default -> {
          reader.skipName();
          reader.skipValue();
        }
      }
    }
    reader.endObject();

    // Callers always get a non-null result, even when the key is absent.
    if (result == null) {
      return new KeyframeBounds(null, null, null, null);
    }
    return result;
  }
}
