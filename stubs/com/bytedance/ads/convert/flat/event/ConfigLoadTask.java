// Stand-in for the conversion SDK's remote settings fetch: there is no settings server in this build, so it fetches nothing.
package com.bytedance.ads.convert.flat.event;

import android.content.Context;

import com.bytedance.ads.convert.flat.callback.BaseFetcher;

public class ConfigLoadTask implements Runnable {
    public final Context context;
    public final BaseFetcher listener;

    public ConfigLoadTask(Context context, BaseFetcher listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
    }
}
