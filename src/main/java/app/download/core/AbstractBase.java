/*
 * Empty abstract base class with no members, for subclasses only.
 */
package app.download.core;

public abstract class AbstractBase {
}
