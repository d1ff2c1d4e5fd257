/*
 * An empty class with no fields or methods, usable only as a plain marker object.
 */
package app.download.core;

public class Holder {
}
