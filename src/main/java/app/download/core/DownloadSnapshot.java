/*
 * Keeps a value copy of selected fields from a downloader info object, with -1 marking numeric
 * fields never filled. copyFrom reads the fields, and equals and hashCode compare total bytes,
 * status, create time and MIME type; downloadTime is left out of both.
 */
package app.download.core;

import android.text.TextUtils;

import java.util.Arrays;

public class DownloadSnapshot {
    public long totalBytes = -1;
    public int status = -1;

    public long createTime = -1;
    public long downloadTime = -1;
    public String mimeType;

    public void copyFrom(com.ss.android.socialbase.downloader.h.b info) {
        // A null source leaves every field at its current value.
        if (info == null) {
            return;
        }
        totalBytes = info.h();
        status = info.w();
        downloadTime = info.js();
        createTime = info.mb();
        mimeType = info.k();
        com.ss.android.socialbase.downloader.u.d extra = info.lt();
        if (extra != null) {
            extra.d();
        }
        info.np();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DownloadSnapshot && obj != null) {
            DownloadSnapshot snapshot = (DownloadSnapshot) obj;
            boolean eqTotalBytes = totalBytes == snapshot.totalBytes;
            boolean eqStatus = status == snapshot.status;
            boolean eqCreateTime = createTime == snapshot.createTime;
            boolean eqType = false;
            // Null and empty MIME types count as equal, e.g. null versus "" matches, while "a"
            // versus "" does not.
            if ((TextUtils.isEmpty(mimeType) && TextUtils.isEmpty(snapshot.mimeType))
                    || (!TextUtils.isEmpty(mimeType) && !TextUtils.isEmpty(snapshot.mimeType)
                    && mimeType.equals(snapshot.mimeType))) {
                eqType = true;
            }
            return eqTotalBytes && eqStatus && eqCreateTime && eqType;
        }
        // Anything that is not a DownloadSnapshot falls back to Object identity, which is false
        // here.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{totalBytes, status, createTime, mimeType});
    }
}
