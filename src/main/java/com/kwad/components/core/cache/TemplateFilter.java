/*
 * Loads ads from the network, then ranks the returned templates and drops duplicates by ad id
 * before the usual callback handling. load wraps NetworkCallback so that dedupeTemplates runs on
 * the received list first. TemplateComparator supplies the ranking, in which templates marked
 * fromCache by CacheRecord fall behind fresh ones of equal ecpm.
 */
package com.kwad.components.core.cache;

import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.storage.AdInfoHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.download.core.StringHelper;

public final class TemplateFilter implements LoadStrategy {
    /**
     * 按ecpm从大到小排序（相同ecpm时未缓存的模板在前），再根据广告id去重，相同id只保留排在最前的模板
     */
    public static List<AdTemplate> dedupeTemplates(List<AdTemplate> templateList) {
        // Null in gives null out. The given list is sorted in place, so the caller's list is
        // reordered. Example: A (id 1, ecpm 50, cached), B (id 1, ecpm 50, fresh) and C (id 2,
        // ecpm 80) sort to C, B, A, and the result is C, B.
        if (templateList == null) {
            return null;
        }
        Collections.sort(templateList, new TemplateComparator((byte) 0));
        List<AdTemplate> result = new ArrayList<>();
        Set<Long> ids = new HashSet<>();
        for (AdTemplate template : templateList) {
            long id = AdInfoHelper.getAdId(template);
            // 相同id，只取第一条
            if (ids.contains(id)) {
                continue;
            }
            ids.add(id);
            result.add(template);
        }
        return result;
    }

    @Override
    public final void load(final AdRequestModel requestModel) {
        NetworkLoader.requestNetwork(requestModel, new NetworkCallback(requestModel) {
            @Override
            void onAdResultDataReceived(AdResultData adResultData) {
                // The list is replaced before super runs, so downstream handling sees only the
                // deduplicated templates.
                adResultData.setProceedTemplateList(dedupeTemplates(adResultData.getProceedTemplateList()));
                super.onAdResultDataReceived(adResultData);
            }
        });
    }

    @Override
    public final String getName() {
        return StringHelper.getString("");
    }

    public static final class TemplateComparator implements Comparator {
        public TemplateComparator() {
        }

        /**
         * The byte argument is ignored.
         */
        public TemplateComparator(byte b) {
            this();
        }

        public static int compareTemplates(AdTemplate t1, AdTemplate t2) {
            // Subtracting t1's ecpm from t2's puts the higher ecpm first; for example, ecpm 30
            // against 70 yields 40.
            int ecpmDiff = AdInfoHelper.getEcpm(t2) - AdInfoHelper.getEcpm(t1);
            if (ecpmDiff != 0) {
                return ecpmDiff;
            }
            // 相同ecpm，未缓存的模版排在缓存之前
            if (t1.fromCache && t2.fromCache) {
                return 0;
            }
            if (t1.fromCache) {
                return 1;
            }
            return -1;
        }

        @Override
        public final int compare(Object o1, Object o2) {
            return compareTemplates((AdTemplate) o1, (AdTemplate) o2);
        }
    }
}
