// Stand-in for the ad SDK's model c: fields its parsers read and write
package com.kwad.sdk.core.webview.d.b;

import com.kwad.sdk.core.response.json.JsonParsable;

public class c extends JsonParsable {
    public double x;
    public double y;
    public int width;
    public int height;
}
