/*
 * Converts between dp and pixels, reads screen and real display sizes, packs float colour channels
 * into an ARGB int, and reports the device language in normalized form. Every conversion and
 * screen-size method except getDensity replaces a null Context with the one from AdManager's
 * context provider. The dp and pixel conversions get their scale from getDensity. getDensity tries
 * a reflective lookup only while useReflection is set, and falls back to the resources'
 * DisplayMetrics density otherwise or on any exception. getLocaleLanguage reads the first
 * configured locale and passes the result through normalizeLanguage.
 */
package com.bytedance.sdk.component.adexpress.image;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.bytedance.sdk.component.adexpress.template.core.AdManager;
import com.bytedance.sdk.component.utils.ResourcesUtils;

import java.lang.reflect.Method;
import java.util.Locale;

import app.download.core.StringHelper;

public class DisplayUtils {

    /**
     * Public static flag shared by all callers. While it is false, getDensity skips reflection
     * entirely.
     */
    public static boolean useReflection = false;

    // Matches the language by its hash code first, then maps it to its normalized form.
    public static String normalizeLanguage(String language) {
        // Comparing the hash first narrows the input to at most one equals check. A different
        // string that happens to share a hash leaves index at -1. A null language throws here.
        int hashCode = language.hashCode();
        // -1 means no match, which reaches the default branch and returns the input unchanged.
        int index = -1;
        if (hashCode == 3121) {
            if (language.equals(StringHelper.getString(""))) {
                index = 3;
            }
        } else if (hashCode == 3383) {
            if (language.equals(StringHelper.getString(""))) {
                index = 0;
            }
        } else if (hashCode == 3428) {
            if (language.equals(StringHelper.getString(""))) {
                index = 1;
            }
        } else if (hashCode == 3494) {
            if (language.equals(StringHelper.getString(""))) {
                index = 4;
            }
        } else if (hashCode == 3886) {
            if (language.equals(StringHelper.getString(""))) {
                index = 2;
            }
        }
        String mapped;
        // Each matched index selects its replacement, which then goes through StringHelper.
        // Unmatched input skips StringHelper and is returned as it came in.
        switch (index) {
            case 0:
                mapped = "";
                break;
            case 1:
                mapped = "";
                break;
            case 2:
                mapped = "";
                break;
            case 3:
                mapped = "";
                break;
            case 4:
                mapped = "";
                break;
            default:
                return language;
        }
        return StringHelper.getString(mapped);
    }

    /**
     * Returns pixels per dp. On the reflective path the invoked int is divided by 160, Android's
     * baseline density, so 480 gives 3.0. Any exception on that path falls through to the
     * DisplayMetrics density.
     */
    public static float getDensity(Context context) {
        try {
            if (useReflection) {
                Class display = context.getClassLoader().loadClass(StringHelper.getString(""));
                Method longValueMethod = display.getDeclaredMethod(StringHelper.getString(""));
                longValueMethod.setAccessible(true);
                int value1 = (int) longValueMethod.invoke(display);
                return (float) value1 / 160.0F;
            }
        } catch (Exception ignored) {
        }

        return context.getResources().getDisplayMetrics().density;
    }


    /**
     * Returns the unrounded product, so 10dp at density 2.75 gives 27.5.
     */
    public static float dpToPxFloat(Context context, float dpValue) {
        if (context == null) {
            context = AdManager.getInstance().getContextProvider().getContext();
        }
        float scale = getDensity(context);
        return dpValue * (scale);
    }

    /**
     * Adds 0.5 so that a caller's int cast rounds to the nearest pixel, but the return type stays
     * float. For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0.
     */
    public static float dpToPx(Context context, float dpValue) {
        if (context == null) {
            context = AdManager.getInstance().getContextProvider().getContext();
        }
        float scale = getDensity(context);
        return (dpValue * (scale) + 0.5F);
    }

    public static String getLocaleLanguage(Context context) {
        String currentLanguage = "";

        // Starting from an empty string means that a failure reading resources or the locale still
        // yields a normalized value instead of throwing.
        try {
            Resources resources = ResourcesUtils.getResources(context);
            Configuration config = resources.getConfiguration();
            Locale currentLocale = config.getLocales().get(0);
            currentLanguage = currentLocale.getLanguage();
            String currentCountry = currentLocale.getCountry();
            // A matching country replaces the language before normalization.
            if (currentCountry.equals(StringHelper.getString(""))) {
                currentLanguage = StringHelper.getString("");
            }
        } catch (Throwable ignored) {
        }

        return normalizeLanguage(currentLanguage);
    }

    public static int getScreenWidth(Context context) {
        if (context == null) {
            context = AdManager.getInstance().getContextProvider().getContext();
        }
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        if (context == null) {
            context = AdManager.getInstance().getContextProvider().getContext();
        }
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int pxToDp(Context context, float pxValue) {
        if (context == null) {
            context = AdManager.getInstance().getContextProvider().getContext();
        }

        float density = getDensity(context);
        // Clamping a zero or negative density to 1 avoids division by zero and sign flips.
        if (density <= 0.0F) {
            density = 1.0F;
        }
        float dp = pxValue / density;
        // Adding 0.5 before truncating rounds to the nearest dp. For example, 100px at density 3
        // gives 33.33 + 0.5 = 33.83, which is cast to 33.
        dp = dp + 0.5F;
        return (int) dp;
    }

    /**
     * Expects channel fractions from 0 to 1. Each is scaled to 0..255, rounded by adding 0.5 and
     * truncating, then shifted into the alpha, red, green and blue bytes. For example, a=1, r=0.5,
     * g=0, b=1 gives 255<<24 | 128<<16 | 0<<8 | 255 = 0xFF8000FF.
     */
    public static int packArgb(float a, float r, float g, float b) {
        return (int) (255.0F * a + 0.5F) << 24 | (int) (255.0F * r + 0.5F) << 16 | (int) (255.0F * g + 0.5F) << 8 | (int) (255.0F * b + 0.5F);
    }

    public static int getRealScreenHeight(Context context) {
        if (context == null) {
            context = AdManager.getInstance().getContextProvider().getContext();
        }

        android.view.WindowManager wm = (android.view.WindowManager) context.getSystemService(StringHelper.getString(""));
        android.view.Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics reports the full display size without subtracting system decorations, so
        // the result can exceed getScreenHeight.
        display.getRealMetrics(dm);
        return dm.heightPixels;
    }

}
