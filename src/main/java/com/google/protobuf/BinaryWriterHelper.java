/*
 * Writes a varint length prefix and then a field tag into a protobuf BinaryWriter.
 */
package com.google.protobuf;

// In the library's package because BinaryWriter and its writeTag/writeVarint32 are package-private.
public final class BinaryWriterHelper {

    public static void writeLengthAndTag(BinaryWriter writer, int start, int fieldDecl, int wireType) {
        // The length is the bytes written since start; with start 10 and 25 total it is 15.
        // Written before the tag because BinaryWriter fills back to front, so the tag ends up
        // first.
        writer.writeVarint32(writer.getTotalBytesWritten() - start);
        writer.writeTag(fieldDecl, wireType);
    }
}
