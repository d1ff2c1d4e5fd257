/*
 * Writes a PCM WAV file at StoragePaths.getPrimaryFilePath(). startWriting replaces any existing
 * file, writes a mono 16-bit header whose size fields are zero, and leaves outputStream open for
 * the caller's audio bytes. updateWavSizes then fills in the two size fields from the file's final
 * length, so it has to run after all data is written. Because the header copies sampleRate, that
 * field has to be set before startWriting.
 */
package app.download.core;

import android.media.AudioFormat;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class WavRecorder {
    public File wavFile;
    public int sampleRate;
    public FileOutputStream outputStream;

    static {
        StringHelper.getString("");
    }

    public void startWriting() {
        String message = StringHelper.getString("");
        if (AppLog.enabled) {
            Log.i(AppLog.tag, StringHelper.getString("") + message);
        }
        wavFile = new File(StoragePaths.getPrimaryFilePath());
        // The existing file is deleted first so that no earlier audio remains after the new
        // header.
        if (wavFile.exists()) {
            FileUtils2.delete(wavFile);
        }

        File file = wavFile;
        if (file != null) {
            if (file.exists()) {
                file.isFile();
            } else if (FileUtils2.createDirs(file.getParentFile())) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Failures here are printed and swallowed, so outputStream is not set if the stream cannot
        // be opened.
        try {
            outputStream = new FileOutputStream(wavFile);
            writeWavHeader(outputStream, AudioFormat.CHANNEL_IN_MONO, sampleRate, AudioFormat.ENCODING_PCM_16BIT);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void writeWavHeader(OutputStream out, int channelConfig, int sampleRate, int encoding) throws IOException {
        short channels;
        // Channel configuration and encoding are checked before anything is written; unsupported
        // values throw IllegalArgumentException.
        switch (channelConfig) {
            case AudioFormat.CHANNEL_IN_MONO:
                channels = 1;
                break;
            case AudioFormat.CHANNEL_IN_STEREO:
                channels = 2;
                break;
            default:
                throw new IllegalArgumentException(StringHelper.getString(""));
        }

        short bitDepth;
        switch (encoding) {
            case AudioFormat.ENCODING_PCM_8BIT:
                bitDepth = 8;
                break;
            case AudioFormat.ENCODING_PCM_16BIT:
                bitDepth = 16;
                break;
            case AudioFormat.ENCODING_PCM_FLOAT:
                bitDepth = 32;
                break;
            default:
                throw new IllegalArgumentException(StringHelper.getString(""));
        }

        // The 14 little-endian bytes are channels, sample rate, byte rate, block align and bits
        // per sample. For mono 16-bit at 16000 Hz, the byte rate is 1 × 16000 × 2 = 32000 and the
        // block align is 1 × 2 = 2.
        ByteBuffer headerBuffer = ByteBuffer.allocate(14)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putShort(channels)
                .putInt(sampleRate)
                .putInt(channels * sampleRate * (bitDepth / 8))
                .putShort((short) (channels * (bitDepth / 8)))
                .putShort(bitDepth);

        // The header totals 44 bytes: the RIFF tag, a zero size placeholder, WAVE, an fmt chunk of
        // length 16 with format code 1 for PCM, the 14 fmt bytes, and the data tag with a zero
        // size that updateWavSizes fills in later.
        byte[] header = new byte[]{
                'R', 'I', 'F', 'F', 0, 0, 0, 0,
                'W', 'A', 'V', 'E', 'f', 'm', 't', ' ',
                16, 0, 0, 0, 1, 0,
                headerBuffer.array()[0], headerBuffer.array()[1],
                headerBuffer.array()[2], headerBuffer.array()[3],
                headerBuffer.array()[4], headerBuffer.array()[5],
                headerBuffer.array()[6], headerBuffer.array()[7],
                headerBuffer.array()[8], headerBuffer.array()[9],
                headerBuffer.array()[10], headerBuffer.array()[11],
                headerBuffer.array()[12], headerBuffer.array()[13],
                'd', 'a', 't', 'a', 0, 0, 0, 0
        };
        out.write(header);
    }

    public final void updateWavSizes(File file) {
        long totalFileSize = file.length();
        // The RIFF size is the file length minus 8 and the data size is the file length minus 44;
        // a 32044-byte file yields 32036 and 32000.
        ByteBuffer sizeBuffer = ByteBuffer.allocate(8)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putInt((int) (totalFileSize - 8))
                .putInt((int) (totalFileSize - 44));
        RandomAccessFile randomFile = null;

        try {
            randomFile = new RandomAccessFile(file, StringHelper.getString(""));
            // Offsets 4 and 40 are where the header placed the two zero size fields.
            randomFile.seek(4);
            randomFile.write(sizeBuffer.array(), 0, 4);
            randomFile.seek(40);
            randomFile.write(sizeBuffer.array(), 4, 4);
        } catch (IOException e) {
            // An IOException escapes unchecked through sneakyThrow, while a failure to close is
            // ignored.
            throw sneakyThrow(e);
        } finally {
            if (randomFile != null) {
                try {
                    randomFile.close();
                } catch (IOException e) {
                }
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
