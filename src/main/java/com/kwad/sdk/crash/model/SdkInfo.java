/*
 * JSON-mapped description of an SDK attached to crash data; a new instance starts with priority 0
 * and sdkType 1.
 */
package com.kwad.sdk.crash.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.json.JsonParsable;

import app.download.core.StringHelper;

@KsJson
public class SdkInfo extends JsonParsable {

    public int priority = 0;

    public int sdkType = 1;

    public String token = StringHelper.getString("");


    public String version;

    public String appName;

    public String sdkName;

    public String appId;

    public String packageName;

    public String appVersion;
}
