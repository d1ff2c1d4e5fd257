/*
 * Pulls events out of an Android binary XML stream one at a time. open wraps the stream in a
 * ByteReader, and each nextEvent call runs advance, which reads the file header and string pool on
 * first use and then walks chunks until one yields an event. The event codes are plain ints held
 * in eventType: -1 none, 0 the first start element, 2 a start element with its attributes loaded,
 * 3 an end element, 4 text, and 1 a terminal state. Attribute getters work only while eventType is
 * 2, and StateTracker records namespace pushes and pops across calls.
 */
package com.bytedance.pangle.host.binary;

import java.io.IOException;
import java.io.InputStream;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/** Parser for Android's binary XML format embedded in APKs. */
public class BinaryXmlParser {
  public int STATE_START = 0;
  public int STATE_READY = 1;
  public int STATE_ATTRIBUTES = 2;
  public int STATE_TAG = 3;
  public int STATE_END = 4;

  public ByteReader reader;
  public boolean opened = false;

  public final StateTracker stateTracker = new StateTracker();

  public int eventType;
  /**
   * Set after an end element so that the tracker's pending change is applied at the start of the
   * next advance, not while the end event is still current.
   */
  public boolean pendingNext;

  public StringPool stringPool;
  /**
   * Holds five ints per attribute, as read from the start element chunk. Slot 1 is the name's
   * string index, slot 2 the raw string index, slot 3 the value type after advance shifts it down,
   * and slot 4 the value data.
   */
  public int[] attributes;

  public BinaryXmlParser() {
    reset();
  }

  private int attributeOffset(int index) {
    // A negative index passes both checks and fails later at the array access with
    // ArrayIndexOutOfBoundsException.
    int offset = index * 5;
    if (eventType != 2) {
      throw new IndexOutOfBoundsException(StringHelper.getString(""));
    }
    if (offset >= attributes.length) {
      throw new IndexOutOfBoundsException(UiStringHelper.appendIntAndDecodedBuild(
          new StringBuilder(StringHelper.getString("")), index, ""));
    }
    return offset;
  }

  private void advance() throws IOException {
    if (stringPool == null) {
      // XML chunk header followed by the string pool
      reader.expectInt(0x00080003);
      reader.skipInt();
      stringPool = StringPool.read(reader);
      stateTracker.init();
      opened = true;
    }
    int previousEvent = eventType;
    // Once the terminal event is reached, every later call returns it again without reading.
    if (previousEvent == STATE_READY) {
      return;
    }
    reset();
    while (true) {
      if (pendingNext) {
        pendingNext = false;
        stateTracker.applyPending();
      }
      // After an end element, if the tracker reports depth 1 and index 0, reading stops with the
      // terminal event instead of reading another chunk.
      if (previousEvent == STATE_TAG && stateTracker.getDepth() == 1 && stateTracker.getIndex() == 0) {
        eventType = STATE_READY;
        return;
      }
      int chunkType;
      // The first start element is reported twice: first as event 0 without consuming its body,
      // then on the next call as the attribute event. For that reason its type word must not be
      // read a second time.
      if (previousEvent == STATE_START) {
        // the start element chunk type was already consumed
        chunkType = 0x00100102;
      } else {
        chunkType = reader.readInt();
      }
      // resource ids chunk
      if (chunkType == 0x00080180) {
        int chunkSize = reader.readInt();
        // The size includes the 8 bytes of the type and size words, so a 16-byte chunk leaves 16/4
        // - 2 = 2 ints to read and discard. Smaller or unaligned sizes are rejected.
        if (chunkSize < 8 || chunkSize % 4 != 0) {
          throw new IOException(UiStringHelper.appendIntAndDecodedBuild(
              new StringBuilder(StringHelper.getString("")), chunkSize, ""));
        }
        reader.readIntArray(chunkSize / 4 - 2);
        continue;
      }
      if (chunkType < 0x00100100 || chunkType > 0x00100104) {
        throw new IOException(UiStringHelper.appendIntAndDecodedBuild(
            new StringBuilder(StringHelper.getString("")), chunkType, ""));
      }
      // Only before any event has been returned does a start element stop here with event 0. Later
      // start elements go straight to their attributes.
      if (chunkType == 0x00100102 && previousEvent == -1) {
        eventType = STATE_START;
        return;
      }
      // Three common header words follow the type. They are consumed and not used.
      reader.skipInt();
      reader.readInt();
      reader.skipInt();
      if (chunkType != 0x00100100 && chunkType != 0x00100101) {
        // start element
        if (chunkType == 0x00100102) {
          reader.readInt();
          reader.readInt();
          reader.skipInt();
          // Only the low 16 bits hold the attribute count.
          int count = reader.readInt() & 0xffff;
          reader.readInt();
          attributes = reader.readIntArray(count * 5);
          // Slot 3 keeps only its top byte, which is the value type compared against TypedValue
          // constants, so a raw word of 0x10000008 becomes 0x10.
          for (int i = 3; i < attributes.length; i += 5) {
            attributes[i] = attributes[i] >>> 24;
          }
          stateTracker.init();
          eventType = STATE_ATTRIBUTES;
          return;
        }
        // end element
        if (chunkType == 0x00100103) {
          reader.readInt();
          reader.readInt();
          eventType = STATE_TAG;
          pendingNext = true;
          return;
        }
        // text
        if (chunkType == 0x00100104) {
          reader.readInt();
          reader.skipInt();
          reader.skipInt();
          eventType = STATE_END;
          return;
        }
        continue;
      }
      // start namespace
      if (chunkType == 0x00100100) {
        // Namespace start and end chunks are never returned as events. They only update the
        // tracker, and reading continues.
        int prefixRef = reader.readInt();
        int uriRef = reader.readInt();
        stateTracker.push(prefixRef, uriRef);
        continue;
      }
      // end namespace
      reader.skipInt();
      reader.skipInt();
      stateTracker.pop();
    }
  }

  public int getAttributeCount() {
    if (eventType != 2) {
      // Returns -1 outside an attribute event rather than throwing.
      return -1;
    }
    return attributes.length / 5;
  }

  public int getAttributeValueData(int index) {
    int offset = attributeOffset(index);
    return attributes[offset + 4];
  }

  public String getAttributeStringValue(int index) {
    int offset = attributeOffset(index);

    if (attributes[offset + 3] == 3) {
      int valueRef = attributes[offset + 2];
      return stringPool.getString(valueRef);
    }

    // Non-string values give an empty string, not their data.
    return "";
  }

  public String getAttributeName(int index) {
    int offset = attributeOffset(index);
    int nameRef = attributes[offset + 1];

    if (nameRef == -1) {
      return "";
    } else {
      return stringPool.getString(nameRef);
    }
  }
  private void reset() {
    attributes = null;
    eventType = -1;
  }
  public void close() {
    // opened becomes true only after advance has read the string pool, so close does nothing for a
    // parser that was opened but never advanced.
    if (opened) {
      opened = false;
      reader.close();

      stringPool = null;
      reader = null;

      stateTracker.clear();
      reset();
    }
  }
  public void open(InputStream stream) {
    close();
    if (stream != null) {
      reader = new ByteReader(stream);
    }
  }
  public int nextEvent() throws IOException {
    try {
      if (reader == null) {
        throw new IOException(StringHelper.getString(""));
      }
      advance();
      return eventType;
    } catch (IOException e) {
      // Any read failure closes the parser, so the caller must open a new stream before reading
      // again. Exceptions other than IOException pass through without closing.
      close();
      throw e;
    }
  }

  public int getAttributeValueType(int index) {
    int offset = attributeOffset(index);
    return attributes[offset + 3];
  }
}
