/*
 * An empty tag interface that declares no methods.
 */
package app.download.core;

public interface Tag {

}
