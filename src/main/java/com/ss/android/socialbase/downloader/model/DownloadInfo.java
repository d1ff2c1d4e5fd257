/*
 * Holds the stored and runtime state of one download task and converts it between three forms: a
 * SQLite row, read by the Cursor constructor and written by bindValue and toContentValues; a
 * Parcel, written by writeToParcel and read by readFromParcel in the same field order; and a
 * Builder used to create new tasks. Less common values live in a lazily parsed JSON object,
 * jsonData, which is turned into text (jsonCache) and stored in one database column. A second JSON
 * object, settingsJson, is loaded from and saved to shared preferences under the task id. Byte and
 * status counters are atomics, and the helpers for status, retries, backup URLs and delay states
 * base their answers on these fields.
 */
package com.ss.android.socialbase.downloader.model;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.ss.android.socialbase.downloader.constants.AsyncHandleStatus;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.constants.EnqueueMode;
import com.ss.android.socialbase.downloader.constants.PendingRetryStatus;
import com.ss.android.socialbase.downloader.constants.RetryDelayStatus;
import com.ss.android.socialbase.downloader.downloader.SegmentStore;
import com.ss.android.socialbase.downloader.downloader.TaskDispatcher;
import com.ss.android.socialbase.downloader.extra.DownloadExtra;
import com.ss.android.socialbase.downloader.logger.Logger;
import com.ss.android.socialbase.downloader.setting.DownloadSettings;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * Only curBytes, status, accumulatedBytes, lastNotifyUptime, the volatile transferFlag, and access
 * to jsonData and to the lazy init of extras use any synchronization; every other field is a plain
 * public field with no locking.
 */
public class DownloadInfo implements Parcelable {
	/**
	 * Rebuilds an instance through the Parcel constructor, so it depends on readFromParcel reading
	 * values in exactly the order writeToParcel writes them.
	 */
	public static final Parcelable.Creator<DownloadInfo> CREATOR = new Parcelable.Creator<DownloadInfo>() {
		@Override
		public DownloadInfo createFromParcel(Parcel parcel) {
			return new DownloadInfo(parcel);
		}

		@Override
		public DownloadInfo[] newArray(int size) {
			return new DownloadInfo[size];
		}
	};

	/**
	 * Loaded lazily by loadSettingsJson from shared preferences keyed by the task id. Some setters
	 * save it at once through saveSettingsJson; setRetryLevel, setNetworkType, setSpaceCheckTime,
	 * setReportStatus and setDownloadStartTime change only the in-memory object until a later
	 * save.
	 */
	public JSONObject settingsJson;
	public int runtimeFlag;
	/**
	 * Held softly, so the garbage collector may clear it and getPackageInfo can return null even
	 * after setPackageInfo.
	 */
	public SoftReference<PackageInfo> packageInfoRef;
	public volatile boolean transferFlag;
	/**
	 * Read directly by getConnectionUrl while the status is 8, and copied into backupUrls by
	 * copyFallbackUrls.
	 */
	public List<String> fallbackUrls;
	/**
	 * JSON array text of backupUrls. Once it is non-null, buildUrlListJson returns it as is and
	 * does not rebuild it from backupUrls.
	 */
	public String urlListJson;
	/**
	 * Uptime base set by markStartTime and read by updateDownloadTime; zero means no start has
	 * been marked.
	 */
	public long startUptime;
	/**
	 * Running 1-based parameter position used by bindValue; after a full bind it equals the number
	 * of bound parameters, 40.
	 */
	public int bindIndex;
	/**
	 * Created lazily by getAccumulatedBytes from the value stored in jsonData, so
	 * addAccumulatedBytes continues from the stored total.
	 */
	public AtomicLong accumulatedBytes;
	public boolean skipVerify;
	public DownloadExtra downloadExtra;
	public JSONObject jsonData;
	public String extraMessage;
	/**
	 * Created on first getExtras call; resetAll sets it back to null, so the next getExtras
	 * returns a fresh empty map.
	 */
	public ConcurrentHashMap<String, Object> extras;
	public String bizTag;
	/**
	 * Sent through the parcel as an empty string when null, so the receiving side always rebuilds
	 * a non-null buffer.
	 */
	public StringBuffer statusMessage;
	public String reportTag;
	public boolean retryScheduled;
	public boolean urlDowngraded;
	/**
	 * System.nanoTime of the currently open timing span; 0 means no span is open (see
	 * updateDownloadNanos).
	 */
	public long downloadStartNanos;
	/**
	 * Position in backupUrls used by getConnectionUrl only while hasSwitchedUrl is true.
	 */
	public int urlIndex;
	public boolean hasSwitchedUrl;
	public String sourceInfo;
	public boolean userNotifyEnabled;
	public int customStatusCode;
	public boolean autoResumable;
	public boolean pausedByNetwork;
	public boolean needNotify = true;
	public RetryDelayStatus retryDelayStatus = RetryDelayStatus.NONE;
	public boolean reuseConnection = false;
	public AsyncHandleStatus asyncHandleStatus = AsyncHandleStatus.NONE;
	public boolean monitorEnabled = true;
	public boolean chunkDowngradeEnabled = true;
	public boolean expressEnabled = false;
	public boolean optimizeSave = false;
	public boolean holdFlag = false;
	public int chunkCount = 1;
	public boolean firstDownload = true;
	public boolean firstSuccess = true;
	public PendingRetryStatus pendingRetryStatus = PendingRetryStatus.NONE;
	public EnqueueMode enqueueMode = EnqueueMode.DEFAULT;
	/**
	 * Uptime of the last progress notification; 0 means none yet, which canNotifyProgress treats
	 * as always allowed.
	 */
	public AtomicLong lastNotifyUptime = new AtomicLong(0L);
	/**
	 * Memo for isMarkedInExtra; null means not computed yet.
	 */
	public Boolean cachedExtraFlag = null;
	/**
	 * 0 means no id yet; getId then asks TaskDispatcher for one and stores it.
	 */
	public int id;
	public String name;
	public String title;
	public String url;
	public String savePath;
	public String tempPath;
	/**
	 * Raw status. getStatus reports -5 as -2, while getRealStatus and writeToParcel keep the raw
	 * value.
	 */
	public AtomicInteger status;
	public AtomicLong curBytes;
	public long totalBytes;
	public String eTag;
	public boolean onlyWifi;
	public boolean force;
	public int retryCount;
	public String extra;
	public String mimeType;
	public boolean notifyEnabled;
	public int notificationVisibility;
	public boolean needUrlDowngrade;
	public long downloadTime;
	public String fileIdentity;
	public String md5;
	public boolean reuseChunk;
	public int curRetryTime;
	public boolean needIndependentProcess;
	public String headerInfo;
	public boolean checkEnabled;
	public int backupUrlRetryCount;
	/**
	 * Total active download time in nanoseconds, built up by updateDownloadNanos;
	 * getDownloadTimeMillis converts it.
	 */
	public long downloadNanos;
	@Deprecated
	public int legacyMode;
	public boolean needRetryDelay;
	public String jsonCache;
	public String taskKey;
	public int linkMode;
	public String taskUuid;
	public List<NameValuePair> extraHeaders;
	public int maxProgressCount;
	public String[] outIps;
	public int[] outSizes;
	public boolean useDefaultChunk;
	public int progressNotifyCount;
	public int progressIntervalMs;
	public List<String> backupUrls;
	public boolean customNotify;
	public boolean customNotifyEnabled;
	public boolean autoResumed;
	public boolean openLimitSpeed;
	public boolean addListenerToSameTask;
	public long throttleNetSpeed;
	public boolean expiredRedownload;
	public String groupKey;
	/**
	 * Copied into jsonData by saveExtraFields and read back by readFromJsonData, so it survives
	 * only through the JSON column.
	 */
	public int[] segmentEnds;
	public long expectFileLength;
	public boolean fixPath;

	public DownloadInfo() {
	}

	/**
	 * Reads each column by name and skips any column the cursor lacks (index -1), so a missing
	 * column leaves the field default. status and curBytes always get an atomic, with 0 as
	 * fallback. Any exception stops reading and is logged, which leaves the fields read so far set
	 * and the rest at their defaults.
	 */
	public DownloadInfo(Cursor cursor) {
		if (cursor == null) {
			return;
		}
		try {
			int index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				id = cursor.getInt(index);
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				name = cursor.getString(index);
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				title = cursor.getString(index);
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				url = cursor.getString(index);
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				savePath = cursor.getString(index);
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				tempPath = cursor.getString(index);
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				chunkCount = cursor.getInt(index);
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				status = new AtomicInteger(cursor.getInt(index));
			} else {
				status = new AtomicInteger(0);
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				curBytes = new AtomicLong(cursor.getLong(index));
			} else {
				curBytes = new AtomicLong(0L);
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				totalBytes = cursor.getLong(index);
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				eTag = cursor.getString(index);
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				// Integer flags here use != 0, while firstDownload and the flags below use == 1; a
				// stored 2 reads as true for onlyWifi but false for firstDownload.
				onlyWifi = cursor.getInt(index) != 0;
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				force = cursor.getInt(index) != 0;
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				retryCount = cursor.getInt(index);
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				extra = cursor.getString(index);
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				mimeType = cursor.getString(index);
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				notifyEnabled = cursor.getInt(index) != 0;
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				notificationVisibility = cursor.getInt(index);
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				firstDownload = cursor.getInt(index) == 1;
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				firstSuccess = cursor.getInt(index) == 1;
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				needUrlDowngrade = cursor.getInt(index) == 1;
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				downloadTime = cursor.getLong(index);
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				fileIdentity = cursor.getString(index);
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				md5 = cursor.getString(index);
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				reuseChunk = cursor.getInt(index) == 1;
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				curRetryTime = cursor.getInt(index);
			}
			// Same code mapping as setStatusFromCode: 1 WAITING, 2 DONE, 3 RUNNING, anything else
			// NONE.
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				int code = cursor.getInt(index);
				if (code == 1) {
					retryDelayStatus = RetryDelayStatus.WAITING;
				} else if (code == 2) {
					retryDelayStatus = RetryDelayStatus.DONE;
				} else if (code == 3) {
					retryDelayStatus = RetryDelayStatus.RUNNING;
				} else {
					retryDelayStatus = RetryDelayStatus.NONE;
				}
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				needNotify = cursor.getInt(index) == 1;
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				needIndependentProcess = cursor.getInt(index) == 1;
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				headerInfo = cursor.getString(index);
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				checkEnabled = cursor.getInt(index) == 1;
			}
			// Runs after status has been read, because parseUrlListJson ignores the list when the
			// status is -3.
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				parseUrlListJson(cursor.getString(index));
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				backupUrlRetryCount = cursor.getInt(index);
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				downloadNanos = cursor.getLong(index);
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				legacyMode = cursor.getInt(index);
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				needRetryDelay = cursor.getInt(index) == 1;
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				jsonCache = cursor.getString(index);
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				taskKey = cursor.getString(index);
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				linkMode = cursor.getInt(index);
			}
			index = cursor.getColumnIndex(StringHelper.getString(""));
			if (index != -1) {
				taskUuid = cursor.getString(index);
			}
			// Must come last: it parses jsonCache, read just above, and derives
			// chunkDowngradeEnabled, groupKey and segmentEnds from it.
			readFromJsonData();
		} catch (Exception e) {
			LogUtils.logThrowable(e);
		}
	}

	public DownloadInfo(Parcel parcel) {
		readFromParcel(parcel);
	}

	/**
	 * Builds a new task. It chooses default paths, seeds jsonData with the builder's JSON-only
	 * options, and leaves status and bytes at zero. A null builder leaves every field at its
	 * default and the atomics null.
	 */
	private DownloadInfo(Builder builder) {
		if (builder == null) {
			return;
		}
		name = builder.name;
		title = builder.title;
		url = builder.url;
		String path = builder.savePath;
		// An empty save path falls back to the default; if that lookup throws, the error is logged
		// and savePath stays empty.
		if (TextUtils.isEmpty(path)) {
			try {
				path = DownloadUtils.getDefaultSavePath();
			} catch (Throwable e) {
				LogUtils.logThrowable(e);
			}
		}
		savePath = path;
		tempPath = builder.tempPath;
		// A separate temp directory is assigned only when none was given and the save path cannot
		// also serve as the temp location.
		if (TextUtils.isEmpty(tempPath) && !DownloadUtils.canUseSavePathAsTemp(path)) {
			tempPath = DownloadUtils.getDefaultTempPath();
		}
		safePutToDbJson(StringHelper.getString(""), builder.storedExtraString);
		// With fixPath, the paths are rebuilt from the URL only when the download cache holds no
		// entry for this id. getId assigns an id first if none is set, using the object as built
		// so far (url, name and paths, but not the fields copied below).
		if (builder.fixPath) {
			if (TaskDispatcher.getDownloadCache().getDownloadInfo(getId()) == null) {
				savePath = DownloadUtils.buildPathWithUrl(savePath, url);
				tempPath = DownloadUtils.buildPathWithUrl(tempPath, url);
			}
		} else {
			Logger.warn(StringHelper.getString(""), StringHelper.getString(""));
		}
		// New tasks always start at status 0 with no downloaded bytes.
		status = new AtomicInteger(0);
		curBytes = new AtomicLong(0L);
		extra = builder.extra;
		onlyWifi = builder.onlyWifi;
		extraHeaders = builder.extraHeaders;
		maxProgressCount = builder.maxProgressCount;
		retryCount = builder.retryCount;
		backupUrlRetryCount = builder.backupUrlRetryCount;
		force = builder.force;
		outIps = builder.outIps;
		outSizes = builder.outSizes;
		useDefaultChunk = builder.useDefaultChunk;
		progressNotifyCount = builder.progressNotifyCount;
		progressIntervalMs = builder.progressIntervalMs;
		backupUrls = builder.backupUrls;
		notifyEnabled = builder.notifyEnabled;
		mimeType = builder.mimeType;
		needUrlDowngrade = builder.needUrlDowngrade;
		reuseChunk = builder.reuseChunk;
		headerInfo = builder.headerInfo;
		customNotify = builder.customNotify;
		customNotifyEnabled = builder.customNotifyEnabled;
		needNotify = builder.needNotify;
		needIndependentProcess = builder.needIndependentProcess;
		fileIdentity = builder.fileIdentity;
		md5 = builder.md5;
		reuseConnection = builder.reuseConnection;
		needRetryDelay = builder.needRetryDelay;
		enqueueMode = builder.enqueueMode;
		autoResumed = builder.autoResumed;
		openLimitSpeed = builder.openLimitSpeed;
		addListenerToSameTask = builder.addListenerToSameTask;
		checkEnabled = builder.checkEnabled;
		taskKey = builder.taskKey;
		throttleNetSpeed = builder.throttleNetSpeed;
		expiredRedownload = builder.expiredRedownload;
		JSONObject extraJson = builder.extraJson;
		if (extraJson != null) {
			// extraJson is stored as its string form, not as a nested object.
			safePutToDbJson(StringHelper.getString(""), extraJson.toString());
		}
		safePutToDbJson(StringHelper.getString(""), Long.valueOf(builder.extraLongOption));
		safePutToDbJson(StringHelper.getString(""), Integer.valueOf(builder.extraIntOption));
		safePutToDbJson(StringHelper.getString(""), Integer.valueOf(builder.chunkRetryEnabled ? 1 : 0));
		chunkDowngradeEnabled = builder.chunkDowngradeEnabled;
		groupKey = builder.groupKey;
		segmentEnds = builder.segmentEnds;
		expressEnabled = builder.expressEnabled;
		optimizeSave = builder.optimizeSave;
		expectFileLength = builder.expectFileLength;
		fixPath = builder.fixPath;
		// Express mode guarantees at least one retry, e.g. a retryCount of 0 or -2 becomes 1.
		if (expressEnabled && retryCount <= 0) {
			retryCount = 1;
		}
		// Mirrors chunkDowngradeEnabled, groupKey and segmentEnds into jsonData so they reach the
		// database through getJsonText.
		saveExtraFields();
	}

	/**
	 * Double-checked lazy parse of jsonCache into jsonData. After a successful parse the cache is
	 * dropped, so later text comes from jsonData through getJsonText. Empty or unparsable text
	 * gives an empty object, and any previously stored values are then gone from memory.
	 */
	private void ensureJsonLoaded() {
		if (jsonData == null) {
			synchronized (this) {
				if (jsonData == null) {
					try {
						if (!TextUtils.isEmpty(jsonCache)) {
							jsonData = new JSONObject(jsonCache);
							jsonCache = null;
						} else {
							jsonData = new JSONObject();
						}
					} catch (Throwable e) {
						jsonData = new JSONObject();
					}
				}
			}
		}
	}

	/**
	 * Copies fallbackUrls into backupUrls, skipping the first entry when asked, and resets URL
	 * switching. Example: fallbackUrls [a, b, c] with skipFirst gives backupUrls [b, c], urlIndex
	 * 0 and hasSwitchedUrl false. If the list has no more entries than the skip count, for
	 * instance a single entry with skipFirst, nothing changes.
	 */
	private void copyFallbackUrls(boolean skipFirst) {
		int start = skipFirst ? 1 : 0;
		if (fallbackUrls != null && fallbackUrls.size() > start) {
			if (backupUrls == null) {
				backupUrls = new ArrayList<>();
			} else {
				backupUrls.clear();
			}
			hasSwitchedUrl = false;
			urlIndex = 0;
			for (int i = start; i < fallbackUrls.size(); i++) {
				backupUrls.add(fallbackUrls.get(i));
			}
		}
	}

	/**
	 * Bit field from settingsJson, 0 when absent. canResumeOnStorage tests bit 1 and
	 * canResumeOnNetwork tests bit 2, so a stored 3 enables both.
	 */
	private int readFlags() {
		loadSettingsJson();
		int flags = 0;
		try {
			flags = settingsJson.optInt(StringHelper.getString(""), 0);
		} catch (Exception e) {
		}
		return flags;
	}

	/**
	 * Adds only keys that are missing locally, so existing local values win; null values are
	 * skipped. Clearing jsonCache forces the next getJsonText to serialize the merged object, and
	 * readFromJsonData then re-derives the mirrored fields.
	 */
	private void mergeJson(JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		ensureJsonLoaded();
		synchronized (jsonData) {
			try {
				Iterator<String> keys = jsonObject.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					Object value = jsonObject.opt(key);
					// values already present locally win over the merged ones
					if (!jsonData.has(key) && value != null) {
						jsonData.put(key, value);
					}
				}
			} catch (Exception e) {
			}
			jsonCache = null;
		}
		readFromJsonData();
	}

	/**
	 * Ignored when the text is empty or the status is -3. The raw text is kept in urlListJson, so
	 * buildUrlListJson returns it unchanged. Empty entries are dropped, and an empty array leaves
	 * backupUrls as it was. Parse errors are logged and leave backupUrls unchanged, although
	 * urlListJson has already been set.
	 */
	private void parseUrlListJson(String urlListJson) {
		if (!TextUtils.isEmpty(urlListJson) && getStatus() != -3) {
			this.urlListJson = urlListJson;
			try {
				JSONArray jsonArray = new JSONArray(urlListJson);
				if (jsonArray.length() > 0) {
					ArrayList<String> urlList = new ArrayList<>();
					for (int i = 0; i < jsonArray.length(); i++) {
						String item = jsonArray.optString(i);
						if (!TextUtils.isEmpty(item)) {
							urlList.add(item);
						}
					}
					backupUrls = urlList;
				}
			} catch (Exception e) {
				LogUtils.logThrowable(e);
			}
		}
	}

	/**
	 * Double-checked init so that concurrent first calls to getExtras share one map.
	 */
	private void initExtras() {
		if (extras == null) {
			synchronized (this) {
				if (extras == null) {
					extras = new ConcurrentHashMap<>();
				}
			}
		}
	}

	/**
	 * Absent keys give chunkDowngradeEnabled false and groupKey "", overriding the field defaults.
	 * segmentEnds is replaced only when the stored array is non-empty.
	 */
	private void readFromJsonData() {
		ensureJsonLoaded();
		chunkDowngradeEnabled = jsonData.optBoolean(StringHelper.getString(""), false);
		groupKey = jsonData.optString(StringHelper.getString(""), "");
		JSONArray jsonArray = jsonData.optJSONArray(StringHelper.getString(""));
		if (jsonArray != null && jsonArray.length() > 0) {
			segmentEnds = new int[jsonArray.length()];
			for (int i = 0; i < jsonArray.length(); i++) {
				segmentEnds[i] = jsonArray.optInt(i);
			}
		}
	}

	/**
	 * Serializes backupUrls only once and skips empty entries. It returns "" rather than null when
	 * there is nothing to store, because bindValue passes the result to bindString.
	 */
	private String buildUrlListJson() {
		if (urlListJson == null && backupUrls != null && !backupUrls.isEmpty()) {
			try {
				JSONArray jsonArray = new JSONArray();
				for (String item : backupUrls) {
					if (!TextUtils.isEmpty(item)) {
						jsonArray.put(item);
					}
				}
				urlListJson = jsonArray.toString();
			} catch (Exception e) {
				LogUtils.logThrowable(e);
			}
		}
		if (urlListJson == null) {
			urlListJson = "";
		}
		return urlListJson;
	}

	/**
	 * Always writes the segment array, even when empty, so readFromJsonData later sees an empty
	 * array and keeps segmentEnds untouched.
	 */
	private void saveExtraFields() {
		safePutToDbJson(StringHelper.getString(""), Boolean.valueOf(chunkDowngradeEnabled));
		safePutToDbJson(StringHelper.getString(""), groupKey);
		try {
			JSONArray jsonArray = new JSONArray();
			if (segmentEnds != null && segmentEnds.length > 0) {
				for (int i = 0; i < segmentEnds.length; i++) {
					jsonArray.put(segmentEnds[i]);
				}
			}
			safePutToDbJson(StringHelper.getString(""), jsonArray);
		} catch (Throwable e) {
			LogUtils.logThrowable(e);
		}
	}

	/**
	 * Returns the cached text when present; otherwise it serializes under the jsonData lock and
	 * caches the result. Every safePutToDbJson and mergeJson call clears the cache, so the next
	 * call re-serializes.
	 */
	private String getJsonText() {
		String cache = jsonCache;
		if (cache != null) {
			return cache;
		}
		ensureJsonLoaded();
		synchronized (jsonData) {
			jsonCache = jsonData.toString();
			return jsonCache;
		}
	}

	/**
	 * Maps a stored int to the retry delay state: 1 WAITING, 2 DONE, 3 RUNNING, anything else
	 * NONE.
	 */
	private void setStatusFromCode(int code) {
		if (code == 1) {
			retryDelayStatus = RetryDelayStatus.WAITING;
			return;
		}
		if (code == 2) {
			retryDelayStatus = RetryDelayStatus.DONE;
			return;
		}
		if (code == 3) {
			retryDelayStatus = RetryDelayStatus.RUNNING;
			return;
		}
		retryDelayStatus = RetryDelayStatus.NONE;
	}

	/**
	 * Loads once per instance from the preferences entry keyed by the id in decimal. A missing
	 * context, an empty value or bad JSON leaves an empty object, so callers can read and put
	 * without null checks. It is not synchronized.
	 */
	private void loadSettingsJson() {
		if (settingsJson == null) {
			Context context = TaskDispatcher.getAppContext();
			if (context != null) {
				String value = PluginDirs.getSharedPreferences(context, StringHelper.getString(""), 0)
						.getString(Long.toString(getId()), "");
				if (!TextUtils.isEmpty(value)) {
					try {
						settingsJson = new JSONObject(value);
					} catch (JSONException e) {
						LogUtils.logThrowable(e);
					}
				}
			}
			if (settingsJson == null) {
				settingsJson = new JSONObject();
			}
		}
	}

	/**
	 * Maps 1 to HEAD and 2 to TAIL, and anything else to DEFAULT; writeToParcel sends
	 * enqueueMode.ordinal() for this.
	 */
	private void setPolicyFromCode(int code) {
		if (code == 1) {
			enqueueMode = EnqueueMode.HEAD;
			return;
		}
		if (code == 2) {
			enqueueMode = EnqueueMode.TAIL;
			return;
		}
		enqueueMode = EnqueueMode.DEFAULT;
	}

	public ConcurrentHashMap<String, Object> getExtras() {
		initExtras();
		return extras;
	}

	/**
	 * isRetryDelayEnabled returns false, so this returns false whatever the status.
	 */
	public boolean isWaitingRetryDelay() {
		return isRetryDelayEnabled() && getStatus() != -3 && retryDelayStatus == RetryDelayStatus.WAITING;
	}

	public int getBindIndex() {
		return bindIndex;
	}

	public void setNotificationVisibility(int notificationVisibility) {
		this.notificationVisibility = notificationVisibility;
	}

	/**
	 * Needs curBytes to exist; the no-arg constructor leaves it null until setCurBytes or
	 * setStatus-style initialization runs.
	 */
	public void increaseCurBytes(long increment) {
		curBytes.addAndGet(increment);
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAsyncHandled(boolean handled) {
		safePutToDbJson(StringHelper.getString(""), Integer.valueOf(handled ? 1 : 0));
	}

	public int[] getSegmentEnds() {
		return segmentEnds;
	}

	public String getExtraMessage() {
		return extraMessage;
	}

	public void setFailedResumeCount(int count) {
		safePutToDbJson(StringHelper.getString(""), Integer.valueOf(count));
	}

	/**
	 * Read-modify-write of the stored total: a stored 500 plus 200 becomes 700. Non-positive times
	 * are ignored. Concurrent calls are not combined atomically.
	 */
	public void addRealDownloadTime(long time) {
		if (time > 0L) {
			long current = getRealDownloadTime();
			safePutToDbJson(StringHelper.getString(""), Long.valueOf(current + time));
		}
	}

	/**
	 * Saved to preferences at once; put errors are swallowed.
	 */
	public void setLastFailedUrl(String value) {
		loadSettingsJson();
		try {
			settingsJson.put(StringHelper.getString(""), value);
			saveSettingsJson();
		} catch (Exception e) {
		}
	}

	public void setUserNotifyEnabled(boolean userNotifyEnabled) {
		this.userNotifyEnabled = userNotifyEnabled;
	}

	/**
	 * Reads a millisecond value stored by setFirstSpeedTime, 0 when absent.
	 */
	public long getFirstSpeedTime() {
		ensureJsonLoaded();
		return jsonData.optLong(StringHelper.getString(""));
	}

	public int getBackupUrlRetryCount() {
		return backupUrlRetryCount;
	}

	public boolean isDownloadEnded() {
		return DownloadStatus.isFinished(getStatus());
	}

	/**
	 * Checked only for multi-chunk tasks. It returns false when the cache's chunk list is missing
	 * or its size differs from chunkCount. Otherwise it resyncs curBytes to the sum of the chunks,
	 * e.g. chunks of 100, 250 and 0 with curBytes 300 set curBytes to 350. A single chunk or a
	 * missing cache returns true.
	 */
	public boolean checkChunkBytes() {
		if (chunkCount > 1) {
			SegmentStore cache = TaskDispatcher.getDownloadCache();
			if (cache != null) {
				List<DownloadSegment> chunks = cache.getChunks(getId());
				if (chunks == null || chunks.size() != chunkCount) {
					return false;
				}
				long total = 0L;
				for (DownloadSegment chunk : chunks) {
					if (chunk != null) {
						total = chunk.getDownloadedBytes() + total;
					}
				}
				if (total != getCurBytes()) {
					setCurBytes(total);
				}
			}
		}
		return true;
	}

	/**
	 * Statuses 4, 3, -1, 5 and 8 count as started outright; 1 and 2 count only once some bytes
	 * exist. getStatus folds -5 into -2, which is not in the list.
	 */
	public boolean isStarted() {
		int currentStatus = getStatus();
		return currentStatus == 4 || currentStatus == 3 || currentStatus == -1 || currentStatus == 5
				|| currentStatus == 8 || (currentStatus == 1 || currentStatus == 2) && getCurBytes() > 0L;
	}

	public String getStatusMessage() {
		if (statusMessage != null && statusMessage.length() != 0) {
			return statusMessage.toString();
		}
		return "";
	}

	/**
	 * Creates the atomic if it is missing, so it also serves as initializer for instances from the
	 * no-arg constructor.
	 */
	public void setStatus(int value) {
		if (status != null) {
			status.set(value);
			return;
		}
		status = new AtomicInteger(value);
	}

	public void setLastRetryTime(long time) {
		loadSettingsJson();
		try {
			settingsJson.put(StringHelper.getString(""), time);
			saveSettingsJson();
		} catch (Exception e) {
		}
	}

	public void setLastErrorInfo(String value) {
		loadSettingsJson();
		try {
			settingsJson.put(StringHelper.getString(""), value);
			saveSettingsJson();
		} catch (Exception e) {
		}
	}

	public void setOnlyWifi(boolean onlyWifi) {
		this.onlyWifi = onlyWifi;
	}

	public void setRuntimeFlag(int runtimeFlag) {
		this.runtimeFlag = runtimeFlag;
	}

	public boolean isNeedIndependentProcess() {
		return needIndependentProcess;
	}

	public void markRetryScheduled() {
		retryScheduled = true;
	}

	public long getDownloadTimeMillis() {
		return TimeUnit.NANOSECONDS.toMillis(downloadNanos);
	}

	public void setHttpStatusCode(int code) {
		safePutToDbJson(StringHelper.getString(""), Integer.valueOf(code));
	}

	public void setFirstSpeedTime(long time) {
		safePutToDbJson(StringHelper.getString(""), Long.valueOf(time));
	}

	/**
	 * Unless forced, progress only moves forward: with curBytes 500, an unforced 400 is ignored
	 * and 600 is stored.
	 */
	public void updateCurBytes(long bytes, boolean forceSet) {
		if (forceSet) {
			setCurBytes(bytes);
			return;
		}
		// only move forward unless forced
		if (bytes > getCurBytes()) {
			setCurBytes(bytes);
		}
	}

	/**
	 * Wraps even a null argument, so getPackageInfo then returns null.
	 */
	public void setPackageInfo(PackageInfo packageInfo) {
		packageInfoRef = new SoftReference<>(packageInfo);
	}

	/**
	 * Binds 40 parameters in a fixed column order that the statement's SQL must match. Null
	 * strings become "", booleans 1 or 0, and retryDelayStatus its ordinal. getStatus is used, so
	 * a raw -5 is stored as -2.
	 */
	public void bindValue(SQLiteStatement statement) {
		if (statement == null) {
			return;
		}
		bindIndex = 0;
		statement.clearBindings();
		statement.bindLong(++bindIndex, id);
		statement.bindString(++bindIndex, url == null ? "" : url);
		statement.bindString(++bindIndex, savePath == null ? "" : savePath);
		statement.bindString(++bindIndex, tempPath == null ? "" : tempPath);
		statement.bindString(++bindIndex, name == null ? "" : name);
		statement.bindLong(++bindIndex, chunkCount);
		statement.bindLong(++bindIndex, getStatus());
		statement.bindLong(++bindIndex, getCurBytes());
		statement.bindLong(++bindIndex, totalBytes);
		statement.bindString(++bindIndex, eTag == null ? "" : eTag);
		statement.bindLong(++bindIndex, onlyWifi ? 1L : 0L);
		statement.bindLong(++bindIndex, force ? 1L : 0L);
		statement.bindLong(++bindIndex, retryCount);
		statement.bindString(++bindIndex, extra == null ? "" : extra);
		statement.bindString(++bindIndex, mimeType == null ? "" : mimeType);
		statement.bindString(++bindIndex, title == null ? "" : title);
		statement.bindLong(++bindIndex, notifyEnabled ? 1L : 0L);
		statement.bindLong(++bindIndex, notificationVisibility);
		statement.bindLong(++bindIndex, firstDownload ? 1L : 0L);
		statement.bindLong(++bindIndex, firstSuccess ? 1L : 0L);
		statement.bindLong(++bindIndex, needUrlDowngrade ? 1L : 0L);
		statement.bindLong(++bindIndex, downloadTime);
		statement.bindString(++bindIndex, fileIdentity == null ? "" : fileIdentity);
		statement.bindString(++bindIndex, md5 == null ? "" : md5);
		statement.bindLong(++bindIndex, reuseChunk ? 1L : 0L);
		statement.bindLong(++bindIndex, curRetryTime);
		statement.bindLong(++bindIndex, retryDelayStatus.ordinal());
		statement.bindLong(++bindIndex, needNotify ? 1L : 0L);
		statement.bindLong(++bindIndex, needIndependentProcess ? 1L : 0L);
		statement.bindString(++bindIndex, headerInfo == null ? "" : headerInfo);
		statement.bindLong(++bindIndex, checkEnabled ? 1L : 0L);
		// May build and cache urlListJson as a side effect.
		statement.bindString(++bindIndex, buildUrlListJson());
		statement.bindLong(++bindIndex, backupUrlRetryCount);
		statement.bindLong(++bindIndex, downloadNanos);
		statement.bindLong(++bindIndex, legacyMode);
		statement.bindLong(++bindIndex, needRetryDelay ? 1L : 0L);
		// The JSON column; serializing here also refreshes jsonCache.
		statement.bindString(++bindIndex, getJsonText());
		statement.bindString(++bindIndex, taskKey == null ? "" : taskKey);
		statement.bindLong(++bindIndex, linkMode);
		statement.bindString(++bindIndex, taskUuid == null ? "" : taskUuid);
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
	 * a field on one side without the other misreads everything after it. It ends by re-deriving
	 * the JSON-backed fields from the parceled jsonCache.
	 */
	public void readFromParcel(Parcel parcel) {
		id = parcel.readInt();
		name = parcel.readString();
		title = parcel.readString();
		url = parcel.readString();
		savePath = parcel.readString();
		tempPath = parcel.readString();
		onlyWifi = parcel.readByte() != 0;
		extra = parcel.readString();
		extraHeaders = parcel.createTypedArrayList(NameValuePair.CREATOR);
		maxProgressCount = parcel.readInt();
		outIps = parcel.createStringArray();
		outSizes = parcel.createIntArray();
		retryCount = parcel.readInt();
		backupUrlRetryCount = parcel.readInt();
		force = parcel.readByte() != 0;
		useDefaultChunk = parcel.readByte() != 0;
		progressNotifyCount = parcel.readInt();
		progressIntervalMs = parcel.readInt();
		backupUrls = parcel.createStringArrayList();
		notifyEnabled = parcel.readByte() != 0;
		mimeType = parcel.readString();
		needUrlDowngrade = parcel.readByte() != 0;
		fileIdentity = parcel.readString();
		md5 = parcel.readString();
		reuseChunk = parcel.readByte() != 0;
		needNotify = parcel.readByte() != 0;
		needIndependentProcess = parcel.readByte() != 0;
		headerInfo = parcel.readString();
		eTag = parcel.readString();
		curRetryTime = parcel.readInt();
		// Read as a code through setStatusFromCode, while writeToParcel writes
		// retryDelayStatus.ordinal().
		setStatusFromCode(parcel.readInt());
		reuseConnection = parcel.readByte() != 0;
		autoResumable = parcel.readByte() != 0;
		sourceInfo = parcel.readString();
		urlIndex = parcel.readInt();
		notificationVisibility = parcel.readInt();
		chunkCount = parcel.readInt();
		setCurBytes(parcel.readLong());
		totalBytes = parcel.readLong();
		// Restores the raw status, so -5 sent by writeToParcel through getRealStatus survives the
		// trip.
		setStatus(parcel.readInt());
		downloadTime = parcel.readLong();
		downloadNanos = parcel.readLong();
		hasSwitchedUrl = parcel.readByte() != 0;
		urlDowngraded = parcel.readByte() != 0;
		// Reuses an existing buffer by clearing and refilling it; a failure is logged and the
		// remaining fields are still read.
		try {
			if (statusMessage == null) {
				statusMessage = new StringBuffer(parcel.readString());
			} else {
				statusMessage.delete(0, statusMessage.length()).append(parcel.readString());
			}
		} catch (Exception e) {
			LogUtils.logThrowable(e);
		}
		customNotify = parcel.readByte() != 0;
		customNotifyEnabled = parcel.readByte() != 0;
		userNotifyEnabled = parcel.readByte() != 0;
		fallbackUrls = parcel.createStringArrayList();
		needRetryDelay = parcel.readByte() != 0;
		setPolicyFromCode(parcel.readInt());
		autoResumed = parcel.readByte() != 0;
		customStatusCode = parcel.readInt();
		bizTag = parcel.readString();
		transferFlag = parcel.readByte() != 0;
		retryScheduled = parcel.readByte() != 0;
		addListenerToSameTask = parcel.readByte() != 0;
		checkEnabled = parcel.readByte() != 0;
		skipVerify = parcel.readByte() != 0;
		// Uses DownloadExtra's class loader so the nested parcelable can be resolved.
		downloadExtra = (DownloadExtra) parcel.readParcelable(DownloadExtra.class.getClassLoader());
		legacyMode = parcel.readInt();
		jsonCache = parcel.readString();
		monitorEnabled = parcel.readByte() != 0;
		taskKey = parcel.readString();
		linkMode = parcel.readInt();
		taskUuid = parcel.readString();
		expressEnabled = parcel.readByte() != 0;
		optimizeSave = parcel.readByte() != 0;
		holdFlag = parcel.readByte() != 0;
		readFromJsonData();
	}

	public void copyTaskUuid(DownloadInfo info) {
		if (info == null) {
			return;
		}
		taskUuid = info.getTaskUuid();
	}

	/**
	 * Takes progress, timing, eTag, first-run flags and retry delay state from a cached copy. When
	 * neither object is in a delay state, retry counting and URL switching start fresh; otherwise
	 * the cached retry count is kept. Status is copied only when copyStatus is true. In the JSON
	 * merge, keys already present here win over the cached ones.
	 */
	public void copyFromCacheData(DownloadInfo info, boolean copyStatus) {
		if (info == null) {
			return;
		}
		setChunkCount(info.getChunkCount());
		setTotalBytes(info.getTotalBytes());
		updateCurBytes(info.getCurBytes(), true);
		downloadNanos = info.downloadNanos;
		if (!info.isInDelayState() && !isInDelayState()) {
			curRetryTime = 0;
			retryScheduled = false;
			hasSwitchedUrl = false;
			urlIndex = 0;
			urlDowngraded = false;
		} else {
			curRetryTime = info.getCurRetryTime();
		}
		setETag(info.getETag());
		if (copyStatus) {
			setStatus(info.getStatus());
		}
		firstDownload = info.isFirstDownload();
		firstSuccess = info.isFirstSuccess();
		retryDelayStatus = info.getRetryDelayStatus();
		mergeJson(info.jsonData);
	}

	public void setAsyncHandleStatus(AsyncHandleStatus asyncHandleStatus) {
		this.asyncHandleStatus = asyncHandleStatus;
	}

	public void setPendingRetryStatus(PendingRetryStatus pendingRetryStatus) {
		this.pendingRetryStatus = pendingRetryStatus;
	}

	public void setRetryDelayStatus(RetryDelayStatus retryDelayStatus) {
		this.retryDelayStatus = retryDelayStatus;
	}

	public void setDownloadExtra(DownloadExtra downloadExtra) {
		this.downloadExtra = downloadExtra;
	}

	public void setExtraMessage(String extraMessage) {
		this.extraMessage = extraMessage;
	}

	/**
	 * Loads jsonData if needed, puts under its lock, silently drops values the JSON library
	 * rejects, and invalidates jsonCache so the change reaches the next getJsonText.
	 */
	public void safePutToDbJson(String key, Object value) {
		ensureJsonLoaded();
		synchronized (jsonData) {
			try {
				jsonData.put(key, value);
			} catch (Exception e) {
			}
			jsonCache = null;
		}
	}

	/**
	 * Saves to preferences at once; errors are logged.
	 */
	public void putSettingString(String key, String value) {
		loadSettingsJson();
		try {
			settingsJson.put(key, value);
			saveSettingsJson();
		} catch (Exception e) {
			LogUtils.logThrowable(e);
		}
	}

	/**
	 * Replaces backupUrls only when the new list is long enough (see copyFallbackUrls).
	 */
	public void setFallbackUrls(List<String> fallbackUrls, boolean skipFirst) {
		this.fallbackUrls = fallbackUrls;
		copyFallbackUrls(skipFirst);
	}

	public void setAddListenerToSameTask(boolean addListenerToSameTask) {
		this.addListenerToSameTask = addListenerToSameTask;
	}

	// throttles progress notifications to at most one per 20 ms
	public boolean canNotifyProgress() {
		long last = lastNotifyUptime.get();
		return last == 0L || SystemClock.uptimeMillis() - last > 20L;
	}

	/**
	 * Budget of all retries across URLs: retryCount 3 with two backup URLs at 2 each gives 3 + 2*2
	 * = 7.
	 */
	public int getTotalRetryCount() {
		int total = retryCount;
		if (backupUrls != null && !backupUrls.isEmpty()) {
			total += backupUrls.size() * backupUrlRetryCount;
		}
		return total;
	}

	public boolean isInitialStatus() {
		return getStatus() == 0;
	}

	public boolean isUserNotifyEnabled() {
		return userNotifyEnabled;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getProgressNotifyCount() {
		return progressNotifyCount;
	}

	/**
	 * Returns null when no value is stored.
	 */
	public String getLastFailedUrl() {
		loadSettingsJson();
		String value = null;
		try {
			value = settingsJson.optString(StringHelper.getString(""), null);
		} catch (Exception e) {
		}
		return value;
	}

	public void setPreconnectLevel(int level) {
		ensureJsonLoaded();
		safePutToDbJson(StringHelper.getString(""), Integer.valueOf(level));
	}

	public void setSuccessByCache(boolean successByCache) {
		safePutToDbJson(StringHelper.getString(""), Boolean.valueOf(successByCache));
	}

	public boolean isNeedNotify() {
		return needNotify;
	}

	public int getCurRetryTime() {
		return curRetryTime;
	}

	public int getLinkMode() {
		return linkMode;
	}

	/**
	 * Clears progress and timing only; retries, eTag, URL switching and first-run flags stay
	 * (compare resetAll).
	 */
	public void resetProgress() {
		updateCurBytes(0L, true);
		totalBytes = 0L;
		chunkCount = 1;
		downloadTime = 0L;
		downloadStartNanos = 0L;
		downloadNanos = 0L;
	}

	public void generateTaskUuid() {
		taskUuid = UUID.randomUUID().toString();
	}

	public RetryDelayStatus getRetryDelayStatus() {
		return retryDelayStatus;
	}

	public boolean isChunkDowngradeEnabled() {
		return chunkDowngradeEnabled;
	}

	public String getSourceInfo() {
		return sourceInfo;
	}

	public int getChunkCount() {
		return chunkCount;
	}

	public String getMd5() {
		return md5;
	}

	/**
	 * 0 when no code has been stored.
	 */
	public int getHttpStatusCode() {
		ensureJsonLoaded();
		return jsonData.optInt(StringHelper.getString(""));
	}

	public boolean isForce() {
		return force;
	}

	public boolean isAutoResumed() {
		return autoResumed;
	}

	public boolean verify() {
		return DownloadUtils.verifyDownloadInfo(this);
	}

	/**
	 * Splits the length into progressNotifyCount + 1 steps, with 100 as default for non-positive
	 * counts. Example: 10,100,000 bytes with the default gives 10,100,000 / 101 = 100,000. A
	 * result of 0, e.g. for 50 bytes, becomes 1,048,576.
	 */
	public long calculateNotifyStep(long length) {
		int count = progressNotifyCount;
		if (count <= 0) {
			count = 100;
		}
		count++;
		long step = length / count;
		return step <= 0L ? 1048576L : step;
	}

	public String getName() {
		return name;
	}

	public void setLinkMode(int linkMode) {
		this.linkMode = linkMode;
	}

	public void setSourceInfo(String sourceInfo) {
		this.sourceInfo = sourceInfo;
	}

	public void setHoldFlag(boolean holdFlag) {
		this.holdFlag = holdFlag;
	}

	public boolean isNeedUrlDowngrade() {
		return needUrlDowngrade;
	}

	public void resetDownloadStartNanos() {
		downloadStartNanos = 0L;
	}

	public boolean isOptimizeSave() {
		return optimizeSave;
	}

	/**
	 * Assigns an id on first use. Constructors reading a Cursor or Parcel set it directly, so only
	 * built or empty instances reach the generator.
	 */
	public int getId() {
		if (id == 0) {
			id = TaskDispatcher.generateId(this);
		}
		return id;
	}

	public void setCustomStatusCode(int customStatusCode) {
		this.customStatusCode = customStatusCode;
	}

	public void setTotalBytes(long totalBytes) {
		this.totalBytes = totalBytes;
	}

	public void setFileIdentity(String fileIdentity) {
		this.fileIdentity = fileIdentity;
	}

	/**
	 * Adds the time since downloadStartNanos to downloadNanos. keepTiming restarts the span at
	 * now; otherwise the span closes (start 0). With no open span it only opens one when
	 * keepTiming is set. Non-positive elapsed time is not added.
	 */
	public void updateDownloadNanos(boolean keepTiming) {
		long nanoTime = System.nanoTime();
		long start = downloadStartNanos;
		if (start <= 0L) {
			if (keepTiming) {
				downloadStartNanos = nanoTime;
			}
			return;
		}
		long elapsed = nanoTime - start;
		if (keepTiming) {
			downloadStartNanos = nanoTime;
		} else {
			downloadStartNanos = 0L;
		}
		if (elapsed > 0L) {
			downloadNanos += elapsed;
		}
	}

	public void markProgressNotified() {
		lastNotifyUptime.set(SystemClock.uptimeMillis());
	}

	public void setNetworkQuality(int quality) {
		safePutToDbJson(StringHelper.getString(""), Integer.valueOf(quality));
	}

	/**
	 * getAccumulatedBytes is called for its side effect of creating the atomic from the stored
	 * total; the new total is then written back to jsonData. Non-positive amounts are ignored.
	 */
	public void addAccumulatedBytes(long bytes) {
		if (bytes > 0L) {
			getAccumulatedBytes();
			safePutToDbJson(StringHelper.getString(""), Long.valueOf(accumulatedBytes.addAndGet(bytes)));
		}
	}

	public void setReportTag(String reportTag) {
		this.reportTag = reportTag;
	}

	public void setCustomNotify(boolean customNotify) {
		this.customNotify = customNotify;
	}

	/**
	 * Same task only when both url and savePath are non-null and equal to the other's.
	 */
	public boolean isSameTask(DownloadInfo info) {
		if (info == null) {
			return false;
		}
		if (url != null && url.equals(info.getUrl())) {
			if (savePath != null && savePath.equals(info.getSavePath())) {
				return true;
			}
		}
		return false;
	}

	public String getStoredExtraString() {
		ensureJsonLoaded();
		return jsonData.optString(StringHelper.getString(""));
	}

	public String getMimeType() {
		return mimeType;
	}

	public boolean isRetryDelayEnabled() {
		return false;
	}

	public boolean isChunkRetryEnabled() {
		ensureJsonLoaded();
		// Absent keys count as enabled (default 1); the Builder stores 1 or 0 here.
		return jsonData.optInt(StringHelper.getString(""), 1) == 1;
	}

	public int getRetryLevel() {
		loadSettingsJson();
		return settingsJson.optInt(StringHelper.getString(""), 0);
	}

	public int getRetryCount() {
		return retryCount;
	}

	public boolean isAsyncHandled() {
		ensureJsonLoaded();
		// True only when setAsyncHandled(true) stored 1.
		return jsonData.optInt(StringHelper.getString(""), 0) == 1;
	}

	public void markInstallStarted() {
		loadSettingsJson();
		try {
			settingsJson.put(StringHelper.getString(""), 1);
			saveSettingsJson();
		} catch (Exception e) {
		}
	}

	public String getHeaderInfo() {
		return headerInfo;
	}

	public long getThrottleNetSpeed() {
		return throttleNetSpeed;
	}

	/**
	 * Requires a valid temp file, then the chunk byte check, which may also correct curBytes.
	 */
	public boolean isBreakpointAvailable() {
		if (!isTempFileValid()) {
			return false;
		}
		return checkChunkBytes();
	}

	/**
	 * Only for a first download: true when a temp path and name exist but the file is missing.
	 */
	public boolean isFirstDownloadFileMissing() {
		if (!firstDownload) {
			return false;
		}
		return !TextUtils.isEmpty(getTempPath()) && !TextUtils.isEmpty(getTempName())
				&& !new File(getTempPath(), getTempName()).exists();
	}

	public long getRealDownloadTime() {
		ensureJsonLoaded();
		return jsonData.optLong(StringHelper.getString(""));
	}

	public long getSpaceCheckTime() {
		loadSettingsJson();
		return settingsJson.optLong(StringHelper.getString(""), 0L);
	}

	public boolean isUrlDowngraded() {
		return urlDowngraded;
	}

	public PackageInfo getPackageInfo() {
		if (packageInfoRef == null) {
			return null;
		}
		return packageInfoRef.get();
	}

	public boolean isRetryScheduled() {
		return retryScheduled;
	}

	/**
	 * 0 when curBytes has not been created.
	 */
	public long getCurBytes() {
		if (curBytes != null) {
			return curBytes.get();
		}
		return 0L;
	}

	/**
	 * Combines savePath and name through DownloadUtils.
	 */
	public String getTargetFilePath() {
		return DownloadUtils.getTargetFilePath(savePath, name);
	}

	public String getDbJsonString(String key) {
		ensureJsonLoaded();
		return jsonData.optString(key);
	}

	public void setPausedReason(int reason) {
		safePutToDbJson(StringHelper.getString(""), Integer.valueOf(reason));
	}

	public void setSkipVerify(boolean skipVerify) {
		this.skipVerify = skipVerify;
	}

	public long getExtraLongOption() {
		ensureJsonLoaded();
		return jsonData.optLong(StringHelper.getString(""), 0L);
	}

	public boolean isHoldFlag() {
		return holdFlag;
	}

	public boolean isPausedByNetwork() {
		return pausedByNetwork;
	}

	public DownloadExtra getDownloadExtra() {
		return downloadExtra;
	}

	public String getTaskKey() {
		return taskKey;
	}

	public boolean isUseDefaultChunk() {
		return useDefaultChunk;
	}

	public long getTotalBytes() {
		return totalBytes;
	}

	/**
	 * Ignores the async state once the status is -3.
	 */
	public boolean isAsyncHandleWaiting() {
		return getStatus() != -3 && asyncHandleStatus == AsyncHandleStatus.WAITING;
	}

	public String getSavePath() {
		return savePath;
	}

	/**
	 * Changes memory only; it reaches preferences on the next saveSettingsJson.
	 */
	public void setRetryLevel(int level) {
		loadSettingsJson();
		try {
			settingsJson.put(StringHelper.getString(""), level);
		} catch (Exception e) {
			LogUtils.logThrowable(e);
		}
	}

	public void setThrottleNetSpeed(long throttleNetSpeed) {
		this.throttleNetSpeed = throttleNetSpeed;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public void setMonitorEnabled(boolean monitorEnabled) {
		this.monitorEnabled = monitorEnabled;
	}

	public String getTempPath() {
		return DownloadUtils.getTempDir(savePath, tempPath);
	}

	public void setNetworkType(int type) {
		loadSettingsJson();
		try {
			settingsJson.put(StringHelper.getString(""), type);
		} catch (Exception e) {
			LogUtils.logThrowable(e);
		}
	}

	/**
	 * Like resetProgress, but also records the new eTag.
	 */
	public void resetForNewEtag(String newETag) {
		updateCurBytes(0L, true);
		setTotalBytes(0L);
		setETag(newETag);
		setChunkCount(1);
		downloadTime = 0L;
		downloadStartNanos = 0L;
		downloadNanos = 0L;
	}

	public void setAutoResumable(boolean autoResumable) {
		this.autoResumable = autoResumable;
	}

	public List<NameValuePair> getExtraHeaders() {
		return extraHeaders;
	}

	public boolean isTotalBytesValid() {
		return DownloadUtils.isTotalBytesValid(totalBytes);
	}

	public boolean isNeedRetryDelay() {
		return needRetryDelay;
	}

	public boolean isCheckEnabled() {
		return checkEnabled;
	}

	public boolean isOnlyWifi() {
		return onlyWifi;
	}

	/**
	 * Returns null when no value is stored.
	 */
	public String getLastErrorInfo() {
		loadSettingsJson();
		String value = null;
		try {
			value = settingsJson.optString(StringHelper.getString(""), null);
		} catch (Exception e) {
		}
		return value;
	}

	public boolean isSuccessByCache() {
		ensureJsonLoaded();
		return jsonData.optBoolean(StringHelper.getString(""), false);
	}

	public List<String> getFallbackUrls() {
		return fallbackUrls;
	}

	/**
	 * -1 when no retry time is stored.
	 */
	public long getLastRetryTime() {
		loadSettingsJson();
		long time = -1L;
		try {
			time = settingsJson.optLong(StringHelper.getString(""), -1L);
		} catch (Exception e) {
		}
		return time;
	}

	public long getExpectFileLength() {
		return expectFileLength;
	}

	/**
	 * True only when the URL has the prefix obtained from StringHelper, downgrade is requested,
	 * and it has not happened yet; getConnectionUrl applies the rewrite once urlDowngraded is set.
	 */
	public boolean canDowngradeUrl() {
		return !TextUtils.isEmpty(url) && url.startsWith(StringHelper.getString("")) && needUrlDowngrade
				&& !urlDowngraded;
	}

	public String getETag() {
		return eTag;
	}

	public int getNotificationVisibility() {
		return notificationVisibility;
	}

	public boolean isExpiredRedownload() {
		return expiredRedownload;
	}

	public boolean isSkipVerify() {
		return skipVerify;
	}

	public boolean isNotifyEnabled() {
		return notifyEnabled;
	}

	/**
	 * Parsed once from extra and memoized; empty or unparsable extra gives false. Later changes to
	 * extra do not reset the memo.
	 */
	public boolean isMarkedInExtra() {
		if (cachedExtraFlag == null) {
			if (!TextUtils.isEmpty(extra)) {
				try {
					cachedExtraFlag = new JSONObject(extra).optBoolean(StringHelper.getString(""), false);
					return cachedExtraFlag;
				} catch (JSONException e) {
					// unparsable extra is treated as not marked
				}
			}
			cachedExtraFlag = Boolean.FALSE;
		}
		return cachedExtraFlag;
	}

	public long getDownloadTime() {
		return downloadTime;
	}

	/**
	 * Opens a span only if none is open, so repeated calls keep the earliest start.
	 */
	public void startDownloadNanos() {
		if (downloadStartNanos == 0L) {
			downloadStartNanos = System.nanoTime();
		}
	}

	/**
	 * A global setting of 1 turns express off for every task regardless of the field, and logs the
	 * id and name.
	 */
	public boolean isExpressEnabled() {
		if (DownloadSettings.getGlobal().optInt(StringHelper.getString(""), 0) == 1) {
			Logger.debug(new StringBuilder(StringHelper.getString("")).append(getId())
					.append(StringHelper.getString("")).append(getName()).toString());
			return false;
		}
		return expressEnabled;
	}

	/**
	 * Records both uptime, for updateDownloadTime, and wall-clock time, stored in jsonData for
	 * getStartTimeMillis.
	 */
	public void markStartTime() {
		startUptime = SystemClock.uptimeMillis();
		safePutToDbJson(StringHelper.getString(""), Long.valueOf(System.currentTimeMillis()));
	}

	public int getNetworkType() {
		loadSettingsJson();
		return settingsJson.optInt(StringHelper.getString(""), 0);
	}

	public int getRuntimeFlag() {
		return runtimeFlag;
	}

	public int checkMd5Status() {
		return DownloadUtils.checkMd5Status(getSavePath(), getName(), md5);
	}

	public String getGroupKey() {
		return groupKey;
	}

	public AsyncHandleStatus getAsyncHandleStatus() {
		return asyncHandleStatus;
	}

	public boolean isReuseConnection() {
		return reuseConnection;
	}

	public int getMaxProgressCount() {
		return maxProgressCount;
	}

	/**
	 * Uses the raw status because getStatus already folds -5 into -2.
	 */
	public boolean isPauseStatus() {
		return getRealStatus() == -2 || getRealStatus() == -5;
	}

	public int getUrlIndex() {
		return urlIndex;
	}

	/**
	 * Writes under the id in decimal with an asynchronous apply; it does nothing when settings
	 * were never loaded or no app context exists.
	 */
	public void saveSettingsJson() {
		if (settingsJson == null) {
			return;
		}
		Context context = TaskDispatcher.getAppContext();
		if (context != null) {
			PluginDirs.getSharedPreferences(context, StringHelper.getString(""), 0).edit()
					.putString(Integer.toString(getId()), settingsJson.toString()).apply();
		}
	}

	public int getCustomStatusCode() {
		return customStatusCode;
	}

	public String getStoredTaskString() {
		ensureJsonLoaded();
		return jsonData.optString(StringHelper.getString(""));
	}

	public void markInstallFinished() {
		loadSettingsJson();
		try {
			settingsJson.put(StringHelper.getString(""), 3);
			saveSettingsJson();
		} catch (Exception e) {
		}
	}

	public String getExtra() {
		return extra;
	}

	public int getPreconnectLevel() {
		ensureJsonLoaded();
		return jsonData.optInt(StringHelper.getString(""), 0);
	}

	public boolean isCustomNotify() {
		return customNotify;
	}

	/**
	 * Checks the temp file against the byte counters under one of two rule sets chosen by a global
	 * setting. Example: curBytes 400, totalBytes 1000, file 600 passes both. With curBytes =
	 * totalBytes = 1000 and a 1000-byte file, only the setting-enabled rules pass, since the other
	 * set also needs curBytes < totalBytes. Failures are logged with the three sizes; a missing
	 * file or a directory returns false without logging.
	 */
	public boolean isTempFileValid() {
		if (isInfoIncomplete()) {
			return false;
		}
		File file = new File(getTempPath(), getTempName());
		boolean exists = file.exists();
		boolean directory = file.isDirectory();
		if (exists && !directory) {
			long length = file.length();
			long currentBytes = getCurBytes();
			String tag;
			StringBuilder builder;
			if (DownloadSettings.getGlobal().isEnabled(StringHelper.getString(""))) {
				if (currentBytes > 0L && totalBytes > 0L && chunkCount > 0 && length >= currentBytes
						&& length <= totalBytes) {
					return true;
				}
				tag = StringHelper.getString("");
				builder = new StringBuilder(StringHelper.getString(""));
			} else {
				if (length > 0L && currentBytes > 0L && totalBytes > 0L && chunkCount > 0 && length >= currentBytes
						&& length <= totalBytes && currentBytes < totalBytes) {
					return true;
				}
				tag = StringHelper.getString("");
				builder = new StringBuilder(StringHelper.getString(""));
			}
			UiStringHelper.appendLongAndDecodedString(builder, currentBytes, "");
			Logger.error(tag, builder.append(totalBytes).append(StringHelper.getString("")).append(length).toString());
		}
		return false;
	}

	/**
	 * Replaces downloadTime with the time since markStartTime; it does not add to it. A negative
	 * stored value is reset to 0 first.
	 */
	public void updateDownloadTime() {
		if (startUptime == 0L) {
			return;
		}
		long elapsed = SystemClock.uptimeMillis() - startUptime;
		if (downloadTime < 0L) {
			downloadTime = 0L;
		}
		if (elapsed > 0L) {
			downloadTime = elapsed;
		}
	}

	/**
	 * 0 when absent; setReportStatus does not save by itself.
	 */
	public int getReportStatus() {
		loadSettingsJson();
		return settingsJson.optInt(StringHelper.getString(""), 0);
	}

	public String getUrl() {
		return url;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSpaceCheckTime(long time) {
		loadSettingsJson();
		try {
			settingsJson.put(StringHelper.getString(""), time);
		} catch (Exception e) {
			LogUtils.logThrowable(e);
		}
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public void setFirstSuccess(boolean firstSuccess) {
		this.firstSuccess = firstSuccess;
	}

	/**
	 * Without custom notifications, notifyEnabled decides; with them, either the custom or the
	 * user switch is enough.
	 */
	public boolean canShowNotification() {
		return !customNotify && notifyEnabled || customNotify && (customNotifyEnabled || userNotifyEnabled);
	}

	// average speed in MB per second, -1 when unknown
	public double getDownloadSpeed() {
		double megabytes = getCurBytes() / 1.048576E06;
		double seconds = getDownloadTimeMillis() / 1000.0;
		return megabytes > 0.0 && seconds > 0.0 ? megabytes / seconds : -1.0;
	}

	/**
	 * Tests bit 1 of the settings flag field.
	 */
	public boolean canResumeOnStorage() {
		return (readFlags() & 1) > 0;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(StringHelper.getString(""));
		UiStringHelper.appendIntAndDecodedTail(builder, id, "");
		UiStringHelper.appendCharAndDecodedString(builder, name, '\'', "");
		UiStringHelper.appendCharAndDecodedString(builder, title, '\'', "");
		UiStringHelper.appendCharAndDecodedString(builder, url, '\'', "");
		return UiStringHelper.appendTwoCharsAndBuild(builder, savePath, '\'', '}');
	}

	/**
	 * Counts retries across URLs: after switching, the main URL's full budget and the earlier
	 * backups' budgets are added. Example: curRetryTime 1, retryCount 3, backupUrlRetryCount 2,
	 * urlIndex 1 gives 1 + 3 + 2 = 6.
	 */
	public int getCurRetryTimeInTotal() {
		int total = curRetryTime;
		if (hasSwitchedUrl) {
			total += retryCount;
			if (urlIndex > 0) {
				total += urlIndex * backupUrlRetryCount;
			}
		}
		return total;
	}

	/**
	 * Falls back to the file name when no title is set.
	 */
	public String getTitle() {
		if (TextUtils.isEmpty(title)) {
			return name;
		}
		return title;
	}

	/**
	 * Turns remaining retries into retries used against the current URL's budget: retryCount 5
	 * with 2 left gives 3. Negative results clamp to 0.
	 */
	public void updateCurRetryTime(int retriesLeft) {
		curRetryTime = (hasSwitchedUrl ? backupUrlRetryCount : retryCount) - retriesLeft;
		if (curRetryTime < 0) {
			curRetryTime = 0;
		}
	}

	public void setDownloadStartTime(long time) {
		loadSettingsJson();
		try {
			settingsJson.put(StringHelper.getString(""), time);
		} catch (Exception e) {
			LogUtils.logThrowable(e);
		}
	}

	public void setBizTag(String bizTag) {
		this.bizTag = bizTag;
	}

	public void setFirstDownload(boolean firstDownload) {
		this.firstDownload = firstDownload;
	}

	/**
	 * Each UiStringHelper put call stores one value, and the string it returns is the key for the
	 * next values.put, so the chain order here is the column order and must not be shuffled.
	 * Status goes through getStatus, so -5 is stored as -2.
	 */
	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		String idKey = StringHelper.getString("");
		values.put(UiStringHelper.putIntContentValue(id, values, idKey, ""), url);
		values.put(StringHelper.getString(""), savePath);
		values.put(StringHelper.getString(""), tempPath);
		values.put(StringHelper.getString(""), name);
		String chunkCountKey = StringHelper.getString("");
		values.put(UiStringHelper.putIntContentValue(chunkCount, values, chunkCountKey, ""), Integer.valueOf(getStatus()));
		values.put(StringHelper.getString(""), Long.valueOf(getCurBytes()));
		String totalBytesKey = StringHelper.getString("");
		values.put(UiStringHelper.putLongContentValue(totalBytes, values, totalBytesKey, ""), eTag);
		String onlyWifiKey = StringHelper.getString("");
		String forceKey = UiStringHelper.putIntContentValue(onlyWifi ? 1 : 0, values, onlyWifiKey, "");
		String retryCountKey = UiStringHelper.putIntContentValue(force ? 1 : 0, values, forceKey, "");
		values.put(UiStringHelper.putIntContentValue(retryCount, values, retryCountKey, ""), extra);
		values.put(StringHelper.getString(""), mimeType);
		values.put(StringHelper.getString(""), title);
		String notifyKey = StringHelper.getString("");
		String visibilityKey = UiStringHelper.putIntContentValue(notifyEnabled ? 1 : 0, values, notifyKey, "");
		String firstDownloadKey = UiStringHelper.putIntContentValue(notificationVisibility, values, visibilityKey, "");
		String firstSuccessKey = UiStringHelper.putIntContentValue(firstDownload ? 1 : 0, values, firstDownloadKey, "");
		String downgradeKey = UiStringHelper.putIntContentValue(firstSuccess ? 1 : 0, values, firstSuccessKey, "");
		String downloadTimeKey = UiStringHelper.putIntContentValue(needUrlDowngrade ? 1 : 0, values, downgradeKey, "");
		values.put(UiStringHelper.putLongContentValue(downloadTime, values, downloadTimeKey, ""), fileIdentity);
		values.put(StringHelper.getString(""), md5);
		String reuseChunkKey = StringHelper.getString("");
		String curRetryKey = UiStringHelper.putIntContentValue(reuseChunk ? 1 : 0, values, reuseChunkKey, "");
		values.put(UiStringHelper.putIntContentValue(curRetryTime, values, curRetryKey, ""),
				Integer.valueOf(retryDelayStatus.ordinal()));
		String needNotifyKey = StringHelper.getString("");
		String independentKey = UiStringHelper.putIntContentValue(needNotify ? 1 : 0, values, needNotifyKey, "");
		values.put(UiStringHelper.putIntContentValue(needIndependentProcess ? 1 : 0, values, independentKey, ""), headerInfo);
		String checkKey = StringHelper.getString("");
		values.put(UiStringHelper.putIntContentValue(checkEnabled ? 1 : 0, values, checkKey, ""), buildUrlListJson());
		String backupRetryKey = StringHelper.getString("");
		String nanosKey = UiStringHelper.putIntContentValue(backupUrlRetryCount, values, backupRetryKey, "");
		String legacyKey = UiStringHelper.putLongContentValue(downloadNanos, values, nanosKey, "");
		String retryDelayKey = UiStringHelper.putIntContentValue(legacyMode, values, legacyKey, "");
		values.put(UiStringHelper.putIntContentValue(needRetryDelay ? 1 : 0, values, retryDelayKey, ""), getJsonText());
		values.put(StringHelper.getString(""), taskKey);
		String linkModeKey = StringHelper.getString("");
		values.put(UiStringHelper.putIntContentValue(linkMode, values, linkModeKey, ""), taskUuid);
		return values;
	}

	public void setChunkCount(int chunkCount) {
		this.chunkCount = chunkCount;
	}

	public void setCurBytes(long bytes) {
		if (curBytes != null) {
			curBytes.set(bytes);
			return;
		}
		curBytes = new AtomicLong(bytes);
	}

	public void setETag(String eTag) {
		this.eTag = eTag;
	}

	public void setPausedByNetwork(boolean pausedByNetwork) {
		this.pausedByNetwork = pausedByNetwork;
	}

	/**
	 * Full reset for a fresh start: progress, timing, retries, URL switching, eTag, first-run
	 * flags and runtime attachments. backupUrls, urlIndex and the JSON stores are kept.
	 */
	public void resetAll() {
		updateCurBytes(0L, true);
		totalBytes = 0L;
		chunkCount = 1;
		downloadTime = 0L;
		downloadStartNanos = 0L;
		downloadNanos = 0L;
		curRetryTime = 0;
		firstDownload = true;
		firstSuccess = true;
		hasSwitchedUrl = false;
		urlDowngraded = false;
		eTag = null;
		downloadExtra = null;
		extras = null;
		packageInfoRef = null;
	}

	public boolean isAddListenerToSameTask() {
		return addListenerToSameTask;
	}

	public int getRetryStrategy(int defaultValue) {
		ensureJsonLoaded();
		return jsonData.optInt(StringHelper.getString(""), defaultValue);
	}

	public int getSettingInt(String key) {
		loadSettingsJson();
		return settingsJson.optInt(key, 0);
	}

	public String getTempName() {
		return DownloadUtils.getTempFileName(name);
	}

	public void setUrlDowngraded(boolean urlDowngraded) {
		this.urlDowngraded = urlDowngraded;
	}

	public List<String> getBackupUrls() {
		return backupUrls;
	}

	public String getFileIdentity() {
		return fileIdentity;
	}

	public int getRealStatus() {
		if (status != null) {
			return status.get();
		}
		return 0;
	}

	/**
	 * Only a network-paused task is restricted; it needs bit 2 of the settings flags and a Wi-Fi
	 * connection.
	 */
	public boolean isWifiResumeAllowed() {
		if (pausedByNetwork) {
			return canResumeOnNetwork() && DownloadUtils.isWifi(TaskDispatcher.getAppContext());
		}
		return true;
	}

	/**
	 * A task without url, name or savePath cannot locate its files, so the temp-file check fails
	 * early.
	 */
	public boolean isInfoIncomplete() {
		return TextUtils.isEmpty(url) || TextUtils.isEmpty(name) || TextUtils.isEmpty(savePath);
	}

	/**
	 * Clamps the interval to at least 1000 ms, e.g. 300 becomes 1000.
	 */
	public int getProgressIntervalMs() {
		return progressIntervalMs < 1000 ? 1000 : progressIntervalMs;
	}

	public int getNetworkQuality() {
		ensureJsonLoaded();
		// -1 when no quality has been stored.
		return jsonData.optInt(StringHelper.getString(""), -1);
	}

	// status -5 is reported to callers as -2
	public int getStatus() {
		if (status != null) {
			int value = status.get();
			return value == -5 ? -2 : value;
		}
		return 0;
	}

	public void setReportStatus(int reportStatus) {
		loadSettingsJson();
		try {
			settingsJson.put(StringHelper.getString(""), reportStatus);
		} catch (Exception e) {
			LogUtils.logThrowable(e);
		}
	}

	public PendingRetryStatus getPendingRetryStatus() {
		return pendingRetryStatus;
	}

	public boolean isBackupUrlUsed() {
		return hasSwitchedUrl;
	}

	/**
	 * Field order must match readFromParcel exactly. The raw status is written so -5 survives, and
	 * jsonData goes as text through getJsonText.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(id);
		parcel.writeString(name);
		parcel.writeString(title);
		parcel.writeString(url);
		parcel.writeString(savePath);
		parcel.writeString(tempPath);
		parcel.writeByte((byte) (onlyWifi ? 1 : 0));
		parcel.writeString(extra);
		parcel.writeTypedList(extraHeaders);
		parcel.writeInt(maxProgressCount);
		parcel.writeStringArray(outIps);
		parcel.writeIntArray(outSizes);
		parcel.writeInt(retryCount);
		parcel.writeInt(backupUrlRetryCount);
		parcel.writeByte((byte) (force ? 1 : 0));
		parcel.writeByte((byte) (useDefaultChunk ? 1 : 0));
		parcel.writeInt(progressNotifyCount);
		parcel.writeInt(progressIntervalMs);
		parcel.writeStringList(backupUrls);
		parcel.writeByte((byte) (notifyEnabled ? 1 : 0));
		parcel.writeString(mimeType);
		parcel.writeByte((byte) (needUrlDowngrade ? 1 : 0));
		parcel.writeString(fileIdentity);
		parcel.writeString(md5);
		parcel.writeByte((byte) (reuseChunk ? 1 : 0));
		parcel.writeByte((byte) (needNotify ? 1 : 0));
		parcel.writeByte((byte) (needIndependentProcess ? 1 : 0));
		parcel.writeString(headerInfo);
		parcel.writeString(eTag);
		parcel.writeInt(curRetryTime);
		parcel.writeInt(retryDelayStatus.ordinal());
		parcel.writeByte((byte) (reuseConnection ? 1 : 0));
		parcel.writeByte((byte) (autoResumable ? 1 : 0));
		parcel.writeString(sourceInfo);
		parcel.writeInt(urlIndex);
		parcel.writeInt(notificationVisibility);
		parcel.writeInt(chunkCount);
		parcel.writeLong(getCurBytes());
		parcel.writeLong(totalBytes);
		parcel.writeInt(getRealStatus());
		parcel.writeLong(downloadTime);
		parcel.writeLong(downloadNanos);
		parcel.writeByte((byte) (hasSwitchedUrl ? 1 : 0));
		parcel.writeByte((byte) (urlDowngraded ? 1 : 0));
		parcel.writeString(statusMessage != null ? statusMessage.toString() : "");
		parcel.writeByte((byte) (customNotify ? 1 : 0));
		parcel.writeByte((byte) (customNotifyEnabled ? 1 : 0));
		parcel.writeByte((byte) (userNotifyEnabled ? 1 : 0));
		parcel.writeStringList(fallbackUrls);
		parcel.writeByte((byte) (needRetryDelay ? 1 : 0));
		parcel.writeInt(enqueueMode.ordinal());
		parcel.writeByte((byte) (autoResumed ? 1 : 0));
		parcel.writeInt(customStatusCode);
		parcel.writeString(bizTag);
		parcel.writeByte((byte) (transferFlag ? 1 : 0));
		parcel.writeByte((byte) (retryScheduled ? 1 : 0));
		parcel.writeByte((byte) (addListenerToSameTask ? 1 : 0));
		parcel.writeByte((byte) (checkEnabled ? 1 : 0));
		parcel.writeByte((byte) (skipVerify ? 1 : 0));
		parcel.writeParcelable(downloadExtra, flags);
		parcel.writeInt(legacyMode);
		parcel.writeString(getJsonText());
		parcel.writeByte((byte) (monitorEnabled ? 1 : 0));
		parcel.writeString(taskKey);
		parcel.writeInt(linkMode);
		parcel.writeString(taskUuid);
		parcel.writeByte((byte) (expressEnabled ? 1 : 0));
		parcel.writeByte((byte) (optimizeSave ? 1 : 0));
		parcel.writeByte((byte) (holdFlag ? 1 : 0));
	}

	/**
	 * Allowed unless the task is Wi-Fi only and the device is not on Wi-Fi.
	 */
	public boolean isNetworkAllowed() {
		return !isOnlyWifi() || DownloadUtils.isWifi(TaskDispatcher.getAppContext());
	}

	public long getDownloadStartTime() {
		loadSettingsJson();
		return settingsJson.optLong(StringHelper.getString(""), 0L);
	}

	/**
	 * In a delay state when the status is 7 or 8, retry delay is waiting, async handling is
	 * waiting or running, or a retry is pending.
	 */
	public boolean isInDelayState() {
		int currentStatus = getStatus();
		if (currentStatus != 7 && retryDelayStatus != RetryDelayStatus.WAITING && currentStatus != 8) {
			if (asyncHandleStatus != AsyncHandleStatus.WAITING && asyncHandleStatus != AsyncHandleStatus.HANDLING
					&& pendingRetryStatus != PendingRetryStatus.PENDING) {
				return false;
			}
		}
		return true;
	}

	public boolean isFirstDownload() {
		return firstDownload;
	}

	/**
	 * Tests bit 2 of the settings flag field.
	 */
	public boolean canResumeOnNetwork() {
		return (readFlags() & 2) > 0;
	}

	/**
	 * Moves past the current backup when already switched, then skips empty entries. Example:
	 * [\"\", b] from a fresh state skips index 0, stops at 1 and returns true. The next call moves
	 * to 2, runs off the end and returns false with urlIndex 2 and hasSwitchedUrl still true.
	 */
	public boolean switchToNextBackupUrl() {
		if (hasSwitchedUrl) {
			urlIndex++;
		}
		if (backupUrls != null && backupUrls.size() != 0 && urlIndex >= 0) {
			while (urlIndex < backupUrls.size()) {
				if (!TextUtils.isEmpty(backupUrls.get(urlIndex))) {
					hasSwitchedUrl = true;
					return true;
				}
				urlIndex++;
			}
		}
		return false;
	}

	/**
	 * Picks the address in priority order: at status 8 and before any switch, the first fallback
	 * URL; after a switch, the current backup if its index is in range (an empty entry falls back
	 * to url); otherwise url, rewritten once a downgrade has been applied.
	 */
	public String getConnectionUrl() {
		String connectUrl = url;
		if (getStatus() == 8) {
			if (fallbackUrls != null && !fallbackUrls.isEmpty() && !hasSwitchedUrl) {
				return fallbackUrls.get(0);
			}
		}
		if (hasSwitchedUrl) {
			if (backupUrls != null && backupUrls.size() > 0) {
				if (urlIndex >= 0 && urlIndex < backupUrls.size()) {
					String backupUrl = backupUrls.get(urlIndex);
					if (!TextUtils.isEmpty(backupUrl)) {
						connectUrl = backupUrl;
					}
					return connectUrl;
				}
			}
		}
		if (!TextUtils.isEmpty(url) && url.startsWith(StringHelper.getString("")) && needUrlDowngrade
				&& urlDowngraded) {
			connectUrl = url.replaceFirst(StringHelper.getString(""), StringHelper.getString(""));
		}
		return connectUrl;
	}

	/**
	 * Marks each active delay kind as done, the counterpart of the checks in isInDelayState;
	 * status itself is not changed.
	 */
	public void clearDelayStates() {
		int currentStatus = getStatus();
		if (currentStatus == 7 || retryDelayStatus == RetryDelayStatus.WAITING) {
			setRetryDelayStatus(RetryDelayStatus.DONE);
		}
		if (currentStatus == 8 || asyncHandleStatus == AsyncHandleStatus.WAITING
				|| asyncHandleStatus == AsyncHandleStatus.HANDLING) {
			setAsyncHandleStatus(AsyncHandleStatus.DONE);
		}
		if (pendingRetryStatus == PendingRetryStatus.PENDING) {
			setPendingRetryStatus(PendingRetryStatus.DONE);
		}
	}

	public long getStartTimeMillis() {
		ensureJsonLoaded();
		return jsonData.optLong(StringHelper.getString(""));
	}

	/**
	 * Before any switch, any non-empty backup list counts; after one, there must be an index past
	 * the current one. With 3 backups, index 1 gives true and index 2 gives false. Empty entries
	 * are not checked here.
	 */
	public boolean hasNextBackupUrl() {
		if (backupUrls != null && backupUrls.size() > 0) {
			if (hasSwitchedUrl) {
				if (urlIndex < 0 || urlIndex >= backupUrls.size() - 1) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	public int getPausedReason() {
		ensureJsonLoaded();
		return jsonData.optInt(StringHelper.getString(""), 0);
	}

	public EnqueueMode getEnqueueMode() {
		return enqueueMode;
	}

	public boolean isFirstSuccess() {
		return firstSuccess;
	}

	public String getReportTag() {
		return reportTag;
	}

	public int getFailedResumeCount() {
		ensureJsonLoaded();
		// 2 when no count has been stored.
		return jsonData.optInt(StringHelper.getString(""), 2);
	}

	public String getTaskUuid() {
		return taskUuid;
	}

	public boolean isOpenLimitSpeed() {
		return openLimitSpeed;
	}

	/**
	 * Creates the atomic from the stored total on first use, so later additions continue from it.
	 * The check is not synchronized.
	 */
	public long getAccumulatedBytes() {
		ensureJsonLoaded();
		if (accumulatedBytes == null) {
			long stored = jsonData.optLong(StringHelper.getString(""));
			accumulatedBytes = new AtomicLong(stored);
		}
		return accumulatedBytes.get();
	}

	/**
	 * Collects options for the private constructor. extraJson, storedExtraString, extraLongOption,
	 * extraIntOption and chunkRetryEnabled have no matching field and are stored only in jsonData.
	 * Setters exist for only some fields; the rest are assigned directly.
	 */
	public static class Builder {
		public boolean onlyWifi;
		public String taskKey;
		public String savePath;
		public int progressNotifyCount;
		public String name;
		public long throttleNetSpeed;
		public boolean needUrlDowngrade;
		public boolean needRetryDelay;
		public boolean optimizeSave;
		public List<NameValuePair> extraHeaders;
		public String extra;
		public String title;
		public boolean needIndependentProcess;
		public boolean checkEnabled;
		public long extraLongOption;
		public boolean force;
		public boolean expressEnabled;
		public int[] outSizes;
		public int retryCount;
		public boolean autoResumed;
		public boolean customNotifyEnabled;
		public boolean addListenerToSameTask;
		public String groupKey;
		public boolean openLimitSpeed;
		public String storedExtraString;
		public boolean notifyEnabled;
		public int[] segmentEnds;
		public boolean reuseChunk;
		public String mimeType;
		public String[] outIps;
		public boolean fixPath;
		public boolean expiredRedownload;
		public int maxProgressCount;
		public String tempPath;
		public int backupUrlRetryCount;
		public String headerInfo;
		public boolean customNotify;
		public String fileIdentity;
		public int progressIntervalMs;
		public long expectFileLength;
		public JSONObject extraJson;
		public int extraIntOption;
		public List<String> backupUrls;
		public boolean reuseConnection;
		public String md5;
		/**
		 * Defaults differ from Java's zero values: the chunk, notify and downgrade switches start
		 * enabled and the queue mode starts at DEFAULT.
		 */
		public boolean useDefaultChunk = true;
		public boolean chunkRetryEnabled = true;
		public boolean needNotify = true;
		public EnqueueMode enqueueMode = EnqueueMode.DEFAULT;
		public boolean chunkDowngradeEnabled = true;
		public String url;

		public Builder() {
		}

		public Builder(String url) {
			this.url = url;
		}

		public Builder extra(String extra) {
			this.extra = extra;
			return this;
		}

		public Builder customNotifyEnabled(boolean customNotifyEnabled) {
			this.customNotifyEnabled = customNotifyEnabled;
			return this;
		}

		public Builder progressNotifyCount(int progressNotifyCount) {
			this.progressNotifyCount = progressNotifyCount;
			return this;
		}

		public Builder url(String url) {
			this.url = url;
			return this;
		}

		public Builder needUrlDowngrade(boolean needUrlDowngrade) {
			this.needUrlDowngrade = needUrlDowngrade;
			return this;
		}

		public Builder progressIntervalMs(int progressIntervalMs) {
			this.progressIntervalMs = progressIntervalMs;
			return this;
		}

		public Builder storedExtraString(String storedExtraString) {
			this.storedExtraString = storedExtraString;
			return this;
		}

		public Builder notifyEnabled(boolean notifyEnabled) {
			this.notifyEnabled = notifyEnabled;
			return this;
		}

		public Builder chunkRetryEnabled(boolean chunkRetryEnabled) {
			this.chunkRetryEnabled = chunkRetryEnabled;
			return this;
		}

		public Builder retryCount(int retryCount) {
			this.retryCount = retryCount;
			return this;
		}

		public Builder extraLongOption(long extraLongOption) {
			this.extraLongOption = extraLongOption;
			return this;
		}

		public Builder enqueueMode(EnqueueMode enqueueMode) {
			this.enqueueMode = enqueueMode;
			return this;
		}

		public Builder name(String name) {
			this.name = name;
			return this;
		}

		public Builder extraHeaders(List<NameValuePair> extraHeaders) {
			this.extraHeaders = extraHeaders;
			return this;
		}

		public Builder extraJson(JSONObject extraJson) {
			this.extraJson = extraJson;
			return this;
		}

		public Builder onlyWifi(boolean onlyWifi) {
			this.onlyWifi = onlyWifi;
			return this;
		}

		public Builder segmentEnds(int[] segmentEnds) {
			this.segmentEnds = segmentEnds;
			return this;
		}

		/**
		 * Each call creates a new instance with the builder's current values; the builder's lists
		 * and arrays are assigned without copying.
		 */
		public DownloadInfo build() {
			return new DownloadInfo(this);
		}

		public Builder fixPath(boolean fixPath) {
			this.fixPath = fixPath;
			return this;
		}

		public Builder fileIdentity(String fileIdentity) {
			this.fileIdentity = fileIdentity;
			return this;
		}

		public Builder needIndependentProcess(boolean needIndependentProcess) {
			this.needIndependentProcess = needIndependentProcess;
			return this;
		}

		public Builder mimeType(String mimeType) {
			this.mimeType = mimeType;
			return this;
		}

		public Builder needNotify(boolean needNotify) {
			this.needNotify = needNotify;
			return this;
		}

		public Builder backupUrlRetryCount(int backupUrlRetryCount) {
			this.backupUrlRetryCount = backupUrlRetryCount;
			return this;
		}

		public Builder throttleNetSpeed(long throttleNetSpeed) {
			this.throttleNetSpeed = throttleNetSpeed;
			return this;
		}

		public Builder title(String title) {
			this.title = title;
			return this;
		}

		public Builder backupUrls(List<String> backupUrls) {
			this.backupUrls = backupUrls;
			return this;
		}

		public Builder force(boolean force) {
			this.force = force;
			return this;
		}

		public Builder chunkDowngradeEnabled(boolean chunkDowngradeEnabled) {
			this.chunkDowngradeEnabled = chunkDowngradeEnabled;
			return this;
		}

		public Builder groupKey(String groupKey) {
			this.groupKey = groupKey;
			return this;
		}

		public Builder needRetryDelay(boolean needRetryDelay) {
			this.needRetryDelay = needRetryDelay;
			return this;
		}

		public Builder taskKey(String taskKey) {
			this.taskKey = taskKey;
			return this;
		}

		public Builder autoResumed(boolean autoResumed) {
			this.autoResumed = autoResumed;
			return this;
		}

		public Builder headerInfo(String headerInfo) {
			this.headerInfo = headerInfo;
			return this;
		}

		public Builder reuseConnection(boolean reuseConnection) {
			this.reuseConnection = reuseConnection;
			return this;
		}

		public Builder md5(String md5) {
			this.md5 = md5;
			return this;
		}

		public Builder reuseChunk(boolean reuseChunk) {
			this.reuseChunk = reuseChunk;
			return this;
		}

		public Builder extraIntOption(int extraIntOption) {
			this.extraIntOption = extraIntOption;
			return this;
		}

		public Builder savePath(String savePath) {
			this.savePath = savePath;
			return this;
		}

		public Builder customNotify(boolean customNotify) {
			this.customNotify = customNotify;
			return this;
		}

		public Builder checkEnabled(boolean checkEnabled) {
			this.checkEnabled = checkEnabled;
			return this;
		}
	}
}
