// Stand-in for the download library's extra data of a task: holds nothing.
package com.ss.android.socialbase.downloader.extra;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadExtra implements Parcelable {

    public static final Creator<DownloadExtra> CREATOR = new Creator<DownloadExtra>() {
        @Override
        public DownloadExtra createFromParcel(Parcel source) {
            return new DownloadExtra();
        }

        @Override
        public DownloadExtra[] newArray(int size) {
            return new DownloadExtra[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
