/*
 * Works out which ABI this process runs under, and uses it to choose, copy and unpack the native
 * libraries of plugin APKs. The static initializer fills the ABI-to-bitness table and then
 * resolves abi. resolveAbi first tries the ABI read from the application info, accepting it only
 * when its bitness fits the process. Failing that, it picks the first device-supported ABI the
 * host APK ships libraries for, and finally the device's primary ABI. groupByAbi indexes an APK's
 * library entries by parent directory name, and checkAbiMatch, extractLibs and detectAbi all work
 * from that map. extractLibs copies declared host libraries, selects entries with selectEntries
 * and writes each one through extractEntry.
 */
package com.bytedance.pangle.nativelib;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.util.ApiLevelChecker;
import com.bytedance.pangle.util.FieldUtils;
import com.bytedance.pangle.util.FileCopier;
import com.bytedance.pangle.util.FileDeleter;
import android.util.Pair;
import com.bytedance.sdk.openadsdk.api.ExceptionLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class AbiDetector {
    /**
     * Set once during class initialization; getAbi recomputes it only while it is null.
     * checkAbiMatch, extractLibs and selectEntries read the field directly rather than through
     * getAbi.
     */
    public static String abi;
    // ABI name -> bitness (32 or 64)
    public static Map<String, Integer> abiBits = new HashMap();

    static {
        // groupByAbi drops any directory name that is not a key here. detectAbiFromField and
        // getAbiBits unbox the looked-up value, so an ABI missing from this table makes them throw
        // instead of getting a default.
        abiBits.put(StringHelper.getString(""), Integer.valueOf(64));
        abiBits.put(StringHelper.getString(""), Integer.valueOf(32));
        abiBits.put(StringHelper.getString(""), Integer.valueOf(32));
        abiBits.put(StringHelper.getString(""), Integer.valueOf(64));
        abiBits.put(StringHelper.getString(""), Integer.valueOf(32));
        abiBits.put(StringHelper.getString(""), Integer.valueOf(64));
        abiBits.put(StringHelper.getString(""), Integer.valueOf(32));
        // Must come after the puts above, because detectAbiFromField looks up bitness in abiBits;
        // run earlier, that lookup would find nothing.
        abi = resolveAbi();
    }

    /**
     * The abiInfo object collects diagnostic values from both detectors but is not returned, so
     * callers get only the chosen name. The field-based answer wins whenever it is non-null.
     */
    public static String resolveAbi() {
        JSONObject abiInfo = buildAbiInfo();
        String abiFromField = detectAbiFromField(abiInfo);
        if (abiFromField != null) {
            return abiFromField;
        }
        return detectAbi(abiInfo);
    }

    /**
     * Starts each resolution from a fresh object holding eight preset pairs, which the detectors
     * then add to or overwrite through putSafely. If a put fails, the exception is logged and the
     * partly filled object is still returned.
     */
    public static JSONObject buildAbiInfo() {
        JSONObject abiInfo = new JSONObject();
        try {
            abiInfo.put(StringHelper.getString(""), StringHelper.getString(""));
            abiInfo.put(StringHelper.getString(""), StringHelper.getString(""));
            abiInfo.put(StringHelper.getString(""), StringHelper.getString(""));
            abiInfo.put(StringHelper.getString(""), StringHelper.getString(""));
            abiInfo.put(StringHelper.getString(""), StringHelper.getString(""));
            abiInfo.put(StringHelper.getString(""), StringHelper.getString(""));
            abiInfo.put(StringHelper.getString(""), StringHelper.getString(""));
            abiInfo.put(StringHelper.getString(""), StringHelper.getString(""));
        } catch (JSONException e) {
            ExceptionLogger.log(e);
        }
        return abiInfo;
    }

    // Reads the native library entries of an APK and reports whether they fit the current ABI.
    public static Pair<Boolean, Map<String, List<ZipEntry>>> checkAbiMatch(File file) {
        // Created before the try so the IOException branch can still return it. If the APK cannot
        // be opened, the result is (false, empty map).
        HashMap<String, List<ZipEntry>> map = new HashMap<>();
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(file);
            map.putAll(groupByAbi(zipFile));
            boolean matched;
            // An APK with no library entries under a known ABI counts as matching, since nothing
            // would need loading.
            if (map.isEmpty()) {
                matched = true;
                ZeusLogger.i(StringHelper.getString(""), StringHelper.getString("") + String.valueOf(file));
            } else {
                matched = hasAbiEntries(map, abi);
                if (matched) {
                    ZeusLogger.i(StringHelper.getString(""), StringHelper.getString("") + matched + StringHelper.getString("") + file);
                } else {
                    ZeusLogger.w(StringHelper.getString(""), StringHelper.getString("") + matched + StringHelper.getString("") + file);
                }
            }
            return new Pair<>(matched, map);
        } catch (IOException e) {
            ZeusLogger.errReport(StringHelper.getString(""), StringHelper.getString(""), e);
            return new Pair<>(Boolean.FALSE, map);
        } finally {
            // A failure to close is only logged and does not change the pair already chosen for
            // return.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    ZeusLogger.w(StringHelper.getString(""), StringHelper.getString(""));
                }
            }
        }
    }

    public static String getAbi() {
        if (abi != null) {
            return abi;
        }
        abi = resolveAbi();
        return abi;
    }

    public static int getAbiBits() {
        // An ABI absent from abiBits gives a null lookup, and unboxing it throws
        // NullPointerException.
        return abiBits.get(getAbi()).intValue();
    }

    public static boolean hasAbiEntries(Map<String, List<ZipEntry>> map, String abiName) {
        // For two particular ABI names the check widens: the map passes if it has entries under
        // either of two fixed names. Every other ABI needs an exact key in the map.
        if (!TextUtils.equals(abiName, StringHelper.getString("")) && !TextUtils.equals(abiName, StringHelper.getString(""))) {
            return map.containsKey(abiName);
        }
        return map.containsKey(StringHelper.getString("")) || map.containsKey(StringHelper.getString(""));
    }

    // Uses the ABI stored in the application info when it fits the process bitness.
    public static String detectAbiFromField(JSONObject abiInfo) {
        // Below Lollipop the method returns null straight away, so resolveAbi always falls through
        // to detectAbi there.
        if (ApiLevelChecker.isAtLeastLollipop()) {
            try {
                // Reads a field of ApplicationInfo by reflection. Any failure, including a missing
                // field, lands in the outer catch, which reports it and returns null.
                String fieldAbi = (String) FieldUtils.readField(Zeus.getAppApplication().getApplicationInfo(), StringHelper.getString(""));
                ZeusLogger.w(StringHelper.getString(""), StringHelper.getString("") + String.valueOf(fieldAbi));
                putSafely(abiInfo, StringHelper.getString(""), fieldAbi);
                if (fieldAbi != null) {
                    // Stays 0 when bitness cannot be learned, either below Marshmallow or when
                    // is64Bit throws. A value of 0 means the field's ABI is accepted without a
                    // bitness check.
                    int processBits = 0;
                    if (ApiLevelChecker.isAtLeastMarshmallow()) {
                        try {
                            if (android.os.Process.is64Bit()) {
                                processBits = 64;
                            } else {
                                processBits = 32;
                            }
                            ZeusLogger.w(StringHelper.getString(""), StringHelper.getString("") + String.valueOf(processBits));
                        } catch (Exception e) {
                            ZeusLogger.w(StringHelper.getString(""), StringHelper.getString("") + String.valueOf(processBits));
                        }
                    } else {
                        ZeusLogger.w(StringHelper.getString(""), StringHelper.getString(""));
                    }
                    putSafely(abiInfo, StringHelper.getString(""), String.valueOf(processBits));
                    if (processBits == 0) {
                        ZeusLogger.w(StringHelper.getString(""), StringHelper.getString("") + fieldAbi);
                        return fieldAbi;
                    } else if (abiBits.get(fieldAbi).intValue() == processBits) {
                        ZeusLogger.w(StringHelper.getString(""), StringHelper.getString("") + fieldAbi);
                        return fieldAbi;
                    }
                }
            } catch (Exception e) {
                ZeusLogger.errReport(StringHelper.getString(""), StringHelper.getString(""), e);
                putSafely(abiInfo, StringHelper.getString(""), StringHelper.getString(""));
            }
        }
        return null;
    }

    // Picks the first supported ABI that the host APK ships native libraries for.
    public static String detectAbi(JSONObject abiInfo) {
        try {
            // Opens the host application's own APK through its sourceDir, then closes it as soon
            // as the ABI map is built.
            ZipFile zipFile = new ZipFile(new File(Zeus.getAppApplication().getPackageManager().getPackageInfo(Zeus.getAppApplication().getPackageName(), 0).applicationInfo.sourceDir));
            Map entriesByAbi = groupByAbi(zipFile);
            Set apkAbis = new HashSet(entriesByAbi.keySet());
            try {
                zipFile.close();
            } catch (IOException e) {
                ZeusLogger.w(StringHelper.getString(""), StringHelper.getString(""));
            }
            // Below Lollipop the two legacy build fields act as the preference list, the primary
            // ABI first.
            String[] supportedAbis = ApiLevelChecker.isAtLeastLollipop() ? Build.SUPPORTED_ABIS : new String[]{Build.CPU_ABI, Build.CPU_ABI2};
            int length;
            String candidate;
            // If the host ships no recognised native libraries, any ABI would do, so the device's
            // first listed ABI is used.
            if (apkAbis.isEmpty()) {
                ZeusLogger.w(StringHelper.getString(""), StringHelper.getString("") + supportedAbis[0]);
                putSafely(abiInfo, StringHelper.getString(""), supportedAbis[0]);
                return supportedAbis[0];
            }
            length = supportedAbis.length;
            // Walks the list in device preference order, so the most preferred ABI that the host
            // has libraries for wins. Example: the device lists [A, B] and the APK holds only B; A
            // is skipped and B is returned.
            for (int i = 0; i < length; i++) {
                candidate = supportedAbis[i];
                if (apkAbis.contains(candidate)) {
                    ZeusLogger.w(StringHelper.getString(""), StringHelper.getString("") + String.valueOf(candidate));
                    putSafely(abiInfo, StringHelper.getString(""), candidate);
                    return candidate;
                }
            }
        } catch (Throwable e) {
            ZeusLogger.errReport(StringHelper.getString(""), StringHelper.getString(""), e);
            putSafely(abiInfo, StringHelper.getString(""), StringHelper.getString(""));
        }
        // Reached when no supported ABI appears in the APK or when anything above threw. The
        // device's primary ABI is then the answer.
        if (ApiLevelChecker.isAtLeastLollipop()) {
            putSafely(abiInfo, StringHelper.getString(""), Build.SUPPORTED_ABIS[0]);
            return Build.SUPPORTED_ABIS[0];
        }
        putSafely(abiInfo, StringHelper.getString(""), Build.CPU_ABI);
        return Build.CPU_ABI;
    }

    /**
     * Unlike groupByAbi, this only tests entry names against the pattern, with no prefix or ABI
     * filter. It stops at the first match, and an unreadable file is reported as having no native
     * entries.
     */
    public static boolean hasNativeEntries(File file) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(file);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            Pattern libPattern = Pattern.compile(StringHelper.getString(""));
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = entries.nextElement();
                if (!zipEntry.isDirectory() && libPattern.matcher(zipEntry.getName()).matches()) {
                    return true;
                }
            }
            return false;
        } catch (IOException e) {
            ZeusLogger.errReport(StringHelper.getString(""), StringHelper.getString(""), e);
            return false;
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    ZeusLogger.w(StringHelper.getString(""), StringHelper.getString(""));
                }
            }
        }
    }

    public static void extractLibs(File apkFile, File libDir, String pluginName, Map<String, List<ZipEntry>> map) throws IOException {
        ZipFile zipFile = null;
        try {
            // Runs before the APK is opened, so declared host libraries are copied even when the
            // plugin has nothing to extract for the current ABI.
            copySharedHostSos(pluginName, libDir);
            zipFile = new ZipFile(apkFile);
            // A null map lets callers skip passing checkAbiMatch's result, in which case the APK
            // is scanned here.
            if (map == null) {
                map = groupByAbi(zipFile);
            }
            boolean hasAbiEntries = hasAbiEntries(map, abi);
            ZeusLogger.i(StringHelper.getString(""), StringHelper.getString("") + String.valueOf(hasAbiEntries) + StringHelper.getString("") + pluginName);
            // Returning early still closes the zip in the finally block.
            if (!hasAbiEntries) {
                return;
            }
            List<ZipEntry> selected = selectEntries(map);
            if (selected == null || selected.isEmpty()) {
                ZeusLogger.i(StringHelper.getString(""), StringHelper.getString("") + pluginName);
                return;
            }
            // The directory is created only once there is at least one entry to write.
            if (!libDir.exists()) {
                libDir.mkdirs();
            }
            // If extractEntry gives up after its retries, the exception propagates and files
            // written so far stay in libDir.
            for (ZipEntry entry : selected) {
                extractEntry(zipFile, entry, libDir);
            }
        } finally {
            if (zipFile != null) {
                // Unlike checkAbiMatch, a failure to close is not caught here and propagates to
                // the caller.
                zipFile.close();
            }
        }
    }

    // Copies the host's shared native libraries that the plugin declares into the given directory.
    public static void copySharedHostSos(String pluginName, File libDir) throws IOException {
        Plugin plugin = Zeus.getPlugin(pluginName);
        if (plugin.mSharedHostSos.size() != 0) {
            // Holds names not yet copied, so each library is taken from the first listed directory
            // that has it. Example: with nativeLibraryDir "a:b" and x.so in both, only a/x.so is
            // copied.
            List pending = new ArrayList(plugin.mSharedHostSos);
            String nativeLibraryDir = Zeus.getAppApplication().getApplicationInfo().nativeLibraryDir;
            if (!TextUtils.isEmpty(nativeLibraryDir)) {
                // Splitting on the path separator lets nativeLibraryDir hold several directories.
                String[] split = nativeLibraryDir.split(File.pathSeparator);
                for (String soName : plugin.mSharedHostSos) {
                    for (String dirPath : split) {
                        File hostSo = new File(dirPath, soName);
                        if (pending.contains(soName) && hostSo.exists()) {
                            String source = hostSo.getAbsolutePath();
                            String target = new File(libDir, soName).getAbsolutePath();
                            FileCopier.copy(source, target);
                            ZeusLogger.i(StringHelper.getString(""), StringHelper.getString("") + source);
                            pending.remove(soName);
                        }
                    }
                }
            }
        }
    }

    public static List<ZipEntry> selectEntries(Map<String, List<ZipEntry>> map) {
        // Null signals that there is nothing to choose from. An abi matching no branch below
        // instead yields an empty list, which extractLibs treats the same way.
        if (map == null || map.isEmpty()) {
            return null;
        }
        List<ZipEntry> selected = new LinkedList<>();
        Set<String> seenNames = new HashSet();
        int abiIndex;
        // Maps abi to a branch index by comparing hash codes and then confirming with equals,
        // because equal hashes alone do not prove the strings are equal. Any unmatched abi gives
        // -1.
        switch (abi.hashCode()) {
            case -1073971299:
                if (abi.equals(StringHelper.getString(""))) {
                    abiIndex = 5;
                    break;
                }
                abiIndex = -1;
                break;
            case -806050265:
                if (abi.equals(StringHelper.getString(""))) {
                    abiIndex = 3;
                    break;
                }
                abiIndex = -1;
                break;
            case -738963905:
                if (abi.equals(StringHelper.getString(""))) {
                    abiIndex = 2;
                    break;
                }
                abiIndex = -1;
                break;
            case 117110:
                if (abi.equals(StringHelper.getString(""))) {
                    abiIndex = 4;
                    break;
                }
                abiIndex = -1;
                break;
            case 3351711:
                if (abi.equals(StringHelper.getString(""))) {
                    abiIndex = 6;
                    break;
                }
                abiIndex = -1;
                break;
            case 145444210:
                if (abi.equals(StringHelper.getString(""))) {
                    abiIndex = 1;
                    break;
                }
                abiIndex = -1;
                break;
            case 1431565292:
                if (abi.equals(StringHelper.getString(""))) {
                    abiIndex = 0;
                    break;
                }
                abiIndex = -1;
                break;
            default:
                abiIndex = -1;
                break;
        }
        // Branches 1 and 2 draw on two ABI directories. The first call wins for any file name
        // present in both, because collectUnique skips names already seen.
        switch (abiIndex) {
            case 0:
                collectUnique(map, StringHelper.getString(""), selected, seenNames);
                break;
            case 1:
                collectUnique(map, StringHelper.getString(""), selected, seenNames);
                collectUnique(map, StringHelper.getString(""), selected, seenNames);
                break;
            case 2:
                collectUnique(map, StringHelper.getString(""), selected, seenNames);
                collectUnique(map, StringHelper.getString(""), selected, seenNames);
                break;
            case 3:
                collectUnique(map, StringHelper.getString(""), selected, seenNames);
                break;
            case 4:
                collectUnique(map, StringHelper.getString(""), selected, seenNames);
                break;
            case 5:
                collectUnique(map, StringHelper.getString(""), selected, seenNames);
                break;
            case 6:
                collectUnique(map, StringHelper.getString(""), selected, seenNames);
                break;
            default:
                break;
        }
        return selected;
    }

    // Adds the entries of one ABI whose file names were not collected yet.
    public static void collectUnique(Map<String, List<ZipEntry>> map, String abiName, List<ZipEntry> selected, Set<String> seenNames) {
        // A missing key or an empty list adds nothing.
        List<ZipEntry> abiEntries = (List) map.get(abiName);
        if (abiEntries != null && abiEntries.size() != 0) {
            for (ZipEntry zipEntry : abiEntries) {
                // Duplicates are judged by bare file name, not full path. Example: lib/A/libfoo.so
                // and lib/B/libfoo.so both give libfoo.so, so only the one collected first is
                // kept.
                String fileName = zipEntry.getName().substring(zipEntry.getName().lastIndexOf(File.separator) + 1);
                if (!seenNames.contains(fileName)) {
                    selected.add(zipEntry);
                    seenNames.add(fileName);
                }
            }
        }
    }

    public static Map<String, List<ZipEntry>> groupByAbi(ZipFile zipFile) {
        Map<String, List<ZipEntry>> entriesByAbi = new HashMap();
        Enumeration entries = zipFile.entries();
        Pattern libPattern = Pattern.compile(StringHelper.getString(""));
        while (entries.hasMoreElements()) {
            ZipEntry zipEntry = (ZipEntry) entries.nextElement();
            // An entry is kept only if it is a file, avoids a fixed substring, starts with a fixed
            // prefix and matches the library pattern. Only then is its ABI directory examined.
            if (!zipEntry.isDirectory() && !zipEntry.getName().contains(StringHelper.getString(""))) {
                if (zipEntry.getName().startsWith(StringHelper.getString(""))) {
                    if (libPattern.matcher(zipEntry.getName()).matches()) {
                        // Zip entry names use '/' as separator, which is File.separator on
                        // Android, so the second-to-last part is the immediate parent directory.
                        String[] split = zipEntry.getName().split(File.separator);
                        // A name with no directory part splits into a single element and is
                        // skipped.
                        if (split != null && split.length >= 2) {
                            // the parent directory name is the ABI
                            String abiName = split[split.length - 2];
                            // Names not in abiBits are ignored, so the map's keys are always a
                            // subset of the table's keys.
                            if (abiBits.containsKey(abiName)) {
                                if (entriesByAbi.get(abiName) == null) {
                                    entriesByAbi.put(abiName, new LinkedList());
                                }
                                ((List) entriesByAbi.get(abiName)).add(zipEntry);
                            }
                        }
                    }
                }
            }
        }
        ZeusLogger.i(StringHelper.getString(""), StringHelper.getString("") + zipFile.getName() + StringHelper.getString("") + entriesByAbi.toString());
        return entriesByAbi;
    }

    // Extracts one entry into the directory, retrying up to three times on I/O errors.
    public static void extractEntry(ZipFile zipFile, ZipEntry zipEntry, File dir) throws IOException {
        String name = zipEntry.getName();
        // Entries whose name contains a fixed substring are skipped without writing anything.
        if (name.contains(StringHelper.getString(""))) {
            return;
        }
        // Output is flattened to the bare file name. Example: lib/A/libfoo.so is written as
        // dir/libfoo.so.
        String fileName = name.substring(name.lastIndexOf(File.separator) + 1);
        File target = new File(dir, fileName);
        int retries = 0;
        boolean done = false;
        do {
            // Removes any existing or partly written file, so every attempt starts from an empty
            // target.
            if (target.exists()) {
                target.delete();
            }
            try {
                ZeusLogger.i(StringHelper.getString(""), StringHelper.getString("") + zipEntry + StringHelper.getString("") + target);
                FileDeleter.copyStream(zipFile.getInputStream(zipEntry), new FileOutputStream(target));
                done = true;
            } catch (IOException e) {
                // Allows four attempts in all. The first three failures raise retries to 1, 2 and
                // 3, and the fourth failure, seeing retries at 3, rethrows its exception.
                if (retries >= 3) {
                    throw e;
                }
                retries++;
            }
        } while (!done);
    }

    /**
     * Records a diagnostic value. A JSONException is logged and swallowed, so a failed record
     * never interrupts ABI detection.
     */
    public static void putSafely(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            ExceptionLogger.log(e);
        }
    }
}
