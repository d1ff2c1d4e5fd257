/*
 * Collects ad-log fields into one AdLogInfo through chained setters. Each setter writes a single
 * field of that shared record and returns the same builder, so calls can be strung together in any
 * order. getInfo and the public info field expose the same object, so values show up there as soon
 * as they are set. report is the one method that acts instead of storing: it hands its arguments
 * to the record's reporter, creating a default one first if needed.
 */
package com.kwad.sdk.core.adlog.info;

import com.kwad.sdk.core.adlog.detail.AdLogDetail;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.function.ResultCallback;
import com.kwad.sdk.utils.NetworkUtils;

import app.download.core.UiStringHelper;

public final class AdLogBuilder {

	/**
	 * Created once with the builder and never reassigned. Every setter mutates this same record,
	 * and it is the object getInfo returns.
	 */
	public final AdLogInfo info = new AdLogInfo();

	public final AdLogInfo getInfo() {
		return info;
	}

	public final AdLogBuilder setTimestamp(long value) {
		info.timestamp = value;
		return this;
	}

	public final AdLogBuilder setReporter(AdLogDetail value) {
		info.reporter = value;
		return this;
	}

	/**
	 * If setReporter was never called, or was given null, a new AdLogDetail is created and kept in
	 * the record. Later report calls then reuse that reporter. The builder is returned so chaining
	 * can continue after reporting.
	 */
	public final AdLogBuilder report(AdTemplate adTemplate, String sessionId, String jsonStr, ResultCallback<AdTrackLog> callback) {
		if (info.reporter == null) {
			info.reporter = new AdLogDetail();
		}
		info.reporter.report(adTemplate, sessionId, jsonStr, callback);
		return this;
	}

	public final AdLogBuilder setSourceType(int value) {
		info.sourceType = value;
		return this;
	}

	public final AdLogBuilder setPageType(int value) {
		info.pageType = value;
		return this;
	}

	public final AdLogBuilder setPageSource(int value) {
		info.pageSource = value;
		return this;
	}

	public final AdLogBuilder setDownloadSource(int value) {
		info.downloadSource = value;
		return this;
	}

	public final AdLogBuilder setActionType(int value) {
		info.actionType = value;
		return this;
	}

	public final AdLogBuilder setPosition(int value) {
		info.position = value;
		return this;
	}

	public final AdLogBuilder setPositionType(int value) {
		info.positionType = value;
		return this;
	}

	public final AdLogBuilder setExtraType(int value) {
		info.extraType = value;
		return this;
	}

	public final AdLogBuilder setPlayType(int value) {
		info.playType = value;
		return this;
	}

	public final AdLogBuilder setLiveType(int value) {
		info.liveType = value;
		return this;
	}

	/**
	 * Unlike the other int setters, this routes through AdLogInfo's own setPlayDuration method
	 * instead of assigning the field directly.
	 */
	public final AdLogBuilder setPlayDuration(int value) {
		info.setPlayDuration(value);
		return this;
	}

	public final AdLogBuilder setVideoStatus(int value) {
		info.videoStatus = value;
		return this;
	}

	public final AdLogBuilder setPageDuration(int value) {
		info.pageDuration = value;
		return this;
	}

	public final AdLogBuilder setErrorCode(int value) {
		info.errorCode = value;
		return this;
	}

	public final AdLogBuilder setPlayProgress(int value) {
		info.playProgress = value;
		return this;
	}

	public final AdLogBuilder setPageId(String value) {
		info.pageId = value;
		return this;
	}

	public final AdLogBuilder setLiveId(String value) {
		info.liveId = value;
		return this;
	}

	public final AdLogBuilder setLiveRoomId(String value) {
		info.liveRoomId = value;
		return this;
	}

	public final AdLogBuilder setLiveTitle(String value) {
		info.liveTitle = value;
		return this;
	}

	public final AdLogBuilder setNetworkInfo(NetworkUtils.NetworkInfo value) {
		info.networkInfo = value;
		return this;
	}

	public final AdLogBuilder setLocation(double value) {
		info.location = value;
		return this;
	}

	/**
	 * Stores the single size as its decimal text, so 1080 is stored as "1080". This overwrites any
	 * value set by the two-argument overload.
	 */
	public final AdLogBuilder setVideoSize(int size) {
		info.videoSize = String.valueOf(size);
		return this;
	}

	/**
	 * The text is built by UiStringHelper from the width, a string it decodes from its first
	 * argument, and then the height. The result replaces any value set by the one-argument
	 * overload.
	 */
	public final AdLogBuilder setVideoSize(int width, int height) {
		info.videoSize = UiStringHelper.appendDecodedIntAndBuild("Qw==", UiStringHelper.newBuilderWithInt(width),
				height);
		return this;
	}

}
