/*
 * Handles a broadcast by reading two string extras, of which only the first can replace the
 * default value passed on. When GlobalFlags.initialized is set, it sends a conversion event with a
 * one-entry JSON payload, logs it, and shows a reward ad with a PurchaseReporter built from that
 * value. Then, if a stored preference flag is true, it removes all dynamic app shortcuts on
 * Android 7.1 and later.
 */
package app.download.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.ads.convert.event.ConvertReportHelper;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快捷方式接收器
 */
public final class ShortcutReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        // extraValue starts from a StringHelper default and is replaced only by a non-empty first
        // extra; a null intent keeps the default.
        String extraValue = StringHelper.getString("");
        StringHelper.getString("");
        if (intent != null) {
            String stringExtra = intent.getStringExtra(StringHelper.getString(""));
            String stringExtra2 = intent.getStringExtra(StringHelper.getString(""));
            if (!TextUtils.isEmpty(stringExtra)) {
                KotlinChecks.checkNotNull(stringExtra);
                extraValue = stringExtra;
            }
            if (!TextUtils.isEmpty(stringExtra2)) {
                KotlinChecks.checkNotNull(stringExtra2);
            }
        }
        String reportArg = StringHelper.getString("");
        if (GlobalFlags.initialized) {
            String eventValue = StringHelper.getString("");
            JSONObject params = new JSONObject();
            try {
                // A JSONException is only printed, so the event is still sent even if the entry
                // was not added.
                params.put(StringHelper.getString(""), eventValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ConvertReportHelper.onEventV3(StringHelper.getString(""), params);
            AppLog.logDebugMessage(StringHelper.getString("") + eventValue);
            AdConfigManager2.showRewardAd(new PurchaseReporter(extraValue, reportArg));
        }
        StringHelper.getString("");
        if (Prefs.getBoolean(StringHelper.getString(""), false)) {
            // The application context from AppInitializer is used instead of the passed context,
            // which may be null.
            Context applicationContext = AppInitializer.Holder.INSTANCE.application;
            KotlinChecks.checkNotNullField(applicationContext, StringHelper.getString(""));
            KotlinChecks.checkNotNullParameter(applicationContext, StringHelper.getString(""));
            try {
                // ShortcutManager exists from API 25, hence the version check; any exception from
                // the removal is swallowed so the receiver does not crash.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    applicationContext.getSystemService(ShortcutManager.class).removeAllDynamicShortcuts();
                }
            } catch (Exception ignored) {
            }
        }
    }

}
