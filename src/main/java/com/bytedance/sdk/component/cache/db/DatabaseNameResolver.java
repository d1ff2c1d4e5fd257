/*
 * Builds the cache database name from the host application's package name, starting from a default
 * and replacing it whenever a request carries a context.
 */
package com.bytedance.sdk.component.cache.db;

import com.bytedance.sdk.component.cache.api.CacheRequest;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class DatabaseNameResolver {
    public static String packageName = StringHelper.getString("");
    public static String databaseName = UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(StringHelper.getString("")), DatabaseNameResolver.packageName, "");

    public static String resolveDatabaseName(CacheRequest request) {
        if (request.getContext() != null) {
            // The static fields are overwritten, so a request without a context gets the name set
            // by the last request that had one.
            packageName = request.getContext().getPackageName();
            databaseName = UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(StringHelper.getString("")), packageName, "");
        }
        return databaseName;
    }
}
