/*
 * Walks a chunked document held in data event by event and patches ids in place: each id in the
 * 524672 chunk and each attribute value of type 1 or 2 goes through remapId, and when the mapped
 * ids are out of ascending order the attribute records using them are rearranged. next runs
 * processChunks, which consumes chunks until it can report one event in eventType; chunks 1048832
 * and 1048833 give no event and only change NodeStack. Stream positions must equal indices into
 * data, and calls must follow setInput or open; an IOException closes the parser.
 */
package com.bytedance.pangle.res.decode;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class XmlTreeParser {
    public final byte[] data;
    /**
     * Attribute words of the current 1048834 chunk, five per attribute, the fourth of each cut to
     * its top byte; null after reset.
     */
    public int[] entries;
    /**
     * Event last reported, -1 before the first; compared against the STATE_ fields.
     */
    public int eventType;
    /**
     * Maps an id's index within the last 524672 chunk to its mapped id, for mapped ids at or above
     * the threshold; cleared when such a chunk is read.
     */
    public HashMap<Integer, Integer> idMap = new HashMap<>();
    /**
     * Set when a 524672 chunk's mapped ids do not ascend; nothing in this class sets it back to
     * false.
     */
    public boolean idsReordered = false;
    /**
     * Ids of the last 524672 chunk as read, before mapping.
     */
    public int[] chunkOffsets;
    /**
     * The leading words are read only while this is false; close clears it.
     */
    public boolean opened = false;
    public final ResourceIdMapper resolver;
    public final NodeStack nodeStack = new NodeStack();
    public ResDataInput reader;
    /**
     * Set by chunk 1048835 so its frame is popped at the start of the next call, leaving the stack
     * unchanged while STATE_CLOSE is reported.
     */
    public boolean pendingPop;
    /**
     * Low 16 bits of a 1048834 chunk word minus one; -1 after reset.
     */
    public int stringIndex;

    public XmlTreeParser(byte[] data, ResourceIdMapper resolver) {
        this.resolver = resolver;
        this.data = data;
        reset();
    }

    private void reset() {
        this.eventType = -1;
        this.entries = null;
        this.stringIndex = -1;
    }

    /**
     * Consumes chunks until one yields an event, stores it in eventType and returns; once
     * eventType is STATE_END it returns without reading.
     */
    private void processChunks() throws IOException {
        int chunkType;
        if (!this.opened) {
            // The first int must be one of two accepted values; a size int and one whole chunk are
            // then skipped, and a base frame is pushed that popNode never removes.
            this.reader.expectInt(524291, 524289);
            this.reader.skipInt();
            ResChunkUtils.skipChunk(this.reader);
            this.nodeStack.pushSpan();
            this.opened = true;
        }
        // previous drives the choices below, since reset sets eventType to -1.
        if (this.eventType != this.STATE_END) {
            int previous = this.eventType;
            reset();
            while (true) {
                if (this.pendingPop) {
                    this.pendingPop = false;
                    this.nodeStack.popNode();
                }
                // After STATE_CLOSE, if only the base frame remains and it holds no pairs,
                // STATE_END is reported without reading further.
                if (previous != this.STATE_CLOSE || this.nodeStack.getDepth() != 1 || this.nodeStack.peek() != 0) {
                    // When STATE_START was reported, the 1048834 type word was already consumed,
                    // so it is taken as read.
                    if (previous != this.STATE_START) {
                        chunkType = this.reader.readInt();
                    } else {
                        chunkType = 1048834;
                    }
                    if (chunkType == 524672) {
                        this.idMap.clear();
                        int chunkSize = this.reader.readInt();
                        // Size must be at least the 8 bytes of type and size words, a multiple of
                        // 4 and no larger than data; the rest holds chunkSize/4 - 2 ids. Example:
                        // size 20 gives 3 ids at idsOffset, idsOffset+4 and idsOffset+8.
                        if (chunkSize < 8 || chunkSize % 4 != 0 || chunkSize > this.data.length) {
                            throw new IOException(UiStringHelper.appendIntAndDecodedBuild(new StringBuilder(StringHelper.getString("")), chunkSize, ""));
                        }
                        int idsOffset = ResUtils.readCompressedInt(this.reader);
                        this.chunkOffsets = this.reader.readInts((chunkSize / 4) - 2);
                        ArrayList ids = new ArrayList();
                        int index = 0;
                        while (true) {
                            int[] offsets = this.chunkOffsets;
                            if (index >= offsets.length) {
                                break;
                            }
                            // Each id is patched at its own offset; only results at or above the
                            // threshold enter idMap and the order check.
                            int remapId = ResUtils.remapId(this.data, offsets[index], (index * 4) + idsOffset, this.resolver);
                            if (remapId >= 2130706432) {
                                this.idMap.put(Integer.valueOf(index), Integer.valueOf(remapId));
                                ids.add(Integer.valueOf(remapId));
                            }
                            index++;
                        }
                        ArrayList sortedIds = new ArrayList(ids);
                        Collections.sort(sortedIds);
                        // Comparing with a sorted copy shows whether the mapped ids ascend in
                        // chunk order.
                        if (!ids.equals(sortedIds)) {
                            this.idsReordered = true;
                        }
                    } else if (chunkType < 1048832 || chunkType > 1048836) {
                        throw new IOException(UiStringHelper.appendIntAndDecodedBuild(new StringBuilder(StringHelper.getString("")), chunkType, ""));
                    } else {
                        // The first 1048834 chunk before any event yields STATE_START with its
                        // type word consumed and its body unread, so the next call parses it.
                        if (chunkType == 1048834 && previous == -1) {
                            this.eventType = this.STATE_START;
                            return;
                        }
                        // Three words follow every type in range before its own fields.
                        this.reader.skipInt();
                        this.reader.readInt();
                        this.reader.skipInt();
                        if (chunkType != 1048832 && chunkType != 1048833) {
                            if (chunkType == 1048834) {
                                this.reader.readInt();
                                this.reader.readInt();
                                this.reader.skipInt();
                                // Only the low 16 bits of these two words are used.
                                int attributeCount = this.reader.readInt() & 65535;
                                this.stringIndex = (this.reader.readInt() & 65535) - 1;
                                // Start of the attribute records in data; each record is 20 bytes,
                                // its value word at +16.
                                int attributesOffset = ResUtils.readCompressedInt(this.reader);
                                this.entries = this.reader.readInts(attributeCount * 5);
                                // Keep only the top byte of each attribute's value type word
                                int[] attributes;
                                int typeIndex = 3;
                                while (true) {
                                    attributes = this.entries;
                                    if (typeIndex >= attributes.length) {
                                        break;
                                    }
                                    attributes[typeIndex] = attributes[typeIndex] >>> 24;
                                    typeIndex += 5;
                                }
                                if (attributes.length == attributeCount * 5) {
                                    boolean hasMappedIds = false;
                                    for (int attr = 0; attr < attributeCount; attr++) {
                                        // hasMappedIds becomes true if any attribute's second word
                                        // is a key of idMap.
                                        if (this.idMap.containsKey(Integer.valueOf(this.entries[(attr * 5) + 1]))) {
                                            hasMappedIds = true;
                                        }
                                        int valueType = this.entries[(attr * 5) + 3];
                                        // The value word is patched at record start + 16. Example:
                                        // attribute 2 with attributesOffset 200 is written at 200
                                        // + 40 + 16 = 256.
                                        if (valueType == 1 || valueType == 2) {
                                            ResUtils.remapId(this.data, this.entries[(attr * 5) + 4], attributesOffset + (attr * 5 * 4) + 16, this.resolver);
                                        }
                                    }
                                    // Runs after the value patching, so the records copied and
                                    // rearranged already hold the new ids.
                                    if (hasMappedIds && this.idsReordered) {
                                        ResUtils.reorderEntries(attributesOffset, this.data, this.entries, attributeCount, this.idMap);
                                    }
                                    // Each 1048834 chunk opens a frame that the next 1048835 chunk
                                    // removes through pendingPop.
                                    this.nodeStack.pushSpan();
                                    this.eventType = this.STATE_TAG;
                                    return;
                                }
                                throw new RuntimeException();
                            } else if (chunkType == 1048835) {
                                this.reader.readInt();
                                this.reader.readInt();
                                this.eventType = this.STATE_CLOSE;
                                this.pendingPop = true;
                                return;
                            } else if (chunkType == 1048836) {
                                this.reader.readInt();
                                this.reader.skipInt();
                                this.reader.skipInt();
                                this.eventType = this.STATE_TEXT;
                                return;
                            }
                        } else if (chunkType == 1048832) {
                            // Chunk 1048832 adds a pair of ints to the top frame and gives no
                            // event, so the loop reads on.
                            this.nodeStack.pushNode(this.reader.readInt(), this.reader.readInt());
                        } else {
                            // Chunk 1048833 drops the most recent pair from the top frame.
                            this.reader.skipInt();
                            this.reader.skipInt();
                            this.nodeStack.popSpan();
                        }
                    }
                } else {
                    this.eventType = this.STATE_END;
                    return;
                }
            }
        }
    }

    public int advance() throws IOException {
        return next();
    }

    /**
     * Does nothing unless opened; otherwise drops the reader, the stack and the per-event state,
     * so next then throws until open is called again.
     */
    public void close() {
        if (this.opened) {
            this.opened = false;
            this.reader = null;
            this.chunkOffsets = null;
            this.nodeStack.reset();
            reset();
        }
    }

    /**
     * A null stream leaves reader null, so next throws RuntimeException.
     */
    public void open(InputStream inputStream) {
        close();
        if (inputStream != null) {
            this.reader = new ResDataInput(new ReaderSource(new CountingInputStream(inputStream)));
        }
    }

    public int next() throws IOException {
        if (this.reader != null) {
            // An IOException closes the parser before propagating, leaving reader null.
            try {
                processChunks();
                return this.eventType;
            } catch (IOException e) {
                close();
                throw e;
            }
        } else {
            throw new RuntimeException(StringHelper.getString(""));
        }
    }

    public void setInput(InputStream inputStream) {
        open(inputStream);
    }

    /**
     * Event codes returned by next; ResUtils.parseBytes stops on 1, the value of STATE_END.
     */
    public int STATE_START = 0;
    public int STATE_END = 1;
    public int STATE_TAG = 2;
    public int STATE_CLOSE = 3;
    public int STATE_TEXT = 4;

    // Stack of frames; each frame holds its pair count at both ends with the pairs in between.
    public static final class NodeStack {
        /**
         * Frames pushed and not popped, the base frame included.
         */
        public int depth;
        /**
         * Ints in use in stack; the top int is the top frame's pair count.
         */
        public int size;
        public int[] stack;

        /**
         * Grows when free slots are count or fewer, to twice the old length plus the free space.
         * Example: length 32 with size 31 has 1 free, so it grows to (32 + 1) * 2 = 66 and copies
         * 31 ints.
         */
        private void ensureCapacity(int count) {
            int[] current = this.stack;
            if (current.length - this.size <= count) {
                int[] grown = new int[((current.length + (current.length - this.size)) * 2)];
                System.arraycopy(current, 0, grown, 0, this.size);
                this.stack = grown;
            }
        }

        /**
         * Removes the top frame, 2 + 2 * count ints, unless that frame starts at index 0, so the
         * base frame always stays.
         */
        public void popNode() {
            int size = this.size;
            if (size != 0) {
                int top = size - 1;
                int pairSlots = this.stack[top] * 2;
                if ((top - 1) - pairSlots != 0) {
                    this.size = size - (pairSlots + 2);
                    this.depth--;
                }
            }
        }

        /**
         * Removes the top frame's last pair and writes the lowered count at both ends. Example:
         * [1,p,u,1] with size 4 becomes [0,0] with size 2. Returns false with no change on an
         * empty stack or a frame with no pairs.
         */
        public boolean popSpan() {
            int size = this.size;
            if (size == 0) {
                return false;
            }
            int top = size - 1;
            int[] stack = this.stack;
            int count = stack[top];
            if (count == 0) {
                return false;
            }
            count--;
            top -= 2;
            stack[top] = count;
            stack[top - (count * 2 + 1)] = count;
            this.size = size - 2;
            return true;
        }

        public int getDepth() {
            return this.depth;
        }

        public void reset() {
            this.size = 0;
            this.depth = 0;
        }

        /**
         * Appends a pair to the top frame: the bottom count is raised, the old top count is
         * overwritten by the pair, and the new count goes after it. Example: [0,0] becomes
         * [1,p,u,1]. With depth 0 a frame is pushed first.
         */
        public void pushNode(int prefix, int uri) {
            if (this.depth == 0) {
                pushSpan();
            }
            ensureCapacity(2);
            int size = this.size;
            int top = size - 1;
            int[] stack = this.stack;
            int count = stack[top];
            int newCount = count + 1;
            stack[top - 1 - count * 2] = newCount;
            stack[top] = prefix;
            stack[top + 1] = uri;
            stack[top + 2] = newCount;
            this.size = size + 2;
        }

        /**
         * Top frame's pair count, or 0 on an empty stack.
         */
        public int peek() {
            int size = this.size;
            if (size == 0) {
                return 0;
            }
            return this.stack[size - 1];
        }

        /**
         * Opens an empty frame as two zero counts and raises depth.
         */
        public void pushSpan() {
            ensureCapacity(2);
            int[] stack = this.stack;
            int size = this.size;
            stack[size] = 0;
            stack[size + 1] = 0;
            this.size = size + 2;
            this.depth++;
        }

        public NodeStack() {
            this.stack = new int[32];
        }
    }

}
