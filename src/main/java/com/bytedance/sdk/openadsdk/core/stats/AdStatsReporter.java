/*
 * Collects timestamped records about one ad into a shared JSON log object and sends that log once
 * as an event. Most recording methods post a Runnable to the handler from ThreadUtils, build a
 * small JSONObject stamped with System.currentTimeMillis(), and store it in logObject under a
 * fixed or caller-given key, replacing any earlier entry with that key. Duration records go
 * instead into the capped pendingEvents array, and start and other markers into eventsBuffer.
 * flushLog sends only once checkSendable allows it, first attaching both arrays and wrapping
 * logObject in a map for EventLogger. A separate payload, filled on the calling thread by
 * setStatus and logResult, goes to AdStateSource through reportLoad.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadUtils;
import com.bytedance.sdk.openadsdk.listener.StatsListener;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.monitor.AdStateSource;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.TemplateInfo;
import com.bytedance.sdk.openadsdk.core.settings2.NativeConfig;
import com.bytedance.sdk.openadsdk.core.tracker.EventTracker;
import com.bytedance.sdk.component.adexpress.webpool.WebViewPool;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class AdStatsReporter implements StatsListener {
	/**
	 * Marker records from logStartEvent and logOther, capped at 10 by appendSafe; flushLog
	 * attaches it to logObject only when it is non-empty.
	 */
	public JSONArray eventsBuffer;
	/**
	 * Target of every keyed record; the three-argument constructor takes it from the caller and
	 * writes into it in place, while the no-arg constructor leaves it null, so putSafe drops every
	 * write.
	 */
	public JSONObject logObject;
	/**
	 * Set once flushLog has handed the log to EventLogger; later flushLog runs return before
	 * sending again.
	 */
	public boolean flushed;
	public String adId = StringHelper.getString("");
	public JSONArray pendingEvents;
	/**
	 * A null adInfo makes reportLoad return before setting sent, and makes logCode omit its
	 * interaction field.
	 */
	public AdModel adInfo = null;
	/**
	 * The three flags read by checkSendable; none of them triggers a flush when set.
	 */
	public Boolean loaded = false, completed = false, closed = false;
	/**
	 * Written by setType and recorded when the logDeviceInfo runnable runs, so the value at run
	 * time is the one stored.
	 */
	public int type;

	/**
	 * Passes force false to putSafe, so only the first timestamp stored under its key survives; if
	 * a second call runs later, it leaves the first value in place.
	 */
	@Override
	public void logTimestamp() {
		try {
			// The catch covers only getting the handler and posting; an exception thrown later
			// inside run happens on the handler thread, outside this try.
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					long now = System.currentTimeMillis();
					JSONObject ts = new JSONObject();
					putAlways(ts, StringHelper.getString(""), now);
					putSafe(logObject, StringHelper.getString(""), ts, false);
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	/**
	 * The emptiness check runs inside the Runnable, so a null or empty v is posted and then
	 * dropped without any record.
	 */
	@Override
	public void logTimestampAndValue(final String v) {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					if (TextUtils.isEmpty(v)) {
						return;
					}
					long now = System.currentTimeMillis();
					JSONObject entry = new JSONObject();
					putAlways(entry, StringHelper.getString(""), now);
					putAlways(entry, StringHelper.getString(""), v);
					putAlways(logObject, StringHelper.getString(""), entry);
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	@Override
	public void logEvent() {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					long now = System.currentTimeMillis();
					JSONObject obj = new JSONObject();
					putAlways(obj, StringHelper.getString(""), now);
					putAlways(logObject, StringHelper.getString(""), obj);
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	/**
	 * Stores under the caller's key, replacing an earlier entry with that key; a null or empty key
	 * makes putSafe drop the record.
	 */
	@Override
	public void logIntEvent(final int code, final String key) {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					long ts = System.currentTimeMillis();
					JSONObject obj = new JSONObject();
					putAlways(obj, StringHelper.getString(""), ts);
					putAlways(obj, StringHelper.getString(""), code);
					putAlways(logObject, key, obj);
					// When adId passes both comparisons, the tracker receives the same ts as the
					// stored record, so both carry identical times.
					if (!adId.equals(StringHelper.getString("")) && !adId.equals(StringHelper.getString(""))) {
						EventTracker.getInstance().track(StringHelper.getString(""), StringHelper.getString(""), String.valueOf(ts) + StringHelper.getString(""));
					}
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	@Override
	public void logStringEvent(final String key) {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					long ts = System.currentTimeMillis();
					JSONObject obj = new JSONObject();
					putAlways(obj, StringHelper.getString(""), ts);
					putAlways(logObject, key, obj);
					if (!adId.equals(StringHelper.getString("")) && !adId.equals(StringHelper.getString(""))) {
						EventTracker.getInstance().track(StringHelper.getString(""), StringHelper.getString(""), String.valueOf(ts) + StringHelper.getString(""));
					}
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	/**
	 * The caller's own object gets the timestamp field and is placed into logObject, so later
	 * changes the caller makes to it also show in the log.
	 */
	@Override
	public void logJsonEvent(final JSONObject data) {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					long nowTs = System.currentTimeMillis();
					JSONObject target = data != null ? data : new JSONObject();
					putAlways(target, StringHelper.getString(""), nowTs);
					putAlways(logObject, StringHelper.getString(""), target);
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	public void logSimpleEvent() {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					long now = System.currentTimeMillis();
					JSONObject obj = new JSONObject();
					putAlways(obj, StringHelper.getString(""), now);
					putAlways(logObject, StringHelper.getString(""), obj);
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	/**
	 * The record lands under the caller's key; repeating a key keeps only the newest timestamp.
	 */
	@Override
	public void logNamedEvent(final String key) {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					long now = System.currentTimeMillis();
					JSONObject obj = new JSONObject();
					putAlways(obj, StringHelper.getString(""), now);
					putAlways(logObject, key, obj);
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	/**
	 * Copies each top-level key of extras into logObject, overwriting matching keys, then marks
	 * the log completed and asks for a flush.
	 */
	@Override
	public void mergeExtras(final JSONObject extras) {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					// With either object null the method returns before completed is set, so this
					// path cannot make checkSendable true.
					if (logObject == null || extras == null) {
						return;
					}
					for (Iterator<String> it = extras.keys(); it.hasNext(); ) {
						String k = it.next();
						putAlways(logObject, k, extras.opt(k));
					}
					// completed must be set before flushLog, because flushLog posts a second
					// Runnable whose checkSendable runs after this one finishes and must see it.
					completed = true;
					flushLog();
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	@Override
	public void flushLog() {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					// Returns without recording anything, so a refused flush can be retried by a
					// later call once closed, or completed and loaded, are set.
					if (!checkSendable()) {
						return;
					}
					if (flushed) {
						return;
					}
					// Both arrays are attached only when they hold entries, so empty arrays add no
					// keys to the sent log.
					if (eventsBuffer != null && eventsBuffer.length() != 0) {
						try {
							logObject.put(StringHelper.getString(""), eventsBuffer);
						} catch (Exception e) {}
					}
					if (pendingEvents != null && pendingEvents.length() != 0) {
						try {
							logObject.put(StringHelper.getString(""), pendingEvents);
						} catch (Exception e) {}
					}
					// EventLogger receives a map with a single entry whose value is logObject
					// itself.
					HashMap<String, Object> envelope = new HashMap<String, Object>();
					envelope.put(StringHelper.getString(""), logObject);
					SdkSettings2.getInstance().refresh();
					EventLogger.reportMapEvent2(adInfo, adId, StringHelper.getString(""), envelope);
					// flushed is set only after reportMapEvent2 returns.
					flushed = true;
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	/**
	 * Besides the record, sets startTime, the base from which logResult and reportLoad compute
	 * elapsed milliseconds.
	 */
	@Override
	public void logDeviceInfo() {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					// Until this Runnable has run, startTime holds 0, so elapsed values computed
					// earlier equal the raw current time.
					startTime.set(System.currentTimeMillis());
					JSONObject obj = new JSONObject();
					putAlways(obj, StringHelper.getString(""), startTime.get());
					putAlways(obj, StringHelper.getString(""), NativeConfig.getSubType(adInfo));
					putAlways(obj, StringHelper.getString(""), type);
					putAlways(obj, StringHelper.getString(""),
							WebViewPool.getInstance().getTotalCount());
					putAlways(obj, StringHelper.getString(""),
							WebViewPool.getInstance().getReusableCount());
					// Without template info a fixed fallback string is stored under the same key,
					// so the field is present in both cases.
					TemplateInfo info = NativeConfig.getTemplateInfo(adInfo);
					if (info != null) {
						putAlways(obj, StringHelper.getString(""), info.getMd5());
					} else {
						putAlways(obj, StringHelper.getString(""), StringHelper.getString(""));
					}
					putAlways(logObject, StringHelper.getString(""), obj);
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	@Override
	public void logCode(final int code) {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					long now = System.currentTimeMillis();
					JSONObject obj = new JSONObject();
					putAlways(obj, StringHelper.getString(""), now);
					putAlways(obj, StringHelper.getString(""), code);
					// The interaction field is added only when adInfo is set; isSpecialInteraction
					// picks which of two fixed strings is stored.
					if (adInfo != null) {
						if (NativeConfig.isSpecialInteraction(adInfo)) {
							putAlways(obj, StringHelper.getString(""), StringHelper.getString(""));
						} else {
							putAlways(obj, StringHelper.getString(""), StringHelper.getString(""));
						}
					}
					putAlways(logObject, StringHelper.getString(""), obj);
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	/**
	 * Runs directly on the caller's thread, not posted; a non-zero s lets reportLoad pass its
	 * status check.
	 */
	@Override
	public void setStatus(int s, int sub, String msg) {
		try {
			this.status = s;
			// payload is created lazily by whichever of setStatus, logResult or reportLoad runs
			// first.
			if (payload == null) payload = new JSONObject();
			payload.put(StringHelper.getString(""), s);
			payload.put(StringHelper.getString(""), sub);
		} catch (Exception e) {
			LogUtils.logException(e);
		}
	}

	/**
	 * A null msg leaves the message field out while time and code are still recorded.
	 */
	@Override
	public void logCodeWithMessage(final int code, final String msg) {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					long now = System.currentTimeMillis();
					JSONObject obj = new JSONObject();
					putAlways(obj, StringHelper.getString(""), now);
					putAlways(obj, StringHelper.getString(""), code);
					if (msg != null) {
						putAlways(obj, StringHelper.getString(""), msg);
					}
					putAlways(logObject, StringHelper.getString(""), obj);
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	/**
	 * The message text itself is the key, so a null or empty message drops the record.
	 */
	@Override
	public void logMessage(final String message) {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					long now = System.currentTimeMillis();
					JSONObject obj = new JSONObject();
					putAlways(obj, StringHelper.getString(""), now);
					putAlways(logObject, message, obj);
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	/**
	 * Rejects an empty name or an end before start; equal times give a duration of 0, and start
	 * 1000 with end 1250 stores 250.
	 */
	@Override
	public void logDuration(final String name, final long start, final long end, final int code) {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					if (TextUtils.isEmpty(name) || end < start) {
						return;
					}
					JSONObject obj = new JSONObject();
					putAlways(obj, StringHelper.getString(""), start);
					putAlways(obj, StringHelper.getString(""), end);
					putAlways(obj, StringHelper.getString(""), code);
					putAlways(obj, StringHelper.getString(""), StringHelper.getString(""));
					putAlways(obj, StringHelper.getString(""), name);
					putAlways(obj, StringHelper.getString(""), end - start);
					// At most 10 duration records are kept; from the eleventh on, appendSafe
					// ignores them.
					appendSafe(pendingEvents, obj);
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	@Override
	public void logObject(final JSONObject obj) {
		// Unlike logJsonEvent, which substitutes a new object, a null argument here returns before
		// anything is posted.
		if (obj == null) {
			return;
		}
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					long now = System.currentTimeMillis();
					putAlways(obj, StringHelper.getString(""), now);
					putAlways(logObject, StringHelper.getString(""), obj);
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	// Without force, an existing key is left untouched
	private void putSafe(JSONObject obj, String key, Object val, boolean force) {
		// A null object or a null or empty key drops the value silently, and JSON exceptions are
		// logged rather than rethrown.
		if (obj == null || TextUtils.isEmpty(key)) {
			return;
		}
		try {
			if (!force && obj.has(key)) {
				return;
			}
			obj.put(key, val);
		} catch (Exception e) {
			LogUtils.error(StringHelper.getString(""), e.getMessage());
		}
	}

	// Keeps at most 10 entries in the array
	private void appendSafe(JSONArray arr, Object val) {
		// Example: with 10 entries already present, the eleventh append returns here and the array
		// stays at 10.
		if (arr == null || arr.length() >= 10) {
			return;
		}
		try {
			arr.put(val);
		} catch (Exception e) {
			LogUtils.error(StringHelper.getString(""), e.getMessage());
		}
	}

	/**
	 * force true means the latest write to a key wins.
	 */
	public void putAlways(JSONObject obj, String key, Object val) {
		putSafe(obj, key, val, true);
	}

	@Override
	public void setClosed(boolean v) {
		// Setting closed true is enough for checkSendable, but the send itself waits for the next
		// flushLog.
		closed = v;
	}

	/**
	 * Runs on the caller's thread and stores the code, the milliseconds since startTime, and 0 for
	 * success or 1 for failure.
	 */
	@Override
	public void logResult(boolean success, int code) {
		try {
			if (payload == null) payload = new JSONObject();
			payload.put(StringHelper.getString(""), code);
			payload.put(StringHelper.getString(""), System.currentTimeMillis() - startTime.get());
			payload.put(StringHelper.getString(""), success ? 0 : 1);
		} catch (Exception e) {
			LogUtils.logException(e);
		}
	}

	@Override
	public void markLoaded() {
		// Only one of the two flags needed with completed; it sends nothing by itself.
		loaded = true;
	}

	@Override
	public void flush() {
		// Records a timestamp-only entry through logWithTime; the actual send happens in flushLog.
		logWithTime(null);
	}

	@Override
	public void logEnd() {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					long now = System.currentTimeMillis();
					JSONObject obj = new JSONObject();
					putAlways(obj, StringHelper.getString(""), now);
					putAlways(logObject, StringHelper.getString(""), obj);
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	@Override
	public void logEndWithTag(final String tag) {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					// Null or empty tags are dropped inside the Runnable, after posting.
					if (TextUtils.isEmpty(tag)) {
						return;
					}
					long now = System.currentTimeMillis();
					JSONObject obj = new JSONObject();
					putAlways(obj, StringHelper.getString(""), now);
					putAlways(obj, StringHelper.getString(""), tag);
					putAlways(logObject, StringHelper.getString(""), obj);
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	@Override
	public void logAction() {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					long now = System.currentTimeMillis();
					JSONObject obj = new JSONObject();
					putAlways(obj, StringHelper.getString(""), now);
					putAlways(logObject, StringHelper.getString(""), obj);
					// When adId passes both comparisons, the tracker call is skipped if logObject
					// already holds 2 under a fixed key; optInt yields -1 when that key is absent
					// or not numeric.
					if (!adId.equals(StringHelper.getString("")) && !adId.equals(StringHelper.getString(""))) {
						if (logObject.optInt(StringHelper.getString(""), -1) == 2) {
							LogUtils.debug(adId, StringHelper.getString(""));
							return;
						}
						EventTracker.getInstance().track(StringHelper.getString(""), StringHelper.getString(""), String.valueOf(now) + StringHelper.getString(""));
					}
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	public void setType(int t) {
		this.type = t;
	}

	/**
	 * Same steps as logIntEvent: stores under the caller's key and may also report the same
	 * timestamp to EventTracker.
	 */
	@Override
	public void logIntWithKey(final int code, final String key) {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					long ts = System.currentTimeMillis();
					JSONObject obj = new JSONObject();
					putAlways(obj, StringHelper.getString(""), ts);
					putAlways(obj, StringHelper.getString(""), code);
					putAlways(logObject, key, obj);
					if (!adId.equals(StringHelper.getString("")) && !adId.equals(StringHelper.getString(""))) {
						EventTracker.getInstance().track(StringHelper.getString(""), StringHelper.getString(""), String.valueOf(ts) + StringHelper.getString(""));
					}
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	@Override
	public void logKey(final String key) {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					long now = System.currentTimeMillis();
					JSONObject obj = new JSONObject();
					putAlways(obj, StringHelper.getString(""), now);
					putAlways(logObject, key, obj);
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	/**
	 * Same checks as logDuration: s 5000 with e 4000 is rejected, while s 4000 with e 5000 stores
	 * 1000.
	 */
	@Override
	public void logRange(final String name, final long s, final long e, final int code) {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					if (TextUtils.isEmpty(name) || e < s) {
						return;
					}
					JSONObject obj = new JSONObject();
					putAlways(obj, StringHelper.getString(""), s);
					putAlways(obj, StringHelper.getString(""), e);
					putAlways(obj, StringHelper.getString(""), code);
					putAlways(obj, StringHelper.getString(""), StringHelper.getString(""));
					putAlways(obj, StringHelper.getString(""), name);
					putAlways(obj, StringHelper.getString(""), e - s);
					appendSafe(pendingEvents, obj);
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	/**
	 * A null data gets a fresh object; otherwise the caller's object is stamped and stored.
	 */
	public void logWithTime(final JSONObject data) {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					JSONObject target = data != null ? data : new JSONObject();
					long ts = System.currentTimeMillis();
					putAlways(target, StringHelper.getString(""), ts);
					putAlways(logObject, StringHelper.getString(""), target);
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	/**
	 * Runs synchronously; sent is set before the sub type and status checks, so a call that
	 * returns at those checks still uses up this instance's only report.
	 */
	@Override
	public void reportLoad(boolean finalReport) {
		try {
			if (sent || adInfo == null) return;
			sent = true;
			// A non-zero sub type, or a status that setStatus never raised from 0, ends the call
			// with nothing sent.
			if (NativeConfig.getSubType(adInfo) != 0 || status == 0) return;
			if (payload == null) payload = new JSONObject();
			payload.put(StringHelper.getString(""), NativeConfig.getSubType(adInfo));
			payload.put(StringHelper.getString(""), NativeConfig.getDisplayType(adInfo));
			payload.put(StringHelper.getString(""), SdkContext.getInstance().lookup(adId, NativeConfig.getSubType(adInfo)));
			payload.put(StringHelper.getString(""), adInfo.getRequestId());
			payload.put(StringHelper.getString(""), adInfo.getCreativeId());
			payload.put(StringHelper.getString(""), AppEnvUtils.getAdStatusCode(adInfo));
			// Only a final report adds the elapsed time since startTime and a fixed value of 2.
			if (finalReport) {
				payload.put(StringHelper.getString(""), System.currentTimeMillis() - startTime.get());
				payload.put(StringHelper.getString(""), 2);
			}
			AdStateSource.getInstance().report(payload);
		} catch (Exception e) {
			LogUtils.logException(e);
		}
	}

	@Override
	public void logInit() {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					long now = System.currentTimeMillis();
					JSONObject obj = new JSONObject();
					putAlways(obj, StringHelper.getString(""), now);
					putAlways(logObject, StringHelper.getString(""), obj);
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	/**
	 * Appends to the capped eventsBuffer rather than logObject, so the record reaches the log only
	 * when flushLog attaches the array.
	 */
	public void logStartEvent() {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					long now = System.currentTimeMillis();
					JSONObject obj = new JSONObject();
					putAlways(obj, StringHelper.getString(""), now);
					putAlways(obj, StringHelper.getString(""), StringHelper.getString(""));
					appendSafe(eventsBuffer, obj);
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	public void logOther() {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					long now = System.currentTimeMillis();
					JSONObject obj = new JSONObject();
					putAlways(obj, StringHelper.getString(""), now);
					putAlways(obj, StringHelper.getString(""), StringHelper.getString(""));
					appendSafe(eventsBuffer, obj);
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	/**
	 * Records only a timestamp; marking the ad closed is done by setClosed.
	 */
	public void logClose() {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					long now = System.currentTimeMillis();
					JSONObject obj = new JSONObject();
					putAlways(obj, StringHelper.getString(""), now);
					putAlways(logObject, StringHelper.getString(""), obj);
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	public void logPause() {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					long now = System.currentTimeMillis();
					JSONObject obj = new JSONObject();
					putAlways(obj, StringHelper.getString(""), now);
					putAlways(logObject, StringHelper.getString(""), obj);
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	/**
	 * Reads the clock twice, so the two stored timestamps may differ by a few milliseconds.
	 */
	@Override
	public void logDoubleTimestamp() {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					long now = System.currentTimeMillis();
					JSONObject obj = new JSONObject();
					putAlways(obj, StringHelper.getString(""), now);
					putAlways(logObject, StringHelper.getString(""), obj);
					long now2 = System.currentTimeMillis();
					JSONObject obj2 = new JSONObject();
					putAlways(obj2, StringHelper.getString(""), now2);
					putAlways(logObject, StringHelper.getString(""), obj2);
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	/**
	 * Same steps as logStringEvent: stores under the caller's key and may also send the timestamp
	 * to EventTracker.
	 */
	@Override
	public void logStringKey(final String key) {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					long ts = System.currentTimeMillis();
					JSONObject obj = new JSONObject();
					putAlways(obj, StringHelper.getString(""), ts);
					putAlways(logObject, key, obj);
					if (!adId.equals(StringHelper.getString("")) && !adId.equals(StringHelper.getString(""))) {
						EventTracker.getInstance().track(StringHelper.getString(""), StringHelper.getString(""), String.valueOf(ts) + StringHelper.getString(""));
					}
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	@Override
	public void logFinish() {
		try {
			ThreadUtils.getHandler().post(new Runnable() {
				public void run() {
					long now = System.currentTimeMillis();
					JSONObject obj = new JSONObject();
					putAlways(obj, StringHelper.getString(""), now);
					putAlways(logObject, StringHelper.getString(""), obj);
				}
			});
		} catch (Throwable ex) {
			LogUtils.error(StringHelper.getString(""), ex.getMessage());
		}
	}

	/**
	 * Built outside the handler by setStatus and logResult, then sent by reportLoad.
	 */
	public JSONObject payload;
	public volatile int status;
	/**
	 * Set by the first reportLoad call that has an ad model; later calls return at once.
	 */
	public volatile boolean sent;
	/**
	 * An AtomicLong, so the value written on the handler thread is read as a whole by logResult
	 * and reportLoad.
	 */
	public AtomicLong startTime = new AtomicLong();

	// Sendable once closed, or once extras are merged and the ad is loaded
	private boolean checkSendable() {
		// Example: closed false, completed true, loaded false gives false, so flushLog returns
		// without sending.
		return closed || (completed && loaded);
	}

	/**
	 * Leaves logObject and both arrays null, so putSafe and appendSafe discard every record from
	 * this instance.
	 */
	public AdStatsReporter() {
		status = 0;
		sent = false;
		this.flushed = false;
		this.loaded = false;
		this.completed = false;
		this.closed = false;
	}

	/**
	 * logObject is owned by the caller and filled in place; both arrays start empty.
	 */
	public AdStatsReporter(String adId, AdModel ad, JSONObject obj) {
		status = 0;
		sent = false;
		this.adId = adId;
		this.adInfo = ad;
		this.logObject = obj;
		this.eventsBuffer = new JSONArray();
		this.pendingEvents = new JSONArray();
		this.flushed = false;
		this.loaded = false;
		this.completed = false;
		this.closed = false;
	}

}
