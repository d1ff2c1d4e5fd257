// Stand-in for the ad SDK's model HookSpec: fields its parsers read and write
package com.kwad.sdk.trace.report;

import com.kwad.sdk.core.response.json.JsonParsable;
import java.util.List;

public class HookSpec extends JsonParsable {
    public String path;
    public String type;
    public boolean flag;
    public String identifier;
    public HookSpec.CallSpec argument;
    public HookSpec child;

    public static class ParamSpec extends JsonParsable {
        public String typeName;
        public String valueText;
        public String elementTypeName;
        public List<String> elementTexts;
        public String fieldName;
        public String className;
        public List<HookSpec.ParamSpec> children;
    }

    public static class CallSpec extends JsonParsable {
        public String name;
        public boolean isStatic;
        public List<HookSpec.ParamSpec> params;
    }
}
