/*
 * Opens an asset as an InputStream through the AssetLoader base, which receives the AssetManager
 * and path. loadFromAssets opens the stream and releaseData closes it, so every stream opened here
 * should be passed back to releaseData once it has been read.
 */
package app.download.core;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamFetcher extends AssetLoader<InputStream> {

    public AssetStreamFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void releaseData(InputStream inputStream) throws IOException {
        inputStream.close();
    }

    @Override
    public InputStream loadFromAssets(AssetManager assetManager, String assetPath) throws IOException {
        return assetManager.open(assetPath);
    }
}
