// Stand-in for the ad SDK's view of a finished download's notification: the SDK's own layout isn't here, so a platform list row shows the icon and the app's name, state, size and install text
package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

public class DownloadNotificationBuilder {
    protected final RemoteViews views;
    protected String name = "";
    protected String status = "";
    protected String size = "";
    protected String installText = "";

    protected DownloadNotificationBuilder(Context context) {
        views = new RemoteViews(context.getPackageName(), android.R.layout.activity_list_item);
    }

    public static DownloadNotificationBuilder create(Context context) {
        return new DownloadNotificationBuilder(context);
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setIcon(Bitmap icon) {
        views.setImageViewBitmap(android.R.id.icon, icon);
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }

    public void setSize(String size) {
        this.size = size == null ? "" : size;
    }

    public void setInstallText(String installText) {
        this.installText = installText == null ? "" : installText;
    }

    protected String text() {
        return name + "  " + status + "  " + size + "  " + installText;
    }

    public RemoteViews build() {
        views.setTextViewText(android.R.id.text1, text().trim());
        return views;
    }
}
