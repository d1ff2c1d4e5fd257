// Stand-in for the ad SDK's TTEncryptUtils: called members only, plain values (no ad, no fill).
package com.bytedance.embedapplog.util;

public class TTEncryptUtils {
}
