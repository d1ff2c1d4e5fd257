/*
 * A JSON-parsable record of a last show time, starting at -1, and a show count, starting at 0,
 * with a shared date format and no methods.
 */
package com.kwad.components.ad.interstitial.showlimit;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.json.JsonParsable;

import java.text.SimpleDateFormat;

import app.download.core.StringHelper;

@KsJson
public class ShowRecord extends JsonParsable {
    public long lastShowTime = -1;
    public int showCount = 0;
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(StringHelper.getString(""));
}
