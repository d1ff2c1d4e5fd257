/*
 * Short-lived list of apps added through addPackage, used to pair a DownloadInfo with an app that
 * appeared after it. addPackage reads label and versions from PackageManager and appends a
 * CachedApp stamped with the current time, so the list stays in time order. findCachedApp,
 * matchApp, addPackage and removePackage each first call removeExpired, which trims entries older
 * than 30 minutes from the head. matchApp scores entries by label, package name, version name and
 * version code, returning the best slot with its code from matchCodes. Iteration and changes lock
 * on the list itself.
 */
package app.download.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;

import java.util.Iterator;
import java.util.LinkedList;

import com.bytedance.sdk.component.utils.mq;

/** 已安装应用缓存，用来匹配下载任务对应的应用 */
public class InstalledAppCache {

    /**
     * Insertion order doubles as time order, which removeExpired relies on.
     */
    public final LinkedList<CachedApp> entries = new LinkedList<>();

    public static volatile InstalledAppCache instance;

    public static InstalledAppCache getInstance() {
        if (instance == null) {
            synchronized (InstalledAppCache.class) {
                if (instance == null) {
                    instance = new InstalledAppCache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the earliest-added entry whose updateTime is strictly after createTime, or null; an
     * entry stamped at exactly createTime does not count here, though matchApp accepts it.
     */
    public CachedApp findCachedApp(DownloadInfo bk) {
        removeExpired();
        synchronized (entries) {
            for (CachedApp entry : entries) {
                if (entry.updateTime > bk.createTime) {
                    return entry;
                }
            }
        }
        return null;
    }

    private final static int MIN_MATCH_COUNT = 2;

    public static final String[] ignoredWords = {
            StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString("")
    };

    /**
     * Splits both names on the same separator (a regular expression, as String.split takes one)
     * and walks name1's words against name2 from a moving cursor i. Ignored words are skipped,
     * advancing i if name2 holds the same word there. For other words each equal position at or
     * after i adds a hit, and i advances only on a match exactly at i. Example: [a, b, c] against
     * [a, x, b]: a hits at 0 (i = 1), b hits at 2, giving 2 hits and true. Null names or any throw
     * give false.
     */
    public static boolean isSimilarName(String name1, String name2) {
        try {
            String[] split1 = name1.split(StringHelper.getString(""));
            String[] split2 = name2.split(StringHelper.getString(""));
            if (split1.length == 0 || split2.length == 0) {
                return false;
            }
            int i = 0, hit = 0;
            final int length1 = split1.length;
            for (int i1 = 0; i1 < length1; i1++) {
                String word1 = split1[i1];
                boolean ignored = false;
                for (String ignoredWord : ignoredWords) {
                    if (ignoredWord.equals(word1)) {
                        ignored = true;
                        if (i < split2.length && ignoredWord.equals(split2[i])) {
                            i++;
                        }
                        break;
                    }
                }
                if (ignored) {
                    continue;
                }
                for (int j1 = i; j1 < split2.length; j1++) {
                    if (word1.equals(split2[j1])) {
                        if (j1 == i) {
                            i++;
                        }
                        if (++hit >= MIN_MATCH_COUNT) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            mq.d(e);
        }
        return false;
    }

    /** 结果槽按匹配优先级排列，返回第一个命中的条目及其对应的匹配码 */
    public Pair<CachedApp, Integer> matchApp(DownloadInfo bk) {
        try {
            removeExpired();
            if (entries.isEmpty()) {
                return null;
            }

            String appLabel = bk.appName;
            String packageName = bk.packageName;
            String versionName = bk.versionName;
            int versionCode = bk.versionCode;

            // Slots by priority: 0 exact label, 1 label containment either way, 2 package
            // containment either way, 3 similar package words, 4 equal version name, 5 equal
            // version code; a hit in slots 0 to 2 ends the scan, while slots 3 to 5 keep their
            // first entry and let later entries try for a stronger slot.
            CachedApp[] results = new CachedApp[matchCodes.length];

            // Fetched through NotifyHelper only when a field of bk is empty, and fetched again
            // while it stays null.
            PackageInfo record = null;

            synchronized (entries) {
                for (CachedApp entry : entries) {
                    // Entries added before the download record was created cannot belong to it.
                    if (entry.updateTime < bk.createTime) {
                        continue;
                    }
                    if (TextUtils.isEmpty(appLabel)) {
                        if (record == null) {
                            record = NotifyHelper.getPackageInfo(bk);
                        }
                        if (record != null) {
                            try {
                                appLabel = (String) AppConfig.getContext().getPackageManager().getApplicationLabel(record.applicationInfo);
                            } catch (Throwable ignore) { }
                        }
                    }
                    if (!TextUtils.isEmpty(appLabel) && !TextUtils.isEmpty(entry.appLabel)) {
                        // Lower-cased because CachedApp stores labels and version names in lower
                        // case.
                        appLabel = appLabel.toLowerCase();
                        if (appLabel.equals(entry.appLabel)) {
                            results[0] = entry;
                            break;
                        }
                        if (appLabel.contains(entry.appLabel) || entry.appLabel.contains(appLabel)) {
                            results[1] = entry;
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(packageName)) {
                        if (record == null) {
                            record = NotifyHelper.getPackageInfo(bk);
                        }
                        if (record != null) {
                            packageName = record.packageName;
                        }
                    }
                    if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(entry.packageName)) {
                        packageName = packageName.toLowerCase();
                        if (packageName.contains(entry.packageName) || entry.packageName.contains(packageName)) {
                            results[2] = entry;
                            break;
                        }
                        // Once slot 3 is held, later entries with package names skip the
                        // similarity test and both version checks, as does the entry that takes
                        // slot 3.
                        if (results[3] != null) {
                            continue;
                        }
                        if (isSimilarName(packageName, entry.packageName)) {
                            results[3] = entry;
                            continue;
                        }
                    }
                    if (results[4] != null) {
                        continue;
                    }
                    if (TextUtils.isEmpty(versionName)) {
                        if (record == null) {
                            record = NotifyHelper.getPackageInfo(bk);
                        }
                        if (record != null) {
                            versionName = record.versionName;
                        }
                    }
                    if (!TextUtils.isEmpty(versionName) && !TextUtils.isEmpty(entry.versionName)) {
                        versionName = versionName.toLowerCase();
                        if (versionName.equals(entry.versionName)) {
                            results[4] = entry;
                            continue;
                        }
                    }
                    if (results[5] != null) {
                        continue;
                    }
                    // A version code of 0 or less counts as missing and is taken from the package
                    // info when possible.
                    if (versionCode <= 0) {
                        if (record == null) {
                            record = NotifyHelper.getPackageInfo(bk);
                        }
                        if (record != null) {
                            versionCode = record.versionCode;
                        }
                    }
                    if (versionCode == entry.versionCode) {
                        results[5] = entry;
                    }
                }
            }

            // For example, if only slots 4 and 5 are set, the slot 4 entry is returned with 3202.
            for (int i = 0; i < results.length; i++) {
                if (results[i] != null) {
                    return new Pair<>(results[i], matchCodes[i]);
                }
            }
        } catch (Throwable e) {
            mq.d(e);
        }
        return null;
    }

    /**
     * Stamping with the current time and appending keeps the list in time order; a name
     * PackageManager cannot resolve throws inside the try and adds nothing.
     */
    public void addPackage(String packageName) {
        removeExpired();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        CachedApp pair = null;
        try {
            PackageManager manager = AppConfig.getContext().getPackageManager();
            PackageInfo pkgInfo = manager.getPackageInfo(packageName, 0);
            if (pkgInfo != null) {
                String label = (String) manager.getApplicationLabel(pkgInfo.applicationInfo);
                long updateTime = System.currentTimeMillis();
                pair = new CachedApp(packageName, pkgInfo.versionCode, pkgInfo.versionName, label, updateTime);
            }
        } catch (Throwable e) {
            mq.d(e);
        }
        if (pair != null) {
            synchronized (entries) {
                entries.add(pair);
            }
        }
    }

    /**
     * Removes only the first entry with this exact name; if addPackage ran twice for it, the later
     * entry stays until it expires.
     */
    public void removePackage(String packageName) {
        removeExpired();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        synchronized (entries) {
            Iterator<CachedApp> iterator = entries.iterator();
            while (iterator.hasNext()) {
                if (packageName.equals(iterator.next().packageName)) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    public static final int[] matchCodes = {
            3101, 3102, 3103,
            3201, 3202, 3203
    };

    /** 条目按加入顺序排列，遇到第一个未超过 30 分钟的条目即停止 */
    public final void removeExpired() {
        long ts = System.currentTimeMillis();
        synchronized (entries) {
            Iterator<CachedApp> iterator = entries.iterator();
            while (iterator.hasNext()) {
                CachedApp entry = iterator.next();
                // Example: an entry 1,860,000 ms old is removed; one exactly 1,800,000 ms old is
                // kept and stops the scan.
                if (ts - entry.updateTime <= 1_800_000L) {
                    break;
                }
                iterator.remove();
            }
        }
    }

    /**
     * Immutable snapshot of an app; versionName and appLabel are lower-cased here so matchApp can
     * compare lower-cased record values, while packageName is kept as given.
     */
    public static class CachedApp {
        public final String packageName;
        public final int versionCode;
        public final String versionName;
        public final String appLabel;
        public final long updateTime;

        public CachedApp(String packageName, int versionCode, String versionName, String appLabel, long updateTime) {
            this.packageName = packageName;
            this.versionCode = versionCode;
            this.versionName = versionName != null ? versionName.toLowerCase() : null;
            this.appLabel = appLabel != null ? appLabel.toLowerCase() : null;
            this.updateTime = updateTime;
        }
    }
}
