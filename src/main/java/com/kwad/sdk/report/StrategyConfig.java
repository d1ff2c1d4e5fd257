/*
 * Parsed sampling configuration: an interval and the ordered list of strategies that SampleManager
 * checks, taking the first match.
 */
package com.kwad.sdk.report;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class StrategyConfig implements JsonModel {

    public long intervalTime;

    public List<StrategyItem> strategies;

    /**
     * Any stored value that is not positive, including a configured 0, falls back to 5000.
     */
    public final long getIntervalTime() {
        if (this.intervalTime > 0) {
            return this.intervalTime;
        }
        return 5000;
    }

    @Override
    public final JSONObject toJson() {
        return null;
    }

    public final void parseJson(@Nullable JSONObject json) {
        // optInt returns 5000 when the key is missing or not numeric; because the value is read as
        // an int, it is limited to the int range before it is widened to long.
        this.intervalTime = (long) json.optInt(StringHelper.getString(""), 5000);
        // After parsing, strategies is never null; it is empty when the array is missing.
        this.strategies = new ArrayList();
        JSONArray strategyArray = json.optJSONArray(StringHelper.getString(""));
        if (strategyArray != null) {
            for (int i = 0; i < strategyArray.length(); i++) {
                StrategyItem strategy = new StrategyItem();
                // A non-object entry yields a null JSONObject, leaving that StrategyItem with
                // default fields and null filters.
                strategy.parseJson(strategyArray.optJSONObject(i));
                this.strategies.add(strategy);
            }
        }
    }
}
