/*
 * Reads the fields of one JSON object into a ShapeData2, dispatching each name by its index in
 * NAMES. It neither opens nor closes the object, so the caller must position the reader inside it;
 * absent fields stay null or false.
 */
package app.download.core;

/**
 * Reads a {@link ShapeData2} from a {@link JsonReader2}.
 */
public class LayerParser {
  /**
   * The order of these names fixes the case numbers in parseLayer; reordering them changes which
   * field each case fills.
   */
  public static JsonReader2.ReaderOptions NAMES = JsonReader2.ReaderOptions.of(
          StringHelper.getString("AWo="),
          StringHelper.getString("DA=="),
          StringHelper.getString("AA=="),
          StringHelper.getString("G3U="),
          StringHelper.getString("B2M=")
  );

  public static ShapeData2 parseLayer(JsonReader2 reader, LottieComposition composition) {
    KeyframeData anchor = null;
    KeyframeData position = null;
    String nm = null;
    ShapeContent shapes = null;
    boolean hidden = false;
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          nm = reader.nextString();
          break;
        case 1:
          anchor = SdkUtils.parseKeyframeData(reader, composition, false);
          break;
        case 2:
          position = SdkUtils.parseKeyframeData(reader, composition, false);
          break;
        case 3:
          shapes = ShapeDataParser3.parse(reader, composition);
          break;
        case 4:
          hidden = reader.nextBoolean();
          break;
        // Unrecognised names are skipped so extra keys do not stop parsing.
        default:
          reader.skipValue();
      }
    }
    return new ShapeData2(nm, anchor, position, shapes, hidden);
  }
}
