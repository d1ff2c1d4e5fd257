// Stand-in for the ad SDK's model WebCardVideoPositionHandler: fields its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class WebCardVideoPositionHandler extends JsonParsable {

    public static class VideoPosition extends JsonParsable {
        public double leftMarginRation;
        public double topMarginRation;
        public double widthRation;
        public double heightWidthRation;
        public int leftMargin;
        public int topMargin;
        public int width;
        public int height;
        public int borderRadius;

        public static class KSAdJSCornerModel extends JsonParsable {
            public double topLeft;
            public double topRight;
            public double bottomRight;
            public double bottomLeft;
        }
    }
}
