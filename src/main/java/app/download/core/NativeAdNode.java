package app.download.core;

import mox.spx.adnqs.AdNode;

/**
 * A loaded native ad kept for its slot: the slot it was asked for (adTag), the source that filled it, the view
 * provider that draws it and the request context it is bound to.
 */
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
