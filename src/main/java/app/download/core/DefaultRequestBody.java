/*
 * Supplies common request parameters as an envelope that BaseRequestBuilder.buildEnvelope builds
 * from two looked-up strings.
 */
package app.download.core;

import org.json.JSONObject;

public class DefaultRequestBody extends BaseRequestBuilder {

    @Override
    public JSONObject getCommonParams() {
        return  BaseRequestBuilder.buildEnvelope(StringHelper.getString(""),StringHelper.getString(""));
    }
}
