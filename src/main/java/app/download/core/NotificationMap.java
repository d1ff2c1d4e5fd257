package app.download.core;

import java.util.Map;

/**
 * Builds a download notification's parts from its values, by key
 */
public interface NotificationMap {

    Map<String, Object> handle(Map<String, Object> values);
}
