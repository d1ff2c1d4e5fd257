// Stand-in for the ad SDK's model b: fields its parsers read and write
package com.kwad.sdk.crash.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class b extends JsonParsable {
    public int aMH;
    public String aMI;
    public String aMJ;
    public int sdkType;
    public String aMK;
    public String aML;
    public String version;
    public String aMM;
    public String aMN;
}
