package app.download.core;

/** Array adapter for int arrays. */
public final class IntArrayTypeAdapter implements ArrayTypeAdapter<int[]> {
  public static final String TAG = StringHelper.getString("");

  @Override
  public int getLength(int[] array) {
    return array.length;
  }

  @Override
  public int[] newArray(int length) {
    return new int[length];
  }

  @Override
  public int getElementSize() {
    return 4;
  }

  @Override
  public String getTag() {
    return TAG;
  }
}
