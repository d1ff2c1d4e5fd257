package app.download.core;

import java.io.IOException;
import java.io.RandomAccessFile;

// One recording of the loop play page: 16-bit mono PCM written into a WAV file at the primary voice path
public class RecordSession {

    public int sampleRate = 8000;
    public RandomAccessFile file;
    public long dataLength;

    // Opens the voice file afresh and writes a header that finish() completes
    public void prepare() {
        close();
        dataLength = 0;
        try {
            file = new RandomAccessFile(StoragePaths.getPrimaryFilePath(), "rw");
            file.setLength(0);
            writeHeader();
        } catch (IOException e) {
            AppLog.logDebugMessage(e.getMessage());
            file = null;
        }
    }

    public void write(byte[] data) {
        if (file == null) {
            return;
        }
        try {
            file.write(data);
            dataLength += data.length;
        } catch (IOException e) {
            AppLog.logDebugMessage(e.getMessage());
        }
    }

    // Puts the final sizes into the header and closes the file
    public void finish() {
        if (file == null) {
            return;
        }
        try {
            file.seek(0);
            writeHeader();
        } catch (IOException e) {
            AppLog.logDebugMessage(e.getMessage());
        }
        close();
    }

    public void close() {
        if (file != null) {
            try {
                file.close();
            } catch (IOException ignored) {
            }
            file = null;
        }
    }

    public final void writeHeader() throws IOException {
        int byteRate = sampleRate * 2;
        file.writeBytes("RIFF");
        file.writeInt(Integer.reverseBytes((int) (36 + dataLength)));
        file.writeBytes("WAVE");
        file.writeBytes("fmt ");
        file.writeInt(Integer.reverseBytes(16));
        file.writeShort(Short.reverseBytes((short) 1));
        file.writeShort(Short.reverseBytes((short) 1));
        file.writeInt(Integer.reverseBytes(sampleRate));
        file.writeInt(Integer.reverseBytes(byteRate));
        file.writeShort(Short.reverseBytes((short) 2));
        file.writeShort(Short.reverseBytes((short) 16));
        file.writeBytes("data");
        file.writeInt(Integer.reverseBytes((int) dataLength));
    }
}
