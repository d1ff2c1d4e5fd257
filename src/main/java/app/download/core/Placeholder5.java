/*
 * Empty class with no fields or methods, so it holds no state.
 */
package app.download.core;

public class Placeholder5 {}
