/*
 * Reads a content URI as an AssetFileDescriptor for the LocalUriFetcher base: openData opens the
 * descriptor through the ContentResolver, getDataClass reports that type, and closeData releases
 * whatever openData returned.
 */
package app.download.core;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDataSource extends LocalUriFetcher {
    public AssetFileDataSource(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    /**
     * Expects the object produced by openData; an object of any other type fails the cast with
     * ClassCastException.
     */
    @Override
    public void closeData(Object obj) throws IOException {
        ((AssetFileDescriptor) obj).close();
    }

    @Override
    public Object openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        // The access mode comes from StringHelper; a null result from the resolver becomes a
        // FileNotFoundException below, so callers never receive null.
        AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, StringHelper.getString(""));
        if (openAssetFileDescriptor != null) {
            return openAssetFileDescriptor;
        }
        throw new FileNotFoundException(UiStringHelper.appendDecodedUriAndBuild("", new StringBuilder(), uri));
    }

    @Override
    @NonNull
    public Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }
}
