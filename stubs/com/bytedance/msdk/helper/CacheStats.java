// Stand-in for the mediation SDK's record of reports that failed to build: the store com.bytedance.msdk.support.CacheStats.
package com.bytedance.msdk.helper;

public class CacheStats extends com.bytedance.msdk.support.CacheStats {
}
