package app.download.core;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

/**
 * 以只读方式打开、供按块抽样计算哈希的文件
 */
public class FileHandle {
    public final RandomAccessFile raf;

    public FileHandle(File file) throws FileNotFoundException {
        this.raf = new RandomAccessFile(file, "r");
    }
}
