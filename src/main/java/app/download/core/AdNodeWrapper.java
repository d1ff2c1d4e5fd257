package app.download.core;

import mox.spx.adnqs.AdNode;

public class AdNodeWrapper extends AdNode {
    public BaseTask2 adProvider;

    public AdNodeWrapper(String adId, String adKind, AdType type, String extra, BaseTask2 provider) {
        super(adId, adKind, type, extra);
        this.adProvider = provider;
    }

    @Override
    public int getFormType() {
        return this.adProvider.getFlags();
    }
}
