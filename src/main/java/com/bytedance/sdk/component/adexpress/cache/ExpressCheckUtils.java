package com.bytedance.sdk.component.adexpress.cache;

import com.bytedance.sdk.component.adexpress.template.model.TemplateRecord;

import java.util.Set;

/** Checks and look-ups over the stored express templates. */
public class ExpressCheckUtils {

    /** The stored templates filed under the given cache key. */
    public static Set<TemplateRecord> loadTemplates(String cacheKey, boolean reload) {
        return TemplateCache.getInstance().getTemplatesByKey(cacheKey);
    }
}
