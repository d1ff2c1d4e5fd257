/*
 * Holds WebRTC noise-suppression and automatic-gain-control helpers together with configuration
 * and native handle fields; it has no methods.
 */
package app.download.core;

import vip.inode.demo.webrtc.AutomaticGainControlUtils;
import vip.inode.demo.webrtc.NoiseSuppressorUtils;

public class AudioProcessor {
    public final NoiseSuppressorUtils noiseSuppressor = new NoiseSuppressorUtils();
    public final AutomaticGainControlUtils gainControl = new AutomaticGainControlUtils();
    public int channelCount;
    public int bufferSize;
    public long agcHandle;
    /**
     * Starts at -1, unlike agcHandle, which starts at 0.
     */
    public long nsxHandle = -1;
    public int sampleRate;
    public int policy;

    static {
        StringHelper.getString("");
    }
}
