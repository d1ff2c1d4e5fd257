// Stand-in for the ad SDK's request answer (ad service, not rebuilt): the body it carries.
package app.download.core;

public class AdData3 {
    public String body;

    @Override
    public String toString() {
        return String.valueOf(body);
    }
}
