// Stand-in for the ad SDK's express template cache base: tells which resources of a template are still to be fetched into
// getCacheDirectory(), fetches them, and keeps them there.
package com.bytedance.sdk.component.adexpress.cache;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.component.adexpress.template.cache.BaseResourceCache;
import com.bytedance.sdk.component.adexpress.template.model.TemplateModel;
import com.bytedance.sdk.component.utils.FileHashUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseTemplateCache {
    private final BaseResourceCache resources = new BaseResourceCache() {
        @Override
        public File getCacheDir() {
            return getCacheDirectory();
        }
    };

    public abstract File getCacheDirectory();

    public boolean needsLoad(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        File dir = getCacheDirectory();
        return dir == null || !new File(dir, FileHashUtils.hashString(url)).exists();
    }

    public boolean needsLoad(TemplateModel.Interaction interaction) {
        return interaction != null && needsLoad(interaction.getUrl());
    }

    public boolean needsLoad(List<TemplateModel.ResourceItem> items) {
        return items != null && !resources.areResourcesReady(items);
    }

    public boolean needsLoad(Map<String, TemplateModel> children) {
        if (children == null) {
            return false;
        }
        for (TemplateModel child : children.values()) {
            if (child != null && (needsLoad(child.getResources()) || needsLoad(child.getInteraction()))) {
                return true;
            }
        }
        return false;
    }

    /** Fetches the resources of each child template that the old template's child lacks; null when one fails. */
    public List<TemplateModel.ResourceItem> loadChildTemplates(TemplateModel item, TemplateModel old) {
        List<TemplateModel.ResourceItem> loaded = new ArrayList<>();
        for (Map.Entry<String, TemplateModel> child : item.getChildren().entrySet()) {
            TemplateModel oldChild = old == null ? null : old.getChildren().get(child.getKey());
            List<TemplateModel.ResourceItem> list = resources.syncResources(child.getValue(), oldChild);
            if (list == null) {
                return null;
            }
            loaded.addAll(list);
        }
        return loaded;
    }

    /** Fetches the template's resources that the old template lacks; null when one fails. */
    public List<TemplateModel.ResourceItem> loadResources(TemplateModel item, TemplateModel old) {
        return resources.syncResources(item, old);
    }

    public void saveResources(List<TemplateModel.ResourceItem> list) {
        resources.handleResourceList(list);
    }

    public void reportError(int code) {
        Log.w("BaseTemplateCache", "template load failed: " + code);
    }
}
