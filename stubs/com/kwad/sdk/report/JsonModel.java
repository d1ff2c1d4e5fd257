// Stand-in for the ad SDK's sampling logger model: writes itself to a JSONObject
package com.kwad.sdk.report;

import org.json.JSONObject;

public interface JsonModel {
    JSONObject toJson();
}
