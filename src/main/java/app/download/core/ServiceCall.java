/*
 * Marker interface that adds nothing to BaseService.
 */
package app.download.core;

public interface ServiceCall extends BaseService {
}
