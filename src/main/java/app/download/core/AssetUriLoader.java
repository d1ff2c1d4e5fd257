package app.download.core;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.InputStream;

/**
 * Base {@link ModelLoader} for asset {@link Uri Uris}. A {@link DataFetcherFactory} turns the asset
 * path and an {@link AssetManager} into the specific {@code Data} type.
 *
 * @param <Data> The type of data that can be loaded for the given {@link Uri}.
 */
public class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {
  public static final String ANDROID_ASSET_SEGMENT =     StringHelper.getString("");
  public static final int PATH_PREFIX_LENGTH;

  static {
    StringHelper.getString("");
    PATH_PREFIX_LENGTH = StringHelper.getString("").length();
  }

  public final DataFetcherFactory<Data> fetcherFactory;
  public final AssetManager assetManager;

  /**
   * Factory interface to build {@link DataFetcher DataFetchers} for loaded {@link Data Data's}.
   *
   * @param <Data> The data type to be fetched.
   */
  public interface DataFetcherFactory<Data> {
    /**
     * Build a fetcher using the given {@link AssetManager}, and asset path.
     *
     * @param assetManager The AssetManager to fetch the asset from.
     * @param path The path within the asset manage to open.
     */
    DataFetcher<Data> buildFetcher(AssetManager assetManager, String path);
  }

  public AssetUriLoader(AssetManager assetManager, DataFetcherFactory<Data> factory) {
    this.assetManager = assetManager;
    this.fetcherFactory = factory;
  }

  @Override
  public LoadData<Data> buildLoadData(
      @NonNull Uri uri, int width, int height, @NonNull Options options) {
    return new LoadData<>(
        new ObjectKey(uri), fetcherFactory.buildFetcher(assetManager, uri.toString().substring(PATH_PREFIX_LENGTH)));
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    return StringHelper.getString("").equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty()
        && ANDROID_ASSET_SEGMENT.equals(uri.getPathSegments().get(0));
  }

  public static class AssetFileDescriptorFactory
      implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, DataFetcherFactory<ParcelFileDescriptor> {

    public final AssetManager assetManager;

    public AssetFileDescriptorFactory(AssetManager assetManager) {
      this.assetManager = assetManager;
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> buildFetcher(AssetManager assetManager, String path) {
      return new AssetFdLoader(assetManager, path);
    }

    @NonNull
    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(
        ModelLoaderRegistry2 multiFactory) {
      return new AssetUriLoader<>(assetManager, this);
    }

  }

  public static class AssetStreamFactory
      implements ModelLoaderFactory<Uri, InputStream>, DataFetcherFactory<InputStream> {
    public final AssetManager assetManager;

    public AssetStreamFactory(AssetManager assetManager) {
      this.assetManager = assetManager;
    }

    @Override
    public DataFetcher<InputStream> buildFetcher(AssetManager assetManager, String path) {
      return new AssetStreamFetcher(assetManager, path);
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry2 multiFactory) {
      return new AssetUriLoader<>(assetManager, this);
    }

  }
}
