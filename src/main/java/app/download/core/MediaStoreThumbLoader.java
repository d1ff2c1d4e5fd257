/*
 * Turns matching Uris into InputStream load data. handles accepts Uris that SdkUtils treats as
 * deep links unless a particular path segment is present. buildLoadData declines sizes that
 * SdkUtils rejects; otherwise it keys the load by the Uri and fetches through MediaStoreFetchers.
 */
package app.download.core;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

/**
 * Loads {@link InputStream}s for matching {@link Uri}s when the requested size is accepted.
 */
public class MediaStoreThumbLoader implements ModelLoader<Uri, InputStream> {

  public final Context appContext;

  public MediaStoreThumbLoader(Context context) {
    // Keeping the application context avoids holding a shorter-lived Activity for the loader's
    // lifetime.
    this.appContext = context.getApplicationContext();
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    return SdkUtils.isDeepLink(uri) && !uri.getPathSegments().contains(StringHelper.getString(""));
  }

  @Override
  public LoadData<InputStream> buildLoadData(
      @NonNull Uri mediaStoreUri, int width, int height, @NonNull Options options) {
    if (!SdkUtils.isValidSize(width, height)) {
      // Returning null here means no load data for this width and height.
      return null;
    }

    DataFetcher<InputStream> fetcher = MediaStoreFetchers.createFetcher(appContext, mediaStoreUri);
    return new LoadData<>(new ObjectKey(mediaStoreUri), fetcher);
  }

  /**
   * Factory for {@link MediaStoreThumbLoader}.
   */
  public static class MediaStoreThumbFactory implements ModelLoaderFactory<Uri, InputStream> {

    public final Context context;

    public MediaStoreThumbFactory(Context context) {
      this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry2 multiFactory) {
      return new MediaStoreThumbLoader(context);
    }
  }
}
