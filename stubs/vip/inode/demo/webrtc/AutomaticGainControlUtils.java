// Stand-in for the native automatic gain control library (WebRTC AGC): passes the audio through unchanged.
package vip.inode.demo.webrtc;

public class AutomaticGainControlUtils {

    private long nextHandle = 1;

    public long agcCreate() {
        return nextHandle++;
    }

    public int agcInit(long handle, int minLevel, int maxLevel, int mode, int sampleRate) {
        return 0;
    }

    public int agcSetConfig(long handle, short targetLevelDbfs, short compressionGainDb, boolean limiterEnable) {
        return 0;
    }

    public int agcProcess(long handle, short[] input, int bands, int samples, short[] output,
                          int inMicLevel, int outMicLevel, int echo, boolean saturationWarning) {
        // Copies samples unchanged and ignores the handle, bands and mic levels, where WebRTC AGC
        // would apply gain.
        System.arraycopy(input, 0, output, 0, Math.min(samples, Math.min(input.length, output.length)));
        return 0;
    }

    public int agcFree(long handle) {
        return 0;
    }
}
