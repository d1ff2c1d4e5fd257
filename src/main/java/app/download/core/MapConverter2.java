/*
 * A contract for turning an arbitrary object into a map keyed by strings.
 */
package app.download.core;

import java.util.Map;

public interface MapConverter2 {
    Map<String, Object> toMap(Object obj);
}
