/*
 * Passes KsAdSDK feed-load results back to the NativeAdLoader callback of one request. A failure
 * becomes a LOAD_FAILED error that carries the SDK code and message. A non-empty result list
 * yields its first ad, wrapped in a KsFeedAdHolder.
 */
package app.download.core;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedAdLoadListener implements KsLoadManager.FeedAdListener {

    public final NativeAdLoader.ShowCallback showCallback;
    public final SmartAdParams session;

    @Override
    public void onError(int code, @NotNull String message) {
        KotlinChecks.checkArgumentNotNull(message, StringHelper.getString(StringHelper.getString("")));

        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(StringHelper.getString(StringHelper.getString("")));
        logBuilder.append(code);
        logBuilder.append(StringHelper.getString(StringHelper.getString("")));
        logBuilder.append(message);

        String logMessage = logBuilder.toString();
        AdLogger.debug(logMessage);
        NativeAdLoader.AdCallback callback = this.showCallback;

        SmartAdParams sessionInfo = this.session;
        // The error text is formatted in the default locale from the SDK code and message, in that
        // order.
        AdError2 error = new AdError2(sessionInfo, AdType.FEED, AdErrorCode.LOAD_FAILED,
                String.format(Locale.getDefault(), StringHelper.getString(StringHelper.getString("")), Arrays.copyOf(new Object[]{code, message}, 2)));
        callback.onError(error);
    }

    @Override
    public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {

        AdLogger.debug(StringHelper.getString(StringHelper.getString("")));

        // Only the first ad is used. A null or empty list reports neither success nor error, so
        // the callback receives nothing further for this request.
        if (list != null && !list.isEmpty()) {
            KsFeedAd candidate = list.get(0);
            this.showCallback.onAdLoaded(new KsFeedAdHolder(candidate, this.showCallback));
        }
    }

    public FeedAdLoadListener(NativeAdLoader.ShowCallback showCallback, SmartAdParams session) {
        this.showCallback = showCallback;
        this.session = session;
    }
}
