/*
 * Exposes a window of a FileChannel, given by a start offset and a length, as a ByteSource. Slices
 * create narrower windows over the same channel. Reads turn window-relative offsets into absolute
 * channel positions. Each position-then-read pair locks on the shared channel, so readers of
 * different slices of one channel do not move its position under each other.
 */
package com.bytedance.sdk.component.panglearmor.archive;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class ChannelSlice implements ByteSource {
    public final FileChannel channel;
    public final long length;
    public final long offset;

    public ChannelSlice(FileChannel fileChannel, long offset, long length) {
        // Negative offsets and negative lengths are both rejected at construction.
        if (offset < 0) {
            throw new IndexOutOfBoundsException(StringHelper.getString("").concat(String.valueOf(length)));
        }
        if (length < 0) {
            throw new IndexOutOfBoundsException(StringHelper.getString("").concat(String.valueOf(length)));
        }
        this.channel = fileChannel;
        this.offset = offset;
        this.length = length;
    }

    /**
     * Requires offset and size to be non-negative and [offset, offset + size) to lie within [0,
     * sourceSize]. The end < offset test catches long overflow. Example: offset 10, size 5 and
     * sourceSize 12 give end 15, which is greater than 12, so it throws. Offset 12 with size 0
     * passes.
     */
    public static void checkRange(long offset, long size, long sourceSize) {
        if (offset < 0) {
            throw new IndexOutOfBoundsException(StringHelper.getString("").concat(String.valueOf(offset)));
        }
        if (size < 0) {
            throw new IndexOutOfBoundsException(StringHelper.getString("").concat(String.valueOf(size)));
        }
        if (offset > sourceSize) {
            throw new IndexOutOfBoundsException(UiStringHelper.appendDecodedAndBuild("",
                    new StringBuilder(StringHelper.getString("")).append(offset).append(StringHelper.getString(""))
                    .append(sourceSize)));
        }
        long end = offset + size;
        if (end < offset) {
            throw new IndexOutOfBoundsException(UiStringHelper.appendDecodedAndBuild("",
                    new StringBuilder(StringHelper.getString("")).append(offset).append(StringHelper.getString("")).append(size)));
        }
        if (end > sourceSize) {
            throw new IndexOutOfBoundsException(new StringBuilder(StringHelper.getString("")).append(offset).append(StringHelper.getString("")).append(size).append(StringHelper.getString("")).append(sourceSize).append(StringHelper.getString("")).toString());
        }
    }

    @Override // com.bytedance.sdk.component.panglearmor.archive.ByteSource
    public long size() {
        // The channel size is consulted only when the length is -1. If that lookup fails, 0 is
        // returned.
        long size = this.length;
        if (size == -1) {
            size = 0;
            try {
                return this.channel.size();
            } catch (IOException e) {
            }
        }
        return size;
    }

    /**
     * The offset is relative to this window, and a request for the whole window returns this. A
     * window at offset 100 given subChannel(20, 30) yields a slice at channel offset 120 with
     * length 30.
     */
    public ChannelSlice subChannel(long offset, long size) {
        long sourceSize = size();
        checkRange(offset, size, sourceSize);
        if (offset == 0 && size == sourceSize) {
            return this;
        }
        return new ChannelSlice(this.channel, this.offset + offset, size);
    }

    @Override // com.bytedance.sdk.component.panglearmor.archive.ByteSource
    public ByteSource slice(long offset, long size) {
        return subChannel(offset, size);
    }

    /**
     * Reads exactly size bytes into the buffer at its current position. A buffer with too little
     * room throws BufferOverflowException before anything is read.
     */
    public void readInto(long offset, int size, ByteBuffer byteBuffer) throws IOException {
        checkRange(offset, size, size());
        if (size == 0) {
            return;
        }
        if (size > byteBuffer.remaining()) {
            throw new BufferOverflowException();
        }
        long position = this.offset + offset;
        int limit = byteBuffer.limit();
        try {
            ((Buffer) byteBuffer).limit(byteBuffer.position() + size);
            // A single channel read may return fewer bytes than requested, so the loop repeats
            // until size reaches zero.
            while (size > 0) {
                // Position and read are separate steps on the shared channel, so they must run
                // under one lock.
                synchronized (this.channel) {
                    this.channel.position(position);
                    int read = this.channel.read(byteBuffer);
                    position += read;
                    size -= read;
                }
            }
        } finally {
            ((Buffer) byteBuffer).limit(limit);
        }
    }

    @Override // com.bytedance.sdk.component.panglearmor.archive.ByteSource
    public ByteBuffer read(long offset, int size) throws IOException {
        if (size >= 0) {
            ByteBuffer allocate = ByteBuffer.allocate(size);
            readInto(offset, size, allocate);
            ((Buffer) allocate).flip();
            return allocate;
        }
        throw new IndexOutOfBoundsException(StringHelper.getString("").concat(String.valueOf(size)));
    }
}
