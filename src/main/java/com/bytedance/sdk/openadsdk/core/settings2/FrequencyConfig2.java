/*
 * Combines a per-model frequency rule with process-wide switches, limits and integer ranges.
 * Instances are built from JSON and reached through AdModel.getFrequencyRule via findConfig, and
 * each per-model getter falls back to 0 (or -1 for the limit) when there is no model or rule. The
 * static fields are shared mutable state filled by parse from a nested JSON object or by
 * loadSettings from a key-value store, and written out by saveSettings. The decision and range
 * helpers read whatever was loaded last, so one of the loaders must run before they give
 * configured answers. Each decision method pairs an optional switch with a per-model value that
 * must equal 1 and a limit above 0.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class FrequencyConfig2 {

    /**
     * Each element is a two-int array of inclusive lower and upper bounds; matchesRange reads the
     * feed and reward lists, and isInNativeRange reads the native and banner lists.
     */
    public static final ArrayList<int[]> feedRanges = new ArrayList<>();
    public static final ArrayList<int[]> rewardRanges = new ArrayList<>();
    public static final ArrayList<int[]> bannerRanges = new ArrayList<>();
    public static final ArrayList<int[]> nativeRanges = new ArrayList<>();
    /**
     * Switch compared against 1; parse resets values outside 0..1 to 1, while loadSettings keeps
     * whatever the store returns.
     */
    public static int bannerEnabled;
    public static int nativeEnabled;
    public static int delayMs;
    /**
     * Per-instance values set once in the constructor; limit defaults to -1 when absent so the
     * decision checks fail, and the other ints default to 0.
     */
    public final int limit;
    public final int showCount;
    public final int intervalSec;
    public final int waitSec;
    public final int priority;
    public final String slotId;
    /**
     * Plain values filled by parse or loadSettings and returned by the simple getters; until one
     * of them runs, each static int stays 0.
     */
    public static int timeoutMs;
    public static int pageLimit;
    public static int fullscreenLimit;
    public static int rewardWaitSec;
    public static int dailyLimit;
    public static int drawEnabled;
    public static int maxRetryCount;
    public static int minIntervalSec;
    public static int expireSec;
    public static int splashEnabled;
    public static int backupLimit;

    /**
     * optInt and optString return the fallback for missing or non-numeric values instead of
     * throwing, so construction does not fail on partial JSON.
     */
    public FrequencyConfig2(JSONObject jsonObject) {
        this.limit = jsonObject.optInt(StringHelper.getString(""), -1);
        this.showCount = jsonObject.optInt(StringHelper.getString(""), 0);
        this.intervalSec = jsonObject.optInt(StringHelper.getString(""), 0);
        this.waitSec = jsonObject.optInt(StringHelper.getString(""), 0);
        this.priority = jsonObject.optInt(StringHelper.getString(""), 0);
        this.slotId = jsonObject.optString(StringHelper.getString(""), StringHelper.getString(""));
    }

    /**
     * The bannerEnabled switch is consulted only when checkSwitch is true; then the rule's
     * showCount must be exactly 1 and its limit positive. Example: showCount 1 with limit 0 gives
     * false, and a null model gives limit -1 and so false.
     */
    public static boolean shouldShowFeed(AdModel model, boolean checkSwitch) {
        if (checkSwitch && bannerEnabled != 1) {
            return false;
        }
        int showCount = getShowCount(model);
        int limit = getLimit(model);
        return (showCount == 1) && limit > 0;
    }

    /**
     * A null model gives null, which each per-model getter turns into its own default.
     */
    public static FrequencyConfig2 findConfig(AdModel adModel) {
        if (null == adModel) {
            return null;
        } else {
            return adModel.getFrequencyRule();
        }
    }

    /**
     * 0 when there is no rule, so the decision methods that need showCount 1 return false.
     */
    public static int getShowCount(AdModel adModel) {
        FrequencyConfig2 c = findConfig(adModel);
        if (null == c) {
            return 0;
        } else {
            return c.showCount;
        }
    }

    /**
     * Same pattern as shouldShowFeed, but gated by splashEnabled and keyed on the rule's priority
     * being 1.
     */
    public static boolean shouldShowSplash(AdModel adModel, boolean checkSwitch) {
        if (checkSwitch && splashEnabled != 1) {
            return false;
        }
        int priority = getPriority(adModel);
        int limit = getLimit(adModel);
        return (priority == 1) && limit > 0;
    }

    /**
     * Multiplies the seconds argument by 1000 and compares it with waitSec as stored. Example:
     * seconds 3 and waitSec 2500 gives 3000 >= 2500, true; a waitSec of 0 or below always gives
     * false.
     */
    public static boolean isDelayElapsed(int seconds, AdModel adModel) {
        int delaySeconds = getWaitSec(adModel);
        if (delaySeconds <= 0) {
            return false;
        } else {
            return seconds * 1000 >= delaySeconds;
        }
    }

    /**
     * True selects rewardWaitSec and false selects backupLimit; both come from the loaders.
     */
    public static int getLimitFor(boolean showLimit) {
        if (showLimit) {
            return rewardWaitSec;
        }
        return backupLimit;
    }

    /**
     * Short-circuits in order: shouldShow (feed or native by the show flag), then
     * shouldShowBanner, then shouldShowSplash, each receiving the same checkSwitch.
     */
    public static boolean shouldShowAny(boolean show, AdModel model, boolean checkSwitch) {
        return shouldShow(show, model, checkSwitch) || shouldShowBanner(model, checkSwitch) || shouldShowSplash(model, checkSwitch);
    }

    /**
     * Reads from a nested object and changes nothing when it is absent. Missing keys fall back to:
     * switches 1, retries 3, interval 2, expiry 5, rewardWaitSec 0, the other limits 3, timeout
     * 5000, delay 0. Any exception stops parsing silently, and fields set before it keep their new
     * values.
     */
    public static void parse(JSONObject jsonObject) {
        JSONObject jsonObject2;

        jsonObject2 = jsonObject.optJSONObject(StringHelper.getString(""));
        if (jsonObject2 != null) {
            try {
                bannerEnabled = jsonObject2.optInt(StringHelper.getString(""), 1);
                // Out-of-range values such as 2 or -1 become 1, so an invalid value leaves the
                // feature on.
                if (bannerEnabled < 0 || bannerEnabled > 1) {
                    bannerEnabled = 1;
                }
                nativeEnabled = jsonObject2.optInt(StringHelper.getString(""), 1);
                if (nativeEnabled < 0 || nativeEnabled > 1) {
                    nativeEnabled = 1;
                }
                maxRetryCount = jsonObject2.optInt(StringHelper.getString(""), 3);
                minIntervalSec = jsonObject2.optInt(StringHelper.getString(""), 2);
                expireSec = jsonObject2.optInt(StringHelper.getString(""), 5);
                rewardWaitSec = jsonObject2.optInt(StringHelper.getString(""), 0);
                backupLimit = jsonObject2.optInt(StringHelper.getString(""), 3);
                dailyLimit = jsonObject2.optInt(StringHelper.getString(""), 3);
                fullscreenLimit = jsonObject2.optInt(StringHelper.getString(""), 3);
                drawEnabled = jsonObject2.optInt(StringHelper.getString(""), 1);
                if(drawEnabled < 0 || drawEnabled > 1) {
                    drawEnabled = 1;
                }
                pageLimit = jsonObject2.optInt(StringHelper.getString(""), 3);
                splashEnabled = jsonObject2.optInt(StringHelper.getString(""), 1);
                if (splashEnabled < 0 || splashEnabled > 1) {
                    splashEnabled = 1;
                }
                timeoutMs = jsonObject2.optInt(StringHelper.getString(""), 5000);
                delayMs = jsonObject2.optInt(StringHelper.getString(""), 0);

                // A non-empty array replaces the list; items that are not two-element arrays are
                // skipped, and non-numeric bounds read as 0 through optInt. If every item is
                // skipped the list ends up empty and no count matches.
                JSONArray jsonArray = jsonObject2.optJSONArray(StringHelper.getString(""));
                if (jsonArray != null && jsonArray.length() > 0) {
                    feedRanges.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONArray range = jsonArray.optJSONArray(i);
                        if (range != null && range.length() == 2) {
                            int[] rangeArray = new int[2];
                            rangeArray[0] = range.optInt(0);
                            rangeArray[1] = range.optInt(1);
                            feedRanges.add(rangeArray);
                        }
                    }
                } else {
                    // A missing or empty array appends a single 0..500 range to the current list
                    // rather than replacing it.
                    feedRanges.add(new int[]{0, 500});
                }

                // Same rules as the feed ranges, applied to rewardRanges.
                JSONArray jsonArray2 = jsonObject2.optJSONArray(StringHelper.getString(""));
                if (jsonArray2 != null && jsonArray2.length() > 0) {
                    rewardRanges.clear();
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONArray range = jsonArray2.optJSONArray(i);
                        if (range != null && range.length() == 2) {
                            int[] rangeArray = new int[2];
                            rangeArray[0] = range.optInt(0);
                            rangeArray[1] = range.optInt(1);
                            rewardRanges.add(rangeArray);
                        }
                    }
                } else {
                    rewardRanges.add(new int[]{0, 500});
                }

                // Same rules, applied to bannerRanges.
                JSONArray jsonArray3 = jsonObject2.optJSONArray(StringHelper.getString(""));
                if (jsonArray3 != null && jsonArray3.length() > 0) {
                    bannerRanges.clear();
                    for (int i = 0; i < jsonArray3.length(); i++) {
                        JSONArray range = jsonArray3.optJSONArray(i);
                        if (range != null && range.length() == 2) {
                            int[] rangeArray = new int[2];
                            rangeArray[0] = range.optInt(0);
                            rangeArray[1] = range.optInt(1);
                            bannerRanges.add(rangeArray);
                        }
                    }
                } else {
                    bannerRanges.add(new int[]{0, 500});
                }

                // Same rules, applied to nativeRanges.
                JSONArray jsonArray4 = jsonObject2.optJSONArray(StringHelper.getString(""));
                if (jsonArray4 != null && jsonArray4.length() > 0) {
                    nativeRanges.clear();
                    for (int i = 0; i < jsonArray4.length(); i++) {
                        JSONArray range = jsonArray4.optJSONArray(i);
                        if (range != null && range.length() == 2) {
                            int[] rangeArray = new int[2];
                            rangeArray[0] = range.optInt(0);
                            rangeArray[1] = range.optInt(1);
                            nativeRanges.add(rangeArray);
                        }
                    }
                } else {
                    nativeRanges.add(new int[]{0, 500});
                }
            } catch (Exception ignored) {
                // ignored
            }
        }
    }

    /**
     * True selects dailyLimit and false selects fullscreenLimit.
     */
    public static int getFullscreenLimitFor(boolean showLimit) {
        if (showLimit) {
            return dailyLimit;
        }
        return fullscreenLimit;
    }

    /**
     * Only exactly 1 counts as enabled; after loadSettings a stored 2 reads as disabled, since no
     * clamping happens there.
     */
    public static boolean isSplashEnabled() {
        return splashEnabled == 1;
    }

    public static int getMinInterval() {
        return minIntervalSec;
    }

    public static boolean isBannerEnabled() {
        return bannerEnabled == 1;
    }

    /**
     * Like isDelayElapsed, but lowers the threshold by getFullscreenLimitFor(show) times 1000.
     * Example: waitSec 5000, show true and dailyLimit 3 give 5000 - 3000 = 2000, so seconds 2
     * (2000) passes.
     */
    public static boolean isDelayElapsedWithCap(int seconds, AdModel model, boolean show) {
        int delaySeconds = getWaitSec(model);
        if (delaySeconds <= 0) {
            return false;
        } else {
            return seconds * 1000 >= (delaySeconds - getFullscreenLimitFor(show) * 1000);
        }
    }

    /**
     * 0 when there is no rule, which makes shouldShowBanner return false.
     */
    public static int getIntervalSec(AdModel adModel) {
        FrequencyConfig2 c = findConfig(adModel);
        if (null == c) {
            return 0;
        } else {
            return c.intervalSec;
        }
    }

    /**
     * Gated by drawEnabled when checkSwitch is true, and keyed on intervalSec being 1 with a
     * positive limit.
     */
    public static boolean shouldShowBanner(AdModel model, boolean checkSwitch) {
        if (checkSwitch && drawEnabled != 1) {
            return false;
        }
        int intervalSec = getIntervalSec(model);
        int limit = getLimit(model);
        return (intervalSec == 1) && limit > 0;
    }

    /**
     * Gated by nativeEnabled; like shouldShowFeed, it needs showCount 1 and a positive limit.
     */
    public static boolean shouldShowNative(AdModel model, boolean checkSwitch) {
        if (checkSwitch && nativeEnabled != 1) {
            return false;
        }
        int showCount = getShowCount(model);
        int limit = getLimit(model);
        return (showCount == 1) && limit > 0;
    }

    /**
     * -1 when there is no rule, matching the constructor default, so the limit > 0 checks treat
     * both cases the same.
     */
    public static int getLimit(AdModel model) {
        FrequencyConfig2 c = findConfig(model);
        if (null == c) {
            return -1;
        } else {
            return c.limit;
        }
    }

    /**
     * feed true routes to shouldShowFeed, otherwise to shouldShowNative.
     */
    public static boolean shouldShow(boolean feed, AdModel model, boolean checkSwitch) {
        if (feed) {
            return shouldShowFeed(model, checkSwitch);
        }
        return shouldShowNative(model, checkSwitch);
    }

    /**
     * 0 when there is no rule, which makes both delay checks return false.
     */
    public static int getWaitSec(AdModel adModel) {
        FrequencyConfig2 c = findConfig(adModel);
        if (null == c) {
            return 0;
        } else {
            return c.waitSec;
        }
    }

    /**
     * true checks rewardRanges and false checks feedRanges, with inclusive bounds. Example: with
     * the default 0..500, 500 matches and 501 does not; an empty list never matches.
     */
    public static boolean matchesRange(boolean range, int rangeIndex) {
        ArrayList<int[]> list;
        if (range) {
            list = rewardRanges;
        } else {
            list = feedRanges;
        }

        for (int[] bounds : list) {
            if (rangeIndex >= bounds[0] && rangeIndex <= bounds[1]) {
                return true;
            }
        }

        return false;
    }

    /**
     * Restores the same fields parse fills, with the same defaults but without clamping the
     * switches. Range sets hold strings split into two numbers, and a missing or empty set leaves
     * that list as it is.
     */
    public static void loadSettings(com.bytedance.sdk.component.storage.kv.KeyValueStore sp) {
        try {
            bannerEnabled = sp.getInt(StringHelper.getString(""), 1);
            nativeEnabled = sp.getInt(StringHelper.getString(""), 1);
            maxRetryCount = sp.getInt(StringHelper.getString(""), 3);
            minIntervalSec = sp.getInt(StringHelper.getString(""), 2);
            expireSec = sp.getInt(StringHelper.getString(""), 5);
            rewardWaitSec = sp.getInt(StringHelper.getString(""), 0);
            backupLimit = sp.getInt(StringHelper.getString(""), 3);
            dailyLimit = sp.getInt(StringHelper.getString(""), 3);
            fullscreenLimit = sp.getInt(StringHelper.getString(""), 3);
            drawEnabled = sp.getInt(StringHelper.getString(""), 1);
            pageLimit = sp.getInt(StringHelper.getString(""), 3);
            splashEnabled = sp.getInt(StringHelper.getString(""), 1);
            timeoutMs = sp.getInt(StringHelper.getString(""), 5000);
            delayMs = sp.getInt(StringHelper.getString(""), 0);

            // Ranges are stored as "min<separator>max" strings
            Set<String> feedPairs = sp.getStringSet(StringHelper.getString(""), null);
            // The list is cleared before parsing, so a non-numeric part throws part-way, leaves
            // the list partly filled, and the outer catch skips every field and list after it.
            if (feedPairs != null && !feedPairs.isEmpty()) {
                feedRanges.clear();
                for (String pair : feedPairs) {
                    String[] parts = pair.split(StringHelper.getString(""));
                    // Only strings that split into exactly two parts become a range; others are
                    // skipped.
                    if (parts.length == 2) {
                        int[] rangeArray = new int[2];
                        rangeArray[0] = Integer.parseInt(parts[0]);
                        rangeArray[1] = Integer.parseInt(parts[1]);
                        feedRanges.add(rangeArray);
                    }
                }
            }

            // Same clear-then-parse steps, applied to rewardRanges.
            Set<String> rewardPairs = sp.getStringSet(StringHelper.getString(""), null);
            if (rewardPairs != null && !rewardPairs.isEmpty()) {
                rewardRanges.clear();
                for (String pair : rewardPairs) {
                    String[] parts = pair.split(StringHelper.getString(""));
                    if (parts.length == 2) {
                        int[] rangeArray = new int[2];
                        rangeArray[0] = Integer.parseInt(parts[0]);
                        rangeArray[1] = Integer.parseInt(parts[1]);
                        rewardRanges.add(rangeArray);
                    }
                }
            }

            // Same steps, applied to bannerRanges.
            Set<String> bannerPairs = sp.getStringSet(StringHelper.getString(""), null);
            if (bannerPairs != null && !bannerPairs.isEmpty()) {
                bannerRanges.clear();
                for (String pair : bannerPairs) {
                    String[] parts = pair.split(StringHelper.getString(""));
                    if (parts.length == 2) {
                        int[] rangeArray = new int[2];
                        rangeArray[0] = Integer.parseInt(parts[0]);
                        rangeArray[1] = Integer.parseInt(parts[1]);
                        bannerRanges.add(rangeArray);
                    }
                }
            }

            // Same steps, applied to nativeRanges.
            Set<String> nativePairs = sp.getStringSet(StringHelper.getString(""), null);
            if (nativePairs != null && !nativePairs.isEmpty()) {
                nativeRanges.clear();
                for (String pair : nativePairs) {
                    String[] parts = pair.split(StringHelper.getString(""));
                    if (parts.length == 2) {
                        int[] rangeArray = new int[2];
                        rangeArray[0] = Integer.parseInt(parts[0]);
                        rangeArray[1] = Integer.parseInt(parts[1]);
                        nativeRanges.add(rangeArray);
                    }
                }
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Writes the scalar fields, then each range list as a set of strings made of lower bound,
     * separator and upper bound. Exceptions are swallowed, so a failure leaves the keys after it
     * unwritten.
     */
    public static void saveSettings(com.bytedance.sdk.component.storage.kv.KeyValueStore sp) {
        try {
            sp.putInt(StringHelper.getString(""), bannerEnabled);
            sp.putInt(StringHelper.getString(""), nativeEnabled);
            sp.putInt(StringHelper.getString(""), maxRetryCount);
            sp.putInt(StringHelper.getString(""), minIntervalSec);
            sp.putInt(StringHelper.getString(""), expireSec);
            sp.putInt(StringHelper.getString(""), rewardWaitSec);
            sp.putInt(StringHelper.getString(""), backupLimit);
            sp.putInt(StringHelper.getString(""), dailyLimit);
            sp.putInt(StringHelper.getString(""), fullscreenLimit);
            sp.putInt(StringHelper.getString(""), drawEnabled);
            sp.putInt(StringHelper.getString(""), pageLimit);
            sp.putInt(StringHelper.getString(""), splashEnabled);
            sp.putInt(StringHelper.getString(""), timeoutMs);
            sp.putInt(StringHelper.getString(""), delayMs);

            // Feed ranges
            if (!feedRanges.isEmpty()) {
                // An empty list writes nothing, leaving any previously stored set in place; the
                // HashSet merges duplicate ranges, which does not change matching because any
                // match returns true.
                Set<String> feedPairs = new HashSet<>();
                for (int[] range : feedRanges) {
                    if (range != null && range.length == 2) {
                        feedPairs.add(range[0] + StringHelper.getString("") + range[1]);
                    }
                }
                sp.putStringSet(StringHelper.getString(""), feedPairs);
            }

            // Reward ranges
            if (!rewardRanges.isEmpty()) {
                Set<String> rewardPairs = new HashSet<>();
                for (int[] range : rewardRanges) {
                    if (range != null && range.length == 2) {
                        rewardPairs.add(range[0] + StringHelper.getString("") + range[1]);
                    }
                }
                sp.putStringSet(StringHelper.getString(""), rewardPairs);
            }

            // Banner ranges
            if (!bannerRanges.isEmpty()) {
                Set<String> bannerPairs = new HashSet<>();
                for (int[] range : bannerRanges) {
                    if (range != null && range.length == 2) {
                        bannerPairs.add(range[0] + StringHelper.getString("") + range[1]);
                    }
                }
                sp.putStringSet(StringHelper.getString(""), bannerPairs);
            }

            // Native ranges
            if (!nativeRanges.isEmpty()) {
                Set<String> nativePairs = new HashSet<>();
                for (int[] range : nativeRanges) {
                    if (range != null && range.length == 2) {
                        nativePairs.add(range[0] + StringHelper.getString("") + range[1]);
                    }
                }
                sp.putStringSet(StringHelper.getString(""), nativePairs);
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Integer division: 1500 ms gives 1, and anything under 1000 gives 0.
     */
    public static int getDelaySeconds() {
        return delayMs / 1000;
    }

    public static int getPageLimit() {
        return pageLimit;
    }

    public static int getTimeoutMs() {
        return timeoutMs;
    }

    public static int getMaxRetryCount() {
        return maxRetryCount;
    }

    public static boolean isNativeEnabled() {
        return nativeEnabled == 1;
    }

    public static boolean isDrawEnabled() {
        return drawEnabled == 1;
    }

    /**
     * 0 when there is no rule, which makes shouldShowSplash return false.
     */
    public static int getPriority(AdModel adModel) {
        FrequencyConfig2 c = findConfig(adModel);
        if (null == c) {
            return 0;
        } else {
            return c.priority;
        }
    }

    /**
     * show true checks reward or feed ranges through matchesRange; show false checks native or
     * banner ranges through isInNativeRange, where rewardSide true picks native.
     */
    public static boolean matchesRangeFor(boolean show, boolean rewardSide, int value) {
        if (show) {
            return matchesRange(rewardSide, value);
        } else {
            return isInNativeRange(rewardSide, value);
        }
    }

    /**
     * true checks nativeRanges and false checks bannerRanges, with inclusive bounds as in
     * matchesRange.
     */
    public static boolean isInNativeRange(boolean show, int count) {
        ArrayList<int[]> list;
        if (show) {
            list = nativeRanges;
        } else {
            list = bannerRanges;
        }

        for (int[] bounds : list) {
            if (count >= bounds[0] && count <= bounds[1]) {
                return true;
            }
        }

        return false;
    }

    public static int getExpireSeconds() {
        return expireSec;
    }

    /**
     * Without a rule, falls back to the same StringHelper lookup the constructor passes as its
     * default.
     */
    public static String getSlotId(AdModel adModel) {
        FrequencyConfig2 c = findConfig(adModel);
        if (null == c) {
            return StringHelper.getString("");
        } else {
            return c.slotId;
        }
    }

    /**
     * Writes the six instance fields into the given object; a JSONException stops writing the
     * remaining keys and is ignored.
     */
    public void toJson(JSONObject jsonObject) {
        try {
            jsonObject.put(StringHelper.getString(""), limit);
            jsonObject.put(StringHelper.getString(""), showCount);
            jsonObject.put(StringHelper.getString(""), intervalSec);
            jsonObject.put(StringHelper.getString(""), waitSec);
            jsonObject.put(StringHelper.getString(""), priority);
            jsonObject.put(StringHelper.getString(""), slotId);
        } catch (JSONException ignored) {
            // ignored
        }
    }
}
