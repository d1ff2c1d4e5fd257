/*
 * Publishes one dynamic launcher shortcut that opens PriceShortCutAct, labelled with the caller's
 * text and shown with a fixed mipmap icon. It does nothing below Android 7.1 (API 25), where
 * ShortcutManager is unavailable. setDynamicShortcuts replaces the app's whole dynamic shortcut
 * list, so each call removes any dynamic shortcuts published before it.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.dl.guide.ui.PriceShortCutAct;
import com.dl.leidian.loud.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 创建快捷启动图标相关方法
 */

public final class AppShortcutsKt {

    public static final void addDynamicShortcut(@NotNull Context context, @NotNull String nameStr) {
        KotlinChecks.checkNotNullParameter(context, StringHelper.getString(""));
        KotlinChecks.checkNotNullParameter(nameStr, StringHelper.getString(""));
        // ShortcutManager and ShortcutInfo arrived in API 25, so the early return keeps older
        // devices from touching them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return;
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        KotlinChecks.checkNotNullField(shortcutManager, StringHelper.getString(""));
        // Used only for the debug log at the end; the list passed to setDynamicShortcuts always
        // holds exactly one shortcut.
        int maxShortcuts = shortcutManager.getMaxShortcutCountPerActivity();
        List<ShortcutInfo> list = new ArrayList<>();

        Intent shortcutIntent = new Intent(context, PriceShortCutAct.class);
        // ShortcutInfo requires a shortcut intent to carry an action, so one is set before
        // setIntent.
        shortcutIntent.setAction(StringHelper.getString(""));
        ShortcutInfo shortcut = null;

        // Both the short and the long label use nameStr, so launchers that show either label
        // display the same text.
        shortcut = new ShortcutInfo.Builder(context,
                StringHelper.getString(""))
                .setShortLabel(nameStr)
                .setLongLabel(nameStr)
                .setIcon(Icon.createWithResource(context, R.mipmap.voice_vip_guide_short_cut))
                .setIntent(shortcutIntent)
                .build();

        KotlinChecks.checkNotNullField(shortcut, StringHelper.getString(""));
        list.add(shortcut);
        shortcutManager.setDynamicShortcuts(list);
        AppLog.logDebugMessage(StringHelper.getString("") + maxShortcuts);
    }

}
