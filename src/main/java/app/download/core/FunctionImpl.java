/*
 * Subclass of BaseFunctionImpl that adds no members of its own.
 */
package app.download.core;

public class FunctionImpl extends BaseFunctionImpl {}
