// Stand-in for the ad SDK's model aj: fields its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class aj extends JsonParsable {

    public static class a_2 extends JsonParsable {
        public int type;
        public String appName;
        public String pkgName;
        public String version;
        public int versionCode;
        public int aaH;
        public String md5;
        public String url;
        public String aaI;
        public String icon;
        public String qG;
        public String appId;
        public String aaJ;
        public boolean aaK;
        public boolean aaL;
        public boolean aaM;
    }
}
