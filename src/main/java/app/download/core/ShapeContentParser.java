/*
 * Reads one shape fill object from a streaming JSON reader into a ShapeFill. Each name is matched
 * against PATH_KEYS by position, and unknown names are skipped. Absent fields keep their defaults:
 * no name, no color or opacity animation, not hidden, winding fill.
 */
package app.download.core;

public class ShapeContentParser {
  /**
   * Positions match the switch cases below: name, color, opacity, hidden flag, fill type number,
   * even-odd flag.
   */
  public static final JsonReader2.JsonNames PATH_KEYS =
      JsonReader2.JsonNames.of(StringHelper.getString(""), StringHelper.getString(""),
          StringHelper.getString(""), StringHelper.getString(""),
          StringHelper.getString(""), StringHelper.getString(""));

  public static ShapeFill parseShapeContent(JsonReader2 reader, LottieComposition composition) {
    String name = null;
    IntegerKeyframeAnimationFactory colorAnimation = null;
    IntegerPageListFactory opacityAnimation = null;
    boolean hidden = false;
    boolean useEvenOddFill = false;

    int fillTypeInt = 1; // Path.FillType.WINDING

    // Loops over the current object's fields without calling beginObject or endObject, so the
    // caller must open the object and close it afterwards.
    while (reader.hasNext()) {
      switch (reader.selectName(PATH_KEYS)) {
        case 0 -> name = reader.nextString();
        case 1 -> colorAnimation = SdkUtils.createIntegerKeyframeLoader(reader, composition);
        case 2 -> opacityAnimation = SdkUtils.createPageListLoader(reader, composition);
        case 3 -> hidden = reader.nextBoolean();
        case 4 -> fillTypeInt = reader.nextInt();
        case 5 -> useEvenOddFill = reader.nextBoolean();
        default -> {
          reader.skipName();
          reader.skipValue();
        }
      }
    }

    // Only the value 1 gives WINDING; any other number, such as 0 or 2, gives EVEN_ODD.
    android.graphics.Path.FillType fillType =
        (fillTypeInt == 1) ? android.graphics.Path.FillType.WINDING
            : android.graphics.Path.FillType.EVEN_ODD;

    // useEvenOddFill is passed separately from the derived fillType.
    return new ShapeFill(name, hidden, fillType, colorAnimation, opacityAnimation, useEvenOddFill);
  }
}
