/*
 * Holds an int code and a nullable message in public mutable fields, which d() and hc() return as
 * they are.
 */
package com.bytedance.msdk.api.c.d.hc;

import androidx.annotation.Nullable;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class d_2 {
    public int d;
    public String hc;

    public d_2(int code, String message) {
        this.d = code;
        this.hc = message;
    }

    public int d() {
        return this.d;
    }

    @Nullable
    public String hc() {
        return this.hc;
    }

    @Override
    public String toString() {
        // Starts from a fixed prefix, appends the code, then appends the message in single quotes
        // and a closing '}'.
        StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        UiStringHelper.appendIntAndDecodedTail(sb, this.d, "");
        return UiStringHelper.appendTwoCharsAndBuild(sb, this.hc, '\'', '}');
    }
}
