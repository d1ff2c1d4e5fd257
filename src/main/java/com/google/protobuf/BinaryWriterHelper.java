package com.google.protobuf;

/**
 * A piece of the library's own code that stood in app.download.core.UiStringHelper; it sits in the library's
 * package because BinaryWriter and its writeTag/writeVarint32 are package-private.
 */
public final class BinaryWriterHelper {

    public static void writeLengthAndTag(BinaryWriter writer, int start, int fieldDecl, int wireType) {
        writer.writeVarint32(writer.getTotalBytesWritten() - start);
        writer.writeTag(fieldDecl, wireType);
    }
}
