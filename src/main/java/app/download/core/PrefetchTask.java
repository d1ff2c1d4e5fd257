/*
 * Tries ad loads in sequence: first for packageName when it is not empty, then up to four times
 * for the first value from LogHelper.EntryStore. The chain stops at the first failed load or empty
 * value, so a failure for packageName skips the loop.
 */
package app.download.core;

import android.content.Context;
import android.text.TextUtils;

public final class PrefetchTask implements Runnable {

    public final String packageName;
    public final Context context;

    public PrefetchTask(String packageName, Context context) {
        this.packageName = packageName;
        this.context = context;
    }

    @Override
    public void run() {
        boolean load = true;
        if (!TextUtils.isEmpty(packageName)) {
            load = SdkUtils.tryLoadAd(context, packageName);
        }
        if (load) {
            for (int i = 0; i < 4; i++) {
                String firstValue = LogHelper.EntryStore.getFirstValue(context);
                load = !TextUtils.isEmpty(firstValue) && SdkUtils.tryLoadAd(context, firstValue);
                if (load) {
                } else {
                    break;
                }
            }
        }
    }
}
