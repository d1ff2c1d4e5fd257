package app.download.core;

import android.content.Context;
import android.content.Intent;

import com.ss.android.socialbase.downloader.hc.u;

public class InstallNotification extends IntentTask {
    public InstallNotification(Context context, com.ss.android.socialbase.downloader.uo.d settings, String packageName) {
        super(context, settings, packageName);
    }

    @Override
    public Intent buildIntent() {
        Intent intent = new Intent(UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(), u.b, ""));
        intent.putExtra(StringHelper.getString(""), payload);
        intent.putExtra(StringHelper.getString(""), 1);
        intent.addFlags(268435456);
        intent.addFlags(32768);
        intent.addFlags(1073741824);
        return intent;
    }
}
