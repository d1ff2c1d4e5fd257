/*
 * Requests ads for a scene and hands the results to a Callback2 on the UI thread. requestSingle
 * and requestAggregation each pick an ad style and count, and requestAds applies them to a clone
 * of the scene. requestAds then passes an ImpInfo to requestInternal, which sends a BaseRequest
 * and turns the network callback into RequestListener calls. Empty data and network failures
 * become onError. A non-empty result is posted twice to the UI thread: first its template count,
 * then the wrapped AdResultItem list, followed by a load-duration report.
 */
package com.kwad.components.core.adload;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.network.BaseRequest;
import com.kwad.components.core.request.AdRequest;
import com.kwad.components.core.request.RequestListener;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.report.AdStatReporter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.network.Request2;
import com.kwad.sdk.core.network.ResponseCallback;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.BaseResultData;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.ScheduledTask;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;

public final class AdRequester {

	/**
	 * Ad count that requestAggregation asks for.
	 */
	public static int aggregationNum = 4;

	/**
	 * Ad count that requestSingle asks for.
	 */
	public static int singleNum = 1;

	public static int maxNum = 12;

	/**
	 * `time` must be a SystemClock.elapsedRealtime value; a start of 1000 and an end of 1450
	 * report 450 ms. Only the first template is reported, and nothing is sent if the list is empty
	 * or its first entry is null.
	 */
	public static void reportLoadTime(AdResultData adResultData, long time) {
		long endTime = SystemClock.elapsedRealtime();
		if (adResultData.getAdTemplateList().size() > 0) {
			AdTemplate adTemplate = adResultData.getAdTemplateList().get(0);
			if (adTemplate != null) {
				AdStatReporter.getInstance().reportLoadDuration(adTemplate, endTime - time);
			}
		}
	}

	/**
	 * Uses ad style 17 with singleNum, and tags the results with AdLoadType.SINGLE.
	 */
	public static void requestSingle(@NonNull SceneImpl sceneImpl, Callback2 callback) {
		requestAds(17, singleNum, sceneImpl, AdLoadType.SINGLE, callback);
	}

	/**
	 * Uses ad style 15 with aggregationNum, and tags the results with AdLoadType.AGGREGATION.
	 */
	public static void requestAggregation(@NonNull SceneImpl sceneImpl, Callback2 callback) {
		requestAds(15, aggregationNum, sceneImpl, AdLoadType.AGGREGATION, callback);
	}

	/**
	 * Wraps every template with the same tag, keeping the input order; an empty input gives an
	 * empty list. requestAds passes the load type as the tag.
	 */
	public static List<AdResultItem> toResultList(List<AdTemplate> adTemplates, int resultTag) {
		List<AdResultItem> result = new ArrayList<AdResultItem>();
		for (AdTemplate template : adTemplates) {
			result.add(new AdResultItem(template, resultTag));
		}
		return result;
	}

	/**
	 * Raw-typed pass-through to toResultList, so the element types are not checked at compile
	 * time.
	 */
	public static List convert(List adTemplates, int resultTag) {
		return toResultList(adTemplates, resultTag);
	}

	/**
	 * requestAds calls each of these on the UI thread. onRequestResult is posted before
	 * onAdsLoaded.
	 */
	public interface Callback2 {
		void onError(int code, String msg);

		void onRequestResult(int adNumber);

		void onAdsLoaded(@Nullable List<AdResultItem> resultList);
	}

	public static void requestInternal(ImpInfo impInfo, List<String> ads, boolean flag, boolean flag1,
			@NonNull RequestListener listener, boolean isTraditional) {
		new BaseRequest(impInfo) {
			@Override
			@NonNull
			public final Request2 createRequest() {
				return buildRequest();
			}

			@Override
			@NonNull
			public final AdRequest buildRequest() {
				// The request is built from impInfo alone.
				AdRequest request = new AdRequest(impInfo, (List) null, false, null);
				request.setRequestType(true ? 1 : 0);
				return request;
			}
		}.request(new ResponseCallback() {

			private void handleResult(@NonNull AdResultData adResultData) {
				// An empty result is reported as EMPTY_DATA rather than passed to onResult. A
				// non-empty testErrorMsg replaces the default message.
				if (adResultData.isAdResultDataEmpty() && !false) {
					String msg = ErrorCode.EMPTY_DATA.msg;
					if (!TextUtils.isEmpty(adResultData.testErrorMsg)) {
						msg = adResultData.testErrorMsg;
					}
					listener.onError(ErrorCode.EMPTY_DATA.errorCode, msg);
				} else {
					listener.onResult(adResultData);
				}

			}

			private void handleError(int errCode, String errMsg) {
				listener.onError(errCode, errMsg);
			}

			public final void onError(@NonNull Request2 request2, int errCode, String errMsg) {
				handleError(errCode, errMsg);
			}

			public final void onSuccess(@NonNull Request2 request2, @NonNull BaseResultData baseResultData) {
				// Assumes the parsed response is an AdResultData.
				handleResult((AdResultData) baseResultData);
			}
		});
	}

	public static void requestAds(int adStyle, int adNum, @NonNull SceneImpl sceneImpl, int type, Callback2 callback) {
		// Style and count are set on the object returned by clone(), not on the scene object the
		// caller passed in.
		sceneImpl = sceneImpl.clone();
		// Captured before sending, so the duration reported later covers the whole round trip.
		final long startTime = SystemClock.elapsedRealtime();
		sceneImpl.setAdStyle(adStyle);
		sceneImpl.setAdNum(adNum);
		requestInternal(new ImpInfo(sceneImpl), null, false, true, new RequestListener() {
			@Override
			public final void onResult(@NonNull final AdResultData adResultData) {
				IoUtils.runOnUiThread(new ScheduledTask() {
					public final void doTask() {
						try {
							// A throwable from onRequestResult is only logged, which keeps it from
							// propagating out of the UI-thread task. onAdsLoaded below has no such
							// guard.
							callback.onRequestResult(adResultData.getAdTemplateList().size());
						} catch (Throwable error) {
							Logger2.printStackTraceOnly(error);
						}
					}
				});
				IoUtils.runOnUiThread(new ScheduledTask() {
					public final void doTask() {
						// The load type becomes each item's tag.
						callback.onAdsLoaded(convert(adResultData.getAdTemplateList(), type));
						reportRequestTime(adResultData, startTime);
					}

				});
			}

			// Logs the code and message, then forwards both unchanged on the UI thread.
			public final void onError(int i, String s) {
				IoUtils.runOnUiThread(new ScheduledTask() {

					public final void doTask() {
						Logger2.w(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(String.format(StringHelper.getString(""), new Object[] { Integer.valueOf(i), s })).toString());
						callback.onError(i, s);
					}

				});
			}

		}, false);
	}

	public static void reportRequestTime(AdResultData adResultData, long startTime) {
		reportLoadTime(adResultData, startTime);
	}
}
