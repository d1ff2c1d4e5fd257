/*
 * Sizes its record and playback buffers for 16 kHz mono 16-bit PCM and runs a loop that reads
 * 160-sample frames from the recorder. Only frames whose loudest sample reaches voiceThreshold are
 * kept. Each kept frame goes through the shared AudioProcessor's noise suppressor and then its
 * gain control, and the AudioTrack plays the result. The loop runs while running is true, so
 * recorder, track and audioProcessor must be set before ProcessRunnable starts.
 */
package app.download.core;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.audiofx.AcousticEchoCanceler;

/**
 * 音频虚拟回声处理器
 * 将录音后的声音做处理后输出
 */

public class AudioEchoProcessor {
    //音频回声间隔音量阈值
    public static int voiceThreshold = 100;

    static {
        // Only the first id of each list is compared with the current device. A match on either of
        // the first two lists raises the threshold to 600, a match on the third sets 100, and
        // otherwise the default of 100 stays.
        if (DeviceProfile.highThresholdIds[0].equals(DeviceProfile.current().id)
                || DeviceProfile.otherHighThresholdIds[0].equals(DeviceProfile.current().id)) {
            voiceThreshold = 600;
        } else if (DeviceProfile.lowThresholdIds[0].equals(DeviceProfile.current().id)) {
            voiceThreshold = 100;
        }
    }

    public static final String TAG =
            StringHelper.getString("");
    public AudioRecord recorder;
    public AudioTrack track;
    /**
     * Four times the platform minimum record buffer for this format.
     */
    public int recordBufferSize = 4 * AudioRecord.getMinBufferSize(
            16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    public int trackBufferSize = AudioTrack.getMinBufferSize(
            16000,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT);
    public boolean running;
    public static AudioProcessor audioProcessor;
    public int status;

    public AcousticEchoCanceler echoCanceler;

    public int sessionId;

    public int recordSessionId() {
        return recorder.getAudioSessionId();
    }

    public boolean enabled = false;

    public class ProcessRunnable implements Runnable {

        @Override
        public void run() {
            while (running) {
                try {
                    // At the 16 kHz rate the buffers are sized for, 160 samples is 10 ms of audio.
                    short[] buffer = new short[160];
                    short[] buf1 = new short[160];
                    short[] buf2 = new short[160];
                    recorder.read(buffer, 0, 160);
                    boolean canPlay = false;
                    // A frame is played when any sample's absolute value reaches the threshold.
                    // With a threshold of 600, a frame that peaks at 599 is dropped and nothing is
                    // written for it.
                    for (int i = 0; i < 160; i++) {
                        if (Math.abs(buffer[i]) >= voiceThreshold) {
                            canPlay = true;
                            break;
                        }
                    }
                    if (canPlay) {
                        audioProcessor.noiseSuppressor.nsxProcess(audioProcessor.nsxHandle,
                                buffer, 1, buf1);

                        audioProcessor.gainControl.agcProcess(audioProcessor.agcHandle, buf1,
                                1, 160, buf2, 0, 0, 0, false);

                        track.write(buf2, 0, 160);
                    }
                } catch (Exception e) {
                    AppLog.logDebugIfNotEmpty(StringHelper.getString(""),
                            StringHelper.getString("") + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }
}
