/*
 * Describes int arrays to an array-pooling interface: it creates them, reports their length and
 * tag, and gives 4 bytes per element.
 */
package app.download.core;

/** Array adapter for int arrays. */
public final class IntArrayTypeAdapter implements ArrayAdapterInterface<int[]> {
  public static final String TAG = StringHelper.getString("");

  @Override
  public int getMemorySize(int[] array) {
    // Counts elements, not bytes; multiplying by getElementSizeInBytes gives bytes, e.g. 10 ints
    // need 40 bytes.
    return array.length;
  }

  @Override
  public int[] newArray(int length) {
    return new int[length];
  }

  @Override
  public int getElementSizeInBytes() {
    return 4;
  }

  @Override
  public String getTag() {
    return TAG;
  }
}
