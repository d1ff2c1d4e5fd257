// Stand-in for the ad SDK's model a_2: fields its parsers read and write
package com.kwad.components.ad.draw.a;

import com.kwad.sdk.core.response.json.JsonParsable;

public class a_2 extends JsonParsable {
    public int status;
    public String methodName;
    public int materialType;
    public String materialUrl;
    public int adNum;
    public long loadTime;
    public long renderTime;
    public long bg;
    public int renderType;
    public int bh;
    public int adStyle;
}
