package app.download.core;

import android.content.Context;

/**
 * 上下文持有类
 */
public class ContextHolder {
    public static final String TAG = StringPool.getString("");
    public static final String SPLASH;

    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
    static {
        StringPool.getString("");
        SPLASH = StringPool.getString("");
        StringPool.getString("");
        StringPool.getString("");
        StringPool.getString("");
        StringPool.getString("");
    }
}
