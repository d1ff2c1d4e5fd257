// Stand-in for the ad SDK's model a_2: fields its parsers read and write
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.response.json.JsonParsable;

public class a_2 extends JsonParsable {

    public static class a_3 extends JsonParsable {
        public int auc;
        public String templateId;
        public String aud;
        public String aue;
        public String aug;
        public int auh;
        public int aui;
        public int auj;
        public int auk;
        public int aul;
        public boolean aum;
        public String aun;
        public int aup;
        public int auq;
        public int aur;
    }
}
