/*
 * Adapts Uri models with one of two supported schemes to a loader for GlideUrlModel by passing
 * along the Uri's full string. Width, height and options go through unchanged. The Factory builds
 * one by asking the registry for a GlideUrlModel-to-InputStream loader.
 */
package app.download.core;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class SchemeModelLoader<Data> implements ModelLoader<Uri, Data> {
  public static final Set<String> SUPPORTED_SCHEMES =
      Collections.unmodifiableSet(new HashSet<>(
          Arrays.asList(StringHelper.getString(""), StringHelper.getString(""))));

  public final ModelLoader<GlideUrlModel, Data> urlLoader;

  public SchemeModelLoader(ModelLoader<GlideUrlModel, Data> urlLoader) {
    this.urlLoader = urlLoader;
  }

  @Override
  public boolean handles(@NonNull Uri model) {
    // A null scheme is not in the set, so Uris without a scheme are rejected.
    return SUPPORTED_SCHEMES.contains(model.getScheme());
  }

  @Override
  public ModelLoader.LoadData<Data> buildLoadData(
      @NonNull Uri uri, int width, int height, @NonNull Options options) {
    return urlLoader.buildLoadData(new GlideUrlModel(uri.toString()), width, height, options);
  }

  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

    @Override
    @NonNull
    public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry2 multiFactory) {
      return new SchemeModelLoader<>(multiFactory.build(GlideUrlModel.class, InputStream.class));
    }
  }
}
