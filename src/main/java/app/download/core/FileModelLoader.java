/*
 * Turns a File model into load data that pairs an ObjectKey for the file with a fetcher, and the
 * fetcher opens the file through a pluggable opener. In loadData the fetcher opens the file, keeps
 * the opened value and passes it, or a FileNotFoundException, to the callback; cleanup later
 * closes the kept value. The two factories supply openers for a read-only ParcelFileDescriptor and
 * for a FileInputStream, and the opener also fixes the data class the fetcher reports.
 */
package app.download.core;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileModelLoader<Data> implements ModelLoader {
    public final FileOpener<Data> fileOpener;

    static {
        StringHelper.getString("");
    }

    public interface FileOpener<Data> {
        Class<Data> getDataClass();

        Data open(File file) throws FileNotFoundException;

        void close(Data data) throws IOException;
    }

    @Override
    public boolean handles(@NonNull Object model) {
        // Accepts every model. buildLoadData casts the model to File, so a model that is not a
        // File fails there with ClassCastException.
        return true;
    }

    public FileModelLoader(FileOpener<Data> fileOpener) {
        this.fileOpener = fileOpener;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
        File file = (File) model;
        // Each call builds a new fetcher, and nothing is opened until loadData runs.
        return new ModelLoader.LoadData<>(new ObjectKey(file), new FileDataFetcher<>(file, this.fileOpener));
    }

    public static final class FileDataFetcher<Data> implements DataFetcher<Data> {
        /**
         * Set only after a successful open. If open threw, it stays null and cleanup has nothing
         * to close.
         */
        public Data data;
        public final File file;
        public final FileOpener<Data> opener;

        public FileDataFetcher(File file, FileOpener<Data> opener) {
            this.file = file;
            this.opener = opener;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> dataCallback) {
            try {
                Data opened = this.opener.open(this.file);
                this.data = opened;
                dataCallback.onDataReady(opened);
            } catch (FileNotFoundException e) {
                // Logs at debug level (3) only when the tag allows it. The failure is reported to
                // the callback either way.
                if (Log.isLoggable(StringHelper.getString(""), 3)) {
                    Log.d(StringHelper.getString(""), StringHelper.getString(""), e);
                }
                // Only FileNotFoundException is caught, so a runtime exception thrown by open
                // propagates to the caller of loadData.
                dataCallback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            Data data = this.data;
            if (data != null) {
                try {
                    // IOException from close is swallowed, so cleanup never throws it.
                    this.opener.close(data);
                } catch (IOException ignored) {
                }
            }
        }

        @Override
        public void cancel() {
        }

        @Override
        @NonNull
        public Class<Data> getDataClass() {
            return this.opener.getDataClass();
        }

        @Override
        @NonNull
        public DataSource getDataSource() {
            // LOCAL, because the data is read straight from a file on the device.
            return DataSource.LOCAL;
        }
    }

    public static class Factory<Data> implements ModelLoaderFactory<File, Data> {
        public final FileOpener<Data> opener;

        public Factory(FileOpener<Data> opener) {
            this.opener = opener;
        }

        @Override
        @NonNull
        public final ModelLoader<File, Data> build(@NonNull ModelLoaderRegistry2 multiModelLoaderFactory) {
            // Each build returns a new loader that shares this factory's opener. The registry
            // argument is not consulted.
            return new FileModelLoader(this.opener);
        }
    }

    public static class FileDescriptorFactory extends Factory<ParcelFileDescriptor> {
        public FileDescriptorFactory() {
            super(new FileOpener<ParcelFileDescriptor>() {
                @Override
                public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
                    parcelFileDescriptor.close();
                }

                @Override
                public ParcelFileDescriptor open(File file) throws FileNotFoundException {
                    // Opened read-only. A missing file throws FileNotFoundException, which the
                    // fetcher reports through onLoadFailed.
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                }

                @Override
                public Class<ParcelFileDescriptor> getDataClass() {
                    return ParcelFileDescriptor.class;
                }
            });
        }
    }

    public static class StreamFactory extends Factory<InputStream> {
        public StreamFactory() {
            super(new FileOpener<InputStream>() {
                @Override
                public void close(InputStream inputStream) throws IOException {
                    inputStream.close();
                }

                @Override
                public InputStream open(File file) throws FileNotFoundException {
                    // FileInputStream throws FileNotFoundException for a missing path or for a
                    // directory, and the fetcher turns that into onLoadFailed.
                    return new FileInputStream(file);
                }

                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }
            });
        }
    }
}
