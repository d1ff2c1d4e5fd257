// Stand-in for the ad SDK's model c_2: fields its parsers read and write
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.response.json.JsonParsable;

public class c_2 extends JsonParsable {

    public static class a_2 extends JsonParsable {
        public int code;
        public String msg;
    }
}
