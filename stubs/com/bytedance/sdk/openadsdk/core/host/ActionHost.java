// Stand-in for the ad SDK's ActionHost: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.host;

public class ActionHost extends android.content.Context {
    public android.content.res.AssetManager getAssets() { return null; }
    /**
     * Null in this stub, unlike Android, where a Context gives the app's Resources; a helper that
     * calls getResources().getDisplayMetrics() on it would throw NullPointerException.
     */
    public android.content.res.Resources getResources() { return null; }
    public android.content.pm.PackageManager getPackageManager() { return null; }
    public android.content.ContentResolver getContentResolver() { return null; }
    /**
     * Null here, while Android gives the main thread's Looper.
     */
    public android.os.Looper getMainLooper() { return null; }
    public android.content.Context getApplicationContext() { return null; }
    public void setTheme(int p0) {}
    public android.content.res.Resources.Theme getTheme() { return null; }
    public java.lang.ClassLoader getClassLoader() { return null; }
    /**
     * Null here, while Android gives the app's package name.
     */
    public java.lang.String getPackageName() { return null; }
    public java.lang.String getBasePackageName() { return null; }
    public android.content.pm.ApplicationInfo getApplicationInfo() { return null; }
    public java.lang.String getPackageResourcePath() { return null; }
    public java.lang.String getPackageCodePath() { return null; }
    /**
     * Null here, while Android gives the named preferences file and creates it when needed.
     */
    public android.content.SharedPreferences getSharedPreferences(java.lang.String p0, int p1) { return null; }
    public android.content.SharedPreferences getSharedPreferences(java.io.File p0, int p1) { return null; }
    public boolean moveSharedPreferencesFrom(android.content.Context p0, java.lang.String p1) { return false; }
    public boolean deleteSharedPreferences(java.lang.String p0) { return false; }
    public void reloadSharedPreferences() {}
    public java.io.FileInputStream openFileInput(java.lang.String p0) { return null; }
    public java.io.FileOutputStream openFileOutput(java.lang.String p0, int p1) { return null; }
    public boolean deleteFile(java.lang.String p0) { return false; }
    public java.io.File getFileStreamPath(java.lang.String p0) { return null; }
    public java.io.File getSharedPreferencesPath(java.lang.String p0) { return null; }
    public java.io.File getDataDir() { return null; }
    public java.io.File getFilesDir() { return null; }
    public java.io.File getNoBackupFilesDir() { return null; }
    public java.io.File getExternalFilesDir(java.lang.String p0) { return null; }
    public java.io.File[] getExternalFilesDirs(java.lang.String p0) { return null; }
    public java.io.File getObbDir() { return null; }
    public java.io.File[] getObbDirs() { return null; }
    public java.io.File getCacheDir() { return null; }
    public java.io.File getCodeCacheDir() { return null; }
    public java.io.File getExternalCacheDir() { return null; }
    public java.io.File getPreloadsFileCache() { return null; }
    public java.io.File[] getExternalCacheDirs() { return null; }
    public java.io.File[] getExternalMediaDirs() { return null; }
    public java.lang.String[] fileList() { return null; }
    public java.io.File getDir(java.lang.String p0, int p1) { return null; }
    public android.database.sqlite.SQLiteDatabase openOrCreateDatabase(java.lang.String p0, int p1, android.database.sqlite.SQLiteDatabase.CursorFactory p2) { return null; }
    public android.database.sqlite.SQLiteDatabase openOrCreateDatabase(java.lang.String p0, int p1, android.database.sqlite.SQLiteDatabase.CursorFactory p2, android.database.DatabaseErrorHandler p3) { return null; }
    public boolean moveDatabaseFrom(android.content.Context p0, java.lang.String p1) { return false; }
    public boolean deleteDatabase(java.lang.String p0) { return false; }
    public java.io.File getDatabasePath(java.lang.String p0) { return null; }
    public java.lang.String[] databaseList() { return null; }
    public android.graphics.drawable.Drawable getWallpaper() { return null; }
    public android.graphics.drawable.Drawable peekWallpaper() { return null; }
    public int getWallpaperDesiredMinimumWidth() { return 0; }
    public int getWallpaperDesiredMinimumHeight() { return 0; }
    public void setWallpaper(android.graphics.Bitmap p0) {}
    public void setWallpaper(java.io.InputStream p0) {}
    public void clearWallpaper() {}
    /**
     * Does nothing here, while Android starts the activity, or throws ActivityNotFoundException
     * when no activity matches the intent.
     */
    public void startActivity(android.content.Intent p0) {}
    public void startActivity(android.content.Intent p0, android.os.Bundle p1) {}
    public void startActivities(android.content.Intent[] p0) {}
    public void startActivities(android.content.Intent[] p0, android.os.Bundle p1) {}
    public void startIntentSender(android.content.IntentSender p0, android.content.Intent p1, int p2, int p3, int p4) {}
    public void startIntentSender(android.content.IntentSender p0, android.content.Intent p1, int p2, int p3, int p4, android.os.Bundle p5) {}
    public void sendBroadcast(android.content.Intent p0) {}
    public void sendBroadcast(android.content.Intent p0, java.lang.String p1) {}
    public void sendBroadcastAsUserMultiplePermissions(android.content.Intent p0, android.os.UserHandle p1, java.lang.String[] p2) {}
    public void sendBroadcast(android.content.Intent p0, java.lang.String p1, int p2) {}
    public void sendOrderedBroadcast(android.content.Intent p0, java.lang.String p1) {}
    public void sendOrderedBroadcast(android.content.Intent p0, java.lang.String p1, android.content.BroadcastReceiver p2, android.os.Handler p3, int p4, java.lang.String p5, android.os.Bundle p6) {}
    public void sendOrderedBroadcast(android.content.Intent p0, java.lang.String p1, int p2, android.content.BroadcastReceiver p3, android.os.Handler p4, int p5, java.lang.String p6, android.os.Bundle p7) {}
    public void sendBroadcastAsUser(android.content.Intent p0, android.os.UserHandle p1) {}
    public void sendBroadcastAsUser(android.content.Intent p0, android.os.UserHandle p1, java.lang.String p2) {}
    public void sendBroadcastAsUser(android.content.Intent p0, android.os.UserHandle p1, java.lang.String p2, android.os.Bundle p3) {}
    public void sendBroadcastAsUser(android.content.Intent p0, android.os.UserHandle p1, java.lang.String p2, int p3) {}
    public void sendOrderedBroadcastAsUser(android.content.Intent p0, android.os.UserHandle p1, java.lang.String p2, android.content.BroadcastReceiver p3, android.os.Handler p4, int p5, java.lang.String p6, android.os.Bundle p7) {}
    public void sendOrderedBroadcastAsUser(android.content.Intent p0, android.os.UserHandle p1, java.lang.String p2, int p3, android.content.BroadcastReceiver p4, android.os.Handler p5, int p6, java.lang.String p7, android.os.Bundle p8) {}
    public void sendOrderedBroadcastAsUser(android.content.Intent p0, android.os.UserHandle p1, java.lang.String p2, int p3, android.os.Bundle p4, android.content.BroadcastReceiver p5, android.os.Handler p6, int p7, java.lang.String p8, android.os.Bundle p9) {}
    public void sendStickyBroadcast(android.content.Intent p0) {}
    public void sendStickyOrderedBroadcast(android.content.Intent p0, android.content.BroadcastReceiver p1, android.os.Handler p2, int p3, java.lang.String p4, android.os.Bundle p5) {}
    public void removeStickyBroadcast(android.content.Intent p0) {}
    public void sendStickyBroadcastAsUser(android.content.Intent p0, android.os.UserHandle p1) {}
    public void sendStickyBroadcastAsUser(android.content.Intent p0, android.os.UserHandle p1, android.os.Bundle p2) {}
    public void sendStickyOrderedBroadcastAsUser(android.content.Intent p0, android.os.UserHandle p1, android.content.BroadcastReceiver p2, android.os.Handler p3, int p4, java.lang.String p5, android.os.Bundle p6) {}
    public void removeStickyBroadcastAsUser(android.content.Intent p0, android.os.UserHandle p1) {}
    public android.content.Intent registerReceiver(android.content.BroadcastReceiver p0, android.content.IntentFilter p1) { return null; }
    public android.content.Intent registerReceiver(android.content.BroadcastReceiver p0, android.content.IntentFilter p1, int p2) { return null; }
    public android.content.Intent registerReceiver(android.content.BroadcastReceiver p0, android.content.IntentFilter p1, java.lang.String p2, android.os.Handler p3) { return null; }
    public android.content.Intent registerReceiver(android.content.BroadcastReceiver p0, android.content.IntentFilter p1, java.lang.String p2, android.os.Handler p3, int p4) { return null; }
    public android.content.Intent registerReceiverAsUser(android.content.BroadcastReceiver p0, android.os.UserHandle p1, android.content.IntentFilter p2, java.lang.String p3, android.os.Handler p4) { return null; }
    public android.content.Intent registerReceiverAsUser(android.content.BroadcastReceiver p0, android.os.UserHandle p1, android.content.IntentFilter p2, java.lang.String p3, android.os.Handler p4, int p5) { return null; }
    public void unregisterReceiver(android.content.BroadcastReceiver p0) {}
    public android.content.ComponentName startService(android.content.Intent p0) { return null; }
    public android.content.ComponentName startForegroundService(android.content.Intent p0) { return null; }
    public android.content.ComponentName startForegroundServiceAsUser(android.content.Intent p0, android.os.UserHandle p1) { return null; }
    public boolean stopService(android.content.Intent p0) { return false; }
    public android.content.ComponentName startServiceAsUser(android.content.Intent p0, android.os.UserHandle p1) { return null; }
    public boolean stopServiceAsUser(android.content.Intent p0, android.os.UserHandle p1) { return false; }
    public boolean bindService(android.content.Intent p0, android.content.ServiceConnection p1, int p2) { return false; }
    public void unbindService(android.content.ServiceConnection p0) {}
    public boolean startInstrumentation(android.content.ComponentName p0, java.lang.String p1, android.os.Bundle p2) { return false; }
    /**
     * Null for every name here, while Android gives the system service for a known name.
     */
    public java.lang.Object getSystemService(java.lang.String p0) { return null; }
    public java.lang.String getSystemServiceName(java.lang.Class p0) { return null; }
    /**
     * Returns 0, the value of PackageManager.PERMISSION_GRANTED, so this method and the four check
     * methods after it report every permission as granted, while Android returns PERMISSION_DENIED
     * for one not held.
     */
    public int checkPermission(java.lang.String p0, int p1, int p2) { return 0; }
    public int checkPermission(java.lang.String p0, int p1, int p2, android.os.IBinder p3) { return 0; }
    public int checkCallingPermission(java.lang.String p0) { return 0; }
    public int checkCallingOrSelfPermission(java.lang.String p0) { return 0; }
    public int checkSelfPermission(java.lang.String p0) { return 0; }
    /**
     * Returns without a check here, while Android throws SecurityException when the permission is
     * not held.
     */
    public void enforcePermission(java.lang.String p0, int p1, int p2, java.lang.String p3) {}
    public void enforceCallingPermission(java.lang.String p0, java.lang.String p1) {}
    public void enforceCallingOrSelfPermission(java.lang.String p0, java.lang.String p1) {}
    public void grantUriPermission(java.lang.String p0, android.net.Uri p1, int p2) {}
    public void revokeUriPermission(android.net.Uri p0, int p1) {}
    public void revokeUriPermission(java.lang.String p0, android.net.Uri p1, int p2) {}
    /**
     * Returns 0, which is PERMISSION_GRANTED, as do the other URI checks here, while Android
     * denies a URI permission that was not granted.
     */
    public int checkUriPermission(android.net.Uri p0, int p1, int p2, int p3) { return 0; }
    public int checkUriPermission(android.net.Uri p0, int p1, int p2, int p3, android.os.IBinder p4) { return 0; }
    public int checkCallingUriPermission(android.net.Uri p0, int p1) { return 0; }
    public int checkCallingOrSelfUriPermission(android.net.Uri p0, int p1) { return 0; }
    public int checkUriPermission(android.net.Uri p0, java.lang.String p1, java.lang.String p2, int p3, int p4, int p5) { return 0; }
    public void enforceUriPermission(android.net.Uri p0, int p1, int p2, int p3, java.lang.String p4) {}
    public void enforceCallingUriPermission(android.net.Uri p0, int p1, java.lang.String p2) {}
    public void enforceCallingOrSelfUriPermission(android.net.Uri p0, int p1, java.lang.String p2) {}
    public void enforceUriPermission(android.net.Uri p0, java.lang.String p1, java.lang.String p2, int p3, int p4, int p5, java.lang.String p6) {}
    public android.content.Context createPackageContext(java.lang.String p0, int p1) { return null; }
    public android.content.Context createApplicationContext(android.content.pm.ApplicationInfo p0, int p1) { return null; }
    public android.content.Context createContextForSplit(java.lang.String p0) { return null; }
    public android.content.Context createConfigurationContext(android.content.res.Configuration p0) { return null; }
    public android.content.Context createDisplayContext(android.view.Display p0) { return null; }
    public android.content.Context createDeviceProtectedStorageContext() { return null; }
    public android.content.Context createCredentialProtectedStorageContext() { return null; }
    public android.view.DisplayAdjustments getDisplayAdjustments(int p0) { return null; }
    public int getDisplayId() { return 0; }
    public void updateDisplay(int p0) {}
    public boolean isDeviceProtectedStorage() { return false; }
    public boolean isCredentialProtectedStorage() { return false; }
    public boolean canLoadUnsafeResources() { return false; }
    public void onAction(int p0) {}
}
