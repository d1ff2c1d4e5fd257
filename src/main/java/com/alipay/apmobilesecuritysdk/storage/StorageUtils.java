/*
 * Stores and retrieves encrypted string values by file name and key, either in private
 * SharedPreferences or in a JSON object kept under a file name. Each value goes through
 * CipherHelper2 with the key from CipherHelper2.sampleChars(): encrypted on write, decrypted on
 * read. The JSON pair reads the current object through SdkUtils.clearExternalFile, and the writer
 * merges one key into it before storing the result. Both JSON methods lock on the class, so a read
 * cannot interleave with a merge. Failures are swallowed: readers return null and writers do
 * nothing.
 */
package com.alipay.apmobilesecuritysdk.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

import app.download.core.CipherHelper2;
import app.download.core.SdkUtils;
import app.download.core.StringHelper;

public class StorageUtils {

  public static String readPref(Context context, String fileName, String key) {
    // Null context or blank names return null before SharedPreferences is touched.
    if (context == null || SdkUtils.isBlank(fileName) || SdkUtils.isBlank(key)) {
      return null;
    }
    try {
      SharedPreferences sharedPreferences =
          context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
      // A missing key yields the fallback, which the blank check below turns into null, so absent
      // and blank values look the same to callers.
      String ret = sharedPreferences.getString(key, "");
      if (SdkUtils.isBlank(ret)) {
        return null;
      }
      // Any failure, including a stored value that does not decrypt, falls into the catch and
      // returns null.
      return CipherHelper2.decrypt(CipherHelper2.sampleChars(), ret);
    } catch (Throwable e) {
      return null;
    }
  }

  public static String readJsonValue(String fileName, String key) {
    // Locks on the same monitor as writeJsonValue, so this read never sees the object while a
    // merge is under way.
    synchronized (StorageUtils.class) {
      if (SdkUtils.isBlank(fileName) || SdkUtils.isBlank(key)) {
        return null;
      }
      try {
        // read stored json
        String currentJson = SdkUtils.clearExternalFile(fileName);
        if (SdkUtils.isBlank(currentJson)) {
          return null;
        }
        JSONObject currentJsonObject = new JSONObject(currentJson);
        // JSONObject.getString throws when the key is absent; the catch turns that into null.
        String ret = currentJsonObject.getString(key);
        if (SdkUtils.isBlank(ret)) {
          return null;
        }
        return CipherHelper2.decrypt(CipherHelper2.sampleChars(), ret);
      } catch (Throwable e) {
        return null;
      }
    }
  }

  public static void writePref(Context context, String fileName, String key, String value) {
    if (SdkUtils.isBlank(fileName)
        || SdkUtils.isBlank(key)
        || context == null) {
      return;
    }
    try {
      // Values are encrypted before storage, so readPref must decrypt with the same sampleChars
      // key to get them back.
      String tmp = CipherHelper2.encrypt(CipherHelper2.sampleChars(), value);
      // A single-entry map is what SdkUtils.saveToPreferences takes, so one key is written per
      // call.
      HashMap<String, String> map = new HashMap<>();
      map.put(key, tmp);
      SdkUtils.saveToPreferences(context, fileName, map);
    } catch (Throwable e) {
    }
  }

  public static void writeJsonValue(String fileName, String key, String value) {
    synchronized (StorageUtils.class) {
      if (SdkUtils.isBlank(fileName) || SdkUtils.isBlank(key)) {
        return;
      }
      try {
        // read stored json
        String currentJson = SdkUtils.clearExternalFile(fileName);
        JSONObject currentJsonObject = new JSONObject();
        // Read-merge-write: other keys already stored under fileName are kept, and only this key
        // is replaced.
        if (SdkUtils.isNotBlank(currentJson)) {
          try {
            currentJsonObject = new JSONObject(currentJson);
          } catch (Exception e) {
            // Stored text that does not parse is replaced by an empty object, so every earlier key
            // under this fileName is dropped on this write.
            currentJsonObject = new JSONObject();
          }
        }
        // put encrypted value
        String tmp = CipherHelper2.encrypt(CipherHelper2.sampleChars(), value);
        currentJsonObject.put(key, tmp);
        String targetJson = currentJsonObject.toString();
        // clear the stored copies
        try {
          // Clears the property first; a failure here is ignored so the write can still go on.
          System.clearProperty(fileName);
        } catch (Throwable e) {
        }
        if (SdkUtils.isExternalStorageAvailable()) {
          // The path is a directory name from StringHelper.getString joined to fileName, resolved
          // under the external storage root.
          String jsonFileName = new StringBuilder().append(StringHelper.getString("")).append(File.separator).append(fileName).toString();
          try {
            if (SdkUtils.isExternalStorageAvailable()) {
              File file = new File(Environment.getExternalStorageDirectory(), jsonFileName);
              if (file.exists() && file.isFile()) {
                file.delete();
              }
            }
          } catch (Exception e) {
          }
        }
        // store the new json
        System.setProperty(fileName, targetJson);
      } catch (Throwable e) {
      }
    }
  }
}
