// Stand-in for the ad mediation SDK's Logger: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.base.util;

public class Logger {
}
