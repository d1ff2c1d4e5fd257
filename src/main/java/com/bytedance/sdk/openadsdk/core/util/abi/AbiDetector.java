/*
 * Works out which native ABI the app's libraries run under, once during class initialization, and
 * caches it in abi. detectAbi builds a report object and first asks detectFromAppInfo, which reads
 * a field of the ApplicationInfo by reflection and, from Marshmallow on, checks it against the
 * process bitness. Only if that returns null does it fall back to detectFromApk. That method scans
 * the installed APK for entries grouped by ABI directory and picks the first device-supported ABI
 * present, otherwise the device's primary ABI. bitsByAbi maps each known ABI name to 32 or 64, is
 * read by both paths, and is filled in the static block before detection runs.
 */
package com.bytedance.sdk.openadsdk.core.util.abi;

import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class AbiDetector {
   /**
    * Known ABI names mapped to their bit width; groupByAbi ignores directories missing from it,
    * and detectFromAppInfo compares its value with the process bitness.
    */
   public static Map<String, Integer> bitsByAbi;
   /**
    * Result of detectAbi, set in the static initializer; getAbi recomputes it only while it is
    * null.
    */
   public static String abi;
   /**
    * Device primary ABI, taken from SUPPORTED_ABIS on Lollipop and later and from CPU_ABI before
    * that.
    */
   public static String cpuAbi;

   /**
    * Logs a JSONException instead of propagating it, so recording a report entry cannot abort
    * detection.
    */
   public static void putSafely(JSONObject obj, String key, String value) {
      try {
         obj.put(key, value);
      } catch (JSONException e) {
         LogUtils.printStackTrace(e);
      }
   }

   // Groups the matching non-directory APK entries by their parent directory name, if it is a known ABI
   public static Map<String, List<ZipEntry>> groupByAbi(ZipFile zipFile) {
      HashMap<String, List<ZipEntry>> abisMap = new HashMap<>();
      Enumeration<? extends ZipEntry> entries = zipFile.entries();
      Pattern p = Pattern.compile(StringHelper.getString(""));
      while (entries.hasMoreElements()) {
         ZipEntry ze = entries.nextElement();
         if (!ze.isDirectory()) {
            Matcher matcher = p.matcher(ze.getName());
            if (matcher.matches()) {
               // The ABI is the second-to-last path segment, so for a name a/b/c the key is b;
               // names with fewer than two segments are skipped.
               String[] parts = ze.getName().split(File.separator);
               if (parts != null && parts.length >= 2) {
                  String abi = parts[parts.length - 2];
                  if (bitsByAbi.containsKey(abi)) {
                     // Lists are created lazily per ABI, so only ABIs with at least one matching
                     // entry become keys.
                     if (abisMap.get(abi) == null) {
                        abisMap.put(abi, new LinkedList());
                     }

                     abisMap.get(abi).add(ze);
                  }
               }
            }
         }
      }

      LogUtils.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(zipFile.getName()).append(StringHelper.getString("")).append(abisMap.toString()).toString());
      return abisMap;
   }

   // Creates the report object with its initial entries
   public static JSONObject buildReport() {
      JSONObject report = new JSONObject();
      // One try covers every put, so a JSONException skips the remaining puts, but the partly
      // filled object is still returned.
      try {
         report.put(StringHelper.getString(""), StringHelper.getString(""));
         report.put(StringHelper.getString(""), StringHelper.getString(""));
         report.put(StringHelper.getString(""), StringHelper.getString(""));
         report.put(StringHelper.getString(""), StringHelper.getString(""));
         report.put(StringHelper.getString(""), StringHelper.getString(""));
         report.put(StringHelper.getString(""), StringHelper.getString(""));
         report.put(StringHelper.getString(""), StringHelper.getString(""));
         report.put(StringHelper.getString(""), StringHelper.getString(""));
      } catch (JSONException e) {
         LogUtils.printStackTrace(e);
      }

      return report;
   }

   /**
    * Picks the first entry of the device's ABI preference list that the APK contains, recording
    * the choice in the report.
    */
   public static String detectFromApk(JSONObject report) {
      try {
         Context context = SdkContext.getContext();
         String apkPath = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.sourceDir;
         ZipFile zipFile = new ZipFile(new File(apkPath));
         Map<String, List<ZipEntry>> ret = groupByAbi(zipFile);
         Set<String> abis = new HashSet<>(ret.keySet());
         // A failure to close is only logged, and detection continues with the entries already
         // grouped.
         try {
            zipFile.close();
         } catch (IOException e) {
            LogUtils.i(StringHelper.getString(""), StringHelper.getString(""));
         }

         String[] supportedAbis;
         // Before Lollipop only the two legacy fields exist, so the preference list is CPU_ABI
         // followed by CPU_ABI2.
         if (ApiLevel.isLollipopOrLater()) {
            supportedAbis = Build.SUPPORTED_ABIS;
         } else {
            supportedAbis = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
         }

         // An APK with no entries in known ABI directories imposes no constraint, so the device's
         // most preferred ABI is used.
         if (abis.isEmpty()) {
            LogUtils.i(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(supportedAbis[0]).toString());
            putSafely(report, StringHelper.getString(""), supportedAbis[0]);
            return supportedAbis[0];
         }

         // Iterating in device order makes the most preferred ABI win: with device order [A, B]
         // and an APK containing only B, B is returned.
         for (String abi : supportedAbis) {
            if (abis.contains(abi)) {
               LogUtils.i(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(abi)));
               putSafely(report, StringHelper.getString(""), abi);
               return abi;
            }
         }
      } catch (Throwable t) {
         LogUtils.e(StringHelper.getString(""), StringHelper.getString(""), t);
         putSafely(report, StringHelper.getString(""), StringHelper.getString(""));
      }

      // Reached after an exception or when none of the APK's ABIs is supported by the device;
      // returns the primary device ABI.
      if (ApiLevel.isLollipopOrLater()) {
         putSafely(report, StringHelper.getString(""), Build.SUPPORTED_ABIS[0]);
         return Build.SUPPORTED_ABIS[0];
      } else {
         putSafely(report, StringHelper.getString(""), Build.CPU_ABI);
         return Build.CPU_ABI;
      }
   }

   /**
    * Returns null below Lollipop, when the reflected field is null, when the bitness does not
    * match, or on any exception, so that detectAbi falls back to the APK scan.
    */
   public static String detectFromAppInfo(JSONObject report) {
      if (ApiLevel.isLollipopOrLater()) {
         try {
            Context context = SdkContext.getContext();
            // ReflectUtil searches superclasses as well; null means no class declares the field or
            // its value is unset.
            String appInfoNativeLibDir = (String) ReflectUtil.getFieldValue(context.getApplicationInfo(), StringHelper.getString(""));
            LogUtils.i(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(appInfoNativeLibDir)));
            putSafely(report, StringHelper.getString(""), appInfoNativeLibDir);
            if (appInfoNativeLibDir != null) {
               // 0 means the process bitness could not be determined
               int appInfoNativeLibBits = 0;
               // Process.is64Bit exists only from Marshmallow, so older releases leave the bitness
               // at 0.
               if (ApiLevel.isMarshmallowOrLater()) {
                  try {
                     appInfoNativeLibBits = Process.is64Bit() ? 64 : 32;
                     LogUtils.i(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(appInfoNativeLibBits)));
                  } catch (Exception e) {
                     LogUtils.i(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(appInfoNativeLibBits)));
                  }
               } else {
                  LogUtils.i(StringHelper.getString(""), StringHelper.getString(""));
               }

               putSafely(report, StringHelper.getString(""), String.valueOf(appInfoNativeLibBits));
               // With unknown bitness the directory value cannot be checked, so it is accepted as
               // is.
               if (appInfoNativeLibBits == 0) {
                  LogUtils.i(StringHelper.getString(""), StringHelper.getString("").concat(appInfoNativeLibDir));
                  return appInfoNativeLibDir;
               }

               // The value is looked up as a bitsByAbi key and accepted only when its width
               // matches the process; for example, a 32-bit entry in a 64-bit process falls
               // through to return null.
               if (bitsByAbi.get(appInfoNativeLibDir).intValue() == appInfoNativeLibBits) {
                  LogUtils.i(StringHelper.getString(""), StringHelper.getString("").concat(appInfoNativeLibDir));
                  return appInfoNativeLibDir;
               }
            }
         } catch (Exception e) {
            LogUtils.e(StringHelper.getString(""), StringHelper.getString(""), e);
            putSafely(report, StringHelper.getString(""), StringHelper.getString(""));
         }
      }

      return null;
   }

   static {
      // bitsByAbi must be filled before detectAbi runs at the end of this block, because both
      // detection paths read it.
      bitsByAbi = new HashMap<>();
      cpuAbi = ApiLevel.isLollipopOrLater() ? Build.SUPPORTED_ABIS[0] : Build.CPU_ABI;
      bitsByAbi.put(StringHelper.getString(""), 64);
      bitsByAbi.put(StringHelper.getString(""), 32);
      bitsByAbi.put(StringHelper.getString(""), 32);
      bitsByAbi.put(StringHelper.getString(""), 64);
      bitsByAbi.put(StringHelper.getString(""), 32);
      bitsByAbi.put(StringHelper.getString(""), 64);
      bitsByAbi.put(StringHelper.getString(""), 32);
      abi = detectAbi();
   }

   /**
    * Both detectors write into the same report object; the APK is consulted only when the app-info
    * result is null.
    */
   public static String detectAbi() {
      JSONObject report = buildReport();
      String abi = detectFromAppInfo(report);
      return abi != null ? abi : detectFromApk(report);
   }

   /**
    * Returns the cached value and runs detection again only if abi is null.
    */
   public static String getAbi() {
      if (abi != null) {
         return abi;
      } else {
         abi = detectAbi();
         return abi;
      }
   }
}
