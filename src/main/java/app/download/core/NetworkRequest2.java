/*
 * Subclass of KeyedTask that passes null to both parent constructor arguments, returns its headers
 * field as is, uses a fixed tag string and returns null from createResult.
 */
package app.download.core;

import java.util.Map;

public class NetworkRequest2 extends KeyedTask {

    @Override
    public Map<String, String> getHeaders() {
        return this.headers;
    }

    @Override
    public String getTag() {
        return StringHelper.getString("KEJk");
    }

    @Override
    public RequestBody2 createResult() {
        return null;
    }

    protected NetworkRequest2() {
        super(null, null);
    }
}
