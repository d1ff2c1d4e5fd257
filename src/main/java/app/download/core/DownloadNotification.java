/*
 * Builds the system notification for one download each time the two-argument d override runs. That
 * override either fills a key/value map for an external task handler (buildCustomNotification) or
 * lays out a RemoteViews itself (buildDefaultNotification). Both paths turn u() into a display
 * type through NotifyHelper.mapErrorCode, return null for type 0, compute an integer percentage
 * from hc() and b(), and branch on types 1 to 4 and on per-download settings. fileName is shared
 * state: it is set at construction, replaced when a download record arrives, and decides whether
 * the action view is shown.
 */
package app.download.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * Extends the downloader's notification base class; the inherited field d_4 and the inherited
 * methods u(), hc(), b(), c(), an() and d() supply the values read here.
 */
public class DownloadNotification extends com.ss.android.socialbase.downloader.notification.d {
    /**
     * Resources of the application context, used to turn ids from PackageUtils2 into strings.
     */
    public final Resources resources;
    /**
     * Holds the application context rather than the caller's, so this object does not keep the
     * caller's Activity or Service alive.
     */
    public final Context context;
    /**
     * Checked with NotifyHelper.isSpecialValue to hide or show the action view; replaced from s()
     * whenever a download record is passed to d.
     */
    public String fileName;

    public DownloadNotification(Context context, int notificationId,
                                String title, String threadId, String threadName,
                                String fileName) {
        // Only notificationId and title go to the base class.
        super(notificationId, title);
        this.fileName = fileName;
        this.context = context.getApplicationContext();
        // Depends on the previous line: resources are read from the application context, not from
        // the context passed in.
        this.resources = this.context.getResources();
    }

    @Override
    public void d(com.ss.android.socialbase.downloader.h.b downloadInfo) {
        // The base class handles the record first; fileName is then overwritten with s(), so a
        // name given at construction lasts only until the first record arrives.
        super.d(downloadInfo);
        downloadInfo.mk();
        downloadInfo.gb();
        this.fileName = downloadInfo.s();
    }

    @Override
    public void d(com.ss.android.socialbase.downloader.u.d exception, boolean indeterminate) {
        // Without a context nothing can be built, so the update is dropped silently.
        if (this.context == null) {
            return;
        }
        try {
            // A registered task handler in DownloadStarter sends the whole layout through the
            // map-based path; otherwise the RemoteViews layout is built here.
            NotificationMap info = DownloadStarter.getInstance().taskHandler;
            // Either builder returns null when mapErrorCode gives 0; that null is still stored in
            // the inherited field and passed on.
            d_4 = info != null
                    ? buildCustomNotification(info, exception, indeterminate)
                    : buildDefaultNotification(exception, indeterminate);
            d(d_4);
        } catch (Exception e) {
            // Any Exception from building is caught here, so a failing notification update does
            // not propagate to whoever triggered it.
            com.bytedance.sdk.component.utils.mq.d(e);
        }
    }

    /**
     * Describes the notification as a map of values under keys from StringHelper and lets
     * taskHandler.handle build it; the entries added depend on the display type, the per-download
     * settings and the byte counts. The Notification is read back from the returned map, stored in
     * d_4 and returned.
     */
    public final Notification buildCustomNotification(NotificationMap taskHandler,
                                                      com.ss.android.socialbase.downloader.u.d exception,
                                                      boolean indeterminate) {
        int status = u();
        // The display type drives every branch below: 1 and 4 share one branch, 2 and 3 each have
        // their own, and 0 means nothing is shown.
        int type = NotifyHelper.mapErrorCode(status);
        if (type == 0) {
            return null;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringHelper.getString(""), type);
        int downloadId = d();
        map.put(StringHelper.getString(""), downloadId);
        com.ss.android.socialbase.downloader.uo.d settings = com.ss.android.socialbase.downloader.uo.d.d(downloadId);
        long downloadedBytes = hc();
        long totalBytes = b();
        int progress = 0;
        // Guards against division by zero when b() is not positive; the product is taken in long,
        // so large byte counts do not overflow. Example: 262144 of 1048576 gives
        // 100*262144/1048576 = 25, and 999 of 1000 gives 99 because integer division truncates.
        if (totalBytes > 0L) {
            progress = (int) (100L * downloadedBytes / totalBytes);
        }
        String text = c();
        // Only mode 1 enables the threshold entry in the type 2 branch; any other value adds one
        // extra fixed entry here.
        int mode = settings.hc(StringHelper.getString(""));
        map.put(StringHelper.getString(""), mode);
        if (mode != 1) {
            map.put(StringHelper.getString(""), StringHelper.getString(""));
        }
        // versionCode gates the richer variants: above 0 a cached bitmap is sent, and from 2 up
        // the size text can switch to NotifyHelper.formatSize(..., false).
        int versionCode = settings.hc(StringHelper.getString(""));
        map.put(StringHelper.getString(""), versionCode);
        map.put(StringHelper.getString(""), text);
        // The key for the indeterminate flag is the value returned by
        // UiStringHelper.putIntHashMapEntry, which also receives progress and the map.
        map.put(UiStringHelper.putIntHashMapEntry(progress, map, StringHelper.getString(""), ""), indeterminate);
        map.put(StringHelper.getString(""), type);
        if (DownloadStarter.getInstance() == null) {
            throw null;
        }
        String channelId = null;
        // Notification channels exist from Android 8.0 (API 26); on older versions channelId stays
        // null in the map.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && TextUtils.isEmpty(null)) {
            channelId = NotifyHelper.ensureNotificationChannel(this.context);
        }
        map.put(StringHelper.getString(""), channelId);
        // Same pattern as the indeterminate entry, this time given the u() value, with an() stored
        // under the returned key.
        map.put(UiStringHelper.putIntHashMapEntry(status, map, StringHelper.getString(""), ""), an());
        int group = settings.d(StringHelper.getString(""), 0);
        if (group == 1) {
            map.put(StringHelper.getString(""), StringHelper.getString(""));
        }
        // True only on Android 12 (API 31) or later and only when the per-download setting is
        // positive.
        boolean useBigView = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && com.ss.android.socialbase.downloader.uo.d.d(downloadId).hc(StringHelper.getString("")) > 0;
        map.put(StringHelper.getString(""), useBigView);
        if (versionCode > 0) {
            // The bitmap is put into the map even when the cache returns null for this download.
            Bitmap bitmap = BitmapCache.getInstance().getBitmap(downloadId);
            map.put(StringHelper.getString(""), bitmap);
        }
        // Types 1 and 4 share the downloaded-and-total size text; only type 1 also sends the
        // current u() value.
        if ((type == 1) || (type == 4)) {
            String size = NotifyHelper.formatSizeDefault(downloadedBytes) + StringHelper.getString("")
                    + NotifyHelper.formatSizeDefault(totalBytes);
            map.put(StringHelper.getString(""), size);
            if (type == 1) {
                map.put(StringHelper.getString(""), u());
            }
            map.put(StringHelper.getString(""), NotifyHelper.isSpecialValue(this.fileName));
        } else if (type == 2) {
            String progressText = NotifyHelper.formatSizeDefault(downloadedBytes) + StringHelper.getString("")
                    + NotifyHelper.formatSizeDefault(totalBytes);
            map.put(StringHelper.getString(""), progressText);
            // The threshold entry is added only when mode is 1, with 70 as the default when the
            // setting is absent.
            if (mode == 1) {
                int threshold = settings.d(StringHelper.getString(""), 70);
                map.put(StringHelper.getString(""), threshold);
            }
            map.put(StringHelper.getString(""), NotifyHelper.isSpecialValue(this.fileName));
            // From versionCode 2, and only when fileName is not flagged by isSpecialValue, the
            // size text is rebuilt with formatSize(..., false) and put again.
            if ((!NotifyHelper.isSpecialValue(this.fileName)) && (versionCode >= 2)) {
                progressText = NotifyHelper.formatSize(downloadedBytes, false) + StringHelper.getString("")
                        + NotifyHelper.formatSize(totalBytes, false);
                map.put(StringHelper.getString(""), progressText);
            }
        } else if (type == 3) {
            // The stored record for downloadId, read for the hint and hg() checks; it can be null,
            // and each use below checks for that.
            com.ss.android.socialbase.downloader.h.b tempData = com.ss.android.socialbase.downloader.downloader.h.hc(
                    com.ss.android.socialbase.downloader.downloader.b.tr()).gb(downloadId);
            int currentStatus = u();
            map.put(StringHelper.getString(""), currentStatus);
            // -1 and -4 take the failure branch and -3 has its own; other values get only the
            // flags added after this block.
            if ((currentStatus == -1) || (currentStatus == -4)) {
                boolean isResourceReason = com.ss.android.socialbase.downloader.e.an.tt(exception);
                boolean hasResourceReason = com.ss.android.socialbase.downloader.e.an.gb(exception);
                map.put(StringHelper.getString(""), isResourceReason);
                map.put(StringHelper.getString(""), hasResourceReason);
                // The size text for a failure is added only from versionCode 2, only for u() value
                // -1, and only when either exception check is true.
                if ((versionCode >= 2) && (currentStatus == -1) && (isResourceReason || hasResourceReason)) {
                    String progressText = NotifyHelper.formatSizeDefault(downloadedBytes) + StringHelper.getString("")
                            + NotifyHelper.formatSizeDefault(totalBytes);
                    map.put(StringHelper.getString(""), progressText);
                }
                // Exception code 1006 takes priority: when it matches, needsSpecialHint is not
                // consulted and the hint entries are not added.
                if ((exception != null) && (exception.d() == 1006)) {
                    map.put(StringHelper.getString(""), Boolean.TRUE);
                } else if (needsSpecialHint(exception, settings, tempData)) {
                    map.put(StringHelper.getString(""), Boolean.TRUE);
                    // The np() result is sent only when the special hint applies, and is false for
                    // a missing record.
                    boolean hasHint = tempData != null && tempData.np();
                    map.put(StringHelper.getString(""), hasHint);
                }
                if ((versionCode >= 2) && (currentStatus == -1) && isResourceReason) {
                    boolean small = com.ss.android.socialbase.downloader.e.an.hc(exception, tempData);
                    map.put(StringHelper.getString(""), small);
                }
            } else if (currentStatus == -3) {
                String sizeValue = NotifyHelper.formatSizeDefault(totalBytes);
                map.put(StringHelper.getString(""), sizeValue);
                // True only when the record exists, hg() is non-empty and it equals a fixed
                // string; the isEmpty check stops equals from being called on null.
                boolean matchesType = tempData != null && !TextUtils.isEmpty(tempData.hg())
                        && tempData.hg().equals(StringHelper.getString(""));
                map.put(StringHelper.getString(""), matchesType);
                boolean installed = NotifyHelper.isUpgradeNeeded(this.context, tempData, false);
                map.put(StringHelper.getString(""), installed);
                // Only whether a listener exists for downloadId is sent, not the listener itself.
                com.ss.android.socialbase.downloader.c.ba listener =
                        com.ss.android.socialbase.downloader.downloader.c.d().mq(downloadId);
                map.put(StringHelper.getString(""), listener != null);
            }
            // These checks run for every type 3 status, so -3 and the other statuses also carry
            // both flags.
            boolean isResourceReason = com.ss.android.socialbase.downloader.e.an.tt(exception);
            boolean hasResourceReason = com.ss.android.socialbase.downloader.e.an.gb(exception);
            map.put(StringHelper.getString(""), isResourceReason);
            map.put(StringHelper.getString(""), hasResourceReason);
            // For u() value -1 from versionCode 2 with either check true, smallIcon decides
            // whether the formatSize(..., false) variant of the size text is added.
            if ((versionCode >= 2) && (currentStatus == -1)) {
                if ((isResourceReason) || (hasResourceReason)) {
                    boolean smallIcon = com.ss.android.socialbase.downloader.e.an.hc(exception, tempData);
                    map.put(StringHelper.getString(""), smallIcon);
                    if (smallIcon) {
                        String progressText = NotifyHelper.formatSize(downloadedBytes, false)
                                + StringHelper.getString("")
                                + NotifyHelper.formatSize(totalBytes, false);
                        map.put(StringHelper.getString(""), progressText);
                    }
                }
            }
        }
        // In-progress types send one fixed value; type 3 sends a status text plus its own fixed
        // value.
        if ((type == 1) || (type == 4) || (type == 2)) {
            map.put(StringHelper.getString(""), StringHelper.getString(""));
        } else if (type == 3) {
            String statusText;
            // Uses status read at the start of the method; for -3 the durationTooBig flag is true
            // only when the setting, which defaults to 1, is 0.
            if ((status == -1) || (status == -4)) {
                statusText = StringHelper.getString("");
            } else {
                statusText = StringHelper.getString("");
                if (status == -3) {
                    boolean durationTooBig = settings.d(StringHelper.getString(""), 1) == 0;
                    map.put(StringHelper.getString(""), durationTooBig);
                }
            }
            map.put(StringHelper.getString(""), statusText);
            map.put(StringHelper.getString(""), StringHelper.getString(""));
        }
        // The handler's result must hold a Notification under this key; a missing entry yields
        // null, and a value of another type makes the cast throw, which the caller's catch
        // absorbs.
        return d_4 = (Notification) taskHandler.handle(map).get(StringHelper.getString(""));
    }

    /**
     * Builds the PendingIntent used for a tap, a dismissal or the action view, carrying
     * downloadId, the display type and a boolean extra.
     */
    public final PendingIntent createActionIntent(String action, int ntyType, int downloadId) {
        // DownloadStarter picks the target intent; the boolean in the pair selects getActivity
        // over getService.
        Pair<Intent, Boolean> intentPair = DownloadStarter.createNotificationIntent(this.context, downloadId);
        Intent intent = intentPair.first;
        // PendingIntents with the same request code are matched by their intent's action, not by
        // extras, so the action is what keeps the content, delete and action intents for one
        // download separate.
        intent.setAction(action);
        intent.putExtra(StringHelper.getString(""), downloadId);
        intent.putExtra(StringHelper.getString(""), ntyType);
        intent.putExtra(StringHelper.getString(""), true);
        if (intentPair.second.booleanValue()) {
            // downloadId is the request code, so each download gets its own PendingIntent;
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing match, and Android 12
            // requires a mutability flag such as FLAG_IMMUTABLE.
            return PendingIntent.getActivity(this.context, downloadId, intentPair.first, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return PendingIntent.getService(this.context, downloadId, intentPair.first, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Builds the notification locally with NotificationCompat and a RemoteViews content view: it
     * picks icons and tap and delete intents, then fills the layout's texts and shows or hides
     * views according to the display type. Returns null for type 0, like the custom path.
     */
    public final Notification buildDefaultNotification(com.ss.android.socialbase.downloader.u.d exception,
                                                       boolean indeterminate) {
        int status = u();
        int type = NotifyHelper.mapErrorCode(status);
        if (type == 0) {
            return null;
        }
        if (DownloadStarter.getInstance() == null) {
            throw null;
        }
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = null;
            if (TextUtils.isEmpty(null)) {
                channelId = NotifyHelper.ensureNotificationChannel(this.context);
            }
            try {
                if (DownloadStarter.getInstance() == null) {
                    throw null;
                }
                // Older support library versions lack the channel constructor; calling it there
                // throws NoSuchMethodError, and the builder without a channel is used instead.
                builder = new NotificationCompat.Builder(this.context, channelId);
            } catch (NoSuchMethodError e) {
                builder = new NotificationCompat.Builder(this.context);
            }
        } else {
            builder = new NotificationCompat.Builder(this.context);
        }
        builder.setWhen(an());
        int downloadId = d();
        com.ss.android.socialbase.downloader.uo.d settings = com.ss.android.socialbase.downloader.uo.d.d(downloadId);
        // Grouping is opt-in per download (the setting defaults to 0), and a grouped entry is
        // never a summary.
        if (settings.d(StringHelper.getString(""), 0) == 1) {
            builder.setGroup(StringHelper.getString(""));
            builder.setGroupSummary(false);
        }
        int appIconId = PackageUtils2.getDrawableId(StringHelper.getString(""));
        boolean missingAppIcon = true;
        // An id of 0 counts as missing, which leaves missingAppIcon true and lets the state icon
        // below stand in.
        if (appIconId != 0) {
            builder.setSmallIcon(appIconId);
            missingAppIcon = false;
        }
        builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());

        int actionIconId = 0;
        // Setting value 1 forces one icon for every type; otherwise the icon follows the display
        // type, and any other type leaves 0.
        if (com.ss.android.socialbase.downloader.uo.d.d(downloadId).hc(StringHelper.getString("")) == 1) {
            actionIconId = PackageUtils2.getResourceIdInPackage(
                    StringHelper.getString(""),
                    StringHelper.getString(""));
        } else {
            if ((type == 1) || (type == 4)) {
                actionIconId = PackageUtils2.getResourceIdInPackage(
                        StringHelper.getString(""),
                        StringHelper.getString(""));
            } else if (type == 2) {
                actionIconId = PackageUtils2.getResourceIdInPackage(
                        StringHelper.getString(""),
                        StringHelper.getString(""));
            } else if (type == 3) {
                actionIconId = PackageUtils2.getResourceIdInPackage(
                        StringHelper.getString(""),
                        StringHelper.getString(""));
            }
        }

        // Fall back to the state icon when no app icon is available
        if ((missingAppIcon) && (actionIconId != 0)) {
            builder.setSmallIcon(actionIconId);
        }
        // Types 1, 2 and 4 get a tap intent and stay after the tap; type 3 is cancelled on tap and
        // also gets a delete intent; other types get no intent.
        if ((type != 1) && (type != 4) && (type != 2)) {
            if (type == 3) {
                builder.setAutoCancel(true);
                String action;
                if ((status != -1) && (status != -4)) {
                    action = StringHelper.getString("");
                    // For -3 with the setting at 0, the type 3 notification stays after it is
                    // tapped.
                    if ((status == -3) && (settings.d(StringHelper.getString(""), 1) == 0)) {
                        builder.setAutoCancel(false);
                    }
                } else {
                    action = StringHelper.getString("");
                }
                builder.setContentIntent(createActionIntent(action, type, downloadId));
                builder.setDeleteIntent(createActionIntent(StringHelper.getString(""), type, downloadId));
            }
        } else {
            builder.setContentIntent(createActionIntent(StringHelper.getString(""), type, downloadId));
            builder.setAutoCancel(false);
        }
        long downloadedBytes = hc();
        long totalBytes = b();
        int progress = 0;
        if (totalBytes > 0L) {
            progress = (int) (100L * downloadedBytes / totalBytes);
        }
        String notificationContent = c();
        // Falls back to a string resource when c() gives null or an empty string.
        if (TextUtils.isEmpty(notificationContent)) {
            int downloadSizeResId = PackageUtils2.getResourceIdByName(StringHelper.getString(""));
            notificationContent = this.resources.getString(downloadSizeResId);
        }
        String layoutResName = StringHelper.getString("");
        int notificationLayoutId;
        // getIdentifier returns 0 when the layout is not found; an exception also leaves 0, and
        // the RemoteViews is still created with that id.
        try {
            notificationLayoutId = com.ss.android.socialbase.downloader.downloader.b.tr().getResources()
                    .getIdentifier(layoutResName, StringHelper.getString(""),
                            com.ss.android.socialbase.downloader.downloader.b.tr().getPackageName());
        } catch (Exception e) {
            com.bytedance.sdk.component.utils.mq.d(e);
            notificationLayoutId = 0;
        }
        RemoteViews contentView = new RemoteViews(this.context.getPackageName(), notificationLayoutId);
        try {
            // Colors the title only when NotifyHelper.isThemeColorMatched allows it; setInt calls
            // the named setter on the view, and any Throwable here is ignored so the notification
            // still builds.
            if (NotifyHelper.isThemeColorMatched(this.context)) {
                int titleViewId = PackageUtils2.getResourceIdInAppPackage(StringHelper.getString(""));
                int colorResId = PackageUtils2.getAppResourceId(StringHelper.getString(""));
                String setTextColor = StringHelper.getString("");
                contentView.setInt(titleViewId, setTextColor, this.context.getResources().getColor(colorResId));
            }
        } catch (Throwable th) {
        }
        // The value from SdkHelper.getApiLevel() serves as the action view id everywhere in this
        // method.
        int tvActionId = SdkHelper.getApiLevel();
        // The click intent is attached unless the setting is 1.
        if (com.ss.android.socialbase.downloader.uo.d.d(downloadId).hc(StringHelper.getString("")) != 1) {
            contentView.setOnClickPendingIntent(tvActionId,
                    createActionIntent(StringHelper.getString(""), type, downloadId));
        }
        // A positive setting restyles the action view with a drawable id through setInt and text
        // color -1, which is opaque white (0xFFFFFFFF).
        if (com.ss.android.socialbase.downloader.uo.d.d(downloadId).hc(StringHelper.getString("")) > 0) {
            int backgroundResId = PackageUtils2.getDrawableId(StringHelper.getString(""));
            contentView.setInt(tvActionId, StringHelper.getString(""), backgroundResId);
            contentView.setTextColor(tvActionId, -1);
        }
        int tvDescId = PackageUtils2.getResourceIdInAppPackage(StringHelper.getString(""));
        contentView.setTextViewText(tvDescId, notificationContent);
        int progressBarId = getProgressViewId(downloadId);
        // Visibility 0 is View.VISIBLE and 8 is View.GONE throughout; the bar's maximum of 100
        // matches the percentage above.
        contentView.setViewVisibility(progressBarId, 0);
        contentView.setProgressBar(progressBarId, 100, progress, indeterminate);
        int ivIconId = PackageUtils2.getResourceIdInAppPackage(StringHelper.getString(""));
        if (actionIconId != 0) {
            contentView.setImageViewResource(ivIconId, actionIconId);
        }
        // A positive setting prefers the cached bitmap for the icon; without one, a drawable id is
        // applied through setInt instead.
        if (com.ss.android.socialbase.downloader.uo.d.d(downloadId).hc(StringHelper.getString("")) > 0) {
            Bitmap bitmap = BitmapCache.getInstance().getBitmap(downloadId);
            if (bitmap != null) {
                contentView.setInt(ivIconId, StringHelper.getString(""), 0);
                contentView.setImageViewBitmap(ivIconId, bitmap);
            } else {
                int backgroundResId = PackageUtils2.getDrawableId(StringHelper.getString(""));
                contentView.setInt(ivIconId, StringHelper.getString(""), backgroundResId);
            }
        }
        String totalSize = "";
        String statusText;
        String actionText;
        // Each branch sets totalSize, statusText and actionText and shows or hides the progress
        // and info views; the texts are written into the layout after the branches.
        if ((type == 1) || (type == 4)) {
            totalSize = NotifyHelper.formatSizeDefault(downloadedBytes) + StringHelper.getString("")
                    + NotifyHelper.formatSizeDefault(totalBytes);
            int statusResId;
            if (type == 1) {
                // Within type 1, a u() value of 11 selects a different status string.
                if (u() == 11) {
                    statusResId = PackageUtils2.getResourceIdByName(StringHelper.getString(""));
                } else {
                    statusResId = PackageUtils2.getResourceIdByName(StringHelper.getString(""));
                }
            } else {
                statusResId = PackageUtils2.getResourceIdByName(StringHelper.getString(""));
            }
            statusText = this.context.getResources().getString(statusResId);
            int actionResId = PackageUtils2.getResourceIdByName(StringHelper.getString(""));
            actionText = this.context.getResources().getString(actionResId);
            contentView.setViewVisibility(getProgressViewId(downloadId), 0);
            contentView.setViewVisibility(SdkHelper.getBuildNumber(), 8);
            contentView.setViewVisibility(SdkHelper.getExtraResourceId(), 0);
            tvActionId = SdkHelper.getApiLevel();
            if (NotifyHelper.isSpecialValue(this.fileName)) {
                contentView.setViewVisibility(tvActionId, 8);
            } else {
                contentView.setViewVisibility(tvActionId, 0);
            }
            // From setting value 2 the action view is hidden even when fileName would show it.
            if (settings.hc(StringHelper.getString("")) >= 2) {
                contentView.setViewVisibility(tvActionId, 8);
            }
        } else if (type == 2) {
            totalSize = NotifyHelper.formatSizeDefault(downloadedBytes) + StringHelper.getString("")
                    + NotifyHelper.formatSizeDefault(totalBytes);
            int statusResId = PackageUtils2.getResourceIdByName(StringHelper.getString(""));
            statusText = this.context.getResources().getString(statusResId);
            int actionResId = PackageUtils2.getResourceIdByName(StringHelper.getString(""));
            actionText = this.context.getResources().getString(actionResId);
            String silentInstall = StringHelper.getString("");
            // With this setting at 1, the progress views appear only once progress reaches the
            // threshold (default 70): at 40 the bar is hidden and a waiting text is shown, at 85
            // the bar is shown.
            if (settings.hc(silentInstall) == 1) {
                if (progress < settings.d(StringHelper.getString(""), 70)) {
                    contentView.setViewVisibility(getProgressViewId(downloadId), 8);
                    contentView.setViewVisibility(SdkHelper.getExtraResourceId(), 8);
                    contentView.setViewVisibility(SdkHelper.getBuildNumber(), 0);
                    contentView.setViewVisibility(SdkHelper.getSecondaryResourceId(), 8);
                    int waitingResId = PackageUtils2.getResourceIdByName(StringHelper.getString(""));
                    statusText = this.resources.getString(waitingResId);
                } else {
                    contentView.setViewVisibility(getProgressViewId(downloadId), 0);
                    contentView.setViewVisibility(SdkHelper.getExtraResourceId(), 0);
                    contentView.setViewVisibility(SdkHelper.getBuildNumber(), 8);
                }
            } else {
                contentView.setViewVisibility(SdkHelper.getExtraResourceId(), 0);
                int progressViewId = getProgressViewId(downloadId);
                // Without that setting, the bar is shown only from setting value 2.
                if (settings.hc(StringHelper.getString("")) >= 2) {
                    contentView.setViewVisibility(progressViewId, 0);
                } else {
                    contentView.setViewVisibility(progressViewId, 8);
                }
                contentView.setViewVisibility(SdkHelper.getBuildNumber(), 8);
            }
            tvActionId = SdkHelper.getApiLevel();
            // A fileName not flagged by isSpecialValue shows the action view and, from setting 2,
            // switches the size text to the formatSize(..., false) variant.
            if (!NotifyHelper.isSpecialValue(this.fileName)) {
                contentView.setViewVisibility(tvActionId, 0);
                if (settings.hc(StringHelper.getString("")) >= 2) {
                    totalSize = NotifyHelper.formatSize(downloadedBytes, false) + StringHelper.getString("")
                            + NotifyHelper.formatSize(totalBytes, false);
                }
            } else {
                contentView.setViewVisibility(tvActionId, 8);
            }
        } else if (type == 3) {
            // The stored record for this download, used for the hint and hg() checks; it may be
            // null.
            com.ss.android.socialbase.downloader.h.b dialog = com.ss.android.socialbase.downloader.downloader.h.hc(
                    com.ss.android.socialbase.downloader.downloader.b.tr()).gb(downloadId);
            String stateSizeText;
            if ((u() == -1) || (u() == -4)) {
                // The size text appears only from setting 2, for u() value -1, and when either
                // exception check holds; otherwise it is empty.
                stateSizeText = settings.hc(StringHelper.getString("")) >= 2 && u() == -1
                        && (com.ss.android.socialbase.downloader.e.an.tt(exception)
                        || com.ss.android.socialbase.downloader.e.an.gb(exception))
                        ? NotifyHelper.formatSizeDefault(downloadedBytes) + StringHelper.getString("")
                        + NotifyHelper.formatSizeDefault(totalBytes)
                        : "";
                contentView.setViewVisibility(SdkHelper.getSecondaryResourceId(), 8);
                int statusResId;
                // Status text priority: code 1006 first, then the special hint (a different text
                // when np() holds), then the default failure text.
                if ((exception != null) && (exception.d() == 1006)) {
                    statusResId = PackageUtils2.getResourceIdByName(StringHelper.getString(""));
                } else if (needsSpecialHint(exception, settings, dialog)) {
                    if (dialog != null && dialog.np()) {
                        statusResId = PackageUtils2.getResourceIdByName(StringHelper.getString(""));
                    } else {
                        statusResId = PackageUtils2.getResourceIdByName(StringHelper.getString(""));
                    }
                } else {
                    statusResId = PackageUtils2.getResourceIdByName(StringHelper.getString(""));
                }
                statusText = this.context.getResources().getString(statusResId);
                int actionResId = PackageUtils2.getResourceIdByName(StringHelper.getString(""));
                actionText = this.context.getResources().getString(actionResId);
                contentView.setViewVisibility(SdkHelper.getApiLevel(), 8);
                // From setting 2, a -1 failure refines the texts: when tt holds, hc chooses
                // between a message with a retry action and a message alone; when only gb holds,
                // the message is formatted with the remaining bytes.
                if ((settings.hc(StringHelper.getString("")) >= 2) && (u() == -1)) {
                    if (com.ss.android.socialbase.downloader.e.an.tt(exception)) {
                        if (com.ss.android.socialbase.downloader.e.an.hc(exception, dialog)) {
                            int messageResId = PackageUtils2.getResourceIdByName(StringHelper.getString(""));
                            statusText = this.context.getResources().getString(messageResId);
                            int retryResId = PackageUtils2.getResourceIdByName(StringHelper.getString(""));
                            actionText = this.context.getResources().getString(retryResId);
                        } else {
                            int messageResId = PackageUtils2.getResourceIdByName(StringHelper.getString(""));
                            statusText = this.context.getResources().getString(messageResId);
                        }
                    } else if (com.ss.android.socialbase.downloader.e.an.gb(exception)) {
                        int messageResId = PackageUtils2.getResourceIdByName(StringHelper.getString(""));
                        statusText = this.context.getResources().getString(messageResId,
                                size(totalBytes - downloadedBytes));
                    }
                }
                totalSize = stateSizeText;
            } else {
                statusText = "";
                if (u() == -3) {
                    stateSizeText = NotifyHelper.formatSizeDefault(totalBytes);
                    int statusResId;
                    int actionResId;
                    // The null and empty checks come first so equals never runs on a null hg()
                    // value.
                    if ((dialog != null) && (!TextUtils.isEmpty(dialog.hg()))
                            && (dialog.hg().equals(StringHelper.getString("")))) {
                        String actionKey;
                        if (NotifyHelper.isUpgradeNeeded(this.context, dialog, false)) {
                            statusResId = PackageUtils2.getResourceIdByName(StringHelper.getString(""));
                            actionKey = "";
                        } else {
                            statusResId = PackageUtils2.getResourceIdByName(StringHelper.getString(""));
                            actionKey = "";
                        }
                        actionResId = PackageUtils2.getResourceIdByName(StringHelper.getString(actionKey));
                    } else {
                        statusResId = PackageUtils2.getResourceIdByName(StringHelper.getString(""));
                        // A listener registered for downloadId replaces the status string; this
                        // branch offers no action text.
                        if (com.ss.android.socialbase.downloader.downloader.c.d().mq(downloadId) != null) {
                            statusResId = PackageUtils2.getResourceIdByName(StringHelper.getString(""));
                        }
                        actionResId = 0;
                    }
                    statusText = this.resources.getString(statusResId);
                    // Only this -3 case also sets the builder's plain content text.
                    builder.setContentText(statusText);
                    if (actionResId != 0) {
                        actionText = this.resources.getString(actionResId);
                    } else {
                        actionText = "";
                    }
                    int hiddenViewId;
                    // Setting 1 writes the action text into the action view and hides the
                    // secondary view; otherwise the action view itself is hidden.
                    if (settings.hc(StringHelper.getString("")) == 1) {
                        contentView.setTextViewText(SdkHelper.getApiLevel(), actionText);
                        hiddenViewId = SdkHelper.getSecondaryResourceId();
                    } else {
                        hiddenViewId = SdkHelper.getApiLevel();
                    }
                    contentView.setViewVisibility(hiddenViewId, 8);
                } else {
                    // Other type 3 statuses end up with empty texts, and the empty action text
                    // hides the action view below.
                    stateSizeText = "";
                    actionText = "";
                }
                totalSize = stateSizeText;
            }
            // Type 3 defaults to hiding the progress view and showing the info view; the block
            // below reverses this for -1 failures from setting 2 when either exception check
            // holds.
            contentView.setViewVisibility(getProgressViewId(downloadId), 8);
            contentView.setViewVisibility(SdkHelper.getBuildNumber(), 0);
            contentView.setViewVisibility(SdkHelper.getExtraResourceId(), 8);
            if ((settings.hc(StringHelper.getString("")) >= 2) && (u() == -1)
                    && ((com.ss.android.socialbase.downloader.e.an.tt(exception))
                    || (com.ss.android.socialbase.downloader.e.an.gb(exception)))) {
                contentView.setViewVisibility(getProgressViewId(downloadId), 0);
                contentView.setViewVisibility(SdkHelper.getBuildNumber(), 8);
                contentView.setViewVisibility(SdkHelper.getExtraResourceId(), 0);
                int actionViewId = SdkHelper.getApiLevel();
                // hc decides whether the action view is shown and whether the size text switches
                // to the formatSize(..., false) variant.
                if (!com.ss.android.socialbase.downloader.e.an.hc(exception, dialog)) {
                    contentView.setViewVisibility(actionViewId, 8);
                } else {
                    contentView.setViewVisibility(actionViewId, 0);
                    totalSize = NotifyHelper.formatSize(downloadedBytes, false) + StringHelper.getString("")
                            + NotifyHelper.formatSize(totalBytes, false);
                }
            }
        } else {
            // Unmapped types get empty texts.
            statusText = "";
            actionText = "";
        }

        // totalSize and statusText each go to two views, so the text appears in whichever one the
        // layout shows.
        contentView.setTextViewText(PackageUtils2.getResourceIdInAppPackage(StringHelper.getString("")), totalSize);
        contentView.setTextViewText(PackageUtils2.getResourceIdInAppPackage(StringHelper.getString("")), statusText);
        contentView.setTextViewText(SdkHelper.getSecondaryResourceId(), totalSize);
        contentView.setTextViewText(PackageUtils2.getResourceIdInAppPackage(StringHelper.getString("")), statusText);
        tvActionId = SdkHelper.getApiLevel();
        // An empty action text hides the action view rather than leaving it blank.
        if (TextUtils.isEmpty(actionText)) {
            contentView.setViewVisibility(tvActionId, 8);
        } else {
            contentView.setTextViewText(tvActionId, actionText);
        }
        Notification notification = builder.build();
        // Assigned after build() so this RemoteViews replaces whatever content view the builder
        // produced.
        notification.contentView = contentView;
        return notification;
    }

    // Formats a byte count with the largest fitting unit
    private String size(long input) {
        // Thresholds run from largest to smallest, 2^40, 2^30, 2^20, 2^10 and 1, and pair by index
        // with sizeStr; the first threshold the input reaches decides the unit. Example: 3145728
        // falls below the first two, reaches 2^20, and gives 3 with the third unit.
        long[] size = {1024L << 30, 1024 << 20, 1024 << 10, 1024, 1L};
        String[] sizeStr = {
                StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
                StringHelper.getString(""), StringHelper.getString("")};
        StringBuilder sb = new StringBuilder();
        // Inputs below 1, including 0 and negatives, skip the loop and get a fixed prefix with the
        // last unit.
        if (input >= 1L) {
            for (int i = 0; i < 5; i++) {
                if (input >= size[i]) {
                    double result = input;
                    // Values under 1024 reach the threshold of 1 and are printed undivided with
                    // the smallest unit.
                    if (size[i] > 1L) {
                        result /= size[i];
                    }
                    String unit = sizeStr[i];
                    // One unit gets a different DecimalFormat pattern from the others.
                    if (StringHelper.getString("").equals(unit)) {
                        sb.append(new DecimalFormat(StringHelper.getString("")).format(result));
                    } else {
                        sb.append(new DecimalFormat(StringHelper.getString("")).format(result));
                    }
                    sb.append(unit);
                    return sb.toString();
                }
            }
            return null;
        }
        sb.append(StringHelper.getString(""));
        sb.append(sizeStr[4]);
        return sb.toString();
    }

    /**
     * A positive setting selects the alternate progress view id; every progress toggle in this
     * file goes through this method, so the id shown or hidden always matches this choice.
     */
    public final int getProgressViewId(int downloadId) {
        if (com.ss.android.socialbase.downloader.uo.d.d(downloadId).hc(StringHelper.getString("")) > 0) {
            return PackageUtils2.getResourceIdInAppPackage(StringHelper.getString(""));
        }
        return PackageUtils2.getResourceIdInAppPackage(StringHelper.getString(""));
    }

    /**
     * True only when all of these hold: the exception code is 1013 or 1049, a record is present, a
     * fixed string contains the record's hg() value, and the setting (default 0) is 1.
     * Short-circuiting keeps hg() from being read on a null record.
     */
    public final boolean needsSpecialHint(com.ss.android.socialbase.downloader.u.d exception,
                                          com.ss.android.socialbase.downloader.uo.d settings,
                                          com.ss.android.socialbase.downloader.h.b downloadInfo) {
        return (exception != null) && ((exception.d() == 1013) || (exception.d() == 1049))
                && (downloadInfo != null)
                && (StringHelper.getString("").contains(downloadInfo.hg()))
                && (settings.d(StringHelper.getString(""), 0) == 1);
    }
}
