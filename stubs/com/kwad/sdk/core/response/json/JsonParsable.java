// Stand-in for the ad SDK's base of its JSON models: the models' own parsers are not registered with it, so it reads nothing and writes an empty object
package com.kwad.sdk.core.response.json;

import com.kwad.sdk.core.JsonModel;

import java.io.Serializable;

import org.json.JSONObject;

public class JsonParsable implements JsonModel, Serializable {
    @Override
    public void parseJson(JSONObject json) {
        afterParseJson(json);
    }

    public void afterParseJson(JSONObject json) {
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        afterToJson(json);
        return json;
    }

    public void afterToJson(JSONObject json) {
    }
}
