/*
 * Loads a drawable from resourceContext. It prefers AppCompatResources and applies a given theme
 * through a ContextThemeWrapper. Otherwise it falls back to ResourcesCompat with the given theme
 * or the context's own.
 */
package app.download.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableLoader {
    public static volatile boolean useAppCompatResources = true;

    public static Drawable loadDrawable(Context context, Context resourceContext, @DrawableRes int resId, @Nullable Resources.Theme theme) {
        Resources.Theme drawableTheme;
        if (useAppCompatResources) {
            try {
                return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(resourceContext, theme) : resourceContext, resId);
            } catch (NoClassDefFoundError unused) {
                // Missing AppCompat classes switch this path off for all later calls, since the
                // flag is static and volatile.
                useAppCompatResources = false;
            } catch (IllegalStateException e) {
                // For the same package the error is rethrown; a drawable from another package is
                // loaded with ContextCompat, without the theme.
                if (context.getPackageName().equals(resourceContext.getPackageName())) {
                    throw e;
                }
                return ContextCompat.getDrawable(resourceContext, resId);
            } catch (Resources.NotFoundException unused2) {
            }
        }
        if (theme == null) {
            drawableTheme = resourceContext.getTheme();
        } else {
            drawableTheme = theme;
        }
        return ResourcesCompat.getDrawable(resourceContext.getResources(), resId, drawableTheme);
    }
}
