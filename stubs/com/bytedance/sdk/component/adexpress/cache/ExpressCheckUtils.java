// Stand-in for the ad SDK's ExpressCheckUtils, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.component.adexpress.cache;

import com.bytedance.sdk.component.adexpress.template.model.AdMeta;
import com.bytedance.sdk.component.adexpress.template.model.TemplateRecord;

import java.util.Set;

import org.json.JSONObject;

/** Checks and look-ups over the stored express templates. */
public class ExpressCheckUtils {

    /** The stored templates filed under the given cache key. */
    public static Set<TemplateRecord> loadTemplates(String cacheKey, boolean reload) {
        return TemplateCache.getInstance().getTemplatesByKey(cacheKey);
    }

    /** Whether the data a template is rendered with is there. */
    public static boolean checkTemplateData(JSONObject templateData) {
        return templateData != null && templateData.length() > 0;
    }

    /** Whether the data a preloaded template is rendered with is there. */
    public static boolean checkPreloadTemplateData(JSONObject templateData) {
        return checkTemplateData(templateData);
    }

    /** Whether the data a fallback template is rendered with is there. */
    public static boolean checkFallbackTemplateData(JSONObject templateData) {
        return checkTemplateData(templateData);
    }

    /** Whether the template that the ad names is stored. */
    public static boolean checkTemplate(AdMeta meta) {
        return meta != null && meta.id != null && TemplateCache.getInstance().loadTemplate(meta.id) != null;
    }

    /** The stored template with the given id, or null. */
    public static TemplateRecord getTemplateRecord(String templateId) {
        return templateId == null ? null : TemplateCache.getInstance().loadTemplate(templateId);
    }
}
