/*
 * Declares an empty final class with no members or behaviour.
 */
package app.download.core;

public final class Constants2 {}
