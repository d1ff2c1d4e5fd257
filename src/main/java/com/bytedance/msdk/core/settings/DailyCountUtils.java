/*
 * Keeps daily counters, day markers and timestamps in one CacheStats store, with every stat getter
 * returning -1 and every recorder returning early when daily stats are off in settings. Counters
 * are strings that parseCount reads as a date part and a count part; incrementDailyKey restarts
 * the count whenever the stored date is not today. updateDailyCounter runs at most once per
 * calendar day, guarded by a marker keyed by today's date string. It also keeps a running day
 * index and pulls a stored qualifying day forward when the gap to today grows too large, removing
 * the day markers it skips.
 */
package com.bytedance.msdk.core.settings;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.MsdkCore;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.msdk.storage.CacheStats;
import com.bytedance.msdk.util.Logger2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class DailyCountUtils {
  /**
   * Shared by every method here, so keys built by resolveKey and today() all live in one
   * namespace.
   */
  public static final CacheStats store = CacheStats.get(StringHelper.getString(""), AdManager.getContext());

  /**
   * Both names the per-day marker keys through today() and parses stored days back into dates, so
   * changing its pattern makes existing markers unreadable as dates.
   */
  public static final SimpleDateFormat dayFormat = new SimpleDateFormat(StringHelper.getString(""));
  /**
   * Shared mutable instance; formatDateOffset overwrites its time on every call.
   */
  public static final Calendar calendar = Calendar.getInstance();
  public static int getKeyDays(String key) {
    if (!AdManager.getSettings().isDailyStatsEnabled()) {
      return -1;
    } else {
      if (key == null) {
        return -1;
      } else {
        String suffixedKey = resolveKey(key, StringHelper.getString(""));
        String stored = store.getString(suffixedKey);
        return parseCount(stored);
      }
    }
  }
  /**
   * Converts the core delay from milliseconds to minutes: 30000 ms gives 0.5, bumped to 1 so a
   * short positive delay never reports 0, while 90000 ms gives 1.5, which Math.round turns into 2.
   */
  public static long getDelayMinutes() {
    if (!AdManager.getSettings().isDailyStatsEnabled()) return -1;

    float delayMinutes = MsdkCore.getInstance().getDelayMillis() / 60000.0F;
    if (delayMinutes > 0 && delayMinutes < 1) {
      return 1;
    }
    return Math.round(delayMinutes);
  }

  public static void recordOnce() {
    Logger2.logDebug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(AdManager.getSettings().isDailyStatsEnabled()).toString());
    if (!AdManager.getSettings().isDailyStatsEnabled()) return;

    // A null base key makes resolveKey return the suffix alone, so this counter is global rather
    // than per key.
    incrementDailyKey(null, StringHelper.getString(""));
  }

  public static void recordCount(String key) {
    if (!AdManager.getSettings().isDailyStatsEnabled()) return;
    if (key == null) return;

    incrementDailyKey(key, StringHelper.getString(""));
  }

  public static int getTodayCount() {
    if (!AdManager.getSettings().isDailyStatsEnabled()) return -1;

    String suffixedKey = StringHelper.getString("");
    String stored = store.getString(suffixedKey);

    return parseCount(stored);
  }

  public static int getDayCount(String key) {
    if (!AdManager.getSettings().isDailyStatsEnabled()) return -1;
    if (key == null) return -1;

    String suffixedKey = resolveKey(key, StringHelper.getString(""));
    String stored = store.getString(suffixedKey);

    return parseCount(stored);
  }

  /**
   * From API 26 on it counts calendar-date boundaries in the default zone, so 23:00 to 01:00 the
   * next day gives 1. Older devices divide elapsed milliseconds by 86,400,000 and truncate toward
   * zero, giving 0 for the same pair.
   */
  public static int daysBetween(long startMillis, long endMillis) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      return (int) ChronoUnit.DAYS.between(
              Instant.ofEpochMilli(startMillis).atZone(ZoneOffset.systemDefault()).toLocalDate(),
              Instant.ofEpochMilli(endMillis).atZone(ZoneOffset.systemDefault()).toLocalDate()
      );
    }
    return (int) ((endMillis - startMillis) / (24 * 60 * 60 * 1000));
  }

  /**
   * Returns null for a null base; otherwise shifts by whole days through the shared calendar and
   * formats with dayFormat.
   */
  public static String formatDateOffset(Date base, int daysToAdd) {
    if (base == null) return null;
    calendar.setTime(base);
    calendar.add(Calendar.DATE, daysToAdd);
    Date d = calendar.getTime();
    return dayFormat.format(d);
  }

  public static void updateDailyCounter() {
    Logger2.logDebug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(AdManager.getSettings().isDailyStatsEnabled()).toString());
    if (!AdManager.getSettings().isDailyStatsEnabled()) return;

    long startTime = System.currentTimeMillis();
    String today = today();
    Logger2.logDebug(StringHelper.getString(""), StringHelper.getString("") + today);
    // Today's marker already existing means this day has been counted, so nothing else runs.
    if (store.contains(today)) {
      Logger2.logDebug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(today).append(StringHelper.getString("")).toString());
    } else {
      String installKey = StringHelper.getString("");
      String installDate = store.getString(installKey);
      if (TextUtils.isEmpty(installDate)) {
        store.putString(installKey, today);
        Logger2.logDebug(StringHelper.getString(""), StringHelper.getString("") + today);
      }
      store.putBoolean(today, true);
      // The day index rises by one for each new day seen here, not for each call.
      Integer dayIndex = store.getInt(StringHelper.getString(""), 0);
      dayIndex += 1;
      store.putInt(StringHelper.getString(""), dayIndex);
      String lastQualifyDay = store.getString(StringHelper.getString(""));
      if (!TextUtils.equals(lastQualifyDay, today)) {
        try {
          Date lastDay = dayFormat.parse(lastQualifyDay);
          Date todayDate = dayFormat.parse(today);
          if (todayDate == null) todayDate = new Date();
          if (lastDay != null) {
            int diffDays = daysBetween(lastDay.getTime(), todayDate.getTime());
            Integer maxGapDays = AdManager.getSettings().getMaxGapDays();
            // Worked case: last day D, today D+10, max gap 7 gives diffDays 10 and minusDays 3, so
            // the stored date moves to D+3.
            if (maxGapDays - diffDays < 0) { // 大于最大间隔
              int minusDays = diffDays - maxGapDays;
              String newDate = formatDateOffset(lastDay, minusDays);
              if (!TextUtils.isEmpty(newDate)) {
                store.putString(StringHelper.getString(""), newDate);
                // Removes the markers for the days the stored date was moved across, keeping the
                // day index in step.
                cleanupOldKeys(lastQualifyDay, lastDay, minusDays);
              }
              Logger2.logDebug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(lastQualifyDay).append(StringHelper.getString("")).
                              append(minusDays).append(StringHelper.getString("")).append(newDate)
                      .toString());
            }
          }
        } catch (ParseException e) {
          Logger2.logError(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(e.getMessage()).toString(), null);
        }
      } else {
        Logger2.logDebug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(lastQualifyDay).append(StringHelper.getString("")).append(today).append(StringHelper.getString("")).toString());
      }
      long finishTime = System.currentTimeMillis();

      Logger2.logDebug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append((finishTime - startTime)).append(StringHelper.getString("")).toString());
    }
  }


  public static void recordEvent(String key) {
    if (!AdManager.getSettings().isDailyStatsEnabled()) return;
    if (key == null) return;

    incrementDailyKey(key, StringHelper.getString(""));
  }

  /**
   * Example: a value dated today with count 3 is rewritten with count 4; a value dated an earlier
   * day is rewritten with today's date and count 1.
   */
  public static void incrementDailyKey(String baseKey, String suffix) {
    String key = resolveKey(baseKey, suffix);
    String today = today();

    String stored = store.getString(key);
    Logger2.logDebug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(key).append(StringHelper.getString("")).append(stored).toString());
    // First use of this key starts it at today with a count of 1.
    if (TextUtils.isEmpty(stored)) {
      store.putString(key, shiftDateKey(today, 1));
      Logger2.logDebug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(key).append(StringHelper.getString("")).append(shiftDateKey(today, 1)).toString());
      return;
    }

    // The stored value holds a date and a count; the count restarts on a new day.
    int count = 1;
    String[] parts = stored.split(StringHelper.getString(""));
    // A value that does not split into exactly two parts is written back unchanged.
    if (parts.length == 2) {
      String date = parts[0];
      String countStr = parts[1];
      if (!TextUtils.isEmpty(date)) {
        if (TextUtils.equals(today, date)) {
          count = Integer.parseInt(countStr) + 1;
          today = date;
        }
      }
      stored = shiftDateKey(today, count);
    }

    Logger2.logDebug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(key).append(StringHelper.getString("")).append(stored).toString());
    store.putString(key, stored);
  }

  /**
   * With an override of 1 only lastQualifyDay's own marker is removed. For larger values the
   * markers for lastDay+1 through lastDay+override go instead, so 3 removes D+1, D+2 and D+3. Each
   * removed marker that existed lowers the stored counter by one, never below 0.
   */
  public static void cleanupOldKeys(String lastQualifyDay, Date lastDay, int override) {
    if (override == 1) {
      if (store.contains(lastQualifyDay)) {
        int tgc = store.getInt(StringHelper.getString("")) - 1;
        store.putInt(StringHelper.getString(""), Math.max(tgc, 0));
      }

      store.remove(lastQualifyDay);
      return;
    }

    for (int i = 0; i < override; i++) {
      int count = i + 1;
      String date = formatDateOffset(lastDay, count);
      if (store.contains(date)) {
        int tgc = store.getInt(StringHelper.getString(""));
        store.putInt(StringHelper.getString(""), Math.max(tgc-1, 0));
      }
      store.remove(date);
    }
  }

  /**
   * Does nothing unless stats are on and both arguments are non-null; null callbacks in the list
   * are skipped.
   */
  public static void attachExtra(List<AdEventCallback> sdCallbackList, AdSlotConfig config) {
    if (!AdManager.getSettings().isDailyStatsEnabled()) return;
    if (sdCallbackList == null) return;
    if (config == null) return;

    for (AdEventCallback callback : sdCallbackList) {
      if (callback == null) continue;
      callback.getExtraMap().put(StringHelper.getString(""), config.getSlotId());
    }

  }

  public static String today() {
    return dayFormat.format(new Date());
  }

  /**
   * A null or empty base key yields the suffix alone.
   */
  public static String resolveKey(String baseKey, String suffix) {
    if (TextUtils.isEmpty(baseKey)) return suffix;

    return UiStringHelper.concatStrings(baseKey, suffix);
  }

  /**
   * Null or badly split input yields 0; a second part that is not a number makes Integer.parseInt
   * throw NumberFormatException.
   */
  public static int parseCount(String stored) {
    if (stored == null) return 0;
    String[] parts = stored.split(StringHelper.getString(""));
    if (parts.length == 2) {
      String countStr = parts[1];
      if (countStr == null) return 0;

      return Integer.parseInt(countStr);
    } else {
      return 0;
    }
  }


  public static String shiftDateKey(String today, int i) {
    return UiStringHelper.appendDecodedIntAndBuild("", UiStringHelper.newBuilderWithString(today), i);
  }

  /**
   * Returns the time between the last two updateTimestamp calls on the same day, in whole seconds.
   * Updates at 1,000,000 and 1,045,500 ms give 45500 / 1000 = 45, since long division already
   * truncates before Math.round. It returns 0 when the stored day string is not today or only one
   * update has happened today.
   */
  public static long getSecondsSince(String key) {
    if (!AdManager.getSettings().isDailyStatsEnabled()) return -1;
    if (key == null) return -1;

    String timeKey = resolveKey(key, StringHelper.getString(""));
    String dayKey = resolveKey(key, StringHelper.getString(""));
    String lastQualifyDay = store.getString(StringHelper.getString(""));

    if (!TextUtils.equals(lastQualifyDay, today())) return 0; // 非同一天

    long lastDuration = store.getLong(dayKey);
    if (lastDuration == 0) return 0;

    long lastTime = store.getLong(timeKey);

    long duration = lastTime - lastDuration;

    return Math.round(duration / 1000L);
  }
  public static void updateTimestamp(String key) {
    if (!AdManager.getSettings().isDailyStatsEnabled()) return;
    if (key == null) return;

    String timeKey = resolveKey(key, StringHelper.getString(""));
    String dayKey = resolveKey(key, StringHelper.getString(""));
    String lastQualifyDay = store.getString(StringHelper.getString(""));
    String today = today();

    Logger2.logDebug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(timeKey).append(StringHelper.getString("")).append(dayKey).append(StringHelper.getString("")).
                    append(today).append(StringHelper.getString("")).append(lastQualifyDay)
            .toString());
    // On a new day the previous time is reset to 0, so getSecondsSince reports 0 until a second
    // update lands the same day.
    if (!TextUtils.equals(lastQualifyDay, today)) {
      store.putLong(dayKey, 0L);
      store.putLong(timeKey, System.currentTimeMillis());
      store.putString(StringHelper.getString(""), today);
    } else {
      // The earlier timestamp moves into dayKey before timeKey is overwritten; swapping these two
      // lines would make both equal.
      store.putLong(dayKey, store.getLong(timeKey));
      store.putLong(timeKey, System.currentTimeMillis());
    }
  }

  public static int getDaysSinceInstall() {
    if (!AdManager.getSettings().isDailyStatsEnabled()) return -1;

    long startTime = MsdkCore.getInstance().getInstallTime();
    long targetTime = System.currentTimeMillis();

    int days = daysBetween(startTime, targetTime);

    return days;
  }
  public static int getDayIndex() {
    if (!AdManager.getSettings().isDailyStatsEnabled()) return -1;

    String suffixedKey = StringHelper.getString("");
    Integer index = store.getInt(suffixedKey, 0);

    return index;
  }

  public static int getKeyCount(String key) {
    if (!AdManager.getSettings().isDailyStatsEnabled()) return -1;
    if (key == null) return -1;

    String suffixedKey = resolveKey(key, StringHelper.getString(""));
    String stored = store.getString(suffixedKey);

    return parseCount(stored);
  }

  public static void recordOnceDaily(String key) {
    if (!AdManager.getSettings().isDailyStatsEnabled()) return;
    if (key == null) return;

    incrementDailyKey(key, StringHelper.getString(""));
  }
}
