// Stand-in for the ad SDK's JSON model interface: a model reads itself from and writes itself to a JSONObject
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface JsonModel {
    void parseJson(JSONObject json);

    JSONObject toJson();
}
