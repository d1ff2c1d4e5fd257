/*
 * Reads one JSON object's fields into a RectangleShape: name, animated position, size, rotation
 * and hidden flag, skipping any other field.
 */
package app.download.core;

import android.graphics.PointF;

public class ShapeDataParser {
  /**
   * Option indexes 0 to 4 match the switch cases below, so reordering these names changes which
   * field each value goes into.
   */
  public static JsonReader2.ReaderOptions propertyNames = JsonReader2.ReaderOptions.of(
      StringHelper.getString("AWo="), StringHelper.getString("Hw=="), StringHelper.getString("HA=="), StringHelper.getString("HQ=="), StringHelper.getString("B2M="));
  public static RectangleShape parseShape(JsonReader2 reader, LottieComposition composition) {
    String name = null;
    KeyframesProvider<PointF, PointF> position = null;
    ShapeStroke size = null;
    KeyframeData rotation = null;
    boolean hidden = false;
    // The caller must already have entered the object. Fields that never appear stay null, and
    // hidden stays false.
    while (reader.hasNext()) {
      switch (reader.selectName(propertyNames)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          position = AnimatablePointParser.parse(reader, composition);
          break;
        case 2:
          size = SdkUtils.parsePointValue(reader, composition);
          break;
        case 3:
          rotation = SdkUtils.parseFloatValue(reader, composition);
          break;
        case 4:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }
    return new RectangleShape(name, position, size, rotation, hidden);
  }
}
