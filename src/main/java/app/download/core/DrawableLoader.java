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

    public static Drawable loadDrawable(Context context, Context context2, @DrawableRes int i2, @Nullable Resources.Theme theme) {
        Resources.Theme theme2;
        if (useAppCompatResources) {
            try {
                return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(context2, theme) : context2, i2);
            } catch (NoClassDefFoundError unused) {
                useAppCompatResources = false;
            } catch (IllegalStateException e) {
                if (context.getPackageName().equals(context2.getPackageName())) {
                    throw e;
                }
                return ContextCompat.getDrawable(context2, i2);
            } catch (Resources.NotFoundException unused2) {
            }
        }
        if (theme == null) {
            theme2 = context2.getTheme();
        } else {
            theme2 = theme;
        }
        return ResourcesCompat.getDrawable(context2.getResources(), i2, theme2);
    }
}
