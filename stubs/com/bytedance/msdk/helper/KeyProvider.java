// Stand-in for the mediation SDK's cipher key source under this package: com.bytedance.msdk.support.KeyProvider.
package com.bytedance.msdk.helper;

public class KeyProvider extends com.bytedance.msdk.support.KeyProvider {
}
