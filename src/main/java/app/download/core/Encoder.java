/*
 * Contract for writing a value to a file under the given options, reporting the outcome as a
 * boolean.
 */
package app.download.core;

import androidx.annotation.NonNull;

import java.io.File;

public interface Encoder<T> {

    boolean write(@NonNull T data, @NonNull File file, @NonNull Options options);
}
