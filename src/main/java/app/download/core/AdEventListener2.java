package app.download.core;

import org.jetbrains.annotations.NotNull;

public final class AdEventListener2 implements NativeAdLoader.ShowCallback {
    public final AdSession session;
    public final SmartAdParams config;
    public final AdError2 listener;
    public final String adId;
    public final String adType;

    public AdEventListener2(AdSession session, SmartAdParams config, AdError2 listener, String adId, String adType) {
        this.session = session;
        this.config = config;
        this.listener = listener;
        this.adId = adId;
        this.adType = adType;
    }

    @Override
    public void onError(@NotNull AdError2 error) {
        KotlinChecks.checkArgumentNotNull(error, StringHelper.getString(StringHelper.getString("surf:surf-CAhT6WQ6NwHvu9HFNXSvBA==")));
        session.callback.onAdLoaded(new AdError2(config, AdType.BANNER, AdErrorCode.LOAD_FAILED, StringHelper.getString(StringHelper.getString("surf:surf-bM7b7E7b6ea7e6nK5LVJcpXe5dFrCuIKSfMmJI5Lq5Q=")), listener));
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("surf:surf-v+Y9SbiU7p2YfWYwgloVXg176Pq9T+2v5ZvmxBljH6o=")) + adId);

        String id = adId;
        StringHelper.getString(StringHelper.getString(""));
        AnalyticsEvents.reportError(id, error.toString());
        String failedId = adId;
        StringHelper.getString(StringHelper.getString(""));
        AdType type = AdType.NATIVE;
        AnalyticsEvents.reportFailure(failedId, StringHelper.getString("surf:surf-18CL+6AnPPEAlg73a2b3CA=="));
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdLoaded(@NotNull AdViewProvider view) {
        KotlinChecks.checkArgumentNotNull(view, StringHelper.getString(StringHelper.getString("surf:surf-uPVVfdCbm9wexfbk2Z/+hw==")));
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("surf:surf-/rlb2wc2vT6T1InCXXhJdN9jxIEwClUsIu2P/pDLfHw=")) + adId);
        String id = adId;
        StringHelper.getString(StringHelper.getString(""));
        AdType type = AdType.NATIVE;
        AnalyticsEvents.reportLoaded(id, StringHelper.getString("surf:surf-HfG5Cu/GvbpnIFVQU1jlVw=="));
        // 创建nativeAdNode
        NativeAdNode node = new NativeAdNode(adId, adType, AdType.NATIVE, "", view, session.request, null);
        session.callback.onAdError(node);
    }

    @Override
    public void onAdClicked() {
        // 输出广告点击的调试信息
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("surf:surf-tRcDrexUW43QHVlCZRLfG4QN0FvioAMecJQFqbyGgX4=")) + adId);

        String id = adId;
        StringHelper.getString(StringHelper.getString(""));
        AdType type = AdType.NATIVE;
        // 记录广告点击事件
        AnalyticsEvents.reportClick(id, StringHelper.getString("surf:surf-18CL+6AnPPEAlg73a2b3CA=="));

        // 调用回调的onAdClicked方法
        this.session.callback.onAdClicked();
    }

    @Override
    public void onShow() {
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("surf:surf-u44PUIOg9xe08Yok33yl6w==")) + adId);

        AdSession parent = this.session.parent;
        String id = adId;
        StringHelper.getString(StringHelper.getString(""));
        StringHelper.getString(StringHelper.getString(""));
        AdType type = AdType.NATIVE;
        AnalyticsEvents.reportShow(id, StringHelper.getString("surf:surf-18CL+6AnPPEAlg73a2b3CA=="));
    }
}
