/*
 * Immutable set of view resource ids for rendering a native ad, copied from a Builder, plus three
 * mutable size fields. Only layoutId must be given up front; every other id stays 0 unless it is
 * set on the Builder.
 */
package app.download.core;

public class AdRequestContext {

    public final int layoutId;
    public final int adxNativeAdMediaView;
    public final int adxNativeAdIconView;
    public final int adxNativeChoiceMarkView;
    public final int adxNativeAdTitleView;
    public final int adxNativeAdContentView;
    public final int adxNativeAdButtonClickView;
    public final int adxNativeAdCallView;
    public final int adxNativeAdDrawView;
    /**
     * The constructor leaves width, height and requestWidth alone. They start at -1 and can be
     * assigned afterwards.
     */
    public int width = -1;
    public int height = -1;
    public int requestWidth = -1;

    public AdRequestContext(Builder builder) {
        // Builder values are copied once, so later changes to the Builder do not affect this
        // context.
        this.layoutId = builder.layoutId;
        this.adxNativeAdMediaView = builder.adxNativeAdMediaView;
        this.adxNativeAdIconView = builder.adxNativeAdIconView;
        this.adxNativeChoiceMarkView = builder.adxNativeChoiceMarkView;
        this.adxNativeAdTitleView = builder.adxNativeAdTitleView;
        this.adxNativeAdContentView = builder.adxNativeAdContentView;
        this.adxNativeAdButtonClickView = builder.adxNativeAdButtonClickView;
        this.adxNativeAdCallView = builder.adxNativeAdCallView;
        this.adxNativeAdDrawView = builder.adxNativeAdDrawView;
    }

    public static class Builder {
        public final int layoutId;
        public int adxNativeAdMediaView;
        public int adxNativeAdIconView;
        public int adxNativeChoiceMarkView;
        public int adxNativeAdTitleView;
        public int adxNativeAdContentView;
        public int adxNativeAdButtonClickView;
        public int adxNativeAdCallView;
        public int adxNativeAdDrawView;

        /**
         * AdRules.isValid rejects a context whose layoutId is 0, so a nonzero layout id is
         * expected here.
         */
        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }
    }
}
