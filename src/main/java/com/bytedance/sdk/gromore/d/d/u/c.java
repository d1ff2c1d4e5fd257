/*
 * Prints a message and then four values read from a state object, each through
 * com.bytedance.msdk.d.u.b.hc with a label taken from StringHelper. A null state object takes a
 * single-call branch instead of the four reads.
 */
package com.bytedance.sdk.gromore.d.d.u;

import app.download.core.StringHelper;

public class c {
    // Logs the message, then the state's values or a single fallback line when no state is given.
    public static void d(com.bytedance.msdk.api.b.d stateProvider, String message) {
        // String.valueOf turns a null message into the text "null", so concat never receives null
        // and this first call always runs.
        com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(message)));
        // The state is read in the fixed order b, hc, c, d, and StringBuilder.append turns each
        // result into text, so a null result prints as "null" instead of throwing.
        if (stateProvider != null) {
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),
                    new StringBuilder(StringHelper.getString("")).append(stateProvider.b()).toString());
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),
                    new StringBuilder(StringHelper.getString("")).append(stateProvider.hc()).toString());
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),
                    new StringBuilder(StringHelper.getString("")).append(stateProvider.c()).toString());
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),
                    new StringBuilder(StringHelper.getString("")).append(stateProvider.d()).toString());
        } else {
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString(""));
        }
    }
}
