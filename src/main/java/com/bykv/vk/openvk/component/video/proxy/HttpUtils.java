/*
 * Static helpers for a local proxy that relays HTTP responses. They check an upstream
 * HttpResponse, work out its body length from headers that depend on the status code, and rebuild
 * header text for the client, either from the live response or from a CacheEntry. They also record
 * new entries in a CacheStore. Thread helpers move work onto or off the Android main thread, and
 * the close helpers swallow every throwable so cleanup cannot throw. Debug logging only happens
 * while VideoCacheManager.debugEnabled is set.
 */
package com.bykv.vk.openvk.component.video.proxy;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.cache3.Playlist;
import com.bykv.vk.openvk.component.video.cache3.VideoCacheManager;
import com.bykv.vk.openvk.component.video.cache.db.CacheEntry;
import com.bykv.vk.openvk.component.video.cache.db.CacheStore;
import com.bykv.vk.openvk.component.video.http.HttpRequest;
import com.bykv.vk.openvk.component.video.http.HttpResponse;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.Closeable;
import java.io.RandomAccessFile;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import app.download.core.UiStringHelper;
import app.download.core.StringHelper;

public final class HttpUtils {

	/**
	 * Bound to the main looper, so tasks posted here run on the UI thread; it is created once at
	 * class load.
	 */
	public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
	public static final Charset DEFAULT_CHARSET = Charset.forName(StringHelper.getString(""));

	/**
	 * A null url always gives false; otherwise the url must start with one fixed prefix or equal
	 * one of two exact strings.
	 */
	public static boolean isValidUrl(String url) {
		return url != null && (url.startsWith(StringHelper.getString("")) || StringHelper.getString("").equals(url)
				|| StringHelper.getString("").equals(url));
	}

	/**
	 * The lower bound of 1 means callers that size pools or divide by this value never get 0.
	 */
	public static int getCpuCount() {
		return Math.max(Runtime.getRuntime().availableProcessors(), 1);
	}

	public static boolean isMainThread() {
		return Thread.currentThread() == Looper.getMainLooper().getThread();
	}

	/**
	 * A null task is ignored. On the main thread the task runs at once, so it finishes before this
	 * returns; from any other thread it is queued and runs later.
	 */
	public static void runOnMainThread(Runnable task) {
		if (task != null) {
			if (isMainThread()) {
				task.run();
			} else {
				MAIN_HANDLER.post(task);
			}
		}
	}

	/**
	 * Does the reverse of runOnMainThread: on the main thread the task goes to TaskExecutor so it
	 * does not block that thread, and elsewhere it runs synchronously in the caller.
	 */
	public static void runSafely(NamedTask task) {
		if (task != null) {
			if (isMainThread()) {
				TaskExecutor.execute(task);
				if (VideoCacheManager.debugEnabled) {
					LogUtils.info(StringHelper.getString(""), StringHelper.getString(""));
				}
			} else {
				task.run();
				if (VideoCacheManager.debugEnabled) {
					LogUtils.info(StringHelper.getString(""), StringHelper.getString(""));
				}
			}
		}
	}

	/**
	 * "42" gives 42, while null, "", "4x" and out-of-int-range text such as "99999999999" all give
	 * the default through the empty check or NumberFormatException.
	 */
	public static int parseIntOrDefault(String value, int defaultValue) {
		if (TextUtils.isEmpty(value)) {
			return defaultValue;
		}
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static int parseIntOrZero(String value) {
		return parseIntOrDefault(value, 0);
	}

	/**
	 * Null entries are skipped, and each other attribute becomes one line ending in CRLF: the name
	 * plus separator, added through UiStringHelper, then the value. A null or empty list gives "".
	 */
	public static String toHeaderString(List<Playlist.Attribute> headers) {
		if (headers == null || headers.size() == 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		int size = headers.size();
		for (int i = 0; i < size; i++) {
			Playlist.Attribute header = headers.get(i);
			if (header == null) {
				continue;
			}
			UiStringHelper.appendDecodedTwoStrings(sb, header.name, "");
			sb.append(header.value);
			sb.append("\r\n");
		}
		return sb.toString();
	}

	/**
	 * Uses the same line format as toHeaderString, in the map's own iteration order; StringBuilder
	 * writes null keys or values as "null".
	 */
	public static String mapToHeaderString(Map<String, String> headers) {
		if (headers == null || headers.size() == 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : headers.entrySet()) {
			sb.append(entry.getKey());
			sb.append(StringHelper.getString(""));
			sb.append(entry.getValue());
			sb.append("\r\n");
		}
		return sb.toString();
	}

	/**
	 * Only statuses 200 and 206 give a length, and every other case returns -1. For 200 one header
	 * is parsed directly. For 206 the length is the text after the last separator in another
	 * header, so "…S1000" with separator S gives 1000. A missing separator, a trailing separator
	 * or non-numeric text gives -1.
	 */
	public static int getContentLength(HttpResponse response) {
		if (response == null) {
			return -1;
		}
		String clStr;
		if (response.getStatusCode() == 200) {
			clStr = response.getHeader(StringHelper.getString(""), null);
		} else if (response.getStatusCode() == 206) {
			String crStr = response.getHeader(StringHelper.getString(""), null);
			if (TextUtils.isEmpty(crStr)) {
				return -1;
			}
			int index = crStr.lastIndexOf(StringHelper.getString(""));
			if ((index >= 0) && (index < crStr.length() - 1)) {
				clStr = crStr.substring(index + 1);
			} else {
				return -1;
			}
		} else {
			return -1;
		}
		return parseIntOrDefault(clStr, -1);
	}

	/**
	 * For (0, 99) the first case uses both bounds. For (200, 0) the open-ended second case uses
	 * only the start, and for (-1, 500) the third case uses only the end. (0, 0) fails all three
	 * tests and returns null, because end is not positive, start is not positive and start is not
	 * negative.
	 */
	public static String buildRangeValue(int rangeStart, int rangeEnd) {
		if( rangeStart >= 0 && rangeEnd > 0) {
			return UiStringHelper.appendDecodedIntAndBuild("", UiStringHelper.newBuilderWithInt(rangeStart), rangeEnd);
		} else if (rangeStart > 0) {
			return UiStringHelper.appendDecodedAndBuild("", UiStringHelper.newBuilderWithInt(rangeStart));
		} else if (rangeStart < 0 && rangeEnd > 0) {
			return new StringBuilder(StringHelper.getString("")).append(rangeEnd).toString();
		}
		return null;
	}

	/**
	 * Returns null when every check passes; otherwise returns a description of the first failed
	 * check. The checks run in order: null response, unsuccessful status, a header failing
	 * isValidUrl, a length of 0 or less, then the optional range-header and body checks.
	 */
	public static String checkResponse(HttpResponse response, boolean checkRange, boolean checkBody) {
		if (response == null) {
			if (VideoCacheManager.debugEnabled) {
				LogUtils.info(StringHelper.getString(""), StringHelper.getString(""));
			}
			return StringHelper.getString("");
		}
		if (!response.isSuccessful()) {
			if (VideoCacheManager.debugEnabled) {
				LogUtils.info(StringHelper.getString(""),
						new StringBuilder(StringHelper.getString("")).append(response.getStatusCode()).toString());
			}
			return new StringBuilder(StringHelper.getString("")).append(response.getStatusCode()).toString();
		}
		String redirectUrl = response.getHeader(StringHelper.getString(""), null);
		if (!isValidUrl(redirectUrl)) {
			if (VideoCacheManager.debugEnabled) {
				LogUtils.info(StringHelper.getString(""),
						new StringBuilder(StringHelper.getString("")).append(redirectUrl).toString());
			}
			return new StringBuilder(StringHelper.getString("")).append(redirectUrl).toString();
		}
		int contentLength = getContentLength(response);
		// getContentLength gives -1 for any status other than 200 and 206, so a successful
		// response with another code fails here.
		if (contentLength <= 0) {
			if (VideoCacheManager.debugEnabled) {
				LogUtils.info(StringHelper.getString(""),
						new StringBuilder(StringHelper.getString("")).append(contentLength).toString());
			}
			return new StringBuilder(StringHelper.getString("")).append(contentLength).toString();
		}
		if (checkRange) {
			String rh = response.getHeader(StringHelper.getString(""), null);
			if ((rh == null) || (!rh.contains(StringHelper.getString("")))) {
				if (VideoCacheManager.debugEnabled) {
					LogUtils.info(StringHelper.getString(""),
							new StringBuilder(StringHelper.getString("")).append(rh).toString());
				}
				return new StringBuilder(StringHelper.getString("")).append(rh).toString();
			}
		}
		if (checkBody && response.getBody() == null) {
			if (VideoCacheManager.debugEnabled) {
				LogUtils.info(StringHelper.getString(""), StringHelper.getString(""));
			}
			return StringHelper.getString("");
		}
		return null;
	}

	/**
	 * Removes, in place, every attribute whose name equals one of four fixed strings, and returns
	 * the same list object, so the caller's list changes too. A null or empty list gives null.
	 */
	public static List<Playlist.Attribute> filterHeaders(List<Playlist.Attribute> headers) {
		if ((headers == null) || (headers.size() == 0)) {
			return null;
		}
		String val;
		if (VideoCacheManager.debugEnabled) {
			int size = headers.size();
			for (int i = 0; i < size; i++) {
				Playlist.Attribute header = headers.get(i);
				if (header == null) {
					continue;
				}
				val = StringHelper.getString("");
				StringBuilder sb = new StringBuilder();
				UiStringHelper.appendDecodedTwoStrings(sb, header.name, "");
				LogUtils.debug(val, sb.append(header.name).toString());
			}
		}
		// Matches are collected first and removed afterwards, because removing inside the for-each
		// would throw ConcurrentModificationException.
		ArrayList<Playlist.Attribute> removeHeaders = new ArrayList<>();
		for (Playlist.Attribute header : headers) {
			val = header.name;
			if ((StringHelper.getString("").equals(val))
					|| (StringHelper.getString("").equals(val))
					|| (StringHelper.getString("").equals(val))
					|| (StringHelper.getString("").equals(val))) {
				removeHeaders.add(header);
			}
		}
		headers.removeAll(removeHeaders);
		if (VideoCacheManager.debugEnabled) {
			int size = headers.size();
			for (int i = 0; i < size; i++) {
				Playlist.Attribute header = headers.get(i);
				if (header == null) {
					continue;
				}
				val = StringHelper.getString("");
				StringBuilder sb = new StringBuilder();
				UiStringHelper.appendDecodedTwoStrings(sb, header.name, "");
				LogUtils.debug(val, sb.append(header.value).toString());
			}
		}
		return headers;
	}

	public static boolean isHttpUrl(String url) {
		return (url != null) && ((url.startsWith(StringHelper.getString(""))) || (url.startsWith(StringHelper.getString(""))));
	}

	/**
	 * Keeps the urls that pass isHttpUrl, in their input order; it returns null rather than an
	 * empty list when none pass or none are given.
	 */
	public static List<String> filterHttpUrls(String... originalUrls) {
		if ((originalUrls == null) || (originalUrls.length == 0)) {
			return null;
		}
		ArrayList<String> resultUrls = new ArrayList<>(originalUrls.length);
		for (String l : originalUrls) {
			if (isHttpUrl(l)) {
				resultUrls.add(l);
			}
		}
		if (resultUrls.isEmpty()) {
			return null;
		}
		return resultUrls;
	}

	/**
	 * Each map entry becomes one attribute, in map iteration order; any throwable is printed and
	 * gives null.
	 */
	public static List<Playlist.Attribute> toHeaderList(Map<String, String> headerMap) {
		if ((headerMap == null) || (headerMap.isEmpty())) {
			return null;
		}
		try {
			Set<Map.Entry<String, String>> entrys = headerMap.entrySet();
			ArrayList<Playlist.Attribute> headers = new ArrayList<>();
			for (Map.Entry<String, String> entry : entrys) {
				headers.add(new Playlist.Attribute(entry.getKey(), entry.getValue()));
			}
			return headers;
		} catch (Throwable e) {
			LogUtils.printStackTrace(e);
		}
		return null;
	}

	public static void closeServerSocket(ServerSocket serverSocket) {
		if (serverSocket != null) {
			try {
				serverSocket.close();
			} catch (Throwable localThrowable) {
			}
		}
	}

	public static void closeSocket(Socket socket) {
		if (socket != null) {
			try {
				socket.close();
			} catch (Throwable localThrowable) {
			}
		}
	}

	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Throwable localThrowable) {
			}
		}
	}

	/**
	 * Forces the written bytes to the storage device before closing; every throwable is swallowed.
	 */
	public static void syncAndClose(RandomAccessFile out) {
		if (out != null) {
			try {
				out.getFD().sync();
				out.close();
			} catch (Throwable localThrowable) {
			}
		}
	}

	/**
	 * Returns the stored entry for this url and type if there is one. Otherwise it creates and
	 * inserts an entry only when the length is positive and a certain header is non-empty, so it
	 * can return null. The request method and both header blocks are saved as JSON in extra, which
	 * stays "" if building the JSON throws.
	 */
	public static CacheEntry getOrCreateCacheEntry(HttpResponse response, CacheStore cacheStore, String url, int type) {
		CacheEntry cacheEntry = cacheStore.query(url , type);
		if (cacheEntry == null) {
			int length = getContentLength(response);
			String contentRange = response.getHeader(StringHelper.getString(""), null);
			if ((length > 0) && (!TextUtils.isEmpty(contentRange))) {
				String method = "";
				String requestHeader = "";
				HttpRequest request = response.getRequest();
				if (request != null) {
					method = String.valueOf(request.method);
					requestHeader = mapToHeaderString(request.headers);
				}
				String responseHeader = toHeaderString(response.getHeaders());
				String extra = "";
				try {
					JSONObject ext = new JSONObject();
					ext.put(StringHelper.getString(""), method);
					ext.put(StringHelper.getString(""), requestHeader);
					ext.put(StringHelper.getString(""), responseHeader);
					extra = ext.toString();
				} catch (Throwable localThrowable) {
				}
				cacheEntry = new CacheEntry(url, contentRange, length, type, extra);
				cacheStore.insert(cacheEntry);
			}
		}
		return cacheEntry;
	}

	/**
	 * Puts a fixed prefix before the value from buildRangeValue; a null range value gives null.
	 */
	public static String formatRange(int rangeStart, int rangeEnd) {
		String range = buildRangeValue(rangeStart, rangeEnd);
		if (range == null) {
			return null;
		}
		return new StringBuilder(StringHelper.getString("")).append(range).toString();
	}

	/**
	 * Builds response headers from the cache entry alone, without a network response. When
	 * rangeStart is 0 or less, the whole contentLength is the body length. Otherwise a range line
	 * covers rangeStart to contentLength-1 out of contentLength, so contentLength 1000 with
	 * rangeStart 200 gives 200, 999 and 1000 with a body length of 800.
	 */
	public static String buildCacheHeaders(CacheEntry cacheEntry, int rangeStart) {
		StringBuilder buf = new StringBuilder();
		buf.append(StringHelper.getString(rangeStart <= 0 ? "" : ""));
		buf.append(StringHelper.getString(""));
		buf.append(StringHelper.getString(""));
		buf.append(cacheEntry.contentType);
		buf.append("\r\n");
		int bodyLength;
		if (rangeStart <= 0) {
			buf.append(StringHelper.getString(""));
			bodyLength = cacheEntry.contentLength;
		} else {
			UiStringHelper.appendIntAndDecodedString("", buf, rangeStart, "");
			buf.append(cacheEntry.contentLength - 1);
			buf.append(StringHelper.getString(""));
			buf.append(cacheEntry.contentLength);
			buf.append("\r\n");
			buf.append(StringHelper.getString(""));
			bodyLength = cacheEntry.contentLength - rangeStart;
		}
		String resultHeader = buf.append(bodyLength).append("\r\n").append(StringHelper.getString("")).append("\r\n")
				.toString();
		if (VideoCacheManager.debugEnabled) {
			LogUtils.debug(StringHelper.getString(""), resultHeader);
		}
		return resultHeader;
	}

	/**
	 * Returns null for a null or unsuccessful response. It rebuilds the status line from the code
	 * and message, then copies the headers left after filterHeaders, which also changes the
	 * response's own header list.
	 */
	public static String buildResponseHeaders(HttpResponse response, int rangeStart) {
		if ((response == null) || (!response.isSuccessful())) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		sb.append(StringHelper.getString(""));
		sb.append(' ');
		sb.append(response.getStatusCode());
		sb.append(' ');
		sb.append(response.getStatusMessage());
		sb.append("\r\n");
		if (VideoCacheManager.debugEnabled) {
			LogUtils.debug(StringHelper.getString(""), response.getUrl().toUpperCase() + " " + response.getStatusCode() + " " + response.getStatusMessage());
		}
		int len = 0;
		List<Playlist.Attribute> headers = filterHeaders(response.getHeaders());
		boolean appendRange = true;
		if (headers != null) {
			int n = headers.size();
			for (int name = 0; name < n; name++) {
				Playlist.Attribute location = headers.get(name);
				if (location == null) {
					continue;
				}
				// Despite the names, value holds the header name and key holds its value.
				String value = location.name;
				String key = location.value;

				sb.append(value);
				sb.append(StringHelper.getString(""));
				sb.append(key);
				sb.append("\r\n");

				// A case-insensitive match on one name, or on a second name together with a given
				// value, turns off the range line built below.
				if ((StringHelper.getString("").equalsIgnoreCase(value)) || ((StringHelper.getString("").equalsIgnoreCase(value)) && (StringHelper.getString("").equalsIgnoreCase(key)))) {
					appendRange = false;
				}
			}
		}
		// Only added when the length is positive. The start is max(rangeStart, 0), so rangeStart
		// -1 with length 500 gives 0, 499 and 500.
		if (appendRange) {
			len = getContentLength(response);
			if (len > 0) {
				sb.append(StringHelper.getString(""));
				sb.append(Math.max(rangeStart, 0));
				sb.append(StringHelper.getString(""));
				sb.append(len - 1);
				sb.append(StringHelper.getString(""));
				sb.append(len);
				sb.append("\r\n");
			}
		}
		String result = UiStringHelper.appendDecodedStringAndBuild("", sb, "");
		if (VideoCacheManager.debugEnabled) {
			LogUtils.debug(StringHelper.getString(""), result);
		}
		return result;
	}
}
