/*
 * Opens the given file read-only as a RandomAccessFile at construction and throws
 * FileNotFoundException if it can't be opened.
 */
package app.download.core;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

public class FileHandle {
    public final RandomAccessFile raf;

    public FileHandle(File file) throws FileNotFoundException {
        this.raf = new RandomAccessFile(file, "r");
    }
}
