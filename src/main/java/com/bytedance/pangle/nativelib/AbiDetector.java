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
    public static String abi;
    // ABI name -> bitness (32 or 64)
    public static Map<String, Integer> abiBits = new HashMap();

    static {
        abiBits.put(StringHelper.getString(""), Integer.valueOf(64));
        abiBits.put(StringHelper.getString(""), Integer.valueOf(32));
        abiBits.put(StringHelper.getString(""), Integer.valueOf(32));
        abiBits.put(StringHelper.getString(""), Integer.valueOf(64));
        abiBits.put(StringHelper.getString(""), Integer.valueOf(32));
        abiBits.put(StringHelper.getString(""), Integer.valueOf(64));
        abiBits.put(StringHelper.getString(""), Integer.valueOf(32));
        abi = resolveAbi();
    }

    public static String resolveAbi() {
        JSONObject abiInfo = buildAbiInfo();
        String abiFromField = detectAbiFromField(abiInfo);
        if (abiFromField != null) {
            return abiFromField;
        }
        return detectAbi(abiInfo);
    }

    public static JSONObject buildAbiInfo() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringHelper.getString(""), StringHelper.getString(""));
            jSONObject.put(StringHelper.getString(""), StringHelper.getString(""));
            jSONObject.put(StringHelper.getString(""), StringHelper.getString(""));
            jSONObject.put(StringHelper.getString(""), StringHelper.getString(""));
            jSONObject.put(StringHelper.getString(""), StringHelper.getString(""));
            jSONObject.put(StringHelper.getString(""), StringHelper.getString(""));
            jSONObject.put(StringHelper.getString(""), StringHelper.getString(""));
            jSONObject.put(StringHelper.getString(""), StringHelper.getString(""));
        } catch (JSONException e) {
            ExceptionLogger.log(e);
        }
        return jSONObject;
    }

    // Reads the native library entries of an APK and reports whether they fit the current ABI.
    public static Pair<Boolean, Map<String, List<ZipEntry>>> checkAbiMatch(File file) {
        HashMap<String, List<ZipEntry>> map = new HashMap<>();
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(file);
            map.putAll(groupByAbi(zipFile));
            boolean matched;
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
        return abiBits.get(getAbi()).intValue();
    }

    public static boolean hasAbiEntries(Map<String, List<ZipEntry>> map, String str) {
        if (!TextUtils.equals(str, StringHelper.getString("")) && !TextUtils.equals(str, StringHelper.getString(""))) {
            return map.containsKey(str);
        }
        return map.containsKey(StringHelper.getString("")) || map.containsKey(StringHelper.getString(""));
    }

    // Uses the ABI stored in the application info when it fits the process bitness.
    public static String detectAbiFromField(JSONObject jSONObject) {
        if (ApiLevelChecker.isAtLeastLollipop()) {
            try {
                String str = (String) FieldUtils.readField(Zeus.getAppApplication().getApplicationInfo(), StringHelper.getString(""));
                ZeusLogger.w(StringHelper.getString(""), StringHelper.getString("") + String.valueOf(str));
                putSafely(jSONObject, StringHelper.getString(""), str);
                if (str != null) {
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
                    putSafely(jSONObject, StringHelper.getString(""), String.valueOf(processBits));
                    if (processBits == 0) {
                        ZeusLogger.w(StringHelper.getString(""), StringHelper.getString("") + str);
                        return str;
                    } else if (abiBits.get(str).intValue() == processBits) {
                        ZeusLogger.w(StringHelper.getString(""), StringHelper.getString("") + str);
                        return str;
                    }
                }
            } catch (Exception e) {
                ZeusLogger.errReport(StringHelper.getString(""), StringHelper.getString(""), e);
                putSafely(jSONObject, StringHelper.getString(""), StringHelper.getString(""));
            }
        }
        return null;
    }

    // Picks the first supported ABI that the host APK ships native libraries for.
    public static String detectAbi(JSONObject jSONObject) {
        try {
            ZipFile zipFile = new ZipFile(new File(Zeus.getAppApplication().getPackageManager().getPackageInfo(Zeus.getAppApplication().getPackageName(), 0).applicationInfo.sourceDir));
            Map groupByAbi = groupByAbi(zipFile);
            Set hashSet = new HashSet(groupByAbi.keySet());
            try {
                zipFile.close();
            } catch (IOException e) {
                ZeusLogger.w(StringHelper.getString(""), StringHelper.getString(""));
            }
            String[] strArr = ApiLevelChecker.isAtLeastLollipop() ? Build.SUPPORTED_ABIS : new String[]{Build.CPU_ABI, Build.CPU_ABI2};
            int length;
            String str;
            if (hashSet.isEmpty()) {
                ZeusLogger.w(StringHelper.getString(""), StringHelper.getString("") + strArr[0]);
                putSafely(jSONObject, StringHelper.getString(""), strArr[0]);
                return strArr[0];
            }
            length = strArr.length;
            for (int i = 0; i < length; i++) {
                str = strArr[i];
                if (hashSet.contains(str)) {
                    ZeusLogger.w(StringHelper.getString(""), StringHelper.getString("") + String.valueOf(str));
                    putSafely(jSONObject, StringHelper.getString(""), str);
                    return str;
                }
            }
        } catch (Throwable e2) {
            ZeusLogger.errReport(StringHelper.getString(""), StringHelper.getString(""), e2);
            putSafely(jSONObject, StringHelper.getString(""), StringHelper.getString(""));
        }
        if (ApiLevelChecker.isAtLeastLollipop()) {
            putSafely(jSONObject, StringHelper.getString(""), Build.SUPPORTED_ABIS[0]);
            return Build.SUPPORTED_ABIS[0];
        }
        putSafely(jSONObject, StringHelper.getString(""), Build.CPU_ABI);
        return Build.CPU_ABI;
    }

    public static boolean hasNativeEntries(File file) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(file);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            Pattern compile = Pattern.compile(StringHelper.getString(""));
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = entries.nextElement();
                if (!zipEntry.isDirectory() && compile.matcher(zipEntry.getName()).matches()) {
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

    public static void extractLibs(File file, File file2, String str, Map<String, List<ZipEntry>> map) throws IOException {
        ZipFile zipFile = null;
        try {
            copySharedHostSos(str, file2);
            zipFile = new ZipFile(file);
            if (map == null) {
                map = groupByAbi(zipFile);
            }
            boolean hasAbiEntries = hasAbiEntries(map, abi);
            ZeusLogger.i(StringHelper.getString(""), StringHelper.getString("") + String.valueOf(hasAbiEntries) + StringHelper.getString("") + str);
            if (!hasAbiEntries) {
                return;
            }
            List<ZipEntry> selectEntries = selectEntries(map);
            if (selectEntries == null || selectEntries.isEmpty()) {
                ZeusLogger.i(StringHelper.getString(""), StringHelper.getString("") + str);
                return;
            }
            if (!file2.exists()) {
                file2.mkdirs();
            }
            for (ZipEntry extractEntry : selectEntries) {
                extractEntry(zipFile, extractEntry, file2);
            }
        } finally {
            if (zipFile != null) {
                zipFile.close();
            }
        }
    }

    // Copies the host's shared native libraries that the plugin declares into the given directory.
    public static void copySharedHostSos(String str, File file) throws IOException {
        Plugin plugin = Zeus.getPlugin(str);
        if (plugin.mSharedHostSos.size() != 0) {
            List arrayList = new ArrayList(plugin.mSharedHostSos);
            String str2 = Zeus.getAppApplication().getApplicationInfo().nativeLibraryDir;
            if (!TextUtils.isEmpty(str2)) {
                String[] split = str2.split(File.pathSeparator);
                for (String str3 : plugin.mSharedHostSos) {
                    for (String str4 : split) {
                        File file2 = new File(str4, str3);
                        if (arrayList.contains(str3) && file2.exists()) {
                            String absolutePath = file2.getAbsolutePath();
                            String absolutePath2 = new File(file, str3).getAbsolutePath();
                            FileCopier.copy(absolutePath, absolutePath2);
                            ZeusLogger.i(StringHelper.getString(""), StringHelper.getString("") + absolutePath);
                            arrayList.remove(str3);
                        }
                    }
                }
            }
        }
    }

    public static List<ZipEntry> selectEntries(Map<String, List<ZipEntry>> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        List<ZipEntry> linkedList = new LinkedList<>();
        Set<String> hashSet = new HashSet();
        int abiIndex;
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
        switch (abiIndex) {
            case 0:
                collectUnique(map, StringHelper.getString(""), linkedList, hashSet);
                break;
            case 1:
                collectUnique(map, StringHelper.getString(""), linkedList, hashSet);
                collectUnique(map, StringHelper.getString(""), linkedList, hashSet);
                break;
            case 2:
                collectUnique(map, StringHelper.getString(""), linkedList, hashSet);
                collectUnique(map, StringHelper.getString(""), linkedList, hashSet);
                break;
            case 3:
                collectUnique(map, StringHelper.getString(""), linkedList, hashSet);
                break;
            case 4:
                collectUnique(map, StringHelper.getString(""), linkedList, hashSet);
                break;
            case 5:
                collectUnique(map, StringHelper.getString(""), linkedList, hashSet);
                break;
            case 6:
                collectUnique(map, StringHelper.getString(""), linkedList, hashSet);
                break;
            default:
                break;
        }
        return linkedList;
    }

    // Adds the entries of one ABI whose file names were not collected yet.
    public static void collectUnique(Map<String, List<ZipEntry>> map, String str, List<ZipEntry> list, Set<String> set) {
        List<ZipEntry> list2 = (List) map.get(str);
        if (list2 != null && list2.size() != 0) {
            for (ZipEntry zipEntry : list2) {
                String substring = zipEntry.getName().substring(zipEntry.getName().lastIndexOf(File.separator) + 1);
                if (!set.contains(substring)) {
                    list.add(zipEntry);
                    set.add(substring);
                }
            }
        }
    }

    public static Map<String, List<ZipEntry>> groupByAbi(ZipFile zipFile) {
        Map<String, List<ZipEntry>> hashMap = new HashMap();
        Enumeration entries = zipFile.entries();
        Pattern compile = Pattern.compile(StringHelper.getString(""));
        while (entries.hasMoreElements()) {
            ZipEntry zipEntry = (ZipEntry) entries.nextElement();
            if (!zipEntry.isDirectory() && !zipEntry.getName().contains(StringHelper.getString(""))) {
                if (zipEntry.getName().startsWith(StringHelper.getString(""))) {
                    if (compile.matcher(zipEntry.getName()).matches()) {
                        String[] split = zipEntry.getName().split(File.separator);
                        if (split != null && split.length >= 2) {
                            // the parent directory name is the ABI
                            String str = split[split.length - 2];
                            if (abiBits.containsKey(str)) {
                                if (hashMap.get(str) == null) {
                                    hashMap.put(str, new LinkedList());
                                }
                                ((List) hashMap.get(str)).add(zipEntry);
                            }
                        }
                    }
                }
            }
        }
        ZeusLogger.i(StringHelper.getString(""), StringHelper.getString("") + zipFile.getName() + StringHelper.getString("") + hashMap.toString());
        return hashMap;
    }

    // Extracts one entry into the directory, retrying up to three times on I/O errors.
    public static void extractEntry(ZipFile zipFile, ZipEntry zipEntry, File file) throws IOException {
        String name = zipEntry.getName();
        if (name.contains(StringHelper.getString(""))) {
            return;
        }
        String substring = name.substring(name.lastIndexOf(File.separator) + 1);
        File file2 = new File(file, substring);
        int retries = 0;
        boolean done = false;
        do {
            if (file2.exists()) {
                file2.delete();
            }
            try {
                ZeusLogger.i(StringHelper.getString(""), StringHelper.getString("") + zipEntry + StringHelper.getString("") + file2);
                FileDeleter.copyStream(zipFile.getInputStream(zipEntry), new FileOutputStream(file2));
                done = true;
            } catch (IOException e) {
                if (retries >= 3) {
                    throw e;
                }
                retries++;
            }
        } while (!done);
    }

    public static void putSafely(JSONObject jSONObject, String str, String str2) {
        try {
            jSONObject.put(str, str2);
        } catch (JSONException e) {
            ExceptionLogger.log(e);
        }
    }
}
