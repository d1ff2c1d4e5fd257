// Stand-in for the mediation SDK's response cipher under this package: the cipher com.bytedance.msdk.support.CipherUtils.
package com.bytedance.msdk.helper;

public class CipherUtils extends com.bytedance.msdk.support.CipherUtils {
}
