// Stand-in for the ad SDK's config entry of the stack check settings; nothing fetches it here, so it holds the empty settings
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.json.JsonParsable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmptyConfigItem {
    private final StackCheckData value = new StackCheckData();

    public StackCheckData getValue() {
        return value;
    }

    public static class StackCheckData extends JsonParsable {
        public List<String> enableClasses = new ArrayList<>();
        public Map<String, String> detectClassMap = new HashMap<>();
        public List<String> stackKeywords = new ArrayList<>();
        public List<String> superClassKeywords = new ArrayList<>();
        public int threshold;
    }
}
