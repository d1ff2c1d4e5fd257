// Stand-in for the ad-download library's jump settings (renamed): how an app is opened after its download; the default mode only.
package app.download.core;

public class JumpConfig {
    public final String mode;

    public JumpConfig(Builder builder) {
        this.mode = builder.mode;
    }

    public static class Builder {
        public String mode;
    }
}
