/*
 * Immutable result of a fetcher request: success flag, count, label and cached flag. AdLoader
 * copies these into a RequestResult. toString builds a summary ending in a closing brace through
 * UiStringHelper.
 */
package com.bytedance.msdk.report;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class LoadResult {
    public final boolean success;
    public final int count;
    public final String label;
    public final boolean cached;

    public LoadResult(boolean success, int otherCount, String lbl, boolean cached) {
        this.success = success;
        // The otherCount argument is stored as count.
        this.count = otherCount;
        this.label = lbl;
        this.cached = cached;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        UiStringHelper.appendBooleanAndDecodedString(sb, this.success, "");
        UiStringHelper.appendIntAndDecodedTail(sb, this.count, "");
        UiStringHelper.appendCharAndDecodedString(sb, this.label, '\'', "");
        sb.append(this.cached);
        sb.append('}');
        return sb.toString();
    }
}
