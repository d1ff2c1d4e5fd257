/*
 * Passes the bottom ad controller's events for one slot on to an AdListener, first reporting each
 * one to AnalyticsEvents with the slot id and name. A loaded ad reaches the listener wrapped in an
 * AdNodeWrapper of type DEFAULT.
 */
package app.download.core;

public final class BottomLoadCallback implements BaseAdController.AdEventListener {
    public final String slotId;
    public final int index;
    public final SmartAdParams request;
    public final AdError2 lastError;
    public final AdListener listener;
    public final String slotName;

    public BottomLoadCallback(String slotId, int index, SmartAdParams request, AdError2 lastError, AdListener listener, String slotName) {
        this.slotId = slotId;
        this.index = index;
        this.request = request;
        this.lastError = lastError;
        this.listener = listener;
        this.slotName = slotName;
    }

    @Override
    public void onAdError(AdError2 error) {
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + slotId + StringHelper.getString(StringHelper.getString("")) + index);
        AnalyticsEvents.reportLoadFail(slotId, error.toString());
        // The error given to this method goes only to the log and analytics. The listener gets a
        // new NO_FILL AdError2 of type NONE whose chained cause is lastError from construction.
        listener.onAdFailed(new AdError2(request, AdType.NONE, AdErrorCode.NO_FILL, StringHelper.getString(StringHelper.getString("")), lastError));
    }

    @Override
    public void onAdLoaded(BaseTask2 ad) {
        AnalyticsEvents.reportAdLoaded(slotId, slotName);
        listener.onAdLoaded(new AdNodeWrapper(slotId, slotName, AdType.DEFAULT, "", ad));
    }

    @Override
    public void onAdClicked() {
        AnalyticsEvents.reportAdClicked(slotId, slotName);
        listener.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        AnalyticsEvents.reportAdClosed(slotId, slotName);
        listener.onAdClosed();
    }

    @Override
    public void onShow() {
        // Shown is reported only to analytics; the AdListener gets no shown callback from here.
        AnalyticsEvents.reportAdShown(slotId, slotName);
    }
}
