/*
 * Collects timing and metadata for one network request into a NetworkRecord and passes it to a
 * NetworkReportListener looked up through ServiceProvider. Callers use the public record* methods.
 * Each one delegates to a private setter that stores the value, usually logs it through
 * lastMarkMulti, and returns this so calls can be chained. Durations come from
 * SystemClock.elapsedRealtime marks, with -1 meaning "not marked", so each cost is filled in only
 * once its earlier mark exists: request start, connected, response start, response received, then
 * parsed. report() then either skips ignored URLs, sends a reduced failure record for any HTTP
 * code other than 200, or sends the whole record when the total time falls within 0 to 30000 ms.
 */
package com.kwad.sdk.core.network.report;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.NetworkInfo2;
import com.kwad.sdk.core.network.NetworkRecord;
import com.kwad.sdk.core.network.NetworkReportListener;
import com.kwad.sdk.ip.direct.IpSelector;
import com.kwad.sdk.service.ServiceProvider;

import java.util.Random;

import app.download.core.StringHelper;

public final class NetworkReporter implements NetworkStatRecorder {
	public static boolean logEnabled = true;
	public NetworkRecord record;
	public static double randomSample = 1.0;

	public static String logTag = "";
	/**
	 * Each mark holds -1 until it is set: A by markConnected, B by markResponseStart, C by
	 * markResponseReceived. Later steps subtract one mark from another, so a step that runs before
	 * its earlier mark leaves its cost unset.
	 */
	public long lastMarkA;
	public long lastMarkB;
	public long lastMarkC;

	public static volatile boolean initialized;

	/**
	 * All three marks start at -1 so isValidTime rejects them until they are set. randomSample is
	 * static, so each new instance replaces the value that every instance sees.
	 */
	public NetworkReporter() {
		lastMarkA = -1;
		lastMarkB = -1;
		lastMarkC = -1;
		record = new NetworkRecord();
		randomSample = new Random().nextDouble();
	}

	private NetworkReporter markRequestStart() {
		record.requestStartTime = SystemClock.elapsedRealtime();
		return this;
	}

	private NetworkReporter markResponseStart() {
		lastMarkB = SystemClock.elapsedRealtime();
		lastMarkMulti(StringHelper.getString("") + lastMarkB);

		return this;
	}

	/**
	 * Both marks must be set. For example, connected at 1200 and response start at 1350 give a
	 * waitingCost of 150.
	 */
	private NetworkReporter calcWaitingCost() {
		if ((isValidTime(lastMarkA)) && (isValidTime(lastMarkB))) {
			record.waitingCost = lastMarkB - lastMarkA;
			lastMarkMulti(StringHelper.getString("") + record.waitingCost);
		}
		return this;
	}

	/**
	 * Needs recordRequestStart first. If recordRequestCreated has already run, connectCost leaves
	 * out creation time: start 1000, created 1040 and connected 1200 give connectedCost 200 and
	 * connectCost 160.
	 */
	private NetworkReporter markConnected() {
		if (isValidTime(record.requestStartTime)) {
			lastMarkA = SystemClock.elapsedRealtime();
			record.connectedCost = (lastMarkA - record.requestStartTime);
			if (isValidTime(record.requestCreateCost)) {
				record.connectCost = (record.connectedCost - record.requestCreateCost);
			}
			lastMarkMulti(StringHelper.getString("") + record.connectedCost);
			lastMarkMulti(StringHelper.getString("") + record.connectCost);
		}
		return this;
	}

	/**
	 * Needs recordResponseStart first, because the cost is measured from lastMarkB. lastMarkC is
	 * set here for the parse step.
	 */
	private NetworkReporter markResponseReceived() {
		if (isValidTime(lastMarkB)) {
			lastMarkC = SystemClock.elapsedRealtime();
			record.responseCost = (lastMarkC - lastMarkB);
			lastMarkMulti(StringHelper.getString("") + record.responseCost);
		}
		return this;
	}

	/**
	 * Measures from the received mark to now, then lets adjustParseCost replace short values
	 * before the result is logged.
	 */
	private NetworkReporter markResponseParsed() {
		if (isValidTime(lastMarkC)) {
			record.parseCost = (SystemClock.elapsedRealtime() - lastMarkC);
			adjustParseCost();
			long parseCost = record.parseCost;
			lastMarkMulti(StringHelper.getString("") + parseCost);
		}
		return this;
	}

	// With status 1, parse costs below the threshold are dropped.
	private void adjustParseCost() {
		NetworkRecord record = this.record;
		if (record != null && record.status == 1 && !isAboveThreshold(record.parseCost)) {
			// -1 is the same "not measured" value that isValidTime rejects. A 30 ms parse is
			// dropped, while a 50 ms parse is kept.
			this.record.parseCost = -1L;
		}
	}

	/**
	 * Copies IpSelector's current latency figures, narrowing each to int.
	 */
	private NetworkReporter setIpLatencies() {
		record.recommendAvgLatency = ((int) IpSelector.getRecommendAvgLatency());
		record.backupAvgLatency = ((int) IpSelector.getBackUpAvgLatency());
		record.otherBestLatency = ((int) IpSelector.getOtherBestLatency());
		return this;
	}

	/**
	 * The failure record carries only the error message, host, URL, HTTP code, IP info and
	 * direct-IP flag, with no timings. The log line is written even when no listener is
	 * registered.
	 */
	private void reportFailure() {
		NetworkInfo2 info = toReportData(record);
		NetworkReportListener listener = ServiceProvider.get(NetworkReportListener.class);
		if (listener != null) {
			listener.onReportError(info);
		}
		Logger2.d(StringHelper.getString(""), StringHelper.getString("") + info.toJson().toString());
	}

	private NetworkReporter setElapsedTotal(long totalCost) {
		record.totalCost = totalCost;
		lastMarkMulti(StringHelper.getString("") + totalCost);
		return this;
	}

	/**
	 * The bound is inclusive, so exactly 50 ms counts as above the threshold.
	 */
	public static boolean isAboveThreshold(long cost) {
		return (cost >= 50L);
	}

	/**
	 * Only -1 is treated as unset; zero and other negative values pass.
	 */
	public static boolean isValidTime(long time) {
		return time != -1L;
	}

	private NetworkReporter setCostTime(long costTime) {
		record.costTime = costTime;
		lastMarkMulti(StringHelper.getString("") + costTime);
		return this;
	}

	public static NetworkInfo2 toReportData(NetworkRecord networkRecord) {
		NetworkInfo2 info = new NetworkInfo2();
		info.errorMsg = networkRecord.errorMsg;
		info.host = networkRecord.host;
		info.url = networkRecord.url;
		info.httpCode = networkRecord.httpCode;
		info.ipInfo = networkRecord.ipInfo;
		info.directIp = networkRecord.directIp;
		return info;
	}

	/**
	 * A null or empty URL counts as ignored. Otherwise the lower-cased URL is checked for three
	 * substrings, and any match ignores it.
	 */
	public static boolean isIgnoredUrl(@NonNull NetworkInfo2 networkInfo) {
		if (TextUtils.isEmpty(networkInfo.url)) {
			return true;
		}
		String lowerUrl = networkInfo.url.toLowerCase();
		if ((lowerUrl.contains(StringHelper.getString(""))) || (lowerUrl.contains(StringHelper.getString(""))) || (lowerUrl.contains(StringHelper.getString("")))) {

			return true;
		}
		return false;
	}

	private NetworkReporter setHttpCode(int httpCode) {
		record.httpCode = httpCode;
		lastMarkMulti(StringHelper.getString("") + httpCode);
		return this;
	}

	private NetworkReporter setStatus(int status) {
		record.status = status;
		lastMarkMulti(StringHelper.getString("") + status);
		return this;
	}

	private NetworkReporter setResult(int result) {
		record.result = result;
		lastMarkMulti(StringHelper.getString("") + result);
		return this;
	}

	public static void lastMarkMulti(String msg) {
		if (logEnabled) {
			Logger2.d(StringHelper.getString(""), msg);
		}
	}

	/**
	 * An empty URL leaves the record unchanged. The full URL is always stored; only the logged
	 * copy is cut to the text before the separator. String.split treats that separator as a
	 * regular expression.
	 */
	private NetworkReporter setUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return this;
		}
		record.url = url;
		if (url.contains(StringHelper.getString(""))) {
			String[] parts = url.split(StringHelper.getString(""));

			if (parts.length > 0) {
				url = parts[0];
			}
		}
		if (!TextUtils.isEmpty(url)) {
			lastMarkMulti(StringHelper.getString("") + url);
		}
		return this;
	}

	/**
	 * If parsing throws, the exception is logged and record.host keeps its earlier value.
	 */
	private NetworkReporter setHost(String url) {
		try {
			Uri uri = Uri.parse(url);
			record.host = uri.getHost();
			lastMarkMulti(StringHelper.getString("") + record.host);
		} catch (Exception e) {
			Logger2.e(StringHelper.getString(""), Log.getStackTraceString(e));
		}
		return this;
	}

	private NetworkReporter setErrorMsg(String errorMsg) {
		record.errorMsg = errorMsg;
		lastMarkMulti(errorMsg);
		return this;
	}

	/**
	 * Besides ipInfo, this also stores IpSelector's current IP as csInfo and refreshes the
	 * latencies, so they reflect IpSelector at the moment of this call.
	 */
	private NetworkReporter setIpInfo(String ipInfo) {
		record.ipInfo = ipInfo;
		lastMarkMulti(StringHelper.getString("") + ipInfo);
		setCsInfo(IpSelector.getCurrentIp());
		setIpLatencies();
		return this;
	}

	private NetworkReporter setCpInfo(String cpInfo) {
		record.cpInfo = cpInfo;
		lastMarkMulti(StringHelper.getString("") + cpInfo);
		return this;
	}

	private NetworkReporter setCsInfo(String csInfo) {
		record.csInfo = csInfo;
		return this;
	}

	@Override
	public final NetworkStatRecorder recordRequestStart() {
		return markRequestStart();
	}

	@Override
	public final NetworkStatRecorder recordResponseStart() {
		return markResponseStart();
	}

	@Override
	public final NetworkStatRecorder recordWaitingCost() {
		return calcWaitingCost();
	}

	@Override
	public final NetworkStatRecorder recordConnected() {
		markConnected();
		return this;
	}

	/**
	 * Needs recordRequestStart first. markConnected subtracts this value, so call it before
	 * recordConnected or connectCost stays unset.
	 */
	@Override
	public final NetworkStatRecorder recordRequestCreated() {
		if (isValidTime(record.requestStartTime)) {
			record.requestCreateCost = SystemClock.elapsedRealtime() - record.requestStartTime;
			lastMarkMulti(StringHelper.getString("") + record.requestCreateCost);
		}
		return this;
	}

	@Override
	public final NetworkStatRecorder recordResponseReceived() {
		return markResponseReceived();
	}

	@Override
	public final NetworkStatRecorder recordResponseParsed() {
		return markResponseParsed();
	}

	@Override
	public final NetworkStatRecorder recordCostTime(long costTime) {
		return setCostTime(costTime);
	}

	@Override
	public final NetworkStatRecorder recordHttpCode(int httpCode) {
		return setHttpCode(httpCode);
	}

	@Override
	public final NetworkStatRecorder recordStatus(int status) {
		return setStatus(1);
	}

	@Override
	public final NetworkStatRecorder recordResult(int result) {
		return setResult(result);
	}

	/**
	 * Any non-zero mode sets directIp to 1. Mode 0 stores the mode but leaves directIp unchanged.
	 */
	@Override
	public final NetworkStatRecorder recordDirectIpMode(int mode) {
		if (mode != 0) {
			record.directIp = 1;
		}
		record.directIpMode = mode;
		return this;
	}

	@Override
	public final NetworkStatRecorder recordUrl(String url) {
		return setUrl(url);
	}

	@Override
	public final NetworkStatRecorder recordHost(String url) {
		return setHost(url);
	}

	@Override
	public final NetworkStatRecorder recordErrorMsg(String errorMsg) {
		return setErrorMsg(errorMsg);
	}

	@Override
	public final NetworkStatRecorder recordIpInfo(String ipInfo) {
		return setIpInfo(ipInfo);
	}

	@Override
	public final NetworkStatRecorder recordCpInfo(String cpInfo) {
		return setCpInfo(cpInfo);
	}

	@Override
	public final void report() {
		NetworkInfo2 info = record;
		if (isIgnoredUrl(info)) {
			return;
		}
		// Every code other than 200, including 0 and redirects, takes the failure path, and no
		// total time is computed.
		int i = record.httpCode;
		if (i != 200) {
			reportFailure();
			return;
		}
		// Total time is now minus the request start, or -1 when recordRequestStart never ran.
		long elapsed = SystemClock.elapsedRealtime();
		boolean isValidTime = isValidTime(record.requestStartTime);
		if (isValidTime) {
			i = 1;
		} else {
			i = 0;
		}
		if (i != 0) {
			elapsed -= record.requestStartTime;
		} else {
			elapsed = -1;
		}
		elapsed = setElapsedTotal(elapsed).record.totalCost;
		// totalCost is stored either way, but only values from 0 to 30000 ms are sent. For
		// example, start 1000 and now 4000 gives 3000, which is reported; -1 or 31000 is not
		// reported.
		if ((elapsed <= 30000L) && (elapsed > -1L)) {
			NetworkReportListener listener = ServiceProvider.get(NetworkReportListener.class);
			if (listener != null) {
				listener.onReportRecord(record);
			}
			lastMarkMulti(StringHelper.getString("") + record.toString());
		}
	}
}
