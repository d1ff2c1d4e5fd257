/*
 * Holds a latitude in d and a longitude in hc, set by the constructor and read through the
 * getters. toString writes both values between fixed text and a closing brace.
 */
package com.bytedance.msdk.api.c;

import app.download.core.StringHelper;

public class tt {

    /**
     * Both coordinates are public and non-final, so callers can change them after construction.
     */
    public double d = 0.0;
    public double hc = 0.0;

    public tt(double latitude, double longitude) {
        this.d = latitude;
        this.hc = longitude;
    }

    public double d() {
        return d;
    }

    public double hc() {
        return hc;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        sb.append(d);
        sb.append(StringHelper.getString(""));
        sb.append(hc);
        sb.append('}');
        return sb.toString();
    }
}
