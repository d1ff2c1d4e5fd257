/*
 * Holds an encoder together with the data and options it is meant to write, and serves as a
 * disk-cache writer.
 */
package app.download.core;

public class EncoderEntry<DataType> implements DiskCache.Writer {
  public final Encoder<DataType> encoder;
  public final DataType data;
  public final Options options;

  public EncoderEntry(Encoder<DataType> encoder, DataType data, Options options) {
    this.encoder = encoder;
    this.data = data;
    this.options = options;
  }
}
