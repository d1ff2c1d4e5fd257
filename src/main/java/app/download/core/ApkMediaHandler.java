/*
 * Implements a post-download hook that reads the app label from a downloaded package file, renames
 * the file to a name built from that label, and then records a media-store content URI for it. d
 * reaches the media-store step only when the rename succeeds or the built name already equals
 * info.gb(); a missing label or a failed rename ends it before that. hc decides whether the hook
 * applies by reading an integer setting for info.h(), and only the value 1 enables it.
 */
package app.download.core;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

public class ApkMediaHandler implements com.ss.android.socialbase.downloader.c.k {
    // Renames the downloaded APK after its app label, then registers it with the media store.
    @Override
    public void d(com.ss.android.socialbase.downloader.h.b info) {
        if (info != null) {
            String path = info.mk() + File.separator + info.gb();
            File file = new File(path);
            PackageInfo packageInfo = NotifyHelper.getPackageInfoForFile(info, file);
            Context context = AppContext.getContext();
            String label = null;
            boolean renamed = false;
            String newName;
            if (packageInfo != null) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                if (applicationInfo != null) {
                    // sourceDir and publicSourceDir must point at the file before loadLabel,
                    // because package info parsed from an archive that is not installed has no
                    // install location to load resources from.
                    applicationInfo.sourceDir = path;
                    applicationInfo.publicSourceDir = path;

                    // An OutOfMemoryError while loading the label is reported and label is reset
                    // to null, so the rename below is skipped.
                    try {
                        label = applicationInfo.loadLabel(context.getPackageManager()).toString();
                    } catch (OutOfMemoryError e) {
                        PackageUtils2.reportError(StringHelper.getString(""), e.getMessage());
                        label = null;
                    }
                }
            }

            if (!TextUtils.isEmpty(label)) {
                newName = UiStringHelper.appendDecodedAndBuild("", UiStringHelper.newBuilderWithString(label));
                // When the built name already equals info.gb(), nothing is renamed, but renamed is
                // still set true so the media-store step runs.
                if (newName.equals(info.gb())) {
                    renamed = true;
                } else {
                    try {
                        renamed = file.renameTo(new File(info.mk() + File.separator + newName));
                        if (renamed) {
                            info.an(newName);
                        }
                    } catch (Exception e) {
                        com.bytedance.sdk.component.utils.mq.d(e);
                    }
                }
            }

            if (renamed) {
                context = AppContext.getContext();
                // The path is rebuilt from info.mk() and info.gb() at this point, after the rename
                // and any info.an(newName) call, rather than reusing path.
                String filePath = info.mk() + File.separator + info.gb();
                Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri(StringHelper.getString("")), new String[]{StringHelper.getString("")}, StringHelper.getString(""), new String[]{filePath}, null);
                // If the query matches a row, its id from the first row becomes a content URI that
                // is stored on info through info.d; otherwise the file goes to
                // MediaScannerConnection, whose MediaScanCallback receives this handler and info.
                if (cursor != null && cursor.moveToFirst()) {
                    int id = cursor.getInt(cursor.getColumnIndex(StringHelper.getString("")));
                    Uri uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri(StringHelper.getString("")), id);
                    info.d(StringHelper.getString(""), (Object) uri.toString());
                } else {
                    MediaScannerConnection.scanFile(context, new String[]{filePath}, new String[]{StringHelper.getString("")}, new MediaScanCallback(this, info));
                }

                com.ss.android.socialbase.downloader.e.an.d(new Cursor[]{cursor});
            }
        }

    }

    @Override
    public boolean hc(com.ss.android.socialbase.downloader.h.b info) {
        boolean enabled = false;
        if (info != null) {
            com.ss.android.socialbase.downloader.uo.d settings = com.ss.android.socialbase.downloader.uo.d.d(info.h());
            // A null info, missing settings or any value other than 1 leaves the hook disabled.
            if (settings != null && settings.d(StringHelper.getString(""), 0) == 1) {
                enabled = true;
            }
        }

        return enabled;
    }
}
