/*
 * Contract for objects that can render themselves as a JSONObject through toJson.
 */
package app.download.core;

import org.json.JSONObject;

public interface JsonSerializable {
    JSONObject toJson();
}
