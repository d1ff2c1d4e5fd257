/*
 * Turns ad controller events into debug logs, analytics reports and calls on the consumer's
 * AdListener. Each event is tagged with the stored placement id and position. Errors and loads
 * reach the consumer before their analytics reports are sent. Clicks and closes are reported first
 * and then passed on. Show events are only logged and reported.
 */
package app.download.core;

/**
 * Logs and reports ad lifecycle callbacks and forwards them to the consumer callback.
 */
public final class AdEventListener3 implements BaseAdController.AdEventListener {
    /**
     * Placement id, passed as the first argument of every analytics report and added to each debug
     * line.
     */
    public final String posId;
    /**
     * Used only in log text, never in reports or listener calls.
     */
    public final int position;
    public final SmartAdParams adSource;
    public final AdError2 adInfo;
    public final AdListener callback;
    /**
     * Copied into the AdNodeWrapper given to the consumer on load.
     */
    public final String slotId;

    public AdEventListener3(String posId, int position, SmartAdParams adSource,
                            AdError2 adInfo, AdListener callback, String slotId) {
        this.posId = posId;
        this.position = position;
        this.adSource = adSource;
        this.adInfo = adInfo;
        this.callback = callback;
        this.slotId = slotId;
    }

    @Override
    public void onAdError(AdError2 err) {
        DebugLog2.warn(err.toString());
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + posId
                + StringHelper.getString(StringHelper.getString("")) + position);

        DebugLog2.log(StringHelper.getString(StringHelper.getString("")) + err.getLabel()
                + StringHelper.getString(StringHelper.getString("")) + posId
                + StringHelper.getString(StringHelper.getString("")) + position);


        // The consumer hears of the failure before either report runs. The second report carries
        // the DEFAULT type name, not the error.
        callback.onAdFailed(err);
        String.valueOf(position);
        AnalyticsEvents.reportEventD(posId, err.toString());
        String.valueOf(position);
        AnalyticsEvents.reportEventJ2(posId, AdType.DEFAULT.mName);
    }

    @Override
    public void onAdLoaded(BaseTask2 task) {
        // Wraps the loaded task with both ids, type DEFAULT and an empty string, then reports the
        // load.
        callback.onAdLoaded(new AdNodeWrapper(posId, slotId, AdType.DEFAULT, "", task));

        StringHelper.getString(StringHelper.getString(""));
        String.valueOf(position);
        AnalyticsEvents.reportEventE(posId, AdType.DEFAULT.mName);
    }

    @Override
    public void onAdClicked() {
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + posId
                + StringHelper.getString(StringHelper.getString("")) + position);

        String.valueOf(position);
        AnalyticsEvents.reportEventI2(posId, AdType.DEFAULT.mName);
        callback.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + posId
                + StringHelper.getString(StringHelper.getString("")) + position);

        String.valueOf(position);
        AnalyticsEvents.reportEventD2(posId, AdType.DEFAULT.mName);
        callback.onAdClosed();
    }

    @Override
    public void onShow() {
        // The consumer callback has no show method to call here, so this event stops at logging
        // and the report.
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + posId
                + StringHelper.getString(StringHelper.getString("")) + position);
        StringHelper.getString(StringHelper.getString(""));
        String.valueOf(position);
        AnalyticsEvents.reportEventN(posId, AdType.DEFAULT.mName);
    }
}
