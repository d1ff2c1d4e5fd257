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
	public long lastMarkA;
	public long lastMarkB;
	public long lastMarkC;

	public static volatile boolean initialized;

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

	private NetworkReporter calcWaitingCost() {
		if ((isValidTime(lastMarkA)) && (isValidTime(lastMarkB))) {
			record.waitingCost = lastMarkB - lastMarkA;
			lastMarkMulti(StringHelper.getString("") + record.waitingCost);
		}
		return this;
	}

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

	private NetworkReporter markResponseReceived() {
		if (isValidTime(lastMarkB)) {
			lastMarkC = SystemClock.elapsedRealtime();
			record.responseCost = (lastMarkC - lastMarkB);
			lastMarkMulti(StringHelper.getString("") + record.responseCost);
		}
		return this;
	}

	private NetworkReporter markResponseParsed() {
		if (isValidTime(lastMarkC)) {
			record.parseCost = (SystemClock.elapsedRealtime() - lastMarkC);
			adjustParseCost();
			long l = record.parseCost;
			lastMarkMulti(StringHelper.getString("") + l);
		}
		return this;
	}

	// With status 1, parse costs below the threshold are dropped.
	private void adjustParseCost() {
		NetworkRecord record = this.record;
		if (record != null && record.status == 1 && !isAboveThreshold(record.parseCost)) {
			this.record.parseCost = -1L;
		}
	}

	private NetworkReporter setIpLatencies() {
		record.recommendAvgLatency = ((int) IpSelector.getRecommendAvgLatency());
		record.backupAvgLatency = ((int) IpSelector.getBackUpAvgLatency());
		record.otherBestLatency = ((int) IpSelector.getOtherBestLatency());
		return this;
	}

	private void reportFailure() {
		NetworkInfo2 localNetworkInfo2 = toReportData(record);
		NetworkReportListener localNetworkReportListener = ServiceProvider.get(NetworkReportListener.class);
		if (localNetworkReportListener != null) {
			localNetworkReportListener.onReportError(localNetworkInfo2);
		}
		Logger2.d(StringHelper.getString(""), StringHelper.getString("") + localNetworkInfo2.toJson().toString());
	}

	private NetworkReporter setElapsedTotal(long paramLong) {
		record.totalCost = paramLong;
		lastMarkMulti(StringHelper.getString("") + paramLong);
		return this;
	}

	public static boolean isAboveThreshold(long paramLong) {
		return (paramLong >= 50L);
	}

	public static boolean isValidTime(long paramLong) {
		return paramLong != -1L;
	}

	private NetworkReporter setCostTime(long paramLong) {
		record.costTime = paramLong;
		lastMarkMulti(StringHelper.getString("") + paramLong);
		return this;
	}

	public static NetworkInfo2 toReportData(NetworkRecord paramNetworkRecord) {
		NetworkInfo2 localNetworkInfo2 = new NetworkInfo2();
		localNetworkInfo2.errorMsg = paramNetworkRecord.errorMsg;
		localNetworkInfo2.host = paramNetworkRecord.host;
		localNetworkInfo2.url = paramNetworkRecord.url;
		localNetworkInfo2.httpCode = paramNetworkRecord.httpCode;
		localNetworkInfo2.ipInfo = paramNetworkRecord.ipInfo;
		localNetworkInfo2.directIp = paramNetworkRecord.directIp;
		return localNetworkInfo2;
	}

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

	private NetworkReporter setHttpCode(int paramInt) {
		record.httpCode = paramInt;
		lastMarkMulti(StringHelper.getString("") + paramInt);
		return this;
	}

	private NetworkReporter setStatus(int paramInt) {
		record.status = paramInt;
		lastMarkMulti(StringHelper.getString("") + paramInt);
		return this;
	}

	private NetworkReporter setResult(int paramInt) {
		record.result = paramInt;
		lastMarkMulti(StringHelper.getString("") + paramInt);
		return this;
	}

	public static void lastMarkMulti(String msg) {
		if (logEnabled) {
			Logger2.d(StringHelper.getString(""), msg);
		}
	}

	private NetworkReporter setUrl(String paramString) {
		if (TextUtils.isEmpty(paramString)) {
			return this;
		}
		record.url = paramString;
		if (paramString.contains(StringHelper.getString(""))) {
			String[] parts = paramString.split(StringHelper.getString(""));

			if (parts.length > 0) {
				paramString = parts[0];
			}
		}
		if (!TextUtils.isEmpty(paramString)) {
			lastMarkMulti(StringHelper.getString("") + paramString);
		}
		return this;
	}

	private NetworkReporter setHost(String paramString) {
		try {
			Uri localUri = Uri.parse(paramString);
			record.host = localUri.getHost();
			lastMarkMulti(StringHelper.getString("") + record.host);
		} catch (Exception localException) {
			Logger2.e(StringHelper.getString(""), Log.getStackTraceString(localException));
		}
		return this;
	}

	private NetworkReporter setErrorMsg(String paramString) {
		record.errorMsg = paramString;
		lastMarkMulti(paramString);
		return this;
	}

	private NetworkReporter setIpInfo(String paramString) {
		record.ipInfo = paramString;
		lastMarkMulti(StringHelper.getString("") + paramString);
		setCsInfo(IpSelector.getCurrentIp());
		setIpLatencies();
		return this;
	}

	private NetworkReporter setCpInfo(String paramString) {
		record.cpInfo = paramString;
		lastMarkMulti(StringHelper.getString("") + paramString);
		return this;
	}

	private NetworkReporter setCsInfo(String paramString) {
		record.csInfo = paramString;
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
	public final NetworkStatRecorder recordCostTime(long paramLong) {
		return setCostTime(paramLong);
	}

	@Override
	public final NetworkStatRecorder recordHttpCode(int paramInt) {
		return setHttpCode(paramInt);
	}

	@Override
	public final NetworkStatRecorder recordStatus(int paramInt) {
		return setStatus(1);
	}

	@Override
	public final NetworkStatRecorder recordResult(int paramInt) {
		return setResult(paramInt);
	}

	@Override
	public final NetworkStatRecorder recordDirectIpMode(int paramInt) {
		if (paramInt != 0) {
			record.directIp = 1;
		}
		record.directIpMode = paramInt;
		return this;
	}

	@Override
	public final NetworkStatRecorder recordUrl(String paramString) {
		return setUrl(paramString);
	}

	@Override
	public final NetworkStatRecorder recordHost(String paramString) {
		return setHost(paramString);
	}

	@Override
	public final NetworkStatRecorder recordErrorMsg(String paramString) {
		return setErrorMsg(paramString);
	}

	@Override
	public final NetworkStatRecorder recordIpInfo(String paramString) {
		return setIpInfo(paramString);
	}

	@Override
	public final NetworkStatRecorder recordCpInfo(String paramString) {
		return setCpInfo(paramString);
	}

	@Override
	public final void report() {
		NetworkInfo2 localNetworkInfo2 = record;
		if (isIgnoredUrl(localNetworkInfo2)) {
			return;
		}
		int i = record.httpCode;
		if (i != 200) {
			reportFailure();
			return;
		}
		long l = SystemClock.elapsedRealtime();
		boolean isValidTime = isValidTime(record.requestStartTime);
		if (isValidTime) {
			i = 1;
		} else {
			i = 0;
		}
		if (i != 0) {
			l -= record.requestStartTime;
		} else {
			l = -1;
		}
		l = setElapsedTotal(l).record.totalCost;
		if ((l <= 30000L) && (l > -1L)) {
			NetworkReportListener localNetworkReportListener = ServiceProvider.get(NetworkReportListener.class);
			if (localNetworkReportListener != null) {
				localNetworkReportListener.onReportRecord(record);
			}
			lastMarkMulti(StringHelper.getString("") + record.toString());
		}
	}
}
