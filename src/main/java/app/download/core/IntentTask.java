package app.download.core;

import android.content.Context;
import android.content.Intent;

/**
 * 按下载设置与附带内容 (包名、签名等) 构造要启动的 Intent
 */
public abstract class IntentTask {
    public final Context context;
    public final com.ss.android.socialbase.downloader.uo.d settings;
    public final String payload;

    public IntentTask(Context context, com.ss.android.socialbase.downloader.uo.d settings, String payload) {
        this.context = context;
        this.settings = settings;
        this.payload = payload;
    }

    public abstract Intent buildIntent();
}
