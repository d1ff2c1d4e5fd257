// Stand-in for the ad SDK's model TemplateConfig: fields its parsers read and write
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class TemplateConfig extends JsonParsable {
    public String h5Url;
    public String h5Version;
    public String h5Checksum;
}
