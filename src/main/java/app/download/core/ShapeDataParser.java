package app.download.core;

import android.graphics.PointF;

public class ShapeDataParser {
  public static JsonReader2.ReaderOptions propertyNames = JsonReader2.ReaderOptions.of(
      StringHelper.getString("AWo="), StringHelper.getString("Hw=="), StringHelper.getString("HA=="), StringHelper.getString("HQ=="), StringHelper.getString("B2M="));
  public static ShapeStroke parseShape(JsonReader2 reader, LottieComposition composition) {
    String name = null;
    AnimatableValue<PointF, PointF> position = null;
    AnimatablePointValue size = null;
    AnimatableFloatValue rotation = null;
    boolean hidden = false;
    while (reader.hasNext()) {
      switch (reader.selectName(propertyNames)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          position = PositionValueParser.parse(reader, composition);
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
    return new ShapeStroke(name, position, size, rotation, hidden);
  }
}
