// Stand-in for the ad SDK's model a_2: fields its parsers read and write
package com.kwad.sdk.i;

import com.kwad.sdk.core.response.json.JsonParsable;

public class a_2 extends JsonParsable {

    public static class a_3 extends JsonParsable {
        public int aQl;
        public String sdkVersion;
        public String aLP;
    }

    public static class b extends JsonParsable {
        public int aQm;
        public String aQn;
        public String aQo;
        public String aQp;
        public String aQq;
        public String aQr;
    }
}
