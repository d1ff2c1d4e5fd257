// Stand-in for the ad SDK's model d: fields its parsers read and write
package com.kwad.components.core.video.a;

import com.kwad.sdk.core.response.json.JsonParsable;

public class d extends JsonParsable {

    public static class a_2 extends JsonParsable {
        public int code;
        public String msg;
        public String videoUrl;
        public long llsid;
        public long creativeId;
        public long UR;
        public String YH;
        public int YI;
    }

    public static class b extends JsonParsable {
        public long YJ;
        public long YK;
        public long YL;
        public long videoDuration;
        public int Yo;
        public String videoUrl;
        public long llsid;
        public long creativeId;
        public long UR;
        public String YH;
        public int adStyle;
        public int YI;
    }
}
