// Stand-in for the ad SDK's model a_2: fields its parsers read and write
package com.kwad.sdk.n.l;

import com.kwad.sdk.core.response.json.JsonParsable;

public class a_2 extends JsonParsable {

    public static class a_3 extends JsonParsable {
        public String bbn;
        public String bbo;
    }
}
