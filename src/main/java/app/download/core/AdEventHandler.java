/*
 * Ad event listener that checks for a stored listener on every callback. When an ad loads, it
 * clears the ad provider, counts the show against the session state, and reports the load to
 * analytics. The failed, clicked and closed callbacks do nothing beyond the listener check.
 * Exceptions raised inside the load handling are logged, not rethrown.
 */
package app.download.core;

public class AdEventHandler implements AdListener {
    /**
     * Held as a ListenerMarker but cast to AdTaskListener in each callback; if it is null, every
     * callback throws NullPointerException.
     */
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
        // Stays null unless the provider has an ItemState parent, and that null skips the
        // show-count recording below.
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
                state = (ItemState) response.adProvider.parent;
            }
            if (state != null) {
                session = state.source;
            }
            response.adProvider.clear();
            if (session != null) {
                AdRules.recordShow(response.adUnitId, session.state);
                // The counter key joins KEY_PREFIX, the ad unit id and the session state, so each
                // unit and state pair gets its own count; e.g. a stored 2 is read and 3 is written
                // back.
                String k2 = AdRules.KEY_PREFIX + StringHelper.getString(StringHelper.getString("")) + response.adUnitId + StringHelper.getString(StringHelper.getString("")) + session.state;
                int count = SharedPrefs.getIntPref(k2, 0);
                SharedPrefs.putIntPref(k2, count + 1);
            }
            String placementId = response.adUnitId;
            StringHelper.getString(StringHelper.getString(""));
            // Reached with or without a session, so a load is reported even when no show was
            // counted.
            AnalyticsEvents.reportLoaded(placementId, response.adSlot.mName);
        } catch (Exception e) {
            // Exceptions from the steps above, including a failed ItemState cast, end here and do
            // not propagate to the ad SDK caller.
            DebugLog2.error(StringHelper.getString(StringHelper.getString("")) + e.getMessage());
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
