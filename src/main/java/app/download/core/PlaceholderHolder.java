/*
 * Class with no fields or methods, so its instances carry no state.
 */
package app.download.core;

public class PlaceholderHolder {}
