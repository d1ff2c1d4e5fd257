package app.download.core;

public class AdEventHandler implements AdListener {
    public final ListenerMarker listener;

    @Override

    public void onAdFailed(AdError2 error) {
        error.toString();
        if ((AdTaskListener) listener == null) {
            throw new NullPointerException();
        }
    }
    @Override

    public void onAdLoaded(AdNodeWrapper response) {
        AdTaskListener taskListener = (AdTaskListener) this.listener;
        SmartAdParams session = null;
        if (taskListener == null) {
            throw new NullPointerException();
        }
        if (response == null) {
            throw new NullPointerException();
        }
        try {
            ItemState state;
            if (response.adProvider == null) {
                state = null;
            } else {
                state = response.adProvider.itemState;
            }
            if (state != null) {
                session = state.source;
            }
            response.adProvider.clear();
            if (session != null) {
                AdRules.recordShow(response.placementId, session.state);
                String k2 = AdRules.KEY_PREFIX + KeyDecoder.decode(StringHelper.getString("")) + response.placementId + KeyDecoder.decode(StringHelper.getString("")) + session.state;
                int count = SharedPrefs.getInt(k2, 0);
                SharedPrefs.putInt(k2, count + 1);
            }
            String placementId = response.placementId;
            KeyDecoder.decode(StringHelper.getString(""));
            AnalyticsEvents.reportLoaded(placementId, response.adType.mName);
        } catch (Exception e) {
            AdLog.error(KeyDecoder.decode(StringHelper.getString("")) + e.getMessage());
        }
    }
    @Override

    public void onAdClicked() {
        if ((AdTaskListener) listener == null) {
            throw new NullPointerException();
        }
    }
    @Override

    public void onAdClosed() {
        if ((AdTaskListener) listener == null) {
            throw new NullPointerException();
        }
    }

    public AdEventHandler(AdLoader loader, ListenerMarker listener) {
        this.listener = listener;
    }
}
