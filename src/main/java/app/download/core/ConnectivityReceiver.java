package app.download.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.Nullable;

public final class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        if (intent != null) {
            ReportManager.getInstance().report(StringHelper.getString("surf:surf-7bjZMxZc6tOFQgGCyH6/Vp2UH1eiwymtsxM7r1C4C5+/pvQZHpBfVqZmLwfpG1OX9H+xbpUB6IIqgwvOJ3rZTHN8eZSgd/EEvxnQe2kh+v8DZ5dyYRmC7af/EuF2wDKx4xG3gYjvbYkePi2u86v3MaNDQOHuWUho"));
        }
    }
}
