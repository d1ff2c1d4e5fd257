// Stand-in for the ad-download library's request parcel for the app-store download service (renamed): it carries no fields, so it writes none.
package app.download.core;

import android.os.Parcel;
import android.os.Parcelable;

public class SliceInfo implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
