/*
 * Maps one string-keyed value map to another in a single handle call.
 */
package app.download.core;

import java.util.Map;

public interface NotificationMap {

    Map<String, Object> handle(Map<String, Object> values);
}
