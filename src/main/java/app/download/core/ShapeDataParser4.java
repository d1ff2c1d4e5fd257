/*
 * Reads one shape object's fields from a JsonReader2, matching each name by its index in NAMES,
 * and returns them as ShapeProperties; fields absent from the input keep their defaults.
 */
package app.download.core;

import android.graphics.PointF;

public class ShapeDataParser4 {
  public static JsonReader2.ReaderOptions NAMES = JsonReader2.ReaderOptions.of(
      StringHelper.getString("AWo="), StringHelper.getString("Hw=="), StringHelper.getString("HA=="), StringHelper.getString("B2M="), StringHelper.getString("Cw=="));

  /**
   * Consumes names until hasNext is false; opening and closing the object is left to the caller.
   * reversed starts as cornerRadius == 3 and is replaced if the field at index 4 appears.
   */
  public static ShapeProperties parse(
      JsonReader2 reader, LottieComposition composition, int cornerRadius) {
    boolean reversed = cornerRadius == 3;
    boolean hidden = false;
    String name = null;
    KeyframesProvider<PointF, PointF> position = null;
    ShapeStroke shapeStroke = null;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          position = AnimatablePointParser.parse(reader, composition);
          break;
        case 2:
          shapeStroke = SdkUtils.parseShapeStroke(reader, composition);
          break;
        case 3:
          hidden = reader.nextBoolean();
          break;
        case 4:
          reversed = reader.nextInt() == 3;
          break;
        // Unknown names are skipped together with their values so the reader stays on the next
        // name.
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    return new ShapeProperties(name, position, shapeStroke, reversed, hidden);
  }
}
