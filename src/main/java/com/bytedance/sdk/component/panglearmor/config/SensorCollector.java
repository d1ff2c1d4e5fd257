/*
 * Takes one reading each from the accelerometer and the magnetic field sensor for a one-shot
 * report. startListening registers both sensors. onSensorChanged buffers the first reading of each
 * and, on any later event, calls submitIfReady. Once both buffers hold a sample, submitIfReady
 * unregisters the sensors and queues a background task. That task averages orientation, stores it
 * via HistoryStore, builds a JSON summary from HistoryStore and NetworkState, and passes it to the
 * listener. It then clears the buffers and resets listening for another round. The buffers and the
 * listening, sending and eventCount fields are shared by the callback and the task.
 */
package com.bytedance.sdk.component.panglearmor.config;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.bytedance.sdk.component.panglearmor.AppContextHolder;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class SensorCollector implements SensorEventListener {

    public interface ResultCallback {
        void onResult(JSONObject data);
    }

    public final int typeAccel = 0x1;
    public final int typeGyro = 0x2;
    /**
     * Bits OR-ed into errorFlags by startListening, which clears them at the start of each call.
     */
    public final int flagNoGyro = 0x10;
    public final int flagRegisterFailed = 0x20;
    /**
     * Events since the last unregister; unregisterSensors replaces the counter instead of
     * resetting it in place.
     */
    public volatile AtomicInteger eventCount;
    public volatile int errorFlags;
    public static volatile SensorCollector instance;
    public volatile boolean listening;
    public Sensor accelerometer = null;
    public Sensor gyroscope = null;
    /**
     * Each buffer holds at most one value per round. onSensorChanged fills them, the background
     * task reads them, and clearBuffers empties them.
     */
    public final List<Float> accelX = new ArrayList<>(1);
    public final List<Float> accelY = new ArrayList<>(1);
    public final List<Float> accelZ = new ArrayList<>(1);
    public final List<Float> gyroX = new ArrayList<>(1);
    public final List<Float> gyroY = new ArrayList<>(1);
    public final List<Float> gyroZ = new ArrayList<>(1);
    public long lastSampleTime = 0L;
    /**
     * Set when a report is handed off and cleared only by the next successful startListening, so
     * later events cannot start a second report.
     */
    public volatile boolean sending = false;
    public final int typeNone = 0x0;
    public volatile ResultCallback listener;

    public SensorCollector() {
        eventCount = new AtomicInteger(0);
        errorFlags = typeNone;
        // AppContextHolder must already return a context here, since the calls chain straight off
        // it.
        SensorManager sensorManager = (SensorManager) AppContextHolder.getContext().getApplicationContext().getSystemService(StringHelper.getString(""));
        if (sensorManager != null) {
            try {
                accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                // The gyroscope field holds the default magnetic field sensor, whose readings are
                // the geomagnetic input to SensorMath.averageOrientation.
                gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            } catch (Exception ignored) {
            }
        }
    }

    public static SensorCollector getInstance() {
        if (instance == null) {
            synchronized (SensorCollector.class) {
                if (instance == null) {
                    instance = new SensorCollector();
                }
            }
        }
        return instance;
    }

    public boolean isListening() {
        return listening;
    }

    public long getLastSampleTime() {
        return this.lastSampleTime;
    }

    /**
     * Synchronized so two sensor events cannot both pass the sending check and submit twice.
     */
    private synchronized void submitIfReady() {
        // Not ready means already sending or a buffer still empty. After more than three events
        // the round is abandoned: a fourth accelerometer event with no magnetic one unregisters
        // both sensors, clears the buffers and drops listening.
        if (sending || accelX.size() <= 0 || gyroX.size() <= 0) {
            if (eventCount.get() > 3) {
                unregisterSensors();
                clearBuffers();
                listening = false;
            }
            return;
        }
        // Set before the task is queued, so events still in flight take the early return.
        sending = true;
        unregisterSensors();
        final String moduleNameLimit = StringHelper.getString("");
        TaskExecutor.execute(new NamedTask(moduleNameLimit) {
            @Override
            public void run() {
                // Any exception below leaves collectData null, and the listener is still called
                // with that null.
                JSONObject collectData = new JSONObject();
                try {
                    float[] averageOrientation = SensorMath.averageOrientation(accelX, accelY, accelZ, gyroX, gyroY, gyroZ);
                    // Stores the new orientation before the histories below are read, so every
                    // window includes this sample.
                    SensorCollector.this.uploadOrientation(averageOrientation);

                    long currentTimeMillis = System.currentTimeMillis();

                    long longRangeFrequency = ArmorConfig.getInstance().getSampleCount();
                    long longRangeAggregation = ArmorConfig.getInstance().getMinCount();
                    // Long interval in whole hours, at least 1, e.g. 6 hours gives six hourly
                    // slots.
                    final int shortRangeHour = (int) (ArmorConfig.getInstance().getLongIntervalMs() / 1000 / 60 / 60);
                    final int shortRangeFrequency = shortRangeHour <= 0 ? 1 : shortRangeHour;

                    collectData.put(StringHelper.getString(""), longRangeFrequency);
                    collectData.put(StringHelper.getString(""), longRangeAggregation);
                    LinkedList<JSONObject> recordsPrimary = HistoryStore.getInstance().getRecordsWithin(0);
                    int[] shortRangeStatistic = SensorMath.countByHour(recordsPrimary, shortRangeFrequency);
                    collectData.put(StringHelper.getString(""), Arrays.toString(shortRangeStatistic));
                    // Sets NetworkState's window first so its two count arrays match the length of
                    // the countByHour array above.
                    NetworkState.getInstance().setWindowHours(shortRangeFrequency);
                    int[] currentShortRangeActions = NetworkState.getInstance().getCurrentHourlyCounts();
                    collectData.put(StringHelper.getString(""), Arrays.toString(currentShortRangeActions));
                    collectData.put(StringHelper.getString(""), Arrays.toString(NetworkState.getInstance().getLatestHourlyCounts()));
                    collectData.put(StringHelper.getString(""), NetworkState.getInstance().refreshNetworkType());
                    collectData.put(StringHelper.getString(""), NetworkState.getInstance().getSimState());
                    // The sample-count setting is the bin width for the first angle, and the
                    // minimum-count setting is the width for the other two.
                    int[][] shortRangeActions = SensorMath.buildHistograms(recordsPrimary, longRangeFrequency, longRangeAggregation);
                    collectData.put(StringHelper.getString(""), Arrays.toString(shortRangeActions[0]));
                    collectData.put(StringHelper.getString(""), Arrays.toString(shortRangeActions[1]));
                    collectData.put(StringHelper.getString(""), Arrays.toString(shortRangeActions[2]));

                    // The same histograms over the last three hours, then over the last six hours
                    // below.
                    int[][] mediumRangeActions = SensorMath.buildHistograms(HistoryStore.getInstance().getRecordsWithin(3 * 60 * 60 * 1000), longRangeFrequency, longRangeAggregation);
                    collectData.put(StringHelper.getString(""), Arrays.toString(mediumRangeActions[0]));
                    collectData.put(StringHelper.getString(""), Arrays.toString(mediumRangeActions[1]));
                    collectData.put(StringHelper.getString(""), Arrays.toString(mediumRangeActions[2]));

                    int[][] longRangeActions = SensorMath.buildHistograms(HistoryStore.getInstance().getRecordsWithin(6 * 60 * 60 * 1000), longRangeFrequency, longRangeAggregation);
                    collectData.put(StringHelper.getString(""), Arrays.toString(longRangeActions[0]));
                    collectData.put(StringHelper.getString(""), Arrays.toString(longRangeActions[1]));
                    collectData.put(StringHelper.getString(""), Arrays.toString(longRangeActions[2]));

                    collectData.put(StringHelper.getString(""), Arrays.toString(averageOrientation));
                    collectData.put(StringHelper.getString(""), currentTimeMillis);
                } catch (Exception ignored) {
                    collectData = null;
                }
                if (SensorCollector.this.listener != null) {
                    SensorCollector.this.listener.onResult(collectData);
                }
                // Reset only after the listener returns, so a startListening call made during the
                // callback is refused.
                clearBuffers();
                listening = false;
            }
        });
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    private void clearBuffers() {
        accelX.clear();
        accelY.clear();
        accelZ.clear();
        gyroX.clear();
        gyroY.clear();
        gyroZ.clear();
    }

    /**
     * Swaps in a fresh counter so the next round's abandon check starts at zero, then unregisters
     * each sensor that was found.
     */
    private void unregisterSensors() {
        eventCount = new AtomicInteger(0);

        SensorManager sm = (SensorManager) AppContextHolder.getContext().getApplicationContext().getSystemService(StringHelper.getString(""));
        if (sm == null) {
            return;
        }
        if (accelerometer != null) {
            sm.unregisterListener(this, accelerometer);
        }
        if (gyroscope != null) {
            sm.unregisterListener(this, gyroscope);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Counted before the type check, so every delivered event counts toward the abandon limit.
        eventCount.incrementAndGet();
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // A second accelerometer reading is not buffered; it calls submitIfReady instead,
                // so each buffer keeps only the round's first value.
                if (accelX.size() > 0) {
                    submitIfReady();
                    return;
                }
                accelX.add(event.values[0]);
                accelY.add(event.values[1]);
                accelZ.add(event.values[2]);
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                if (gyroX.size() > 0) {
                    submitIfReady();
                    return;
                }
                gyroX.add(event.values[0]);
                gyroY.add(event.values[1]);
                gyroZ.add(event.values[2]);
                break;
            default:
                return;
        }
    }

    /**
     * Saves the averaged angles with the sample time, then records a state derived from
     * DeviceUtils' network type. A JSONException is rethrown unchecked and caught by the task,
     * which then reports null.
     */
    private void uploadOrientation(float[] orientation1) {
        lastSampleTime = System.currentTimeMillis();
        try {
            JSONObject orientation1Json = new JSONObject();
            orientation1Json.put(StringHelper.getString(""), getLastSampleTime());
            orientation1Json.put(StringHelper.getString(""), new JSONArray(orientation1));
            HistoryStore.getInstance().addRecord(orientation1Json, StringHelper.getString(""));
            HistoryStore.getInstance().recordState(DeviceUtils.getNetworkType(AppContextHolder.getContext()));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Returns true only when both sensors registered in this call. A call during a running round
     * returns false and leaves the sensors alone.
     */
    public synchronized boolean startListening() {
        errorFlags = typeNone;
        if (listening) {
            return false;
        }
        // error bits: 0x1 no SensorManager, 0x2 no accelerometer, 0x10 no magnetic field sensor, 0x20 registration failed
        if (accelerometer == null || gyroscope == null) {
            // Missing sensors are flagged without asking the SensorManager.
            errorFlags |= accelerometer == null ? 0x2 : typeNone;
            errorFlags |= gyroscope == null ? flagNoGyro : typeNone;
            return listening;
        }
        this.listening = false;
        SensorManager sm = (SensorManager) AppContextHolder.getContext().getApplicationContext().getSystemService(StringHelper.getString(""));
        if (sm == null) {
            errorFlags |= 0x1;
            return listening;
        }

        try {
            boolean accelOk = sm.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            boolean gyroOk = sm.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME);
            // If either registration fails, both are undone, so a half-registered round never
            // starts.
            if (!accelOk || !gyroOk) {
                errorFlags |= flagRegisterFailed;
                unregisterSensors();
                clearBuffers();
                return listening;
            }
            listening = true;
            // Clears the flag left by the last report so submitIfReady can submit again.
            sending = false;
        } catch (Exception ignored) {
            errorFlags |= flagRegisterFailed;
        }
        return listening;
    }
}
