// Stand-in for the ad SDK's converter of a model to and from JSON; its parsers name the pair of methods in several forms
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface JsonConverter {
    default void parseJson(JsonModel model, JSONObject json) {
    }

    default JSONObject toJson(JsonModel model, JSONObject json) {
        return json;
    }

    default void fromJson(JsonModel model, JSONObject json) {
        parseJson(model, json);
    }

    default JSONObject toJsonObject(JsonModel model, JSONObject json) {
        return toJson(model, json);
    }

    default void parse(JsonModel model, JSONObject json) {
        parseJson(model, json);
    }

    default JSONObject build(JsonModel model, JSONObject json) {
        return toJson(model, json);
    }

    default void parseFields(JsonModel model, JSONObject json) {
        parseJson(model, json);
    }

    default void readFromJson(JsonModel model, JSONObject json) {
        parseJson(model, json);
    }

    default JSONObject writeToJson(JsonModel model, JSONObject json) {
        return toJson(model, json);
    }

    default void a(JsonModel model, JSONObject json) {
        parseJson(model, json);
    }

    default JSONObject b(JsonModel model, JSONObject json) {
        return toJson(model, json);
    }
}
