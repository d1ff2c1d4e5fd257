// Stand-in for the download library's failure kept with a task (its last error code and message), which the task's parcel carries.
package com.ss.android.socialbase.downloader.extra;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.socialbase.downloader.exception.BaseException;

public class DownloadExtra extends BaseException implements Parcelable {

    public static final Creator<DownloadExtra> CREATOR = new Creator<DownloadExtra>() {
        @Override
        public DownloadExtra createFromParcel(Parcel source) {
            return new DownloadExtra(source.readInt(), source.readString());
        }

        @Override
        public DownloadExtra[] newArray(int size) {
            return new DownloadExtra[size];
        }
    };

    public DownloadExtra(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getErrorCode());
        dest.writeString(getErrorMessage());
    }
}
