// Stand-in for the native noise suppression library (WebRTC NSx): passes the audio through unchanged.
package vip.inode.demo.webrtc;

public class NoiseSuppressorUtils {

    private long nextHandle = 1;

    public long nsxCreate() {
        return nextHandle++;
    }

    public int nsxInit(long handle, int sampleRate) {
        return 0;
    }

    public int nsxSetPolicy(long handle, int policy) {
        return 0;
    }

    public int nsxProcess(long handle, short[] input, int bands, short[] output) {
        // Copies input unchanged, where WebRTC noise suppression would filter it.
        System.arraycopy(input, 0, output, 0, Math.min(input.length, output.length));
        return 0;
    }

    public int nsxFree(long handle) {
        return 0;
    }
}
