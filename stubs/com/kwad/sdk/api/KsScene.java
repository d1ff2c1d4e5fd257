// Stand-in for the Kuaishou ad SDK's ad request: the position id it is asked for.
package com.kwad.sdk.api;

public class KsScene {
    public final long posId;
    public final int width;
    public int adNum = 1;

    KsScene(long posId, int width) {
        this.posId = posId;
        this.width = width;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    public static class Builder {
        private final long posId;
        private int width;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public KsScene build() {
            return new KsScene(posId, width);
        }
    }
}
