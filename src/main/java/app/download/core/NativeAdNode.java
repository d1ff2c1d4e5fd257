/*
 * Ad node that passes the ad unit id, label, source type and extras to the AdNode constructor. It
 * also keeps its own tag, label, source, view provider and request context, and its form type is
 * always 0.
 */
package app.download.core;

import mox.spx.adnqs.AdNode;

public class NativeAdNode extends AdNode {
    public final String adTag;
    public final String label;
    public final AdType adSource;
    public final AdViewProvider viewProvider;
    public final AdRequestContext bindingData;

    public NativeAdNode(String adTag, String label, AdType adSource, String adUnitId, AdViewProvider viewProvider,
            AdRequestContext bindingData, String extras) {
        super(adUnitId, label, adSource, extras);
        this.adTag = adTag;
        this.label = label;
        this.adSource = adSource;
        this.viewProvider = viewProvider;
        this.bindingData = bindingData;
    }

    @Override
    public int getFormType() {
        return 0;
    }
}
