/*
 * Lets string models load through a Uri-based ModelLoader: buildLoadData converts the string to a
 * Uri and delegates to the wrapped loader. The nested factories build such wrappers around the
 * registry's Uri loader for ParcelFileDescriptor, AssetFileDescriptor or InputStream data.
 */
package app.download.core;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.InputStream;

public class StringUriLoader<Data> implements ModelLoader {

    public final ModelLoader<Uri, Data> uriLoader;

    public StringUriLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    /**
     * Accepts every model; rejection happens in buildLoadData, which returns null.
     */
    @Override
    public boolean handles(@NonNull Object data) {
        return true;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(@NonNull Object data, int width, int height, @NonNull Options options) {
        // The model must be a String, or this cast throws.
        String model = (String) data;
        Uri uri = null;
        if (!TextUtils.isEmpty(model)) {
            if (model.charAt(0) == '/') {
                uri = Uri.fromFile(new File(model));
            } else {
                uri = Uri.parse(model);
                if (uri.getScheme() == null) {
                    uri = Uri.fromFile(new File(model));
                }
            }
        }
        // Null for an empty string or for a Uri the wrapped loader does not handle.
        return uri != null && uriLoader.handles(uri) ? uriLoader.buildLoadData(uri, width, height, options) : null;
    }

    public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {

        @NonNull
        @Override
        public ModelLoader<String, ParcelFileDescriptor> build(@NonNull ModelLoaderRegistry2 multiFactory) {
            return new StringUriLoader<>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
        }

    }

    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<String, AssetFileDescriptor> {

        @NonNull
        @Override
        public ModelLoader<String, AssetFileDescriptor> build(@NonNull ModelLoaderRegistry2 multiFactory) {
            return new StringUriLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
        }

    }

    /**
     * Factory for loading {@link InputStream}s from Strings.
     */
    public static class InputStreamFactory implements ModelLoaderFactory<String, InputStream> {

        @NonNull
        @Override
        public ModelLoader<String, InputStream> build(@NonNull ModelLoaderRegistry2 multiFactory) {
            return new StringUriLoader<>(multiFactory.build(Uri.class, InputStream.class));
        }

    }
}
