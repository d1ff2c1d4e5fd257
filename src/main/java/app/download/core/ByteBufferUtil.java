/*
 * Converts between byte buffers, byte arrays, files and input streams. toBytes returns the backing
 * array itself when it exactly covers the buffer, and otherwise copies through a read-only view.
 * fromFile memory-maps a whole file read-only, and writeToFile writes a buffer from position zero
 * and forces it to storage. ByteBufferStream reads a buffer in place, so reading, skipping or
 * resetting moves that buffer's own position. ArraySlice only records an array with an offset and
 * limit for the check in toBytes.
 */
package app.download.core;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public final class ByteBufferUtil {
  static {
    new AtomicReference<>();
  }

  @NonNull
  public static byte[] toBytes(@NonNull ByteBuffer byteBuffer) {
    ArraySlice arraySlice = null;
    // Read-only buffers and buffers without an accessible array leave arraySlice null and take the
    // copying path.
    if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
      arraySlice = new ArraySlice(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
    }
    byte[] result;
    // The backing array is returned as is only when the slice starts at 0 and the limit equals the
    // array length. For example, a buffer over a 10-byte array with limit 6 gets a fresh 6-byte
    // copy, so callers never see bytes past the limit.
    if (arraySlice == null || arraySlice.offset != 0
        || arraySlice.limit != arraySlice.bytes.length) {
      // Copying through a read-only duplicate positioned at 0 reads from the start up to the limit
      // without moving the caller's buffer position.
      ByteBuffer copy = byteBuffer.asReadOnlyBuffer();
      result = new byte[copy.limit()];
      ((Buffer) copy).position(0);
      copy.get(result);
    } else {
      // The array is shared, not copied, so writes to the returned array show through the buffer.
      result = byteBuffer.array();
    }

    return result;
  }

  @NonNull
  public static ByteBuffer fromFile(@NonNull File file) throws IOException {
    RandomAccessFile randomAccessFile = null;
    FileChannel channel = null;
    try {
      long fileLength = file.length();
      // Mapping is limited to int-sized files because a ByteBuffer is indexed by int.
      if (fileLength > Integer.MAX_VALUE) {
        throw new IOException(StringHelper.getString(""));
      }

      // Empty files are rejected with an exception rather than mapped.
      if (fileLength == 0) {
        throw new IOException(StringHelper.getString(""));
      }

      randomAccessFile = new RandomAccessFile(file, StringHelper.getString(""));
      channel = randomAccessFile.getChannel();

      // load() asks for the mapped pages to be brought into memory. The mapping stays usable after
      // the channel and file are closed in the finally block.
      MappedByteBuffer mappedByteBuffer =
          channel.map(FileChannel.MapMode.READ_ONLY, /*offset=*/ 0, fileLength).load();

      return mappedByteBuffer;
    } finally {
      if (channel != null) {
        try {
          channel.close();
        } catch (IOException e) {
          // Ignored
        }
      }
      if (randomAccessFile != null) {
        try {
          randomAccessFile.close();
        } catch (IOException e) {
          // Ignored
        }
      }
    }
  }

  /**
   * Rewinds the buffer to 0 and writes from there to its limit, so the caller's position before
   * the call does not matter and is lost afterwards.
   */
  public static void writeToFile(@NonNull ByteBuffer byteBuffer, @NonNull File file)
      throws IOException {
    ((Buffer) byteBuffer).position(0);
    RandomAccessFile randomAccessFile = null;
    FileChannel channel = null;
    try {
      randomAccessFile = new RandomAccessFile(file, StringHelper.getString(""));
      channel = randomAccessFile.getChannel();
      channel.write(byteBuffer);
      // force(false) flushes the file content to storage before returning, without requiring
      // metadata to be written.
      channel.force(false);
      // Closing here lets a close failure reach the caller. The finally block closes again, which
      // has no effect on objects already closed.
      channel.close();
      randomAccessFile.close();
    } finally {
      if (channel != null) {
        try {
          channel.close();
        } catch (IOException e) {
          // Ignored
        }
      }
      if (randomAccessFile != null) {
        try {
          randomAccessFile.close();
        } catch (IOException e) {
          // Ignored
        }
      }
    }
  }

  @NonNull
  public static InputStream toInputStream(@NonNull ByteBuffer byteBuffer) {
    return new ByteBufferStream(byteBuffer);
  }

  /**
   * The stream consumes the wrapped buffer directly, so its position is shared with any other user
   * of that buffer.
   */
  public static class ByteBufferStream extends InputStream {

    @NonNull
    public final ByteBuffer byteBuffer;
    /**
     * A value of -1 means no mark is set, and reset() throws until mark() has been called. The
     * read limit passed to mark is ignored because the whole buffer stays readable.
     */
    public int markPosition = -1;

    public ByteBufferStream(@NonNull ByteBuffer buffer) {
      byteBuffer = buffer;
    }

    @Override
    public int available() {
      return byteBuffer.remaining();
    }

    @Override
    public synchronized void mark(int readLimit) {
      markPosition = byteBuffer.position();
    }

    @Override
    public boolean markSupported() {
      return true;
    }

    @Override
    public int read() {
      // Masking with 0xFF maps signed bytes to 0..255, so no byte value can collide with the -1
      // end marker.
      return !byteBuffer.hasRemaining() ? -1 : byteBuffer.get() & 0xFF;
    }

    @Override
    public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) {
      if (!byteBuffer.hasRemaining()) {
        return -1;
      }
      // The read is clamped to what remains; asking for 100 bytes with 30 left reads 30 and
      // returns 30.
      byteCount = Math.min(byteCount, available());
      byteBuffer.get(buffer, byteOffset, byteCount);
      return byteCount;
    }

    @Override
    public synchronized void reset() throws IOException {
      if (markPosition == -1) {
        throw new IOException(StringHelper.getString(""));
      } else {
        ((Buffer) byteBuffer).position(markPosition);
      }
    }

    @Override
    public long skip(long byteCount) {
      // With nothing remaining this returns -1. Otherwise the skip is clamped to the remaining
      // count, so the int cast of the new position never exceeds the limit.
      if (!byteBuffer.hasRemaining()) {
        return -1;
      }
      byteCount = Math.min(byteCount, available());
      int newPos = (int) (byteBuffer.position() + byteCount);
      ((Buffer) byteBuffer).position(newPos);
      return byteCount;
    }
  }

  /**
   * limit holds the buffer's limit, not a length counted from offset.
   */
  public static final class ArraySlice {
    public final int offset;
    public final int limit;

    @NonNull
    public final byte[] bytes;

    public ArraySlice(@NonNull byte[] bytes, int offset, int limit) {
      this.bytes = bytes;
      this.offset = offset;
      this.limit = limit;
    }
  }
}
