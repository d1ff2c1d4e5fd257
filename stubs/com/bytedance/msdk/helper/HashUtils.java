// Stand-in for the mediation SDK's hash helper under this package: com.bytedance.msdk.common.HashUtils (MD5 in hex).
package com.bytedance.msdk.helper;

public class HashUtils extends com.bytedance.msdk.common.HashUtils {
}
