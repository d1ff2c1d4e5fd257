// Stand-in for the mediation SDK's process token: one random token for this process, so a broadcast from this process is known.
package com.bytedance.msdk.common;

import android.content.Context;

import java.util.UUID;

public class TokenProvider {
    private static final String TOKEN = UUID.randomUUID().toString();

    public static String getToken(Context context) {
        return TOKEN;
    }
}
