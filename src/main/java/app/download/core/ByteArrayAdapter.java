/*
 * Array adapter for byte[]: the memory size equals the array length because each element is one
 * byte, so a 4096-element array counts as 4096 bytes.
 */
package app.download.core;

public final class ByteArrayAdapter implements ArrayAdapterInterface<byte[]> {
  public static final String TAG = StringHelper.getString("");

  @Override
  public String getTag() {
    return TAG;
  }

  @Override
  public int getMemorySize(byte[] array) {
    return array.length;
  }

  @Override
  public byte[] newArray(int length) {
    return new byte[length];
  }

  @Override
  public int getElementSizeInBytes() {
    return 1;
  }
}
