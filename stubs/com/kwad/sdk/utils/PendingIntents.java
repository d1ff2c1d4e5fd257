// Stand-in for the ad SDK's pending intent helper: a broadcast, an app launch, or the installer of an apk file
package com.kwad.sdk.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public final class PendingIntents {
    private static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

    private PendingIntents() {
    }

    public static PendingIntent broadcast(Context context, int requestCode, Intent intent) {
        intent.setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, requestCode, intent, FLAGS);
    }

    /** Opens the installed app, or null when the package has no launcher page. */
    public static PendingIntent launchApp(Context context, String packageName, int requestCode) {
        Intent intent = packageName == null ? null : context.getPackageManager().getLaunchIntentForPackage(packageName);
        return intent == null ? null : PendingIntent.getActivity(context, requestCode, intent, FLAGS);
    }

    /** Opens the apk in the installer, or null when the file can't be handed to it (a file link may not leave the app on newer systems). */
    public static PendingIntent install(Context context, File apk, int requestCode, boolean requestInstallPermission) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return PendingIntent.getActivity(context, requestCode, intent, FLAGS);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
