// Stand-in for the animation library's named marker: a frame span that playback can be limited to.
package app.download.core;

public class Marker4 {
    public final String name;
    public final float startFrame;
    public final float durationFrames;

    public Marker4(String name, float startFrame, float durationFrames) {
        this.name = name;
        this.startFrame = startFrame;
        this.durationFrames = durationFrames;
    }
}
