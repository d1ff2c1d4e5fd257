// Stand-in for the mediation SDK's cache summary under this package: com.bytedance.msdk.stats.DataCacheGenerator.
package com.bytedance.msdk.util;

public class DataCacheGenerator extends com.bytedance.msdk.stats.DataCacheGenerator {
}
