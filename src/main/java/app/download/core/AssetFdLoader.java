/*
 * Loads an asset as a ParcelFileDescriptor: loadFromAssets opens it through AssetManager.openFd,
 * getDataClass names the type produced, and releaseData closes a descriptor once the caller is
 * done with it.
 */
package app.download.core;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * 从 {@link android.content.res.AssetManager} 中打开资源的 {@link ParcelFileDescriptor}。
 */
public class AssetFdLoader extends AssetLoader<ParcelFileDescriptor> {

    public AssetFdLoader(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @NonNull
    @Override
    //接口实现的方法
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public void releaseData(ParcelFileDescriptor inputStream) throws IOException {
        inputStream.close();
    }

    @Override
    public ParcelFileDescriptor loadFromAssets(AssetManager assetManager, String assetPath)
            throws IOException {
        // openFd only works on assets stored uncompressed, and only the descriptor is returned,
        // without the start offset and length that the AssetFileDescriptor holds.
        AssetFileDescriptor assetFileDescriptor = assetManager.openFd(assetPath);
        return assetFileDescriptor.getParcelFileDescriptor();
    }
}
