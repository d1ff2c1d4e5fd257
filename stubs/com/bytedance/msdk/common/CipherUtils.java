// Stand-in for the mediation SDK's config cipher under this package: the cipher com.bytedance.msdk.support.CipherUtils.
package com.bytedance.msdk.common;

public class CipherUtils extends com.bytedance.msdk.support.CipherUtils {
}
