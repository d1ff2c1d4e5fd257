/*
 * Decides whether the device identifier (umid) and per-tid token held locally are still valid and,
 * when not, asks the server for new ones and persists them. collectInfo drives the flow: it warms
 * InfoSettings through loadStoredUmid and loadToken, which fall back from memory to the disk
 * stores, then compares a fresh signature of the params with the stored one. queryRemote builds a
 * UmidRequest from params and stored values and sends it through a reporter; a successful answer
 * is written to InfoSettings and then to InfoStore, InfoCacheStore and TokenStore. resultCode
 * holds the last outcome.
 */
package com.alipay.apmobilesecuritysdk.collector;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.alipay.apmobilesecuritysdk.common.EnvironmentChecker;
import com.alipay.apmobilesecuritysdk.state.SecurityState;
import com.alipay.apmobilesecuritysdk.info.DeviceIdProvider;
import com.alipay.apmobilesecuritysdk.info.InfoCacheStore;
import com.alipay.apmobilesecuritysdk.info.InfoEntry;
import com.alipay.apmobilesecuritysdk.info.InfoRecord;
import com.alipay.apmobilesecuritysdk.info.InfoSettings;
import com.alipay.apmobilesecuritysdk.info.InfoStore;
import com.alipay.apmobilesecuritysdk.info.TokenStore;
import com.alipay.apmobilesecuritysdk.log.CrashReporter;
import com.alipay.apmobilesecuritysdk.log.ReportHelper;
import com.alipay.apmobilesecuritysdk.otherid.UmidSdkWrapper;
import com.alipay.apmobilesecuritysdk.collector2.InfoSigner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import app.download.core.DataReporter;
import app.download.core.LogCleaner;
import app.download.core.LogCleanerTask;
import app.download.core.SdkUtils;
import app.download.core.StringHelper;
import app.download.core.SystemInfo;
import app.download.core.UmidReporter;
import app.download.core.UmidRequest;
import app.download.core.UmidResponse;

public final class UmidCollector {
   public SecurityState umidConfig = SecurityState.getInstance();
   /**
    * Starts at 4 and keeps that value if collectInfo throws before assigning a result, since its
    * catch only reports the error.
    */
   public int resultCode = 4;
   public Context context;

   public int collectInfo(Map<String, String> params) {
      try {
         CrashReporter.configure(this.context, SdkUtils.getMapOrDefault(params, StringHelper.getString(""), ""),
               SdkUtils.getMapOrDefault(params, StringHelper.getString(""), ""), getUmid(this.context));
         String tid = SdkUtils.getMapOrDefault(params, StringHelper.getString(""), "");
         deleteLegacyFiles();
         // Called here for their side effect: each copies disk values into InfoSettings, so the
         // checks below compare against persisted data.
         loadStoredUmid(this.context);
         loadToken(this.context, tid);
         InfoSettings.refresh();
         // Inside a configured time window, or when EnvironmentChecker blocks, the signature and
         // alt checks are skipped and only the presence of a token and umid decides.
         boolean inTimeWindow = isInTimeWindow();
         int needsUpdate;
         if(!inTimeWindow && !EnvironmentChecker.isBlocked(this.context)) {
            InfoSigner.clearCache();
            if(SdkUtils.equalsNullable(InfoSigner.signInfo(this.context, params), InfoSettings.getSignedInfo())) {
               String altId = SdkUtils.getMapOrDefault(params, StringHelper.getString(""), "");
               String altKey = SdkUtils.getMapOrDefault(params, StringHelper.getString(""), "");
               // A blank altId or altKey in params counts as a match, a non-blank one must equal
               // the stored value; no query is needed only when both match, the tid is up to date
               // and both a token and a umid exist.
               if((!SdkUtils.isNotBlank(altId) || SdkUtils.equalsNullable(altId, InfoSettings.getAltId()))
                     && (!SdkUtils.isNotBlank(altKey) || SdkUtils.equalsNullable(altKey, InfoSettings.getAltKey()))
                     && InfoSettings.isUpToDate(this.context, tid)
                     && !SdkUtils.isBlank(loadToken(this.context, tid))
                     && !SdkUtils.isBlank(loadStoredUmid(this.context))) {
                  needsUpdate = 0;
               } else {
                  needsUpdate = 1;
               }
            } else {
               needsUpdate = 1;
            }
         } else if(!SdkUtils.isBlank(loadToken(this.context, tid)) && !SdkUtils.isBlank(loadStoredUmid(this.context))) {
            needsUpdate = 0;
         } else {
            needsUpdate = 1;
         }

         // Runs on both paths, before any network query.
         DeviceIdProvider.setSystemValue(this.context, String.valueOf(SystemInfo.getValue()));
         NetworkInfo networkInfo = null;
         int result;
         if(needsUpdate != 0) {
            new ReportHelper();
            UmidSdkWrapper.startUmidTaskSync(this.context, SecurityState.getInstance().getState());
            UmidResponse response = this.queryRemote(params);
            // 1: new data received, 2: failed, 3: server asked to retry later
            int status = 2;
            if(response != null) {
               if(response.success) {
                  if(!SdkUtils.isBlank(response.umid)) {
                     status = 1;
                  }
               } else if(UmidResponse.STATUS_RETRY.equals(response.message)) {
                  status = 3;
               }
            }

            // Maps the query outcome: a retry answer gives 1; a failure or null response gives 0
            // if a token is already stored, else 4. For example, an unreachable server with a
            // stored token still yields 0.
            if(status != 1) {
               if(status == 3) {
                  result = 1;
               } else {
                  CrashReporter.recordMessage(response != null
                        ? new StringBuilder(StringHelper.getString("")).append(response.message).toString()
                        : StringHelper.getString(""));
                  if(SdkUtils.isBlank(loadToken(this.context, tid))) {
                     result = 4;
                  } else {
                     result = 0;
                  }
               }
            } else {
               // First run is set true only when the server's firstRun equals a fixed string.
               DeviceIdProvider.setFirstRun(this.context, StringHelper.getString("").equals(response.firstRun));
               String info = response.info;
               DeviceIdProvider.setToken(this.context, info == null ? StringHelper.getString("") : info);
               DeviceIdProvider.setSessionId(this.context, response.sessionId);
               DeviceIdProvider.setDeviceKey(this.context, response.deviceKey);
               DeviceIdProvider.setAppKey(this.context, response.appKey);
               DeviceIdProvider.setUserKey(this.context, response.userKey);
               // Storing the signature of the current params lets the next call with the same
               // params pass the signature check without a query.
               InfoSettings.setSignedInfo(InfoSigner.signInfo(this.context, params));
               InfoSettings.putToken(tid, response.token);
               InfoSettings.setStoredUmid(response.umid);
               InfoSettings.setServerAltId(response.altId);
               // A non-blank altId from params replaces the stored one; otherwise the stored value
               // is kept, and setAltId then writes whichever was chosen.
               String altId = SdkUtils.getMapOrDefault(params, StringHelper.getString(""), "");
               if(SdkUtils.isNotBlank(altId) && !SdkUtils.equalsNullable(altId, InfoSettings.getAltId())) {
                  InfoSettings.setAltId(altId);
               } else {
                  altId = InfoSettings.getAltId();
               }

               InfoSettings.setAltId(altId);
               String altKey = SdkUtils.getMapOrDefault(params, StringHelper.getString(""), "");
               if(SdkUtils.isNotBlank(altKey) && !SdkUtils.equalsNullable(altKey, InfoSettings.getAltKey())) {
                  InfoSettings.setAltKey(altKey);
               } else {
                  altKey = InfoSettings.getAltKey();
               }

               InfoSettings.setAltKey(altKey);
               // Refreshing before getRecord makes the persisted record include the values just
               // set.
               InfoSettings.refresh();
               InfoRecord record = InfoSettings.getRecord();
               InfoStore.store(this.context, record);
               InfoStore.clear();
               // The umid is persisted in two forms, the full record in InfoStore and an entry in
               // InfoCacheStore, which loadStoredUmid reads back in that order.
               InfoCacheStore.store(this.context,
                     new InfoEntry(InfoSettings.getStoredUmid(), InfoSettings.getSignedInfo(), InfoSettings.getUserKey()));
               InfoCacheStore.clear();
               String token = InfoSettings.getToken(tid);
               TokenStore.saveToken(this.context, tid, token);
               TokenStore.clear();
               // The sync time is kept per tid, alongside the token saved for that tid.
               DeviceIdProvider.setLastSync(this.context, tid, System.currentTimeMillis());
               result = 0;
            }
         } else {
            result = 0;
         }

         this.resultCode = result;
         // The reporter is looked up by the same status text that queryRemote uses.
         DataReporter reporter = SdkUtils.getCacheInstance(this.context, this.umidConfig.getStatusText());
         Context ctx = this.context;
         ConnectivityManager connectivityManager = (ConnectivityManager)ctx.getSystemService(StringHelper.getString(""));
         if(connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
         }

         // type 1 is a Wi-Fi connection
         if(networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == 1
               && DeviceIdProvider.canSyncOnWifi(ctx)) {
            // Log cleaning starts on its own thread only over a connected Wi-Fi network when
            // DeviceIdProvider allows it; with no ConnectivityManager networkInfo stays null and
            // cleaning is skipped.
            String path = ctx.getFilesDir().getAbsolutePath() + StringHelper.getString("");
            LogCleaner cleaner = new LogCleaner(path, reporter);
            new Thread(new LogCleanerTask(cleaner)).start();
         }
      } catch (Exception e) {
         // An exception after the result was assigned keeps that result; earlier, the previous
         // resultCode is returned.
         CrashReporter.reportError(e);
      }

      return this.resultCode;
   }

   public UmidCollector(Context context) {
      this.context = context;
   }

   /**
    * Falls back to the app key from DeviceIdProvider when no umid is stored.
    */
   public static String getUmid(Context context) {
      String umid = loadStoredUmid(context);
      return SdkUtils.isBlank(umid) ? DeviceIdProvider.getAppKey(context) : umid;
   }

   /**
    * Looks in InfoSettings first, then TokenStore; the disk value is put into InfoSettings even
    * when blank, and no token or any error gives an empty string.
    */
   public static String loadToken(Context context, String tid) {
      try {
         // Legacy files are checked for deletion on every token lookup.
         deleteLegacyFiles();
         String token = InfoSettings.getToken(tid);
         if(!SdkUtils.isBlank(token)) {
            return token;
         }

         String storedToken = TokenStore.fetchToken(context, tid);
         InfoSettings.putToken(tid, storedToken);
         if(!SdkUtils.isBlank(storedToken)) {
            return storedToken;
         }
      } catch (Throwable e) {
      }

      return "";
   }

   // True when now lies inside one of the configured periods, whose end is pushed back by a random delay of up to a day.
   public static boolean isInTimeWindow() {
      SimpleDateFormat format = new SimpleDateFormat(StringHelper.getString(""));
      String[] periods = new String[]{StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString("")};
      // One delay is drawn per call and shared by all periods: up to 86,400 seconds, so
      // Math.random() of 0.5 moves each end 43,200 seconds, twelve hours, later.
      int delaySeconds = (int)(Math.random() * 24.0D * 60.0D * 60.0D) * 1;

      for(int i = 0; i < 3; i++) {
         try {
            // Each period holds a start and an end separated by one space; any other split is
            // skipped.
            String[] bounds = periods[i].split(" ");
            if(bounds != null && bounds.length == 2) {
               Date now = new Date();
               Date start = format.parse(bounds[0] + StringHelper.getString(""));
               Date end = format.parse(bounds[1] + StringHelper.getString(""));
               Calendar calendar = Calendar.getInstance();
               calendar.setTime(end);
               // Field 13 is Calendar.SECOND, matching the delay counted in seconds.
               calendar.add(13, delaySeconds);
               Date delayedEnd = calendar.getTime();
               if(now.after(start) && now.before(delayedEnd)) {
                  return true;
               }
            }
         } catch (Exception e) {
            // A parse error stops the loop, so later periods are not tried and the method returns
            // false.
            break;
         }
      }

      return false;
   }

   /**
    * Searches InfoSettings, then the InfoStore record, then the InfoCacheStore entry; a loaded
    * record or entry is copied into InfoSettings even when its value is blank, and no value or any
    * error gives an empty string.
    */
   public static String loadStoredUmid(Context context) {
      try {
         String umid = InfoSettings.getStoredUmid();
         if(!SdkUtils.isBlank(umid)) {
            return umid;
         }

         InfoRecord record = InfoStore.loadRecord(context);
         if(record != null) {
            InfoSettings.storeRecord(record);
            String value = record.value;
            if(SdkUtils.isNotBlank(value)) {
               return value;
            }
         }

         InfoEntry entry = InfoCacheStore.loadEntry(context);
         if(entry != null) {
            InfoSettings.storeEntry(entry);
            String value = entry.value;
            if(SdkUtils.isNotBlank(value)) {
               return value;
            }
         }
      } catch (Throwable e) {
      }

      return "";
   }

   /**
    * A non-blank token from params wins over the stored one; the umid comes from the backup
    * record, then the backup entry, then the cached record, then the cached entry. Any failure
    * returns null, which collectInfo treats as a failed query.
    */
   private UmidResponse queryRemote(Map<String, String> params) {
      String cachedUmid = "";
      UmidRequest request;
      DataReporter reporter;
      try {
         Context ctx = this.context;
         request = new UmidRequest();
         String tid = SdkUtils.getMapOrDefault(params, StringHelper.getString(""), "");
         String token = SdkUtils.getMapOrDefault(params, StringHelper.getString(""), "");
         String rst = SdkUtils.getMapOrDefault(params, StringHelper.getString(""), "");
         String storedToken = loadToken(ctx, tid);
         String securityToken = UmidSdkWrapper.getSecurityToken(ctx);
         String sessionKey = DeviceIdProvider.getSessionKey(ctx);
         if(SdkUtils.isNotBlank(token)) {
            request.token = token;
         } else {
            request.token = storedToken;
         }

         request.securityToken = securityToken;
         request.sessionKey = sessionKey;
         request.dv = StringHelper.getString("");
         InfoRecord backupRecord = InfoStore.loadBackupRecord(ctx);
         String backupUmid;
         if(backupRecord != null) {
            backupUmid = backupRecord.value;
         } else {
            backupUmid = "";
         }

         if(SdkUtils.isBlank(backupUmid)) {
            InfoEntry backupEntry = InfoCacheStore.loadBackupEntry(ctx);
            if(backupEntry != null) {
               backupUmid = backupEntry.value;
            }
         }

         InfoRecord cachedRecord = InfoStore.loadCachedRecord();
         if(cachedRecord != null) {
            cachedUmid = cachedRecord.value;
         }

         if(SdkUtils.isBlank(cachedUmid)) {
            InfoEntry cachedEntry = InfoCacheStore.loadCachedEntry();
            if(cachedEntry != null) {
               cachedUmid = cachedEntry.value;
            }
         }

         request.rst = rst;
         if(SdkUtils.isBlank(backupUmid)) {
            request.umid = cachedUmid;
         } else {
            request.umid = backupUmid;
         }

         request.info = InfoSigner.getInfo(ctx, params);
         reporter = SdkUtils.getCacheInstance(this.context, this.umidConfig.getStatusText());
      } catch (Throwable e) {
         e.printStackTrace();
         CrashReporter.reportError(e);
         return null;
      }

      UmidReporter umidReporter = (UmidReporter)reporter;
      try {
         // A failed send is reported and returns null instead of throwing, so collectInfo always
         // reaches its status mapping.
         return umidReporter.sendReport(request);
      } catch (Throwable e) {
         e.printStackTrace();
         CrashReporter.reportError(e);
         return null;
      }
   }

   /**
    * Five files under external storage, each named by a fixed prefix plus one name, are deleted
    * only when they exist and are writable; any error is ignored.
    */
   public static void deleteLegacyFiles() {
      try {
         String[] names = new String[5];
         names[0] = StringHelper.getString("");
         names[1] = StringHelper.getString("");
         names[2] = StringHelper.getString("");
         names[3] = StringHelper.getString("");
         names[4] = StringHelper.getString("");

         for(int i = 0; i < 5; i++) {
            String name = names[i];
            File file = new File(Environment.getExternalStorageDirectory(),
                  new StringBuilder(StringHelper.getString("")).append(name).toString());
            if(file.exists() && file.canWrite()) {
               file.delete();
            }
         }
      } catch (Throwable e) {
      }
   }
}
