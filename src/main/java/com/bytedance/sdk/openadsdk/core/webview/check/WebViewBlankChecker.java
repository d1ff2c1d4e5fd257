/*
 * Samples whether a WebView shows a blank page and reports it. captureAndCheck passes the config,
 * API-level, layer and memory gates, then draws the WebView's parent into a reduced RGB_565 bitmap
 * on the calling thread. It hands that bitmap to a background task. checkBlankPixels downscales
 * the bitmap again, counts pure white pixels and reports the ad's fields when more than 95 percent
 * are white. The task owns the bitmap and recycles it even when the check throws.
 */
package com.bytedance.sdk.openadsdk.core.webview.check;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.openadsdk.core.analytics.ConfigSwitch;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class WebViewBlankChecker {

    /**
     * Settings JSON from which isEnabled reads an enable value and a sampling rate; toString
     * returns its text.
     */
    public JSONObject config;

    /**
     * Returns null for empty or malformed text instead of throwing.
     */
    public static WebViewBlankChecker fromJsonString(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return fromJson(new JSONObject(json));
        } catch (JSONException ignored) {
            return null;
        }
    }

    public static WebViewBlankChecker fromJson(JSONObject j) {
        WebViewBlankChecker checker = new WebViewBlankChecker();
        checker.config = j;
        return checker;
    }

    private void checkBlankPixels(Bitmap bitmap, AdModel ad) throws JSONException {
        Matrix m = new Matrix();
        float scale = 0.4f;
        m.setScale(scale, scale);

        // Applied after the 0.6 capture scale, a 1080x1920 parent ends up near 259x461. The source
        // bitmap is recycled right after this, so it must not be used again.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);

        try {
            bitmap.recycle();
        } catch (Throwable e) {
            e.getMessage();
        }

        float total = 0;
        float blanks = 0;
        total = newBitmap.getWidth() * newBitmap.getHeight();

        // count the white pixels of the downscaled snapshot
        for (int i = 0; i < newBitmap.getWidth(); i++) {
            for (int j = 0; j < newBitmap.getHeight(); j++) {

                int color = newBitmap.getPixel(i, j);
                // Only exact opaque white counts; near-white pixels produced by filtering do not.
                if (color == Color.WHITE) {
                    blanks++;
                }
            }
        }

        try {
            newBitmap.recycle();
        } catch (Throwable e) {
            e.getMessage();
        }

        double percent = blanks / total * 100;

        // The test is strict: 9,600 white out of 10,000 gives 96 and is reported, while exactly 95
        // is not.
        if (percent > 95) {
            JSONObject j = new JSONObject();

            if (ad != null) {
                j.put(StringHelper.getString(""), ad.getAdId());
                j.put(StringHelper.getString(""), ad.getAdTag());
                j.put(StringHelper.getString(""), ad.getAdExtra());
            }

            AdStatsReporter.getInstance().reportBlankScreen(j);

        }
    }

    public void captureAndCheck(WebView webView, AdModel ad) {
        if (!isEnabled()) {
            return;
        }

        if (webView == null) {
            return;
        }

        try {
            System.currentTimeMillis();
            // Capture is skipped below Android 9 (API 28) and when the WebView is not on a
            // hardware layer.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return;
            }

            if (webView.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                return;
            }

            // The parent is drawn, not the WebView. A parent that is not a View throws
            // ClassCastException, which the outer catch swallows.
            View parent = (View) webView.getParent();
            if (parent == null) {
                return;
            }

            double scale = 0.6;

            final int width = (int) (parent.getMeasuredWidth() * scale);
            final int height = (int) (parent.getMeasuredHeight() * scale);

            final Context c = SdkContext.getContext();
            if (!hasMemoryFor(c, width, height)) {
                return;
            }

            final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            parent.draw(new Canvas(bitmap));

            System.currentTimeMillis();

            TaskExecutor.execute(new NamedTask("") {
                @Override
                public void run() {
                    try {
                        System.currentTimeMillis();
                        checkBitmap(WebViewBlankChecker.this, bitmap, ad);
                        System.currentTimeMillis();
                    } catch (Throwable t) {
                        t.getMessage();
                    } finally {
                        try {
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                        } catch (Throwable ee) {
                        }
                    }
                }
            });
        } catch (Throwable t) {
            t.getMessage();
        }
    }

    /**
     * Requires a config, an enable value above zero, and acceptance by ConfigSwitch.isSampled. A
     * missing rate reaches isSampled as NaN, because optDouble returns NaN.
     */
    public boolean isEnabled() {
        if (config == null) {
            return false;
        }

        int enable = config.optInt(StringHelper.getString(""));
        if (enable <= 0) {
            return false;
        }

        float rate = (float) config.optDouble(StringHelper.getString(""));

        return ConfigSwitch.isSampled(rate, false);
    }

    /**
     * Any exception propagates to the background task's catch, whose finally still recycles the
     * bitmap.
     */
    public static void checkBitmap(WebViewBlankChecker me, Bitmap bitmap, AdModel ad) throws JSONException {
        {

            me.checkBlankPixels(bitmap, ad);
        }
    }

    /**
     * Estimates the need as width x height x 2 bytes (RGB_565), doubled. Available memory must be
     * strictly above the largest of that need, 2 percent of total memory and 50 MiB. For 648x1152
     * the need is about 3 MB, so on a 4 GiB device the 2 percent figure, about 86 MB, decides. A
     * low-memory flag or any exception returns false.
     */
    public boolean hasMemoryFor(Context c, int width, int height) {
        try {
            ActivityManager am = (ActivityManager) c.getSystemService(StringHelper.getString(""));
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);

            if (mi.lowMemory) {
                return false;
            }

            float fixed = 2;
            float needMemory = width * height * 2 * fixed;

            double p = 0.02;
            long min = 50 * 1024 * 1024;

            long total = mi.totalMem;
            double pMemory = total * p;
            double javaMemory = Math.max(pMemory, min);

            long required = Math.max((long) javaMemory, (long) needMemory);

            if (mi.availMem > required) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public String toString() {
        if (config == null) {
            return "";
        }
        return config.toString();
    }

}
