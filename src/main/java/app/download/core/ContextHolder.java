/*
 * Holds an Android Context in a public mutable field and exposes two string constants, TAG and
 * SPLASH, both produced by StringHelper.getString when the class is initialized.
 */
package app.download.core;

import android.content.Context;

/**
 * 上下文持有类
 */
public class ContextHolder {
    public static final String TAG = StringHelper.getString("");
    public static final String SPLASH;

    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
    static {
        StringHelper.getString("");
        SPLASH = StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
    }
}
