/*
 * Shows toasts through the ToastController interface. LegacyToast forwards to the platform Toast
 * and, on API 25, wraps the toast's internal handler so errors during dispatch are logged.
 * WindowToast adds the toast's view straight to a WindowManager and removes it once the toast
 * duration has passed. On API 25 and later it prefers a live Activity window and registers one
 * shared lifecycle callback on that Activity, so currentToast is cancelled when the Activity is
 * destroyed.
 */
package app.download.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ToastHelper2 {

    public static final String TAG = StringHelper.getString("");
    public static int errorColor = -1;
    public static int warningColor = -1;
    public static int infoColor = -1;

    public static int errorTextColor = -16777217;

    public static int successColor = -1;
    public static int successTextColor = -16777217;

    public static int normalColor = -1;
    /**
     * Read by the lifecycle callback; while it is null, Activity destruction does nothing here.
     */
    public static ToastController currentToast;

    public interface ToastController {
        void show();

        void cancel();
    }

    /**
     * Holds the wrapped Toast. WindowToast adds the view returned by getView to a window.
     */
    public static abstract class BaseToast implements ToastController {
        public Toast toast;

        public BaseToast(Toast toast) {
            this.toast = toast;
        }

        public View getView() {
            return toast.getView();
        }
    }

    public static class LegacyToast extends BaseToast {

        public LegacyToast(Toast toast) {
            super(toast);
            // The patch runs only on API 25. It reads a field of Toast by name, then reads a
            // Handler field declared on that field's type, and replaces it with a HandlerWrapper.
            // Any reflection failure is swallowed and the toast is left as it was.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                try {
                    final Field declaredField = Toast.class.getDeclaredField(StringHelper.getString(""));
                    declaredField.setAccessible(true);
                    final Object mTN = declaredField.get(toast);
                    final Field declaredField1 = declaredField.getType().getDeclaredField(StringHelper.getString(""));
                    declaredField1.setAccessible(true);
                    Handler handler = (Handler) declaredField1.get(mTN);
                    declaredField1.set(mTN, new HandlerWrapper(handler));
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void show() {
            toast.show();
        }

        @Override
        public void cancel() {
            toast.cancel();
        }

        /**
         * Forwards every message to the original handler.
         */
        public static class HandlerWrapper extends Handler {
            public Handler originalHandler;

            public HandlerWrapper(Handler handler) {
                originalHandler = handler;
            }

            @Override
            public void handleMessage(Message msg) {
                originalHandler.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                try {
                    originalHandler.dispatchMessage(msg);
                } catch (Exception e) {
                    Log.e(StringHelper.getString(""), e.toString());
                }
            }
        }
    }

    public static class WindowToast extends BaseToast {
        /**
         * One shared instance is registered for each Activity a WindowToast is shown on. When that
         * Activity is destroyed, it hides the decor view and cancels currentToast, if one is set.
         */
        public static final Utils.ActivityLifecycleCallbacks lifecycleCallback = new Utils.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentToast == null) {
                    return;
                }
                activity.getWindow().getDecorView().setVisibility(View.GONE);
                currentToast.cancel();
            }
        };
        /**
         * windowManager and toastView are set by show and cleared by cancel; layoutParams is one
         * object reused across calls to show.
         */
        public WindowManager windowManager;
        public View toastView;
        public WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        public WindowToast(Toast toast) {
            super(toast);
        }

        @Override
        public void show() {
            toastView = toast.getView();
            // Without a view there is nothing to add, so it returns without scheduling a cancel.
            if (toastView == null) {
                return;
            }
            Context context = toast.getView().getContext();

            // API 25 and later use an Activity's own window manager. Earlier versions use the
            // system service from the view's context with a raw window type of 2005.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                ActivityManager activityManager = (ActivityManager) Utils.a().getSystemService(StringHelper.getString(""));
                boolean isAppForeground = false;
                if (activityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();
                    if (procList != null && procList.size() != 0) {
                        for (ActivityManager.RunningAppProcessInfo process : procList) {
                            // The app counts as foreground only if a running process has
                            // FOREGROUND importance and a name equal to the package name of the
                            // context from Utils.a().
                            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && process.processName.equals(Utils.a().getPackageName())) {
                                isAppForeground = true;
                                break;
                            }
                        }
                    }
                }
                if (isAppForeground) {
                    Utils.a_2 UtilsTransActvOrFrgmtMgr = Utils.a;
                    Activity targetActivity = null;
                    if (!UtilsTransActvOrFrgmtMgr.a.isEmpty()) {
                        // Scans the tracked activity list from the last index down and takes the
                        // first entry that is non-null and neither finishing nor destroyed.
                        for (int i = UtilsTransActvOrFrgmtMgr.a.size() - 1; i >= 0; i--) {
                            Activity activity = UtilsTransActvOrFrgmtMgr.a.get(i);
                            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                targetActivity = activity;
                                break;
                            }
                        }
                    }
                    Activity realActivity = null;
                    if (targetActivity == null) {
                        // No usable tracked activity: look up the first non-paused activity record via reflection
                        try {
                            Class activityThreadClass = Class.forName(StringHelper.getString(""));
                            Method getMethod = activityThreadClass.getMethod(StringHelper.getString(""));
                            Object activityThread = getMethod.invoke(null);
                            Field activitiesField = activityThreadClass.getDeclaredField(StringHelper.getString(""));
                            activitiesField.setAccessible(true);
                            Map map = (Map) activitiesField.get(activityThread);
                            if (map != null) {
                                // Takes the first record whose paused field is false. Reflection
                                // errors are printed and leave realActivity null.
                                for (Object activityRecord : map.values()) {
                                    Class activityRecordClass = activityRecord.getClass();
                                    Field pausedField = activityRecordClass.getDeclaredField(StringHelper.getString(""));
                                    pausedField.setAccessible(true);
                                    if (!pausedField.getBoolean(activityRecord)) {
                                        Field activityField = activityRecordClass.getDeclaredField(StringHelper.getString(""));
                                        activityField.setAccessible(true);
                                        realActivity = (Activity) activityField.get(activityRecord);
                                        break;
                                    }
                                }
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        }
                        if (realActivity != null) {
                            UtilsTransActvOrFrgmtMgr.b(realActivity);
                        }
                    }
                    // Falls back in order: the tracked Activity, then the reflected one, then the
                    // context from Utils.a().
                    context = targetActivity != null ? targetActivity : realActivity != null ? realActivity : Utils.a();
                } else {
                    context = Utils.a();
                }
                // Only an Activity context can show the window here. Any other context, or a
                // finishing or destroyed Activity, is logged and the toast is not shown or
                // scheduled.
                if (!(context instanceof Activity)) {
                    Log.e(StringHelper.getString(""), StringHelper.getString(""));
                    return;
                }
                Activity activity2 = (Activity) context;
                if (activity2.isFinishing() || activity2.isDestroyed()) {
                    Log.e(StringHelper.getString(""), activity2 + StringHelper.getString(""));
                    return;
                } else {
                    windowManager = activity2.getWindowManager();
                    // The window type is set as a raw number for windows attached to an Activity.
                    layoutParams.type = 99;
                    Utils.a_2 UtilsTransActvOrFrgmtMgr2 = Utils.a;
                    Utils.ActivityLifecycleCallbacks lifecycle = lifecycleCallback;
                    if (UtilsTransActvOrFrgmtMgr2 == null) {
                        throw null;
                    }
                    Set<Utils.ActivityLifecycleCallbacks> set;
                    // The map c is keyed by Activity and holds a set of callbacks. A set is
                    // created on the first show for an Activity, and the contains check keeps a
                    // single entry of the shared callback in it.
                    if (!UtilsTransActvOrFrgmtMgr2.c.containsKey(activity2)) {
                        set = new HashSet<>();
                        UtilsTransActvOrFrgmtMgr2.c.put(activity2, set);
                        set.add(lifecycle);
                    } else {
                        set = UtilsTransActvOrFrgmtMgr2.c.get(activity2);
                        if (!set.contains(lifecycle)) {
                            set.add(lifecycle);
                        }
                    }
                }
            } else {
                windowManager = (WindowManager) context.getSystemService(StringHelper.getString(""));
                layoutParams.type = 2005;
            }
            // The window copies the Toast's gravity, offsets and margins so it sits where the
            // Toast would. A horizontal or vertical fill gravity gets a weight of 1 on that axis.
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.windowAnimations = android.R.style.Animation_Toast;
            layoutParams.setTitle(StringHelper.getString(""));
            // Not touchable and not focusable, so touches and key input go to the windows beneath
            // while the view shows.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.packageName = Utils.a().getPackageName();
            layoutParams.gravity = toast.getGravity();
            if ((layoutParams.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.FILL_HORIZONTAL) {
                layoutParams.horizontalWeight = 1.0f;
            }
            if ((layoutParams.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.FILL_VERTICAL) {
                layoutParams.verticalWeight = 1.0f;
            }
            layoutParams.x = toast.getXOffset();
            layoutParams.y = toast.getYOffset();
            layoutParams.horizontalMargin = toast.getHorizontalMargin();
            layoutParams.verticalMargin = toast.getVerticalMargin();

            // Failures to add the view are swallowed, and the hide is still scheduled.
            try {
                if (windowManager != null) {
                    windowManager.addView(toastView, layoutParams);
                }
            } catch (Exception e) {
            }

            Runnable hideRunnable = new Runnable() {
                @Override
                public void run() {
                    cancel();
                }
            };
            // LENGTH_SHORT maps to 2000 ms and any other duration to 3500 ms; the cancel is posted
            // on Utils.c after that delay.
            long delay = (toast.getDuration() == Toast.LENGTH_SHORT) ? 2000 : 3500;
            Utils.c.postDelayed(hideRunnable, delay);
        }

        @Override
        public void cancel() {
            try {
                if (windowManager != null) {
                    windowManager.removeViewImmediate(toastView);
                }
            } catch (Exception e) {
            }

            toastView = null;
            windowManager = null;
            toast = null;
        }
    }
}
