/*
 * Empty class with no members, used only as a named type.
 */
package app.download.core;

public class BaseFunctionImpl {
}
