/*
 * Creates DataFetchers that load a MediaStore item's thumbnail as an InputStream. The fetcher uses
 * the item URI to choose between video and image, then queries the matching thumbnails table for
 * the file path whose id column equals the URI's last segment. It opens that path as a file stream
 * and hands the stream to the callback synchronously inside loadData. The stream is kept so
 * cleanup can close it. A missing path, an unopenable file or a permission error goes to
 * onLoadFailed instead.
 */
package app.download.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class MediaStoreFetchers {

    public static DataFetcher<InputStream> createFetcher(Context context, Uri mediaStoreUri) {
        return new ThumbnailFetcher(context.getContentResolver(), mediaStoreUri);
    }

    public static class ThumbnailFetcher implements DataFetcher<InputStream> {
        public final ContentResolver resolver;
        public final Uri mediaStoreUri;
        public InputStream stream;

        public ThumbnailFetcher(ContentResolver resolver, Uri mediaStoreUri) {
            this.resolver = resolver;
            this.mediaStoreUri = mediaStoreUri;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            try {
                stream = openThumbnail();
                callback.onDataReady(stream);
            } catch (IOException | SecurityException e) {
                callback.onLoadFailed(e);
            }
        }

        public InputStream openThumbnail() throws IOException {
            // Any path segment equal to video selects the video tables; for example, segments
            // external, video, media, 42 mean a video with id 42.
            boolean video = mediaStoreUri.getPathSegments().contains("video");
            Uri thumbnails = video ? MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI : MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
            String idColumn = video ? MediaStore.Video.Thumbnails.VIDEO_ID : MediaStore.Images.Thumbnails.IMAGE_ID;
            String path = null;
            // Only the DATA column is requested, so getString(0) reads the file path. A null
            // cursor or an empty result leaves the path null.
            Cursor cursor = resolver.query(thumbnails, new String[]{MediaStore.MediaColumns.DATA}, idColumn + " = ?",
                    new String[]{mediaStoreUri.getLastPathSegment()}, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        path = cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
            if (path == null) {
                // FileNotFoundException is an IOException, so loadData reports it through
                // onLoadFailed.
                throw new FileNotFoundException(String.valueOf(mediaStoreUri));
            }
            return new FileInputStream(path);
        }

        @Override
        public void cleanup() {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }

        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
