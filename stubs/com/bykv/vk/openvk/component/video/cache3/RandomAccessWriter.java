// Stand-in for the video cache's file access: reads and writes a cache file at a position; any failure is a WriteException.
package com.bykv.vk.openvk.component.video.cache3;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomAccessWriter {
    private final RandomAccessFile file;

    public RandomAccessWriter(File file, String mode) throws WriteException {
        try {
            this.file = new RandomAccessFile(file, mode);
        } catch (IOException | IllegalArgumentException e) {
            throw new WriteException(e);
        }
    }

    public void close() {
        try {
            file.close();
        } catch (IOException ignored) {
        }
    }

    public int read(byte[] buffer) throws WriteException {
        try {
            return file.read(buffer);
        } catch (IOException e) {
            throw new WriteException(e);
        }
    }

    public void seek(long position) throws WriteException {
        try {
            file.seek(position);
        } catch (IOException e) {
            throw new WriteException(e);
        }
    }

    public void write(byte[] buffer, int offset, int length) throws WriteException {
        try {
            file.write(buffer, offset, length);
        } catch (IOException e) {
            throw new WriteException(e);
        }
    }

    public static class WriteException extends RuntimeException {
        public WriteException(Throwable cause) {
            super(cause);
        }
    }
}
