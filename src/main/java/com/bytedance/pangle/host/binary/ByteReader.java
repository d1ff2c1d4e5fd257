/*
 * Reads little-endian 32-bit words from an InputStream one byte at a time and keeps offset as the
 * count of bytes consumed. Any read that meets the end of the stream early throws EOFException,
 * and expectInt turns a mismatched word into an IOException.
 */
package com.bytedance.pangle.host.binary;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import app.download.core.StringHelper;

/** Lowest level binary XML reading helpers. */
public class ByteReader {
  public InputStream input;
  public int offset;
  public ByteReader(InputStream input) {
    setInput(input);
  }
  public final void skipInt() throws IOException {
    long bytesSkipped = 0;
    // Bytes are read singly, so offset still advances by the bytes that were present before an
    // early end of stream.
    while (bytesSkipped != 4 && input.read() != -1) {
      bytesSkipped++;
    }
    offset += bytesSkipped;
    if (bytesSkipped != 4) {
      throw new EOFException();
    }
  }
  public final void close() {
    if (input != null) {
      try {
        input.close();
      } catch (IOException e) {
        // ignore
      }
      setInput(null);
    }
  }
  public final void setInput(InputStream input) {
    this.input = input;
    offset = 0;
  }
  /**
   * The argument is a count of ints: the result has that many elements, and four times as many
   * bytes are consumed.
   */
  public final int[] readIntArray(int byteCount) throws IOException {
    int[] buffer = new int[byteCount];
    int bufferOffset = 0;

    while (byteCount > 0) {
      buffer[bufferOffset] = readInt();
      byteCount--;
      bufferOffset++;
    }

    return buffer;
  }
  public final int readInt() throws IOException {
    int result = 0;

    for (int i = 0; i != 32; i += 8) {
      int b;
      if ((b = input.read()) == -1) {
        throw new EOFException();
      }
      offset++;
      // Each byte lands 8 bits higher than the one before, so the bytes 03 00 08 00 give
      // 0x00080003.
      result |= (b << i);
    }
    return result;
  }
  public void expectInt(int expected) throws IOException {
    int actual = readInt();
    if (actual != expected) {
      throw new IOException(String.format(StringHelper.getString(""), expected, actual));
    }
  }
}
