// Stand-in name of the mediation SDK's registry of ad network loaders: the registry AdapterRegistry of this package.
package com.bytedance.msdk.ads.report;

public class AdapterLoaderManager extends AdapterRegistry {
}
