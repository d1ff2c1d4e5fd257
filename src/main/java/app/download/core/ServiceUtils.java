/*
 * Helpers for a service of this app that is listed in secure settings: finding a settings screen
 * for it and checking whether it is enabled. resolveSettingsIntent prefers a specific entry taken
 * from PermissionUtils config on Android 11 or later, then a general settings action, and finally
 * the app details screen when neither resolves. isServiceEnabled parses the component list stored
 * in secure settings and accepts an entry only when it belongs to this package and its class
 * loads.
 */
package app.download.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;

/**
 * 服务一些工具方法
 */
public final class ServiceUtils {

    /**
     * The secure setting key whose value isServiceEnabled splits into component names.
     */
    public static final String SECURE_SETTINGS_KEY = StringHelper.getString(
            ""
            );

    /**
     * 解析服务设置页 Intent
     *
     * @return 服务设置页 Intent
     */

    public static Intent resolveSettingsIntent(@NonNull Context context) {
        Intent intent = null;
        // 尝试获取指定的入口
        if (AdUtils.isAndroid11OrLater()) {
            AdConfig3 meta = PermissionUtils.loadConfig(context);
            AdConfig3.KeyValue entry = null;
            if (meta != null) {
                Iterator<AdConfig3.KeyValue> iterator = meta.keyValues.iterator();
                while (iterator.hasNext()) {
                    AdConfig3.KeyValue candidate = iterator.next();
                    // Only entries whose value equals the expected string are candidates; all
                    // others are passed over.
                    if (!TextUtils.equals(candidate.value, StringHelper.getString(""))) {
                        continue;
                    }
                    // 匹配到多个时不使用指定入口
                    if (entry != null) {
                        entry = null;
                        break;
                    }
                    entry = candidate;
                }
            }

            if (entry != null) {
                Intent targetIntent = new Intent(StringHelper.getString(
                        "")
                        );
                // The entry's key is used as a class name inside this app's package, and its
                // flattened form goes into the intent as an extra.
                ComponentName componentName = new ComponentName(context, entry.key);
                targetIntent.putExtra(StringHelper.getString(""), componentName.flattenToString());
                // The specific intent is kept only if something can handle it; otherwise intent
                // stays null and the general action is tried.
                if (PermissionUtils.isIntentAvailable(context, targetIntent)) {
                    intent = targetIntent;
                }
            }
        }

        // 尝试获取普通的入口
        if (intent == null) {
            intent = new Intent(StringHelper.getString(""));
        }

        // Even the general intent is checked, so a device without that screen gets the app details
        // intent instead.
        return !PermissionUtils.isIntentAvailable(context, intent) ? IntentFactory.getAppDetailsIntent(context) : intent;
    }

    /**
     * 判断当前服务是否启用
     *
     * @return 当前服务是否已开启
     */
    public static boolean isServiceEnabled(@NonNull Context context) {
        // 从安全设置中读取已登记的组件列表
        String key = Settings.Secure.getString(context.getContentResolver(), SECURE_SETTINGS_KEY);
        // A missing or empty setting means no service is listed, so the result is false.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        String[] keyArray = key.split(StringHelper.getString(""));
        for (String component : keyArray) {
            // 获取已经开启的服务包名和全路径名
            ComponentName tempName = ComponentName.unflattenFromString(component);
            // Entries that do not parse as a component name are skipped.
            if (tempName == null) {
                continue;
            }
            // 如果已开启的服务信息中包含当前应用信息，则认为当前的服务已开启
            if(TextUtils.equals(tempName.getPackageName(), context.getPackageName())) {
                String className = tempName.getClassName();
                try {
                    // 如果当前的 Service 类无法被加载到，出现异常就说明服务未被启用
                    Class.forName(className);
                    return true;
                } catch (ClassNotFoundException e) {
                    // If the class cannot be loaded, the loop moves on to the remaining entries,
                    // and false is returned only after all are checked.
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
