/*
 * Registers and unregisters SensorEventListeners for accelerometer, magnetic-field, gyroscope and
 * linear-acceleration sensors through one lazily fetched SensorManager, and triggers vibration.
 * Every registration method first requires non-null arguments and then consults the static
 * callback. Registration happens only when a callback is set, isRetryable is true and isEnabled is
 * false; with the BaseCallback defaults, a listener is registered. Failures are logged through
 * CommonLog rather than thrown. unregister removes the listener from every sensor it was
 * registered on.
 */
package com.bytedance.sdk.openadsdk.common;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import app.download.core.StringHelper;

public class SensorHelper {
    /**
     * The buffers are static and final, so every caller shares and writes the same arrays.
     */
    public static final float[] accelValues = new float[3];
    public static final float[] magnetValues = new float[3];
    public static final float[] rotationMatrix = new float[9];
    public static final float[] orientationValues = new float[3];

    public static SensorManager sensorManager;

    /**
     * This is the single process-wide gate consulted by all registration methods; setCallback
     * replaces it for every caller.
     */
    public static BaseCallback callback;

    public static void setCallback(BaseCallback limiter) {
        callback = limiter;
    }

    /**
     * Blocks whenever no callback is set, so nothing is registered until setCallback is called
     * with a non-null value.
     */
    public static boolean isBlocked() {
        if (callback == null) {
            return true;
        }
        return !callback.isRetryable();
    }

    /**
     * Double-checked lazy init. The first non-null Context supplies the service, and later Context
     * arguments are ignored.
     */
    public static SensorManager getSensorManager(Context context) {
        if (sensorManager == null) {
            synchronized (SensorHelper.class) {
                if (sensorManager == null) {
                    sensorManager = (SensorManager) context.getSystemService(StringHelper.getString(""));
                }
            }
        }
        return sensorManager;
    }

    // Falls back to delay 2 for any value outside the SensorManager delay range 0..3
    public static int normalizeDelay(int n) {
        if (n == 0 || n == 1 || n == 2 || n == 3) {
            return n;
        }
        return 2;
    }

    public static void ari(Context context, SensorEventListener respond, int n) {
        if (respond == null || context == null) {
            return;
        }
        try {
            if (isBlocked()) {
                return;
            }
            // Registration also needs isEnabled to be false; an enabled callback suppresses it
            // silently.
            if (callback == null || !callback.isEnabled()) {
                SensorManager sm = getSensorManager(context);
                sm.registerListener(respond, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), normalizeDelay(n));
            }
        } catch (Throwable t) {
            CommonLog.error(StringHelper.getString(""), StringHelper.getString(""), t);
        }
    }

    public static void mag(Context context, SensorEventListener respond, int n) {
        if (respond == null || context == null) {
            return;
        }
        try {
            if (isBlocked()) {
                return;
            }
            if (callback == null || !callback.isEnabled()) {
                SensorManager sm = getSensorManager(context);
                // Both sensors report to the same listener, which must tell them apart by event
                // sensor type.
                sm.registerListener(respond, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), normalizeDelay(n));
                sm.registerListener(respond, sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), normalizeDelay(n));
            }
        } catch (Throwable t) {
            CommonLog.error(StringHelper.getString(""), StringHelper.getString(""), t);
        }
    }

    public static void gyr(Context context, SensorEventListener respond, int n) {
        if (respond == null || context == null) {
            return;
        }
        try {
            if (isBlocked()) {
                return;
            }
            if (callback == null || !callback.isEnabled()) {
                SensorManager sm = getSensorManager(context);
                sm.registerListener(respond, sm.getDefaultSensor(Sensor.TYPE_GYROSCOPE), normalizeDelay(n));
            }
        } catch (Throwable t) {
            CommonLog.error(StringHelper.getString(""), StringHelper.getString(""), t);
        }
    }

    public static void linitAcc(Context context, SensorEventListener respond, int n) {
        if (respond == null || context == null) {
            return;
        }
        try {
            if (isBlocked()) {
                return;
            }
            if (callback == null || !callback.isEnabled()) {
                SensorManager sm = getSensorManager(context);
                sm.registerListener(respond, sm.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION), normalizeDelay(n));
            }
        } catch (Throwable t) {
            CommonLog.error(StringHelper.getString(""), StringHelper.getString(""), t);
        }
    }

    public static void unregister(Context context, SensorEventListener respond) {
        if (respond == null || context == null) {
            return;
        }
        try {
            SensorManager sm = getSensorManager(context);
            // Unregistering without a sensor argument removes the listener from all sensors,
            // including both sensors registered by mag.
            sm.unregisterListener(respond);
        } catch (Throwable t) {
            CommonLog.error(StringHelper.getString(""), StringHelper.getString(""), t);
        }
    }

    /**
     * Only the context is null-checked; the fetched system service is cast and used directly, and
     * any exception reaches the caller.
     */
    public static void vibrate(Context context, long ms) {
        if (context == null) {
            return;
        }
        ((Vibrator) context.getSystemService(StringHelper.getString(""))).vibrate(ms);
    }
}
