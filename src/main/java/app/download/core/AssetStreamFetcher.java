package app.download.core;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens an asset of {@link android.content.res.AssetManager} as an {@link InputStream} (AssetUriLoader's stream factory).
 */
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
