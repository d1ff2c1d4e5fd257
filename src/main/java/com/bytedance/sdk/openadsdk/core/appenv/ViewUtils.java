/*
 * Static helpers for Android views and screens: cached display metrics with dp/px/sp conversion,
 * null-tolerant setters for visibility, margins and listeners, fade animations, window and system
 * UI flags, screen size queries, ad tag label and toast styling, and detection of a special-screen
 * device state. The metric fields are volatile statics that initScreenMetrics fills lazily, and
 * every metric getter calls it first, so no separate setup call is needed. updateRestrictedState
 * posts to the decor view and then to the main thread before it runs isSpecialScreen, and stores 1
 * or 0 in specialScreenState once; isDeviceFlagSet and isRestrictedOrUnknown read that field. Many
 * methods catch exceptions and return a default value.
 */
package com.bytedance.sdk.openadsdk.core.appenv;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.pangle.annotations.ForbidWrapParam;
import com.bytedance.sdk.component.property.PropertyProvider;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.utils.ExtendedTouchDelegate;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ResourcesUtils;
import com.bytedance.sdk.component.webview.JsBridgeHost;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.dislike.utils.DislikeUiHelper;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class ViewUtils {
    /**
     * These five metric fields start at -1, meaning not yet read. isMetricsUninitialized treats
     * any negative one as a reason to reload all five, and initScreenMetrics later swaps width and
     * height so they follow the current orientation.
     */
    public static volatile int screenHeight = -1;
    public static volatile int densityDpi = -1;
    public static volatile float scaledDensity = -1.0f;
    // -1 until detected, then 1 for a special screen and 0 otherwise
    public static volatile int specialScreenState = -1;
    /**
     * Safe top inset cached by the first shiftTopMarginForCutout call that finds a cutout; while
     * it stays 0, later calls repeat the lookup.
     */
    public static float cutoutTopInset;
    /**
     * Text size passed to TextView.setTextSize by both toast builders; it is a mutable static, so
     * a change affects every later toast.
     */
    public static int toastTextSize = 13;
    public static volatile float density = -1.0f;
    public static volatile int screenWidth = -1;

    /**
     * Receives the view once, after its first global layout, through runAfterLayout.
     */
    public interface LayoutCallback {
        void onLayout(View view);
    }

    /**
     * Accepts exactly View.VISIBLE (0), INVISIBLE (4) and GONE (8); setVisibilitySafe uses this to
     * ignore any other int.
     */
    public static boolean isVisibilityValue(int visibility) {
        return visibility == 0 || visibility == 8 || visibility == 4;
    }

    /**
     * Builds a rounded, centred toast-style label but does not show it or set its text; returns
     * null for a null context.
     */
    public static TextView createToastTextView(Context context) {
        if (context == null) {
            return null;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE; the 4dp corner radius set below rounds it.
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(Color.parseColor(StringHelper.getString("")));
        gradientDrawable.setCornerRadius(DislikeUiHelper.getInstance().dpToPx(context, 4.0f));
        TextView textView = new TextView(context);
        textView.setClickable(false);
        textView.setFocusable(false);
        textView.setBackground(gradientDrawable);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // 17 is Gravity.CENTER, used both for the view inside its parent and for the text inside
        // the view.
        layoutParams.gravity = 17;
        // A negative top margin of 30% of the cached screen height pulls the centred label upward;
        // with a 2000px tall screen, topMargin = (int)(2000 × -0.3) = -600.
        layoutParams.topMargin = (int) (getScreenHeight(context) * -0.3);
        int horizontalPadding = dpToPx(context, 20.0f);
        int verticalPadding = dpToPx(context, 11.0f);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        textView.setLayoutParams(layoutParams);
        // -1 is the ARGB int for opaque white.
        textView.setTextColor(-1);
        textView.setTextSize(toastTextSize);
        textView.setGravity(17);
        return textView;
    }

    /**
     * Replaces any existing system UI flags rather than adding to them; exceptions, such as those
     * from a null activity, are logged and ignored.
     */
    public static void setLightStatusBar(Activity activity) {
        try {
            // SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_IMMERSIVE
            activity.getWindow().getDecorView().setSystemUiVisibility(2050);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    /**
     * Measures with UNSPECIFIED specs (mode 0, size 0) so the view takes its content size, lays it
     * out at the origin, then draws it into a new ARGB_8888 bitmap. This relayout changes the
     * view's current bounds. A measured width or height of 0 makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    public static Bitmap viewToBitmap(View view) {
        if (view == null) {
            return null;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap createBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        view.draw(canvas);
        canvas.save();
        return createBitmap;
    }

    /**
     * Returns null unless the view is VISIBLE (0). getViewLocation, by contrast, returns
     * coordinates whatever the visibility.
     */
    public static int[] getScreenLocation(View view) {
        if (view == null || view.getVisibility() != 0) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * True when any of eight checks holds: cutout, a property equal to 1, two reflective flags,
     * ROM name, manufacturer, navigation bar and system feature. || short-circuits, so later
     * checks run only when earlier ones are false. hasDisplayCutout and hasNavigationBar read root
     * insets and decor size, which are null or 0 before the window is attached and laid out.
     */
    public static boolean isSpecialScreen(Activity activity) {
        return hasDisplayCutout(activity) || getPropertyInt(StringHelper.getString(""), activity) == 1
                || isFeatureEnabledByReflection(activity) || hasFlag32Property(activity) || isSpecificRom(activity)
                || isSpecificManufacturer(activity) || hasNavigationBar(activity) || hasSpecialSystemFeature(activity);
    }

    /**
     * Returns the current laid-out size; both values are 0 before the first layout.
     */
    public static int[] getViewSize(View view) {
        if (view == null) {
            return null;
        }
        return new int[]{view.getWidth(), view.getHeight()};
    }

    /**
     * Replaces any existing click listener. Taps call AdActionHelper.handleClick with SdkContext's
     * context, not the view's own context, and with the model captured here.
     */
    public static void bindClickAction(View view, final AdModel model) {
        if (view == null || model == null) {
            return;
        }
        view.setClickable(true);
        view.setFocusable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdActionHelper.handleClick(SdkContext.getContext(), model);
            }
        });
    }

    // A margin value of -3 leaves that margin unchanged
    public static void setMarginsIfChanged(View view, ViewGroup.MarginLayoutParams marginLayoutParams, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        if (view == null || marginLayoutParams == null) {
            return;
        }
        // Writes only when at least one current margin differs from its argument, and each -3
        // argument is skipped. Example: current (0,10,0,0) and call (-3,20,-3,-3) changes only
        // topMargin to 20. If all four arguments equal the current values, nothing is written.
        if (marginLayoutParams.leftMargin != leftMargin || marginLayoutParams.topMargin != topMargin || marginLayoutParams.rightMargin != rightMargin || marginLayoutParams.bottomMargin != bottomMargin) {
            if (leftMargin != -3) {
                marginLayoutParams.leftMargin = leftMargin;
            }
            if (topMargin != -3) {
                marginLayoutParams.topMargin = topMargin;
            }
            if (rightMargin != -3) {
                marginLayoutParams.rightMargin = rightMargin;
            }
            if (bottomMargin != -3) {
                marginLayoutParams.bottomMargin = bottomMargin;
            }
            // setLayoutParams requests a layout so the new margins take effect.
            view.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * Falls back to SdkContext when context is null and returns early without resources. It reads
     * all five metrics only while any is negative, but runs the orientation swap on every call.
     */
    public static void initScreenMetrics(Context context) {
        Resources resources;
        if (context == null) {
            context = SdkContext.getContext();
        }
        if (context == null || (resources = context.getResources()) == null) {
            return;
        }
        // Any negative field triggers a reload of all five, so a partial read is retried. Once all
        // are set, later DisplayMetrics changes are not picked up, apart from the width/height
        // swap below.
        if (isMetricsUninitialized()) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            density = displayMetrics.density;
            densityDpi = displayMetrics.densityDpi;
            scaledDensity = displayMetrics.scaledDensity;
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        }
        // Keep width and height in line with the current orientation
        if (resources.getConfiguration() != null) {
            // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, which forces width ≤ height, so
            // 1920x1080 becomes 1080x1920. Any other value, landscape or undefined, forces width ≥
            // height.
            if (resources.getConfiguration().orientation == 1) {
                int width = screenWidth;
                int height = screenHeight;
                if (width > height) {
                    screenWidth = height;
                    screenHeight = width;
                    return;
                }
                return;
            }
            int width = screenWidth;
            int height = screenHeight;
            if (width < height) {
                screenWidth = height;
                screenHeight = width;
            }
        }
    }

    /**
     * Looks a system dimension up by name through getIdentifier. Returns 0 when the identifier is
     * not found or on any error, which is logged; this includes a null context when SdkContext is
     * also null, since that NPE is thrown inside the try.
     */
    public static float getStatusBarHeight(Context context) {
        if (context == null) {
            context = SdkContext.getContext();
        }
        float statusBarHeight = 0.0f;
        try {
            int identifier = context.getApplicationContext().getResources().getIdentifier(StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""));
            if (identifier > 0) {
                statusBarHeight = context.getApplicationContext().getResources().getDimensionPixelSize(identifier);
            }
        } catch (Throwable e) {
            LogUtils.logError(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(e.getMessage()).toString());
        }
        return statusBarHeight;
    }

    /**
     * The same identifier lookup, but with no try and no context fallback: a null context throws,
     * and a missing resource gives 0.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier(StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""));
        if (identifier > 0) {
            return resources.getDimensionPixelSize(identifier);
        }
        return 0;
    }

    /**
     * Build.MANUFACTURER is compared case-sensitively to one fixed name.
     */
    public static boolean isSpecificManufacturer(Context context) {
        return Build.MANUFACTURER.equals(StringHelper.getString(""));
    }

    /**
     * Reads density live from resources rather than from the cached field, but still calls
     * initScreenMetrics so the cache gets filled. Adding 0.5 then truncating rounds half up for
     * positive values: density 1.5 and 3dp give 4.5 + 0.5 = 5. Negative values truncate toward
     * zero: -3dp gives -4.
     */
    public static int dpToPx(Context context, float dpValue) {
        initScreenMetrics(context);
        return (int) ((getRawDensity(context) * dpValue) + 0.5f);
    }

    /**
     * Returns the cached density, which can lag a later configuration change, whereas dpToPx reads
     * the live value.
     */
    public static float getDensity(Context context) {
        initScreenMetrics(context);
        return density;
    }

    /**
     * Width after the orientation swap; stays -1 if no context or resources were ever available.
     */
    public static int getScreenWidth(Context context) {
        initScreenMetrics(context);
        return screenWidth;
    }

    /**
     * Height after the orientation swap; -1 under the same conditions as getScreenWidth.
     */
    public static int getScreenHeight(Context context) {
        initScreenMetrics(context);
        return screenHeight;
    }

    public static int getDensityDpi(Context context) {
        initScreenMetrics(context);
        return densityDpi;
    }

    /**
     * Finds a nested class of Activity whose simple name contains a fixed text, then invokes a
     * declared Activity method taking that class, with a null argument. If no nested class
     * matches, matchedClass stays null and getDeclaredMethod fails. Every throwable is swallowed,
     * so the call can silently do nothing.
     */
    public static void invokeHiddenActivityMethod(Activity activity) {
        try {
            Class<?>[] declaredClasses = Activity.class.getDeclaredClasses();
            Class<?> matchedClass = null;
            // The loop keeps overwriting matchedClass, so the last matching class wins.
            for (Class<?> declaredClass : declaredClasses) {
                if (declaredClass.getSimpleName().contains(StringHelper.getString(""))) {
                    matchedClass = declaredClass;
                }
            }
            Method declaredMethod = Activity.class.getDeclaredMethod(StringHelper.getString(""), matchedClass);
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(activity, new Object[]{null});
        } catch (Throwable ignored) {
        }
    }

    /**
     * Parameter order is top, bottom, left, right, all in pixels. The hit rect is in parent
     * coordinates, as TouchDelegate expects, and the new delegate replaces any earlier one on that
     * parent. Call it after layout: before layout the hit rect is empty, so the delegate covers
     * only the added margins around the origin. The parent must be a View or the cast throws.
     */
    public static void expandTouchArea(View view, int top, int bottom, int left, int right) {
        Rect rect = new Rect();
        view.getHitRect(rect);
        rect.top -= top;
        rect.bottom += bottom;
        rect.left -= left;
        rect.right += right;
        ((View) view.getParent()).setTouchDelegate(new ExtendedTouchDelegate(rect, view));
    }

    /**
     * Divides by the live density, using 1 when it is non-positive so there is no division by
     * zero. Example: 45px at density 3 gives 15 + 0.5, which truncates to 15.
     */
    public static int pxToDp(Context context, float px) {
        initScreenMetrics(context);
        float rawDensity = getRawDensity(context);
        if (rawDensity <= 0.0f) {
            rawDensity = 1.0f;
        }
        return (int) ((px / rawDensity) + 0.5f);
    }

    /**
     * 2 is COMPLEX_UNIT_SP; the result is an unrounded float scaled by the context's own metrics,
     * so a null context throws here.
     */
    public static float spToPx(Context context, float spValue) {
        initScreenMetrics(context);
        return TypedValue.applyDimension(2, spValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Uses the cached scaledDensity, which is -1 when metrics could not be read; the guard turns
     * that into 1, so px comes back rounded and unscaled. Example: 30px at 2.0 gives 15.
     */
    public static int pxToSp(Context context, float px) {
        initScreenMetrics(context);
        float scaledDensity = getScaledDensity(context);
        if (scaledDensity <= 0.0f) {
            scaledDensity = 1.0f;
        }
        return (int) ((px / scaledDensity) + 0.5f);
    }

    public static float getScaledDensity(Context context) {
        initScreenMetrics(context);
        return scaledDensity;
    }

    /**
     * setLightStatusBar catches its own exceptions, so a failure there does not stop the addFlags
     * step.
     */
    public static void setTransparentStatusBar(Activity activity) {
        try {
            setLightStatusBar(activity);
            // FLAG_TRANSLUCENT_NAVIGATION
            activity.getWindow().addFlags(134217728);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    public static void setFullscreenMode(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // Immersive fullscreen with hidden navigation
            activity.getWindow().getDecorView().setSystemUiVisibility(3846);
            // Both steps share one try, so if setSystemUiVisibility throws, the
            // translucent-navigation step is skipped.
            setTransparentStatusBar(activity);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    /**
     * Makes the view VISIBLE first (a no-op if it already is), then animates a property named by
     * fixed text from 0 to 1 over 300 ms.
     */
    public static void fadeIn(final View view) {
        if (view == null) {
            return;
        }
        setVisibilitySafe(view, 0);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, StringHelper.getString(""), 0.0f, 1.0f);
        ofFloat.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        ofFloat.setDuration(300L);
        ofFloat.start();
    }

    /**
     * Animates a named property from 1 to 0 over 800 ms. At the end it sets the view GONE and then
     * runs a zero-duration animation to 1 on a named property.
     */
    public static void fadeOutAndHide(final View view) {
        if (view == null) {
            return;
        }
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, StringHelper.getString(""), 1.0f, 0.0f);
        ofFloat.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                ViewUtils.setVisibilitySafe(view, 8);
                ObjectAnimator.ofFloat(view, StringHelper.getString(""), 0.0f, 1.0f).setDuration(0L).start();
            }
        });
        ofFloat.setDuration(800L);
        ofFloat.start();
    }

    /**
     * True when the web view had back history and navigation back started; false for null or empty
     * history, so the caller handles the back press itself.
     */
    public static boolean goBackIfPossible(SSWebView sSWebView) {
        if (sSWebView != null && sSWebView.canGoBack()) {
            sSWebView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Adds the larger of the status-bar height and the cutout's safe top inset to topLayout's
     * existing top margin. Example: status bar 72px, inset 96px and margin 10 give 106. Each call
     * adds again, so a layout must be shifted only once.
     */
    public static void shiftTopMarginForCutout(View view, View topLayout) {
        WindowInsets rootWindowInsets;
        DisplayCutout displayCutout;
        if (view == null || topLayout == null) {
            return;
        }
        try {
            // The inset is read from the root insets only on API 28+ and is cached in the static
            // field. Root insets are null until the view is attached, so an early call leaves the
            // inset at 0 and returns without shifting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && cutoutTopInset == 0.0f && (rootWindowInsets = view.getRootWindowInsets()) != null && (displayCutout = rootWindowInsets.getDisplayCutout()) != null) {
                cutoutTopInset = displayCutout.getSafeInsetTop();
            }
            if (cutoutTopInset == 0.0f) {
                return;
            }
            float max = Math.max(getStatusBarHeight(topLayout.getContext()), cutoutTopInset);
            ViewGroup.LayoutParams layoutParams = topLayout.getLayoutParams();
            // The three LayoutParams types are checked separately; other margin params are not
            // shifted, but setLayoutParams still runs.
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;
                frameParams.topMargin = (int) (frameParams.topMargin + max);
            }
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) layoutParams;
                relativeParams.topMargin = (int) (relativeParams.topMargin + max);
            }
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutParams;
                linearParams.topMargin = (int) (linearParams.topMargin + max);
            }
            topLayout.setLayoutParams(layoutParams);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Loads a class by fixed name through the context's class loader and invokes a no-argument
     * method on it, expecting a Boolean. A missing class or method, a null or non-Boolean result,
     * or any other error gives false.
     */
    public static boolean isFeatureEnabledByReflection(Context context) {
        try {
            Class<?> loadClass = context.getClassLoader().loadClass(StringHelper.getString(""));
            return ((Boolean) loadClass.getMethod(StringHelper.getString("")).invoke(loadClass)).booleanValue();
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Real metrics include system decoration areas, unlike getScreenWidth, which uses resource
     * metrics. There is no try, so a null context with a null SdkContext throws.
     */
    public static int getRealScreenWidth(Context context) {
        if (context == null) {
            context = SdkContext.getContext();
        }
        Display defaultDisplay = ((WindowManager) context.getSystemService(StringHelper.getString(""))).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getRealMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * The height counterpart of getRealScreenWidth, with the same null-context behaviour.
     */
    public static int getRealScreenHeight(Context context) {
        if (context == null) {
            context = SdkContext.getContext();
        }
        Display defaultDisplay = ((WindowManager) context.getSystemService(StringHelper.getString(""))).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getRealMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static boolean isActivityAlive(Activity activity) {
        if (activity.isFinishing()) {
            return false;
        }
        return !activity.isDestroyed();
    }

    /**
     * Returns [width, height]. Uses window bounds on API 30+ and display metrics below that, then
     * falls back to resource metrics when a dimension is ≤ 0 or the service lookup failed. Returns
     * null only for a null context.
     */
    public static int[] getRealScreenSize(Context context) {
        WindowManager windowManager;
        if (context == null) {
            return null;
        }
        try {
            windowManager = (WindowManager) context.getSystemService(StringHelper.getString(""));
        } catch (Exception ignored) {
            windowManager = null;
        }
        int[] size = new int[2];
        if (windowManager != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
                    size[0] = bounds.width();
                    size[1] = bounds.height();
                } else {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                    size[0] = displayMetrics.widthPixels;
                    size[1] = displayMetrics.heightPixels;
                }
            } catch (Throwable ignored) {
            }
        }
        if (size[0] <= 0 || size[1] <= 0) {
            DisplayMetrics fallbackMetrics = context.getResources().getDisplayMetrics();
            size[0] = fallbackMetrics.widthPixels;
            size[1] = fallbackMetrics.heightPixels;
        }
        return size;
    }

    /**
     * A decor view shorter or narrower than the real screen counts as showing a bar. Example: real
     * height 2400 and decor height 2274 give 126 > 0, so true. Returns false below API 26, before
     * layout (decor size 0), or on errors.
     */
    public static boolean hasNavigationBar(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.getWindow().getDecorView().getHeight() <= 0 || activity.getWindow().getDecorView().getWidth() <= 0) {
                return false;
            }
            if (getRealScreenHeight(activity) - activity.getWindow().getDecorView().getHeight() <= 0) {
                if (getRealScreenWidth(activity) - activity.getWindow().getDecorView().getWidth() <= 0) {
                    return false;
                }
            }
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * The feature name is built from fixed text through AppEnvUtils.replaceUrlPlaceholders before
     * the null checks. Unlike most checks here, an exception from hasSystemFeature yields true.
     */
    public static boolean hasSpecialSystemFeature(Context context) {
        String replaceUrlPlaceholders = AppEnvUtils.replaceUrlPlaceholders(StringHelper.getString(""));
        if (context == null || context.getPackageManager() == null) {
            return false;
        }
        try {
            return context.getPackageManager().hasSystemFeature(replaceUrlPlaceholders);
        } catch (Throwable ignored) {
            return true;
        }
    }

    /**
     * equals is called on the ROM name returned, so it must not be null.
     */
    public static boolean isSpecificRom(Context context) {
        String romName = DeviceInfo.getRomName();
        return romName.equals(StringHelper.getString("")) || romName.equals(StringHelper.getString("")) || romName.equals(StringHelper.getString(""));
    }

    /**
     * The same half-up rounding as dpToPx with an explicit factor: 1.5 × 3 = 4.5, plus 0.5, gives
     * 5.
     */
    public static int scaleRound(float multiplier, float value) {
        return (int) ((multiplier * value) + 0.5f);
    }

    /**
     * A non-positive divisor is replaced by 1: divideRound(0, 7.4) gives 7.4 + 0.5 = 7.9, which
     * truncates to 7.
     */
    public static int divideRound(float divisor, float value) {
        if (divisor <= 0.0f) {
            divisor = 1.0f;
        }
        return (int) ((value / divisor) + 0.5f);
    }

    /**
     * Two reflective steps in separate try blocks. The first calls a no-argument Activity method
     * and keeps its result as the options value. The second finds the last nested class whose
     * simple name starts with a fixed text and invokes a two-argument method with null and that
     * value. If the first step fails, the second still runs, with null options.
     */
    public static void callHiddenActivityOptionsMethod(Activity activity) {
        Object options = null;
        try {
            Method declaredMethod = Activity.class.getDeclaredMethod(StringHelper.getString(""));
            declaredMethod.setAccessible(true);
            options = declaredMethod.invoke(activity);
        } catch (Throwable ignored) {
        }
        try {
            Class<?>[] declaredClasses = Activity.class.getDeclaredClasses();
            Class<?> matchedClass = null;
            for (Class<?> declaredClass : declaredClasses) {
                if (declaredClass.getSimpleName().startsWith(StringHelper.getString(""))) {
                    matchedClass = declaredClass;
                }
            }
            Method declaredMethod2 = Activity.class.getDeclaredMethod(StringHelper.getString(""), matchedClass, ActivityOptions.class);
            declaredMethod2.setAccessible(true);
            declaredMethod2.invoke(activity, null, options);
        } catch (Throwable ignored) {
        }
    }

    /**
     * For a null view it logs tagName with a fixed suffix instead of throwing; a null listener
     * clears any existing click listener.
     */
    public static void setClickListenerSafe(View view, View.OnClickListener listener, String tagName) {
        if (view == null) {
            LogUtils.logInfo(StringHelper.getString(""), UiStringHelper.newBuilderWithString(tagName).append(StringHelper.getString("")).toString());
        } else {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Detaches only from a ViewGroup parent; a null or unattached view is a no-op.
     */
    public static void removeFromParent(View view) {
        ViewParent parent;
        if (view != null && (parent = view.getParent()) instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public static void setViewAlpha(View view, float alpha) {
        if (view == null) {
            return;
        }
        view.setAlpha(alpha);
    }

    /**
     * Skips the call when the visibility already matches and ignores any value other than 0, 4 or
     * 8.
     */
    public static void setVisibilitySafe(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility && isVisibilityValue(visibility)) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Needs API 28 and an attached decor view; root insets are null before attachment, so the
     * result is false then even on a device with a cutout.
     */
    public static boolean hasDisplayCutout(Activity activity) {
        boolean hasCutout = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowInsets rootWindowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                if ((rootWindowInsets != null ? rootWindowInsets.getDisplayCutout() : null) != null) {
                    hasCutout = true;
                }
            } catch (Throwable e) {
                LogUtils.logThrowable(e);
            }
        }
        return hasCutout;
    }

    public static void setTouchListenerSafe(View view, View.OnTouchListener listener, String tagName) {
        if (view == null) {
            LogUtils.logInfo(StringHelper.getString(""), UiStringHelper.newBuilderWithString(tagName).append(StringHelper.getString("")).toString());
        } else {
            view.setOnTouchListener(listener);
        }
    }

    /**
     * Only the view's own VISIBLE state counts; parents and alpha are not checked.
     */
    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == 0;
    }

    /**
     * True once updateRestrictedState has stored 0 or 1.
     */
    public static boolean isDeviceFlagSet() {
        return specialScreenState != -1;
    }

    /**
     * The outline is computed from the view's size on each request, so it follows resizes, and
     * clipToOutline clips the view's drawing to the rounded rect. A null view or non-positive
     * radius leaves the view unchanged.
     */
    public static void setRoundCorners(View view, final float radius) {
        if (view == null) {
            return;
        }
        if (radius <= 0.0f) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View outlinedView, Outline outline) {
                if (outline == null) {
                    return;
                }
                outline.setRoundRect(0, 0, outlinedView.getWidth(), outlinedView.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    /**
     * Any negative field counts as unread, and all five start at -1.
     */
    public static boolean isMetricsUninitialized() {
        return density < 0.0f || densityDpi < 0 || scaledDensity < 0.0f || screenWidth < 0 || screenHeight < 0;
    }

    /**
     * Returns a new [width, height] array on each call, after the orientation swap.
     */
    public static int[] getScreenSize(Context context) {
        initScreenMetrics(context);
        return new int[]{screenWidth, screenHeight};
    }

    /**
     * True while detection is pending (-1) or found a special screen (1), so callers treat
     * unfinished detection like a special screen.
     */
    public static boolean isRestrictedOrUnknown() {
        return specialScreenState == 1 || specialScreenState == -1;
    }

    /**
     * callHiddenActivityOptionsMethod already catches each step; this outer catch covers anything
     * that escapes them.
     */
    public static void safeCallHiddenMethod(Activity activity) {
        try {
            callHiddenActivityOptionsMethod(activity);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns coordinates whatever the visibility, unlike getScreenLocation.
     */
    public static int[] getViewLocation(View view) {
        if (view == null) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * Passes margins straight to setMarginsIfChanged, so -3 keeps a side unchanged; no-op when the
     * params are absent or are not margin params.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            setMarginsIfChanged(view, (ViewGroup.MarginLayoutParams) layoutParams, left, top, right, bottom);
        }
    }

    /**
     * One-shot: on the first global layout the listener removes itself, then passes the view to
     * the callback. The observer is fetched from the view again inside the callback, because one
     * held from before attachment can become invalid. A null callback still removes the listener.
     */
    public static void runAfterLayout(final View view, final LayoutCallback listener) {
        if (view == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                LayoutCallback layoutCallback = listener;
                if (layoutCallback != null) {
                    layoutCallback.onLayout(view);
                }
            }
        });
    }

    /**
     * Sets 32×14 dp using SdkContext's density; the label must already have layout params.
     */
    public static void resetLabelSize(TextView label) {
        if (label == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = label.getLayoutParams();
        layoutParams.width = dpToPx(SdkContext.getContext(), 32.0f);
        layoutParams.height = dpToPx(SdkContext.getContext(), 14.0f);
        label.setLayoutParams(layoutParams);
    }

    /**
     * Non-positive sizes fall back to 32 and 14 dp: (0, 20) gives 32×20 dp. Defaults are applied
     * before the null check, which does not change the outcome.
     */
    public static void setLabelSize(TextView label, int width, int height) {
        if (width <= 0) {
            width = 32;
        }
        if (height <= 0) {
            height = 14;
        }
        if (label == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = label.getLayoutParams();
        layoutParams.width = dpToPx(SdkContext.getContext(), width);
        layoutParams.height = dpToPx(SdkContext.getContext(), height);
        label.setLayoutParams(layoutParams);
    }

    /**
     * Three paths: a null label or model only resets the size (a no-op for a null label); empty
     * tag text sets the default size and routes clicks to the ad action; non-empty text styles the
     * tag without resizing or binding clicks.
     */
    public static void bindLabel(TextView label, AdModel model) {
        if (label == null || model == null) {
            resetLabelSize(label);
            return;
        }
        String tagText = model.getTagText();
        if (TextUtils.isEmpty(tagText)) {
            resetLabelSize(label);
            bindClickAction(label, model);
            return;
        }
        styleTagLabel(label, tagText, SdkContext.getContext());
    }

    /**
     * The same three paths as bindLabel, with the fallback size taken from width and height in dp.
     */
    public static void bindLabelWithSize(TextView label, AdModel model, int width, int height) {
        if (label == null || model == null) {
            setLabelSize(label, width, height);
            return;
        }
        String tagText = model.getTagText();
        if (TextUtils.isEmpty(tagText)) {
            setLabelSize(label, width, height);
            bindClickAction(label, model);
            return;
        }
        styleTagLabel(label, tagText, SdkContext.getContext());
    }

    /**
     * Leaves the existing text when the new text is null or empty, so it cannot clear a TextView.
     */
    public static void setTextIfNotEmpty(TextView textView, CharSequence text) {
        if (textView == null || TextUtils.isEmpty(text)) {
            return;
        }
        textView.setText(text);
    }

    /**
     * Acts only when all three inputs are present. Sets 8sp text, a rounded background whose
     * colour and 3dp radius come from UiStringHelper.setDrawableColorAndDp, and padding of 2dp
     * horizontally and 3dp vertically.
     */
    public static void styleTagLabel(TextView textView, String text, Context context) {
        if (textView != null && !TextUtils.isEmpty(text) && context != null) {
            textView.setText(text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.0f);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(UiStringHelper.setDrawableColorAndDp("", gradientDrawable, context, 3.0f));
            textView.setBackgroundDrawable(gradientDrawable);
            textView.setTextColor(ResourcesUtils.getColor(context, StringHelper.getString("")));
            textView.setGravity(17);
            textView.setPadding(dpToPx(context, 2.0f), dpToPx(context, 3.0f), dpToPx(context, 2.0f), dpToPx(context, 3.0f));
        }
    }

    /**
     * Posts to the main thread because WebView settings must be touched on the UI thread.
     * getWebView is read when the task runs, so it may be null by then. 100 keeps text at normal
     * scale whatever the system font size.
     */
    public static void resetTextZoom(final JsBridgeHost host) {
        if (host == null) {
            return;
        }
        MainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                WebView webView = host.getWebView();
                if (webView == null) {
                    return;
                }
                WebSettings settings = webView.getSettings();
                if (settings == null) {
                    return;
                }
                settings.setTextZoom(100);
            }
        });
    }

    /**
     * True only when the keyguard service is found and not in restricted input mode; any failure,
     * such as a null context or missing service, gives false.
     */
    public static boolean isScreenUnlocked() {
        boolean unlocked = false;
        try {
            if (!((KeyguardManager) SdkContext.getContext().getSystemService(StringHelper.getString(""))).inKeyguardRestrictedInputMode()) {
                unlocked = true;
            }
        } catch (Throwable ignored) {
        }
        return unlocked;
    }

    /**
     * Builds the same label style as createToastTextView, without the upward margin, inside a
     * LinearLayout and shows it at once; duration goes straight to Toast.setDuration.
     */
    @Deprecated
    public static void showToast(Context context, String str, int duration) {
        if (context != null && !TextUtils.isEmpty(str)) {
            Toast toast = new Toast(context);
            LinearLayout linearLayout = new LinearLayout(context);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(0);
            gradientDrawable.setColor(Color.parseColor(StringHelper.getString("")));
            gradientDrawable.setCornerRadius(DislikeUiHelper.getInstance().dpToPx(context, 4.0f));
            linearLayout.setBackground(gradientDrawable);
            TextView textView = new TextView(context);
            textView.setClickable(false);
            textView.setFocusable(false);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = 17;
            int horizontalPadding = dpToPx(context, 20.0f);
            int verticalPadding = dpToPx(context, 11.0f);
            textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(-1);
            textView.setTextSize(toastTextSize);
            textView.setGravity(17);
            textView.setText(str);
            linearLayout.addView(textView);
            toast.setView(linearLayout);
            toast.setGravity(17, 0, 0);
            toast.setDuration(duration);
            toast.show();
        }
    }

    /**
     * Runs detection at most once per process. The decor view post queues the work until the view
     * is attached, and the WeakReference keeps the queued task from holding the activity. If the
     * activity is gone by then, the state stays -1 and a later call retries. The flag is checked
     * again inside the task because several posts may be queued.
     */
    public static void updateRestrictedState(@ForbidWrapParam Activity activity) {
        if (isDeviceFlagSet()) {
            return;
        }
        try {
            final WeakReference<Activity> activityRef = new WeakReference<>(activity);
            activity.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadExecutor.execute(new NamedTask(StringHelper.getString("")) {
                        @Override
                        public void run() {
                            try {
                                Activity current = activityRef.get();
                                if (current != null && !ViewUtils.isDeviceFlagSet()) {
                                    ViewUtils.specialScreenState = ViewUtils.isSpecialScreen(current) ? 1 : 0;
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                    });
                }
            });
        } catch (Throwable ignored) {
        }
    }

    /**
     * Creates a new object for null input and adds up to three keys only when absent, so values
     * already there win. Values: a settings flag as 1/0, 1 when the screen is not unlocked, and
     * the extra string when non-empty. A JSON error is logged and the partly filled object is
     * returned.
     */
    public static JSONObject fillDeviceInfo(JSONObject info, String extra) {
        if (info == null) {
            info = new JSONObject();
        }
        try {
            if (!info.has(StringHelper.getString(""))) {
                boolean enabled = SdkSettings2.getInstance().isEnabled();
                info.put(StringHelper.getString(""), enabled ? 1 : 0);
            }
            if (!info.has(StringHelper.getString(""))) {
                info.put(StringHelper.getString(""), isScreenUnlocked() ? 0 : 1);
            }
            if (extra != null && !extra.isEmpty() && !info.has(StringHelper.getString(""))) {
                info.put(StringHelper.getString(""), extra);
            }
        } catch (Throwable e) {
            LogUtils.logMessage(new StringBuilder(StringHelper.getString("")).append(e.toString()).toString());
        }
        return info;
    }

    /**
     * Returns false for one ROM name. Otherwise it invokes a reflected method with the int 32,
     * expecting a Boolean; any error gives false.
     */
    public static boolean hasFlag32Property(Context context) {
        try {
            if (StringHelper.getString("").equals(DeviceInfo.getRomName())) {
                return false;
            }
            Class<?> loadClass = context.getClassLoader().loadClass(StringHelper.getString(""));
            return ((Boolean) loadClass.getMethod(StringHelper.getString(""), Integer.TYPE).invoke(loadClass, 32)).booleanValue();
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * The key goes to PropertyProvider loaded through AutoService; the result is 0 when the bridge
     * class is absent or no provider loads.
     */
    public static int getPropertyInt(String key, Activity activity) {
        if (RomInfoUtils.hasBridgeClass()) {
            PropertyProvider propertyProvider = AutoService.load(PropertyProvider.class);
            if (propertyProvider != null) {
                return propertyProvider.getInt(key);
            }
        }
        return 0;
    }

    /**
     * Live density from resources, independent of the cached fields; a null context with a null
     * SdkContext throws.
     */
    public static float getRawDensity(Context context) {
        if (context == null) {
            context = SdkContext.getContext();
        }
        return context.getResources().getDisplayMetrics().density;
    }
    // Members that callers use and this piece lacks: plain values.
    public static float getFontScale(android.content.Context p0) { return p0 == null ? 1f : p0.getResources().getConfiguration().fontScale; }
    // (end of added members)
}
