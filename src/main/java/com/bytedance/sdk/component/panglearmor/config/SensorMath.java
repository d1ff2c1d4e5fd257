/*
 * Stateless helpers that turn buffered sensor readings and stored history records into numbers for
 * SensorCollector's report. They produce an average orientation in degrees, per-hour record counts
 * and angle histograms.
 */
package com.bytedance.sdk.component.panglearmor.config;

import android.hardware.SensorManager;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class SensorMath {

    public static float[] averageOrientation(List<Float> ax, List<Float> ay, List<Float> az,
            List<Float> gx, List<Float> gy, List<Float> gz) {
        // Pairs the i-th accelerometer reading with the i-th magnetic reading, up to the shorter
        // buffer.
        int length = Math.min(ax.size(), gx.size());

        float xSum = 0;
        float ySum = 0;
        float zSum = 0;
        for (int i = 0; i < length; i++) {

            Float axValue = ax.get(i);
            Float ayValue = ay.get(i);
            Float azValue = az.get(i);
            Float gxValue = gx.get(i);
            Float gyValue = gy.get(i);
            Float gzValue = gz.get(i);

            if (axValue == null || ayValue == null || azValue == null ||
                    gxValue == null || gyValue == null || gzValue == null) {
                break;
            }
            float[] gravity = new float[]{axValue, ayValue, azValue};

            float[] geomagnetic = new float[]{gxValue, gyValue, gzValue};
            float[] R = new float[9];
            float[] I = null;
            float[] orientation1 = new float[3];
            // The rotation matrix comes from the gravity and geomagnetic vectors; getOrientation
            // then yields azimuth, pitch and roll in radians.
            SensorManager.getRotationMatrix(R, I, gravity, geomagnetic);
            SensorManager.getOrientation(R, orientation1);

            // Adding 360 before the modulo maps angles into [0, 360): -90° becomes 270°, and 45°
            // stays 45°.
            xSum += ((float) Math.toDegrees(orientation1[0]) + 360) % 360;
            ySum += ((float) Math.toDegrees(orientation1[1]) + 360) % 360;
            zSum += ((float) Math.toDegrees(orientation1[2]) + 360) % 360;
        }
        // Empty buffers give zeros instead of dividing by zero.
        if (length == 0) {
            return new float[]{0f, 0f, 0f};
        }
        return new float[]{
                xSum / length,
                ySum / length,
                zSum / length,
        };
    }

    @NonNull
    public static int[] countByHour(LinkedList<JSONObject> recordsPrimary, int shortRangeHour) {
        int[] shortRangeStatistic = new int[shortRangeHour];
        if (recordsPrimary.size() <= 0) {
            return shortRangeStatistic;
        }
        int endHour = (int) (recordsPrimary.getLast().optLong(StringHelper.getString("Gw=="), 0) / 1000 / 60 / 60);
        for (JSONObject record : recordsPrimary) {
            int index = endHour - (int) (record.optLong(StringHelper.getString("Gw=="), 0) / 1000 / 60 / 60);
            if (index >= 0 && index < shortRangeHour) {
                shortRangeStatistic[index] += 1;
            }
        }
        return shortRangeStatistic;
    }


    @NonNull
    public static int[] histogram(double[] timing, long binSize) {
        if (binSize <= 0 || binSize > 360) {
            return new int[0];
        }
        int bins = (int) (360 / binSize);
        int[] hist = new int[bins];
        for (double v : timing) {
            int bin = (int) (v / binSize);
            hist[bin] += 1;
        }
        return hist;
    }

    @NonNull
    public static int[][] buildHistograms(List<JSONObject> history, long binSize, long binSize2) throws JSONException {
        int size = history.size();
        double[] alphaActions = new double[size];
        double[] betaActions = new double[size];
        double[] gammaActions = new double[size];
        for (int i = 0; i < size; i++) {
            JSONArray values = history.get(i).optJSONArray(StringHelper.getString("GWZc"));
            if (values != null) {
                if (values.length() == 3) {
                    alphaActions[i] = values.getDouble(0);
                    betaActions[i] = values.getDouble(1);
                    gammaActions[i] = values.getDouble(2);
                }
            }
        }
        int[][] shortRangeActions = new int[3][];
        shortRangeActions[0] = histogram(alphaActions, binSize);
        shortRangeActions[1] = histogram(betaActions, binSize2);
        shortRangeActions[2] = histogram(gammaActions, binSize2);
        return shortRangeActions;
    }
}
