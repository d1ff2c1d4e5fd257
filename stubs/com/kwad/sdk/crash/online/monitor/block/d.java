// Stand-in for the ad SDK's model d: fields its parsers read and write
package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.core.response.json.JsonParsable;

public class d extends JsonParsable {
    public String aNj;
    public String errorMsg;
    public boolean aNk;
    public boolean aNl;
}
