/*
 * Model loader for models whose string form starts with a fixed prefix; the data is decoded from
 * that string and not fetched from anywhere. handles checks the prefix. buildLoadData wraps the
 * string in a DataUriFetcher keyed by the model, and the fetcher runs the decoder inside loadData
 * and reports through the callback. Factory supplies a decoder that reads the text after the first
 * comma as Base64 and returns the bytes as an in-memory stream.
 */
package app.download.core;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DataUriLoader<Model, Data> implements ModelLoader<Model, Data> {

  public static final String dataUriPrefix = StringHelper.getString("");
  public final DataDecoder<Data> decoder;

  // Decoded once at class load; the result is not used.
  static {
    StringHelper.getString("");
  }

  public DataUriLoader(DataDecoder<Data> decoder) {
    this.decoder = decoder;
  }

  @Override
  public boolean handles(@NonNull Model model) {
    return model.toString().startsWith(dataUriPrefix);
  }

  @Override
  public LoadData<Data> buildLoadData(
      @NonNull Model model, int width, int height, @NonNull Options options) {
    // The cache key is the model itself, so equal models share cached results. Width, height and
    // options are ignored.
    return new LoadData<>(new ObjectKey(model), new DataUriFetcher<>(model.toString(), decoder));
  }

  public static final class Factory<Model> implements ModelLoaderFactory<Model, InputStream> {

    /**
     * The string must start with a decoded prefix and contain a comma, and the part before the
     * first comma must end with a decoded suffix. Any other input throws IllegalArgumentException,
     * which DataUriFetcher.loadData reports through onLoadFailed.
     */
    public final DataDecoder<InputStream> streamDecoder =
            new DataDecoder<InputStream>() {
              @Override
              public InputStream decode(String string) {
                if (string.startsWith(StringHelper.getString(""))) {
                  int commaIndex = string.indexOf(',');
                  if (commaIndex != -1) {
                    String tag = string.substring(0, commaIndex);
                    if (!tag.endsWith(StringHelper.getString(""))) {
                      throw new IllegalArgumentException(StringHelper.getString(""));
                    }
                    String encodedImage = string.substring(commaIndex + 1);
                    // Android's Base64.decode throws IllegalArgumentException on bad padding, so
                    // malformed payloads also end in onLoadFailed.
                    byte[] decode = Base64.decode(encodedImage, Base64.DEFAULT);
                    return new ByteArrayInputStream(decode);
                  } else {
                    throw new IllegalArgumentException(StringHelper.getString(""));
                  }
                } else {
                  throw new IllegalArgumentException(StringHelper.getString(""));
                }
              }
            };

    @Override
    @NonNull
    public ModelLoader<Model, InputStream> build(@NonNull ModelLoaderRegistry2 multiFactory) {
      return new DataUriLoader<Model, InputStream>(streamDecoder);
    }
  }

  public interface DataDecoder<Data> {
    Data decode(String data) throws IllegalArgumentException;
  }

  public static final class DataUriFetcher<Data> implements DataFetcher<Data> {
    public final String uri;
    public final DataDecoder<Data> decoder;
    /**
     * Holds the last decoded result so cleanup can close it.
     */
    public Data data;

    public DataUriFetcher(String uri, DataDecoder<Data> decoder) {
      this.uri = uri;
      this.decoder = decoder;
    }

    @Override
    public void loadData(@NonNull Priority priority,
        @NonNull DataCallback<? super Data> callback) {
      try {
        // Decoding runs on the calling thread; priority is not used.
        data = decoder.decode(uri);
        callback.onDataReady(data);
      } catch (IllegalArgumentException e) {
        callback.onLoadFailed(e);
      }
    }

    @Override 
    public void cleanup() {
      // Assumes the data is an InputStream, the only type the Factory's decoder produces. An
      // IOException from close is ignored.
      try {
        ((InputStream) data).close();
      } catch (IOException e) {
      }
    }

    /**
     * Nothing to cancel, because decoding finishes within loadData.
     */
    @Override 
    public void cancel() {
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Class<Data> getDataClass() {
      // Reports InputStream whatever Data is bound to.
      return (Class<Data>) InputStream.class;
    }

    @Override
    @NonNull
    public DataSource getDataSource() {
      // LOCAL because the bytes come from the model string itself.
      return DataSource.LOCAL;
    }
  }
}
